/*
 * Hosts the home screen: a three-page pager switched only by three footer tabs, and a share panel
 * that sends a link card to QQ or WeChat. onCreate binds the views, creates the QQ and WeChat
 * handles, builds the pager adapter and loads the stored user id, then runs initView and
 * initAction, and finally registers on EventBus. Any AnyEventType event shows the share panel. A
 * close click, a tap on the panel or any QQ share callback hides it again. resetView greys all
 * three tabs before one is highlighted, and leaving the app by the back key takes two presses
 * within two seconds.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.Util;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.event.AnyEventType;
import com.belvalix.wolf.dtrelax.home.main.adapter.HomePagerAdapter;
import com.belvalix.wolf.dtrelax.views.NoScrollViewPager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Footer labels and icons for the queses, errors and mine tabs; resetView and onClick always
     * recolour them as a set.
     */
    private TextView mQuesesTv, mErrorsTv, mMineTv;
    private ImageView mQuesesIv, mErrorsIv, mMineIv;

    /**
     * Page index maps to tabs: 0 is errors, 1 is queses (the start page), 2 is mine.
     */
    private NoScrollViewPager mViewPager;
    private HomePagerAdapter mAdapter;
    /**
     * These fields are filled by ButterKnife.bind in onCreate through HomeActivity_ViewBinding,
     * which is why they are not private.
     */
    @BindView(R.id.share_ui)
    LinearLayout share_ui;
    @BindView(R.id.close_share)
    ImageView close_share;
    @BindView(R.id.share_qq)
    LinearLayout share_QQ;
    @BindView(R.id.share_wx)
    LinearLayout share_Wx;
    @BindView(R.id.share_pyq)
    LinearLayout share_Pyq;
    /**
     * Public and static, so it is reachable without an instance; each onCreate replaces it with a
     * new handle.
     */
    public static IWXAPI api;//这是微信
    Tencent mTencent; //QQ
    private EventHandler eventHandler;
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initView, which sets listeners on close_share and share_ui and would
        // find them null otherwise.
        ButterKnife.bind(this);
        // 初始化腾讯
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        // 初始化微信
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", false);
        // Registers the app id with WeChat ahead of any sendReq from shareWX or sharePyq.
        api.registerApp("YOUR_WX_APP_ID");

        DTRelaxApplication.setmActivity(this);
        // Order matters: initView hands mAdapter from initData to the pager, and initAction needs
        // the mViewPager that initView looks up.
        initData();
        initView();
        initAction();
        // Registered last, so an event can only show the share panel once share_ui is bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //获取数据
    private void initData() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Falls back to user id 0 when no "userid" preference has been stored.
        DTRelaxApplication.USERID = SharedPreferencesUtil.getInt(mActivity, "userid", 0);
    }

    private void initAction() {
        // The three footer containers report their clicks to onClick in this activity.
        setClickById(this, R.id.mFooterQuesesLin, R.id.mFooterErrorsLin, R.id.mFooterMineLin);

        //设置ViewPager不可滑动
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;  //消费事件，事件分发机制
            }
        });
    }

    private void initView() {
        mQuesesTv = (TextView) findViewById(R.id.mFooterQuesesTv);
        mErrorsTv = (TextView) findViewById(R.id.mFooterErrorsTv);
        mMineTv = (TextView) findViewById(R.id.mFooterMineTv);

        mQuesesIv = (ImageView) findViewById(R.id.mFooterQuesesImage);
        mErrorsIv = (ImageView) findViewById(R.id.mFooterErrorsImage);
        mMineIv = (ImageView) findViewById(R.id.mFooterMineImage);

        mViewPager = (NoScrollViewPager) findViewById(R.id.mHomeViewPager);
        mViewPager.setAdapter(mAdapter);

        // Starts on page 1, the same page the queses footer tab selects.
        mViewPager.setCurrentItem(1);

        // Only the close icon and the panel itself go to onClick; the three share buttons are
        // wired to their @OnClick methods instead.
        close_share.setOnClickListener(this);
        share_ui.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A footer click first greys all three tabs, and the matching case then highlights one of
        // them; closing the share panel leaves the tabs as they are.
        if (v.getId() != R.id.share_ui && v.getId() != R.id.close_share) {
            resetView();
        }
        switch (v.getId()) {
            case R.id.share_ui:
                // A tap anywhere on the panel hides it, the same as the close icon.
                share_ui.setVisibility(View.GONE);
                break;
            case R.id.close_share:
                share_ui.setVisibility(View.GONE);
                break;
            case R.id.mFooterQuesesLin:
                // Example: tapping the errors tab greys all three tabs in resetView, then
                // recolours only mErrorsTv and mErrorsIv with the highlight colour and moves to
                // page 0.
                mQuesesTv.setTextColor(Color.parseColor("#32B16C"));
                mQuesesIv.setImageResource(R.mipmap.home_img);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.mFooterErrorsLin:
                mErrorsTv.setTextColor(Color.parseColor("#32B16C"));
                mErrorsIv.setImageResource(R.mipmap.qlib_img);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.mFooterMineLin:
                mMineTv.setTextColor(Color.parseColor("#32B16C"));
                mMineIv.setImageResource(R.mipmap.user_img);
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a QQ share bundle with req_type 1, a title, a summary, a target link and an image
     * link, then passes it to the SDK. The result comes back through qqShareListener.
     */
    @OnClick(R.id.share_qq)
    public void shareQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "驾考好轻松");// 标题
        params.putString("summary", "点击下载");// 摘要
        params.putString("targetUrl", "http://m.app.so.com/detail/index?from=qing&id=3948702#next");// 内容地址
        params.putString("imageUrl", "http://p0.qhimg.com/t01d861ac7a0644b6d7.jpg");// 网络图片地址
        mTencent.shareToQQ(this,params, qqShareListener);
    }

    /**
     * Sends a WeChat webpage card with the app icon as thumbnail. Because isShareFriend starts
     * true and nothing here changes it, the scene is WXSceneSession.
     */
    @OnClick(R.id.share_wx)
    public void shareWX() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://m.app.so.com/detail/index?from=qing&id=3948702#next";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "驾考好轻松";
        msg.description = "点击下载";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The icon is scaled to a THUMB_SIZE square, 150 by 150, before being turned into
        // thumbnail bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current time in milliseconds, so each
        // request gets a new tag.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isShareFriend? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Same card as shareWX, but it always goes to WXSceneTimeline whatever isShareFriend holds.
     */
    @OnClick(R.id.share_pyq)
    public void sharePyq() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://m.app.so.com/detail/index?from=qing&id=3948702#next";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "驾考好轻松";
        msg.description = "点击下载";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static final int THUMB_SIZE = 150;
    /**
     * A null type yields the milliseconds alone; otherwise the type is used as a prefix.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享监听*qq
     */
    IUiListener qqShareListener = new IUiListener() {
        // All three callbacks hide the share panel, so it closes whether the QQ share completes,
        // fails or is cancelled.
        @Override
        public void onCancel() {
            share_ui.setVisibility(View.GONE);
        }

        @Override
        public void onComplete(Object response) {
            share_ui.setVisibility(View.GONE);
        }

        @Override
        public void onError(UiError e) {
            share_ui.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the returned result to the Tencent SDK so that qqShareListener receives the
        // outcome of the QQ share.
        Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
    }

    //分享
    private boolean isShareFriend = true;

    /**
     * Lets callers jump to the errors page (page 0) with the same tab styling as a click on
     * mFooterErrorsLin.
     */
    public void jumpToErrors() {
        resetView();
        mErrorsTv.setTextColor(Color.parseColor("#32B16C"));
        mErrorsIv.setImageResource(R.mipmap.qlib_img);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Puts every tab back to the inactive colour and its "_un" icon; callers then highlight at
     * most one tab.
     */
    private void resetView() {
        mQuesesTv.setTextColor(Color.parseColor("#979797"));
        mErrorsTv.setTextColor(Color.parseColor("#979797"));
        mMineTv.setTextColor(Color.parseColor("#979797"));

        mQuesesIv.setImageResource(R.mipmap.home_un_img);
        mErrorsIv.setImageResource(R.mipmap.qlib_un_img);
        mMineIv.setImageResource(R.mipmap.user_un_img);
    }

    //按钮控制
    private long exitTime = 0;

    /**
     * The back key is routed to exit() and the superclass handler is skipped for it; other keys go
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * With exitTime at 0, the first press always shows the toast and records the time. A press
     * 1500 ms later is not over 2000, so the activity finishes and the app exits; a press 2500 ms
     * later shows the toast again and restarts the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            activityManagerUtil.appExit();
        }
    }


    /**
     * Delivered on the main thread whatever thread posted it, since it touches a view. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnyEventType event) {
        share_ui.setVisibility(View.VISIBLE);
    }
}
