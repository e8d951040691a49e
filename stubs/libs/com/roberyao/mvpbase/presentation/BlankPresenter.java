// Stand-in for the mvpbase library's BlankPresenter (not served by any registry): a presenter that does nothing.
package com.roberyao.mvpbase.presentation;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public final class BlankPresenter implements MvpPresenter<MvpView> {

    public static final BlankPresenter INSTANCE = new BlankPresenter();

    private BlankPresenter() {
    }

    @Override
    public void attachView(MvpView view) {
    }

    @Override
    public void detachView(boolean retainInstance) {
    }
}
