/*
 * Shows a menu of four entries and opens SubjectOActivity for the one that is tapped. onCreate
 * reads the "cat" extra and picks one of four setups: a title, a page name, the four label texts
 * and four ids in tmId. For cat "1" the labels keep the layout's own texts. Every click handler
 * forwards cat, pName, a tkid from tmId and an empty zjxl. For cat "3" and for any other unmatched
 * value, cat is rewritten to "1" or "2" before it is forwarded.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class DifficultSubjectActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.d_lx)
    LinearLayout d_Lx;
    @BindView(R.id.d_wq)
    LinearLayout d_Wq;
    @BindView(R.id.d_ts)
    LinearLayout d_Ts;
    @BindView(R.id.d_zm)
    LinearLayout d_Zm;
    /**
     * Filled in onCreate. Indexes 0 to 3 are sent by openLx, openTs, openWq and openZm in that
     * order. The array stays all zeros if there is no intent.
     */
    private int[] tmId = new int[4];
    private String tkid;
    private String cat;
    /**
     * Sent as the pName extra, and it stays empty only when no intent arrives.
     */
    private String pName = "";
    @BindView(R.id.dif_tit_1)
    TextView dif_tit_1;
    @BindView(R.id.dif_tit_2)
    TextView dif_tit_2;
    @BindView(R.id.dif_tit_3)
    TextView dif_tit_3;
    @BindView(R.id.dif_tit_4)
    TextView dif_tit_4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficult_subject);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            cat = intent.getStringExtra("cat");

            // If the "cat" extra is missing, cat is null and this call throws a
            // NullPointerException. The cat "1" case sets ids 38 to 41 and leaves the labels as
            // the layout defines them.
            if (cat.equals("1")) {
                initData("最难考卷");
                tmId[0] = 38;
                tmId[1] = 39;
                tmId[2] = 40;
                tmId[3] = 41;
                pName = "最难考卷";
            } else {
                // The cat "2" case keeps cat as "2" and uses ids 74 to 77.
                if (cat.equals("2")) {
                    initData("最难考卷");
                    dif_tit_1.setText("戏西施");
                    dif_tit_2.setText("夺貂蝉");
                    dif_tit_3.setText("醉贵妃");
                    dif_tit_4.setText("梦昭君");
                    pName = "最难考卷";
                    tmId[0] = 74;
                    tmId[1] = 75;
                    tmId[2] = 76;
                    tmId[3] = 77;
                } else {
                    // An incoming cat "3" is forwarded as cat "1". For example, tapping the first
                    // entry then sends cat "1" with tkid "18".
                    if (cat.equals("3")) {
                        initData("随机训练");
                        pName = "随机训练";
                        cat = "1";
                        dif_tit_1.setText("培训流程");
                        dif_tit_2.setText("货车题库(准驾车型A2，B2)");
                        dif_tit_3.setText("客车题库(准驾车型A1，A3，N，M)");
                        dif_tit_4.setText("摩托题库(准驾车型D，E，F)");
                        tmId[0] = 18;
                        tmId[1] = 19;
                        tmId[2] = 20;
                        tmId[3] = 21;
                    } else {
                        // Any other value lands here and is forwarded as cat "2" with ids 54 to
                        // 57.
                        pName = "随机训练";
                        initData("随机训练");
                        cat = "2";
                        dif_tit_1.setText("培训流程");
                        dif_tit_2.setText("科二口诀");
                        dif_tit_3.setText("科三口诀");
                        dif_tit_4.setText("轻松上路");
                        tmId[0] = 54;
                        tmId[1] = 55;
                        tmId[2] = 56;
                        tmId[3] = 57;
                    }
                }
            }
        }
        initOpe();
    }

    @OnClick(R.id.d_lx)
    public void openLx() {
        Intent intent = new Intent(mActivity, SubjectOActivity.class);
        intent.putExtra("cat", cat);
        // Each id becomes a string by concatenation, so 38 is sent as "38".
        intent.putExtra("tkid", "" + tmId[0]);
        intent.putExtra("pName", pName);
        intent.putExtra("zjxl", "");
        startActivity(intent);
    }

    @OnClick(R.id.d_ts)
    public void openTs() {
        Intent intent = new Intent(mActivity, SubjectOActivity.class);
        intent.putExtra("cat", cat);
        intent.putExtra("pName", pName);
        // openTs sends tmId[1] while openWq sends tmId[2], so swapping these handlers changes
        // which id each layout opens.
        intent.putExtra("tkid", "" + tmId[1]);
        intent.putExtra("zjxl", "");
        startActivity(intent);
    }

    @OnClick(R.id.d_wq)
    public void openWq() {
        Intent intent = new Intent(mActivity, SubjectOActivity.class);
        intent.putExtra("cat", cat);
        intent.putExtra("pName", pName);
        intent.putExtra("tkid", "" + tmId[2]);
        intent.putExtra("zjxl", "");
        startActivity(intent);
    }

    @OnClick(R.id.d_zm)
    public void openZm() {
        Intent intent = new Intent(mActivity, SubjectOActivity.class);
        intent.putExtra("cat", cat);
        intent.putExtra("pName", pName);
        intent.putExtra("tkid", "" + tmId[3]);
        intent.putExtra("zjxl", "");
        startActivity(intent);
    }

    private void initOpe() {

    }

    /**
     * Builds the title bar. Its left button opens HomeActivity and then finishes this screen,
     * while the back key in onKeyDown only finishes it.
     */
    private void initData(String titleName) {
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle(titleName);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this activity before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
