/*
 * Runs the screen where the user picks a company and a tax period, attaches invoice photos from
 * the camera or the gallery and uploads them, or switches to a paged view of invoices uploaded
 * before. The activity is the view side of a presenter: it calls presenter methods and receives
 * the results through the contract callbacks. Every upload or history request first fetches a book
 * id, and onGetBookId then reads the isUpload flag to build either an upload request or a history
 * request. The title text also marks the current mode, and company choices travel through MyBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.roberyao.mvpbase.presentation.AdapterItemListener;
import com.roberyao.mvpbase.presentation.BaseActivity;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.adapter.BaseRecyclerAdapter;
import com.garletro.muniu.adapter.HistoryInvoiceAdapter;
import com.garletro.muniu.adapter.ItemImageAdapter;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HistoryInvoiceBean;
import com.garletro.muniu.data.bean.HistoryInvoiceData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;
import com.garletro.muniu.data.bean.InvoicePeriodBean;
import com.garletro.muniu.data.bean.UploadInvoiceHttpResponse;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.widget.DialogIconSelect;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadInvoiceActivity extends BaseActivity<UploadInvoiceContract.View, UploadInvoiceContract.Presenter>
        implements UploadInvoiceContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.lay_curr_comp_upload_invoice)
    LinearLayout layCurrComp;
    @Bind(R.id.txt_curr_comp_upload)
    TextView txtCurrComp;
    @Bind(R.id.imag_drop_upload)
    ImageView imagDropUpload;
    @Bind(R.id.txt_curr_time_upload)
    TextView txtPeriod;
    @Bind(R.id.imag_drop_time_upload)
    ImageView imagDropTimeUpload;
    @Bind(R.id.lay_select_time)
    LinearLayout laySelectTime;
    @Bind(R.id.include_upload_invoice)
    RelativeLayout layUploadInvoice;
    @Bind(R.id.txt_add_invoice)
    TextView txtAddInvoice;
    @Bind(R.id.txt_view_history_invoice)
    TextView txtViewHistoryInvoice;
    @Bind(R.id.lay_tips_add)
    LinearLayout layTipsAdd;
    @Bind(R.id.recycler_view_image_grid)
    RecyclerView gridUploadInvoice;
    @Bind(R.id.btn_upload_now)
    Button btnUploadNow;
    @Bind(R.id.include_history_invoice)
    RelativeLayout layHistoryInvoice;
    @Bind(R.id.lay_has_invoice)
    LinearLayout layHasInvoice;
    @Bind(R.id.txt_invoice_count)
    TextView txtInvoiceCount;
    @Bind(R.id.recycler_history_invoice_grid)
    RecyclerView gridHistoryInvoice;
    @Bind(R.id.txt_pre_page)
    TextView txtPrePage;
    @Bind(R.id.txt_curr_index)
    TextView txtCurrIndex;
    @Bind(R.id.txt_next_page)
    TextView txtNextPage;
    @Bind(R.id.image_no_invoice)
    ImageView imagEmptyInvoice;

    /**
     * Overwritten by each onGetBookId reply and sent as the account book id of the request built
     * there.
     */
    private String bookId;

    /**
     * Companies passed in the compList extra. The list stays empty when the extra is absent, and
     * then tapping the company row shows a toast instead of a picker.
     */
    private ArrayList<CompanyInfo> compInfoList = new ArrayList<>();
    /**
     * Null until onCreate matches the stored customer id or switchComp picks a company. The page,
     * history and upload handlers read its customer id.
     */
    private CompanyInfo currComp;
    /**
     * The upload and history period lists are each replaced only when a reply carries a non-empty
     * date list, so an empty reply keeps the earlier choices.
     */
    private ArrayList<String> dateList_upload = new ArrayList<>();
    private ArrayList<String> dateList_history = new ArrayList<>();
    /**
     * Current period from the last upload-period reply. It is written back into txtPeriod whenever
     * the screen returns to upload mode.
     */
    private String currPeriod;
    /**
     * Images shown in the upload grid. A gallery result replaces the whole list, which works
     * because selectImage seeds the gallery with this same list. A camera result appends to it.
     */
    List<LocalMedia> selectionMedia;


    private ItemImageAdapter adapter;
    private HistoryInvoiceAdapter hisInvoiceAdapter;
    /**
     * Multipart parts and file paths kept in the same index order as selectionMedia, one entry per
     * image. onActivityResult rebuilds both lists from scratch.
     */
    List<MultipartBody.Part> list = new ArrayList<>();
    List<String> imageFilePaths = new ArrayList<>();
    /**
     * true makes onGetBookId send an upload and the period picker show upload periods; false makes
     * both use history.
     */
    private boolean isUpload = true;

    /**
     * One-based history page sent as pageNo. It is reset to 1 on a company switch, on a period
     * pick in history mode and on back.
     */
    private int pageNum = 1;
    /**
     * Page count from the last history reply. refreshHistoryInvoiceView uses it to decide which
     * page buttons are enabled.
     */
    private int totalPages;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_invoice;
    }

    @Override
    @NonNull
    public UploadInvoiceContract.Presenter createPresenter() {
        return new UploadInvoicePresenter(Injection.provideBookIdUseCase(),
                Injection.provideUploadInvoiceUseCase(), Injection.provideHistoryInvoiceUseCase(),
                Injection.provideGetUploadInvoicePeriodUseCase(), Injection.provideGetAllViewInvoicePeriodUseCase());
    }

    @Override
    public Context getActivityContext() {
        return UploadInvoiceActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any picker can post a company index, so onSwitchCompEvent
        // receives every selection.
        MyBus.getInstance().register(this);
        list.clear();
        txtTitle.setText(getString(R.string.str_upload_invoice));

        // This is an unchecked cast, so the sender must store an ArrayList of CompanyInfo under
        // this key.
        Serializable compInfos = getIntent().getSerializableExtra("compList");
        if (compInfos != null) {
            compInfoList = (ArrayList<CompanyInfo>) compInfos;
            // Preselects the company whose id matches the stored CustomerId and requests its
            // upload periods. If nothing matches, the first company is switched to.
            if (!compInfoList.isEmpty() && compInfoList.size() > 0) {
                String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
                for (CompanyInfo compInfo : compInfoList) {
                    // Calling equals on the stored id means a company with a null id cannot throw
                    // here. The loop does not stop at a match, so if two companies share an id the
                    // later one becomes currComp and each match requests periods.
                    if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                        currComp = compInfo;
                        txtCurrComp.setText(currComp.getName());

                        getPresenter().getUploadInvoicePeriod(currComp.getCpaCustomerId());
                    }
                }
                if (currComp == null) {
                    // isUpload is still true at this point, so switchComp saves the first
                    // company's id under CustomerId and requests that company's upload periods.
                    switchComp(0);
                }
            }
        }
        initImageGridView();
        // Sets an initial temp path. callCamera rebuilds the path before every shot, so each photo
        // gets a fresh time-stamped name.
        createImagFilePath();
        initHistoryInvoiceGridView();
        // Paging starts on page 1, so the previous-page button begins disabled.
        txtPrePage.setEnabled(false);
        txtPrePage.setTextColor(Color.parseColor("#999999"));
    }

    @OnClick({R.id.lay_back, R.id.lay_curr_comp_upload_invoice, R.id.lay_select_time,
            R.id.txt_add_invoice, R.id.txt_view_history_invoice, R.id.btn_upload_now, R.id.txt_pre_page, R.id.txt_next_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                // The title text decides what back does. With the upload title, back leaves the
                // screen. With any other title, back returns to upload mode, restores the current
                // period and resets paging to page 1.
                if (txtTitle.getText().equals(getString(R.string.str_upload_invoice))) {
                    finish();
                } else {
                    pageNum = 1;
                    txtTitle.setText(getString(R.string.str_upload_invoice));
                    isUpload = true;
                    txtPeriod.setText(currPeriod);
                    layHistoryInvoice.setVisibility(View.GONE);
                    layUploadInvoice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lay_curr_comp_upload_invoice:
                if (compInfoList != null && compInfoList.size() > 0) {
                    showCompList(compInfoList);
                } else {
                    showToast(getString(R.string.str_no_bind_comp));
                }
                break;
            case R.id.lay_select_time:

                // The picker shows the period list for the current mode; with an empty list
                // nothing opens.
                if (isUpload == true) {
                    showTaxPeriodList(dateList_upload);
                } else {
                    showTaxPeriodList(dateList_history);
                }
                break;
            // Both page buttons re-enable the opposite button and re-run the book id request.
            // pageNum changes after that request is issued, and onGetBookId reads pageNum when it
            // builds the history request.
            case R.id.txt_pre_page:
                txtNextPage.setEnabled(true);
                txtNextPage.setTextColor(getResources().getColor(R.color.bg_txt_selector));
                getPresenter().getBookId(currComp.getCpaCustomerId() == null ? "" : currComp.getCpaCustomerId());
                pageNum--;
                break;
            case R.id.txt_next_page:
                txtPrePage.setEnabled(true);
                txtPrePage.setTextColor(getResources().getColor(R.color.bg_txt_selector));
                getPresenter().getBookId(currComp.getCpaCustomerId() == null ? "" : currComp.getCpaCustomerId());
                pageNum++;
                break;
            // History mode is entered by fetching its periods first. That reply chains into the
            // book id and history requests, and refreshHistoryInvoiceView then changes the title
            // and the visible panel.
            case R.id.txt_view_history_invoice:
                isUpload = false;
                getPresenter().getAllViewInvoicePeriod(currComp.getCpaCustomerId());
                break;
            case R.id.txt_add_invoice:
                showInvoiceSelectDialog();
                break;
            case R.id.btn_upload_now:
                isUpload = true;
                // An upload needs at least one image in a visible grid; otherwise the user gets a
                // toast and no request is sent.
                if (gridUploadInvoice.getVisibility() == View.GONE || adapter.getDatas().isEmpty()) {
                    showToast(getString(R.string.str_invoice_is_null));
                } else {
                    // isUpload was just set to true, so onGetBookId builds and sends the upload.
                    getPresenter().getBookId(currComp.getCpaCustomerId());
                }
                break;
        }
    }


    /**
     * Company names are listed in the same order as compInfoList, so the picker's first-column
     * index maps straight back to it. The chosen index is posted on MyBus instead of being handled
     * inline.
     */
    private void showCompList(List<CompanyInfo> compInfoList) {
        List<String> compNameList = new ArrayList<>();
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(UploadInvoiceActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Handled by onSwitchCompEvent
                        MyBus.getInstance().post(options1);
                    }
                })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(compNameList);
        pvOptions.show();
    }

    /**
     * Makes the company at this index current, saves its id under CustomerId so the next onCreate
     * preselects it, and reloads the periods for the current mode. In history mode the period
     * reply chains into a fresh request for page 1.
     */
    private void switchComp(int selectedOption) {
        currComp = compInfoList.get(selectedOption);
        txtCurrComp.setText(currComp.getName());
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
        // The new company's history starts again at page 1.
        pageNum = 1;
        if(isUpload == true) {
            getPresenter().getUploadInvoicePeriod(currComp.getCpaCustomerId());
        }else {
            getPresenter().getAllViewInvoicePeriod(currComp.getCpaCustomerId());
        }

    }

    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        switchComp(selectedOption);
    }

    /**
     * Does nothing for a null or empty list. The picked period goes into txtPeriod, which
     * onGetBookId later sends as the account date. In history mode the pick also resets paging to
     * page 1 and reloads; in upload mode it is only kept for the next upload.
     */
    private void showTaxPeriodList(final List<String> periodList) {
        if (periodList != null && !periodList.isEmpty()) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(UploadInvoiceActivity.this,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            txtPeriod.setText(periodList.get(options1));
                            if (isUpload == false) {

                                pageNum = 1;
                                getPresenter().getAllViewInvoicePeriod(currComp.getCpaCustomerId());
                            }
                        }
                    })
                    .setDividerColor(Color.parseColor("#FFEDEDED"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setContentTextSize(20)
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#E51C28"))
                    .setOutSideCancelable(true)
                    .build();
            pvOptions.setPicker(periodList);
            pvOptions.show();
        }
    }

    /**
     * The dialog offers camera, album or cancel through clickListenerInferfacePhoto below; cancel
     * does nothing.
     */
    private void showInvoiceSelectDialog() {

        DialogIconSelect dialogIconSelect = new DialogIconSelect(UploadInvoiceActivity.this, clickListenerInferfacePhoto);
        dialogIconSelect.show();
        dialogIconSelect.setCanceledOnTouchOutside(true);
    }

    DialogIconSelect.ClickListenerInferface clickListenerInferfacePhoto = new DialogIconSelect.ClickListenerInferface() {
        @Override
        public void doPhotograph() {
            callCamera();
        }

        @Override
        public void doAlbum() {
            selectImage();
        }

        @Override
        public void doCancel() {


        }
    };

    /**
     * These request codes tell camera results apart from gallery results in onActivityResult.
     */
    private static final int TAKEPHOTO_REQUEST = 196;
    private static final int CHOOSE_PICTURE_REQUEST = 198;

    /**
     * The file the camera writes the next photo to. onActivityResult reads this path back to add
     * the photo to the selection.
     */
    private String invoiceTempPath = "";

    private void createImagFilePath() {
        invoiceTempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + generateFileName("invoice.jpeg");
    }

    /**
     * Returns JPEG_, then the current local time as yyyyMMdd_HHmmss, then an underscore and the
     * suffix. Two calls within the same second return the same name.
     */
    public static String generateFileName(String fileSuffix) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + fileSuffix;
        return imageFileName;
    }

    /**
     * Runs only when checkCameraPerm allows it. The camera app writes the full image to the file
     * URI given in EXTRA_OUTPUT, so the result intent's data is never read for a photo.
     */
    private void callCamera() {
        if (checkCameraPerm()) {
            createImagFilePath();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(invoiceTempPath)));
            startActivityForResult(intent, TAKEPHOTO_REQUEST);
        }
    }

    /**
     * A result other than RESULT_OK changes nothing. Otherwise the tip is hidden and the grid
     * shown, the selection is updated for the request code, and the parts and paths are rebuilt,
     * one per image in selection order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            layTipsAdd.setVisibility(View.GONE);
            gridUploadInvoice.setVisibility(View.VISIBLE);
            switch (requestCode) {
                case TAKEPHOTO_REQUEST:
                    LocalMedia localMedia_takePhoto = new LocalMedia();
                    localMedia_takePhoto.setPath(invoiceTempPath);
                    selectionMedia.add(localMedia_takePhoto);
                    break;
                case CHOOSE_PICTURE_REQUEST:
                    selectionMedia = PictureSelector.obtainMultipleResult(data);
                    break;
                default:
                    break;
            }

            adapter.setDatas(selectionMedia);
            adapter.notifyDataSetChanged();

            list.clear();
            imageFilePaths.clear();
            for (int i = 0; i < selectionMedia.size(); i++) {
                File file = new File(selectionMedia.get(i).getPath());
                // Each part is sent under the form field file with the image file's own name;
                // okhttp reads the file when the body is written, not here.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                list.add(body);
                imageFilePaths.add(file.getPath());
            }
        }
    }


    @Override
    public void onGetBookId(HttpResponse<InvoiceBean> response) {
        // The book id from every reply is stored and sent, in both modes.
        bookId = response.getResult().getBookId();
        UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
        requestValue.setAccountBookId(bookId);
        // The account date is whatever period text is shown at this moment, set by the last picker
        // choice or period reply.
        requestValue.setAccountDate(txtPeriod.getText().toString().trim());
        if (isUpload == true) {
            requestValue.setCustomerId(currComp.getCpaCustomerId());
            requestValue.setUserId(SpUtils.getInstance().getStringValue("USERID", ""));
            requestValue.setImgs(list);
            requestValue.setImgFilePaths(imageFilePaths);

            getPresenter().uploadInvoice(requestValue);
        } else {
            requestValue.setIsAll("false");
            // Each history page holds 9 invoices, which fill three rows of the three-column
            // history grid.
            requestValue.setPageSize(9);
            requestValue.setPageNo(pageNum);
            getPresenter().getHistoryInvoice(requestValue);
        }
    }

    @Override
    public void onGetUploadInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> response) {
        // A null or empty date list keeps the earlier upload periods, while the current period
        // from the reply is always shown.
        if (response.getResult().getDateList() != null && response.getResult().getDateList().isEmpty() == false) {
            dateList_upload = (ArrayList<String>) response.getResult().getDateList();
        }

        currPeriod = response.getResult().getCurrentPeriod();
        txtPeriod.setText(currPeriod);

    }

    @Override
    public void onGetAllViewInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> response) {
        if (response.getResult().getDateList() != null && response.getResult().getDateList().isEmpty() == false) {
            dateList_history = (ArrayList<String>) response.getResult().getDateList();
        }
        // Every caller of getAllViewInvoicePeriod in this class sets or checks isUpload as false
        // first, so the book id reply goes on to request history.
        getPresenter().getBookId(currComp.getCpaCustomerId());
    }

    @Override
    public void onUploadInvoiceSuccess(UploadInvoiceHttpResponse response) {

        // Returns the upload panel to its empty tip state. Emptying selectionMedia means the next
        // gallery pick starts with nothing preselected.
        gridUploadInvoice.setVisibility(View.GONE);
        selectionMedia.clear();
        layTipsAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetHistoryInvoiceSuccess(HttpResponse<HistoryInvoiceData> response) {
        HistoryInvoiceData data = response.getResult();

        txtInvoiceCount.setText(String.format(getString(R.string.str_his_invoice_count), data.getTotal()));
        totalPages = data.getPages();
        // Builds the label from the reply's page number and page count; for page 2 of 5 the label
        // text is followed by 2/5.
        String index = getString(R.string.str_his_invoice_curr_index) + data.getPageNum() + "/" + totalPages;
        txtCurrIndex.setText(index);

        List<HistoryInvoiceBean> historyInvoiceBeanList = data.getList();
        refreshHistoryInvoiceView(historyInvoiceBeanList);
    }

    /**
     * Sets up the three-column upload grid. Tapping any image reopens the gallery seeded with the
     * current selection. A long press finds the pressed item in selectionMedia by equals and
     * removes it at that index.
     */
    private void initImageGridView() {
        selectionMedia = new ArrayList<>();
        adapter = new ItemImageAdapter();
        adapter.setActivity(UploadInvoiceActivity.this);
        adapter.setAdapterItemListener(new AdapterItemListener<LocalMedia>() {
            @Override
            public void onItemClickListener(LocalMedia data, int position, int id, View view) {
                selectImage();
            }
        });
        adapter.setAdapterItemLongListener(new BaseRecyclerAdapter.AdapterItemLongListener() {
            @Override
            public void onItemLongClickListener(Object data) {
                if (data != null) {
                    for (int i = 0; i < selectionMedia.size(); i++) {
                        if (selectionMedia.get(i).equals(data)) {
                            delectPhotoDialog(i);
                        }
                    }
                }
            }
        });
        gridUploadInvoice.setLayoutManager(new GridLayoutManager(UploadInvoiceActivity.this, 3));
        gridUploadInvoice.setItemAnimator(new DefaultItemAnimator());
        gridUploadInvoice.setAdapter(adapter);
    }

    /**
     * Opens a multi-select gallery of images only, allowing 0 to 9 picks and preselecting
     * selectionMedia so the result is the full new selection. Cropping and compression are off, so
     * the original files are the ones uploaded.
     */
    public void selectImage() {
        PictureSelector.create(UploadInvoiceActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectionMedia)
                .previewEggs(true)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .forResult(CHOOSE_PICTURE_REQUEST);
    }

    /**
     * Removes the image at postion at once, without asking. postion must be a valid index into
     * selectionMedia.
     */
    private void delectPhotoDialog(final int postion) {

        selectionMedia.remove(postion);
        // Keep the upload parts in step with the shown images
        if (postion < list.size() && postion < imageFilePaths.size()) {
            list.remove(postion);
            imageFilePaths.remove(postion);
        }
        adapter.setDatas(selectionMedia);
        adapter.notifyDataSetChanged();
    }


    /**
     * Tapping any history invoice opens ImageScrollActivity with the ticket URLs of the whole
     * current page, in adapter order; which item was tapped is not passed on.
     */
    private void initHistoryInvoiceGridView() {

        hisInvoiceAdapter = new HistoryInvoiceAdapter();
        hisInvoiceAdapter.setActivity(UploadInvoiceActivity.this);
        hisInvoiceAdapter.setAdapterItemListener(new AdapterItemListener<HistoryInvoiceBean>() {
            @Override
            public void onItemClickListener(HistoryInvoiceBean data, int position, int id, View view) {
                Intent intent = new Intent(UploadInvoiceActivity.this, ImageScrollActivity.class);

                ArrayList<String> imageUrls = new ArrayList<String>();

                for (HistoryInvoiceBean invoiceBean : hisInvoiceAdapter.getDatas()) {
                    imageUrls.add(invoiceBean.getTicketUrl());
                }
                intent.putStringArrayListExtra("imageUrls", imageUrls);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        gridHistoryInvoice.setLayoutManager(new GridLayoutManager(UploadInvoiceActivity.this, 3));
        gridHistoryInvoice.setItemAnimator(new DefaultItemAnimator());
        gridHistoryInvoice.setAdapter(hisInvoiceAdapter);
    }

    private void refreshHistoryInvoiceView(List<HistoryInvoiceBean> historyInvoiceBeanList) {

        // Empty results while still in upload mode keep the screen in upload mode with a toast.
        // Empty results while already in history mode stay in history mode and show the empty image.
        if (historyInvoiceBeanList.isEmpty() && txtTitle.getText().equals(getString(R.string.str_view_history_invoice)) == false) {
            txtTitle.setText(getString(R.string.str_upload_invoice));
            layUploadInvoice.setVisibility(View.VISIBLE);
            layHistoryInvoice.setVisibility(View.GONE);
            showToast(getString(R.string.str_his_invoice_null));
            isUpload = true;
            txtPeriod.setText(currPeriod);
        }else {

            if(historyInvoiceBeanList.isEmpty()) {
                showToast(getString(R.string.str_his_invoice_null));
            }
            txtTitle.setText(getString(R.string.str_view_history_invoice));
            layUploadInvoice.setVisibility(View.GONE);
            layHistoryInvoice.setVisibility(View.VISIBLE);
            if (hisInvoiceAdapter.getDatas() != null && !hisInvoiceAdapter.getDatas().isEmpty()) {
                hisInvoiceAdapter.setDatas(null);
            }
            // Only one of the invoice grid and the empty-state image is visible at a time, chosen
            // by whether this page is empty.
            layHasInvoice.setVisibility(historyInvoiceBeanList.isEmpty() ? View.GONE : View.VISIBLE);
            imagEmptyInvoice.setVisibility(historyInvoiceBeanList.isEmpty() ? View.VISIBLE : View.GONE);
            hisInvoiceAdapter.setDatas(historyInvoiceBeanList);
            hisInvoiceAdapter.notifyDataSetChanged();
            // With more than one page, page 1 disables previous and enables next, and the last
            // page does the reverse. A page in between leaves the buttons as they were. With one
            // page or none, both buttons are disabled.
            if (totalPages > 1) {

                if (pageNum == 1) {
                    txtPrePage.setEnabled(false);
                    txtPrePage.setTextColor(Color.parseColor("#999999"));
                    txtNextPage.setEnabled(true);
                    txtNextPage.setTextColor(Color.parseColor("#E51C28"));
                } else if (pageNum == totalPages) {
                    txtPrePage.setEnabled(true);
                    txtPrePage.setTextColor(Color.parseColor("#E51C28"));
                    txtNextPage.setEnabled(false);
                    txtNextPage.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                txtPrePage.setEnabled(false);
                txtPrePage.setTextColor(Color.parseColor("#999999"));
                txtNextPage.setEnabled(false);
                txtNextPage.setTextColor(Color.parseColor("#999999"));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops MyBus from delivering company selections to a destroyed
        // activity.
        MyBus.getInstance().unregister(this);
    }
}
