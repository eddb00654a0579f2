/*
 * Launcher screen that either forwards a returning user or logs a user in. onCreate reads the
 * stored userid, and a non-zero value skips the form and opens HomeActivity. Otherwise login()
 * checks the two fields and posts them to MyApi.LOGINRURL. On ret 1 the returned id is saved both
 * in SharedPreferences and in DTRelaxApplication.USERID before Home opens, and that saved id is
 * what lets the next launch skip this form.
 */
package com.belvalix.wolf.dtrelax.home.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.HomeActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: a stored user id goes straight to Home, otherwise phone and password log in.
 */
public class LoginActivity extends BaseActivity {
    EditText login_phone;
    EditText login_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default when nothing is stored, so it means no user is logged in.
        if (SharedPreferencesUtil.getInt(mActivity, "userid", 0) != 0) {
            HomeActivity.actionStart(mActivity);
            finish();
            // Returning keeps the rest of onCreate from inflating the form on an activity that is
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        login_phone = (EditText) findViewById(R.id.login_phone);
        login_password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RegisterActivity.class));
            }
        });
    }

    private void login() {
        // Fields are checked in order, so only the first empty one is reported, and nothing is
        // sent until both have text.
        if (EditIsEmpty(login_phone)) {
            Toast.makeText(mActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(login_password)) {
            Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            OkHttpUtils.post().url(MyApi.LOGINRURL)
                    .addParams("phone", login_phone.getText().toString().trim())
                    .addParams("password", login_password.getText().toString().trim())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("login", "error", e);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any other ret shows the server's msg. A body that is not the expected
                        // JSON only prints a stack trace and leaves the form as it was.
                        if (jsonObject.getInt("ret") == 1) {
                            int userId = jsonObject.getJSONObject("data").getInt("id");
                            // The preference survives restarts, while the static field is what
                            // MinePopup reads as the user id during this run.
                            SharedPreferencesUtil.setInt(mActivity, "userid", userId);
                            DTRelaxApplication.USERID = userId;
                            HomeActivity.actionStart(mActivity);
                            // Finishing takes the login screen off the back stack, so Back from
                            // Home does not return to it.
                            finish();
                        } else {
                            Toast.makeText(mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
