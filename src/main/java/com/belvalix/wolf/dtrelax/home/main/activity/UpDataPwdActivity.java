/*
 * Lets a user change their password by checking three input fields and posting the result to
 * MyApi.UPDATAPWD. upDataPwd checks the fields in order and stops at the first problem. When both
 * new entries match, it sends the user id with the old, new and confirm passwords. A reply with
 * ret equal to 1 shows the server's message, opens LoginActivity, stores 0 under "userid" and
 * closes this screen. Any other reply leaves the screen unchanged.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.home.user.activity.LoginActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.views.TitleBar;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpDataPwdActivity extends BaseActivity {
    /**
     * Holds the current password; it is trimmed and sent as old_pwd but never compared locally.
     */
    EditText old_pwd;
    /**
     * newpwd1 and newpwd2 hold the new password twice; after trimming they must be equal before
     * any request is made.
     */
    EditText newpwd1;
    EditText newpwd2;
    /**
     * The submit row; tapping it runs upDataPwd.
     */
    LinearLayout updatapwd;
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_data_pwd);
        // Must run after setContentView, because findViewById searches the inflated layout and
        // would return null before it.
        initData();
    }

    private void initData() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        old_pwd = (EditText) findViewById(R.id.up_data_old_pwd);
        newpwd1 = (EditText) findViewById(R.id.newpwd1);
        newpwd2 = (EditText) findViewById(R.id.newpwd2);
        updatapwd = (LinearLayout) findViewById(R.id.updatapwd);
        // Only a tap on this row starts validation and the request; editing the fields does not.
        updatapwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upDataPwd();
            }
        });
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("修改密码");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        // Back opens HomeActivity explicitly and finishes this screen, rather than popping to
        // whatever screen started it.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * The checks run in order: old, new, then repeat. With all three empty, only "请输入原密码" appears.
     */
    public void upDataPwd() {
        if (EditIsEmpty(old_pwd)) {
            Toast.makeText(mActivity, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(newpwd1)) {
            Toast.makeText(mActivity, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(newpwd2)) {
            Toast.makeText(mActivity, "请重复输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // Both values are trimmed first, so "abc " and "abc" count as a match and "abc" is
            // what gets sent.
            String pwd2 = newpwd2.getText().toString().trim();
            String pwd1 = newpwd1.getText().toString().trim();
            if (!pwd2.equals(pwd1)) {
                Toast.makeText(mActivity, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                // A mismatch clears only the two new-password fields; the old password stays typed
                // in.
                newpwd1.setText("");
                newpwd2.setText("");
            } else {
                // Form parameters are built from the values checked above. confirm_pwd always
                // equals new_pwd here, and the id is the static DTRelaxApplication.USERID turned
                // into text.
                OkHttpUtils.post()
                        .url(MyApi.UPDATAPWD)
                        .addParams("id", "" + DTRelaxApplication.USERID)
                        .addParams("new_pwd", pwd1)
                        .addParams("old_pwd", old_pwd.getText().toString().trim())
                        .addParams("confirm_pwd", pwd2)
                        .build()
                        .execute(new StringCallback() {
                            // A failed request is said, and the user stays on this screen.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(mActivity, "网络错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // A body that is not JSON, or lacks "ret" or "msg", throws
                                // JSONException. It is caught and printed, so the user sees no
                                // message.
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int ret = jsonObject.getInt("ret");
                                    String msg = jsonObject.getString("msg");
                                    // Only ret == 1 counts as success; any other value drops msg
                                    // silently and keeps the user on this screen.
                                    if (ret == 1) {
                                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(mActivity, LoginActivity.class));
                                        // Storing 0 under "userid" happens before finish, so this
                                        // screen is gone once LoginActivity shows.
                                        SharedPreferencesUtil.setInt(mActivity, "userid", 0);
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }
}
