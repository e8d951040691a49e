/*
 * Drives the home tab: it shows the current company, its tax-related people, an
 * electronic-certificate summary and a tax summary for a chosen month, quarter or year. Data comes
 * either from a company list cached as JSON in `SpUtils` or from a chain of presenter calls. In
 * that chain each success callback merges its result into the cached list under the stored
 * `CustomerId` and then starts the next request: company list, people, certificate, available
 * periods, summary. Company switches arrive on the `MyBus` event bus as an Integer index and
 * restart the chain from the people request. `reqType`, `availablePeriod` and `currComp` are
 * shared by the radio group, the period picker and the summary requests.
 */
package com.garletro.muniu.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roberyao.mvpbase.presentation.AdapterItemListener;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseFragment;
import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.home.electCertific.ElecCertificActivity;
import com.garletro.muniu.activity.home.uploadInvoice.UploadInvoiceActivity;
import com.garletro.muniu.adapter.TaxPersonListAdapter;
import com.garletro.muniu.adapter.TaxSummaryListAdapter;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertific;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.data.bean.TaxSummaryBean;
import com.garletro.muniu.data.bean.TaxSummaryData;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.web.CommonWebViewActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view. The presenter calls the `onGet...` callbacks, and these callbacks
 * in turn trigger the next presenter request.
 */
