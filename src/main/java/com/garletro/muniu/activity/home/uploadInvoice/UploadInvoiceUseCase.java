/*
 * Uploads invoice images: the account date, customer id, account book id, user id and multipart
 * image parts from the request value go to the repository in that order, and its Observable is
 * returned for the presenter.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;

import rx.Observable;

public class UploadInvoiceUseCase extends UseCase<UploadInvoiceRequestValue> {

  UserRepository userRepository;

  public UploadInvoiceUseCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }


  @Override protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {
    return userRepository.uploadInvoice(rv.getAccountDate(),rv.getCustomerId(),rv.getAccountBookId(),
      rv.getUserId(),rv.getImgs());
  }
}
