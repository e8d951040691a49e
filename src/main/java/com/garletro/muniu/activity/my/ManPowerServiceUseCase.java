/*
 * Supplies the manpower phone-number request as an Observable from
 * UserRepository.getManpowerService. The MyRequestValue passed in is ignored, so its contents do
 * not change the request.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

/**
 * 获取人工电话
 */

public class ManPowerServiceUseCase extends UseCase<MyRequestValue>{

    UserRepository userRepository;

    public ManPowerServiceUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MyRequestValue rv) {
        return userRepository.getManpowerService();
    }
}
