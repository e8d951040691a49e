/*
 * Supplies the balance sheet observable that the base UseCase runs when the presenter calls
 * execute, passing the request's user id, period and type straight to the repository.
 */
package com.garletro.muniu.activity.reportform;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class BalanceSheetUseCase extends UseCase<HomeRequestValue> {
    UserRepository userRepository;

    public BalanceSheetUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue requestValue) {
        return userRepository.getBalanceSheetData(requestValue.getUserId(), requestValue.getTimePeriod(), requestValue.getReqType());
    }
}
