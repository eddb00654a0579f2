/*
 * Registration screen that confirms the phone number by SMS before creating the account. The code
 * button asks SMSSDK to text a code to the number. RegisterOper, bound by ButterKnife to
 * register_btn, validates the form and submits the entered code. SMSSDK answers through
 * eventHandler, and only a completed submission calls register(), which posts the phone number and
 * the first password to MyApi.REGISTERURL. A ret of 1 reveals success_rl, whose button closes the
 * screen.
 */
package com.belvalix.wolf.dtrelax.home.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.views.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration: the phone gets an SMS code, and once the code is verified phone and password are
 * sent to the server.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.register_phone)
    EditText register_phone;
    @BindView(R.id.register_password1)
    EditText register_pwd1;
    @BindView(R.id.register_password2)
    EditText register_pwd2;
    @BindView(R.id.register_code)
    EditText register_code;
    @BindView(R.id.register_btn)
    Button register_btn;
    @BindView(R.id.register_code_btn)
    Button register_code_btn;
    @BindView(R.id.register_success_btn)
    Button register_success_btn;
    @BindView(R.id.success_rl)
    RelativeLayout success_rl;
    @BindView(R.id.binding_btn)
    RelativeLayout binding_btn;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, so
     * that SMSSDK keeps no handler for a destroyed screen.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, Object data) {
            // The toast and register() touch views, so the work is posted to the main thread
            // whichever thread SMSSDK calls from.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every other event is ignored, so only the outcome of submitting a code leads
                    // anywhere.
                    if (event != SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        return;
                    }
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        register();
                    } else {
                        Toast.makeText(mActivity, "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must follow setContentView so the @BindView fields find their views. The titleBar
        // calls below depend on it.
        ButterKnife.bind(this);
        SMSSDK.registerEventHandler(eventHandler);
        titleBar.setTitle("注册");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        register_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditIsEmpty(register_phone)) {
                    Toast.makeText(mActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // 86 is the country code the trimmed number is sent with.
                    SMSSDK.getVerificationCode("86", register_phone.getText().toString().trim());
                }
            }
        });
        register_success_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * Checks run in order: phone, both passwords, whether they match after trimming, then the
     * code. The first failure shows a toast and stops. Only when all checks pass is the code
     * submitted, and its result comes back through eventHandler.
     */
    @OnClick(R.id.register_btn)
    public void RegisterOper() {
        if (EditIsEmpty(register_phone)) {
            Toast.makeText(mActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(register_pwd1)) {
            Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(register_pwd2)) {
            Toast.makeText(mActivity, "请重复输入密码", Toast.LENGTH_SHORT).show();
        } else if (!register_pwd1.getText().toString().trim().equals(register_pwd2.getText().toString().trim())) {
            Toast.makeText(mActivity, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (EditIsEmpty(register_code)) {
            Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            SMSSDK.submitVerificationCode("86", register_phone.getText().toString().trim(),
                    register_code.getText().toString().trim());
        }
    }

    private void register() {
        // Runs only after SMSSDK has accepted the code. The password sent is register_pwd1, which
        // RegisterOper has already matched against register_pwd2.
        OkHttpUtils.post().url(MyApi.REGISTERURL)
                .addParams("phone", register_phone.getText().toString().trim())
                .addParams("password", register_pwd1.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("register", "error", e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 1) {
                        // Success shows success_rl instead of leaving, and that panel's button
                        // finishes the activity. A failure shows msg and leaves the form for
                        // another try. onError only logs.
                        success_rl.setVisibility(View.VISIBLE);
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
