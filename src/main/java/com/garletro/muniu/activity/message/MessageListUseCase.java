/*
 * Turns a MessageRequestValue into the JSON body for the message list request and returns
 * UserRepository.getMessageList's Observable for the UseCase base to run. The map holds Object
 * values, so Gson keeps each getter's number or boolean type instead of forcing strings. The keys
 * differ from the getters: the message type goes out as mesTypeId and the page number as pageNo.
 */
package com.garletro.muniu.activity.message;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MessageListUseCase extends UseCase<MessageRequestValue> {
    private UserRepository userRepository;

    public MessageListUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MessageRequestValue value) {
        Map<String,Object> map= new HashMap<>();
        map.put("mesTypeId",value.getMsgType());
        map.put("isAll",value.isAll());
        map.put("pageSize",value.getPageSize());
        map.put("pageNo",value.getPageNum());
        map.put("companyId",value.getCompanyId());
        map.put("userId",value.getUserId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return userRepository.getMessageList(requestBody);
    }

}
