/*
 * Drives the quiz screen's paid-explanation flow under Robolectric, reusing QuizTest's openQuiz,
 * page and explanation helpers. A wrong answer on a priced question opens a pay dialog. Its
 * positive button must lead to a new post to MyApi.SCPAY and to an activity start toward the
 * WeChat package. weChatAnswersPayment then feeds a PayResp back through WXPayEntryActivity, and
 * each test checks whether that page's explanation block turned visible. serverSaysPaid replaces
 * OkHttpUtils' shared client, so it is called before openQuiz in order for the bank's load to pass
 * through it. Counts of shown dialogs taken before an action prove that no new pay dialog
 * appeared.
 */
package com.belvalix.wolf.dtrelax.subject.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.Constants;
import com.belvalix.wolf.dtrelax.AppTestSupport;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.belvalix.wolf.dtrelax.subject.activity.QuizTest.explanation;
import static com.belvalix.wolf.dtrelax.subject.activity.QuizTest.openQuiz;
import static com.belvalix.wolf.dtrelax.subject.activity.QuizTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paid explanations and the payment result. */
public class PaidExplanationTest extends AppTestSupport {

    /** The WeChat app's answer to a payment, as it reaches WXPayEntryActivity: the test's own call. */
    private static void weChatAnswersPayment(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // Only errCode is set. The tests pass 0 where the explanation must appear and -2 where it
        // must stay hidden.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The response is written into a bundle the way the SDK carries replies between apps, so
        // WXPayEntryActivity parses it as a real reply.
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.content = "weixin://sendresp?appid=" + Constants.APP_ID;
        // Under Robolectric the activity start made by send is only recorded, so the next line
        // takes that recorded intent and launches it by hand.
        MMessageActV2.send(app, args);
        // getNextStartedActivity also removes the intent from the queue, so a later lookup in the
        // same test sees only newer starts.
        Intent toApp = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity is expected to handle the reply and finish within setup. The quiz
        // hears the result through EventBus's default bus (see closedQuizStopsListening), so
        // callers check visibility right after this returns.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, toApp).setup().get().isFinishing());
    }

