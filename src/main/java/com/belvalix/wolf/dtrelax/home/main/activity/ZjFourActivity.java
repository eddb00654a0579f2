/*
 * A second chapter-training menu with eight rows. Each row calls jumpAct with a fixed tkid from
 * "44" to "51", which opens SubjectOActivity with that tkid, the incoming "cat" value and an empty
 * "zjxl" extra. Back only finishes this screen.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class ZjFourActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.fzj_dxs1)
    LinearLayout fzj_dxs1;
    @BindView(R.id.fzj_dxs2)
    LinearLayout fzj_dxs2;
    @BindView(R.id.fzj_pd1)
    LinearLayout fzj_pd1;
    @BindView(R.id.fzj_pd2)
    LinearLayout fzj_pd2;
    @BindView(R.id.fzj_pd3)
    LinearLayout fzj_pd3;
    @BindView(R.id.fzj_pd4)
    LinearLayout fzj_pd4;
    @BindView(R.id.fzj_dx1)
    LinearLayout fzj_dx1;
    @BindView(R.id.fzj_dx2)
    LinearLayout fzj_dx2;
    /**
     * Read from the launching intent's "cat" extra; a missing extra leaves null, and "1" is used
     * only when there is no intent at all.
     */
    private String cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zj_four);
        ButterKnife.bind(this);
        Intent _intent = getIntent();
        if (_intent != null) {
            cat = _intent.getStringExtra("cat");
        } else {
            cat = "1";
        }
        // Must come after ButterKnife.bind, because initData sets up titleBar.
        initData();
    }

    /**
     * The tkid numbering follows the handlers, not the field order: dxs1 and dxs2 give 44 and 45,
     * pd1 and pd2 give 46 and 47, dx1 and dx2 give 48 and 49, and pd3 and pd4 give 50 and 51.
     */
    @OnClick(R.id.fzj_dxs1)
    public void openDxs1() {
        jumpAct("44");
    }

    @OnClick(R.id.fzj_dxs2)
    public void openDxs2() {
        jumpAct("45");
    }

    @OnClick(R.id.fzj_pd1)
    public void openPd1() {
        jumpAct("46");
    }

    @OnClick(R.id.fzj_pd2)
    public void openPd2() {
        jumpAct("47");
    }

    @OnClick(R.id.fzj_dx1)
    public void openDx1() {
        jumpAct("48");
    }

    @OnClick(R.id.fzj_dx2)
    public void openDx2() {
        jumpAct("49");
    }

    @OnClick(R.id.fzj_pd3)
    public void openPd3() {
        jumpAct("50");
    }

    @OnClick(R.id.fzj_pd4)
    public void openPd4() {
        jumpAct("51");
    }

    private void initData() {
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("章节训练");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes this screen and returns to whatever opened it, unlike ZjActivity,
                // which opens HomeActivity.
                finish();
            }
        });
    }

    /**
     * Same as ZjActivity.jumpAct, plus an empty "zjxl" extra. For example, tapping fzj_pd3 sends
     * tkid "50", the received cat and zjxl "".
     */
    public void jumpAct(String tkid) {
        Intent _intent = new Intent(mActivity, SubjectOActivity.class);
        _intent.putExtra("cat", cat);
        _intent.putExtra("tkid", tkid);
        _intent.putExtra("zjxl","");
        startActivity(_intent);
    }
}
