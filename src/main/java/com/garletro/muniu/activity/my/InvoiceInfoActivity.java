/*
 * Shows a customer's company invoice details and lets the user edit and save the deposit bank and
 * the bank account. onCreate requests the company data for the "customerId" intent extra. When the
 * data arrives, onGetCompanyInfoSuccess keeps the CustomerInfo and fills the fields. Saving checks
 * the two editable fields, then sends the stored customer values together with the edited ones
 * through the presenter. onGetInvoiceAndEdit closes the screen once the presenter passes on the
 * reply.
 */
package com.garletro.muniu.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.roberyao.mvpbase.presentation.BaseActivity;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.CustomerInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.SpUtils;

/**
 * 开票申请
 */

public class InvoiceInfoActivity extends BaseActivity<GetInvoiceAndEditContract.View, GetInvoiceAndEditContract.Presenter> implements GetInvoiceAndEditContract.View{

    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.btn_save_invoce_info)
    Button btnSaveInvoceInfo;
    @Bind(R.id.txt_taxpayer_id)
    TextView txtTaxpayerId;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.edit_deposit_bank)
    EditText editDepositBank;
    @Bind(R.id.edit_bank_account)
    EditText editBankAccount;
    @Bind(R.id.txt_comp_name_invoice)
    TextView txtCompNameInvoice;
    @Bind(R.id.view_bottom)
    View viewBottom;

    /**
     * Null until company info loads; the save action takes the id, tax number and address from it.
     */
    private CustomerInfo customerInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.invoice_info;
    }

    @NonNull
    @Override
    public GetInvoiceAndEditContract.Presenter createPresenter() {
        return new GetInvoiceAndEditPresenter(Injection.provideCompanyInfoUseCase(),Injection.provideGetInvoiceAndEditUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_invoice_info));
        getPresenter().getCompanyInfo(getIntent().getStringExtra("customerId"));
    }

    @OnClick({R.id.lay_back, R.id.btn_save_invoce_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_save_invoce_info:
                // The checks trim, so a field of only spaces shows its prompt toast and returns
                // before any request is made.
                if (editDepositBank.getText().toString().trim().isEmpty()){
                    showToast("请输入开户行");
                    return;
                }
                if (editBankAccount.getText().toString().trim().isEmpty()){
                    showToast("请输入银行账户");
                    return;
                }
                // If company info has not loaded yet, a click that passes both checks does nothing
                // and shows no message.
                if (customerInfo!=null){
                    // The user id comes from the "USERID" preference and defaults to an empty
                    // string when nothing is stored.
                    String userId = SpUtils.getInstance().getStringValue(
                            "USERID", "");
                    // Tax number and address come from the loaded CustomerInfo, not from the
                    // screen. The bank fields are sent untrimmed, so " ABC " is submitted with its
                    // spaces even though the check above trimmed it.
                    getPresenter().getInvoiceAndEdit(userId,customerInfo.getId(),customerInfo.getTaxRegistNum(),
                            customerInfo.getAddressBackup(),editDepositBank.getText().toString(),editBankAccount.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onGetCompanyInfoSuccess(HttpResponse<CompanyData> httpResponse) {
        CompanyData companyData = httpResponse.getResult();
        customerInfo = companyData.getCustomerInfo();
        txtCompNameInvoice.setText(customerInfo.getName());
        txtTaxpayerId.setText(customerInfo.getTaxRegistNum());
        txtAddress.setText(customerInfo.getAddressBackup());
        editDepositBank.setText(customerInfo.getDepositBank());
        editBankAccount.setText(customerInfo.getBankAccount());
        // Moves each cursor to the end of the text just filled in; after 12 loaded digits, for
        // example, the caret sits at position 12.
        editDepositBank.setSelection(editDepositBank.getText().length());
        editBankAccount.setSelection(editBankAccount.getText().length());
    }

    @Override
    public void onGetInvoiceAndEdit(HttpResponse httpResponse) {
        finish();
    }
}
