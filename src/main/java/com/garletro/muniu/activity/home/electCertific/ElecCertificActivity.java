/*
 * Shows a company's electronic certificate details for one tax period. onCreate reads the company
 * list cached as JSON in shared preferences, selects the entry whose customer id matches the
 * stored one, fills in its first cached period and asks the presenter for the details. Choosing a
 * company in the picker posts its index on the event bus, which returns through onSwitchCompEvent
 * to switchComp; that either reuses the cached periods or requests them, and
 * onGetAvailablePeriodSuccess sorts them, writes them back to the cache and then requests the
 * details. currComp, dateList and the period text are shared across these steps, and the period
 * text on screen is the value sent as the period.
 */
package com.garletro.muniu.activity.home.electCertific;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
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
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ElecCertificActivity extends BaseActivity<ElecCertiInfoContract.View, ElecCertiInfoContract.Presenter> implements ElecCertiInfoContract.View {

    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_curr_comp_elec_certific)
    TextView txtCurrComp;
    @Bind(R.id.txt_tax_period)
    TextView txtPeriod;
    @Bind(R.id.txt_comp_name)
    TextView txtCompName;
    @Bind(R.id.txt_duration)
    TextView txtDuration;
    @Bind(R.id.txt_total_num)
    TextView txtTotalNum;
    @Bind(R.id.txt_curr_num)
    TextView txtCurrNum;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * Replaced in onCreate by the parsed cache, so it may be null after that; Gson returns null
     * for the empty default string. The click handler checks for null.
     */
    private ArrayList<CompanyInfo> compInfoList = new ArrayList<>();
    /**
     * Periods of the current company in display order; the first entry becomes the default period
     * and the whole list feeds the period picker.
     */
    private ArrayList<String> dateList = new ArrayList<>();
    /**
     * Stays null until a company is matched or switched to. Its customer id goes into every
     * request, and the object itself is passed to the summary screen.
     */
    private CompanyInfo currComp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_elec_certific;
    }

    @NonNull
    @Override
    public ElectCertiInfoPresenter createPresenter() {
        return new ElectCertiInfoPresenter(Injection.provideAvailablePeriodUseCase(), Injection.provideElectCertiInfoUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the Integer posted by the company picker reach onSwitchCompEvent;
        // onDestroy unregisters.
        MyBus.getInstance().register(this);
        txtTitle.setText(getString(R.string.str_elec_certific));
        String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
        Type type = new TypeToken<List<CompanyInfo>>(){}.getType();
        compInfoList = new Gson().fromJson(jsonString, type);
        // The size check repeats the isEmpty check. With no cached companies, nothing is loaded
        // and no request is made.
        if(compInfoList != null && !compInfoList.isEmpty() && compInfoList.size() > 0) {
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            // The loop does not break, so if two cached entries share the stored id, the later one
            // ends up as currComp.
            for(CompanyInfo compInfo : compInfoList) {
                if(curCustomerId.equals(compInfo.getCpaCustomerId())) {
                    currComp = compInfo;
                    txtCurrComp.setText(currComp.getName());
                    if(currComp.getAvailableAccountPeriod() != null) {
                        // The cast requires the stored list to be an ArrayList at runtime.
                        dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
                        if (dateList != null && !dateList.isEmpty()) {
                            txtPeriod.setText(currComp.getAvailableAccountPeriod().getDateList().get(0));
                        }
                    }
                }
            }
            // The first load uses the period text on screen, which stays empty if the company has
            // no dates. When no entry matches the stored id, the first company is switched to.
            if (currComp == null) {
                switchComp(0);
            } else {
                getPresenter().getElecCertiInfo(currComp.getCpaCustomerId(), txtPeriod.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.txt_curr_comp_elec_certific, R.id.txt_tax_period, R.id.ll_certific, R.id.lay_back})
    public void onViewClicked(View view) {
        // The four ids handled here are the four the binder wires to this method.
        switch (view.getId()) {
            case R.id.txt_curr_comp_elec_certific:
                if(compInfoList != null && compInfoList.size() > 0) {
                    showCompList(compInfoList);
                } else {
                    showToast(getString(R.string.str_no_bind_comp));
                }
                break;
            case R.id.txt_tax_period:
                // A company with no periods makes this tap do nothing.
                if(dateList != null && dateList.size() > 0) {
                    showTaxPeriodList(dateList);
                }
                break;
            case R.id.ll_certific:
                // The summary screen gets the current company and the period exactly as displayed,
                // which is empty if no period was ever set.
                Intent intent = new Intent(this, CertificSummarySheetActivity.class);
                intent.putExtra("currComp", currComp);
                intent.putExtra("currPeriod", txtPeriod.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    //show company picker view
    private void showCompList(final List<CompanyInfo> compInfoList) {
        // Names are added in list order, so the picker's first index also indexes compInfoList.
        final List<String> compNameList = new ArrayList<String>();
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index is not applied here; it is posted on the bus and arrives as an Integer
                // in onSwitchCompEvent.
                MyBus.getInstance().post(options1);
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED")).setTextColorCenter(Color.parseColor("#333333")).setContentTextSize(20).setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#E51C28")).setOutSideCancelable(true).build();
        // Single-level picker, so only options1 carries a choice.
        pvOptions.setPicker(compNameList);//一级选择器
        pvOptions.show();
    }

    //show tax period picker view
    private void showTaxPeriodList(final List<String> periodList) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The text is updated first because the summary screen and later requests read the
                // period from it.
                txtPeriod.setText(periodList.get(options1));
                // currComp is set whenever dateList has entries, because every assignment of a
                // non-empty dateList follows or accompanies setting currComp, and this picker
                // opens only for a non-empty list.
                getPresenter().getElecCertiInfo(currComp.getCpaCustomerId(), periodList.get(options1));
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED")).setTextColorCenter(Color.parseColor("#333333")).setContentTextSize(20).setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#E51C28")).setOutSideCancelable(true).build();
        pvOptions.setPicker(periodList);//一级选择器
        pvOptions.show();
    }

    @Override
    public void onGetAvailablePeriodSuccess(HttpResponse<AvailableAccountPeriod> tHttpResponse) {
        // A null result leaves the screen and the cache unchanged and sends no request.
        AvailableAccountPeriod availablePeriod = tHttpResponse.getResult();
        if (availablePeriod != null) {

            dateList = (ArrayList<String>) availablePeriod.getDateList();
            // Sorts in place in descending order, ignoring case: ["a", "C", "b"] becomes ["C",
            // "b", "a"], so the greatest value is shown first.
            Collections.sort(dateList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o2.compareToIgnoreCase(o1);
                }
            });
            List<String> seasonList = availablePeriod.getSeasonList();
            // Season and year lists are only reversed in place, not sorted, so their final order
            // depends on the order the server sent.
            Collections.reverse(seasonList);
            List<String> yearList = availablePeriod.getYearList();
            Collections.reverse(yearList);

            // The sort and the reversals already changed these lists in place; the setters store
            // the same lists again.
            availablePeriod.setDateList(dateList);
            availablePeriod.setSeasonList(seasonList);
            availablePeriod.setYearList(yearList);

            // With no dates, the previous period text stays and is what gets requested below.
            if(dateList != null && !dateList.isEmpty()) {
                txtPeriod.setText(availablePeriod.getDateList().get(0));
            }

            // Re-reads the cache and attaches the periods to the entry matching the stored
            // customer id, so a later launch finds them. Any failure is only printed, and the
            // in-memory update below still runs.
            try {
                String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
                Type type = new TypeToken<List<CompanyInfo>>(){}.getType();
                List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
                if(companyList != null && !companyList.isEmpty()) {
                    for(CompanyInfo compInfo : companyList) {
                        if(SpUtils.getInstance().getStringValue("CustomerId", "").equals(compInfo.getCpaCustomerId())) {
                            compInfo.setAvailableAccountPeriod(availablePeriod);
                        }
                    }
                    SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(companyList));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // currComp is the same object held in compInfoList, so switching back to this company
            // later uses these periods instead of fetching them.
            currComp.setAvailableAccountPeriod(availablePeriod);
            getPresenter().getElecCertiInfo(currComp.getCpaCustomerId(), txtPeriod.getText().toString().trim());
        }
    }

    @Override
    public void onGetElecCertiInfo(HttpResponse<ElectCertiInfo> tHttpResponse) {
        ElectCertiInfo electCertiInfo = tHttpResponse.getResult();
        txtCompName.setText(electCertiInfo.getCustomerName());
        // Dashes become slashes and the two ends are joined with "-": "1-2" and "3-4" display as
        // "1/2-3/4".
        String startPeriod = electCertiInfo.getFirstDayOfMonth().replace("-","/");
        String endPeriod = electCertiInfo.getLastDayOfMonth().replace("-","/");
        txtDuration.setText(startPeriod + "-" + endPeriod);
        txtTotalNum.setText(electCertiInfo.getTotalPeriod());
        txtCurrNum.setText(electCertiInfo.getSort());
    }

    /**
     * Otto calls this for any Integer posted on the shared bus, not only the company picker's
     * index.
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        switchComp(selectedOption);
    }

    /**
     * switch company
     */
    private void switchComp(int selectedOption) {

        // The index must be within compInfoList; onCreate passes 0 only when the list is
        // non-empty.
        currComp = compInfoList.get(selectedOption);
        // Saving the id makes the next launch reselect this company.
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
        txtCurrComp.setText(currComp.getName());
        // Cached, non-empty periods are reused directly. Otherwise the periods are fetched, and
        // onGetAvailablePeriodSuccess then requests the details. A non-null period object must
        // have a non-null date list here.
        if (currComp.getAvailableAccountPeriod() != null && !currComp.getAvailableAccountPeriod().getDateList().isEmpty()) {
            dateList = (ArrayList<String>) currComp.getAvailableAccountPeriod().getDateList();
            txtPeriod.setText(dateList.get(0));
            getPresenter().getElecCertiInfo(currComp.getCpaCustomerId(), txtPeriod.getText().toString().trim());
        } else {
            getPresenter().getAvailablePeriod(currComp.getCpaCustomerId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyBus.getInstance().unregister(this);
    }
}
