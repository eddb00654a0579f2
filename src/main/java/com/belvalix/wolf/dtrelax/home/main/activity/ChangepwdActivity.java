/*
 * Shows a password-change screen with three text fields and posts the change to the server.
 * onCreate sets the layout and binds the views with ButterKnife before initView wires the title
 * bar, because initView uses the bound titleBar. Tapping the title bar's text action runs
 * udPassWord. udPassWord checks the fields in a fixed order and stops at the first problem with a
 * toast; otherwise it sends an asynchronous POST with the old password, the new one and
 * DTRelaxApplication.USERID. The response's ret field decides whether the screen closes or shows
 * the server's msg.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.views.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangepwdActivity extends BaseActivity {
    /**
     * These fields are assigned by ChangepwdActivity_ViewBinding during ButterKnife.bind, so they
     * must stay non-private.
     */
    @BindView(R.id.changepwd_old_pwd)
    EditText changepwd_old_pwd;
    @BindView(R.id.changepwd_new_pwd)
    EditText changepwd_new_pwd;
    @BindView(R.id.changepwd_new_pwd2)
    EditText changepwd_new_pwd2;
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("修改密码");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This text action is the only caller of udPassWord in this class.
        titleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                udPassWord();
            }
        });
    }

    //上传新密码
    private void udPassWord() {
        final String newpass1 = changepwd_new_pwd.getText().toString();
        final String newpass2 = changepwd_new_pwd2.getText().toString();
        final String oldpass = changepwd_old_pwd.getText().toString();
        // The checks run top to bottom and only the first failing one shows a toast. For example,
        // an empty old field with both new fields set to "a1" fails the all-empty test and stops
        // at the second branch.
        if (TextUtils.isEmpty(newpass1) && TextUtils.isEmpty(newpass2)     && TextUtils.isEmpty(oldpass)) {
            Toast.makeText(mActivity, "请填写修改信息", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(oldpass)) {
            Toast.makeText(mActivity, "请输入原密码", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(newpass1)) {
            Toast.makeText(mActivity, "请输入新密码", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(newpass2)) {
            Toast.makeText(mActivity, "请再次输入新密码", Toast.LENGTH_LONG).show();
        } else if (!newpass2.equals(newpass1)) {
            Toast.makeText(mActivity, "两次新密码输入不一致，请重新输入", Toast.LENGTH_LONG).show();
        } else {
            // Both confirm_pwd and new_pwd carry newpass1, which the check above already proved
            // equal to newpass2. The user id is made a string by concatenating it with an empty
            // string.
            OkHttpUtils.post().url(MyApi.UPDATAUSERMSG)
                    .addParams("old_pwd", oldpass)
                    .addParams("confirm_pwd", newpass1)
                    .addParams("new_pwd", newpass1)
                    .addParams("id", "" + DTRelaxApplication.USERID)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A failed request is logged and said; the screen stays open.
                    Log.e("upda", "error");
                    Toast.makeText(mActivity, "网络错误", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.e("upda", s);
                    // If the body is not JSON, or ret or msg is missing or of the wrong type, a
                    // JSONException lands in the catch and is only printed, so the user sees no
                    // toast.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int r = jsonObject.getInt("ret");
                        // Only ret == 1 counts as success and closes the screen. Any other value,
                        // such as 0, shows the server's msg and keeps the fields for another try.
                        if (r == 1) {
                            //修改成功
                            Toast.makeText(mActivity, "修改成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
