/*
 * Sends the summary request. The period and customer id from the request value go into a map,
 * which Gson turns into JSON and posts through UserRepository.getCertificSummary. The returned
 * Observable is what the base UseCase subscribes to.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * @describe 请求凭证汇总
 */

public class CertificSummaryUseCase extends UseCase<ElecCertificRequestValue> {

    UserRepository userRepository;

    public CertificSummaryUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ElecCertificRequestValue elecCertificRequestValue) {
        // Gson leaves out null map entries by default, so a null period or customer id is missing
        // from the body rather than sent as null.
        Map<String, Object> map = new HashMap<>();
        map.put("period",elecCertificRequestValue.getPeriod());
        map.put("customerId",elecCertificRequestValue.getCustomerId());
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return userRepository.getCertificSummary(body);
    }
}
