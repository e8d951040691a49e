package com.garletro.muniu;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test runs the app under Robolectric with the backend stand-in started (see Ui). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        Ui.init();
    }
}
