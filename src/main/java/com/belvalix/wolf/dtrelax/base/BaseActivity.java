/*
 * onCreate and onDestroy bracket each screen's time in the shared ActivityManagerUtil list, so
 * that list holds only activities not yet destroyed; the two helpers below serve the subclasses'
 * forms.
 */
package com.belvalix.wolf.dtrelax.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvalix.wolf.dtrelax.utils.ActivityManagerUtil;

/**
 * Base of every screen: keeps this activity as mActivity and in the list that appExit() finishes.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity mActivity;
    public ActivityManagerUtil activityManagerUtil = ActivityManagerUtil.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        activityManagerUtil.pushOneActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityManagerUtil.popOneActivity(this);
    }

    /**
     * Call only after setContentView: each id must be in the current layout, because findViewById
     * returns null for an id that is not there.
     */
    public void setClickById(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Text made only of whitespace counts as empty, because it is trimmed before the check.
     */
    public boolean EditIsEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
