/*
 * Links the feedback screen to its presenter. The presenter submits feedback text for a customer
 * and fetches manpower service info, and the view receives each successful response whole.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.HttpResponse;

public interface FeedbackContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onFeedbackSuccess(HttpResponse response);

        void onManpowerServiceSucdcess(HttpResponse response);
    }

    interface Presenter extends MvpPresenter<View> {
        void submmitFeedback(String customerID, String inputContent);

        void getManpowerService();
    }
}
