/*
 * Shows one company's accounting vouchers for a period, one voucher at a time with its entry lines
 * in a list, and lets the user page through vouchers and step between periods. onCreate reads the
 * company and starting period from the intent, prepares the list view and asks the presenter for
 * that period's vouchers. The presenter answers through onGetAccountCertificSuccess, which stores
 * the list and calls refreshData to paint the voucher at index. Paging only moves index and
 * repaints, while changing period resets index to 1 and fetches again.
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
import com.garletro.muniu.adapter.CertificAccountAdapter;
import com.garletro.muniu.data.bean.CertificAccountsBean;
import com.garletro.muniu.data.bean.CertificSubjectBean;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class CertificAccountActivity extends BaseActivity<CertificAccountContract.View,CertificAccountContract.Presenter>
            implements CertificAccountContract.View{


    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_certific_account_period)
    TextView txtPeriod;
    @Bind(R.id.txt_certific_account_compname)
    TextView txtCompName;
    @Bind(R.id.txt_certific_bookkeeper)
    TextView txtBookKeeper;
    @Bind(R.id.txt_certific_index)
    TextView txtIndex;
    @Bind(R.id.recycler_view_certific_account)
    RecyclerView mRecylerView;
    @Bind(R.id.txt_account_total_uppercase)
    TextView txtTotalMoney;
    @Bind(R.id.txt_account_debtor)
    TextView txtDeborMoney;
    @Bind(R.id.txt_account_creditor)
    TextView txtCreditorMoney;
    @Bind(R.id.txt_detail_prepage)
    TextView txtDetailPrepage;
    @Bind(R.id.txt_detail_nextpage)
    TextView txtDetailNextpage;
    @Bind(R.id.ll_certific_account_list)
    LinearLayout llAccountList;
    @Bind(R.id.txt_pre_period)
    TextView txtPrePeriod;
    @Bind(R.id.txt_next_period)
    TextView txtNextPeriod;

    private CertificAccountAdapter adapter;

    private List<CertificAccountsBean> certificAccountList;
    /**
     * Holds the periods the company can view, taken from CompanyInfo. It stays null when the
     * company has none, and then both period arrows are hidden.
     */
    private List<String> dateList;
    private int certificCounts;  //当前凭证总张数
    /**
     * 1-based, so refreshData reads certificAccountList.get(index - 1). It must stay between 1
     * and certificCounts.
     */
    private int index = 1; //默认显示第一条的详情

    /**
     * Customer id sent with every voucher request from this screen.
     */
    private String currCompId;
    /**
     * Position of the shown period in dateList. It is -1 when indexOf finds no match and stays 0
     * when dateList is null.
     */
    private int periodIndex;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certific_account;
    }

    @Override
    @NonNull
    public CertificAccountPresenter createPresenter() {
        // The presenter gets its use case from Injection, so this screen never builds the
        // repository itself.
        return new CertificAccountPresenter(Injection.provideCertificAccountUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_certific_account));

        // The intent must carry a CompanyInfo under "Company"; without it currComp is null and the
        // next line throws.
        CompanyInfo currComp = (CompanyInfo) getIntent().getSerializableExtra("Company");

        txtCompName.setText(currComp.getName());
        currCompId = currComp.getCpaCustomerId();
        // The intent's "currPeriod" string must equal a dateList entry after trimming for
        // periodIndex to come out non-negative.
        txtPeriod.setText(getIntent().getStringExtra("currPeriod"));
        if (currComp.getAvailableAccountPeriod() != null){
            dateList = currComp.getAvailableAccountPeriod().getDateList();
            periodIndex = dateList.indexOf(txtPeriod.getText().toString().trim());
        }

        initListview();

        // The second argument, "0", is the type sent by every request this screen makes.
        getPresenter().getAccountCertific(currCompId, "0", txtPeriod.getText().toString().trim());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initListview() {
        // The adapter is created once here, and refreshData only swaps its data.
        adapter = new CertificAccountAdapter();

        LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecylerView.setLayoutManager(layout);
        mRecylerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecylerView.setAdapter(adapter);
    }

    @OnClick({R.id.lay_back,R.id.txt_detail_prepage, R.id.txt_detail_nextpage,
            R.id.txt_pre_period, R.id.txt_next_period, R.id.txt_certific_account_period})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                // Back starts ElecCertificActivity instead of calling finish.
                Intent intent = new Intent(this, ElecCertificActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_detail_prepage:
                // On the first voucher, refreshData labels this button "back to summary", so
                // pressing it closes the screen instead of paging.
                if (index == 1) {
                    finish();
                } else {
                    index -- ;
                    refreshData();
                }
                break;
            case R.id.txt_detail_nextpage:{
                 // Relies on refreshData hiding this button when index equals certificCounts, so a
                 // normal click never moves past the last voucher.
                 index += 1;
                refreshData();
            }
                break;
            case R.id.txt_pre_period:
                // "Previous period" moves one position up in dateList and "next period" one down.
                // onGetAccountCertificSuccess hides whichever arrow would leave the list. The
                // label itself changes only when the response arrives.
                periodIndex = periodIndex + 1;
                switchPeriod(currCompId,dateList.get(periodIndex));
                break;
            case R.id.txt_next_period:
                periodIndex = periodIndex - 1;
                switchPeriod(currCompId,dateList.get(periodIndex));
                break;
            case R.id.txt_certific_account_period:
                showCertificPeriodList(dateList);
                break;
        }
    }

    /**
     * The picker shows dateList, so the chosen row position options1 becomes periodIndex directly.
     */
    private void showCertificPeriodList(final List<String> periodList) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                txtPeriod.setText(periodList.get(options1));
                periodIndex = options1;
                // 切换期间
                switchPeriod( currCompId,txtPeriod.getText().toString().trim());
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(periodList);
        pvOptions.show();

    }

    /*
     * 切换期间
     * */
    private void switchPeriod(String customerId ,String period){
        // Resets to the first voucher so the next refreshData reads position 0 of the new period's
        // list.
        index = 1;
        getPresenter().getAccountCertific(customerId,"0",period);
    }

    @Override
    public void onGetAccountCertificSuccess(HttpResponse<List<CertificAccountsBean>> response) {

        // With fewer than two periods there is nowhere to step, so both arrows are hidden.
        if (dateList == null || dateList.isEmpty() || dateList.size() == 1){
            txtPrePeriod.setVisibility(View.INVISIBLE);
            txtNextPeriod.setVisibility(View.INVISIBLE);
        }else {
            // Position 0 (or -1, a period not in dateList) shows only "previous", the last position
            // shows only "next", and anything between shows both.
            if (periodIndex <= 0) {
                txtPrePeriod.setVisibility(View.VISIBLE);
                txtNextPeriod.setVisibility(View.INVISIBLE);
            } else if (periodIndex == dateList.size() - 1) {
                txtPrePeriod.setVisibility(View.INVISIBLE);
                txtNextPeriod.setVisibility(View.VISIBLE);
            }else {
                txtPrePeriod.setVisibility(View.VISIBLE);
                txtNextPeriod.setVisibility(View.VISIBLE);
            }
        }

        // The bounds check leaves the label untouched when periodIndex is -1, for example when the
        // starting period is not in dateList.
        if (dateList != null && periodIndex >= 0 && periodIndex < dateList.size()) {
            txtPeriod.setText(dateList.get(periodIndex));
        }

        // With no vouchers the list is hidden and the counter reads 0/0. refreshData is not
        // called, so certificAccountList keeps its earlier contents.
        if (response.getResult() == null || response.getResult().isEmpty()) {
            llAccountList.setVisibility(View.GONE);
            txtIndex.setText("0" + "/" + "0");
        }else {
            llAccountList.setVisibility(View.VISIBLE);

            certificAccountList = response.getResult();
            // certificCounts is the upper bound for index and the denominator of the counter, as
            // in "2/5".
            certificCounts = certificAccountList.size();

            // index is already 1 here, either from its initial value or from switchPeriod, so the
            // first voucher of the new list is shown.
            refreshData();
        }
    }

    /*更新界面数据*/
    private void refreshData() {
        // index is 1-based, so with index 3 this reads element 2.
        CertificAccountsBean currCertificAccount = certificAccountList.get(index - 1);
        txtBookKeeper.setText(getString(R.string.str_certific_bookkeeper) + currCertificAccount.getUserName());
        txtTotalMoney.setText(getString(R.string.str_total_money) + currCertificAccount.getAccountCapital());
        txtIndex.setText(index + "/" + certificCounts);

        txtCreditorMoney.setText(currCertificAccount.getAmountCredit());
        txtDeborMoney.setText(currCertificAccount.getAmountDebit());

        // 更新分录列表
        if (currCertificAccount.getSubjectLists() != null && !currCertificAccount.getSubjectLists().isEmpty()) {
            if(adapter.getDatas() != null){
                adapter.setDatas(null); // 清空
            }

            adapter.setDatas(currCertificAccount.getSubjectLists());
            adapter.notifyDataSetChanged();
        } else {
            // With no entry lines the adapter gets an empty list rather than null, so the previous
            // voucher's lines disappear.
            adapter.setDatas(new ArrayList<CertificSubjectBean>());
            adapter.notifyDataSetChanged();
        }

        // 翻页按钮显示或隐藏
        if (index == certificCounts) { // 当前张数是末张
            txtDetailNextpage.setVisibility(View.GONE);
            if (certificCounts == 1) {
                txtDetailPrepage.setText(getString(R.string.str_back_summary_sheet));
            } else {
                txtDetailPrepage.setText(getString(R.string.str_detail_prepage));
            }
        } else {
            txtDetailPrepage.setVisibility(View.VISIBLE);
            txtDetailNextpage.setVisibility(View.VISIBLE);
            if (index == 1) {
                txtDetailPrepage.setText(getString(R.string.str_back_summary_sheet));
            } else {
                txtDetailPrepage.setText(getString(R.string.str_detail_prepage));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
