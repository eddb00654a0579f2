/*
 * Shows a home screen of shortcut images and one banner image. onCreateView inflates the layout
 * and binds the fields through ButterKnife. onActivityCreated then sets two click listeners by
 * hand and sends a request for the banner. Each @OnClick method opens an activity and passes fixed
 * string extras that the target reads. The banner answer arrives later in a callback, which loads
 * the image and may make it open a link. The field bindings exist only between bind in
 * onCreateView and unbind in onDestroyView.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.event.AnyEventType;
import com.belvalix.wolf.dtrelax.home.main.activity.DifficultSubjectActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.SubItemActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.ZjFourActivity;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFourFragment extends Fragment {
    @BindView(R.id.pk_god_btn)
    ImageView pk_god_btn;

    @BindView(R.id.home_ycnt_btn)
    ImageView home_ycnt_btn;

    @BindView(R.id.home_znkj_btn)
    ImageView home_znkj_btn;

    @BindView(R.id.home1_zjxl)
    ImageView home1_zjxl;

    @BindView(R.id.ljct)
    ImageView ljct;

    @BindView(R.id.sjxl_rl)
    RelativeLayout sjxl_rl;

    @BindView(R.id.share_btn)
    ImageView share_btn;

    @BindView(R.id.ggt_img)
    ImageView ggt_img;

    /**
     * Both start empty and are filled from the banner answer; the banner's click listener reads
     * gg_oper_url at tap time, so it uses the value set most recently.
     */
    private String gg_url = "";
    private String gg_oper_url = "";

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queses, container, false);
        // The fields stay null until this call, so initView can only run after onCreateView, which
        // onActivityCreated provides.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field back to null, so a callback that arrives later must
        // check getView() before it touches them.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The request is asynchronous, and a new one is sent each time onActivityCreated runs.
        initUrl();
    }

    private void initView() {
        ljct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the static getmActivity accessor rather than the fragment's
                // own host, so it depends on that accessor returning a live activity.
                DTRelaxApplication.getmActivity().jumpToErrors();
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data; whatever subscriber is registered on the default bus
                // decides what sharing does.
                EventBus.getDefault().post(new AnyEventType());
            }
        });
    }

    private void initUrl(){
        // A POST with no parameters; when it fails, the banner keeps its layout image and gets no
        // click handler.
        OkHttpUtils
                .post()
                .url(MyApi.GG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ggt",response);
                        // The view is gone when the answer comes after the screen was left.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when "ret" is missing, and the catch
                            // below handles it; a ret other than 1 leaves the banner unchanged.
                            int ret = jsonObject.getInt("ret");
                            if(ret == 1){
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if(jsonArray.length()>0){
                                    // the last entry of the list is shown
                                    JSONObject jsonData = jsonArray.getJSONObject(jsonArray.length()-1);
                                    // getString throws when a key is absent, which stops the code
                                    // before any image is loaded or any listener is set.
                                    gg_url = jsonData.getString("img_pic");
                                    gg_oper_url = jsonData.getString("img_href");
                                    if(!gg_url.equals("")||gg_url == null){
                                        // The address joins the image prefix and the relative
                                        // path; for example the prefix followed by "a.png".
                                        Glide.with(getActivity())
                                                .load(MyApi.IMAGEURL+gg_url)
                                                .into(ggt_img);
                                    }
                                    if(!gg_oper_url.equals("")||gg_oper_url == null){
                                        ggt_img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");
                                                // The Uri is parsed at tap time, and the VIEW action
                                                // lets the system pick an app for it; startActivity
                                                // throws ActivityNotFoundException when no app can
                                                // handle it.
                                                Uri content_url = Uri.parse(gg_oper_url);
                                                intent.setData(content_url);
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.pk_god_btn)
    public void pkGodUI(){
        // Every extra, including numeric ids such as "72", is put as a String, so the target
        // activity must read it with getStringExtra.
        Intent _intent = new Intent(getActivity(),SubjectOActivity.class);
        _intent.putExtra("cat","2");
        _intent.putExtra("tkid","72");
        _intent.putExtra("zjxl","");
        _intent.putExtra("pName","挑战考神");
        startActivity(_intent);
    }

    @OnClick(R.id.home_znkj_btn)
    public void znkjOpen(){
        Intent _intent = new Intent(getActivity() ,DifficultSubjectActivity.class);
        _intent.putExtra("cat","2");
        _intent.putExtra("zjxl","");
        startActivity(_intent);
    }

    @OnClick(R.id.sjxl_rl)
    public void openSuiJi(){
        // Unlike the other buttons, this one sends no "zjxl" extra and uses category "4".
        Intent _intent = new Intent(getActivity() ,DifficultSubjectActivity.class);
        _intent.putExtra("cat","4");
        startActivity(_intent);
    }

    @OnClick(R.id.home1_zjxl)
    public void zjxlOpen(){
        Intent _intent = new Intent(getActivity() ,ZjFourActivity.class);
        _intent.putExtra("cat","2");
        _intent.putExtra("msg","zjxl");
        startActivity(_intent);
    }

    @OnClick(R.id.home1_qzmn)
    public void qzmnOpen(){
        // R.id.home1_qzmn has no field in this class; the binding only attaches this click method
        // to it.
        Intent _intent = new Intent(getActivity() ,SubItemActivity.class);
        _intent.putExtra("cat","2");
        _intent.putExtra("pId","59");
        _intent.putExtra("zjxl","");
        _intent.putExtra("pName","全真模拟");
        startActivity(_intent);
    }

    @OnClick(R.id.home_ycnt_btn)
    public void ycntOpen(){
        Intent _intent = new Intent(getActivity() ,SubjectOActivity.class);
        _intent.putExtra("cat","2");
        _intent.putExtra("tkid","52");
        _intent.putExtra("zjxl","");
        startActivity(_intent);
    }
}
