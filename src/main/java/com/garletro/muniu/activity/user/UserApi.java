/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. They cover account actions
 * (registration, verification code, password reset, login, logout), company lists and details,
 * vouchers, invoices and their upload periods, accounting periods, balance, profit and cash-flow
 * reports, system messages, feedback, logo upload and QR-code company binding. Each method returns
 * an rx Observable of the decoded response, usually wrapped in HttpResponse. Relative paths
 * resolve against whatever base URL the Retrofit instance was built with. POST endpoints marked as
 * JSON take a ready-made RequestBody, so callers serialize their parameters themselves, while GET
 * endpoints take identifiers only through path segments.
 */
package com.garletro.muniu.activity.user;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface UserApi {
	/**
	 * Constant fields in an interface are implicitly public static final, so this string is both
	 * the doLogin target and a value any other class can read; changing it moves the login
	 * request.
	 */
	String LOGIN_URL_CONTAIN = "platform/appUser/appLogin";
	/**
	 * Logout path that gets a user id segment appended, e.g. user 42 gives
	 * platform/appUser/appLoginOut/42.
	 */
	String LOGOUT_URL_CONTAIN = "platform/appUser/appLoginOut";
	
	/**
	 * The JSON content type is declared here because the RequestBody arrives already built;
	 * Retrofit sends a RequestBody parameter as is, without running a converter over it.
	 */
	@Headers({"Content-type:application/json"})
	@POST("platform/appUser/registerAppUser")
	Observable<HttpResponse> doRegister(@Body  RequestBody params);
	 
	@Headers({"Content-type:application/json"})
	@POST("platform/appUser/getVerifierCode")
	Observable<HttpResponse> getAuthVerifyCode(@Body  RequestBody params);
	
	@Headers({"Content-type:application/json"})
	@POST("platform/appUser/updateAppPasswordByMobile")
	Observable<HttpResponse> doForgetPwd(@Body  RequestBody params);
	
	/**
	 * There is no body parameter: the user id travels only as a path segment, so this POST carries
	 * no JSON of its own despite the header.
	 */
	@Headers({"Content-type:application/json"})
	@POST(LOGOUT_URL_CONTAIN+"/{userId}")
	Observable<HttpResponse> loginOut(@Path("userId") String userId);
	
	//app用户登录
	@Headers({"Content-type:application/json"})
	@POST(LOGIN_URL_CONTAIN)
	Observable<HttpResponse<UserInfo>> doLogin(@Body  RequestBody params);
	
	@Headers({"Content-type:application/json"})
	@POST("cpa/netfilesetting/getNetfileSettingListByPeriod")
	Observable<HttpResponse<TaxSummaryData>> getTaxSummaryData(@Body  RequestBody params);
	
	@Headers({"Content-type:application/json"})
	@POST("cpa/ticket/getHistoryTicketByPeriod")
	Observable<HttpResponse<HistoryInvoiceData>> getHistoryInvoiceList(@Body  RequestBody params);
	
	// 凭证统计信息
	@Headers({"Content-type:application/json"})
	@POST("cpa/voucher/getNumOfVoucherByPeriod")
	Observable<HttpResponse<CertificCountBean>> getCertificCount(@Body  RequestBody params);
	
	// 凭证综合统计
	@Headers({"Content-type:application/json"})
	@POST("cpa/voucherSummary/statisticsVoucherByCustomerId")
	Observable<HttpResponse<List<CertificSummaryBean>>> getCertificSummary(@Body  RequestBody params);
	
	// 凭证明细查询
	@Headers({"Content-type:application/json"})
	@POST("cpa/voucher/findVoucherByCustomerId")
	Observable<HttpResponse<List<CertificAccountsBean>>> getAccountCertific(@Body  RequestBody params);
	
	/**
	 * GET requests here have no body and no content-type header; the id fills the single path
	 * segment.
	 */
	@GET("cpa/appCustomer/findListByAppUserId/{userId}")
	Observable<HttpResponse<List<CompanyInfo>>> getCompanyList(@Path("userId") String userId);
	
	//电子凭证数量
	@GET("cpa/voucher/getNumOfVoucherBycustomerId/{customerId}")
	Observable<HttpResponse<ElectCertific>> getElectCertificData(@Path("customerId") String customerId);

	//电子凭证明细
	@Headers({"Content-type:application/json"})
	@POST("cpa/voucher/getVoucherDetailBycustomerIdAndPeriod")
	Observable<HttpResponse<ElectCertiInfo>> getElectCertiInfo(@Body  RequestBody params);
	
	/**
	 * Multipart upload whose four path segments are filled from accountDate, customerId,
	 * accountBookId and userId, and each element of the part list is sent as its own form part.
	 * Unlike most endpoints, it decodes into UploadInvoiceHttpResponse rather than HttpResponse.
	 */
	@POST("cpa/uploadImgForDingDing/{accountDate}/{customerId}/{accountBookId}/{userId}")
	@Multipart
	Observable<UploadInvoiceHttpResponse> uploadInvoice(@Path("accountDate")String accountDate,@Path("customerId") String customerId,@Path("accountBookId") String accountBookId,
	                                                    @Path("userId") String userId, @Part List<MultipartBody.Part> file);

	//电子发票
	@GET("cpa/accountingBook/getBookIdByCustomerId/{customerId}")
	Observable<HttpResponse<InvoiceBean>> getBookId(@Path("customerId") String customerId);

	//根据customerId获取可上传发票的账期
	@Headers({"Content-type:application/json"})
	@POST("cpa/customer/getuploadPeriodOfTicket/{customerId}")
	Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(@Path("customerId") String customerId);

	// 请求账期
	@GET("cpa/customer/getAvailablePeriodByCustomerId/{customerId}")
	Observable<HttpResponse<AvailableAccountPeriod>> getAvailablePeriod(@Path("customerId") String customerId);
	
	/**
	 * Returns the same InvoicePeriodBean type as the upload-period call but from a different path,
	 * so both responses are decoded with that one bean's shape.
	 */
	@GET("cpa/customer/getAllPeriod/{customerId}")
	Observable<HttpResponse<InvoicePeriodBean>> getAllViewInvoicePeriod(@Path("customerId") String customerId);
	
	// 请求报表数据
	@GET("cpa/report/assetLiabilityByCustomerId/{customerId}/{accountPeroid}/{type}")
	Observable<HttpResponse<BalanceSheetData>> getBalanceSheetData(@Path("customerId") String customerId, @Path("accountPeroid") String accountPeroid, @Path("type") String type);
	
	@Headers({"Content-type:application/json"})
	@POST("cpa/profit/getProfitItemByCustomerId")
	Observable<HttpResponse<List<ProfitSheetItemBean>>> getProfitSheetData(@Body  RequestBody params);
	
	@Headers({"Content-type:application/json"})
	@POST("cpa/cashflow/getCashFlowListByCustomerId")
	Observable<HttpResponse<CashSheetData>> getCashSheetData(@Body  RequestBody params);
	
	@Headers({"Content-type:application/json"})
	@POST("platform/sysmessage/findAllMessageByPage")
	Observable<HttpResponse<MsgWrapp>> getMessageList(@Body RequestBody params);
	
	/**
	 * The Java parameter is named userId, yet it binds to the {customerId} segment, and whatever
	 * string is passed is inserted there.
	 */
	@GET("cpa/customer/getAccountMessageFromOa/{customerId}")
	Observable<HttpResponse<List<TaxRelatedPerson>>> getTaxRelatedPersons(@Path("customerId") String userId);

	@GET("cpa/customer/getAccountMessageAndperiod/{customerId}")
	Observable<HttpResponse<List<AccountMsgAndPeriod>>> getAccountMsgAndPeriod(@Path("customerId") String customerId);

	/**
	 * The path is built from COMPANYINFO_URL_CONTAIN, which is declared further down; annotation
	 * values may refer to a later constant, so the declaration order does not matter here.
	 */
	@GET(COMPANYINFO_URL_CONTAIN+"/{customerId}")
	Observable<HttpResponse<CompanyData>> getCompanyInfo(@Path("customerId") String customerId);

	/**
	 * Takes one prepared multipart part plus the customer id segment; UserRepositoryImpl builds
	 * that part from a file path.
	 */
	@Multipart
	@POST("cpa/customer/appUploadLogo/{customerId}")
	Observable<HttpResponse> uploadLogo(@Part MultipartBody.Part file, @Path("customerId") String customerId);

	@Headers({"Content-type:application/json"})
	@POST("cpa/customerFaceback/insertFeedback")
	Observable<HttpResponse> submmitFeedback(@Body RequestBody param);

	/**
	 * Takes no arguments and returns the untyped HttpResponse, so callers read its payload without
	 * a declared data type.
	 */
	@GET("platform/appUser/getHumanService")
	Observable<HttpResponse> getManpowerService();

	//扫描二维码绑定公司
	@Headers({"Content-type:application/json"})
	@POST("cpa/qrcode/bandQrcode")
	Observable<HttpResponse<List<BindCompInfo>>> qrcodeBindComp(@Body RequestBody params);

	/**
	 * Compile-time constant used in getCompanyInfo's annotation; e.g. customer 7 yields
	 * cpa/customer/info/7.
	 */
	String COMPANYINFO_URL_CONTAIN = "cpa/customer/info";

	/**
	 * Combines a path segment and a JSON body: the user id goes into the URL while the prepared
	 * RequestBody carries the remaining fields.
	 */
	@Headers({"Content-type:application/json"})
	@POST("cpa/customer/getInvoiceAndEdit/{userId}")
	Observable<HttpResponse> getInvoiceAndEdit(@Path("userId")String userId, @Body RequestBody params);
}
