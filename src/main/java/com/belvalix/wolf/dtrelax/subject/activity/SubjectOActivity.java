/*
 * Runs a question session for one subject and question bank. It fetches the question list, builds
 * one page per question (true/false, single choice or multi-choice) into a ViewPager, and scores
 * each answer as the user taps. The counters tm_js and subjectWrongSum drive the progress labels
 * and the score that the hand-in panel shows. A wrong answer calls showBuyDiaLog, which reports
 * the question to the server and then either reveals the page's explanation through showJx or
 * offers a paid unlock. Paying runs DDPAY, then wx, then the payment SDK, and the result comes
 * back as a PayReturnEvent that reveals the explanation.
 */
package com.belvalix.wolf.dtrelax.subject.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvalix.wolf.dtrelax.Constants;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.event.PayReturnEvent;
import com.belvalix.wolf.dtrelax.subject.adapter.SubjectPageAdapter;
import com.belvalix.wolf.dtrelax.subject.entity.SubjectEntity;
import com.belvalix.wolf.dtrelax.url.BaseHttpResult;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.utils.DownTimer;
import com.belvalix.wolf.dtrelax.utils.TimeTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All session state lives in instance fields. The question list, the page views, mViewPager and
 * mAdapter are filled only inside the question-list callback, so anything that touches the pager
 * or adapter must run after that response has arrived.
 */
public class SubjectOActivity extends BaseActivity {

    /**
     * The adapter that showJx talks to. It is assigned in the question-list callback, so it stays
     * null until the questions have loaded.
     */
    SubjectPageAdapter mAdapter;
    /**
     * Not bound by ButterKnife: it is looked up and configured only after the question list
     * arrives. next, showJx and the particulars button all read it to find the current page.
     */
    private ViewPager mViewPager;
    /**
     * ButterKnife fills these fields when ButterKnife.bind(this) runs in onCreate. That call has
     * to come after setContentView so the ids resolve against the inflated layout.
     */
    @BindView(R.id.back_act) ImageView back_act;
    @BindView(R.id.particulars_btn) ImageView particulars_btn;
    @BindView(R.id.jj_btn) LinearLayout jj_btn;
    @BindView(R.id.check_jj_btn) Button check_jj_btn;
    @BindView(R.id.cancel_btn) Button cancel_btn;
    /**
     * Confirmation overlay: jj_btn shows it, and either cancel_btn or check_jj_btn hides it again.
     */
    @BindView(R.id.jj_show) RelativeLayout jj_show;
    @BindView(R.id.particulars_text) TextView particulars_text;
    @BindView(R.id.subject_count_js) TextView subject_count_js;
    /**
     * Receives the formatted remaining time on every countdown tick.
     */
    @BindView(R.id.time) TextView time_text;
    @BindView(R.id.jj_fs_text) TextView jj_fs_text;
    @BindView(R.id.fs_text) TextView fs_text;
    @BindView(R.id.fs_jx)
    TextView fs_jx;
    @BindView(R.id.subject_sum)
    TextView subject_sum;
    @BindView(R.id.subject_wrong)
    TextView subject_wrong_btn;
    /**
     * Result panel that check_jj_btn makes visible, together with the final score held in zfs.
     */
    @BindView(R.id.show_end)
    RelativeLayout show_end;

    /**
     * Sent to the server as km_id. "1" selects the 45-minute limit, the 100-question scoring
     * formula and the 神灯技巧 wording. Any other value selects the 35-minute limit, the 50-question
     * formula and the 魔法技巧 wording.
     */
    private String cat ;
    /**
     * Bank id sent as tk_id in the question request. It defaults to an empty string when the extra
     * is absent.
     */
    private String tkId;
    /**
     * Holds one inflated page per question, in the same order as listBeanList, so a single pager
     * position indexes both lists.
     */
    ArrayList<View> viewArrayList = new ArrayList<>();
    /**
     * Replaced wholesale by the server list in the question callback and possibly shuffled there.
     * The particulars button indexes it by the pager position.
     */
    List<SubjectEntity.ListBean>  listBeanList = new ArrayList<>();
    /**
     * Index of the page the user is on. onPageSelected keeps it in step with swipes, and next
     * advances it.
     */
    private int currItem = 0 ;
    /**
     * Count of answered questions. next() adds one for a correct answer, and each wrong-answer
     * path adds one itself without calling next(), so every answered question counts exactly once.
     * It feeds subject_count_js and the hand-in score.
     */
    private int tm_js = 0 ;
    private int subject_Dx;
    /**
     * Running 1-based number placed in front of each question title. It is incremented before the
     * page is built, so the first question reads "1、".
     */
    private int subjectNub = 0;

    /**
     * Countdown length in milliseconds, chosen in onCreate from cat and pName.
     */
    private long TimeLongs;
    /**
     * Created only for the three exam modes named in onCreate, so it may stay null. That is why
     * onDestroy checks it before cancelling.
     */
    private DownTimer timer;


