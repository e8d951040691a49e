/*
 * Supplies the tax related persons Observable by passing only the request's user id to
 * UserRepository.getTaxRelatedPersons; HomePresenter's getTaxRelatedPersons unsubscribes and then
 * executes it.
 */
package com.garletro.muniu.activity.home;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class TaxRelatedPersonsUseCase extends UseCase<HomeRequestValue> {
    UserRepository userRepository;

    public TaxRelatedPersonsUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue homeRequestValue) {
        return userRepository.getTaxRelatedPersons(homeRequestValue.getUserId());
    }
}
