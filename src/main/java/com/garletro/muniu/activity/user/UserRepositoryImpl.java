/*
 * Implements UserRepository by forwarding each call to a UserApi instance supplied at
 * construction. Arguments pass through unchanged, and each method returns the Observable that
 * UserApi produces. The only call that does work of its own is uploadLogo, which turns a Uri into
 * a multipart image part before delegating. Two private helpers build request bodies from file
 * paths and tag every file as image/jpg, whatever its real format.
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserRepositoryImpl implements UserRepository {
    /**
     * Sole dependency: every public method delegates to it, so all requests go through whichever
     * Retrofit service was injected.
     */
    private UserApi userApi;

    /**
     * There is no null check, so a null api is stored as is and fails with NullPointerException on
     * the first repository call.
     */
    public UserRepositoryImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public Observable<HttpResponse> getAuthVerifyCode(RequestBody params) {
        return userApi.getAuthVerifyCode(params);
    }

    @Override
    public Observable<HttpResponse> doRegister(RequestBody params) {
        return userApi.doRegister(params);
    }

    @Override
    public Observable<HttpResponse> doForgetPwd(RequestBody params) {
        return userApi.doForgetPwd(params);
    }

    /**
     * Bridges the repository name logout to the API name loginOut.
     */
    @Override
    public Observable<HttpResponse> logout(String userId) {
        return userApi.loginOut(userId);
    }

    @Override
    public Observable<HttpResponse<UserInfo>> doLogin(RequestBody params) {
        return userApi.doLogin(params);
    }

    @Override
    public Observable<HttpResponse<List<CompanyInfo>>> getCompanyList(String userId) {
        return userApi.getCompanyList(userId);
    }

    @Override
    public Observable<HttpResponse<ElectCertific>> getElectCertificData(String customerId) {
        return userApi.getElectCertificData(customerId);
    }

    @Override
    public Observable<HttpResponse<ElectCertiInfo>> getElectCertiInfo(RequestBody params) {
        return userApi.getElectCertiInfo(params);
    }

    @Override
    public Observable<HttpResponse<CertificCountBean>> getCertificCount(RequestBody params) {
        return userApi.getCertificCount(params);
    }

    @Override
    public Observable<HttpResponse<List<CertificSummaryBean>>> getCertificSummary(RequestBody params) {
        return userApi.getCertificSummary(params);
    }

    @Override
    public Observable<HttpResponse<List<CertificAccountsBean>>> getAccountCertific(RequestBody params) {
        return userApi.getAccountCertific(params);
    }

    @Override
    public Observable<HttpResponse<AvailableAccountPeriod>> getAvailablePeriod(String customerId) {
        return userApi.getAvailablePeriod(customerId);
    }

    @Override
    public Observable<HttpResponse<TaxSummaryData>> getTaxSummaryData(RequestBody params) {
        return userApi.getTaxSummaryData(params);
    }

    @Override
    public Observable<HttpResponse<InvoiceBean>> getBookId(String customerId) {
        return userApi.getBookId(customerId);
    }

    @Override
    public Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(String customerId) {
        return userApi.getUploadInvoicePeriod(customerId);
    }

    @Override
    public Observable<HttpResponse<InvoicePeriodBean>> getAllViewInvoicePeriod(String customerId) {
        return userApi.getAllViewInvoicePeriod(customerId);
    }

    /**
     * Argument order must match UserApi's parameter order; all five values except the list are
     * strings, so a swap would still compile but fill the wrong path segments.
     */
    @Override
    public Observable<UploadInvoiceHttpResponse> uploadInvoice(String accountDate, String customerId, String accountBookId,
                                                               String userId, List<MultipartBody.Part> parts) {
        return userApi.uploadInvoice(accountDate, customerId, accountBookId, userId, parts);
    }

    @Override
    public Observable<HttpResponse<HistoryInvoiceData>> getHistoryInvoiceList(RequestBody params) {
        return userApi.getHistoryInvoiceList(params);
    }

    /**
     * The three strings are passed positionally into the path segments, so customer, period and
     * type must stay in this order.
     */
    @Override
    public Observable<HttpResponse<BalanceSheetData>> getBalanceSheetData(String customerId, String accountPeroid, String type) {
        return userApi.getBalanceSheetData(customerId, accountPeroid, type);
    }

    @Override
    public Observable<HttpResponse<List<ProfitSheetItemBean>>> getProfitSheetData(RequestBody params) {
        return userApi.getProfitSheetData(params);
    }

    @Override
    public Observable<HttpResponse<CashSheetData>> getCashSheetData(RequestBody params) {
        return userApi.getCashSheetData(params);
    }

    @Override
    public Observable<HttpResponse<MsgWrapp>> getMessageList(RequestBody params) {
        return userApi.getMessageList(params);
    }

    @Override
    public Observable<HttpResponse<List<TaxRelatedPerson>>> getTaxRelatedPersons(String userId) {
        return userApi.getTaxRelatedPersons(userId);
    }

    @Override
    public Observable<HttpResponse<List<AccountMsgAndPeriod>>> getAccountMsgAndPeriod(String customerId) {
        return userApi.getAccountMsgAndPeriod(customerId);
    }

    @Override
    public Observable<HttpResponse<CompanyData>> getCompanyInfo(String customerId) {
        return userApi.getCompanyInfo(customerId);
    }

    @Override
    public Observable<HttpResponse> submmitFeedback(RequestBody param) {
        return userApi.submmitFeedback(param);
    }

    @Override
    public Observable<HttpResponse> getManpowerService() {
        return userApi.getManpowerService();
    }

    /**
     * The names differ only in case: repository qrCodeBindComp calls API qrcodeBindComp.
     */
    @Override
    public Observable<HttpResponse<List<BindCompInfo>>> qrCodeBindComp(RequestBody params) {
        return userApi.qrcodeBindComp(params);
    }

    @Override
    public Observable<HttpResponse> uploadLogo(Uri fileName, String customerId) {
        return userApi.uploadLogo(prepareFilePart("file", fileName.getPath()), customerId);
    }

    /**
     * Wraps the file as an image/jpg body and names the part after partName, with the file's base
     * name as filename; e.g. partName file and path /sdcard/logo.jpg give a part named file with
     * filename logo.jpg. The file is not read here: OkHttp reads it when the request body is
     * written, so a missing file surfaces during the request rather than in this method.
     */
    private MultipartBody.Part prepareFilePart(String partName, String path) {
        File file = new File(path);

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Builds a map from a part name to a request body for a list of file paths, tagging each body
     * as image/jpg.
     */
    private Map<String, RequestBody> prepareFileMapPart(List<String> portraitUris) {

        Map<String, RequestBody> map = new HashMap<>();

        // An empty list skips the loop and returns an empty map, and a null list throws
        // NullPointerException at size().
        for (int i = 0; i < portraitUris.size(); i++) {
            File file = new File(portraitUris.get(i));

            // create RequestBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

            // Every entry uses the same key, so each put replaces the previous one: three paths
            // leave a single entry holding the third file.
            map.put("file", requestFile);
        }

        return map;
    }

    /**
     * Forwards the user id and the JSON body in the same order UserApi declares them.
     */
    @Override
    public Observable<HttpResponse> getInvoiceAndEdit(String userId, RequestBody params) {
        return userApi.getInvoiceAndEdit(userId, params);
    }
}
