/*
 * Builds the save-invoice-info request. Five fields from the request value are put in a map and
 * turned into a JSON body by Gson. That body and the user id go to
 * UserRepository.getInvoiceAndEdit, and its Observable is returned unchanged.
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

/**
 * 保存开票信息
 */
public class GetInvoiceAndEditUseCase extends UseCase<GetInvoiceAndEditRequestValue> {

    UserRepository userRepository;

    public GetInvoiceAndEditUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInvoiceAndEditRequestValue requestValue) {
        // A HashMap sets no key order, so the JSON fields can come out in any order. Gson's
        // default settings leave out any key whose value is null.
        Map<String, Object> map = new HashMap<>();
        map.put("id", requestValue.getId());
        map.put("taxRegistNum", requestValue.getTaxRegistNum());
        map.put("addressBackup", requestValue.getAddressBackup());
        map.put("depositBank", requestValue.getDepositBank());
        map.put("bankAccount", requestValue.getBankAccount());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return userRepository.getInvoiceAndEdit(requestValue.getUserId(), requestBody);
    }
}
