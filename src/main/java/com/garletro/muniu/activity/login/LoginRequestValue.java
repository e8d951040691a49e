/*
 * Carries the login name and password into the use case and validates them, recording the string
 * resource for the first check that fails.
 */
package com.garletro.muniu.activity.login;

import android.text.TextUtils;

import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.R;
import com.garletro.muniu.util.CheckUtil;

public class LoginRequestValue implements UseCase.RequestValues {
    private int errorResources;

    private String loginName;
    private String userPwd;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Checks run in order and stop at the first failure: empty name, phone format via CheckUtil,
     * empty password, then length below 6. Example: name "abc" with an empty password yields
     * error_phone_fail, because the password is never reached.
     */
    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(loginName)) {
            this.errorResources = R.string.error_phone_empty;
        } else if (!CheckUtil.getInstance().phoneNumCheck(loginName)) {
            this.errorResources = R.string.error_phone_fail;
        } else if (TextUtils.isEmpty(userPwd)) {
            this.errorResources = R.string.error_password_empty;
        } else if (!(userPwd.length() >= 6)) {
            this.errorResources = R.string.error_password_fail;
        } else {
            return true;
        }
        return false;
    }

    /**
     * Meaningful only after checkInput returned false; before any failure it holds 0.
     */
    @Override
    public int getErrorStringRes() {
        return errorResources;
    }
}
