/*
 * Pairs a view and a presenter for loading a customer's certific info for a period and the
 * customer's available account periods. Each presenter call is answered by the matching view
 * callback with the raw HttpResponse.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;

/**
 * @describe 获取电子凭证期间服务契约接口
 */

public interface ElecCertiInfoContract {

    /**
     * Besides the two callbacks, the view takes on hint and helper behaviour from the
     * ActivityHintView and ActivityHelperView bases.
     */
    interface View extends ActivityHintView,MvpView,ActivityHelperView{
        void onGetElecCertiInfo(HttpResponse<ElectCertiInfo> electCertiInfo);
        void onGetAvailablePeriodSuccess(HttpResponse<AvailableAccountPeriod>
                                                 availableAccountPeriodHttpResponse);
    }

    /**
     * getElecCertiInfo is answered by onGetElecCertiInfo, and getAvailablePeriod by
     * onGetAvailablePeriodSuccess.
     */
    interface Presenter extends MvpPresenter<View>{
        void getElecCertiInfo(String customerId, String period);
        void getAvailablePeriod(String customerId);
    }
}
