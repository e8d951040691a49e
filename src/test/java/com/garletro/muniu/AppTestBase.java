package com.garletro.muniu;

import com.garletro.muniu.util.MyBus;
import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/** Each test runs the app under Robolectric with the backend stand-in started (see Ui). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        Ui.init();
    }

    /**
     * A test's activities are never destroyed, so their screens would stay subscribed on the app's
     * static bus and get the next test's events (e.g. a company index from a picker): forget them.
     */
    @After
    public void leaveTheBus() throws Exception {
        Field handlers = Bus.class.getDeclaredField("handlersByType");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(MyBus.getInstance())).clear();
    }
}
