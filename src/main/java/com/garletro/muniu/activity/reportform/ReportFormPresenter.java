/*
 * Fetches the company list for a user through HomeUseCase. A response with status 20000 goes to
 * the view, and any other status shows the server message as a toast. Errors hide the progress
 * dialog and run the optional runnable from ThrowableToErrorMessage. A new request cancels the
 * previous one, and detaching the view cancels whatever is in flight.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.home.HomeUseCase;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;

import java.util.List;

import rx.Subscriber;

public class ReportFormPresenter extends MvpNullObjectBasePresenter<ReportFormContract.View> implements ReportFormContract.Presenter{

    private HomeUseCase homeUseCase;

    public ReportFormPresenter(HomeUseCase homeUseCase) {
        this.homeUseCase = homeUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base class detaches first, and then the pending company request is cancelled.
        super.detachView(retainInstance);

        homeUseCase.unSubscribe();
    }

    @Override
    public void getCompsData(String userId) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(userId);

        // No progress dialog is shown here, yet every callback below still hides one if it is
        // showing.
        homeUseCase.unSubscribe();
        homeUseCase.execute(new Subscriber<HttpResponse<List<CompanyInfo>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<List<CompanyInfo>> homeMsgResponse) {
                getView().hideProgressDialogIfShowing();
                if (homeMsgResponse.getStatus() == 20000){
                    getView().onGetCompsDataSuccess(homeMsgResponse);
                }else {
                    getView().showToast(homeMsgResponse.getMessage());
                }
            }
        },requestValue);
    }
}
