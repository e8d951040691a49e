/*
 * Links the company-info screen to its presenter. The presenter loads a company by id and uploads
 * a logo file Uri for a company id; the view receives the loaded data and the new logo URL.
 */
package com.garletro.muniu.activity.my;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.HttpResponse;

public interface CompanyInfoContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCompanyInfoSuccess(HttpResponse<CompanyData> response);

        void uploadLogoSuccess(String url);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCompanyInfo(String companyId);

        /**
         * The activity passes the accounting book's customer info id here.
         */
        void uploadLogo(Uri portraitUri, String companyId);
    }
}
