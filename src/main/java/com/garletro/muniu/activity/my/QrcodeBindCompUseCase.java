/*
 * Turns a QR code bind request into a JSON body that holds the scanned content and the user id,
 * serializes it with Gson, and returns the repository's qrCodeBindComp Observable as the one this
 * use case builds.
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

public class QrcodeBindCompUseCase extends UseCase<MyRequestValue> {

	UserRepository userRepository;

	public QrcodeBindCompUseCase(UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	protected Observable buildUseCaseObservable(MyRequestValue rv) {
		Map<String,Object> map = new HashMap<>();
		// The map keys content and userId become the JSON field names of the request.
		map.put("content",rv.getContent());
		map.put("userId",rv.getUserId());
		RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
				new Gson().toJson(map));
		return userRepository.qrCodeBindComp(requestBody);
	}
}
