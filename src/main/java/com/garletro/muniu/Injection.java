/*
 * Hand-built service locator for the network layer. Each provide method builds a new use case over
 * a new UserRepositoryImpl, whose UserApi comes from a new Retrofit instance pointed at either the
 * cpa or the platform base URL. Every Retrofit instance shares one lazily built OkHttpClient. Its
 * interceptors add JSON params, attach and renew the auth token, and log traffic. Nothing is
 * cached per URL, so every provide call repeats the Retrofit build.
 */
package com.garletro.muniu;

import com.google.gson.GsonBuilder;
import com.garletro.muniu.activity.home.AvailablePeriodUseCase;
import com.garletro.muniu.activity.home.ElectCertificUseCase;
import com.garletro.muniu.activity.home.HomeUseCase;
import com.garletro.muniu.activity.home.TaxRelatedPersonsUseCase;
import com.garletro.muniu.activity.home.TaxSummaryUseCase;
import com.garletro.muniu.activity.home.electCertific.CertificAccountUseCase;
import com.garletro.muniu.activity.home.electCertific.CertificCountUseCase;
import com.garletro.muniu.activity.home.electCertific.CertificSummaryUseCase;
import com.garletro.muniu.activity.home.electCertific.ElectCertiInfoUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.BookIdUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.GetAllViewInvoicePeriodUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.GetUploadInvoicePeriodUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.HistoryInvoiceUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.UploadInvoiceUseCase;
import com.garletro.muniu.activity.login.LoginUseCase;
import com.garletro.muniu.activity.message.MessageListUseCase;
import com.garletro.muniu.activity.my.AccountMsgAndPeriodUseCase;
import com.garletro.muniu.activity.my.CompanyInfoUseCase;
import com.garletro.muniu.activity.my.FeedbackUseCase;
import com.garletro.muniu.activity.my.GetInvoiceAndEditUseCase;
import com.garletro.muniu.activity.my.LoginOutUseCase;
import com.garletro.muniu.activity.my.ManPowerServiceUseCase;
import com.garletro.muniu.activity.my.QrcodeBindCompUseCase;
import com.garletro.muniu.activity.my.logo.UploadLogoUseCase;
import com.garletro.muniu.activity.register.ForgetPwdUseCase;
import com.garletro.muniu.activity.register.RegisterUseCase;
import com.garletro.muniu.activity.register.VerifyCodeUseCase;
import com.garletro.muniu.activity.reportform.BalanceSheetUseCase;
import com.garletro.muniu.activity.reportform.CashSheetUseCase;
import com.garletro.muniu.activity.reportform.ProfitSheetUseCase;
import com.garletro.muniu.activity.user.UserApi;
import com.garletro.muniu.activity.user.UserRepository;
import com.garletro.muniu.activity.user.UserRepositoryImpl;
import com.garletro.muniu.factory.ExGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class Injection {
    /**
     * Built on the first getOkHttpClient call, then shared by every Retrofit instance this class
     * creates.
     */
    private static OkHttpClient okHttpClient;
    // 系统属性 muniu.cpa.url / muniu.platform.url 可把两个地址指向别的服务器（如本机的替身后端）
    private static final String BASE_URL_CPA = System.getProperty("muniu.cpa.url", "http://cpa.api.service.example/");
    /**
     * Both URLs are read once, when the class is initialised, so a property set after Injection is
     * first touched has no effect. The default string applies when the property is absent.
     */
    private static final String BASE_URL_PLATFORM = System.getProperty("muniu.platform.url", "http://platform.api.service.example/");
    /**
     * Holds whichever base URL the last provideUserApi call chose. It is overwritten on every
     * call.
     */
    private static String BASE_URL;
    /**
     * Holds only the most recent UserApi. Repositories built earlier keep the instance they were
     * given.
     */
    private static UserApi userApi;

    private static Retrofit getRetrofitInstance(String baseUrl) {
        // The call adapter lets UserApi methods return RxJava Observables. Bodies are converted by
        // ExGsonConverterFactory around a default Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(ExGsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }


    /**
     * 获取OkHttpClient实例
     */
    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Application interceptors run in the order added: JsonParamsInterceptor, then
            // TokenInterceptor, then two logging interceptors. The loggers therefore see requests
            // after the token headers have been added. Each logger uses BODY when LOG_DEBUG is
            // true and NONE otherwise, so with LOG_DEBUG false neither logs. Connect and read
            // timeouts are both 50 seconds.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .addInterceptor(new JsonParamsInterceptor())
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(getHttpLoggingInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor()
                            .setLevel(BuildConfig.LOG_DEBUG ?
                                    HttpLoggingInterceptor.Level.BODY :
                                    HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        return okHttpClient;
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // The DEFAULT logger writes through OkHttp's platform logging.
        HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        // 请求体中含有登录密码，只在日志调试时输出
        loggingInterceptor.setLevel(BuildConfig.LOG_DEBUG ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }


    /**
     * Login, logout, register, verify-code, forget-password, message-list and manpower-service use
     * cases call provideUserRepo() and so use the platform URL. Every other use case passes true
     * and uses the cpa URL.
     */
    public static LoginUseCase provideLoginUseCase() {
        return new LoginUseCase(provideUserRepo());
    }

    public static LoginOutUseCase provideMyUseCase() {
        return new LoginOutUseCase(provideUserRepo());
    }

    public static HomeUseCase provideHomeUseCase() {
        return new HomeUseCase(provideUserRepo(true));
    }

    public static TaxRelatedPersonsUseCase provideTaxRelatedPersonsUseCase() {
        return new TaxRelatedPersonsUseCase(provideUserRepo(true));
    }

    public static ElectCertificUseCase provideElectCertificUseCase() {
        return new ElectCertificUseCase(provideUserRepo(true));
    }

    public static CertificCountUseCase provideCertificCountUseCase() {
        return new CertificCountUseCase(provideUserRepo(true));
    }

    public static CertificSummaryUseCase provideCertificSummaryUseCase() {
        return new CertificSummaryUseCase(provideUserRepo(true));
    }

    public static CertificAccountUseCase provideCertificAccountUseCase() {
        return new CertificAccountUseCase(provideUserRepo(true));
    }

    public static ElectCertiInfoUseCase provideElectCertiInfoUseCase() {
        return new ElectCertiInfoUseCase(provideUserRepo(true));
    }

    public static AvailablePeriodUseCase provideAvailablePeriodUseCase() {
        return new AvailablePeriodUseCase(provideUserRepo(true));
    }

    public static TaxSummaryUseCase provideTaxSummaryUseCase() {
        return new TaxSummaryUseCase(provideUserRepo(true));
    }

    public static BookIdUseCase provideBookIdUseCase() {
        return new BookIdUseCase(provideUserRepo(true));
    }

    public static GetUploadInvoicePeriodUseCase provideGetUploadInvoicePeriodUseCase() {
        return new GetUploadInvoicePeriodUseCase(provideUserRepo(true));
    }

    public static GetAllViewInvoicePeriodUseCase provideGetAllViewInvoicePeriodUseCase() {
        return new GetAllViewInvoicePeriodUseCase(provideUserRepo(true));
    }

    public static UploadInvoiceUseCase provideUploadInvoiceUseCase() {
        return new UploadInvoiceUseCase(provideUserRepo(true));
    }

    public static HistoryInvoiceUseCase provideHistoryInvoiceUseCase() {
        return new HistoryInvoiceUseCase(provideUserRepo(true));
    }

    public static BalanceSheetUseCase provideBalanceSheetUseCase() {
        return new BalanceSheetUseCase(provideUserRepo(true));
    }

    public static ProfitSheetUseCase provideProfitSheetUseCase() {
        return new ProfitSheetUseCase(provideUserRepo(true));
    }

    public static CashSheetUseCase provideCashSheetUseCase() {
        return new CashSheetUseCase(provideUserRepo(true));
    }

    public static AccountMsgAndPeriodUseCase provideAccountMsgAndPeriodUseCase() {
        return new AccountMsgAndPeriodUseCase(provideUserRepo(true));
    }

    /**
     * Registration and the flows after it go back to the platform URL.
     */
    public static RegisterUseCase provideRegisterUseCase() {
        return new RegisterUseCase(provideUserRepo());
    }

    public static VerifyCodeUseCase provideVerifyCodeUseCase() {
        return new VerifyCodeUseCase(provideUserRepo());
    }

    public static ForgetPwdUseCase provideForgetPwdUseCase() {
        return new ForgetPwdUseCase(provideUserRepo());
    }

    public static MessageListUseCase provideMessageListUseCase() {
        return new MessageListUseCase(provideUserRepo());
    }

    public static CompanyInfoUseCase provideCompanyInfoUseCase() {
        return new CompanyInfoUseCase(provideUserRepo(true));
    }

    public static GetInvoiceAndEditUseCase provideGetInvoiceAndEditUseCase() {
        return new GetInvoiceAndEditUseCase(provideUserRepo(true));
    }

    public static FeedbackUseCase provideFeedbackUseCase() {
        return new FeedbackUseCase(provideUserRepo(true));
    }

    public static ManPowerServiceUseCase provideManPowerServiceUseCase() {
        return new ManPowerServiceUseCase(provideUserRepo());
    }

    public static QrcodeBindCompUseCase provideBindCompUseCase() {
        return new QrcodeBindCompUseCase(provideUserRepo(true));
    }

    public static UploadLogoUseCase provideUploadLogoUseCase() {
        return new UploadLogoUseCase(provideUserRepo(true));
    }

    /**
     * Defaults to the platform base URL.
     */
    private static UserRepository provideUserRepo() {
        return provideUserRepo(false);
    }

    /**
     * The two branches differ only in the flag passed on, so each call returns a new repository
     * over a new UserApi for the chosen URL.
     */
    private static UserRepository provideUserRepo(boolean isCpaUrl) {
        return isCpaUrl ?
                new UserRepositoryImpl(provideUserApi(true)) :
                new UserRepositoryImpl(provideUserApi(false));
    }

    /**
     * isCpaUrl: true 使用 cpa 地址   false 使用 platform 地址
     */
    private static UserApi provideUserApi(boolean isCpaUrl) {
        // For example, provideUserApi(true) sets BASE_URL to BASE_URL_CPA, and the returned
        // UserApi resolves its relative paths against that URL.
        BASE_URL = isCpaUrl ? BASE_URL_CPA : BASE_URL_PLATFORM;
        if (userApi != null) {
            userApi = null;
        }
        // A new Retrofit instance and UserApi proxy are built on every call. They share only the
        // OkHttpClient.
        userApi = getRetrofitInstance(BASE_URL).create(UserApi.class);
        return userApi;
    }

}
