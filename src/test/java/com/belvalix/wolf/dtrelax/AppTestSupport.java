package com.belvalix.wolf.dtrelax;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: waiting for the stand-in server's answers on the main thread, a fresh
 * user of one's own, and finding views by their text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Seeded from the clock and shared by all tests, so different runs start from different
     * numbers and repeat registrations are avoided.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 100000));

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 15 seconds. Real requests need real time, so the loop sleeps between idles.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        // Fails rather than returning, so a request that never answers fails the test.
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Clicks the view, then lets the main thread run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** How many posts to this endpoint the app's HTTP log (tag RedWolf) shows. */
    protected static int postsTo(String url) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RedWolf")) {
            // url must match exactly the text logged after "--> POST ".
            if (item.msg.contains("--> POST " + url)) {
                count++;
            }
        }
        return count;
    }

    /** Puts a WeChat app on the device, signed as the WeChat SDK expects WeChat to be, with a pay entry. */
    protected static void installWeChat() throws Exception {
        // The SDK's own expected signature is copied, so the installed package passes its
        // signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** A form post straight to the stand-in server, for setting up a test's own state. */
    protected static JSONObject post(String url, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments alternate key and value, and only values are URL-encoded. An odd count throws
        // at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // An error status makes getInputStream throw instead of returning a body.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    protected static String newPhone() {
        // 11 digits while the counter is below 10^8, e.g. 42 gives 13900000042.
        return "139" + String.format("%08d", phones.incrementAndGet());
    }

    /** Registers a new user on the server, stores it as the logged-in user and returns its id. */
    protected static int logInNewUser() throws Exception {
        String phone = newPhone();
        // The register answer is not checked; the login below fails if registering did.
        post(MyApi.REGISTERURL, "phone", phone, "password", "pw123");
        int id = post(MyApi.LOGINRURL, "phone", phone, "password", "pw123").getJSONObject("data").getInt("id");
        // Same preference key and static field that LoginActivity sets, so screens start already
        // logged in.
        SharedPreferencesUtil.setInt(RuntimeEnvironment.getApplication(), "userid", id);
        DTRelaxApplication.USERID = id;
        return id;
    }

    /** The first visible view under root that shows this text. */
    protected static View viewWithText(View root, String text) {
        // Hidden subtrees are skipped entirely.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text, not part of it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
