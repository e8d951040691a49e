/*
 * Holds the register or reset-password form fields and validates them, recording the string
 * resource of the first rule that fails so that getErrorStringRes can hand it to the presenter for
 * a toast.
 */
package com.garletro.muniu.activity.register;

import android.text.TextUtils;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.R;
import com.garletro.muniu.util.CheckUtil;

public class RegisterRequestValue implements UseCase.RequestValues {

    private String registerName;
    private String mobilePhone;
    private String userPwd;
    private String msgVerifyCode;
    /**
     * Meaningful only after checkInput has returned false; checkInput never clears it, so after a
     * valid check it can still hold an earlier failure's id.
     */
    private int errorResources;

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getMsgVerifyCode() {
        return msgVerifyCode;
    }

    public void setMsgVerifyCode(String msgVerifyCode) {
        this.msgVerifyCode = msgVerifyCode;
    }

    @Override
    public boolean checkInput() {
        // Rules run in order and stop at the first failure: phone empty, phone rejected by
        // CheckUtil, code empty, code not exactly 6 characters, password empty, password shorter
        // than 6. A valid phone with code "12345" fails on code length and never reaches the
        // password checks; mobilePhone itself is never checked.
        boolean isValid = false;
        if (TextUtils.isEmpty(registerName)) {
            errorResources = R.string.error_phone_empty;
        } else if (!CheckUtil.getInstance().phoneNumCheck(registerName)) {
            errorResources = R.string.error_phone_fail;
        }else if (TextUtils.isEmpty(msgVerifyCode)) {
            errorResources = R.string.error_auth_code_empty;
        } else if (msgVerifyCode.length() != 6) {
            errorResources = R.string.error_verify_fail;
        } else if (TextUtils.isEmpty(userPwd)) {
            errorResources = R.string.error_password_empty;
        } else if (userPwd.length() < 6) {
            errorResources = R.string.error_password_fail;
        }else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }
}
