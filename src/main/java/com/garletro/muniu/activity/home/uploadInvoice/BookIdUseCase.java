/*
 * Fetches a customer's book id: only the customer id is read from the request value, and the
 * repository's Observable is returned unchanged for the presenter to subscribe to.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class BookIdUseCase extends UseCase<UploadInvoiceRequestValue> {

  UserRepository userRepository;

  public BookIdUseCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }


  @Override protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {
    return userRepository.getBookId(rv.getCustomerId());
  }
}
