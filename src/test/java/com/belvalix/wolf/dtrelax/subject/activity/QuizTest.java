/*
 * Holds the shared helpers for SubjectOActivity tests and its own tests of question pages, answer
 * judging, exam timers and hand-in scoring. openQuiz starts the activity with cat, tkid, an empty
 * zjxl and pName extras. It then polls until mAdapter is set, which the tests take to mean the
 * bank's reply has arrived and the pages are built. The other helpers read from viewArrayList, one
 * view per question, by page index. Answers are given by clicking views, and results are read back
 * from texts, backgrounds, dialogs, toasts and the server's ERRORS count.
 */
package com.belvalix.wolf.dtrelax.subject.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.AppTestSupport;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.home.main.activity.PkGodActivity;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quiz. */
public class QuizTest extends AppTestSupport {

    /**
     * A null pName is stored as a null extra, which gives a practice quiz with no timer (see
     * examTimersAndHintTitle).
     */
    static SubjectOActivity openQuiz(String cat, String tkid, String pName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectOActivity.class)
                .putExtra("cat", cat).putExtra("tkid", tkid).putExtra("zjxl", "").putExtra("pName", pName);
        final SubjectOActivity quiz = Robolectric.buildActivity(SubjectOActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bank loads asynchronously, so callers must not read pages before mAdapter is
                // set.
                return quiz.mAdapter != null;
            }
        });
        return quiz;
    }

    /**
     * Looks inside the built page view, so it also works on pages the pager has not shown yet.
     */
    static View page(SubjectOActivity quiz, int index, int id) {
        return quiz.viewArrayList.get(index).findViewById(id);
    }

    /**
     * Returns the drawable resource the background was inflated from, so tests compare it with
     * R.drawable ids such as ground_green.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int currentPage(SubjectOActivity quiz) {
        return ((ViewPager) quiz.findViewById(R.id.mViewPager)).getCurrentItem();
    }

    /**
     * Reads the visibility of tm_jx_hd's parent, the explanation container, so it returns
     * View.GONE or View.VISIBLE for the whole block.
     */
    static int explanation(SubjectOActivity quiz, int index) {
        return ((View) page(quiz, index, R.id.tm_jx_hd).getParent()).getVisibility();
    }

    /** The bank's pages in order; a right answer moves on, a wrong one counts, records and offers the explanation. */
    @Test
    public void answersMoveOnOrCountAndRecord() throws Exception {
        final int user = logInNewUser();
        SubjectOActivity quiz = openQuiz("2", "72", null);
        // Bank 72 holds 4 questions.
        assertEquals("4", text(quiz, R.id.subject_sum));
        assertEquals("1、驾驶机动车在道路上违反道路交通安全法的行为，属于违法行为。", ((TextView) page(quiz, 0, R.id.tm_title)).getText().toString());
        assertEquals(View.GONE, page(quiz, 1, R.id.tm_f).getVisibility());
        assertEquals(View.VISIBLE, page(quiz, 2, R.id.tm_f).getVisibility());
        assertEquals("16个月", ((TextView) page(quiz, 1, R.id.tm_c_text)).getText().toString());
        // With no exam name there is no hand-in button.
        assertEquals(View.GONE, quiz.findViewById(R.id.jj_btn).getVisibility());

        // Yes is right on the first question: its button turns green, the pager moves to page 1
        // and the answered count becomes 1.
        click(page(quiz, 0, R.id.tm_yes));
        assertEquals(R.drawable.ground_green, background(page(quiz, 0, R.id.judge_a_btn)));
        assertEquals(1, currentPage(quiz));
        assertEquals("1", text(quiz, R.id.subject_count_js));

        // A wrong answer turns red, does not move on, raises the wrong count to 1 and opens the
        // 1.00 pay offer.
        click(page(quiz, 1, R.id.tm_a));
        assertEquals(R.drawable.ground_red, background(page(quiz, 1, R.id.tm_a_btn)));
        assertEquals("已错1题", text(quiz, R.id.subject_wrong));
        assertEquals("2", text(quiz, R.id.subject_count_js));
        assertEquals(1, currentPage(quiz));
        assertEquals("支付1.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The wrong answer is recorded on the server asynchronously, so the test polls
                // ERRORS for this user until the count is 1.
                return post(MyApi.ERRORS, "id", "" + user).getJSONObject("data").getInt("count") == 1;
            }
        });
    }

    /** Opened by actionStart with no extras, or answered with an error reply, the quiz shows no questions. */
    @Test
    public void noExtrasOrErrorReplyShowNoQuestions() throws Exception {
        PkGodActivity caller = Robolectric.buildActivity(PkGodActivity.class).setup().get();
        // actionStart gives an intent with no cat or tkid, taken from the caller's
        // started-activity queue.
        SubjectOActivity.actionStart(caller);
        Intent bare = shadowOf(caller).getNextStartedActivity();
        final SubjectOActivity quiz = Robolectric.buildActivity(SubjectOActivity.class, bare).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return quiz.mAdapter != null;
            }
        });
        // With no cat the hint title is 神灯技巧, the same one cat 1 gets.
        assertEquals("神灯技巧", text(quiz, R.id.particulars_text));
        assertEquals("0", text(quiz, R.id.subject_sum));

        // Every reply becomes an error body with ret 0, whatever the request.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response bank = chain.proceed(chain.request());
                return bank.newBuilder().body(ResponseBody.create(bank.body().contentType(), "{\"ret\":0,\"msg\":\"服务器错误\"}")).build();
            }
        }).build());
        // The quiz logs under kevinsss when it handles a reply, so a new entry marks the error
        // reply as processed.
        final int answers = ShadowLog.getLogsForTag("kevinsss").size();
        // putExtra changes bare itself, so the earlier intent object now carries cat and tkid too.
        SubjectOActivity failed = Robolectric.buildActivity(SubjectOActivity.class, bare.putExtra("cat", "2").putExtra("tkid", "72")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("kevinsss").size() > answers;
            }
        });
        assertEquals(0, failed.viewArrayList.size());
    }

    /** Multiple choice toggles, refuses an empty submit, and judges the chosen set. */
    @Test
    public void multipleChoice() throws Exception {
        logInNewUser();
        // Each case is the set of letters to choose and the wrong count expected after submitting.
        // Only AC counts as right, while the subset A and the sets AB and ACD count as wrong.
        String[][] cases = {{"", "0"}, {"AC", "0"}, {"AB", "1"}, {"A", "1"}, {"ACD", "1"}};
        for (String[] c : cases) {
            SubjectOActivity quiz = openQuiz("2", "52", null);
            ((ViewPager) quiz.findViewById(R.id.mViewPager)).setCurrentItem(2);
            // B is clicked twice to check the toggle (green, then gray), so each case starts with
            // nothing selected.
            click(page(quiz, 2, R.id.tm_b));
            assertEquals(R.drawable.ground_green, background(page(quiz, 2, R.id.tm_b_btn)));
            click(page(quiz, 2, R.id.tm_b));
            assertEquals(R.drawable.ground_gray, background(page(quiz, 2, R.id.tm_b_btn)));
            for (char option : c[0].toCharArray()) {
                click(page(quiz, 2, option == 'A' ? R.id.tm_a : option == 'B' ? R.id.tm_b : option == 'C' ? R.id.tm_c : R.id.tm_d));
            }
            click(page(quiz, 2, R.id.tijiao));
            // An empty submit only shows the toast and counts nothing.
            if (c[0].isEmpty()) {
                assertEquals("请选择答案后提交", ShadowToast.getTextOfLatestToast());
                assertEquals("0", text(quiz, R.id.subject_count_js));
                continue;
            }
            assertEquals("已错" + c[1] + "题", text(quiz, R.id.subject_wrong));
            assertEquals("1", text(quiz, R.id.subject_count_js));
            // Bank 52 is free, so a wrong set shows the explanation at once and a right one leaves
            // it hidden.
            assertEquals(c[1].equals("1") ? View.VISIBLE : View.GONE, explanation(quiz, 2));
        }
    }

    /** Exam names start their countdown; the hint title follows cat; no exam name, no timer. */
    @Test
    public void examTimersAndHintTitle() throws Exception {
        logInNewUser();
        // Columns are cat, exam name, expected start time (empty for no timer) and expected hint
        // title.
        String[][] cases = {{"1", "全真模拟", "45:00", "神灯技巧"}, {"2", "最难考卷", "35:00", "魔法技巧"},
                {"1", "挑战考神", "08:00", "神灯技巧"}, {"2", "随机训练", "", "魔法技巧"}};
        for (String[] c : cases) {
            SubjectOActivity quiz = openQuiz(c[0], "999", c[1]);
            assertEquals(c[2], text(quiz, R.id.time));
            assertEquals(c[2].isEmpty() ? View.GONE : View.VISIBLE, quiz.findViewById(R.id.jj_btn).getVisibility());
            assertEquals(c[3], text(quiz, R.id.particulars_text));
        }
        SubjectOActivity quiz = openQuiz("2", "999", "挑战考神");
        // Advancing the main looper 61 seconds takes the 08:00 countdown to 06:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("06:59", text(quiz, R.id.time));
    }

    /** Hand-in scores as the code does; 90 passes, 88 does not. */
    @Test
    public void handInScoreAndPassMark() throws Exception {
        logInNewUser();
        // The right answers of bank 60's first ten questions, repeated for every block of ten; A
        // means tm_yes.
        String[] answers = {"A", "B", "A", "B", "A", "B", "A", "B", "A", "B"};
        // 45 of 50 right scores 2 × 45 = 90 and passes, and 44 right scores 88 and fails, with 5
        // and 6 questions left unanswered.
        for (int right : new int[]{45, 44}) {
            SubjectOActivity quiz = openQuiz("2", "60", "全真模拟");
            assertEquals("50", text(quiz, R.id.subject_sum));
            for (int i = 0; i < right; i++) {
                click(page(quiz, i, answers[i % 10].equals("A") ? R.id.tm_yes : R.id.tm_no));
            }
            assertEquals("已错0题", text(quiz, R.id.subject_wrong));
            click(quiz.findViewById(R.id.jj_btn));
            assertEquals("你本次考试得分：" + 2 * right + "分,答错0题，还剩下" + (50 - right) + "题未答分", text(quiz, R.id.jj_fs_text));
            click(quiz.findViewById(R.id.check_jj_btn));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.show_end).getVisibility());
            assertEquals(2 * right + "分", text(quiz, R.id.fs_text));
            assertEquals(right == 45 ? "恭喜过关" : "很遗憾,继续努力", text(quiz, R.id.fs_jx));
        }

        // Bank 44 has 100 questions; yes on the first one is wrong and opens an offer, which is
        // dismissed before handing in.
        SubjectOActivity quiz = openQuiz("1", "44", "全真模拟");
        click(page(quiz, 0, R.id.tm_yes));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.dismiss();
        click(quiz.findViewById(R.id.jj_btn));
        assertEquals("你本次考试得分：0分,答错1题，还剩下99题未答分", text(quiz, R.id.jj_fs_text));
    }
}
