/*
 * Declares the company-list MVP pair for the report form screen. The presenter fetches companies
 * for a user id, and the view receives the raw response list. The nested interfaces have no
 * modifier, so only this package can name them.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.activity.home.HomeContract;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;

import java.util.List;

public abstract class ReportFormContract implements HomeContract {
    interface Presenter extends MvpPresenter<View> {
         void getCompsData(String userId);//获取公司列表
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCompsDataSuccess(HttpResponse<List<CompanyInfo>> response);
    }
}
