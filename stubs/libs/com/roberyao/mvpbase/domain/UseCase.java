// Stand-in for the mvpbase library's UseCase (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.domain;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class UseCase<Q extends UseCase.RequestValues> {

    private Subscription subscription;

    protected abstract Observable buildUseCaseObservable(Q requestValues);

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber, Q requestValues) {
        subscription = buildUseCaseObservable(requestValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface RequestValues {
        boolean checkInput();

        int getErrorStringRes();
    }
}
