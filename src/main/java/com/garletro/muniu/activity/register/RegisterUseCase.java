/*
 * Turns a RegisterRequestValue into a JSON request body and returns the Observable from the
 * repository's doRegister call, which the presenter subscribes to through execute.
 */
package com.garletro.muniu.activity.register;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class RegisterUseCase extends UseCase<RegisterRequestValue> {

    UserRepository repository;

    public RegisterUseCase(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(RegisterRequestValue registerRequestValue) {
        // The four keys name the fields the server receives, with mobile and loginName coming from
        // the two separately set request fields.
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", registerRequestValue.getRegisterName());
        map.put("mobile", registerRequestValue.getMobilePhone());
        map.put("password", registerRequestValue.getUserPwd());
        map.put("code", registerRequestValue.getMsgVerifyCode());

        // A fresh Gson writes the map as JSON text, which becomes the body handed to the
        // repository.
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));

        return repository.doRegister(requestBody);
    }

}
