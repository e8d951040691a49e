/*
 * Builds the account-message-and-period observable from the user repository for a home request.
 * Only the request's user id is read.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class AccountMsgAndPeriodUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public AccountMsgAndPeriodUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue homeRequestValue) {
        return userRepository.getAccountMsgAndPeriod(homeRequestValue.getUserId());
    }
}
