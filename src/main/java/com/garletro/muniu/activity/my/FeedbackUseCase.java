/*
 * Packs a feedback request's customer id, content and user id into a JSON body and submits it
 * through the user repository.
 */
package com.garletro.muniu.activity.my;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class FeedbackUseCase extends UseCase<MyRequestValue> {

    UserRepository userRepository;

    public FeedbackUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MyRequestValue requestValue) {
        // Gson writes each key with its value, in hash-map order. For example, customer "c1",
        // content "hi" and user "" give {"customerId":"c1","content":"hi","userId":""}. With
        // Gson's default settings, null values are left out.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", requestValue.getCustomerId());
        map.put("content", requestValue.getContent());
        map.put("userId", requestValue.getUserId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return userRepository.submmitFeedback(requestBody);
    }
}
