/*
 * Wraps UserRepository.getElectCertificData as a use case: building the Observable reads only the
 * user id from the HomeRequestValue, and HomePresenter's getElecCertificData subscribes to it.
 */
package com.garletro.muniu.activity.home;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class ElectCertificUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public ElectCertificUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue homeRequestValue) {
       return userRepository.getElectCertificData(homeRequestValue.getUserId());
    }
}
