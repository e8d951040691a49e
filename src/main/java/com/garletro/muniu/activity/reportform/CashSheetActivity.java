/*
 * Shows a cash-flow sheet for one company, reusing the balance-sheet layout with the type group
 * hidden and the period group and materials box shown. onCreate picks the current company from the
 * intent list by the stored customer id and asks the presenter for its available periods.
 * onGetCurrAvailablePeriod refreshes the period lists and label, then requests the sheet;
 * onGetCashSheetData keeps the two row lists and loadData turns them into adapter rows. The mode
 * flag, the period lists and the season parameter shape every request. Company choice travels as
 * an Integer posted on the bus to onSwitchCompEvent, so the activity stays registered on the bus
 * from onCreate until onDestroy.
 */
package com.garletro.muniu.activity.reportform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.garletro.muniu.data.bean.CashSheetData;
import com.garletro.muniu.data.bean.CashSheetItemBean;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CashSheetActivity extends BaseActivity<CashSheetContract.View
        , CashSheetContract.Presenter> implements CashSheetContract.View {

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
    @Bind(R.id.txt_left_balance)
    TextView txtLeftBalance;
    @Bind(R.id.txt_right_balance)
    TextView txtRightBalance;
    @Bind(R.id.recycler_view_item)
    RecyclerView mRecylerView;
    @Bind(R.id.rg_balance_sheet_period)
    RadioGroup rgPeriod;
    @Bind(R.id.lay_remark_materials)
    LinearLayout layRemarkMaterials;
    @Bind(R.id.chekbox_remark_materials)
    CheckBox cBoxMaterials;
    /**
     * Starts as the intent's "comps" list and is replaced by the cached list after each period
     * response; company picker indexes refer to it.
     */
    private ArrayList<CompanyInfo> compInfoListData;
    /**
     * Null when no company matched the stored id; requests then send an empty customer id.
     */
    private CompanyInfo currComp;
    private BalanceSheetAdapter adapter;
    private ArrayList<String> dateList;
    private ArrayList<String> seasonList;
    /**
     * "1" means monthly and "2" quarterly, matching AccountType in the contract; the screen starts
     * monthly.
     */
    private String reqType = "1";
    /**
     * Season sent in quarterly requests, taken from the head of seasonList or from the picker
     * choice.
     */
    private String seasonParamas;
    /**
     * Both stay null until the first sheet response; loadData accepts null and skips that group.
     */
    private List<CashSheetItemBean> notMaterialList;
    private List<CashSheetItemBean> materialList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_sheet;
    }

    @Override
    @NonNull
    public CashSheetPresenter createPresenter() {
        return new CashSheetPresenter(Injection.provideCashSheetUseCase(), Injection.provideAvailablePeriodUseCase());
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBus.getInstance().register(this);
        txtTitle.setText(getString(R.string.str_cash_sheet));
        rgTypelist.setVisibility(View.GONE);
        rgPeriod.setVisibility(View.VISIBLE);
        layRemarkMaterials.setVisibility(View.VISIBLE);
        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance));
        txtRightBalance.setText(getString(R.string.str_curryear_balance));
        // When the extra is missing or empty, no company is chosen and no period request is sent
        // at the end.
        compInfoListData = (ArrayList<CompanyInfo>) getIntent().getSerializableExtra("comps");
        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            // The loop does not break, so if several companies share the stored id, the last one
            // wins.
            for (CompanyInfo compInfo : compInfoListData) {
                if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                    //获取默认公司
                    currComp = compInfo;
                    txtComp.setText(currComp.getName());
                    if (currComp.getAvailableAccountPeriod() != null) {
                        dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
                        seasonList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getSeasonList();
                        // The first available entry becomes the initial label; an empty list
                        // leaves the label as the layout set it.
                        if (dateList != null && !dateList.isEmpty()) {
                            txtReportformPeriod.setText(dateList.get(0));
                        }
                        if (seasonList != null && !seasonList.isEmpty()) {
                            seasonParamas = seasonList.get(0);
                        }
                    }
                }
            }
        }
        // Switching mode resets the label to the head of the matching list and fetches at once.
        rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left_month:
                        reqType = "1";
                        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance));
                        if (dateList != null && !dateList.isEmpty()) {
                            txtReportformPeriod.setText(dateList.get(0));
                        }
                        // Monthly requests send the label as the date and an empty season.
                        getPresenter().getCashSheetData(currComp == null ? "" : currComp.getCpaCustomerId()
                                , txtReportformPeriod.getText().toString().trim()
                                , reqType
                                , "");
                        break;
                    case R.id.rb_right_quarter:
                        reqType = "2";
                        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance_season));
                        if (seasonList != null && !seasonList.isEmpty()) {
                            seasonParamas = seasonList.get(0);
                            txtReportformPeriod.setText(seasonList.get(0));
                        }
                        // Quarterly requests send the label as the date and also seasonParamas as
                        // the season; if seasonList is empty, the previous label and season are
                        // reused.
                        getPresenter().getCashSheetData(currComp == null ? "" : currComp.getCpaCustomerId()
                                , txtReportformPeriod.getText().toString().trim()
                                , reqType
                                , seasonParamas == null ? "" : seasonParamas);
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter is created before the period request, which leads to loadData.
        adapter = new BalanceSheetAdapter();
        // Without a matched company nothing is fetched until the user picks one.
        if (currComp != null) {
            //获取切换到的公司的可用会计区间列表
            getPresenter().getCurrAvailablePeriod(currComp.getCpaCustomerId());
        }
    }

    @OnClick({R.id.lay_back, R.id.txt_reportform_period, R.id.chekbox_remark_materials, R.id.txt_comp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_reportform_period:
                // The picker offers the list that fits the current mode.
                if (reqType.equals("1")) {
                    showPeriodList(dateList);
                } else if (reqType.equals("2")) {
                    showPeriodList(seasonList);
                }
                break;
            // Rows are rebuilt from the box's state and the last fetched lists with no new request.
            case R.id.chekbox_remark_materials:
                loadData(notMaterialList, cBoxMaterials.isChecked() ? materialList : null);
                break;
            case R.id.txt_comp:
                // A null or empty list shows a toast instead of a picker.
                if (compInfoListData != null && compInfoListData.size() > 0) {
                    showCompList(compInfoListData);
                } else {
                    showToast(getString(R.string.str_no_bind_comp));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Names are listed in the same order as compInfoList, so the picked position is an index into
     * it.
     */
    private void showCompList(List<CompanyInfo> compInfoList) {
        List<String> compNameList = new ArrayList<>();
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is boxed to Integer; the bus dispatches by event type, so any Integer
                // posted on it reaches onSwitchCompEvent.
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

    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        //切换公司
        switchComp(selectedOption);
    }

    /**
     * The index comes from the picker built over compInfoListData.
     */
    private void switchComp(int selectedOption) {
        currComp = compInfoListData.get(selectedOption);
        txtComp.setText(currComp.getName());
        // The id is saved before the period request, because onGetCurrAvailablePeriod uses the
        // saved id to choose which cached company gets the new periods.
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
        //获取切换到的公司的可用会计区间列表
        getPresenter().getCurrAvailablePeriod(currComp.getCpaCustomerId());
    }


    /**
     * The listener reads periodList after the sort below, so each picked position matches the
     * order shown.
     */
    private void showPeriodList(final List<String> periodList) {

        // With nothing to show, no picker opens and no request is made.
        if (periodList == null || periodList.isEmpty()) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtReportformPeriod.setText(periodList.get(options1));
                if (reqType.equals("1")) {
                    getPresenter().getCashSheetData(currComp == null ? "" : currComp.getCpaCustomerId()
                            , txtReportformPeriod.getText().toString().trim()
                            , reqType, "");

                } else if (reqType.equals("2")) {
                    // Quarterly picks send an empty date and the chosen season, unlike the radio
                    // path, which also sends the label as the date.
                    seasonParamas = periodList.get(options1);
                    getPresenter().getCashSheetData(currComp == null ? "" : currComp.getCpaCustomerId()
                            , ""
                            , reqType, seasonParamas == null ? "" : seasonParamas);

                }
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();

        // Sorts the passed list in place in reverse order, e.g. ["A","C","B"] becomes
        // ["C","B","A"]; dateList and seasonList are passed directly, so later get(0) calls see
        // the largest entry.
        Collections.sort(periodList, Collections.<String>reverseOrder());
        pvOptions.setPicker(periodList);
        pvOptions.show();
    }

    /**
     * Replaces both period lists and sets the label for the current mode. It then rewrites the
     * cached company list and fetches the sheet, with the label as the season in quarterly mode.
     */
    @Override
    public void onGetCurrAvailablePeriod(HttpResponse<AvailableAccountPeriod> response) {
        // A null result keeps the old lists and label, yet the cache step and the sheet request
        // below still run.
        AvailableAccountPeriod availablePeriod = response.getResult();
        if (availablePeriod != null) {
            dateList = (ArrayList<String>) availablePeriod.getDateList();
            seasonList = (ArrayList<String>) availablePeriod.getSeasonList();
            // Any mode other than "1" is treated as quarterly here.
            if (reqType.equals("1")) {
                //月区间
                if (dateList != null && !dateList.isEmpty()) {
                    txtReportformPeriod.setText(dateList.get(0));
                }
            } else {
                //季度区间
                if (seasonList != null && !seasonList.isEmpty()) {
                    txtReportformPeriod.setText(seasonList.get(0));
                }
            }
        }
        try {
            //更新本地缓存
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            // Gson returns null for an empty string, so with no cached list the cache and
            // compInfoListData stay as they were.
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            if (companyList != null && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    // Matching uses the stored customer id, which switchComp has already updated
                    // when a switch started this request.
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                        //更新当前公司的可用会计区间
                        compInfo.setAvailableAccountPeriod(availablePeriod);
                    }
                }
                //保存json化后的公司列表
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(companyList));
                // The list read from Gson now backs the company picker and switchComp indexes.
                compInfoListData = (ArrayList<CompanyInfo>) companyList;
            }
        } catch (Exception e) {
            // A parse or cast failure is only printed; the sheet request below still goes out.
            e.printStackTrace();
        }
        // In quarterly mode the label serves as both date and season, whatever seasonParamas
        // holds.
        getPresenter().getCashSheetData(currComp == null ? "" : currComp.getCpaCustomerId()
                , txtReportformPeriod.getText().toString().trim()
                , reqType
                , reqType.equals("2") ? txtReportformPeriod.getText().toString().trim() : "");
    }


    /**
     * Every fetch shows the material rows as the box says. The response result must be non-null.
     */
    @Override
    public void onGetCashSheetData(HttpResponse<CashSheetData> response) {
        // Both lists are kept so the check box can rebuild rows without fetching.
        notMaterialList = response.getResult().getNotMaterial();
        materialList = response.getResult().getMaterial();
        loadData(notMaterialList, cBoxMaterials.isChecked() ? materialList : null);
    }

    /**
     * Non-material rows come first, then material rows; e.g. three non-material and two material
     * items give five rows when the box is checked and three when it is not.
     */
    private void loadData(List<CashSheetItemBean> notMaterialList, List<CashSheetItemBean> materialList) {
        // Old rows are dropped before the new list is set.
        if (adapter != null && adapter.getDatas() != null) {
            adapter.setDatas(null);
        }
        List<BalanceItem> itemBeanList = new ArrayList<>();
        if (notMaterialList != null && !notMaterialList.isEmpty()) {
            for (CashSheetItemBean notMaterialItemBean : notMaterialList) {
                BalanceItem notMaterialItem = new BalanceItem("", "", "", false);
                notMaterialItem.setItemName(notMaterialItemBean.getItemName());
                // The current balance fills the end column and the year balance the begin column,
                // matching the two header texts set in onCreate.
                notMaterialItem.setEndBalance(notMaterialItemBean.getCurrentBalance());
                notMaterialItem.setBeginBalance(notMaterialItemBean.getYearBalance());
                notMaterialItem.setBold(notMaterialItemBean.isBold());
                itemBeanList.add(notMaterialItem);
            }
        }
        if (materialList != null && !materialList.isEmpty()) {
            for (CashSheetItemBean materialItemBean : materialList) {
                BalanceItem materialItem = new BalanceItem("", "", "", false);
                materialItem.setItemName(materialItemBean.getItemName());
                materialItem.setEndBalance(materialItemBean.getCurrentBalance());
                materialItem.setBeginBalance(materialItemBean.getYearBalance());
                materialItem.setBold(materialItemBean.isBold());
                itemBeanList.add(materialItem);
            }
        }

        // A fresh layout manager and setAdapter call run on every load, then notifyDataSetChanged
        // redraws.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecylerView.setLayoutManager(layout);
        adapter.setDatas(itemBeanList);
        mRecylerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so switch events stop reaching a destroyed
        // activity.
        MyBus.getInstance().unregister(this);
    }
}
