package com.grumoon.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the PullListView library, which no registry serves: a ListView whose header row
 * (position 0) asks for a refresh when the list is pulled down from its top.
 */
public class PullListView extends ListView {
    private final TextView header;
    private final float pullDistance;
    private OnRefreshListener onRefreshListener;
    private float downY = -1;
    private boolean refreshing;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 16, 0, 16);
        header.setText("下拉刷新");
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        header.setText("下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && !refreshing) {
                    header.setText(ev.getY() - downY > pullDistance ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && !refreshing && ev.getY() - downY > pullDistance && onRefreshListener != null) {
                    refreshing = true;
                    header.setText("正在刷新…");
                    onRefreshListener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
