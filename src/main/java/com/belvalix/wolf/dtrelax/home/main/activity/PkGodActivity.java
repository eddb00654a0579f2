/*
 * Shows the pkgod layout and keeps the "cat" extra from the launch intent in cat, using "1" only
 * when there is no intent at all.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.base.BaseActivity;

public class PkGodActivity extends BaseActivity {

    private String cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkgod);

        Intent _intent = getIntent();
        if(_intent!=null){
            // Gives null if the intent carries no "cat" extra.
            cat = _intent.getStringExtra("cat");
        }else{
            cat="1";
        }
    }
}
