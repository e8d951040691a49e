/*
 * Shows the "my" tab: the current company, its tax-related persons and its account create date and
 * contract period, plus entries that open detail screens, a QR bind flow, a company picker and
 * logout. Data comes first from the JSON list cached under "CompList" and the id stored under
 * "CustomerId". Gaps are filled by a presenter chain: a company list reply triggers a tax-person
 * fetch, whose reply triggers an account fetch, and each of these replies is written back into
 * that cache. A picker choice is posted on MyBus and received by this fragment's own subscriber,
 * which switches the current company.
 */
package com.garletro.muniu.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.roberyao.mvpbase.presentation.BaseActivity;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseFragment;
import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.login.LoginActivity;
import com.garletro.muniu.adapter.MyTabTaxPersonAdapter;
import com.garletro.muniu.data.bean.AccountMsgAndPeriod;
import com.garletro.muniu.data.bean.BindCompInfo;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.util.DialogUtils;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class MyFragment extends BaseFragment<MyTabContract.View, MyTabContract.Presenter>
        implements MyTabContract.View {
    /**
     * Request code for the CALL_PHONE prompt; onRequestPermissionsResult dials only when the
     * returned code equals this value.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE_CODE = 158;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.lay_invoice_info)
    LinearLayout layInvoiceInfo;
    @Bind(R.id.lay_company_info)
    LinearLayout layCompanyInfo;
    @Bind(R.id.lay_function_feedback)
    LinearLayout layFunctionFeedback;
    @Bind(R.id.lay_bind_company)
    LinearLayout layBindCompany;
    @Bind(R.id.txt_mycurrent_company)
    TextView txtMycurrentCompany;
    @Bind(R.id.imag_drop_my_tab)
    ImageView imagDropMyTab;
    @Bind(R.id.lay_current)
    LinearLayout layCurrent;
    @Bind(R.id.txt_login_out)
    TextView txtLoginOut;
    @Bind(R.id.recyview_tax_person_mytab)
    RecyclerView recyTaxPerson;
    @Bind(R.id.txt_account_createtime)
    TextView accountCreatetime;
    @Bind(R.id.txt_contract_period)
    TextView contractPeriod;
    /**
     * In-memory company list used by the picker and by switchComp. It is set from the cache on
     * load or from a server reply; the later tax-person and account replies update only the cached
     * JSON, not these objects.
     */
    private List<CompanyInfo> compInfoListData;
    /**
     * Gate for the invoice and company info entries. It becomes true once a non-empty company list
     * is loaded or a bind succeeds, and false after the server returns an empty or null list.
     */
    private boolean isHasCompData;
    private MyTabTaxPersonAdapter adapter;
    /**
     * Number from the last tapped phone icon, kept so that onRequestPermissionsResult can dial it
     * after the user grants the permission.
     */
    private String phoneNum;
    /**
     * Id of the current company, passed to detail screens and presenter fetches; it is null until
     * some company has been chosen.
     */
    private String currCustomerId;

    @Override
    public Context getActivityContext() {
        // The hosting activity, or null while the fragment is detached; logoutSuccess builds its
        // login Intent from it.
        return getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so picker switch events arrive only
        // while the view exists.
        MyBus.getInstance().register(this);
        layBack.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.tab_name_my));
        // The adapter must exist before loadCompListData runs, because that method may push cached
        // tax persons straight into it.
        initListView();
        loadCompListData();
        Log.e("MyFragment@@@ ", "....onViewCreated....");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("MyFragment@@@ ", "....isVisibleToUser...." + getUserVisibleHint());
    }

    private void initListView() {
        adapter = new MyTabTaxPersonAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<TaxRelatedPerson>() {
            @Override
            public void onItemClickListener(TaxRelatedPerson data, int position, int id, View view) {
                // Only the phone icon inside a row reacts; taps on other child views fall to the
                // empty default.
                switch (view.getId()) {
                    case R.id.imag_tele:
                        phoneNum = data.getPhone();
                        callPhone(phoneNum);
                        break;
                    default:
                        break;
                }
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyTaxPerson.setLayoutManager(layout);
        recyTaxPerson.setAdapter(adapter);
    }

    private void callPhone(String phoneNum) {
        // There are three outcomes. If the permission is held, the number is dialled at once. If
        // the system says a rationale should be shown, the user gets a toast and this app's
        // settings page instead of a prompt. Otherwise the fragment asks, and dialling waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The context is cast to MainActivity, so this branch needs the fragment to be hosted
            // by that activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale((MainActivity) getContext(),
                    Manifest.permission.CALL_PHONE)) {

                Toast.makeText(getContext(), "请授予拨打电话的权限", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI carrying this app's package name makes the settings screen open
                // on this app's details page.
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //进行权限请求
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        PERMISSIONS_REQUEST_CALL_PHONE_CODE);
            }
        } else {
            //权限已申请成功
            PhoneUtils.call(phoneNum);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A denial does nothing, and so does an empty result array, which Android returns when the
        // request is cancelled; no message is shown in either case.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneUtils.call(phoneNum);
        }
    }

    @Override
    public MyTabContract.Presenter createPresenter() {
        return new MyTabPresenter(Injection.provideHomeUseCase(),
                Injection.provideTaxRelatedPersonsUseCase(),
                Injection.provideMyUseCase(),
                Injection.provideAccountMsgAndPeriodUseCase(),
                Injection.provideBindCompUseCase());
    }

    /**
     * Uses the cached "CompList" JSON and picks the entry whose id equals the stored "CustomerId",
     * or else the first entry.
     * For an empty string Gson returns null, so an empty cache falls through to a server fetch.
     * Account info is fetched only when the cached entry lacks it.
     */
    private void loadCompListData() {
        String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
        Type type = new TypeToken<List<CompanyInfo>>() {
        }.getType();
        compInfoListData = new Gson().fromJson(jsonString, type);
        CompanyInfo curComp = null;
        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            isHasCompData = true;
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            for (CompanyInfo compInfo : compInfoListData) {
                // The loop does not stop at a match, so with duplicate ids the last matching entry
                // wins.
                if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                    curComp = compInfo;
                    txtMycurrentCompany.setText(curComp.getName());
                    currCustomerId = curComp.getCpaCustomerId();
                }
            }
            // No entry matches: the first company becomes current and is stored, as on a first
            // load.
            if (curComp == null) {
                curComp = compInfoListData.get(0);
                txtMycurrentCompany.setText(curComp.getName());
                currCustomerId = curComp.getCpaCustomerId();
                SpUtils.getInstance().saveStringToSp("CustomerId", currCustomerId);
            }
            // Cached tax persons are shown without a fetch. When they are absent, nothing here
            // requests them, and the list keeps whatever it held.
            if (curComp.getTaxRelatedPersonList() != null) {
                List<TaxRelatedPerson> taxRelatedPersonList = curComp.getTaxRelatedPersonList();
                refreshTaxPersonList(taxRelatedPersonList);
            }
            List<AccountMsgAndPeriod> accountMsgAndPeriods = curComp.getAccountMsgAndPeriods();
            if (accountMsgAndPeriods != null && !accountMsgAndPeriods.isEmpty()) {
                accountCreatetime.setText(accountMsgAndPeriods.get(0).getCreateDate());
                // The period joins the start and end dates with 至; for example, start S and end E
                // give "S至E".
                contractPeriod.setText(accountMsgAndPeriods.get(0).getStartDate() + "至" + accountMsgAndPeriods.get(0).getEndDate());
            } else {
                getPresenter().getAccountMsgAndPeriod(currCustomerId);
            }
        } else {
            //没有客户就去服务器取
            getPresenter().getCompanyListData(SpUtils.getInstance().getStringValue("USERID", ""));
        }
    }

    private void updateCompListData() {
        // Always goes to the server and ignores the cache; onBindComp uses it so that a newly
        // bound company appears.
        getPresenter().getCompanyListData(SpUtils.getInstance().getStringValue("USERID", ""));
    }

    @Override
    public void onGetCompListDataSuccess(HttpResponse<List<CompanyInfo>> response) {
        // Replaces the in-memory list and overwrites the cache with the reply, even when the reply
        // is null or empty.
        compInfoListData = response.getResult();
        //客户列表存入SP中
        SpUtils.getInstance().saveStringToSp("CompList", new Gson().toJson(compInfoListData));
        if (compInfoListData != null && !compInfoListData.isEmpty()) {
            isHasCompData = true;
            CompanyInfo currComp;
            String curCustomerId = SpUtils.getInstance().getStringValue("CustomerId", "");
            // With no current company the first one becomes current and is stored.
            if (curCustomerId.isEmpty()) {
                currComp = compInfoListData.get(0);
                txtMycurrentCompany.setText(currComp.getName());
                currCustomerId = currComp.getCpaCustomerId();
                SpUtils.getInstance().saveStringToSp("CustomerId", currCustomerId);
            } else
                for (CompanyInfo compInfo : compInfoListData) {
                    if (curCustomerId.equals(compInfo.getCpaCustomerId())) {
                        currComp = compInfo;
                        txtMycurrentCompany.setText(currComp.getName());
                        currCustomerId = currComp.getCpaCustomerId();
                    }
                }
            // The cache was written above before this call, because onGetTaxRelatedPersonSuccess
            // finds the entry to update by re-reading it.
            getPresenter().getTaxRelatedPerson(currCustomerId);
        } else {
            // An empty reply leaves the labels and the tax-person list as they were.
            isHasCompData = false;
        }
    }

    @Override
    public void onGetTaxRelatedPersonSuccess(HttpResponse<List<TaxRelatedPerson>> response) {
        List<TaxRelatedPerson> taxRelatedPersonList = response.getResult();
        try {
            // Re-reads the whole cache, updates the current company's entry and rewrites the
            // cache. A parse error is only logged, and the list below is still shown.
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            if (companyList != null && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    // The match uses the stored "CustomerId", not the currCustomerId field; the
                    // two agree once a company has been chosen.
                    if (SpUtils.getInstance().getStringValue("CustomerId", "")
                            .equals(compInfo.getCpaCustomerId())) {
                        compInfo.setTaxRelatedPersonList(taxRelatedPersonList);
                    }
                }
                SpUtils.getInstance().saveStringToSp("CompList",
                        new Gson().toJson(companyList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshTaxPersonList(taxRelatedPersonList);
        // Continues the chain, so every tax-person reply is followed by an account fetch for the
        // current company.
        getPresenter().getAccountMsgAndPeriod(currCustomerId);
    }

    /**
     * Stores the account records on the cached entry that matches the stored "CustomerId". The
     * first record fills the create date and the "start至end" period text; with no record both
     * are cleared.
     */
    @Override
    public void onGetAccountMsgAndPeriodSuccess(HttpResponse<List<AccountMsgAndPeriod>> response) {
        List<AccountMsgAndPeriod> accountMsgAndPeriods = response.getResult();
        try {
            String jsonString = SpUtils.getInstance().getStringValue("CompList", "");
            Type type = new TypeToken<List<CompanyInfo>>() {
            }.getType();
            List<CompanyInfo> companyList = new Gson().fromJson(jsonString, type);
            // The labels change only when the stored id has an entry in the cache; a missing or
            // unreadable cache leaves them untouched.
            if (null != companyList && !companyList.isEmpty()) {
                for (CompanyInfo compInfo : companyList) {
                    if (SpUtils.getInstance().getStringValue("CustomerId", "")
                            .equals(compInfo.getCpaCustomerId())) {
                        compInfo.setAccountMsgAndPeriods(accountMsgAndPeriods);
                        boolean none = accountMsgAndPeriods == null || accountMsgAndPeriods.isEmpty();
                        accountCreatetime.setText(none ? "" : accountMsgAndPeriods.get(0).getCreateDate());
                        contractPeriod.setText(none ? "" : accountMsgAndPeriods.get(0).getStartDate()
                                + "至" + accountMsgAndPeriods.get(0).getEndDate());
                    }
                }
                SpUtils.getInstance().saveStringToSp("CompList",
                        new Gson().toJson(companyList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindComp(HttpResponse<List<BindCompInfo>> response) {
        // Set before the refreshed list arrives, so the detail entries open right away while
        // updateCompListData is still pending.
        isHasCompData = true;
        //更新数据
        updateCompListData();
        // Otto dispatches by event type, so this String reaches other subscribers but not this
        // fragment's Integer handler.
        MyBus.getInstance().post("bind_comp_success");
    }

    @Override
    public void logoutSuccess() {
        // The login screen is started first; then the host's activity stack is cleared and the
        // host finishes.
        startActivity(new Intent(getActivityContext(), LoginActivity.class));
        ((BaseActivity) getActivity()).removeAllActivity();
        getActivity().finish();
    }

    @OnClick({R.id.lay_current, R.id.lay_invoice_info, R.id.lay_company_info,
            R.id.lay_function_feedback, R.id.lay_bind_company,
            R.id.txt_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_current:
                // The picker needs a non-empty in-memory list. The entries below check
                // isHasCompData instead, which a bind sets before that list arrives.
                if (compInfoListData != null && compInfoListData.size() > 0) {
                    showCompList(compInfoListData);
                } else
                    showToast(getString(R.string.str_no_bind_comp));
                break;
            case R.id.lay_invoice_info:
                if (isHasCompData) {
                    Intent invoiceInfoIntent = new Intent(getActivity(), InvoiceInfoActivity.class);
                    invoiceInfoIntent.putExtra("customerId", currCustomerId);
                    getActivity().startActivity(invoiceInfoIntent);
                } else
                    showToast(getString(R.string.str_no_bind_comp));
                break;
            case R.id.lay_company_info:
                if (isHasCompData) {
                    Intent compInfoIntent = new Intent(getActivity(), CompanyInfoActivity.class);
                    compInfoIntent.putExtra("customerId", currCustomerId);
                    getActivity().startActivity(compInfoIntent);
                } else
                    showToast(getString(R.string.str_no_bind_comp));
                break;
            case R.id.lay_function_feedback:
                // Feedback opens without any gate, so customerId may be null when no company is
                // current.
                getActivity().startActivity(new Intent(getActivity(), FunctionFeedbackActivity.class)
                        .putExtra("customerId", currCustomerId));
                break;
            case R.id.lay_bind_company:
                Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                // This request code must match the literal checked in onActivityResult.
                startActivityForResult(openCameraIntent, 11002);
                break;
            case R.id.txt_login_out:
                // Logout runs only from the dialog's confirm button; logoutSuccess is the View
                // callback that finishes the flow.
                DialogUtils.showDeleteDialog(getString(R.string.str_tip_title), getString(R.string.str_tip_content),
                        getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPresenter().logout(SpUtils.getInstance().getStringValue("USERID", ""));
                            }
                        });
                break;
            default:
        }
    }

    private void refreshTaxPersonList(List<TaxRelatedPerson> taxRelatedPersonList) {
        // The old list is cleared before the new one is set, and then every row is redrawn.
        if (adapter.getDatas() != null && !adapter.getDatas().isEmpty()) {
            adapter.setDatas(null);
        }
        adapter.setDatas(taxRelatedPersonList);
        adapter.notifyDataSetChanged();
    }

    private void showCompList(final List<CompanyInfo> compInfoList) {
        //选项选择器
        List<String> compNameList = new ArrayList<>();
        // Names are added in list order, so the picker's option index maps straight back into
        // compInfoList in switchComp.
        for (CompanyInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the first-column index is used. It is posted as an Integer on
                        // MyBus, and onSwitchCompEvent on this fragment receives it.
                        MyBus.getInstance().post(options1);
                    }
                })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#E51C28"))
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        pvOptions.setPicker(compNameList);//添加数据源
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is handled; other request codes, and cancelled scans, are
        // ignored, and the extras are read only after this check.
        if (requestCode == 11002) {
            if (resultCode == Activity.RESULT_OK) {
                String scanResult = data.getExtras().getString("qr_scan_result");
                getPresenter().qrcodeBindComp(scanResult);
            }
        }
    }

    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        Log.e("##切换公司##", "MyFragment刷新");
        switchComp(selectedOption);
    }

    /**
     * Saves the new "CustomerId", then uses the cached tax persons if present, with the cached
     * account info or else a fetch of it. Otherwise it fetches them, and that fetch continues on
     * to account info.
     */
    private void switchComp(int selectedOption) {
        // selectedOption indexes compInfoListData, so it stays valid only while that list is the
        // one the picker was built from.
        CompanyInfo currComp = compInfoListData.get(selectedOption);
        txtMycurrentCompany.setText(currComp.getName());
        SpUtils.getInstance().saveStringToSp("CustomerId", currComp.getCpaCustomerId());
        currCustomerId = currComp.getCpaCustomerId();
        if (currComp.getTaxRelatedPersonList() != null && !currComp.getTaxRelatedPersonList().isEmpty()) {
            List<TaxRelatedPerson> taxRelatedPersonList = currComp.getTaxRelatedPersonList();
            refreshTaxPersonList(taxRelatedPersonList);
            List<AccountMsgAndPeriod> accountMsgAndPeriods = currComp.getAccountMsgAndPeriods();
            if (accountMsgAndPeriods != null && !accountMsgAndPeriods.isEmpty()) {
                accountCreatetime.setText(accountMsgAndPeriods.get(0).getCreateDate());
                contractPeriod.setText(accountMsgAndPeriods.get(0).getStartDate()
                        + "至" + accountMsgAndPeriods.get(0).getEndDate());
            } else {
                getPresenter().getAccountMsgAndPeriod(currCustomerId);
            }
        } else {
            // An empty cached list counts as missing here, whereas loadCompListData shows an empty
            // non-null list without fetching.
            getPresenter().getTaxRelatedPerson(currCustomerId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onViewCreated: the view fields and the bus registration are released together.
        ButterKnife.unbind(this);
        MyBus.getInstance().unregister(this);
    }


}
