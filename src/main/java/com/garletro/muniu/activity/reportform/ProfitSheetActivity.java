/*
 * Shows the selected company's profit sheet by month or by quarter and lets the user switch
 * company and period. onCreate finds the current company in the intent's "comps" list by the
 * stored CustomerId and asks the presenter for its available periods. onGetCurrAvailablePeriod
 * refreshes the month and quarter lists, caches them into the stored company list and then
 * requests the profit data, and onGetProfitSheetData fills the expandable list. The radio group,
 * the period picker and the company picker all read and write the same fields (reqType,
 * seasonParamas, dateList, seasonList, currComp) before making further presenter calls. A company
 * choice travels as an Integer on the event bus, which the activity joins in onCreate and leaves
 * in onDestroy.
 */
package com.garletro.muniu.activity.reportform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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
import com.garletro.muniu.adapter.ProfitSheetAdapter;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;
import com.garletro.muniu.data.bean.SubProfitSheetItemBean;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 利润表
 */

public class ProfitSheetActivity extends BaseActivity<ProfitSheetContract.View, ProfitSheetContract.Presenter>
        implements ProfitSheetContract.View {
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
    @Bind(R.id.list_item)
    ExpandableListView exListview;
    @Bind(R.id.rg_balance_sheet_period)
    RadioGroup rgPeriod;
    @Bind(R.id.lay_remark_materials)
    LinearLayout layRemarkMaterials;

    /**
     * These hold the month and quarter labels for the current company, taken first from the intent
     * data and then from each available-period response; showPeriodList sorts whichever list it
     * shows in place.
     */
    private ArrayList<String> dateList;
    private ArrayList<String> seasonList;

    /**
     * Starts as the intent's list and may be replaced by the cached list after a period response;
     * switchComp indexes it with the position chosen in the picker.
     */
    private ArrayList<CompanyInfo> compInfoListData;
    /**
     * Stays null when no company matches the stored CustomerId, and every request then sends "" as
     * the customer id.
     */
    private CompanyInfo currComp;

    //一级Key存储一级标签项，一级实体项的Name会对应二级子项列表
    private Map<String, List<SubProfitSheetItemBean>> map = new TreeMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profit_sheet;
    }

    @NonNull
    @Override
    public ProfitSheetPresenter createPresenter() {
        return new ProfitSheetPresenter(Injection.provideProfitSheetUseCase(), Injection.provideAvailablePeriodUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 请求类型：1为月度，2为季度
     */
    private String reqType = "1";

    /**
     * 如果reqType=1，seasonParamas为空，如果reqType = 2，传入的seasonParamas有值
     */
    private String seasonParamas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onSwitchCompEvent receive the company index that showCompList
        // posts; onDestroy unregisters.
        MyBus.getInstance().register(this);
        txtTitle.setText(getString(R.string.str_profit_sheet));
        rgTypelist.setVisibility(View.GONE);
        rgPeriod.setVisibility(View.VISIBLE);
        layRemarkMaterials.setVisibility(View.GONE);
        // New params replace the label's existing ones to centre it, which only takes effect if
        // the label's parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        txtReportformPeriod.setLayoutParams(lp);

        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance));
        txtRightBalance.setText(getString(R.string.str_curryear_balance));

        compInfoListData = (ArrayList<CompanyInfo>) getIntent().getSerializableExtra("comps");
        // With a null or empty list no company is chosen, currComp stays null and no period
        // request is sent at the end of onCreate.
        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            // The loop does not stop at the first match, so if several entries share the stored id
            // the last one becomes currComp.
            for (CompanyInfo compInfo : compInfoListData) {
                if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                    currComp = compInfo;
                    txtComp.setText(currComp.getName());
                    if (currComp.getAvailableAccountPeriod() != null) {
                        dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
                        seasonList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getSeasonList();
                        //默认显示月度
                        if (dateList != null && !dateList.isEmpty()) {
                            txtReportformPeriod.setText(dateList.get(0));
                        }

                        if (seasonList != null && !seasonList.isEmpty()) {
                            // seasonParamas gets the first quarter even though the screen starts
                            // in month mode; month requests send "" as the season anyway.
                            seasonParamas = seasonList.get(0);
                        }
                    }
                }
            }
        }

        rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each branch sets reqType before its request, and the other handlers read it
                // later to choose which list the period picker shows and which parameters they
                // send.
                switch (checkedId) {
                    case R.id.rb_left_month:
                        reqType = "1";
                        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance));
                        // If dateList is null or empty, the label keeps its earlier text, possibly
                        // a quarter, and that text is still sent as the month.
                        if (dateList != null && !dateList.isEmpty()) {
                            txtReportformPeriod.setText(dateList.get(0));
                        }
                        getPresenter().getProfitSheetData((currComp == null ? "" : currComp.getCpaCustomerId()),
                                txtReportformPeriod.getText().toString().trim(), reqType, "");
                        break;
                    case R.id.rb_right_quarter:
                        reqType = "2";
                        txtLeftBalance.setText(getString(R.string.str_currperiod_ending_balance_season));
                        if (seasonList != null && !seasonList.isEmpty()) {
                            seasonParamas = seasonList.get(0);
                            txtReportformPeriod.setText(seasonList.get(0));
                        }
                        // When quarter mode starts from this handler, the label text is sent as
                        // the period and seasonParamas as the season, whereas the picker sends ""
                        // as the period.
                        getPresenter().getProfitSheetData((currComp == null ? "" : currComp.getCpaCustomerId()),
                                txtReportformPeriod.getText().toString().trim(), reqType, (seasonParamas == null ? "" : seasonParamas));
                        break;
                }
            }
        });

        // onCreate requests no profit data itself; that data only follows the period response, so
        // without a matching company nothing loads until a tab or a company is chosen.
        if (currComp != null) {
            getPresenter().getCurrAvailablePeriod(currComp.getCpaCustomerId());
        }
    }

    @OnClick({R.id.lay_back, R.id.txt_reportform_period, R.id.txt_comp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_reportform_period:
                if (reqType.equals("1")) {
                    showPeriodList(dateList);
                } else if (reqType.equals("2")) {
                    showPeriodList(seasonList);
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
     * 展示公司弹框列表
     *
     * @param compInfoList
     */
    private void showCompList(List<CompanyInfo> compInfoList) {
        List<String> compNameList = new ArrayList<>();
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The index is posted as an Integer on the bus instead of calling
                        // switchComp here; it arrives through onSwitchCompEvent while the activity
                        // is registered.
                        MyBus.getInstance().post(options1);
                    }
                }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(compNameList);//一级选择器
        pvOptions.show();
    }

    /**
     * 切换公司事件监听
     *
     * @param selectedOption
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        // Otto delivers events by their type, so any Integer posted on this bus while the activity
        // is registered is treated as a company index.
        switchComp(selectedOption);
    }

    /**
     * 切换公司
     *
     * @param selectedOption
     */
    private void switchComp(int selectedOption) {
        currComp = compInfoListData.get(selectedOption);
        txtComp.setText(currComp.getName());
        // The id is saved before the period request because onGetCurrAvailablePeriod reads
        // CustomerId from the store to decide which cached company gets the new periods, and
        // onCreate reads it to preselect the company.
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
        //获取当前可用期间
        getPresenter().getCurrAvailablePeriod(currComp.getCpaCustomerId());
    }

    /**
     * 展示期间数据弹框列表
     *
     * @param periodList
     */
    private void showPeriodList(final List<String> periodList) {
        if (periodList == null || periodList.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // periodList is the same list that is sorted further down, so options1
                        // indexes the descending order the user saw.
                        txtReportformPeriod.setText(periodList.get(options1));
                        if (reqType.equals("1")) {
                            getPresenter().getProfitSheetData((currComp == null ? "" : currComp.getCpaCustomerId()),
                                    txtReportformPeriod.getText().toString().trim(), reqType, "");
                        } else if (reqType.equals("2")) {
                            // In quarter mode the picked label becomes seasonParamas and "" is
                            // sent as the period.
                            seasonParamas = periodList.get(options1);
                            getPresenter().getProfitSheetData((currComp == null ? "" : currComp.getCpaCustomerId()),
                                    "", reqType, (seasonParamas == null ? "" : seasonParamas));
                        }
                    }
                }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();
        // The sort runs in place on the list passed in, which is dateList or seasonList itself, so
        // that field stays in descending order and later get(0) calls return its greatest label;
        // the comparison is by string, so "2" sorts ahead of "10".
        Collections.sort(periodList, Collections.reverseOrder());
        pvOptions.setPicker(periodList);//一级选择器
        pvOptions.show();
    }

    @Override
    public void onGetCurrAvailablePeriod(HttpResponse<AvailableAccountPeriod> response) {
        // A null result leaves both lists and the label unchanged, but the cache update below
        // still stores null as the current company's periods.
        AvailableAccountPeriod availableAccountPeriod = response.getResult();
        if (availableAccountPeriod != null) {
            dateList = (ArrayList<String>) availableAccountPeriod.getDateList();
            seasonList = (ArrayList<String>) availableAccountPeriod.getSeasonList();

            if (reqType.equals("1")) {
                //月度显示最新的月份
                if (dateList != null && !dateList.isEmpty()) {
                    txtReportformPeriod.setText(dateList.get(0));
                }
            } else {
                if (seasonList != null && !seasonList.isEmpty()) {
                    txtReportformPeriod.setText(seasonList.get(0));
                }
            }
        }

        //保存到本地存储里面
        try {
            // If the stored value is empty, Gson's fromJson returns null and the cache update is
            // skipped.
            String compListCache = SpUtils.getInstance().getStringValue("CompList", "");
            // The anonymous TypeToken subclass carries the generic List<CompanyInfo> type, which
            // Gson needs to build CompanyInfo elements rather than maps.
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> compList = new Gson().fromJson(compListCache, type);
            if (compList != null && !compList.isEmpty()) {
                for (CompanyInfo compInfo : compList) {
                    // The company to update is found by the CustomerId in the store, which
                    // switchComp writes before it requests periods.
                    if (SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                        compInfo.setAvailableAccountPeriod(availableAccountPeriod);
                    }
                }
                // The updated list is written back, and the field then takes the deserialized
                // list; the ArrayList cast holds because Gson builds an ArrayList for a List type.
                SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(compList));

                //不仅保存，也更新传过来的实体值，设置新的周期
                compInfoListData = (ArrayList<CompanyInfo>) compList;
            }
        } catch (Exception e) {
            // Any failure while reading or writing the cache is printed and ignored, and the
            // profit request below still runs.
            e.printStackTrace();
        }

        // The label text goes as the period, and in quarterly mode as the season too.
        getPresenter().getProfitSheetData((currComp == null ? "" : currComp.getCpaCustomerId()),
                txtReportformPeriod.getText().toString().trim(), reqType,
                reqType.equals("2") ? txtReportformPeriod.getText().toString().trim() : "");
    }

    @Override
    public void onGetProfitSheetData(HttpResponse<List<ProfitSheetItemBean>> response) {
        // The result must be non-null, because size() is called on it without a check.
        List<ProfitSheetItemBean> profitSheetItemBeanList = response.getResult();

        // The map is a field that is not cleared here, so names from earlier loads remain. A
        // repeated name keeps the later item's sub-items, and the TreeMap keeps its keys in sorted
        // order.
        for (int i = 0; i < profitSheetItemBeanList.size(); i++) {
            map.put(profitSheetItemBeanList.get(i).getName(), profitSheetItemBeanList.get(i).getSubProfitItems());
        }

        ProfitSheetAdapter adapter = new ProfitSheetAdapter(profitSheetItemBeanList, map, this);
        exListview.setAdapter(adapter);

        exListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false leaves the click to ExpandableListView, which expands or
                // collapses the group as usual.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyBus.getInstance().unregister(this);
    }
}
