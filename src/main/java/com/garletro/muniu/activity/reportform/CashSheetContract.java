/*
 * Pairs view callbacks with presenter requests for the cash sheet screen. The activity calls
 * getCurrAvailablePeriod and, in onGetCurrAvailablePeriod, calls getCashSheetData, whose data it
 * renders in onGetCashSheetData. Both requests take the company's CPA customer id.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CashSheetData;
import com.garletro.muniu.data.bean.HttpResponse;

public interface CashSheetContract {

    interface View extends ActivityHintView, MvpView,ActivityHelperView {

        /**
         * Receives the company's month and season period lists; the result may be null.
         */
        void onGetCurrAvailablePeriod(HttpResponse<AvailableAccountPeriod> response);
        /**
         * Receives non-material and material row lists; the activity reads the result without a
         * null check.
         */
        void onGetCashSheetData(HttpResponse<CashSheetData> response);

    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * The activity calls this with the current company id after creation and after each
         * company switch.
         */
        void getCurrAvailablePeriod(String cpaCustomerId);

        /**
         * 获取现金流量表数据
         * @param CpaCustomerId
         * @param DateName 时间
         * @param AccountType 季度：2，月度：1
         * @param Season 需要查询的季度
         */
        void getCashSheetData(String CpaCustomerId, String DateName, String AccountType, String Season);

    }
}
