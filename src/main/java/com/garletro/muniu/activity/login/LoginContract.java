/*
 * Declares the login screen's MVP contract: the presenter takes the raw name and password through
 * doLogin, and the view gets the server response through onLoginSuccess once the login is
 * accepted.
 */
package com.garletro.muniu.activity.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.UserInfo;
import com.garletro.muniu.data.bean.HttpResponse;

public interface LoginContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onLoginSuccess(HttpResponse<UserInfo> response);
    }

    interface Presenter extends MvpPresenter<View> {

        void doLogin(String loginName, String userPwd);
    }
}
