/*
 * Turns a MyRequestValue into the logout Observable by passing its user id to
 * UserRepository.logout. The execute and unSubscribe calls that presenters make come from the
 * UseCase base class.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

/**
 * 退出登录
 */

public class LoginOutUseCase extends UseCase<MyRequestValue>{

    UserRepository userRepository;

    public LoginOutUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MyRequestValue myRequestValue) {
        return userRepository.logout(myRequestValue.getUserId());
    }
}
