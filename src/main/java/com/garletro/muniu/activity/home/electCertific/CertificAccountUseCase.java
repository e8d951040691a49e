/*
 * Builds the voucher-list request. The request value's customer id, type and voucher period go
 * into a map, Gson serializes the map into a JSON request body, and the repository's Observable
 * for that body is returned. The UseCase base subscribes to this Observable when the presenter
 * calls execute.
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

public class CertificAccountUseCase extends UseCase<ElecCertificRequestValue> {
    UserRepository userRepository;

    public CertificAccountUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ElecCertificRequestValue requestValue) {
        Map<String, Object> map = new HashMap<>();
        // The map keys become the JSON field names. A null value is left out of the JSON, because
        // Gson skips nulls by default.
        map.put("customerId", requestValue.getCustomerId());
        map.put("type", requestValue.getType());
        map.put("voucherPeriod", requestValue.getVoucherPeriod());
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("Content-Type, application/json"), new Gson().toJson(map));
        return userRepository.getAccountCertific(requestBody);
    }
}
