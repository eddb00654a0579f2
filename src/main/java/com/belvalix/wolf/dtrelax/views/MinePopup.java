/*
 * A focusable popup form, filled in with the current profile values, that sends the edited values
 * to MyApi.UPDATAUSERMSG. The constructor inflates popup_mine, fills the four fields and wires
 * popup_save to save(), and showPopupWindow centres the popup over the activity. The user id comes
 * from DTRelaxApplication.USERID, so a login must have set it first. The popup closes itself only
 * when the server answers with ret 1.
 */
package com.belvalix.wolf.dtrelax.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the profile's name, phone, sex and age, and saves them to the server.
 */
public class MinePopup extends PopupWindow {
    private final Activity mActivity;
    private final EditText mName, mPhone, mSex, mAge;

    public MinePopup(Activity activity, String name, String phone, String sex, String age) {
        // The last argument makes the window focusable, which the EditTexts need in order to
        // receive typing. The width spans the screen and the height fits the content.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_mine, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        // getContentView returns the view inflated in the super call, so the fields are looked up
        // in the popup's layout, not the activity's.
        View view = getContentView();
        mName = (EditText) view.findViewById(R.id.popup_name);
        mPhone = (EditText) view.findViewById(R.id.popup_phone);
        mSex = (EditText) view.findViewById(R.id.popup_sex);
        mAge = (EditText) view.findViewById(R.id.popup_age);
        mName.setText(name);
        mPhone.setText(phone);
        mSex.setText(sex);
        mAge.setText(age);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        view.findViewById(R.id.popup_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void showPopupWindow() {
        // The decor view serves only as the anchor that supplies the window token, so the activity
        // must already be attached to a window when this is called.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sex goes to the server as a number: 1 for 男, 2 otherwise.
     */
    private void save() {
        OkHttpUtils.post().url(MyApi.UPDATAUSERMSG)
                .addParams("id", "" + DTRelaxApplication.USERID)
                .addParams("username", mName.getText().toString().trim())
                .addParams("phone", mPhone.getText().toString().trim())
                .addParams("sex", "男".equals(mSex.getText().toString().trim()) ? "1" : "2")
                .addParams("age", mAge.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mActivity, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On failure the popup stays open with the edited text and shows the server's
                    // msg. A network error shows a generic toast instead.
                    if (jsonObject.getInt("ret") == 1) {
                        Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
                        dismiss();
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
