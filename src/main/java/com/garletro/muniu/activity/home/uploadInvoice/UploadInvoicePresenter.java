/*
 * Drives the invoice screen's five server calls: each public method starts one use case with a new
 * Subscriber, then routes the result to the view as a success callback, a toast with the server
 * message, or the error runnable built from the Throwable. The use cases are injected through the
 * constructor and kept for the presenter's life; each is unsubscribed before it is re-run, and all
 * of them are unsubscribed when the view detaches. Because the base is Mosby's null-object
 * presenter, getView() stays callable after detach, so late callbacks do not hit a null view.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.R;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.HistoryInvoiceData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;
import com.garletro.muniu.data.bean.InvoicePeriodBean;
import com.garletro.muniu.data.bean.UploadInvoiceHttpResponse;

import rx.Subscriber;

public class UploadInvoicePresenter extends MvpNullObjectBasePresenter<UploadInvoiceContract.View>
    implements UploadInvoiceContract.Presenter {

  private BookIdUseCase bookIdUseCase;
  private GetUploadInvoicePeriodUseCase getUploadInvoicePeriodUseCase;
  private GetAllViewInvoicePeriodUseCase getAllViewInvoicePeriodUseCase;
  private UploadInvoiceUseCase uploadInvoiceUseCase;
  private HistoryInvoiceUseCase historyInvoiceUseCase;

  public UploadInvoicePresenter(BookIdUseCase bookIdUseCase, UploadInvoiceUseCase uploadInvoiceUseCase
          ,HistoryInvoiceUseCase historyInvoiceUseCase,GetUploadInvoicePeriodUseCase getUploadInvoicePeriodUseCase
          ,GetAllViewInvoicePeriodUseCase getAllViewInvoicePeriodUseCase) {
    this.bookIdUseCase = bookIdUseCase;
    this.getUploadInvoicePeriodUseCase = getUploadInvoicePeriodUseCase;
    this.getAllViewInvoicePeriodUseCase = getAllViewInvoicePeriodUseCase;
    this.uploadInvoiceUseCase = uploadInvoiceUseCase;
    this.historyInvoiceUseCase = historyInvoiceUseCase;
  }

  /**
   * Unsubscribing all five use cases here keeps requests still in flight from delivering results
   * to a screen that has gone.
   */
  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    bookIdUseCase.unSubscribe();
    getUploadInvoicePeriodUseCase.unSubscribe();
    getAllViewInvoicePeriodUseCase.unSubscribe();
    uploadInvoiceUseCase.unSubscribe();
    historyInvoiceUseCase.unSubscribe();
  }

  @Override public void getBookId(String customerId) {
    UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
    requestValue.setCustomerId(customerId);

    // Any earlier book id request is unsubscribed first, so a second call replaces the first
    // rather than producing two callbacks.
    bookIdUseCase.unSubscribe();
    getView().showProgressDialog("");
    bookIdUseCase.execute(new Subscriber<HttpResponse<InvoiceBean>>() {
      @Override
      public void onCompleted() {

      }

      // Failures are turned into an ErrorMessage bound to the activity context; only its runnable,
      // when present, is acted on, so a failure without one shows nothing beyond hiding the
      // dialog.
      @Override
      public void onError(Throwable e) {
        getView().hideProgressDialogIfShowing();
        ErrorMessage errorMessage =
                ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
        if (errorMessage.getErrorProcessRunnable() != null) {
          errorMessage.getErrorProcessRunnable().run();
        }
      }

      // The response is forwarded as is, with no status check, leaving its handling to the view.
      @Override
      public void onNext(HttpResponse<InvoiceBean> response) {
        getView().onGetBookId(response);
      }
    },requestValue);
  }

  @Override
  public void getUploadInvoicePeriod(String customerId) {
    UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
    requestValue.setCustomerId(customerId);

    getUploadInvoicePeriodUseCase.unSubscribe();
    getView().showProgressDialog("");
    getUploadInvoicePeriodUseCase.execute(new Subscriber<HttpResponse<InvoicePeriodBean>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgressDialogIfShowing();
        ErrorMessage errorMessage =
                ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
        if (errorMessage.getErrorProcessRunnable() != null) {
          errorMessage.getErrorProcessRunnable().run();
        }
      }

      @Override
      public void onNext(HttpResponse<InvoicePeriodBean> response) {
        // The dialog is hidden in onNext because onCompleted does nothing for this request.
        getView().hideProgressDialogIfShowing();
        // Only status 20000 counts as success; any other status, for example 40000, shows
        // response.getMessage() as a toast and skips the view callback.
        if (response.getStatus() ==20000){
          getView().onGetUploadInvoicePeriodSuccess(response);
        }else {
          getView().showToast(response.getMessage());
        }

      }
    },requestValue);
  }

  @Override
  public void getAllViewInvoicePeriod(String customerId) {
    UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
    requestValue.setCustomerId(customerId);

    getAllViewInvoicePeriodUseCase.unSubscribe();
    getView().showProgressDialog("");
    getAllViewInvoicePeriodUseCase.execute(new Subscriber<HttpResponse<InvoicePeriodBean>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgressDialogIfShowing();
        ErrorMessage errorMessage =
                ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
        if (errorMessage.getErrorProcessRunnable() != null) {
          errorMessage.getErrorProcessRunnable().run();
        }
      }

      @Override
      public void onNext(HttpResponse<InvoicePeriodBean> response) {
        getView().hideProgressDialogIfShowing();
        // Same status rule as getUploadInvoicePeriod: 20000 reaches
        // onGetAllViewInvoicePeriodSuccess, anything else becomes a toast.
        if (response.getStatus() ==20000){
          getView().onGetAllViewInvoicePeriodSuccess(response);
        }else {
          getView().showToast(response.getMessage());
        }
      }
    },requestValue);
  }

  /**
   * 上传发票
   */
  @Override
  public void uploadInvoice(UploadInvoiceRequestValue rv) {
    uploadInvoiceUseCase.unSubscribe();
    getView().showProgressDialog("");
    // Upload results arrive as UploadInvoiceHttpResponse, which reports success through
    // isSuccess() rather than a numeric status.
    uploadInvoiceUseCase.execute(new Subscriber<UploadInvoiceHttpResponse>() {
      @Override
      public void onCompleted() {
        getView().hideProgressDialogIfShowing();
      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgressDialogIfShowing();
        ErrorMessage errorMessage =
                ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
        if (errorMessage.getErrorProcessRunnable() != null) {
          errorMessage.getErrorProcessRunnable().run();
        }
      }

      @Override
      public void onNext(UploadInvoiceHttpResponse response) {
        getView().hideProgressDialogIfShowing();
        // On success a fixed resource string is toasted, then the whole response is handed to the
        // view.
        if (response.isSuccess()) {
          getView()
                  .showToast(getView().getActivityContext().getString(R.string.str_invoice_upload_success));

          getView().onUploadInvoiceSuccess(response);
        } else {
          // The failure toast is the server message followed by the data's toString(), so message
          // "failed" with data "x" shows "failedx"; with null data nothing is appended to the
          // message.
          String errMsg = "";
          if (response.getData() != null) {
            errMsg = response.getData().toString();
          }
          getView().showToast(response.getMsg() + errMsg);
        }
      }
    },rv);
  }

  /**
   *获取历史发票
   */
  @Override
  public void getHistoryInvoice(UploadInvoiceRequestValue rv) {
    // Unlike the other methods, this one does not call showProgressDialog before executing.
    historyInvoiceUseCase.unSubscribe();
    historyInvoiceUseCase.execute(new Subscriber<HttpResponse<HistoryInvoiceData>>() {
      @Override
      public void onCompleted() {
        getView().hideProgressDialogIfShowing();
      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgressDialogIfShowing();
        ErrorMessage errorMessage =
                ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
        if (errorMessage.getErrorProcessRunnable() != null) {
          errorMessage.getErrorProcessRunnable().run();
        }
      }

      @Override
      public void onNext(HttpResponse<HistoryInvoiceData> response) {
        getView().hideProgressDialogIfShowing();
        // The history response goes to the view without a status check.
        getView().onGetHistoryInvoiceSuccess(response);
      }
    },rv);
  }
}
