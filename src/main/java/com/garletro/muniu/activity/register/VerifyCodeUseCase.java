/*
 * Builds a JSON body holding only the mobile number and returns the repository's getAuthVerifyCode
 * Observable for the presenter's subscriber.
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

public class VerifyCodeUseCase extends UseCase<VerifyCodeRequestValue>{

    private UserRepository mRepository;

    public VerifyCodeUseCase(UserRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(VerifyCodeRequestValue rv) {

        // No validation happens here, so callers check first, as the presenter does with
        // checkInput before calling execute.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", rv.getUserMobile());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getAuthVerifyCode(requestBody);
    }

}
