/*
 * Shows the certific summary sheet for one company and accounting period taken from the launching
 * intent. The user can step between periods with the previous and next arrows or with a picker.
 * Every period change runs the same chain: the info request gives the start and end dates, then
 * the book id is fetched, then the count for that range, then the summary list. Each success
 * callback starts the next presenter call. dateList and periodIndex are the shared state: the
 * arrows and the picker move the index, and the info callback uses it to set the period text and
 * choose which arrows are visible.
 */
package com.garletro.muniu.activity.home.electCertific;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.roberyao.mvpbase.presentation.BaseActivity;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.adapter.CertificSummaryAdapter;
import com.garletro.muniu.data.bean.CertificCountBean;
import com.garletro.muniu.data.bean.CertificSummaryBean;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 凭证汇总表
 */

public class CertificSummarySheetActivity extends BaseActivity<CertificSummaryContract.View,
        CertificSummaryContract.Presenter>
        implements CertificSummaryContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_certific_summary_period)
    TextView txtPeriod;
    @Bind(R.id.txt_certific_summary_compname)
    TextView txtCompName;
    @Bind(R.id.txt_summary_duration)
    TextView txtDuration;
    @Bind(R.id.txt_certific_count)
    TextView txtCount;
    @Bind(R.id.recycler_view_certific_summary)
    RecyclerView mRecylerView;
    @Bind(R.id.ll_certific_summary_list)
    LinearLayout layList;
    @Bind(R.id.txt_pre_period)
    TextView txtPrePeriod;
    @Bind(R.id.txt_next_period)
    TextView txtNextPeriod;

    /**
     * Periods from the company's available account periods. It stays null when the company has
     * none, and then the arrows are hidden and the picker does not open.
     */
    private List<String> dateList;
    /**
     * Position of the shown period in dateList, or -1 when the intent's period is not in it.
     * "Previous" raises it and "next" lowers it.
     */
    private int periodIndex;//期间索引号
    private CertificSummaryAdapter adapter;
    private CompanyInfo currComp;
    private String currCompId;
    private String bookId;
    /**
     * First and last day of the current period from the info response, passed to the count request
     * as its range.
     */
    private String certificStartPeriod;
    private String certificEndPeriod;
    /**
     * Starts empty so the adapter has a list before any response arrives. It is replaced, not
     * filled, when the summary comes in.
     */
    List<CertificSummaryBean> certificSummaryBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certific_summary;
    }

    @NonNull
    @Override
    public CertificSummaryPresenter createPresenter() {
        return new CertificSummaryPresenter(Injection.provideElectCertiInfoUseCase(), Injection
                .provideBookIdUseCase(), Injection.provideCertificCountUseCase(), Injection
                .provideCertificSummaryUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must be bound by then.
        txtTitle.setText(getString(R.string.str_certific_summary_detail));
        // The intent must carry a CompanyInfo under "currComp"; its name and customer id are used
        // throughout.
        currComp = (CompanyInfo) getIntent().getSerializableExtra("currComp");
        txtCompName.setText(currComp.getName());
        currCompId = currComp.getCpaCustomerId();
        txtPeriod.setText(getIntent().getStringExtra("currPeriod"));
        if (currComp.getAvailableAccountPeriod() != null) {
            dateList = currComp.getAvailableAccountPeriod().getDateList();
            // Example: dateList ["A","B","C"] with intent period "B" gives index 1. A period that
            // is not in the list gives -1.
            periodIndex = dateList.indexOf(txtPeriod.getText().toString().trim());
        }
        initListview();
        // Starts the load chain. The dialog opens here and closes after the summary step.
        getPresenter().getElecCertiInfo(currCompId, txtPeriod.getText().toString().trim());
    }

    private void initListview() {
        adapter = new CertificSummaryAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecylerView.setLayoutManager(layout);
        mRecylerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setDatas(certificSummaryBeanList);
        mRecylerView.setAdapter(adapter);
    }

    @OnClick({R.id.txt_pre_period, R.id.txt_next_period,
            R.id.txt_certific_summary_period, R.id.lay_back, R.id.txt_certific_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_pre_period:
                // Previous moves to a higher index. Example: from index 1 of 3 it goes to 2, the
                // last index, so the info callback then hides "previous". The period text changes
                // only after the info request succeeds.
                periodIndex++;
                switchPeriod(currCompId, dateList.get(periodIndex));
                break;
            case R.id.txt_next_period:
                // Next moves toward index 0. Once there, the info callback hides "next".
                periodIndex--;
                switchPeriod(currCompId, dateList.get(periodIndex));
                break;
            case R.id.txt_certific_summary_period:
                // Opens the picker only when there are periods to choose from.
                if (dateList != null && dateList.size() > 0) {
                    showCertificPeriodList(dateList);
                }
                break;
            case R.id.txt_certific_detail:
                Intent intent = new Intent(CertificSummarySheetActivity.this, CertificAccountActivity.class);
                // The detail screen receives the company under "Company", not "currComp", plus the
                // period now shown.
                intent.putExtra("Company", currComp);
                intent.putExtra("currPeriod", txtPeriod.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.lay_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showCertificPeriodList(final List<String> periodList) {
        OptionsPickerView pvOptions = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes periodList, which is dateList, so periodIndex stays in step
                // with the list. Unlike the arrows, the picker sets the text at once.
                txtPeriod.setText(periodList.get(options1));
                periodIndex = options1;
                switchPeriod(currCompId, txtPeriod.getText().toString().trim());
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20).setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28")).setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(periodList);//添加数据源
        pvOptions.show();
    }

    //切换期间
    private void switchPeriod(String customerId, String period) {
        // Only the first step is restarted. The book id, count and summary follow through the
        // callbacks for the new period.
        getPresenter().getElecCertiInfo(customerId, period);
    }

    @Override
    public void onGetElecCertiInfoSuccess(HttpResponse<ElectCertiInfo> electCertiInfoHttpResponse) {
        // With no list or a single period there is nowhere to move, so both arrows are hidden.
        if (dateList == null || dateList.isEmpty() || dateList.size() == 1) {
            txtPrePeriod.setVisibility(View.INVISIBLE);
            txtNextPeriod.setVisibility(View.INVISIBLE);
        } else {
            // Index 0 is the end reached by pressing "next", so only "previous" stays visible, as
            // it does for -1 (a period not in dateList). The last index is the opposite end.
            if (periodIndex <= 0) {
                txtPrePeriod.setVisibility(View.VISIBLE);
                txtNextPeriod.setVisibility(View.INVISIBLE);
            } else if (periodIndex == dateList.size() - 1) {
                txtPrePeriod.setVisibility(View.INVISIBLE);
                txtNextPeriod.setVisibility(View.VISIBLE);
            } else {
                txtPrePeriod.setVisibility(View.VISIBLE);
                txtNextPeriod.setVisibility(View.VISIBLE);
            }
        }
        // Skipped for -1, so the text from the intent or the picker stays.
        if (dateList != null && periodIndex >= 0 && periodIndex < dateList.size()) {
            txtPeriod.setText(dateList.get(periodIndex));
        }
        ElectCertiInfo electCertiInfo = electCertiInfoHttpResponse.getResult();
        certificStartPeriod = electCertiInfo.getFirstDayOfMonth();
        certificEndPeriod = electCertiInfo.getLastDayOfMonth();
        // The info response defines the period's date range, which the count step reuses.
        txtDuration.setText(certificStartPeriod+" 至 "+certificEndPeriod);
        // Each period switch fetches the book id again before counting.
        getPresenter().getBookId(currCompId);
    }

    @Override
    public void onGetBookIdSuccess(HttpResponse<InvoiceBean> invoiceBeanHttpResponse) {
        bookId = invoiceBeanHttpResponse.getResult().getBookId();
        // The count covers the date range from the info step; the type passed here is always "0".
        getPresenter().getCertificCount(certificStartPeriod, certificEndPeriod, bookId, "0");
    }

    @Override
    public void onGetCertificCountSuccess(HttpResponse<CertificCountBean> countBean) {
        // The total is filled into the str_certific_count format string.
        txtCount.setText(String.format(getString(R.string.str_certific_count), countBean
                .getResult().getTotal()));
        // Uses the trimmed period text, which the info step has just set from dateList when the
        // index is valid.
        getPresenter().getCertificSummary(currCompId, txtPeriod.getText().toString().trim());
    }

    @Override
    public void onGetCertificSummarySuccess(HttpResponse<List<CertificSummaryBean>> listHttpResponse) {
        // A null or empty result hides the list container but leaves the adapter's previous rows
        // in place.
        if (listHttpResponse.getResult() == null || listHttpResponse.getResult().isEmpty()) {
            layList.setVisibility(View.GONE);
        } else {
            layList.setVisibility(View.VISIBLE);
            // The response list replaces both the field and the adapter data, then the whole list
            // is redrawn.
            certificSummaryBeanList = listHttpResponse.getResult();
            adapter.setDatas(certificSummaryBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
