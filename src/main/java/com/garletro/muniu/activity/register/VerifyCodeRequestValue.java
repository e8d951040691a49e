/*
 * Carries the mobile number for a verification-code request and validates it with the same two
 * phone rules that registration uses, storing the string resource of the failed rule for the
 * presenter's toast.
 */
package com.garletro.muniu.activity.register;

import android.text.TextUtils;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.R;
import com.garletro.muniu.util.CheckUtil;

public class VerifyCodeRequestValue implements UseCase.RequestValues {

    private String userMobile;        //user mobile
    /**
     * getErrorMsg and getErrorStringRes both return this value, and setErrorMsg can overwrite it
     * from outside.
     */
    private int errorMessageRes;

    public String getUserMobile() {
        return userMobile;
    }
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getErrorMsg() {
        return errorMessageRes;
    }

    public void setErrorMsg(int errorMsg) {
        this.errorMessageRes = errorMsg;
    }

    @Override
    public boolean checkInput() {
        // Stops at the first failure: an empty number gives error_phone_empty, and a number
        // CheckUtil rejects gives error_phone_fail. checkInput leaves the field unchanged when the
        // number passes.
        boolean isValid = false;
        if(TextUtils.isEmpty(userMobile)){
            errorMessageRes = R.string.error_phone_empty;
        }else if(!CheckUtil.getInstance().phoneNumCheck(userMobile)){
            errorMessageRes = R.string.error_phone_fail;
        }else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }
}
