/*
 * Uploads a logo by passing the request value's portrait Uri and customer id straight to the
 * repository's uploadLogo and returning its Observable; no request body is built here.
 */
package com.garletro.muniu.activity.my.logo;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class UploadLogoUseCase extends UseCase<UploadRequestValue> {

	UserRepository repository;
	public UploadLogoUseCase(UserRepository repository) {
		this.repository = repository;
	}

	@Override
	protected Observable buildUseCaseObservable(UploadRequestValue rv) {

		return repository.uploadLogo(rv.getPortraitUri(),rv.getCustomerId());
	}
}
