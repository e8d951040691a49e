/*
 * Fetches company data from the user repository for the customer id in the request. No other field
 * of the request is read.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class CompanyInfoUseCase extends UseCase<GetInvoiceAndEditRequestValue> {

    UserRepository userRepository;

    public CompanyInfoUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInvoiceAndEditRequestValue requestValue) {
        return userRepository.getCompanyInfo(requestValue.getCustomerId());
    }
}
