/*
 * Puts the user-side data calls behind one interface, so callers depend on these signatures rather
 * than on the Retrofit service directly. Nearly every method mirrors an endpoint in UserApi with
 * the same parameters and the same Observable result type. uploadLogo differs: it takes a Uri,
 * which the implementation turns into a multipart part.
 */
package com.garletro.muniu.activity.user;

import android.net.Uri;

import com.garletro.muniu.data.UserInfo;
import com.garletro.muniu.data.bean.AccountMsgAndPeriod;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.BalanceSheetData;
import com.garletro.muniu.data.bean.BindCompInfo;
import com.garletro.muniu.data.bean.CashSheetData;
import com.garletro.muniu.data.bean.CertificAccountsBean;
import com.garletro.muniu.data.bean.CertificCountBean;
import com.garletro.muniu.data.bean.CertificSummaryBean;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.ElectCertific;
import com.garletro.muniu.data.bean.HistoryInvoiceData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;
import com.garletro.muniu.data.bean.InvoicePeriodBean;
import com.garletro.muniu.data.bean.MsgWrapp;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.data.bean.TaxSummaryData;
import com.garletro.muniu.data.bean.UploadInvoiceHttpResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface UserRepository {
	Observable<HttpResponse> getAuthVerifyCode(RequestBody params);
	
	Observable<HttpResponse> doRegister(RequestBody params);
	
	Observable<HttpResponse> doForgetPwd(RequestBody params);
	
	/**
	 * Named logout here but backed by UserApi.loginOut; the id becomes the final path segment of
	 * the logout request.
	 */
	Observable<HttpResponse> logout(String userId);
	
	Observable<HttpResponse<UserInfo>> doLogin(RequestBody params);//app用户登录
	
	Observable<HttpResponse<List<CompanyInfo>>> getCompanyList(String userId);

	Observable<HttpResponse<ElectCertific>> getElectCertificData(String customerId);

	Observable<HttpResponse<ElectCertiInfo>> getElectCertiInfo(RequestBody params);

	Observable<HttpResponse<CertificCountBean>> getCertificCount(RequestBody params);

	Observable<HttpResponse<List<CertificSummaryBean>>> getCertificSummary(RequestBody params);

	Observable<HttpResponse<List<CertificAccountsBean>>> getAccountCertific(RequestBody params);

	Observable<HttpResponse<TaxSummaryData>> getTaxSummaryData(RequestBody params);
	
	Observable<HttpResponse<HistoryInvoiceData>> getHistoryInvoiceList(RequestBody params);

	Observable<HttpResponse<InvoiceBean>> getBookId(String customerId);
	//根据customerId获取可上传发票的账期
	Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(String customerId);
	Observable<HttpResponse<AvailableAccountPeriod>> getAvailablePeriod(String customerId);
	Observable<HttpResponse<InvoicePeriodBean>> getAllViewInvoicePeriod(String customerId);
	
	/**
	 * The parts must already be built as multipart form parts; nothing on this path converts
	 * files, unlike uploadLogo.
	 */
	Observable<UploadInvoiceHttpResponse> uploadInvoice(String accountDate, String customerId, String accountBookId,
	                                                    String userId, List<MultipartBody.Part> parts);

	/**
	 * All three values are strings placed into URL path segments, so the period and type must
	 * already be in their final text form and passed in this order.
	 */
	Observable<HttpResponse<BalanceSheetData>> getBalanceSheetData(String customerId, String accountPeroid, String type);

	Observable<HttpResponse<List<ProfitSheetItemBean>>> getProfitSheetData(RequestBody params);

	Observable<HttpResponse<CashSheetData>> getCashSheetData(RequestBody params);

	Observable<HttpResponse<MsgWrapp>> getMessageList(RequestBody params);

	/**
	 * Though the parameter is called userId, the implementation passes it into the customerId path
	 * segment, so its value is used as a customer id.
	 */
	Observable<HttpResponse<List<TaxRelatedPerson>>> getTaxRelatedPersons(String userId);

	Observable<HttpResponse<List<AccountMsgAndPeriod>>> getAccountMsgAndPeriod(String customerId);

	Observable<HttpResponse<CompanyData>> getCompanyInfo(String customerId);

	/**
	 * Takes a Uri instead of a multipart part; the implementation reads only the Uri's path, so
	 * that path must name a readable local image file.
	 */
	Observable<HttpResponse> uploadLogo(Uri fileName, String customerId);

	Observable<HttpResponse> submmitFeedback(RequestBody param);

	Observable<HttpResponse> getManpowerService();

	/**
	 * Spelled qrCodeBindComp here but it delegates to UserApi.qrcodeBindComp, so renaming either
	 * side means updating the forwarding call too.
	 */
	Observable<HttpResponse<List<BindCompInfo>>> qrCodeBindComp(RequestBody params);

	/**
	 * The user id goes into the URL and the JSON body is forwarded unchanged.
	 */
	Observable<HttpResponse> getInvoiceAndEdit(String userId, RequestBody params);
}
