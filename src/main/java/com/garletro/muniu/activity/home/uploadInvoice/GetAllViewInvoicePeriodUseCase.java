/*
 * Requests the all-view invoice period for a customer: only the request value's customer id is
 * read, and the repository's Observable is returned as is for
 * UploadInvoicePresenter.getAllViewInvoicePeriod to subscribe to.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class GetAllViewInvoicePeriodUseCase extends UseCase<UploadInvoiceRequestValue> {

  UserRepository userRepository;

  public GetAllViewInvoicePeriodUseCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }


  @Override protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {
    return userRepository.getAllViewInvoicePeriod(rv.getCustomerId());
  }
}
