/*
 * Shows and manages the logged-in user's profile page. After the view is bound, initView styles
 * the title bar and adds an edit action that opens a MinePopup with the current texts. It then
 * posts the user id to the profile endpoint and fills in name, phone, sex and age. Two bound click
 * methods either open the password screen or log the user out and return to login.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.home.main.activity.ChangepwdActivity;
import com.belvalix.wolf.dtrelax.home.user.activity.LoginActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.views.MinePopup;
import com.belvalix.wolf.dtrelax.views.TitleBar;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.usernub)
    TextView usernub;

    @BindView(R.id.usersex)
    TextView usersex;

    @BindView(R.id.userold)
    TextView userold;

    @BindView(R.id.updatapwd)
    TextView updatapwd;

    @BindView(R.id.out_login)
    LinearLayout out_login;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null, which is why the response callback checks
        // getView().
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @OnClick(R.id.updatapwd)
    public void upDataPassWord(){
        startActivity(new Intent(getActivity() ,ChangepwdActivity.class));
    }

    @OnClick(R.id.out_login)
    public void outLogin(){
        // Only the stored preference is set to 0; DTRelaxApplication.USERID is not changed here.
        SharedPreferencesUtil.setInt(getActivity(),"userid",0);
        startActivity(new Intent(getActivity() ,LoginActivity.class));
        // Finishing the host after the start keeps Back from returning to this signed-out screen.
        getActivity().finish();
    }

    private void initView(){
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle("个人信息");
        titleBar.setTitleColor(Color.WHITE);

        titleBar.addAction(new TitleBar.TextAction("修改") {
            @Override
            public void performAction(View view) {
                // The popup reads the texts at tap time, so before the answer arrives it shows the
                // layout's initial texts.
                MinePopup popup = new MinePopup(getActivity(),
                        username.getText().toString(),
                        usernub.getText().toString(),
                        usersex.getText().toString(),
                        userold.getText().toString());
                popup.showPopupWindow();
            }
        });

        // The id is read once, and the request sends it as decimal text; for example 0 becomes
        // "0".
        final int userId = DTRelaxApplication.USERID;

        OkHttpUtils
                .post()
                .url(MyApi.MINE)
                .addParams("id",""+userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("mineinfo", "错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("mineinfo", response);
                        // The view is gone when the answer comes after the page or screen was left.
                        if (getView() == null) {
                            return;
                        }

                        try {
                            JSONObject jsonObject2 = new JSONObject(response);
                            int ret = jsonObject2.getInt("ret");
                            jsonObject2.getString("msg");
                            if(ret == 1){
                                //获取data
                                String data = jsonObject2.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                String userName;
                                // isNull is true both for a missing key and for a JSON null, and
                                // either case gets the fallback name.
                                if(!jsonObject.isNull("username")){
                                    userName = jsonObject.getString("username");
                                }else {
                                    userName="用户名1";
                                }
                                // Phone, sex and age are all read before any setText, so a missing
                                // key throws and leaves every field unchanged rather than partly
                                // filled.
                                String phone = jsonObject.getString("phone");
                                int sex = jsonObject.getInt("sex");
                                int age = jsonObject.getInt("age");
                                username.setText(userName);
                                usernub.setText(phone);
                                // Any sex value other than 1, for example 0 or 2, shows the second
                                // label.
                                if(sex == 1){
                                    usersex.setText("男");
                                }else{
                                    usersex.setText("女");
                                }
                                // Joining with "" makes a String; passing the int directly would
                                // call setText(int), which treats the number as a resource id.
                                userold.setText(""+age);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
