package com.belvalix.wolf.dtrelax;

import android.content.Intent;
import android.view.View;

import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.home.main.activity.HomeActivity;
import com.belvalix.wolf.dtrelax.home.user.activity.LoginActivity;
import com.belvalix.wolf.dtrelax.home.user.activity.RegisterActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, the WeChat refresh receiver, log in and register. */
public class StartLogInRegisterTest extends AppTestSupport {

    /** The HTTP client logs through RedWolf, WeChat is registered, the crash tip is installed. */
    @Test
    public void appStartSetsUpHttpWeChatAndCrashTip() throws Exception {
        boolean registered = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            registered |= "weixin://registerapp?appid=YOUR_WECHAT_APP_ID".equals(intent.getStringExtra("_mmessage_content"));
        }
        assertTrue(registered);

        logInOnScreen("13800000000", "123456");
        assertEquals(1, postsTo(MyApi.LOGINRURL));

        final Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn[0] = e;
            }
        });
        try {
            RuntimeEnvironment.getApplication().onCreate();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(crash, handedOn[0]);
            boolean tipLogged = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                tipLogged |= "很抱歉，程序出现异常，即将退出！".equals(item.msg) && item.throwable == crash;
            }
            assertTrue(tipLogged);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    /** WeChat's refresh broadcast reaches AppRegister, which registers APP_ID with WeChat. */
    @Test
    public void weChatRefreshBroadcastRegistersAppId() throws Exception {
        installWeChat();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(intent.getAction())) {
                        return ("weixin://registerapp?appid=" + Constants.APP_ID).equals(intent.getStringExtra("_mmessage_content"));
                    }
                }
                return false;
            }
        });
    }

    /** A right phone and password store the user and open Home. */
    @Test
    public void logInStoresUserAndOpensHome() throws Exception {
        String phone = newPhone();
        post(MyApi.REGISTERURL, "phone", phone, "password", "secret");
        LoginActivity login = logInOnScreen(phone, "secret");
        int id = post(MyApi.LOGINRURL, "phone", phone, "password", "secret").getJSONObject("data").getInt("id");
        assertEquals(id, SharedPreferencesUtil.getInt(login, "userid", 0));
        assertEquals(id, DTRelaxApplication.USERID);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Empty fields send nothing, a wrong password shows the server's message, a stored user skips the form. */
    @Test
    public void logInRefusalsAndStoredUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000000");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, postsTo(MyApi.LOGINRURL));

        type(login, R.id.login_password, "wrong");
        click(login.findViewById(R.id.login_btn));
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals(0, SharedPreferencesUtil.getInt(login, "userid", 0));

        click(login.findViewById(R.id.login_register));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesUtil.setInt(login, "userid", 7);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The SMS code verifies, the server registers the phone, and the new account logs in. */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = newPhone();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_phone, phone);
        click(register.findViewById(R.id.register_code_btn));
        type(register, R.id.register_code, smsCode(phone));
        type(register, R.id.register_password1, "pw-4");
        type(register, R.id.register_password2, "pw-4");
        click(register.findViewById(R.id.register_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.findViewById(R.id.success_rl).getVisibility() == View.VISIBLE;
            }
        });
        click(register.findViewById(R.id.register_success_btn));
        assertTrue(register.isFinishing());

        logInOnScreen(phone, "pw-4");
    }

    /** Each bad input is refused in the code's order with nothing sent; a taken phone shows the server's message. */
    @Test
    public void registerRefusals() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.register_code_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String[][] steps = {
                {"", "请输入手机号"},
                {"register_phone", "请输入密码"},
                {"register_password1", "请重复输入密码"},
                {"register_password2", "两次密码输入不一致，请重新输入"},
                {"match", "请输入验证码"},
                {"register_code", "验证码错误"},
        };
        for (String[] step : steps) {
            if (step[0].equals("register_phone")) {
                type(register, R.id.register_phone, "13800000000");
            } else if (step[0].equals("register_password1")) {
                type(register, R.id.register_password1, "a");
            } else if (step[0].equals("register_password2")) {
                type(register, R.id.register_password2, "b");
            } else if (step[0].equals("match")) {
                type(register, R.id.register_password2, "a");
            } else if (step[0].equals("register_code")) {
                click(register.findViewById(R.id.register_code_btn));
                type(register, R.id.register_code, smsCode("13800000000").equals("0000") ? "0001" : "0000");
            }
            click(register.findViewById(R.id.register_btn));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, postsTo(MyApi.REGISTERURL));

        click(register.findViewById(R.id.register_code_btn));
        type(register, R.id.register_code, smsCode("13800000000"));
        click(register.findViewById(R.id.register_btn));
        waitForToast("该手机号已注册");
        assertEquals(View.GONE, register.findViewById(R.id.success_rl).getVisibility());
    }

    /** Logs in from the log-in screen and waits until it has finished. */
    private static LoginActivity logInOnScreen(String phone, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        click(login.findViewById(R.id.login_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return login;
    }

    /** The latest code the SMS stand-in logged for this phone. */
    private static String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            Matcher matcher = Pattern.compile(" " + phone + ": (\\d{4})$").matcher(item.msg);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        assertNotNull(code);
        return code;
    }
}
