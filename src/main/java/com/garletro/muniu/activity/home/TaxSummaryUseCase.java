/*
 * Builds a JSON body from the request value and hands it to the repository's tax summary call;
 * which key carries the period depends on the request type.
 */
package com.garletro.muniu.activity.home;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class TaxSummaryUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public TaxSummaryUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue rv) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("customerId", rv.getUserId());
        maps.put("type", rv.getReqType());
        // Example: type "2" with period P gives customerId, type "2" and year P; "0" uses
        // currentPeriod and "1" uses season, and any other type sends only customerId and type.
        if (rv.getReqType().equals("0")) {
            maps.put("currentPeriod", rv.getTimePeriod());
        } else if (rv.getReqType().equals("1")) {//季度
            maps.put("season", rv.getTimePeriod());
        } else if (rv.getReqType().equals("2")) {//年
            maps.put("year", rv.getTimePeriod());
        }

        RequestBody req = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(maps));


        return userRepository.getTaxSummaryData(req);

    }
}
