/*
 * Builds the profit sheet request. The four HomeRequestValue fields go into a map under
 * customerId, currentPeriod, type and season, which is serialized with Gson into a request body.
 * That body is passed to the repository, and the repository's Observable is returned for the
 * UseCase base class to subscribe to.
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

public class ProfitSheetUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public ProfitSheetUseCase(UserRepository repository) {
        this.userRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue requestValues) {

        // A field left null is omitted from the JSON, because Gson skips null map values by
        // default.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", requestValues.getUserId());
        map.put("currentPeriod", requestValues.getTimePeriod());
        map.put("type", requestValues.getReqType());
        map.put("season", requestValues.getTimeSeason());

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        Observable observable = userRepository.getProfitSheetData(requestBody);
        return observable;
    }
}
