/*
 * Turns a HomeRequestValue into the repository's available-period Observable, reading only the
 * user id; HomePresenter subscribes to it expecting an HttpResponse of AvailableAccountPeriod.
 */
package com.garletro.muniu.activity.home;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class AvailablePeriodUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public AvailablePeriodUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue rv) {
        return userRepository.getAvailablePeriod(rv.getUserId());
    }
}
