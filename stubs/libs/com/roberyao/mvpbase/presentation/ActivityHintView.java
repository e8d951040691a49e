// Stand-in for the mvpbase library's ActivityHintView (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

public interface ActivityHintView {
    void showToast(String msg);

    void showToast(int resId);

    void showProgressDialog(String msg);

    void showProgressDialog(int resId);

    void hideProgressDialogIfShowing();
}
