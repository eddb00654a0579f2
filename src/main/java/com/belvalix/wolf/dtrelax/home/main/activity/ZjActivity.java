/*
 * Chapter-training menu: each of 14 rows is tied by @OnClick to a fixed tkid from "2" to "15".
 * Every handler calls jumpAct, which opens SubjectOActivity with that tkid and the "cat" value
 * received when this screen was opened. Back opens HomeActivity and closes this screen.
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

public class ZjActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.zj_jjss)
    LinearLayout zj_jjss;
    @BindView(R.id.zj_jgbz)
    LinearLayout zj_jgbz;
    @BindView(R.id.zj_jlbz)
    LinearLayout zj_jlbz;
    @BindView(R.id.zj_zsbz)
    LinearLayout zj_zsbz;
    @BindView(R.id.zj_bxcs)
    LinearLayout zj_bxcs;
    @BindView(R.id.zj_gsgl)
    LinearLayout zj_gsgl;
    @BindView(R.id.zj_jtxh)
    LinearLayout zj_jtxh;
    @BindView(R.id.zj_ybcs)
    LinearLayout zj_ybcs;
    @BindView(R.id.zj_jjqk)
    LinearLayout zj_jjqk;
    @BindView(R.id.zj_aqzs)
    LinearLayout zj_aqzs;
    @BindView(R.id.zj_wmcs)
    LinearLayout zj_wmcs;
    @BindView(R.id.zj_flcs)
    LinearLayout zj_flcs;
    @BindView(R.id.zj_fgcs)
    LinearLayout zj_fgcs;
    @BindView(R.id.zj_gzcs)
    LinearLayout zj_gzcs;
    /**
     * Taken from the launching intent's "cat" extra and passed on unchanged. A missing extra
     * leaves null; "1" is used only when getIntent itself returns null.
     */
    private String cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zj);
        ButterKnife.bind(this);
        Intent _intent = getIntent();
        // Checking the intent before reading from it avoids a null-pointer crash when the screen
        // has no launching intent.
        if (_intent != null) {
            cat = _intent.getStringExtra("cat");
        } else {
            cat = "1";
        }
        // initData uses titleBar, so it must follow ButterKnife.bind.
        initData();
        initOpe();
    }

    /**
     * The tkid values go down the layout's rows: zj_jjss gives "2", and each row after it adds
     * one, ending with zj_gzcs at "15".
     */
    @OnClick(R.id.zj_jjss)
    public void openJjss() {
        jumpAct("2");
    }

    @OnClick(R.id.zj_jgbz)
    public void openJgbz() {
        jumpAct("3");
    }

    @OnClick(R.id.zj_jlbz)
    public void openJlbz() {
        jumpAct("4");
    }

    @OnClick(R.id.zj_zsbz)
    public void openZsbz() {
        jumpAct("5");
    }

    @OnClick(R.id.zj_bxcs)
    public void openBxcs() {
        jumpAct("6");
    }

    @OnClick(R.id.zj_gsgl)
    public void openGsgl() {
        jumpAct("7");
    }

    @OnClick(R.id.zj_jtxh)
    public void openJtxh() {
        jumpAct("8");
    }

    @OnClick(R.id.zj_ybcs)
    public void openYbcs() {
        jumpAct("9");
    }

    @OnClick(R.id.zj_jjqk)
    public void openJjqk() {
        jumpAct("10");
    }

    @OnClick(R.id.zj_aqzs)
    public void openAqzs() {
        jumpAct("11");
    }

    @OnClick(R.id.zj_wmcs)
    public void openWmcs() {
        jumpAct("12");
    }

    @OnClick(R.id.zj_flcs)
    public void openFlcs() {
        jumpAct("13");
    }

    @OnClick(R.id.zj_fgcs)
    public void openFgcs() {
        jumpAct("14");
    }

    @OnClick(R.id.zj_gzcs)
    public void openGzcs() {
        jumpAct("15");
    }

    private void initOpe() {
    }

    private void initData() {
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("章节训练");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        // Back opens HomeActivity explicitly and finishes, rather than returning to the screen
        // that opened this one.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * Builds the intent from cat and the tapped row's tkid. For example, tapping zj_bxcs sends
     * tkid "6" with whatever cat arrived. Unlike ZjFourActivity, no "zjxl" extra is added.
     */
    public void jumpAct(String tkid) {
        Intent _intent = new Intent(mActivity, SubjectOActivity.class);
        _intent.putExtra("cat", cat);
        _intent.putExtra("tkid", tkid);
        startActivity(_intent);
    }
}
