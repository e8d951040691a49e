/*
 * Builds a countdown Observable that emits the remaining seconds once a second on the Android main
 * thread, then completes.
 */
package com.garletro.muniu.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时：每秒在主线程发出剩余秒数，到 0 后结束。
 */
public class RxCountDown {

    public static Observable<Integer> countdown(final int seconds) {
        // The first tick comes at once, so for seconds = 3 the ticks 0, 1, 2, 3 map to 3, 2, 1, 0,
        // and take then ends the stream.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long passed) {
                        return seconds - passed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
