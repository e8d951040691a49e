/*
 * Pairs the view and presenter interfaces of the invoice upload screen: each presenter request
 * starts one server call, and its result comes back through the matching callback on the view. The
 * view also inherits the progress dialog, toast and activity context methods that the presenter
 * calls on it.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.HistoryInvoiceData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;
import com.garletro.muniu.data.bean.InvoicePeriodBean;
import com.garletro.muniu.data.bean.UploadInvoiceHttpResponse;

public interface UploadInvoiceContract {

  /**
   * The period callbacks receive only responses with status 20000 and onUploadInvoiceSuccess only
   * uploads reported as successful; onGetBookId and onGetHistoryInvoiceSuccess get every response
   * as received.
   */
  interface View extends ActivityHintView, MvpView,ActivityHelperView {

    /**
     * 获取BookId成功
     *
     * @param bean
     */
    void onGetBookId(HttpResponse<InvoiceBean> bean);

    /**
     * 上传发票成功
     */
    void onUploadInvoiceSuccess(UploadInvoiceHttpResponse uploadInvoiceHttpResponse);

    /**
     * 获取可以上传发票区间
     */
    void onGetUploadInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> bean);

    /**
     * 获取可以查看发票区间
     */
    void onGetAllViewInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> bean);
    /**
     * 获取历史发票列表成功
     */
    void onGetHistoryInvoiceSuccess(HttpResponse<HistoryInvoiceData> bean);
  }

  /**
   * Methods taking a customer id build the request value themselves, while uploadInvoice and
   * getHistoryInvoice take a request value already filled by the caller.
   */
  interface Presenter extends MvpPresenter<View> {

    /**
     * 获取BookId
     *
     * @param customerId
     */
    void getBookId(String customerId);

    /**
     * 上传发票
     *
     * @param rv
     */
    void uploadInvoice(UploadInvoiceRequestValue rv);

    /**
     * 获取可以上传发票区间
     * @param customerId
     */
    void getUploadInvoicePeriod(String customerId);

    /**
     * 获取可以查看发票区间
     * @param customerId
     */
    void getAllViewInvoicePeriod(String customerId);
    /**
     * 获取历史发票列表
     * @param rv
     */
    void getHistoryInvoice(UploadInvoiceRequestValue rv);
  }
}
