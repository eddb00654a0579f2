package com.belvalix.wolf.dtrelax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.home.main.activity.DifficultSubjectActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.HomeActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.SubItemActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.ZjFourActivity;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs, the share panel, the banner and the questions tab's buttons. */
public class HomeTabsShareBannerTest extends AppTestSupport {

    private HomeActivity openHome() throws Exception {
        logInNewUser();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static int page(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.mHomeViewPager)).getCurrentItem();
    }

    private static int icon(HomeActivity home, int id) {
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int color(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    /** Home opens on the questions page; each footer tab shows its page and is the only one highlighted. */
    @Test
    public void footerTabsSwitchPagesAndHighlight() throws Exception {
        HomeActivity home = openHome();
        assertEquals(1, page(home));
        int[][] tabs = {
                {R.id.mFooterErrorsLin, 0, R.id.mFooterErrorsTv, R.id.mFooterErrorsImage, R.mipmap.qlib_img},
                {R.id.mFooterMineLin, 2, R.id.mFooterMineTv, R.id.mFooterMineImage, R.mipmap.user_img},
                {R.id.mFooterQuesesLin, 1, R.id.mFooterQuesesTv, R.id.mFooterQuesesImage, R.mipmap.home_img},
        };
        int[][] unselected = {{R.id.mFooterErrorsTv, R.id.mFooterErrorsImage, R.mipmap.qlib_un_img},
                {R.id.mFooterQuesesTv, R.id.mFooterQuesesImage, R.mipmap.home_un_img},
                {R.id.mFooterMineTv, R.id.mFooterMineImage, R.mipmap.user_un_img}};
        for (int[] tab : tabs) {
            click(home.findViewById(tab[0]));
            assertEquals(tab[1], page(home));
            for (int[] other : unselected) {
                boolean selected = other[0] == tab[2];
                assertEquals(selected ? 0xFF32B16C : 0xFF979797, color(home, other[0]));
                assertEquals(selected ? tab[4] : other[2], icon(home, other[1]));
            }
        }
    }

    /** Swipes don't change the page; Back once only warns, twice within 2 s finishes. */
    @Test
    public void swipeIgnoredAndDoubleBackExits() throws Exception {
        HomeActivity home = openHome();
        View pager = home.findViewById(R.id.mHomeViewPager);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x >= 20; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 200, 0));
        assertEquals(1, page(home));

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** The share button shows the panel; close, a tap on it, QQ, WeChat chat and Moments each do their part. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePanel() throws Exception {
        installWeChat();
        HomeActivity home = openHome();
        View panel = home.findViewById(R.id.share_ui);
        View shareButton = home.findViewById(R.id.share_btn);
        assertEquals(View.GONE, panel.getVisibility());
        for (int hide : new int[]{R.id.close_share, R.id.share_ui, R.id.share_qq}) {
            click(shareButton);
            assertEquals(View.VISIBLE, panel.getVisibility());
            click(home.findViewById(hide));
            assertEquals(View.GONE, panel.getVisibility());
        }
        boolean qqShared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tencent")) {
            qqShared |= item.msg.contains("title=驾考好轻松 summary=点击下载 targetUrl=http://m.app.so.com/detail/index?from=qing&id=3948702#next imageUrl=http://p0.qhimg.com/t01d861ac7a0644b6d7.jpg");
        }
        assertTrue(qqShared);

        int[] scenes = {0, 1};
        int[] buttons = {R.id.share_wx, R.id.share_pyq};
        for (int i = 0; i < buttons.length; i++) {
            click(shareButton);
            click(home.findViewById(buttons[i]));
            Intent toWeChat = shadowOf(home).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            Bundle message = toWeChat.getExtras();
            assertEquals(scenes[i], message.getInt("_wxapi_sendmessagetowx_req_scene"));
            assertEquals("驾考好轻松", message.getString("_wxobject_title"));
            assertEquals("http://m.app.so.com/detail/index?from=qing&id=3948702#next", message.getString("_wxwebpageobject_webpageUrl"));
            byte[] thumb = message.getByteArray("_wxobject_thumbdata");
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
            assertEquals(150, bitmap.getWidth());
            assertEquals(150, bitmap.getHeight());
        }
    }

    /** The last banner of the server's list is shown and opens its link. */
    @Test
    public void bannerShowsLastEntryAndOpensItsLink() throws Exception {
        final HomeActivity home = openHome();
        final ImageView banner = (ImageView) home.findViewById(R.id.ggt_img);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getDrawable() != null;
            }
        });
        click(banner);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/jiakao/2", view.getDataString());
    }

    /** An empty list or a failed request leaves the banner as it is, with no click action. */
    @Test
    public void bannerUnchangedOnEmptyListOrError() throws Exception {
        for (final String answer : new String[]{"{\"ret\":1,\"msg\":\"ok\",\"data\":[]}", null}) {
            final AtomicBoolean answered = new AtomicBoolean();
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    if (!chain.request().url().toString().equals(MyApi.GG)) {
                        return chain.proceed(chain.request());
                    }
                    answered.set(true);
                    if (answer == null) {
                        throw new IOException("no network");
                    }
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
                }
            }).build());
            HomeActivity home = openHome();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return answered.get();
                }
            });
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView banner = (ImageView) home.findViewById(R.id.ggt_img);
            assertNull(banner.getDrawable());
            assertFalse(banner.hasOnClickListeners());
        }
    }

    /** A banner answer that comes after Home was closed is dropped, not loaded into the gone screen. */
    @Test
    public void bannerAnswerAfterLeavingIsDropped() throws Exception {
        final CountDownLatch left = new CountDownLatch(1);
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (chain.request().url().toString().equals(MyApi.GG)) {
                    try {
                        left.await();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                return chain.proceed(chain.request());
            }
        }).build());
        logInNewUser();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop().destroy();
        left.countDown();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("ggt").isEmpty();
            }
        });
    }

    /** Each button starts its screen with exactly the code's extras; 累计错题 shows the errors tab. */
    @Test
    public void questionsTabButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = openHome();
        Object[][] buttons = {
                {R.id.pk_god_btn, SubjectOActivity.class, new String[]{"cat", "2", "tkid", "72", "zjxl", "", "pName", "挑战考神"}},
                {R.id.home_znkj_btn, DifficultSubjectActivity.class, new String[]{"cat", "2", "zjxl", ""}},
                {R.id.sjxl_rl, DifficultSubjectActivity.class, new String[]{"cat", "4"}},
                {R.id.home1_zjxl, ZjFourActivity.class, new String[]{"cat", "2", "msg", "zjxl"}},
                {R.id.home1_qzmn, SubItemActivity.class, new String[]{"cat", "2", "pId", "59", "zjxl", "", "pName", "全真模拟"}},
                {R.id.home_ycnt_btn, SubjectOActivity.class, new String[]{"cat", "2", "tkid", "52", "zjxl", ""}},
        };
        for (Object[] button : buttons) {
            click(home.findViewById((Integer) button[0]));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            String[] extras = (String[]) button[2];
            assertEquals(extras.length / 2, started.getExtras().size());
            for (int k = 0; k < extras.length; k += 2) {
                assertEquals(extras[k + 1], started.getStringExtra(extras[k]));
            }
        }

        click(home.findViewById(R.id.ljct));
        assertEquals(0, page(home));
        assertEquals(0xFF32B16C, color(home, R.id.mFooterErrorsTv));
        assertEquals(R.mipmap.qlib_img, icon(home, R.id.mFooterErrorsImage));
        assertEquals(0xFF979797, color(home, R.id.mFooterQuesesTv));
    }
}
