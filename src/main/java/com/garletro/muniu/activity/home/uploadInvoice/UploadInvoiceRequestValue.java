/*
 * Carries the inputs for every use case in this package in one mutable bean; each caller sets only
 * the fields its use case reads, and the rest keep their defaults of null or 0.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import com.roberyao.mvpbase.domain.UseCase;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadInvoiceRequestValue implements UseCase.RequestValues {

  private String userId;
  private String customerId;
  private String accountDate;
  private String accountBookId;
  private List<MultipartBody.Part> imgs;
  private List<String> imgFilePaths;
  /**
   * Returned by getErrorStringRes and stays 0 unless setErrorMessageRes is called.
   */
  private int errorMessageRes;
  /**
   * Kept as a String and sent unchanged as the isAll JSON field of the history request.
   */
  private String isAll;
  /**
   * pageSize and pageNo are sent as ints by HistoryInvoiceUseCase, so unset values go out as 0.
   */
  private int pageSize;
  private int pageNo;

  /**
   * Always true, so the request value never rejects its own input; callers must fill the fields
   * their use case needs beforehand.
   */
  @Override public boolean checkInput() {
    return true;
  }

  @Override public int getErrorStringRes() {
    return errorMessageRes;
  }

  public void setErrorMessageRes(int errorMessageRes) {
    this.errorMessageRes = errorMessageRes;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getAccountDate() {
    return accountDate;
  }

  public void setAccountDate(String accountDate) {
    this.accountDate = accountDate;
  }

  public String getAccountBookId() {
    return accountBookId;
  }

  public void setAccountBookId(String accountBookId) {
    this.accountBookId = accountBookId;
  }

  public List<MultipartBody.Part> getImgs() {
    return imgs;
  }

  public void setImgs(List<MultipartBody.Part> imgs) {
    this.imgs = imgs;
  }

  public List<String> getImgFilePaths() {
    return imgFilePaths;
  }

  public void setImgFilePaths(List<String> imgFilePaths) {
    this.imgFilePaths = imgFilePaths;
  }

  public String getIsAll() {
    return isAll;
  }

  public void setIsAll(String isAll) {
    this.isAll = isAll;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public int getPageNo() {
    return pageNo;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }
}
