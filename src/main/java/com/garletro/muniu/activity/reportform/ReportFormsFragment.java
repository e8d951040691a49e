/*
 * Shows the report tab, with the current company name and three entries that open the balance,
 * profit and cash sheet screens, each passed the company list. The list is read from a Gson string
 * stored in SpUtils under CompList. When that list is missing or empty, the presenter fetches it
 * and onGetCompsDataSuccess stores it back. The chosen company is saved as CustomerId. Picking a
 * company in the dialog posts its index on MyBus, which onSwitchCompEvent receives to update the
 * label and the saved id. A bind_comp_success string event on the same bus fetches the list again.
 */
package com.garletro.muniu.activity.reportform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseFragment;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReportFormsFragment extends BaseFragment<ReportFormContract.View, ReportFormContract.Presenter> implements ReportFormContract.View{
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_current)
    LinearLayout layCurrentCompa;
    @Bind(R.id.txt_current_company)
    TextView txtCurrentCompany;
    @Bind(R.id.imag_drop)
    ImageView imagDrop;
    @Bind(R.id.layout_balance_sheet)
    LinearLayout layoutBalanceSheet;
    @Bind(R.id.layout_profit_sheet)
    LinearLayout layoutProfitSheet;
    @Bind(R.id.layout_cash_sheet)
    LinearLayout layoutCashSheet;

    /**
     * Holds the list from storage or from the last successful fetch; null or empty means no
     * company is bound. Its ArrayList type lets the list be put into an Intent as a Serializable
     * extra.
     */
    private ArrayList<CompanyInfo> compInfoListData;

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reportform;
    }

    @Override
    public ReportFormPresenter createPresenter() {
        // Injection supplies the HomeUseCase that performs the company-list request.
        return new ReportFormPresenter(Injection.provideHomeUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration lasts until onDestroyView, and until then Integer and String events posted
        // on MyBus reach the two subscriber methods below.
        MyBus.getInstance().register(this);

        // The back layout is hidden, and the title is taken from the tab name string.
        layBack.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.tab_name_reportform));

        loadCompsData();

        Log.e("ReportFormsFragment@@@ ", "....onViewCreated....");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("ReportFormsFragment@@@ ", "....isVisibleToUser...." + getUserVisibleHint());
    }

    private void loadCompsData() {
        // When nothing is stored, Gson returns null for the default, and the check below then asks
        // the server instead.
        String compListStr = SpUtils.getInstance().getStringValue("CompList", "");
        Type type = new TypeToken<List<CompanyInfo>>() {}.getType();
        compInfoListData = new Gson().fromJson(compListStr, type);

        if (compInfoListData == null || compInfoListData.isEmpty()) {
            // The label is not set on this path; it is filled in later by onGetCompsDataSuccess.
            getPresenter().getCompsData(SpUtils.getInstance().getStringValue("USERID",""));
        } else {
            String currCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            // With no saved selection, the first company is shown. Otherwise the label is set to
            // the company whose CpaCustomerId equals the saved id, and stays unchanged if none
            // matches. For example, with stored companies A (id 7) and B (id 9) and a saved id of
            // 9, the label shows B.
            if (currCustomerId.isEmpty()){
                txtCurrentCompany.setText(compInfoListData.get(0).getName());
            }else {
                for (CompanyInfo companyInfo : compInfoListData) {
                    if (currCustomerId.equals(companyInfo.getCpaCustomerId())) {
                        txtCurrentCompany.setText(companyInfo.getName());
                    }
                }
            }
        }
    }

    private void updateCompsData() {
        getPresenter().getCompsData(SpUtils.getInstance().getStringValue("USERID",""));
    }

    @Override
    public void onGetCompsDataSuccess(HttpResponse<List<CompanyInfo>> response) {
        compInfoListData = (ArrayList<CompanyInfo>) response.getResult();
        // The list is cached before it is checked, so the next loadCompsData call can use it
        // without a request.
        SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(compInfoListData));

        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            //当前选择客户id
            String currCustomerId = SpUtils.getInstance().getStringValue("CustomerId","");
            // Unlike loadCompsData, the matching loop below runs whether or not an id is saved, so
            // a match found there overrides the first-company default.
            if (currCustomerId.isEmpty()) {
                txtCurrentCompany.setText(compInfoListData.get(0).getName());
            }
            for (CompanyInfo companyInfo : compInfoListData) {
                if (currCustomerId.equals(companyInfo.getCpaCustomerId())) {
                    txtCurrentCompany.setText(companyInfo.getName());
                }
            }
        }
    }

    @OnClick({R.id.lay_current, R.id.layout_balance_sheet, R.id.layout_profit_sheet, R.id.layout_cash_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_current:
                // The picker opens only when companies exist; otherwise a toast says that no
                // company is bound.
                if (compInfoListData != null && compInfoListData.size()>0){
                    showCompList(compInfoListData);
                }else {
                    showToast(getString(R.string.str_no_bind_comp));
                }
                break;

            //资产负债表
            case R.id.layout_balance_sheet:
                // Each sheet screen gets the same list under the comps extra, even when that list
                // is null.
                startActivity(new Intent(getActivity(), BalanceSheetActivity.class).putExtra("comps", compInfoListData));
                break;

            //利润表
            case R.id.layout_profit_sheet:
                startActivity(new Intent(getActivity(), ProfitSheetActivity.class).putExtra("comps", compInfoListData));
                break;

            //现金流量表
            case R.id.layout_cash_sheet:
                startActivity(new Intent(getActivity(), CashSheetActivity.class).putExtra("comps", compInfoListData));
                break;
        }
    }

    private void showCompList(List<CompanyInfo> compInfoList) {
        final List<String> compNameList = new ArrayList<>();
        for (CompanyInfo companyInfo : compInfoList) {
            compNameList.add(companyInfo.getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen index is posted on the bus rather than applied here; it is autoboxed
                // to Integer so that onSwitchCompEvent receives it and calls refreshComp.
                MyBus.getInstance().post(options1);
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)
                .build();

        // The names are in list order, so the picked index also indexes compInfoListData.
        pvOptions.setPicker(compNameList);
        pvOptions.show();
    }

    private void refreshComp(int selectedOption) {
        // selectedOption must be a valid index into the current list, which holds when it comes
        // from the picker built from that same list.
        CompanyInfo companyInfo = compInfoListData.get(selectedOption);
        txtCurrentCompany.setText(companyInfo.getName());
        String selectedCustomerId = companyInfo.getCpaCustomerId();
        // Saving the id makes loadCompsData and onGetCompsDataSuccess show this company on later
        // loads.
        SpUtils.getInstance().saveStringToSp("CustomerId", selectedCustomerId);
    }

    @Subscribe
    public void onMyEvent(String str){
        // Any other string event is ignored.
        if (str.equals("bind_comp_success")){
            Log.e("##绑定成功##","ReportFormFragment刷新");
            // A newly bound company makes the cached list out of date, so it is fetched again and
            // onGetCompsDataSuccess replaces the stored copy.
            updateCompsData();
        }
    }

    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption){
        // Otto delivers every Integer posted on MyBus here, not only the ones from this fragment's
        // picker.
        Log.e("##切换公司##","ReportFormFragment刷新");
        refreshComp(selectedOption);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound views and unregistering together mean no bus event can reach the
        // handlers after their view fields are gone.
        ButterKnife.unbind(this);
        MyBus.getInstance().unregister(this);
    }
}
