/*
 * Displays the special-section layout; there is no state or logic beyond inflating it in onCreate.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.os.Bundle;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.base.BaseActivity;

public class SpecialSectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_section);
    }
}
