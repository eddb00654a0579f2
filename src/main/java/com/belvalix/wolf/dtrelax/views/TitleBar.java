/*
 * Title bar that builds its three children in code: a left TextView used as the back button, a
 * centred title, and a horizontal LinearLayout for actions. Callers configure it through setters
 * after inflation. The left button stays hidden until setLeftImageResource is called, and actions
 * appear in the order addAction is called.
 */
package com.belvalix.wolf.dtrelax.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left, the title in the centre and text actions on the right.
 */
public class TitleBar extends RelativeLayout {
    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private int mActionTextColor;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels for the current screen, used as the side padding of the left
        // and right parts. At a density of 2.0 this is 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mCenterText = new TextView(context);
        mCenterText.setTextSize(18);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not between the side parts, so it stays centred
        // however wide those parts are.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterText, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);
    }

    public void setTitle(String title) {
        mCenterText.setText(title);
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    /**
     * Shows the back button with this image and the word 返回 beside it.
     */
    public void setLeftImageResource(int resId) {
        // The image sits to the left of the text at its own size, so resId must be a drawable
        // resource.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mLeftText.setText("返回");
        mLeftText.setVisibility(VISIBLE);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setActionTextColor(int color) {
        // The colour is read only when an action is added, so it must be set before addAction, and
        // actions already added keep their colour. The default of 0 is fully transparent.
        mActionTextColor = color;
    }

    public void addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(action.getText());
        view.setTextColor(mActionTextColor);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each action takes the full bar height and its own width, and is appended to the right of
        // the earlier ones.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A label plus the callback that runs when its view in the bar is clicked.
     */
    public static abstract class TextAction {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public abstract void performAction(View view);
    }
}
