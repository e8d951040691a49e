/*
 * Declares the MVP pair for the profit sheet screen. The presenter fetches sheet rows using a
 * customer id plus period, type and season strings, or fetches the current available account
 * period from a customer id alone. The view receives each raw HttpResponse through a matching
 * callback.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;

import java.util.List;

public interface ProfitSheetContract {
    interface Presenter extends MvpPresenter<View> {
        void getProfitSheetData(String customerId, String timePeroid, String reqType, String timeSeason);

        void getCurrAvailablePeriod(String customerId);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onGetProfitSheetData(HttpResponse<List<ProfitSheetItemBean>> responseData);

        void onGetCurrAvailablePeriod(HttpResponse<AvailableAccountPeriod> httpResponse);
    }
}
