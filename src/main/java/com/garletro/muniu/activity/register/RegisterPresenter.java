/*
 * Drives the register, reset-password and verification-code actions of one view. Each action packs
 * the user's input into a request value and validates it locally; on failure it toasts the string
 * resource the validator chose. Valid input shows a progress dialog, cancels any earlier run of
 * the same use case and runs it again with a Subscriber whose callbacks hide the dialog and report
 * back through the view. A response with status 20000 counts as success, and any other status
 * toasts the server's message. Thrown errors become an ErrorMessage whose optional runnable is
 * run.
 */
package com.garletro.muniu.activity.register;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.R;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

public class RegisterPresenter extends MvpNullObjectBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Each use case arrives through the constructor, and the presenter reuses it for every call,
     * unsubscribing it before each new run and again when the view detaches.
     */
    private RegisterUseCase registerUseCase;
    private VerifyCodeUseCase verifyCodeUseCase;
    private ForgetPwdUseCase forgetPwdUseCase;

    public RegisterPresenter(RegisterUseCase registerUseCase, VerifyCodeUseCase verifyCodeUseCase, ForgetPwdUseCase forgetPwdUseCase) {
        this.registerUseCase = registerUseCase;
        this.verifyCodeUseCase = verifyCodeUseCase;
        this.forgetPwdUseCase = forgetPwdUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling all three here keeps requests that are still in flight from reaching their
        // callbacks after the view is gone.
        registerUseCase.unSubscribe();
        verifyCodeUseCase.unSubscribe();
        forgetPwdUseCase.unSubscribe();
    }

    @Override
    public void doRegister(String registerName, String verifyCode, String password) {
        RegisterRequestValue regRequestValue = new RegisterRequestValue();
        regRequestValue.setRegisterName(registerName);
        // The register name doubles as the mobile number, so both request fields carry the same
        // string, and checkInput validates that string as a phone number.
        regRequestValue.setMobilePhone(registerName);
        regRequestValue.setMsgVerifyCode(verifyCode);
        regRequestValue.setUserPwd(password);
        // Invalid input sends nothing; the switch has only a default branch, so every error
        // resource id ends up as a toast.
        if (!regRequestValue.checkInput()) {
            switch (regRequestValue.getErrorStringRes()) {
                default:
                    getView().showToast(regRequestValue.getErrorStringRes());
            }
        } else {
            getView().showProgressDialog("");
            // Unsubscribing the previous run first means that after a repeated tap only the newest
            // request's callbacks stay active.
            registerUseCase.unSubscribe();
            registerUseCase.execute(new Subscriber<HttpResponse>() {

                @Override
                public void onCompleted() {
                    // onNext already hides the dialog, and this repeat covers a stream that
                    // completes without emitting anything.
                    getView().hideProgressDialogIfShowing();
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideProgressDialogIfShowing();
                    // The throwable is mapped using the activity context, and only the runnable it
                    // carries, if any, is acted on, so an error without one produces no feedback
                    // beyond the dialog closing.
                    ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                    if (errorMessage.getErrorProcessRunnable() != null) {
                        errorMessage.getErrorProcessRunnable().run();
                    }
                }

                @Override
                public void onNext(HttpResponse resultBean) {
                    getView().hideProgressDialogIfShowing();
                    // A null response is ignored once the dialog is hidden. Status 20000 shows the
                    // localized success text and calls onRegisterSuccess; any other status, for
                    // example 40001, only toasts the message the server sent.
                    if (null != resultBean) {
                        if (resultBean.getStatus() == 20000) {
                            getView().showToast(getView().getActivityContext().getString(R.string.register_success));
                            getView().onRegisterSuccess();
                        } else {
                            getView().showToast(resultBean.getMessage());
                        }
                    }
                }
            }, regRequestValue);
        }
    }

    @Override
    public void doForgetPwd(String username, String verifyCode, String newPassPwd) {
        // Reuses RegisterRequestValue, so the same phone, six-character code and password rules
        // apply; mobilePhone is left unset in this flow.
        RegisterRequestValue regRequestValue = new RegisterRequestValue();
        regRequestValue.setRegisterName(username);
        regRequestValue.setMsgVerifyCode(verifyCode);
        regRequestValue.setUserPwd(newPassPwd);
        if (!regRequestValue.checkInput()) {
            switch (regRequestValue.getErrorStringRes()) {
                default:
                    getView().showToast(regRequestValue.getErrorStringRes());
            }
        } else {
            getView().showProgressDialog("");
            forgetPwdUseCase.unSubscribe();
            forgetPwdUseCase.execute(new Subscriber<HttpResponse>() {

                @Override
                public void onCompleted() {
                    getView().hideProgressDialogIfShowing();
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideProgressDialogIfShowing();
                    ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                    if (errorMessage.getErrorProcessRunnable() != null) {
                        errorMessage.getErrorProcessRunnable().run();
                    }
                }

                @Override
                public void onNext(HttpResponse response) {
                    getView().hideProgressDialogIfShowing();
                    if (null != response) {
                        // On success the server's own message is toasted, not a local string, and
                        // then the view hears that the password was reset.
                        if(response.getStatus() == 20000){
                            getView().showToast(response.getMessage());
                            getView().onResetPwdSuccess();
                        }else {
                            getView().showToast(response.getMessage());
                        }
                    }
                }
            }, regRequestValue);
        }
    }

    @Override
    public void getVerifyCode(String userMobile) {
        VerifyCodeRequestValue codeRequestValue = new VerifyCodeRequestValue();
        codeRequestValue.setUserMobile(userMobile);
        if (!codeRequestValue.checkInput()) {
            switch (codeRequestValue.getErrorStringRes()) {
                default:
                    getView().showToast(codeRequestValue.getErrorStringRes());
            }
        } else {
            // Unlike the other two actions, this dialog shows a localized "obtaining" text instead
            // of an empty one.
            getView().showProgressDialog(R.string.verification_code_obtaining);
            verifyCodeUseCase.unSubscribe();
            verifyCodeUseCase.execute(new Subscriber<HttpResponse>() {
                // Nothing to do here; onNext and onError already hide the dialog.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideProgressDialogIfShowing();
                    ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                    if (errorMessage.getErrorProcessRunnable() != null) {
                        errorMessage.getErrorProcessRunnable().run();
                    }
                }

                @Override
                public void onNext(HttpResponse response) {
                    getView().hideProgressDialogIfShowing();
                    if (null != response) {
                        // Either condition counts as sent, and the message is compared only when
                        // the status is not 20000; for example status 0 with message "OK" still
                        // calls onGetVerifyCodeSuccess.
                        if (response.getStatus() == 20000 || response.getMessage().equals("OK")) {
                            getView().showToast(getView().getActivityContext().getString(R.string.code_has_send));
                            getView().onGetVerifyCodeSuccess();
                        } else {
                            getView().showToast(response.getMessage());
                        }
                    }
                }
            }, codeRequestValue);
        }
    }
}
