/*
 * Stand-in for the SwipyRefreshLayout library, which is not served here: hands on to the served
 * SwipeRefreshLayout, which refreshes on a pull from the top.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        setEnabled(direction != SwipyRefreshLayoutDirection.BOTTOM);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
