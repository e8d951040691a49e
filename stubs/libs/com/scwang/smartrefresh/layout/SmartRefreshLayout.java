// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): pull down to refresh, reach the list end
// (or pull up there) to load more; only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private View content;
    private View header;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 48 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // The header is hidden at once, where the library animates it away.
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The library moves the content and header with the finger. Here nothing moves: the
            // gesture is only taken over past the touch slop, and what to do is decided on
            // release.
            return pull(ev.getY() - downY, touchSlop) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // A refresh or load more starts only once the finger is released past 48 dp. The
            // header then appears at once, with no animation, and no load-more footer is ever
            // shown.
            int pull = pull(ev.getY() - downY, triggerDistance);
            if (pull > 0) {
                startRefresh();
            } else if (pull < 0) {
                startLoadmore();
            }
        }
        return true;
    }

    /** 1 = pulled down at the top, -1 = pulled up at the end, 0 = neither. */
    private int pull(float dy, float min) {
        if (dy > min && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -min && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (!enableLoadmore || refreshing || loading) {
            return;
        }
        loading = true;
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }
}
