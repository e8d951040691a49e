/*
 * Parameters for the logo upload: the Uri of the chosen image and the company id. Validation
 * always passes, so a null Uri or id is not caught here and reaches the use case as it is.
 */
package com.garletro.muniu.activity.my.logo;

import android.net.Uri;

import com.roberyao.mvpbase.domain.UseCase;

/**
 * 上传公司Logo请求参数
 */
public class UploadRequestValue implements UseCase.RequestValues {

    private Uri portraitUri;
    private String customerId;

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
