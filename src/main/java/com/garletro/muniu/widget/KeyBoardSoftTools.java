/*
 * Resizes the first child of a content view to the visible window height while the soft keyboard
 * covers part of the screen, and restores MATCH_PARENT when the keyboard closes; global layout
 * callbacks drive both changes.
 */
package com.garletro.muniu.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把内容区的子布局缩到可见区域的高度，收起时还原。
 */
public class KeyBoardSoftTools {

    /**
     * This field starts at 0, so the first layout that has a child always applies a height, and
     * later layouts with the same visible height are skipped.
     */
    private int usableHeightPrevious;

    /**
     * content 一般是 android.R.id.content；它的子布局可以在这之后才放进去。
     */
    public static void assistActivity(final View content) {
        final KeyBoardSoftTools tools = new KeyBoardSoftTools();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tools.resize(((ViewGroup) content).getChildAt(0));
            }
        });
    }

    private void resize(View child) {
        if (child == null) {
            return;
        }
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = child.getRootView().getHeight();
            // The keyboard counts as shown when more than a quarter of the root is hidden: with a
            // root of 1920 and 1000 visible, 920 > 480, but a 70-pixel status bar alone does not
            // count.
            boolean keyboardShown = fullHeight - usableHeightNow > fullHeight / 4;
            child.getLayoutParams().height = keyboardShown ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
            // requestLayout fires another global layout, but the stored height then matches, so
            // the resize does not repeat.
            child.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
