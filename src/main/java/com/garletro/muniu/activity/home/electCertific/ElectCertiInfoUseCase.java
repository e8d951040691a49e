/*
 * Builds the certificate-details request. The customer id and period from the request value are
 * put in a map, serialized to JSON with Gson and wrapped in an OkHttp body. The body goes to the
 * user repository, and the observable it returns is run by the base UseCase.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.my.MyRequestValue;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ElectCertiInfoUseCase extends UseCase<MyRequestValue> {

    UserRepository userRepository;

    public ElectCertiInfoUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MyRequestValue requestValue) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("customerId", requestValue.getCustomerId());
        parameter.put("period", requestValue.getPeriod());

        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(parameter));

        return userRepository.getElectCertiInfo(body);
    }
}
