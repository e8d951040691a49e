/*
 * Validates login input, runs the login request and reports the outcome to the view. doLogin
 * builds a LoginRequestValue, and if checkInput fails it toasts that value's error resource.
 * Otherwise it shows a progress dialog and executes LoginUseCase with a subscriber that hides the
 * dialog and then forwards success, toasts the server message or runs the mapped error action. The
 * null-object base presenter lets getView() calls go through even when no view is attached.
 */
package com.garletro.muniu.activity.login;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.R;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.UserInfo;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

public class LoginPresenter extends MvpNullObjectBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginUseCase loginUseCase;

    public LoginPresenter(LoginUseCase loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The use case is unsubscribed when the view detaches, the same call doLogin makes before
        // each new execute.
        loginUseCase.unSubscribe();
    }

    @Override
    public void doLogin(String loginName, String userPwd) {
        LoginRequestValue requestValues = new LoginRequestValue();
        requestValues.setLoginName(loginName);
        requestValues.setUserPwd(userPwd);
        if (!requestValues.checkInput()) {
            switch (requestValues.getErrorStringRes()) {
                default:
                    getView().showToast(requestValues.getErrorStringRes());
                    break;
            }
        } else {
            getView().showProgressDialog(R.string.logining);
            loginUseCase.unSubscribe();
            loginUseCase.execute(new Subscriber<HttpResponse<UserInfo>>() {
                @Override
                public void onCompleted() {
                    getView().hideProgressDialogIfShowing();
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideProgressDialogIfShowing();
                    // The throwable is mapped to an ErrorMessage with the activity context. If
                    // that message carries no runnable, nothing further is shown.
                    ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                    if (errorMessage.getErrorProcessRunnable() != null) {
                        errorMessage.getErrorProcessRunnable().run();
                    }
                }

                @Override
                public void onNext(HttpResponse<UserInfo> response) {
                    getView().hideProgressDialogIfShowing();
                    // 20000 is the only status treated as success; any other status toasts the
                    // server's message instead.
                    if (response.getStatus()==20000) {
                        getView().onLoginSuccess(response);
                    }else {
                        getView().showToast(response.getMessage());
                    }
                }
            }, requestValues);
        }
    }
}
