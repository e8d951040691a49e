/*
 * Requests one page of invoice history by packing five request value fields into a JSON request
 * body and passing that body to the repository, whose Observable the presenter subscribes to.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.google.gson.Gson;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class HistoryInvoiceUseCase extends UseCase<UploadInvoiceRequestValue> {

  UserRepository userRepository;

  public HistoryInvoiceUseCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {

    // The map keys become the JSON field names sent; pageSize and pageNo are ints, so they go out
    // as 0 when never set, while isAll travels as a String.
    Map<String,Object> map = new HashMap<>();
    map.put("bookId",rv.getAccountBookId());
    map.put("period",rv.getAccountDate());
    map.put("isAll",rv.getIsAll());
    map.put("pageSize",rv.getPageSize());
    map.put("pageNo",rv.getPageNo());
    RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));

    return userRepository.getHistoryInvoiceList(requestBody);
  }
}
