/*
 * Shows a balance sheet for one of the user's companies and lets the user switch company, account
 * period and section. onCreate picks the company whose id matches the stored CustomerId and shows
 * its first cached period, then asks the presenter for that company's periods; that callback
 * refreshes the period list and the stored company list before requesting the sheet. A change of
 * section, a period choice or a company switch each call requestData with currComp, the period
 * text on screen and reqType. onGetBalanceSheetData turns each result into list rows, and a
 * company choice reaches switchComp as an index posted on the event bus.
 */
package com.garletro.muniu.activity.reportform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roberyao.mvpbase.presentation.BaseActivity;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.adapter.BalanceSheetAdapter;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.BalanceItem;
import com.garletro.muniu.data.bean.BalanceSheetData;
import com.garletro.muniu.data.bean.BalanceSheetItemBean;
import com.garletro.muniu.data.bean.BalanceSheetReportBean;
import com.garletro.muniu.data.bean.BalanceSheetTypeBean;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述:资产负债表
 */

public class BalanceSheetActivity extends BaseActivity<BalanceSheetContract.View, BalanceSheetContract.Presenter> implements BalanceSheetContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_reportform_period)
    TextView txtReportformPeriod;
    @Bind(R.id.txt_comp)
    TextView txtComp;
    @Bind(R.id.rb_assets)
    RadioButton rbAssets;
    @Bind(R.id.rb_debt)
    RadioButton rbDebt;
    @Bind(R.id.rb_equity)
    RadioButton rbEquity;
    @Bind(R.id.rg_typelist)
    RadioGroup rgTypelist;
    @Bind(R.id.recycler_view_item)
    RecyclerView mRecylerView;
    @Bind(R.id.rg_balance_sheet_period)
    RadioGroup rgPeriod;
    @Bind(R.id.lay_remark_materials)
    LinearLayout layRemarkMaterials;

    /**
     * Starts as the list passed in the intent under comps and can be replaced by the stored
     * CompList after a period fetch; switchComp reads from it by picker position.
     */
    private ArrayList<CompanyInfo> compInfoListData;      //公司数据
    /**
     * Section code sent with every request: 0 for assets, 1 for debt, 2 for equity, set by the
     * type radio group.
     */
    private String reqType = "0";        //请求类型
    /**
     * Stays null when no company matches the stored CustomerId, and then requestData and the
     * period fetch in onCreate do nothing.
     */
    private CompanyInfo currComp;        //当前公司信息
    /**
     * Periods of currComp. The first entry is shown by default, and showPeriodList sorts this same
     * list in place.
     */
    private ArrayList<String> dateList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_sheet;
    }

    @NonNull
    @Override
    public BalanceSheetPresenter createPresenter() {
        return new BalanceSheetPresenter(Injection.provideBalanceSheetUseCase(), Injection.provideAvailablePeriodUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onSwitchCompEvent receive the index posted by the company picker;
        // onDestroy unregisters.
        MyBus.getInstance().register(this);
        txtTitle.setText(getString(R.string.str_balance_sheet));
        rgPeriod.setVisibility(View.GONE);
        layRemarkMaterials.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        txtReportformPeriod.setLayoutParams(params);
        compInfoListData = (ArrayList<CompanyInfo>) getIntent().getSerializableExtra("comps");
        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            for (CompanyInfo info : compInfoListData) {
                // The loop does not stop at a match, so if several companies share the stored id,
                // the last one becomes currComp. The default keeps curCustomerId non-null, so
                // calling equals on it cannot throw even when a company's id is null.
                if (curCustomerId.equals(info.getCpaCustomerId())) {
                    currComp = info;
                    txtComp.setText(currComp.getName());

                    if (currComp.getAvailableAccountPeriod() != null) {
                        dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
                        if (dateList != null && !dateList.isEmpty()) {
                            txtReportformPeriod.setText(dateList.get(0));
                        }
                    }
                }
            }
        }

        // Any change of section, even to an id outside the three cases, sends a new request; an
        // unknown id keeps the previous reqType.
        rgTypelist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_assets:
                        reqType = "0";
                        break;
                    case R.id.rb_debt:
                        reqType = "1";
                        break;
                    case R.id.rb_equity:
                        reqType = "2";
                        break;
                }
                requestData(currComp, txtReportformPeriod.getText().toString().trim(), reqType);
            }
        });

        if (currComp != null) {
            getPresenter().getCurrCompAvailablePeriod(currComp.getCpaCustomerId());
        }
    }

    /**
     * Does nothing when no company is selected. Otherwise it sends the company's CpaCustomerId,
     * the period and the section code to the presenter.
     */
    private void requestData(
            CompanyInfo currComp, String reportPeriod, String reqType) {
        if (currComp != null) {
            getPresenter().getBalanceSheetData(currComp.getCpaCustomerId(), reportPeriod, reqType);
        }
    }

    @OnClick({R.id.lay_back, R.id.txt_reportform_period, R.id.txt_comp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_reportform_period:
                // The picker opens only when there is more than one period to choose from; with
                // one or none the tap is ignored.
                if (dateList != null && dateList.size() > 1) {
                    showPeriodList(dateList);
                }
                break;
            case R.id.txt_comp:
                if (compInfoListData != null && compInfoListData.size() > 0) {
                    showCompList(compInfoListData);
                } else {
                    showToast(getString(R.string.str_no_bind_comp));
                }
                break;
        }
    }

    /**
     * The picker returns a position, which is posted on the bus as an Integer and handled by
     * onSwitchCompEvent. Names are added in list order, so that position indexes the same company
     * list that switchComp reads.
     */
    private void showCompList(final List<CompanyInfo> compInfoList) {
        final List<String> compNameList = new ArrayList<>();
        for (CompanyInfo info : compInfoList) {
            compNameList.add(info.getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 通过总线通知切换公司
                MyBus.getInstance().post(options1);
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(compNameList);
        pvOptions.show();
    }

    private void showPeriodList(final List<String> periodList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                txtReportformPeriod.setText(periodList.get(options1));
                requestData(currComp, periodList.get(options1), reqType);
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();

        // Sorting in descending string order before setPicker makes options1 in the listener refer
        // to the sorted order. For example P1, P3, P2 becomes P3, P2, P1, and choosing position 0
        // gives P3. Because periodList is dateList, the sort also reorders dateList.
        Collections.sort(periodList, Collections.<String>reverseOrder());

        pvOptions.setPicker(periodList);
        pvOptions.show();
    }

    @Override
    public void onGetCurrCompAvailablePeriod(HttpResponse<AvailableAccountPeriod> response) {
        // A null result leaves dateList and the period text unchanged, but null is still written
        // into the matching stored entry below.
        AvailableAccountPeriod period = response.getResult();
        if (period != null) {
            dateList = (ArrayList<String>) period.getDateList();
            if (dateList != null && !dateList.isEmpty()) {
                txtReportformPeriod.setText(period.getDateList().get(0));
            }
        }

        // Writes the fetched period into the stored CompList entry that matches CustomerId and
        // reloads compInfoListData from it, so switching back to this company later reuses the
        // cached periods without a fetch. Any parse or storage error is printed and skipped, so
        // the sheet request below still runs.
        try {
            String json = SpUtils.getInstance().getStringValue("CompList", "");
            Type listType = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> compInfoList = new Gson().fromJson(json, listType);
            if (compInfoList != null && !compInfoList.isEmpty()) {
                for (CompanyInfo info : compInfoList) {
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(info.getCpaCustomerId())) {
                        info.setAvailableAccountPeriod(period);
                    }
                }
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(compInfoList));
                compInfoListData = (ArrayList<CompanyInfo>) compInfoList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestData(currComp, txtReportformPeriod.getText().toString().trim(), reqType);
    }

    @Override
    public void onGetBalanceSheetData(HttpResponse<BalanceSheetData> response) {
        // Flattens the report into list rows. Each type gives a bold header with its name and
        // empty balances, one row per item, then a bold total row named with the type name plus
        // the total label; a bold grand-total row ends the list. For example, types A with two
        // items and B with one give A, a1, a2, A total, B, b1, B total and the grand total: eight
        // rows.
        BalanceSheetReportBean report = response.getResult().getReport();
        List<BalanceItem> itemBeanList = new ArrayList<>();
        for (BalanceSheetTypeBean typeBean : report.getTypeList()) {
            BalanceItem balanceItem = new BalanceItem("", "", "", false);
            balanceItem.setItemName(typeBean.getName() + getString(R.string.str_total));
            balanceItem.setBeginBalance(typeBean.getBeginningBalance());
            balanceItem.setEndBalance(typeBean.getEndingBalanceOfFinance());
            balanceItem.setBold(true);
            itemBeanList.add(new BalanceItem(typeBean.getName(), "", "", true));

            for (BalanceSheetItemBean itemBean : typeBean.getItems()) {
                BalanceItem item = new BalanceItem("", "", "", false);
                item.setItemName(itemBean.getItemName());
                item.setBeginBalance(itemBean.getBeginningBalance());
                item.setEndBalance(itemBean.getEndingBalanceOfFinance());
                itemBeanList.add(item);
            }
            itemBeanList.add(balanceItem);
        }

        BalanceItem finalBalanceItem = new BalanceItem(report.getAccumulationName(), report.getBeginningBalance(), report.getEndingBalanceOfFinance(), true);
        itemBeanList.add(finalBalanceItem);

        // A new adapter and layout manager are set on every response, so each result fully
        // replaces the previous list.
        BalanceSheetAdapter adapter = new BalanceSheetAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecylerView.setLayoutManager(layout);
        adapter.setDatas(itemBeanList);
        mRecylerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void switchComp(int selectedOption) {
        // selectedOption must be a valid index into compInfoListData.
        currComp = compInfoListData.get(selectedOption);
        txtComp.setText(currComp.getName());

        // A company with cached periods is requested at once with its first period. Otherwise its
        // periods are fetched first, and the request follows in onGetCurrCompAvailablePeriod. If
        // the cached list is empty, the period text from the previous company is sent.
        if (currComp.getAvailableAccountPeriod() != null) {
            dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
            if (dateList != null && !dateList.isEmpty()) {
                txtReportformPeriod.setText(dateList.get(0));
            }
            requestData(currComp, txtReportformPeriod.getText().toString().trim(), reqType);
        } else {
            getPresenter().getCurrCompAvailablePeriod(currComp.getCpaCustomerId());
        }
        // Saving the id makes this company the one matched by the stored CustomerId in onCreate
        // and in the cache update of onGetCurrCompAvailablePeriod.
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
    }

    /**
     * Otto delivers by type, so any Integer posted on this bus, such as the one from showCompList,
     * reaches this method.
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        switchComp(selectedOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyBus.getInstance().unregister(this);
    }
}