    /** The server answers that the user has paid for the bank's questions, all or only the first: the test's own answer. */
    private static void serverSaysPaid(final boolean firstOnly) {
        // initClient swaps the shared client for every later request in the test, not only the
        // bank load. The rewrite is a plain text match, so it only takes effect when the body
        // holds exactly "is_pay":"0"; with firstOnly, replaceFirst marks only the first such
        // question paid.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response bank = chain.proceed(chain.request());
                // string() consumes the body, so a new body is built from the edited text; the
                // content type is still read from the old body object.
                String body = bank.body().string();
                String paid = firstOnly ? body.replaceFirst("\"is_pay\":\"0\"", "\"is_pay\":\"1\"")
                        : body.replace("\"is_pay\":\"0\"", "\"is_pay\":\"1\"");
                return bank.newBuilder().body(ResponseBody.create(bank.body().contentType(), paid)).build();
            }
        }).build());
    }

    /**
     * Moves the pager to the question first, then clicks the option on that page. If the click
     * opens no dialog, getLatestDialog returns an older one, which is why tests compare dialog
     * counts instead of trusting this result.
     */
    private static AlertDialog wrongAnswerOffer(SubjectOActivity quiz, int index, int option) {
        ((ViewPager) quiz.findViewById(R.id.mViewPager)).setCurrentItem(index);
        click(page(quiz, index, option));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** 支付 takes an order number and the pay order from the server and hands a PayReq to the SDK. */
    private static Intent pay(SubjectOActivity quiz, AlertDialog offer) throws Exception {
        // Counts the order posts already made so the wait below only ends on a new one.
        final int orders = postsTo(MyApi.SCPAY);
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return postsTo(MyApi.SCPAY) > orders;
            }
        });
        // A one-element array lets the anonymous Callable hand the intent back, since it may only
        // capture final locals. The first non-null start is kept, because the queue drops it once
        // read.
        final Intent[] toWeChat = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return toWeChat[0] != null;
            }
        });
        return toWeChat[0];
    }

    /** A priced question answered wrongly, paid through WeChat, shows its explanation. */
    @Test
    public void payForQuestionThenExplanationShows() throws Exception {
        installWeChat();
        logInNewUser();
        // Verbose Engine logging lets the last wait find the explanation image being requested.
        ShadowLog.setLoggable("Engine", Log.VERBOSE);
        final SubjectOActivity quiz = openQuiz("2", "72", null);
        // On bank 72, option A of the second question is a wrong answer, so the pay offer appears.
        AlertDialog offer = wrongAnswerOffer(quiz, 1, R.id.tm_a);
        Intent toWeChat = pay(quiz, offer);
        // The PayReq reaches WeChat as intent extras, so its fields are checked there.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(Constants.APP_ID, toWeChat.getStringExtra("_wxapi_payreq_appid"));
        assertEquals("1900000000", toWeChat.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("Sign=WXPay", toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));
        assertTrue(toWeChat.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        assertEquals(32, toWeChat.getStringExtra("_wxapi_payreq_sign").length());
        // Before any reply the explanation stays hidden, even though the order was placed.
        assertEquals(View.GONE, explanation(quiz, 1));

        weChatAnswersPayment(0);
        assertEquals(View.VISIBLE, explanation(quiz, 1));
        // Waits until an Engine log line names the question's explanation image, showing it is
        // loaded after payment and not only made visible.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("Engine").toString().contains("/uploads/jx72-2.png");
            }
        });
    }

    /** A free bank, a pk_id 2 bank, and a question the user has paid for (the test's own answer) show the explanation at once. */
    @Test
    public void freePaidAndPk2ShowAtOnce() throws Exception {
        logInNewUser();
        SubjectOActivity quiz = openQuiz("2", "52", null);
        // Baseline count; the last assertion shows none of the three wrong answers opened a
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        wrongAnswerOffer(quiz, 0, R.id.tm_a);
        assertEquals(View.VISIBLE, explanation(quiz, 0));
        // Bank 75 is the pk_id 2 bank from the doc comment; tm_no is the wrong answer on its first
        // question.
        quiz = openQuiz("2", "75", null);
        wrongAnswerOffer(quiz, 0, R.id.tm_no);
        assertEquals(View.VISIBLE, explanation(quiz, 0));

        serverSaysPaid(false);
        quiz = openQuiz("2", "72", null);
        wrongAnswerOffer(quiz, 1, R.id.tm_a);
        assertEquals(View.VISIBLE, explanation(quiz, 1));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** 魔法技巧 goes by the page shown: the paid first question shows its explanation though the last is unpaid. */
    @Test
    public void hintGoesByShownPage() throws Exception {
        logInNewUser();
        // Only the first question is marked paid; the quiz opens on page 0.
        serverSaysPaid(true);
        SubjectOActivity quiz = openQuiz("2", "72", null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The hint button judges the page shown (0, paid), so it shows the explanation without a
        // dialog.
        click(quiz.findViewById(R.id.particulars_btn));
        assertEquals(View.VISIBLE, explanation(quiz, 0));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A closed quiz no longer listens for payment results. */
    @Test
    public void closedQuizStopsListening() {
        // No wait for the bank here, since registration on EventBus is checked right after setup.
        ActivityController<SubjectOActivity> quiz = Robolectric.buildActivity(SubjectOActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubjectOActivity.class).putExtra("cat", "2").putExtra("tkid", "72")).setup();
        assertTrue(EventBus.getDefault().isRegistered(quiz.get()));
        // Going through pause and stop to destroy is what must unregister the quiz.
        quiz.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(quiz.get()));
    }

    /** 返回 and a failed payment show nothing; 魔法技巧 on an unpaid priced page asks to pay first. */
    @Test
    public void backOrPayErrorShowNothing() throws Exception {
        installWeChat();
        logInNewUser();
        SubjectOActivity quiz = openQuiz("2", "72", null);
        AlertDialog offer = wrongAnswerOffer(quiz, 1, R.id.tm_a);
        // The negative button only closes the offer; nothing is shown.
        click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(offer.isShowing());
        assertEquals(View.GONE, explanation(quiz, 1));
        ((ViewPager) quiz.findViewById(R.id.mViewPager)).setCurrentItem(2);
        click(quiz.findViewById(R.id.particulars_btn));
        AlertDialog hintOffer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hintOffer != offer && hintOffer.isShowing());
        assertEquals("支付1.00", ((TextView) hintOffer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, explanation(quiz, 2));
        // Asking to pay through the hint must not have posted to MyApi.DDPAY.
        assertEquals(0, postsTo(MyApi.DDPAY));

        // A fresh quiz gives a new offer, since the earlier one was declined.
        quiz = openQuiz("2", "72", null);
        pay(quiz, wrongAnswerOffer(quiz, 1, R.id.tm_b));
        // A failed reply finishes the entry activity but leaves the explanation hidden.
        weChatAnswersPayment(-2);
        assertEquals(View.GONE, explanation(quiz, 1));
    }

    /** After paying for the whole bank, the next wrong answer shows its explanation without asking. */
    @Test
    public void wholeBankPurchaseCoversNextWrongAnswer() throws Exception {
        installWeChat();
        logInNewUser();
        SubjectOActivity quiz = openQuiz("2", "74", null);
        AlertDialog offer = wrongAnswerOffer(quiz, 0, R.id.tm_no);
        // Bank 74 offers the whole bank at 9.90 rather than a single question.
        assertEquals("支付9.90", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        pay(quiz, offer);
        weChatAnswersPayment(0);
        assertEquals(View.VISIBLE, explanation(quiz, 0));

        int dialogs = ShadowDialog.getShownDialogs().size();
        // After the bank purchase, a wrong answer on the next question shows its explanation and
        // adds no dialog.
        wrongAnswerOffer(quiz, 1, R.id.tm_b);
        assertEquals(View.VISIBLE, explanation(quiz, 1));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
