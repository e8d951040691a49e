/*
 * Turns a LoginRequestValue into a JSON body with the keys loginName and password, built with
 * Gson. It returns UserRepository.doLogin's Observable for the UseCase base to run when the
 * presenter calls execute.
 */
package com.garletro.muniu.activity.login;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class LoginUseCase extends UseCase<LoginRequestValue> {
    UserRepository repository;
    public LoginUseCase(UserRepository repository) {
        this.repository = repository;
    }
    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue loginRequestValue) {

        Map<String,String> map= new HashMap<>();
        map.put("loginName",loginRequestValue.getLoginName());
        map.put("password",loginRequestValue.getUserPwd());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return repository.doLogin(requestBody);
    }
}
