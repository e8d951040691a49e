/*
 * Carries out a screen's user actions: logging out, loading the company list, loading tax-related
 * persons, loading account messages and periods, and binding a company from QR code content. Each
 * action builds a request value, has its own use case unsubscribe any earlier request, and opens a
 * progress dialog in every action except the account-message load. It then executes the use case
 * with an RxJava Subscriber that reports to the view. Failures become an ErrorMessage whose
 * optional handler is run, and every action except logout branches on a response status of 20000.
 * detachView unsubscribes all five use cases.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.R;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.home.HomeUseCase;
import com.garletro.muniu.activity.home.TaxRelatedPersonsUseCase;
import com.garletro.muniu.data.bean.AccountMsgAndPeriod;
import com.garletro.muniu.data.bean.BindCompInfo;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.util.SpUtils;

import java.util.List;

import rx.Subscriber;

public class MyTabPresenter extends MvpNullObjectBasePresenter<MyTabContract.View> implements MyTabContract.Presenter {

	/**
	 * There is one use case per kind of request, so restarting one request never cancels another;
	 * all five are released together in detachView.
	 */
	private HomeUseCase homeUseCase;
	private TaxRelatedPersonsUseCase taxRelatedPersonsUseCase;
	private LoginOutUseCase useCase;
	private AccountMsgAndPeriodUseCase msgAndPeriodUseCase;
	private QrcodeBindCompUseCase bindCompUseCase;

	public MyTabPresenter(HomeUseCase homeUseCase, TaxRelatedPersonsUseCase taxRelatedPersonsUseCase,
						  LoginOutUseCase useCase, AccountMsgAndPeriodUseCase msgAndPeriodUseCase,
						  QrcodeBindCompUseCase bindCompUseCase) {
		this.homeUseCase = homeUseCase;
		this.taxRelatedPersonsUseCase = taxRelatedPersonsUseCase;
		this.useCase = useCase;
		this.msgAndPeriodUseCase = msgAndPeriodUseCase;
		this.bindCompUseCase = bindCompUseCase;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		// This runs after the base detach so that requests still in flight are dropped once the
		// view is gone; a new use case field needs its own unSubscribe call here.
		homeUseCase.unSubscribe();
		taxRelatedPersonsUseCase.unSubscribe();
		useCase.unSubscribe();
		msgAndPeriodUseCase.unSubscribe();
		bindCompUseCase.unSubscribe();
	}

	@Override
	public void logout(String userId) {
		MyRequestValue requestValue = new MyRequestValue();
		requestValue.setUserId(userId);
		// The previous logout subscription is dropped first, so after a repeated tap only the
		// newest request reports to the view.
		useCase.unSubscribe();
		getView().showProgressDialog("退出登录中。。。");
		useCase.execute(new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The throwable is mapped to an ErrorMessage using the activity context; its
                // process runnable may be null, so it runs only when the mapping supplied one.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse response) {
                // Any response that reaches onNext counts as a successful logout; unlike the other
                // actions, its status is not inspected.
                getView().hideProgressDialogIfShowing();
                getView().logoutSuccess();
				getView().showToast(getView().getActivityContext().getString(R.string.str_login_out_success));
            }
        },requestValue);
	}

	/** 获取企业公司列表*/
	@Override
	public void getCompanyListData(String userId) {
		HomeRequestValue requestValue = new HomeRequestValue();
		requestValue.setUserId(userId);
		homeUseCase.unSubscribe();
		getView().showProgressDialog("");
		homeUseCase.execute(new Subscriber<HttpResponse<List<CompanyInfo>>>() {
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
            public void onNext(HttpResponse<List<CompanyInfo>> response) {
                getView().hideProgressDialogIfShowing();
				// Only a status of 20000 passes the whole HttpResponse to
				// onGetCompListDataSuccess; any other status shows the server's message as a
				// toast, with the dialog already hidden above.
				if (response.getStatus() == 20000){
					getView().onGetCompListDataSuccess(response);
				}else {
					getView().showToast(response.getMessage());
				}
            }
        },requestValue);
	}

	/** 获取涉税相关人员列表*/
	@Override
	public void getTaxRelatedPerson(String customerId) {
		HomeRequestValue requestValue = new HomeRequestValue();
		// The customer id is carried in the userId slot of HomeRequestValue, which is the only id
		// this request value is given here.
		requestValue.setUserId(customerId);
		taxRelatedPersonsUseCase.unSubscribe();
		getView().showProgressDialog("");
		taxRelatedPersonsUseCase.execute(new Subscriber<HttpResponse<List<TaxRelatedPerson>>>() {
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
            public void onNext(HttpResponse<List<TaxRelatedPerson>> response) {
				// This onNext leaves the progress dialog open; the dialog is hidden in onCompleted
				// or onError instead.
				if (response.getStatus() == 20000){
					getView().onGetTaxRelatedPersonSuccess(response);
				}else {
					getView().showToast(response.getMessage());
				}
            }
        },requestValue);
	}

	@Override
	public void getAccountMsgAndPeriod(String customerId) {
		HomeRequestValue requestValue = new HomeRequestValue();
		requestValue.setUserId(customerId);
		// Unlike the other loads, this request opens no progress dialog first, yet its callbacks
		// still call hideProgressDialogIfShowing.
		msgAndPeriodUseCase.unSubscribe();
		msgAndPeriodUseCase.execute(new Subscriber<HttpResponse<List<AccountMsgAndPeriod>>>() {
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
			public void onNext(HttpResponse<List<AccountMsgAndPeriod>> response) {
				getView().hideProgressDialogIfShowing();
				if (response.getStatus() == 20000){
					getView().onGetAccountMsgAndPeriodSuccess(response);
				}else {
					getView().showToast(response.getMessage());
				}
			}
		},requestValue);
	}

	@Override
	public void qrcodeBindComp(String content) {
		bindCompUseCase.unSubscribe();
		getView().showProgressDialog("");
		MyRequestValue rv = new MyRequestValue();
		rv.setContent(content);
		// The user id is read from SpUtils under the key USERID rather than taken from a
		// parameter, with the given default when nothing is stored.
		rv.setUserId(SpUtils.getInstance().getStringValue("USERID",""));
		bindCompUseCase.execute(new Subscriber<HttpResponse<List<BindCompInfo>>>() {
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
			public void onNext(HttpResponse<List<BindCompInfo>> response) {
				getView().hideProgressDialogIfShowing();
				// The server message is toasted for every response; a status of 20000 then hands
				// the bound company list to onBindComp.
				getView().showToast(response.getMessage());
				if (response.getStatus() == 20000){
					getView().onBindComp(response);
				}else {
					getView().showToast(response.getMessage());
				}
			}
		},rv);
	}
}
