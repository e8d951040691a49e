/*
 * Turns a HomeRequestValue into a JSON request body and returns the repository's cash-sheet
 * Observable for the UseCase base to run.
 */
package com.garletro.muniu.activity.reportform;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class CashSheetUseCase extends UseCase<HomeRequestValue>{
    UserRepository userRepository;

    public CashSheetUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue homeRequestValue) {
        // Gson leaves out map entries whose value is null by default, so an unset period or season
        // is absent from the JSON, while an empty string is sent as "".
        Map<String, Object> params = new HashMap<>();
        //客户id
        params.put("customerId", homeRequestValue.getUserId());
        //请求月份
        params.put("period", homeRequestValue.getTimePeriod());
        //请求类型，1为月度，2为季度
        params.put("type", homeRequestValue.getReqType());
        params.put("season", homeRequestValue.getTimeSeason());
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(params));
        // The Observable comes straight from the repository; nothing here subscribes to it or maps
        // it.
        return userRepository.getCashSheetData(body);
    }
}
