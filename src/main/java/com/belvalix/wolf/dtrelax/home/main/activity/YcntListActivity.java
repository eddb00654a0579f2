/*
 * Shows a screen titled 累计错题 with a ListView that ButterKnife fills in. The back button just
 * closes the screen.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.adapter.RecordListAdapter;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.bean.SubItemBean;
import com.belvalix.wolf.dtrelax.views.TitleBar;

import java.util.List;

public class YcntListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind through the generated binding, so the field must not be private.
     */
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.ycnt_listview)
    ListView ycnt_listview;
    /**
     * mList and mAdapter are declared here but are not assigned anywhere in this class.
     */
    private List<SubItemBean> mList;
    private RecordListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycnt_list);
        // Binding must follow setContentView so the ids can be found, and must come before
        // initView, which uses titleBar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("累计错题");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this screen, returning to whatever screen opened it, unlike
                // the screens that open HomeActivity.
                finish();
            }
        });
    }
}