public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View {
    @Bind(R.id.txt_curr_comp)
    TextView txtCurrComp;
    @Bind(R.id.imag_drop_banner_home_tab)
    ImageView imagDropBannerHomeTab;
    @Bind(R.id.layout_curr_comp)
    LinearLayout layCurrComp;
    @Bind(R.id.layout_upload_invoice)
    LinearLayout layoutUploadInvoice;
    @Bind(R.id.layout_pc)
    LinearLayout layoutPc;
    @Bind(R.id.txt_comp_name_certific)
    TextView txtCompNameCertific;
    @Bind(R.id.txt_time_certific)
    TextView txtTimeCertific;
    @Bind(R.id.txt_remark_certific)
    TextView txtRemarkCertific;
    @Bind(R.id.recycler_view_tax_person)
    RecyclerView recyclerViewTaxPerson;
    @Bind(R.id.rb_month)
    RadioButton rbMonth;
    @Bind(R.id.rb_quarter)
    RadioButton rbQuarter;
    @Bind(R.id.rb_year)
    RadioButton rbYear;
    @Bind(R.id.rg_period)
    RadioGroup rgPeriod;
    @Bind(R.id.txt_curr_time_summary)
    TextView txtCurrTimeSummary;
    @Bind(R.id.imag_drop_time_summary)
    ImageView imagDropTimeSummary;
    @Bind(R.id.lay_summary_time)
    LinearLayout laySummaryTime;
    @Bind(R.id.txt_total_tax)
    TextView txtTotalTax;
    @Bind(R.id.txt_check_all)
    TextView txtCheckAll;
    @Bind(R.id.recycler_view_tax_summary)
    RecyclerView recyclerViewTaxSummary;
    @Bind(R.id.image_no_data)
    ImageView noDataImageView;

    private TaxPersonListAdapter adapter;
    private TaxSummaryListAdapter taxSummaryAdapter;
    /**
     * Replaced wholesale by `loadData` and `onGetCompListSuccess`, so it can become null. Every
     * reader checks for null or emptiness first.
     */
    private List<CompanyInfo> compInfoList = new ArrayList<>();
    /**
     * Most presenter calls read its customer id. It must be set before any callback that
     * dereferences it runs.
     */
    private CompanyInfo currComp;//当前公司
    /**
     * Lists of selectable period labels per tab. Once fetched they are newest-first, so index 0 is
     * the default label for each tab.
     */
    private AvailableAccountPeriod availablePeriod;
    private String reqType = "0";//0月度，1季度，2年度
    /**
     * Holds the full summary list. The adapter may hold only its first three rows while collapsed.
     */
    private List<TaxSummaryBean> taxSummaryBeans = new ArrayList<>();
    /**
     * True while the summary shows at most three rows. It is reset to true on every tab change and
     * every fresh summary.
     */
    private boolean isCollapsed = true;
    private static final int PERMISSIONS_REQUEST_CALL_PHONE_CODE = 110;
    /**
     * Stored so the number can be dialled from `onRequestPermissionsResult` after the permission
     * dialog returns.
     */
    private String phoneNum;

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        // The five use cases are passed in this order to match the presenter's constructor.
        return new HomePresenter(Injection.provideHomeUseCase(), Injection.provideTaxRelatedPersonsUseCase(),
                Injection.provideElectCertificUseCase(), Injection.provideTaxSummaryUseCase(),
                Injection.provideAvailablePeriodUseCase());
    }

    /**
     * `initView` runs before `loadData` because `loadData` fills adapters and labels that
     * `initView` creates or wires up. Registering on the bus between the two lets company-switch
     * and bind events reach this fragment for the rest of the view's life.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        MyBus.getInstance().register(this);
        loadData();
        Log.e("HomeFragment @@@ ", "....onViewCreated....");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("HomeFragment @@@ ", "....isVisibleToUser...." + getUserVisibleHint());
    }

    /**
     * Prefers the cached company list. With a usable cache it fills the screen straight from the
     * matching company and requests only the tax summary. Otherwise it starts the full request
     * chain from the company list. Any parse or UI exception is printed and swallowed, leaving the
     * screen partly filled.
     */
    private void loadData() {
        try {
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            compInfoList = new Gson().fromJson(jsonString, type);
            // A missing, unparsable-to-list or empty cache falls back to a network fetch for the
            // stored user id.
            if (compInfoList == null || compInfoList.isEmpty()) {
                getPresenter().getCompanyList(SpUtils.getInstance().getStringValue("USERID", ""));
            } else {
                String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
                for (CompanyInfo compInfo : compInfoList) {
                    // Only a company whose id equals the stored `CustomerId` is shown. If none
                    // matches, nothing is filled and no summary is requested.
                    if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                        currComp = compInfo;
                        txtCurrComp.setText(currComp.getName());
                        if (currComp.getTaxRelatedPersonList() != null) {
                            List<TaxRelatedPerson> taxRelatedPersonList = currComp.getTaxRelatedPersonList();
                            refreshTaxPersonList(taxRelatedPersonList);
                        }
                        if (currComp.getElectCertific() != null) {
                            refreshElectcertific(currComp.getElectCertific());
                        }
                        if (currComp.getAvailableAccountPeriod() != null) {
                            availablePeriod = currComp.getAvailableAccountPeriod();
                            // Passing true also sets the period label from the cache, so the
                            // summary request on the next line sends that label.
                            refreshCurrTaxPeriodAndTotal(reqType, true);
                        }
                        // Runs even if the cached company has no periods, in which case the label
                        // sent is whatever the view already shows.
                        getPresenter().getTaxSummaryData(currComp.getCpaCustomerId(), reqType, txtCurrTimeSummary.getText().toString());
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateCompList() {
        getPresenter().getCompanyList(SpUtils.getInstance().getStringValue("USERID", ""));
    }

    /**
     * Wires both lists and the three summary controls. The tax-person list only reacts to taps on
     * the call icon, and taps on summary rows do nothing.
     */
    private void initView() {
        adapter = new TaxPersonListAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<TaxRelatedPerson>() {
            @Override
            public void onItemClickListener(TaxRelatedPerson data, int position, int id, View view) {
                switch (view.getId()) {
                    case R.id.imag_call_phone:
                        phoneNum = data.getPhone();
                        callPhone(phoneNum);
                        break;
                }
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerViewTaxPerson.setLayoutManager(layout);
        recyclerViewTaxPerson.setAdapter(adapter);

        taxSummaryAdapter = new TaxSummaryListAdapter(getContext());
        taxSummaryAdapter.setAdapterItemListener(new AdapterItemListener<TaxSummaryBean>() {
            @Override
            public void onItemClickListener(TaxSummaryBean data, int position, int id, View view) {

            }
        });
        LinearLayoutManager layout2 = new LinearLayoutManager(getContext());
        // The summary list sits inside a scrolling parent, so its own nested scrolling is turned
        // off to let the parent scroll it.
        recyclerViewTaxSummary.setNestedScrollingEnabled(false);
        recyclerViewTaxSummary.setLayoutManager(layout2);
        recyclerViewTaxSummary.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerViewTaxSummary.setAdapter(taxSummaryAdapter);
        // Switching tabs always collapses the summary toggle. The request type and label only
        // change when periods are loaded; with no periods, `reqType` keeps its old value and no
        // request is made.
        rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isCollapsed = true;
                txtCheckAll.setText(R.string.str_tax_summary_view_all);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtCheckAll.setCompoundDrawables(null, null, drawable, null);
                if (availablePeriod != null) {
                    switch (checkedId) {
                        case R.id.rb_month:
                            reqType = "0";
                            // Each tab takes the first, most recent label of its own list. This
                            // assumes the list is non-empty once periods are loaded.
                            txtCurrTimeSummary.setText(availablePeriod.getDateList().get(0));
                            break;
                        case R.id.rb_quarter:
                            reqType = "1";
                            txtCurrTimeSummary.setText(availablePeriod.getSeasonList().get(0));
                            break;
                        case R.id.rb_year:
                            reqType = "2";
                            txtCurrTimeSummary.setText(availablePeriod.getYearList().get(0));
                            break;
                    }
                    // Requests the summary for the current company with the type and label just
                    // set, so `currComp` must already be non-null.
                    getPresenter().getTaxSummaryData(currComp.getCpaCustomerId(), reqType, txtCurrTimeSummary.getText().toString());
                }
            }
        });
        // The picker offers the list that matches the checked tab. If no tab is checked the picker
        // opens with an empty list, and with no periods loaded nothing opens.
        laySummaryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> timeList = new ArrayList<>();
                if (availablePeriod != null) {
                    if (rgPeriod.getCheckedRadioButtonId() == R.id.rb_month) {
                        timeList = availablePeriod.getDateList();
                    } else if (rgPeriod.getCheckedRadioButtonId() == R.id.rb_quarter) {
                        timeList = availablePeriod.getSeasonList();
                    } else if (rgPeriod.getCheckedRadioButtonId() == R.id.rb_year) {
                        timeList = availablePeriod.getYearList();
                    }
                    showTaxSummaryPeriodList(timeList);
                }
            }
        });
        // Toggles between the first three rows and the full list, re-attaching the adapter and
        // swapping the label and arrow icon. For example, with 5 rows the toggle shows 5 when
        // expanded and 3 when collapsed; with 2 rows both states show 2.
        txtCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taxSummaryAdapter.getDatas() != null && !taxSummaryAdapter.getDatas().isEmpty()) {
                    taxSummaryAdapter.setDatas(null);
                }
                if (isCollapsed) {
                    isCollapsed = false;
                    taxSummaryAdapter.setDatas(taxSummaryBeans);
                    recyclerViewTaxSummary.setAdapter(taxSummaryAdapter);
                    taxSummaryAdapter.notifyDataSetChanged();
                    txtCheckAll.setText(R.string.str_tax_summary_view_all_close);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    txtCheckAll.setCompoundDrawables(null, null, drawable, null);

                } else {
                    isCollapsed = true;
                    // `subList(0, 3)` is a view of `taxSummaryBeans`, so the adapter sees the same
                    // first three objects rather than copies.
                    if (taxSummaryBeans.size() >= 3) {
                        taxSummaryAdapter.setDatas(taxSummaryBeans.subList(0, 3));
                    } else {
                        taxSummaryAdapter.setDatas(taxSummaryBeans);
                    }
                    recyclerViewTaxSummary.setAdapter(taxSummaryAdapter);
                    taxSummaryAdapter.notifyDataSetChanged();
                    txtCheckAll.setText(R.string.str_tax_summary_view_all);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    txtCheckAll.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
    }

    /**
     * With the permission already granted it dials at once. If the platform says a rationale
     * should be shown, it sends the user to this app's settings page instead of asking again.
     * Otherwise it asks, and the result comes back to `onRequestPermissionsResult`.
     */
    private void callPhone(String phoneNum) {
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {  // 没有权限，申请权限。
            // Casts the host context to `MainActivity`, so this fragment must be hosted by that
            // activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale(((MainActivity) getContext()), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getContext(), "请授予拨打电话的权限", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        PERMISSIONS_REQUEST_CALL_PHONE_CODE);
            }
        } else {
            PhoneUtils.call(phoneNum);
        }
    }

    /**
     * Dials the saved `phoneNum` only for this fragment's request code with the first result
     * granted. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneUtils.call(phoneNum);
        }
    }

    /**
     * Caches the fetched list as JSON even when it is null or empty, so the next `loadData` also
     * falls back to the network.
     */
    @Override
    public void onGetCompListSuccess(HttpResponse<List<CompanyInfo>> response) {
        compInfoList = response.getResult();
        SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(compInfoList));
        if (compInfoList == null || compInfoList.isEmpty()) {
            showToast(getString(R.string.str_no_comp));

        } else {
            // The first company becomes current, and its id is stored as `CustomerId`. The later
            // callbacks use that id to find which cached entry to update.
            currComp = compInfoList.get(0);
            txtCurrComp.setText(currComp.getName());
            SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
            // Starts the chain that continues in `onGetTaxRelatedPersSuccess`.
            getPresenter().getTaxRelatedPersons(currComp.getCpaCustomerId());
        }
    }

    /**
     * Each cached-list merge re-reads and rewrites the whole JSON list and changes only the entry
     * whose id equals the stored `CustomerId`. A failed merge is printed and skipped, but the
     * screen is still refreshed and the chain goes on.
     */
    @Override
    public void onGetTaxRelatedPersSuccess(HttpResponse<List<TaxRelatedPerson>> response) {
        List<TaxRelatedPerson> taxRelatedPersonList = response.getResult();
        try {
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            if (companyList != null && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                        compInfo.setTaxRelatedPersonList(taxRelatedPersonList);
                    }

                }
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(companyList));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshTaxPersonList(taxRelatedPersonList);
        // Next step of the chain; its result arrives in `onGetElecCertificData`.
        getPresenter().getElecCertificData(currComp.getCpaCustomerId());

    }

    @Override
    public void onGetElecCertificData(HttpResponse<ElectCertific> response) {
        try {
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            if (companyList != null && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                        compInfo.setElectCertific(response.getResult());
                    }
                }
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(companyList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshElectcertific(response.getResult());
        // Next step of the chain; its result arrives in `onGetAvailablePeriod`.
        getPresenter().getAvailablePeriod(currComp.getCpaCustomerId());
    }

    /**
     * Puts every period list newest-first, sets the label for the selected tab, caches the periods
     * on the current company, and then requests the summary with that label.
     */
    @Override
    public void onGetAvailablePeriod(HttpResponse<AvailableAccountPeriod> response) {
        availablePeriod = response.getResult();
        if (availablePeriod != null) {
            List<String> dateList = availablePeriod.getDateList();
            // Sorts descending and ignores case, so index 0 is the greatest string. For example,
            // "01", "03", "02" becomes "03", "02", "01".
            Collections.sort(dateList, new Comparator<String>() {
                @Override
                public int compare(String str1, String str2) {
                    return str2.compareToIgnoreCase(str1);
                }
            });
            List<String> seasonList = availablePeriod.getSeasonList();
            // The season and year lists are reversed rather than sorted, so they end up
            // newest-first only if they arrive oldest-first.
            Collections.reverse(seasonList);
            List<String> yearList = availablePeriod.getYearList();
            Collections.reverse(yearList);
            availablePeriod.setDateList(dateList);
            availablePeriod.setSeasonList(seasonList);
            availablePeriod.setYearList(yearList);

            // The label comes from the list of the selected tab, whose reqType the request sends.
            List<String> periodList = "1".equals(reqType) ? seasonList : "2".equals(reqType) ? yearList : dateList;
            if (periodList != null && !periodList.isEmpty()) {
                txtCurrTimeSummary.setText(periodList.get(0));
            }
        }

        try {
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            if (companyList != null && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                        compInfo.setAvailableAccountPeriod(availablePeriod);
                    }
                }
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(companyList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label sent here is the one set above, or the previous text if the selected tab's
        // list was empty.
        getPresenter().getTaxSummaryData(currComp.getCpaCustomerId(), reqType, txtCurrTimeSummary.getText().toString());
    }

    @Override
    public void onGetTaxSummaryData(HttpResponse<TaxSummaryData> response) {
        // The total must be saved before the refresh below, because `refreshCurrTaxPeriodAndTotal`
        // reads it back from `SpUtils` and not from the response.
        SpUtils.getInstance().saveStringToSp("DefaultTotalTaxSummary", response.getResult().getTotal());
        // Passing false keeps the label the user picked; only the total text is rebuilt.
        refreshCurrTaxPeriodAndTotal(reqType, false);
        refreshTaxSummaryList(response.getResult().getNetfileSettingList());

    }

    @OnClick({R.id.layout_curr_comp, R.id.layout_upload_invoice, R.id.layout_pc, R.id.lay_elec_certific})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_curr_comp:
                if (compInfoList == null || compInfoList.size() <= 0) {
                    showToast(getString(R.string.str_no_bind_comp));
                } else {
                    showCompList(compInfoList);
                }

                break;
            case R.id.layout_upload_invoice:
                Intent intent = new Intent(getActivity(), UploadInvoiceActivity.class);
                // The invoice and certificate screens open only once both the company list and its
                // periods are loaded. Otherwise the "no bound company" toast appears.
                if (compInfoList == null || availablePeriod == null) {
                    showToast(getString(R.string.str_no_bind_comp));
                } else {
                    // The list is passed whole as a Serializable extra, so the list object and
                    // each `CompanyInfo` in it must be serializable.
                    intent.putExtra("compList", (Serializable) compInfoList);
                    startActivity(intent);
                }

                break;
            case R.id.layout_pc:
                Intent intentPc = new Intent(getContext(), CommonWebViewActivity.class);
                intentPc.putExtra("data", "http://assets.example/home.jpg");
                intentPc.putExtra("title", getString(R.string.str_pc));
                getContext().startActivity(intentPc);
                break;
            case R.id.lay_elec_certific:
                Intent intentData = new Intent(getActivity(), ElecCertificActivity.class);
                if (compInfoList == null || availablePeriod == null) {
                    showToast(getString(R.string.str_no_bind_comp));
                } else {
                    startActivity(intentData);
                }

                break;
        }
    }

    /**
     * Shows company names in list order. The chosen index is posted on the bus rather than handled
     * here, so the switch happens in `onSwitchCompEvent`.
     */
    private void showCompList(List<CompanyInfo> compInfoList) {
        List<String> compNameList = new ArrayList<>();
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index lines up with `compInfoList` because the names were added in the same
                // order.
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
     * Receives every Integer posted on the bus and treats it as an index into `compInfoList`.
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        Log.e("##切换公司##", "HomeFragment刷新");
        switchComp(selectedOption);
    }

    private void switchComp(int selectedOption) {
        // Resets the tab to month before changing company. The radio listener fires only if
        // another tab was checked.
        rgPeriod.check(R.id.rb_month);
        currComp = compInfoList.get(selectedOption);
        txtCurrComp.setText(currComp.getName());
        String selectedCustomerId = currComp.getCpaCustomerId();
        SpUtils.getInstance().saveStringToSp("CustomerId", selectedCustomerId);

        // Only the people request is made here; the remaining chain runs from its callback.
        getPresenter().getTaxRelatedPersons(selectedCustomerId);

        //剩下的logic在接口返回后调用onGetTaxRelatedPersSuccess方法中

    }

    /**
     * Replaces the adapter's rows with the given list and redraws everything.
     */
    private void refreshTaxPersonList(List<TaxRelatedPerson> taxRelatedPersonList) {
        if (adapter.getDatas() != null && !adapter.getDatas().isEmpty()) {
            adapter.setDatas(null);
        }
        adapter.setDatas(taxRelatedPersonList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the total line from a per-type prefix plus the last saved total. When `isCache` is
     * true, it also resets the label to the newest period of that type. For example, type "1" with
     * a saved total of 120 shows the quarter prefix followed by 120. Any other type leaves the
     * prefix empty, and without periods nothing changes.
     */
    private void refreshCurrTaxPeriodAndTotal(String timeType, boolean isCache) {
        if (availablePeriod != null) {

            String totalDesc = "";
            switch (timeType) {
                case "0":
                    if (isCache) {
                        txtCurrTimeSummary.setText(availablePeriod.getDateList().get(0));
                    }
                    totalDesc = "本月纳税合计：¥";
                    break;
                case "1":
                    if (isCache) {
                        txtCurrTimeSummary.setText(availablePeriod.getSeasonList().get(0));
                    }
                    totalDesc = "本季纳税合计：¥";
                    break;
                case "2":
                    if (isCache) {
                        txtCurrTimeSummary.setText(availablePeriod.getYearList().get(0));
                    }
                    totalDesc = "本年纳税合计：¥";
                    break;
            }
            String defaultTotal = SpUtils.getInstance().getStringValue("DefaultTotalTaxSummary", "");
            txtTotalTax.setText(totalDesc + defaultTotal);

        }

    }

    /**
     * Null or empty data shows the no-data image and leaves taxSummaryBeans holding the previous
     * list. Otherwise the list is collapsed to at most three rows, the toggle reads "view all"
     * again, and the list is scrolled to the top.
     */
    private void refreshTaxSummaryList(List<TaxSummaryBean> taxSummaryBeanList) {
        // Clears the adapter first so that an empty result drops the old rows from the adapter
        // while only the placeholder is shown.
        if (taxSummaryAdapter.getDatas() != null && !taxSummaryAdapter.getDatas().isEmpty()) {
            taxSummaryAdapter.setDatas(null);
        }
        if (taxSummaryBeanList == null || taxSummaryBeanList.isEmpty()) {
            noDataImageView.setVisibility(View.VISIBLE);
            recyclerViewTaxSummary.setVisibility(View.GONE);
        } else {
            taxSummaryBeans = taxSummaryBeanList;
            recyclerViewTaxSummary.setVisibility(View.VISIBLE);
            noDataImageView.setVisibility(View.GONE);
            // With three or more rows only the first three are shown, matching the collapsed state
            // set just below.
            if (taxSummaryBeans.size() >= 3) {
                taxSummaryAdapter.setDatas(taxSummaryBeans.subList(0, 3));
            } else {
                taxSummaryAdapter.setDatas(taxSummaryBeans);
            }
            isCollapsed = true;
            txtCheckAll.setText(R.string.str_tax_summary_view_all);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtCheckAll.setCompoundDrawables(null, null, drawable, null);

            taxSummaryAdapter.notifyDataSetChanged();
            recyclerViewTaxSummary.scrollToPosition(0);
        }
    }

    /**
     * Fills the certificate card. The company name comes from `currComp`, not from the
     * certificate, so `currComp` must be set before this runs.
     */
    private void refreshElectcertific(ElectCertific electCertific) {
        txtCompNameCertific.setText(currComp.getName());
        String time = String.format(getString(R.string.str_remark_certific_time), electCertific.getStartPeriod(), electCertific.getEndPeriod());
        txtTimeCertific.setText(time);
        // The two string resources are joined with a line break before formatting, and the
        // count is substituted into the combined text.
        String certificCount = String.format(getString(R.string.str_remark_certific_count_str) + "\n" + getString(R.string.str_remark_certific_count), electCertific.getCount());
        SpannableStringBuilder styled = new SpannableStringBuilder(certificCount);
        styled.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_special)), 13, certificCount.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtRemarkCertific.setText(styled);
    }

    /**
     * The picker reuses the current `reqType`. Choosing an entry sets the label and re-requests
     * the summary for that period.
     */
    private void showTaxSummaryPeriodList(final List<String> timeList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                txtCurrTimeSummary.setText(timeList.get(options1));
                getPresenter().getTaxSummaryData(currComp.getCpaCustomerId(), reqType, txtCurrTimeSummary.getText().toString());
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(timeList);
        pvOptions.show();
    }

    /**
     * Any other string posted on the bus is ignored. A successful bind refetches the company list,
     * which restarts the whole request chain.
     */
    @Subscribe
    public void onMyEvent(String notice) {
        if (notice.equals("bind_comp_success")) {
            Log.e("##绑定成功##", "HomeFragment刷新");
            updateCompList();
        }
    }

    /**
     * `ButterKnife.unbind` nulls the bound fields, and unregistering matches the registration in
     * `onViewCreated`. Bus events therefore stop reaching a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyBus.getInstance().unregister(this);
    }

}
