/*
 * Shows a company's profile (name, credit code, taxpayer kind, accounting system and logo) and
 * lets the user replace the logo with a camera shot or a gallery image. onCreate asks the
 * presenter for the data using the "customerId" intent extra. onGetCompanyInfoSuccess fills the
 * views and keeps the customer info and the accounting book. Tapping the logo opens a source
 * dialog whose callbacks start the camera or the gallery for a result. onActivityResult then hands
 * the image's file Uri and the accounting book's customer info id to the presenter's upload, and
 * uploadLogoSuccess reloads the logo from the returned URL.
 */
package com.garletro.muniu.activity.my;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseCQActivity;
import com.garletro.muniu.data.bean.AccountingBook;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.CustomerInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.widget.DialogIconSelect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CompanyInfoActivity
        extends BaseCQActivity<CompanyInfoContract.View, CompanyInfoContract.Presenter>
        implements CompanyInfoContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.imag_company_logo)
    CircleImageView imagCompanyLogo;
    @Bind(R.id.txt_company_name)
    TextView txtCompanyName;
    @Bind(R.id.txt_credit_code)
    TextView txtCreditCode;
    @Bind(R.id.txt_system_of_accounts)
    TextView txtSystemOfAccounts;
    @Bind(R.id.txt_kind_of_company)
    TextView txtKindOfCompany;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both fields stay null until company info has loaded. onActivityResult uploads nothing while
     * accountingBook is null, and the book's customer info id is the id every upload sends.
     */
    private AccountingBook accountingBook;
    private CustomerInfo customerInfo;

    /*************************************上传logo********************************************/
    private final static  int ALBUM_REQUST = 192;
    /**
     * Together with ALBUM_REQUST above, this code tells onActivityResult whether the result came
     * from the camera or from the gallery, so the two values must differ.
     */
    private final static  int TAKEPHOTO_REQUEST = 196;
    /**
     * This is the file the camera writes its full image to. The path is fixed once in onCreate and
     * read back for the upload, so each photo taken during one visit goes to the same path.
     */
    private String logoTempPath = "";

    /**
     * Callbacks of the source dialog: photograph starts the camera, album starts the gallery, and
     * cancel leaves the logo unchanged.
     */
    DialogIconSelect.ClickListenerInferface clickListenerInferfacePhoto = new DialogIconSelect.ClickListenerInferface() {
        @Override
        public void doPhotograph() {
            callCamera();
        }

        @Override
        public void doAlbum() {
            callAlbum();
        }

        @Override
        public void doCancel() {

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.company_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @NonNull
    @Override
    public CompanyInfoContract.Presenter createPresenter() {
        // Each presenter gets its use cases from Injection: one loads the company and one uploads
        // the logo.
        return new CompanyInfoPresenter(
                Injection.provideCompanyInfoUseCase(),
                Injection.provideUploadLogoUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_company_info));
        // The temp path must be set before any camera shot. Its timestamp is taken when the screen
        // is created, not when the photo is taken.
        createImageFile();
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter as the company id.
        getPresenter().getCompanyInfo(getIntent().getStringExtra("customerId"));
    }

    @Override
    public void onGetCompanyInfoSuccess(HttpResponse<CompanyData> response) {
        // The result is used without a null check. Customer info and accounting book are each
        // checked on their own, and when one is absent its views keep their layout defaults.
        CompanyData companyData = response.getResult();
        customerInfo = companyData.getCustomerInfo();
        accountingBook = companyData.getAccountingBook();

        if (customerInfo != null) {
            txtCompanyName.setText(customerInfo.getName());
            txtCreditCode.setText(customerInfo.getUniformCreditCode());
            txtKindOfCompany.setText(customerInfo.getTaxpayerPropertyName());
            // An empty URL shows the take-photo image where the logo would be.
            if (!customerInfo.getUrl().isEmpty()){
                Glide.with(this).load(customerInfo.getUrl()).into(imagCompanyLogo);
            }else {
                Glide.with(this).load(R.mipmap.logo_take_photo).into(imagCompanyLogo);
            }
        }

        if (accountingBook != null) {
            txtSystemOfAccounts.setText(accountingBook.getAccountingSystemName());
        }

    }

    /**
     * These two ids are the ones the view binder attaches click listeners to. The switch ignores
     * any other view.
     */
    @OnClick({R.id.lay_back, R.id.imag_company_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.imag_company_logo:
                showIconSelectDialog();
                break;
        }
    }

    /**
     * 选择Logo来源（拍照或相册）
     */
    private void showIconSelectDialog() {
        DialogIconSelect dialogIconSelect = new DialogIconSelect(this, clickListenerInferfacePhoto);
        dialogIconSelect.show();
        dialogIconSelect.setCanceledOnTouchOutside(true);
    }

    /**
     * 创建图片文件
     */
    private void createImageFile() {
        // Builds the path in the public DCIM folder. For example, a call at 14:05:09 gives
        // DCIM/JPEG_<yyyyMMdd>_140509_logo.jpeg.
        logoTempPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + File.separator
                + generateFileName("logo.jpeg");
    }

    //生成带时间戳的JPEG图片文件名
    public static String generateFileName(String suffix) {
        // The timestamp has one-second resolution and uses the default locale and time zone, so
        // two names made within the same second are identical.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The suffix is appended unchanged. For "logo.jpeg", the name ends in "_logo.jpeg".
        String imageFileName = "JPEG_" + timeStamp + "_" + suffix;
        return imageFileName;
    }

    /**
     * 从相机获取图片
     */
    private void callCamera() {
        // When checkCameraPerm returns false, no camera is started and no result comes back for
        // this request.
        if (checkCameraPerm()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file Uri tells the camera where to write the full image. That is why the photo
            // branch of onActivityResult reads logoTempPath rather than the result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(logoTempPath)));
            startActivityForResult(intent, TAKEPHOTO_REQUEST);
        }
    }

    /**
     * 从相册获取图片
     */
    private void callAlbum() {
        // Picks from external image content. The chosen item's content Uri comes back as the
        // result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_REQUST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and cancelled photos upload nothing, nor do those back before the company
        // info (with its accounting book) has loaded.
        if (resultCode == RESULT_OK && accountingBook != null) {
            switch (requestCode) {
                case ALBUM_REQUST:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // The DATA column holds the picked media row's file path. That path is
                        // turned into a file Uri for the upload.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // A pick with no media row or no path uploads nothing.
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (picturePath != null) {
                            getPresenter().uploadLogo(Uri.fromFile(new File(picturePath)), accountingBook.getCustomerInfoId());
                        }
                    }
                    break;
                case TAKEPHOTO_REQUEST:
                    // Uploads whatever is at the temp path. The Intent is not read, because the
                    // camera wrote its output to the file given in EXTRA_OUTPUT.
                    getPresenter().uploadLogo(Uri.fromFile(new File(logoTempPath)), accountingBook.getCustomerInfoId());
                    break;
            }
        }
    }

    @Override
    public void uploadLogoSuccess(String url) {
        // The take-photo image stands in while the new logo loads and if loading it fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.logo_take_photo);
        options.placeholder(R.mipmap.logo_take_photo);
        // A null or empty URL loads the take-photo image directly, without these options.
        if (url != null && !url.isEmpty()){
            Glide.with(this).load(url).apply(options).into(imagCompanyLogo);
        }else {
            Glide.with(this).load(R.mipmap.logo_take_photo).into(imagCompanyLogo);
        }
    }

}
