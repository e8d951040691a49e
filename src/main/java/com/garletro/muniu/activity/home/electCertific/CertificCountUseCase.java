/*
 * Builds the voucher-count request from the same ElecCertificRequestValue type as the voucher-list
 * use case, but it reads start period, current period, book id and type instead of customer id.
 * Gson turns these into a JSON body, and the repository's getCertificCount Observable for that
 * body is returned for the UseCase base to subscribe to.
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

public class CertificCountUseCase extends UseCase<ElecCertificRequestValue>{
    UserRepository userRepository;

    public CertificCountUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ElecCertificRequestValue requestValue) {
        Map<String, Object> map = new HashMap<>();
        // Customer id and voucher period are not sent, so a request value filled only for the
        // voucher list produces a body made almost entirely of nulls.
        map.put("startPeriod", requestValue.getStartPeriod());
        map.put("currentPeriod", requestValue.getCurrentPeriod());
        map.put("bookId", requestValue.getBookId());
        map.put("type", requestValue.getType());
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("Content-Type, application/json"), new Gson().toJson(map));
        return userRepository.getCertificCount(requestBody);
    }
}
