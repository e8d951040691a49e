// Stand-in for the mvpbase library's ActivityHelperView (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

import android.content.Context;

public interface ActivityHelperView {
    Context getActivityContext();
}
