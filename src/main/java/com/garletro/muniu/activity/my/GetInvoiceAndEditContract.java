/*
 * Declares the view and presenter sides of the invoice information screen. The presenter loads
 * company data for a customer and saves invoice details. It reports back through the two view
 * callbacks, one for the loaded company data and one for the save result.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.HttpResponse;

/**
 * 开票申请
 */

public interface GetInvoiceAndEditContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView{
        void onGetCompanyInfoSuccess(HttpResponse<CompanyData> httpResponse);

        void onGetInvoiceAndEdit(HttpResponse httpResponse);
    }

    interface Presenter extends MvpPresenter<View> {

        void getCompanyInfo(String customerId);

        void getInvoiceAndEdit(String userId, String id, String taxRegistNum,
                               String addressBackup, String depositBank,
                               String bankAccount);
    }

}
