/*
 * Builds the password-reset request from a RegisterRequestValue and returns the repository's
 * doForgetPwd Observable as the one this use case builds.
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

/**
 * 忘记密码
 */

public class ForgetPwdUseCase extends UseCase<RegisterRequestValue> {

	UserRepository repository;
	public ForgetPwdUseCase(UserRepository repository) {
		this.repository = repository;
	}

	@Override
	protected Observable buildUseCaseObservable(RegisterRequestValue registerRequestValue) {

		// The register name becomes loginName, the user password becomes newPassword and the
		// message verify code becomes code. Gson turns the HashMap into a JSON object such as
		// {"loginName":...,"newPassword":...,"code":...}, with no fixed key order.
		Map<String,String> map = new HashMap<>();
		map.put("loginName",registerRequestValue.getRegisterName());
		map.put("newPassword",registerRequestValue.getUserPwd());
		map.put("code",registerRequestValue.getMsgVerifyCode());
		RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
				new Gson().toJson(map));
		return repository.doForgetPwd(requestBody);
	}
}