    /**
     * Starts the screen with no extras. onCreate then falls back to cat "1", an empty tkId and a
     * null pName, which means a 45-minute limit but no running countdown.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SubjectOActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only logs. No session state is saved or restored across pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("kevinresume", "zoule");


    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("kevinresume", "stop!");

    }

    /**
     * Unregisters from EventBus to match the register call in onCreate. It also stops the
     * countdown so its listener stops writing to time_text after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Second step of a payment. It posts the amount and the out_trade_no obtained from DDPAY to
     * SCPAY, then turns the JSON reply into a PayReq and hands it to the IWXAPI created in
     * onCreate. The outcome does not come back here; it arrives later as a PayReturnEvent handled
     * by onMessageEvent.
     */
    public void wx(String price, String trade){
        OkHttpUtils.post().addParams("price", price)
                .addParams("out_trade_no",trade )
                .url(MyApi.SCPAY)
                .build().execute(new StringCallback() {
            // A failed request is dropped without a toast. Since sendReq is never reached, no
            // PayReturnEvent follows for this attempt.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                JSONObject json = null;
                try {
                    // The reply must carry all seven keys. getString throws JSONException for any
                    // missing key, which lands in the catch block and skips sendReq, so no payment
                    // screen opens.
                    if (response!=null){
                        json = new JSONObject(response);
                        PayReq req = new PayReq();

                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.packageValue = json.getString("package");
                        req.sign = json.getString("sign");
                        // api must already be registered with Constants.APP_ID. onCreate does that
                        // before any question exists that could be answered wrongly.
                        api.sendReq(req);
                    }else {
                        // A null body shows the server-error toast instead and sends nothing to
                        // the SDK.
                        Log.d("PAY_GET", "服务器请求错误");

                        Toast.makeText(SubjectOActivity.this, "服务器请求错误", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Log tag used by the question-list callback.
     */
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Payment SDK handle. It is created and registered in onCreate and is used only by wx.
     */
    private IWXAPI api;

    /**
     * Sets up the layout, the payment SDK and the event bus. It then reads the launch extras,
     * configures the timer and the hand-in buttons, and finally requests the question list. The
     * pages themselves are built asynchronously in that request's callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_o);
        // Registering the app id here, before any payment can start, lets wx send PayReq objects
        // through api later.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
        ButterKnife.bind(this);
        back_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        // Registered before the question list is even requested so that no PayReturnEvent can be
        // missed. onDestroy removes the registration.
        EventBus.getDefault().register(this);

        Intent _intent = getIntent();
        if (_intent!=null){
            // Missing extras fall back to cat "1" and an empty tkId, and both are sent as is in
            // the question request.
            cat = _intent.getStringExtra("cat") != null ? _intent.getStringExtra("cat") : "1";
            tkId = _intent.getStringExtra("tkid") != null ? _intent.getStringExtra("tkid") : "";
        }else {
            cat = "1";
        }


        // The zjxl extra is read only for cat "2". Any non-empty value switches shuffling on;
        // otherwise isZjxl keeps its empty default and the list stays in server order.
        if (cat.equals("2")){
            isZjxl = _intent.getStringExtra("zjxl");
            if (isZjxl==null || isZjxl.equals("")){
                isZjxl = "";
            }else {
                isZjxl = "zjxl";
            }
        }




        // pName selects the exam mode. A null value means no countdown, and jj_btn keeps whatever
        // visibility the layout gives it.
        String pName = _intent.getStringExtra("pName");
        // The limit works out to 45*60*1000 = 2,700,000 ms for cat "1" and 35*60*1000 = 2,100,000
        // ms otherwise.
        if (cat.equals("1")){
            TimeLongs = 45*60*1000;
        }else {
            TimeLongs = 35*60*1000;
        }


        if (pName!=null){
            // This mode overrides either limit with 8*60*1000 = 480,000 ms.
            if (pName.equals("挑战考神")){
                TimeLongs = 8*60*1000;

            }



            // Only these three modes show the hand-in button and run a countdown that ticks every
            // 1000 ms. Reaching zero only shows a toast; the questions stay answerable afterwards.
            if (pName.equals("全真模拟")||pName.equals("最难考卷") || pName.equals("挑战考神")){
                jj_btn.setVisibility(View.VISIBLE);
                timer = new DownTimer();
                timer.setTotalTime(TimeLongs);
                timer.setIntervalTime(1000);
                timer.setTimerListener(new DownTimer.TimeListener() {
                    @Override
                    public void onFinish() {
                        Toast.makeText(mActivity, "完成倒计时", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onInterval(long remainTime) {
                        // TimeTools.getCountTimeByLong turns the remaining milliseconds into the
                        // text shown in time_text.
                        String times = TimeTools.getCountTimeByLong(remainTime);
                        time_text.setText(times);
                    }
                });
                timer.start();
            }
        }


        // Computes zfs at the moment the hand-in overlay opens. check_jj_btn later shows the score
        // as it stood at this tap, not at confirmation time.
        jj_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jj_show.setVisibility(View.VISIBLE);
                if (cat.equals("1")){
                    // cat "1" assumes 100 questions worth one point each: unanswered = 100 -
                    // tm_js, and points lost = unanswered + wrong. Example: 80 answered with 10
                    // wrong gives 20 unanswered, 30 lost, so zfs = 70.
                    int fs = 100 - tm_js;
                    int zf = fs+subjectWrongSum;
                    zfs = 100 - zf;
                    String fenshu = "你本次考试得分："+zfs+"分,"+"答错"+subjectWrongSum+"题，"+"还剩下"+fs+"题未答";
                    jj_fs_text.setText(fenshu+"分");
                }else {
                    // Other subjects assume 50 questions worth two points each. Example: 40
                    // answered with 5 wrong gives wd = 10, fs = 10, wdf = 20, zf = 30, so zfs =
                    // 70.
                    int wd = 50 - tm_js;
                    int fs = subjectWrongSum*2;
                    int wdf = wd * 2;
                    int zf = fs + wdf;
                    zfs = 100 - zf;
                    String fenshu = "你本次考试得分："+zfs+"分,"+"答错"+subjectWrongSum+"题，"+"还剩下"+wd+"题未答";
                    jj_fs_text.setText(fenshu+"分");
                }

            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jj_show.setVisibility(View.GONE);
            }
        });
        // Reads zfs as jj_btn last set it. A score of 90 or more shows the pass message; anything
        // lower shows the try-again message.
        check_jj_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jj_show.setVisibility(View.GONE);
                show_end.setVisibility(View.VISIBLE);
                fs_text.setText(zfs + "分");

                if (zfs>=90){
                    fs_jx.setText("恭喜过关");
                }else {
                    fs_jx.setText("很遗憾,继续努力");
                }
            }
        });
        // The particulars button label follows the same cat split as the error dialog wording in
        // showBuyDiaLog.
        if (cat.equals("1")){
            particulars_text.setText("神灯技巧");
        }else {
            particulars_text.setText("魔法技巧");
        }


        // Question-list request keyed by bank, subject and user id. A failure is only logged,
        // which leaves the pager unset and mAdapter null.
        OkHttpUtils.post().url(MyApi.HOMEFL)
                .addParams("tk_id",tkId)
                .addParams("km_id",cat)
                .addParams("uid",DTRelaxApplication.USERID+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("kevinerror",call.toString()+":::"+tkId+":::"+cat);
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.e("kevinsss",response);

                // Gson parses the body into BaseHttpResult<SubjectEntity>. A null data part
                // returns here without building any page.
                BaseHttpResult<SubjectEntity>  result = new Gson().fromJson(response,new TypeToken<BaseHttpResult<SubjectEntity>>() {}.getType());
                if (result.getData() == null) {
                    return;
                }
                listBeanList = result.getData().getList();
                // Gson serialises the int size, so the label shows the plain count, for example
                // "50".
                subject_sum.setText(new Gson().toJson(result.getData().getList().size()) + "");


                // Shuffling happens before any page is built, so page order and listBeanList order
                // stay aligned.
                if (isZjxl.equals("zjxl")){
                    Collections.shuffle(listBeanList);
                }



                Log.i(TAG, "onResponsesize: " + new Gson().toJson(result.getData().getList().size()));

                // Each bean produces exactly one page through one of three branches keyed on
                // getT_cat: "1" is true/false, "2" is single choice, and anything else is
                // multi-choice with a submit button. Because every branch appends one view,
                // position i in viewArrayList always belongs to listBeanList.get(i).
                for (final SubjectEntity.ListBean bean : listBeanList) {

                    Log.i(TAG, "onResponse: " + bean.getT_cat());

                    subjectNub++;

                    // True/false page: tm_yes stands for answer "A" and tm_no for answer "B".
                    if (bean.getT_cat().equals("1")){

                        // Inflated with a null parent; the pager adapter receives the view through
                        // viewArrayList.
                        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_suject_o, null);
                        final TextView tm_title = (TextView) view.findViewById(R.id.tm_title);
                        final LinearLayout tm_yes = (LinearLayout) view.findViewById(R.id.tm_yes);
                        final LinearLayout tm_no = (LinearLayout) view.findViewById(R.id.tm_no);
                        final ImageView judge_img = (ImageView)view.findViewById(R.id.judge_img);
                        //解析

                        final TextView tm_jx_hd = (TextView) view.findViewById(R.id.tm_jx_hd);
                        final ImageView tm_jx_img = (ImageView) view.findViewById(R.id.tm_jx_img);

                        final TextView judge_a_btn = (TextView) view.findViewById(R.id.judge_a_btn);
                        final TextView judge_b_btn = (TextView) view.findViewById(R.id.judge_b_btn);
                        final TextView judge_a_text = (TextView)view.findViewById(R.id.judge_a_text);
                        final TextView judge_b_text = (TextView)view.findViewById(R.id.judge_b_text);
                        final TextView judge_answer = (TextView)view.findViewById(R.id.judge_answer);
                        tm_title.setText(subjectNub+"、"+bean.getT_name());

                        // The correct answer and explanation are written into the page at build
                        // time. Whether they become visible is left to mAdapter.setVisible, called
                        // through showJx.
                        final String t_answer = bean.getT_answer();//答案
                        judge_answer.setText("正确答案："+t_answer);
                        if (bean.getT_img()!=null){
                            Glide.with(mActivity).load(MyApi.IMAGEURL+bean.getT_img()).into(judge_img);
                        }else {
                            judge_img.setVisibility(View.GONE);
                        }

                        // getT_jiexi() and its getJiexi() are dereferenced with no null test, so
                        // every question needs an explanation block in the response.
                        final SubjectEntity.ListBean.TJiexiBean mJxBean = bean.getT_jiexi();
                        String jxImg = mJxBean.getJiexi().getJiexi_img();
                        String jxHuiDa = mJxBean.getJiexi().getJiexi_huida();

                        // These values are captured per question so that the wrong-answer handlers
                        // can pass them to showBuyDiaLog later.
                        final String km_id = bean.getKm_id();
                        final String tk_id = bean.getTk_id();
                        final String t_xuhao = bean.getT_xuhao();
                        final String price = bean.getT_price();
                        final String isBuy = bean.getPk_id();
                        final String isPay = bean.getIs_pay();

                        // A null explanation image hides the view. Any other value is appended to
                        // MyApi.IMAGEURL and loaded by Glide.
                        if (jxImg!=null){
                            tm_jx_img.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(MyApi.IMAGEURL+jxImg).into(tm_jx_img);

                        }else {
                            tm_jx_img.setVisibility(View.GONE);
                        }

                        tm_jx_hd.setText(jxHuiDa);


                        // On a correct answer the choice turns green, both choices lock, and
                        // next() counts the answer and moves on. On a wrong answer it counts the
                        // error, turns red, locks both choices, counts the answer here without
                        // moving the pager, and opens the explanation or purchase flow for this
                        // question.
                        tm_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (t_answer.equals("A")){
                                    judge_a_btn.setBackgroundResource(R.drawable.ground_green);
                                    judge_a_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_yes.setClickable(false);
                                    tm_no.setClickable(false);
                                    next();
                                }else {

                                    subjectWrongOpe();

                                    judge_a_btn.setBackgroundResource(R.drawable.ground_red);
                                    judge_a_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_yes.setClickable(false);
                                    tm_no.setClickable(false);
                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);

                                }

                            }
                        });

                        // Same handling as tm_yes, but the correct answer here is "B".
                        tm_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (t_answer.equals("B")){
                                    judge_b_btn.setBackgroundResource(R.drawable.ground_green);
                                    judge_b_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_yes.setClickable(false);
                                    tm_no.setClickable(false);
                                    subject_Dx = subject_Dx+1;
                                    next();
                                }else {

                                    subjectWrongOpe();

                                    judge_b_btn.setBackgroundResource(R.drawable.ground_red);
                                    judge_b_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_yes.setClickable(false);
                                    tm_no.setClickable(false);
                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);

                                }
                            }
                        });
                        // Reassigned for every question built, so the last assignment is the one
                        // that handles taps. It looks the question up from the pager's current
                        // page, which works because pages and listBeanList share indexes.
                        particulars_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SubjectEntity.ListBean current = listBeanList.get(mViewPager.getCurrentItem());
                                showBuyDiaLog(current.getKm_id(),current.getTk_id(),current.getT_xuhao(),current.getT_price(),current.getPk_id(),current.getIs_pay());

                                Log.e("kevin", "true");
                            }
                        });

                       viewArrayList.add(view);
                    }else if (bean.getT_cat().equals("2")) {

                        // Single-choice page: four options, A to D, and a tap is final.
                        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_suject_o2, null);
                        final TextView tm_title = (TextView) view.findViewById(R.id.tm_title);
                        final LinearLayout tm_a = (LinearLayout) view.findViewById(R.id.tm_a);
                        final LinearLayout tm_b = (LinearLayout) view.findViewById(R.id.tm_b);
                        final LinearLayout tm_c = (LinearLayout) view.findViewById(R.id.tm_c);
                        final LinearLayout tm_d = (LinearLayout) view.findViewById(R.id.tm_d);

                        final TextView tm_a_text = (TextView) view.findViewById(R.id.tm_a_text);
                        final TextView tm_b_text = (TextView) view.findViewById(R.id.tm_b_text);
                        final TextView tm_c_text = (TextView) view.findViewById(R.id.tm_c_text);
                        final TextView tm_d_text = (TextView) view.findViewById(R.id.tm_d_text);

                        final TextView tm_a_btn = (TextView) view.findViewById(R.id.tm_a_btn);
                        final TextView tm_b_btn = (TextView) view.findViewById(R.id.tm_b_btn);
                        final TextView tm_c_btn = (TextView) view.findViewById(R.id.tm_c_btn);
                        final TextView tm_d_btn = (TextView) view.findViewById(R.id.tm_d_btn);
                        //解析

                        final TextView tm_answer_view = (TextView) view.findViewById(R.id.tm_answer_view);
                        final TextView tm_jx_hd = (TextView) view.findViewById(R.id.tm_jx_hd);
                        final ImageView tm_jx_img = (ImageView) view.findViewById(R.id.tm_jx_img);
                        final ImageView tm_img = (ImageView) view.findViewById(R.id.tm_img);

                        //解析
                        final SubjectEntity.ListBean.TJiexiBean mJxBean = bean.getT_jiexi();
                        final String jxImg = mJxBean.getJiexi().getJiexi_img();
                        final String jxHuiDa = mJxBean.getJiexi().getJiexi_huida();
                        final String answerStr = bean.getT_answer();


                        if (jxImg!=null){
                            tm_jx_img.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(MyApi.IMAGEURL+jxImg).into(tm_jx_img);

                        }else {
                            tm_jx_img.setVisibility(View.GONE);
                        }
                        tm_jx_hd.setText(jxHuiDa);
                        tm_answer_view.setText("正确答案："+answerStr);

                        // All four options, A to D, must be present in getT_choose, because each
                        // getC() text fills its row without a null check.
                        final SubjectEntity.ListBean.TChooseBean mChooseBean = bean.getT_choose();
                        String a_Da = mChooseBean.getA().getC();
                        String b_Da = mChooseBean.getB().getC();
                        String c_Da = mChooseBean.getC().getC();
                        String d_Da = mChooseBean.getD().getC();

                        tm_a_text.setText(a_Da);
                        tm_b_text.setText(b_Da);
                        tm_c_text.setText(c_Da);
                        tm_d_text.setText(d_Da);

                        final String km_id = bean.getKm_id();
                        final String tk_id = bean.getTk_id();
                        final String t_xuhao = bean.getT_xuhao();
                        final String price = bean.getT_price();
                        final String isBuy = bean.getPk_id();
                        final String isPay = bean.getIs_pay();


                        tm_title.setText(subjectNub + "、" + bean.getT_name());


                        if (bean.getT_img()!=null){
                            tm_img.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(MyApi.IMAGEURL+bean.getT_img()).into(tm_img);
                        }else {
                            tm_img.setVisibility(View.GONE);
                        }



                        // Every option handler follows the same pattern. A match with answerStr
                        // turns the row green, locks all four rows and calls next(). A miss counts
                        // an error, turns the row red, locks the rows, counts the answer and calls
                        // showBuyDiaLog. Only the tapped row is coloured; the correct letter is
                        // shown in tm_answer_view.
                        tm_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (answerStr.equals("A")) {
                                    tm_a_btn.setBackgroundResource(R.drawable.ground_green);
                                    tm_a_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    subject_Dx = subject_Dx + 1;
                                    next();
                                } else {

                                    subjectWrongOpe();

                                    tm_a_btn.setBackgroundResource(R.drawable.ground_red);
                                    tm_a_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);

                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);

                                }
                            }
                        });

                        // Same pattern as option A, matching "B".
                        tm_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (answerStr.equals("B")) {
                                    tm_b_btn.setBackgroundResource(R.drawable.ground_green);
                                    tm_b_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    subject_Dx = subject_Dx + 1;
                                    next();
                                } else {

                                    subjectWrongOpe();

                                    tm_b_btn.setBackgroundResource(R.drawable.ground_red);
                                    tm_b_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                }
                            }
                        });

                        // Same pattern as option A, matching "C".
                        tm_c.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (answerStr.equals("C")) {
                                    tm_c_btn.setBackgroundResource(R.drawable.ground_green);
                                    tm_c_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    subject_Dx = subject_Dx + 1;
                                    next();
                                } else {

                                    subjectWrongOpe();

                                    tm_c_btn.setBackgroundResource(R.drawable.ground_red);
                                    tm_c_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                }
                            }
                        });
                        // Same pattern as option A, matching "D".
                        tm_d.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (answerStr.equals("D")) {
                                    tm_d_btn.setBackgroundResource(R.drawable.ground_green);
                                    tm_d_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    subject_Dx = subject_Dx + 1;
                                    next();
                                } else {

                                    subjectWrongOpe();
                                    tm_d_btn.setBackgroundResource(R.drawable.ground_red);
                                    tm_d_text.setTextColor(getResources().getColor(R.color.color_bck6));
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    tm_js++;
                                    subject_count_js.setText(tm_js+"");
                                    showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                }
                            }
                        });

                        particulars_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SubjectEntity.ListBean current = listBeanList.get(mViewPager.getCurrentItem());
                                showBuyDiaLog(current.getKm_id(),current.getTk_id(),current.getT_xuhao(),current.getT_price(),current.getPk_id(),current.getIs_pay());
                                Log.e("kevin", "true");
                            }
                        });

                                viewArrayList.add(view);
                            }else {

                        // Multi-choice page. It uses the four-option layout plus the tm_f row,
                        // whose submit button is made visible below.
                        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_suject_o2, null);
                        final TextView tm_title = (TextView) view.findViewById(R.id.tm_title);
                        final LinearLayout tm_a = (LinearLayout) view.findViewById(R.id.tm_a);
                        final LinearLayout tm_b = (LinearLayout) view.findViewById(R.id.tm_b);
                        final LinearLayout tm_c = (LinearLayout) view.findViewById(R.id.tm_c);
                        final LinearLayout tm_d = (LinearLayout) view.findViewById(R.id.tm_d);

                        final TextView tm_a_text = (TextView) view.findViewById(R.id.tm_a_text);
                        final TextView tm_b_text = (TextView) view.findViewById(R.id.tm_b_text);
                        final TextView tm_c_text = (TextView) view.findViewById(R.id.tm_c_text);
                        final TextView tm_d_text = (TextView) view.findViewById(R.id.tm_d_text);

                        final TextView tm_a_btn = (TextView) view.findViewById(R.id.tm_a_btn);
                        final TextView tm_b_btn = (TextView) view.findViewById(R.id.tm_b_btn);
                        final TextView tm_c_btn = (TextView) view.findViewById(R.id.tm_c_btn);
                        final TextView tm_d_btn = (TextView) view.findViewById(R.id.tm_d_btn);

                        final LinearLayout tijiao = (LinearLayout) view.findViewById(R.id.tm_f);
                        final Button tijiao_btn = (Button) view.findViewById(R.id.tijiao);

                        //解析

                        final TextView tm_answer_view = (TextView) view.findViewById(R.id.tm_answer_view);
                        final TextView tm_jx_hd = (TextView) view.findViewById(R.id.tm_jx_hd);
                        final ImageView tm_jx_img = (ImageView) view.findViewById(R.id.tm_jx_img);
                        final ImageView tm_img = (ImageView) view.findViewById(R.id.tm_img);

                        tijiao.setVisibility(View.VISIBLE);

                        subject_Dx = 0;

                        //解析
                        final SubjectEntity.ListBean.TJiexiBean mJxBean = bean.getT_jiexi();
                        final String jxImg = mJxBean.getJiexi().getJiexi_img();
                        final String jxHuiDa = mJxBean.getJiexi().getJiexi_huida();
                        final String answerStr = bean.getT_answer();

                        if (jxImg!=null){
                            tm_jx_img.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(MyApi.IMAGEURL+jxImg).into(tm_jx_img);

                        }else {
                            tm_jx_img.setVisibility(View.GONE);
                        }
                        tm_jx_hd.setText(jxHuiDa);
                        tm_answer_view.setText("正确答案："+answerStr);

                        final SubjectEntity.ListBean.TChooseBean mChooseBean = bean.getT_choose();

                        final String km_id = bean.getKm_id();
                        final String tk_id = bean.getTk_id();
                        final String t_xuhao = bean.getT_xuhao();
                        final String price = bean.getT_price();
                        final String isBuy = bean.getPk_id();
                        final String isPay = bean.getIs_pay();


                        String a_Da = mChooseBean.getA().getC();
                        String b_Da = mChooseBean.getB().getC();
                        String c_Da = mChooseBean.getC().getC();
                        String d_Da = mChooseBean.getD().getC();


                        tm_a_text.setText(a_Da);
                        tm_b_text.setText(b_Da);
                        tm_c_text.setText(c_Da);
                        tm_d_text.setText(d_Da);

                        tm_title.setText(subjectNub + "、" + bean.getT_name());


                        if (bean.getT_img()!=null){
                            tm_img.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(MyApi.IMAGEURL+bean.getT_img()).into(tm_img);
                        }else {
                            tm_img.setVisibility(View.GONE);
                        }
                        // The answer letters as chars, so "ACD" gives three entries. Its length is
                        // the number of options a complete answer must select.
                        final char[] answerChar = answerStr.toCharArray();

                        // Scoring happens only on submit. The option taps below just record the
                        // selection on the bean.
                        tijiao_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The selection lives on the bean: the isA_ to isD_ flags, with
                                // getCtCount counting how many are set. With nothing selected, the
                                // tap only shows a toast and nothing is locked.
                                if (!bean.isA_() && !bean.isB_() && !bean.isC_() && !bean.isD_()){
                                    Toast.makeText(mActivity, "请选择答案后提交", Toast.LENGTH_SHORT).show();
                                }else {

                                    // After submission the button and all option rows stop
                                    // responding, so the selection and the counters cannot change
                                    // again.
                                    tijiao_btn.setClickable(false);
                                    tijiao_btn.setText("已提交");
                                    tm_a.setClickable(false);
                                    tm_b.setClickable(false);
                                    tm_c.setClickable(false);
                                    tm_d.setClickable(false);
                                    tijiao.setClickable(false);


                                    // These flags record which letters appear in the answer.
                                    // Characters other than A to D set nothing.
                                    int subJA = 0;
                                    int subJB = 0;
                                    int subJC = 0;
                                    int subJD = 0;
                                    for (int i = 0; i < answerChar.length; i++) {
                                        String daStr = answerChar[i]+"";
                                        if ("A".equals(daStr)){
                                            Log.e("kevina", "daStr");
                                            subJA = 1;
                                        }
                                        if ("B".equals(daStr)){
                                            Log.e("kevina", "daStr");
                                            subJB = 1;
                                        }
                                        if ("C".equals(daStr)){
                                            Log.e("kevina", "daStr");
                                            subJC = 1;
                                        }
                                        if ("D".equals(daStr)){
                                            Log.e("kevina", "daStr");
                                            subJD = 1;
                                        }

                                    }

                                    // Any selected option whose flag is 0 makes the answer wrong.
                                    // The else-if chain stops at the first such option, so a wrong
                                    // submission adds one error however many bad picks it
                                    // contains.
                                    if (bean.isA_() && subJA != 1 ){
                                        subjectWrongOpe();
                                        tm_js++;
                                        subject_count_js.setText(tm_js+"");
                                        showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                    } else if (bean.isB_() && subJB != 1) {
                                        subjectWrongOpe();
                                        tm_js++;
                                        subject_count_js.setText(tm_js+"");
                                        showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                        Log.e("isthis", "2");
                                    } else if (bean.isC_() && subJC != 1){
                                        subjectWrongOpe();

                                        tm_js++;
                                        subject_count_js.setText(tm_js+"");
                                        showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                        Log.e("isthis", "3");
                                    } else if (bean.isD_() && subJD != 1){
                                        subjectWrongOpe();
                                        tm_js++;
                                        subject_count_js.setText(tm_js+"");
                                        showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                        Log.e("isthis", "4");
                                    } else if (bean.getCtCount()!= answerChar.length){
                                        Log.e("shuliang", "bean.getCtCount()" + bean.getCtCount() + "~" + answerChar.length);
                                        subjectWrongOpe();
                                        tm_js++;
                                        subject_count_js.setText(tm_js+"");
                                        showBuyDiaLog(km_id,tk_id,t_xuhao,price,isBuy,isPay);
                                    } else {
                                        next();
                                    }
                                }
                            }
                        });


                        // The toggles keep ctCount in step with the selected flags. Selecting adds
                        // one and turns the option green; deselecting subtracts one and turns it
                        // grey. Nothing is scored until submit.
                        tm_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.isA_()) {
                                    bean.setA_(false);
                                    bean.setCtCount(bean.getCtCount() - 1);
                                    tm_a_btn.setBackgroundResource(R.drawable.ground_gray);
                                    tm_a_text.setTextColor(getResources().getColor(R.color.bkg_gary));

                                } else {
                                        bean.setA_(true);
                                        bean.setCtCount(bean.getCtCount() + 1);
                                        tm_a_btn.setBackgroundResource(R.drawable.ground_green);
                                        tm_a_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    }
                            }
                        });

                        // Same toggle as option A, for B.
                        tm_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.isB_()) {
                                    bean.setB_(false);
                                    bean.setCtCount(bean.getCtCount() - 1);
                                    tm_b_btn.setBackgroundResource(R.drawable.ground_gray);
                                    tm_b_text.setTextColor(getResources().getColor(R.color.bkg_gary));
                                } else {

                                        bean.setCtCount(bean.getCtCount() + 1);
                                        bean.setB_(true);
                                        tm_b_btn.setBackgroundResource(R.drawable.ground_green);
                                        tm_b_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    }
                            }
                        });

                        // Same toggle as option A, for C.
                        tm_c.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.isC_()) {
                                    bean.setC_(false);
                                    bean.setCtCount(bean.getCtCount() - 1);
                                    tm_c_btn.setBackgroundResource(R.drawable.ground_gray);
                                    tm_c_text.setTextColor(getResources().getColor(R.color.bkg_gary)); } else {

                                        bean.setC_(true);
                                        bean.setCtCount(bean.getCtCount() + 1);
                                        tm_c_btn.setBackgroundResource(R.drawable.ground_green);
                                        tm_c_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    }
                            }
                        });
                        // Same toggle as option A, for D.
                        tm_d.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.isD_()) {
                                    bean.setD_(false);
                                    bean.setCtCount(bean.getCtCount()-1);
                                    tm_d_btn.setBackgroundResource(R.drawable.ground_gray);
                                    tm_d_text.setTextColor(getResources().getColor(R.color.bkg_gary));
                                } else {
                                        bean.setD_(true);
                                        bean.setCtCount(bean.getCtCount() + 1);
                                        tm_d_btn.setBackgroundResource(R.drawable.ground_green);
                                        tm_d_text.setTextColor(getResources().getColor(R.color.color_login_default));
                                    }
                            }
                        });
                        // The same current-page lookup as in the other branches, without the log
                        // line. The same last-assignment rule applies.
                        particulars_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SubjectEntity.ListBean current = listBeanList.get(mViewPager.getCurrentItem());
                                showBuyDiaLog(current.getKm_id(),current.getTk_id(),current.getT_xuhao(),current.getT_price(),current.getPk_id(),current.getIs_pay());
                            }
                        });

                        viewArrayList.add(view);

                            }

                        }

                // The pager is set up once, after every page exists. setOffscreenPageLimit(100)
                // keeps up to 100 pages on each side of the current one attached while the user
                // swipes.
                mViewPager = (ViewPager) findViewById(R.id.mViewPager);
                mViewPager.setOffscreenPageLimit(100);
                mViewPager.setAdapter(new SubjectPageAdapter(mActivity, viewArrayList));
                mAdapter = new SubjectPageAdapter(mActivity, viewArrayList);

                // This second adapter replaces the first one set just above. It is the adapter
                // that actually backs the pager and the one showJx calls.
                mViewPager.setAdapter(mAdapter);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                       @Override
                                                       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                       }

                                                       @Override
                                                       public void onPageSelected(int position) {
                                                           currItem = position;
                                                       }

                                                       @Override
                                                       public void onPageScrollStateChanged(int state) {
                                                       }
                                                   }
                );

            }
        });

    }



    private boolean dxIng = false;
    /**
     * Called on every wrong answer and by the particulars button. It copies the question's fields
     * into DTRelaxApplication statics and reports the question to LJCT. It then picks one outcome:
     * a free price, isPay "1" or isBuy "2" reveals the explanation at once; isBuy "3" offers a
     * single-question purchase; isBuy "1", "4", "5", "7" and "8" reveal it if a bundle was already
     * paid on this screen, and otherwise offer a chapter or whole-bank purchase. Any other isBuy
     * value does nothing further.
     */
    public  void showBuyDiaLog(final String km_id, final String tk_id, final String t_xuhao, final String price, final String isBuy, final String isPay){

        Log.e("dayinkankan","km_id"+km_id+"tk_id"+tk_id+"t_xuhao"+t_xuhao+"price:"+price+"isPay"+isPay+":"+isBuy+"id"+DTRelaxApplication.USERID);

        // These statics are shared state. The LJCT request below and the later wx call read them
        // instead of the parameters, so the most recent call decides which values the later steps
        // use.
        DTRelaxApplication.isBuy =isBuy;
        DTRelaxApplication.isPay = isPay;
         DTRelaxApplication.price = price;
         DTRelaxApplication.t_xuhao = t_xuhao;
         DTRelaxApplication.tk_id = tk_id;
         DTRelaxApplication.km_id = km_id;

        // Dialog title wording chosen by cat, used by the chapter and whole-bank dialogs.
        final String errMsg;

        if (cat.equals("1")){
            errMsg = "选项错误，是否查看神灯技巧";
        }else {
            errMsg = "选项错误，是否查看魔法技巧";
        }
        // Reports the question to LJCT together with the user id. The reply is only logged and has
        // no effect on which branch runs below.
        OkHttpUtils.post().url(MyApi.LJCT)
                .addParams("id", DTRelaxApplication.USERID+"")
                .addParams("t_xuhao",DTRelaxApplication.t_xuhao+"")
                .addParams("tk_id",DTRelaxApplication.tk_id+"")
                .addParams("km_id",DTRelaxApplication.km_id+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("cuotierrors",":"+call.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("cuoti",":"+response);
                }
        });


        // Free questions are matched by exact string, so only "0.00", "0.0" and "0" count as free.
        // Any other spelling goes on to the paid checks.
        if (price.equals("0.00") || price.equals("0.0") || price.equals("0")) {

            Log.e("zoule ?", "123123");
            showJx();

        }else {
            // Already paid for this question: reveal without a dialog.
            if (isPay.equals("1")){
                showJx();
            }else if (isBuy.equals("3")){
                String buyDialogMsg;

                if (cat.equals("1")){
                    buyDialogMsg = "题目做错，神灯技巧好通关";
                }else {
                    buyDialogMsg = "题目做错，魔法技巧好通关";
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(buyDialogMsg).setIcon(R.mipmap.icon)
                        .setMessage("支付" + price)
                        .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // First payment step. DDPAY is posted with no parameters and must
                                // reply with out_trade_no. That id and BUGRUN are stored on
                                // DTRelaxApplication before wx is called with the stored price.
                                OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            Toast.makeText(mActivity, "diaoqil;e!!!", Toast.LENGTH_LONG).show();
                                            JSONObject ps = new JSONObject(response);
                                            DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                            DTRelaxApplication.BUGRUN = true;
                                            azjBuy = false;
                                            wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("返回",   new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();



            }else if (isBuy.equals("4")){
                // Whole-bank purchase. It is skipped once azjIsBuy is true, which onMessageEvent
                // sets after a successful bundle payment. Paying sets azjBuy to true before wx, so
                // the success event is treated as a bundle purchase.
                if (azjIsBuy){
                    showJx();
                }else {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(errMsg+"(该付费用于整套题库)").setIcon(R.mipmap.icon)
                            .setMessage("支付" + price)
                            .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                // A reply without out_trade_no throws and is caught,
                                                // so wx is never called and no payment starts.
                                                JSONObject ps = new JSONObject(response);
                                                DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                                DTRelaxApplication.BUGRUN = true;
                                                azjBuy = true;
                                                wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }



            }else if (isBuy.equals("5")){
                // Same check, dialog and payment flow as case "4".
                if (azjIsBuy){
                    showJx();
                }else {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(errMsg+"(该付费用于整套题库)").setIcon(R.mipmap.icon)
                            .setMessage("支付" + price)
                            .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                JSONObject ps = new JSONObject(response);
                                                DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                                DTRelaxApplication.BUGRUN = true;
                                                azjBuy = true;
                                                wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }



            }else if (isBuy.equals("7")){

                // Same check, dialog and payment flow as case "4".
                if (azjIsBuy){
                    showJx();
                }else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(errMsg+"(该付费用于整套题库)").setIcon(R.mipmap.icon)
                            .setMessage("支付" + price)
                            .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                JSONObject ps = new JSONObject(response);
                                                DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                                DTRelaxApplication.BUGRUN = true;
                                                azjBuy = true;
                                                wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }


            }else if (isBuy.equals("8")){
                // Same check, dialog and payment flow as case "4".
                if (azjIsBuy){
                    showJx();
                }else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(errMsg+"(该付费用于整套题库)").setIcon(R.mipmap.icon)
                            .setMessage("支付" + price)
                            .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                JSONObject ps = new JSONObject(response);
                                                DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                                DTRelaxApplication.BUGRUN = true;
                                                azjBuy = true;
                                                wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }


            }else if (isBuy.equals("1")){


                // Chapter purchase. It follows the whole-bank flow exactly and differs only in the
                // title suffix, including setting azjBuy, which later leads to azjIsBuy.
                if (azjIsBuy){
                    showJx();
                }else {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(errMsg+"(该付费用于整章节)").setIcon(R.mipmap.icon)
                            .setMessage("支付" + price)
                            .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.e("caonimabi", "12312312312312312312312231");

                                    OkHttpUtils.post().url(MyApi.DDPAY).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.e("caonimabi", response);
                                        try {
                                            JSONObject ps = new JSONObject(response);
                                            DTRelaxApplication.OUTTRADENO = ps.getString("out_trade_no");
                                            DTRelaxApplication.BUGRUN = true;
                                            azjBuy = true;

                                            wx(DTRelaxApplication.price, DTRelaxApplication.OUTTRADENO);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }


            }else if (isBuy.equals("2")) {
                // This isBuy value reveals the explanation directly, with no payment.
                showJx();
            }



        }


    }






    /**
     * Reveals the explanation for the page the pager shows at call time. It needs mAdapter and
     * mViewPager, which exist only after the question list has loaded. When called from
     * onMessageEvent, it acts on whichever page is current when the payment result arrives.
     */
    private void showJx() {
        mAdapter.setVisible(mViewPager.getCurrentItem());
    }

    /**
     * Set from the DDPAY reply path: false for a single-question purchase, true for chapter or
     * bank purchases. onMessageEvent reads it to decide whether to unlock the bundle.
     */
    private boolean azjBuy = false;
    /**
     * Becomes true after a successful bundle payment and never resets while this screen lives.
     * From then on, the isBuy "1", "4", "5", "7" and "8" cases reveal explanations without a
     * dialog.
     */
    private boolean azjIsBuy = false;



    /**
     * Score out of 100, computed by jj_btn and shown by check_jj_btn. It stays 0 until jj_btn is
     * tapped.
     */
    private int zfs = 0;
    /**
     * Either "" or "zjxl"; only "zjxl" shuffles the question list. The non-null default keeps the
     * equals check in the question callback valid for every cat.
     */
    private String isZjxl = "";


    /**
     * Number of wrong answers. Each question can add at most one, because every wrong path locks
     * its choices right after calling subjectWrongOpe. It is used in both score formulas.
     */
    public int subjectWrongSum = 0;

    /**
     * Adds one error and refreshes the 已错 label. Callers update tm_js themselves.
     */
    public void subjectWrongOpe(){
        subjectWrongSum++;
        subject_wrong_btn.setText("已错"+subjectWrongSum+"题");
    }

    /**
     * Counts the answer and moves one page forward. On the last page the count still rises but the
     * pager stays put: with 3 pages and currItem 2, the test 3 < 3 fails, so nothing moves.
     */
    public void next(){
        tm_js++;
        subject_count_js.setText(tm_js+"");
        if (currItem + 1 < viewArrayList.size()){
            currItem++;
            mViewPager.setCurrentItem(currItem);
        }
    }


    /**
     * Receives the payment result on the main thread. "payerror" does nothing. "success" reveals
     * the current page's explanation and, after a bundle purchase, also sets azjIsBuy so that
     * later wrong answers skip the dialog. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(PayReturnEvent event){
        Log.e("event：",""+event.payStatus);
        if (event.payStatus.equals("payerror")){

        }else  if (event.payStatus.equals("success")){
            if (azjBuy){
                showJx();
                azjIsBuy = true;
            }
            showJx();
        }
    }

    class ViewTest{
        int type;
        String viewData;

        public ViewTest(int type, String viewData) {
            this.type = type;
            this.viewData = viewData;
        }
    }


}
