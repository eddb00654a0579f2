package com.belvalix.wolf.dtrelax;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.home.main.activity.DifficultSubjectActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.HomeActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.PkGodActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.SpecialSectionActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.SubItemActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.YcntListActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.ZjActivity;
import com.belvalix.wolf.dtrelax.home.main.activity.ZjFourActivity;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz menus, the sub-item list and the plain screens. */
public class MenusAndPlainScreensTest extends AppTestSupport {

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the row and checks the quiz it opens. */
    private static void assertOpensQuiz(Activity menu, int row, String cat, String tkid, String pName) {
        click(menu.findViewById(row));
        Intent quiz = shadowOf(menu).getNextStartedActivity();
        assertEquals(SubjectOActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(cat, quiz.getStringExtra("cat"));
        assertEquals(tkid, quiz.getStringExtra("tkid"));
        assertEquals(pName, quiz.getStringExtra("pName"));
    }

    /** Each cat gives its title, labels and banks; 3 and other values rewrite cat; back opens Home. */
    @Test
    public void hardestAndRandomMenus() {
        String[][] cases = {
                {"1", "最难考卷", "1", "第1套", "第4套", "38", "39", "40", "41"},
                {"2", "最难考卷", "2", "戏西施", "梦昭君", "74", "75", "76", "77"},
                {"3", "随机训练", "1", "培训流程", "摩托题库(准驾车型D，E，F)", "18", "19", "20", "21"},
                {"4", "随机训练", "2", "培训流程", "轻松上路", "54", "55", "56", "57"},
        };
        for (String[] c : cases) {
            DifficultSubjectActivity menu = open(DifficultSubjectActivity.class, "cat", c[0]);
            assertNotNull(viewWithText(menu.findViewById(R.id.titlebar), c[1]));
            assertEquals(c[3], text(menu, R.id.dif_tit_1));
            assertEquals(c[4], text(menu, R.id.dif_tit_4));
            assertOpensQuiz(menu, R.id.d_lx, c[2], c[5], c[1]);
            assertOpensQuiz(menu, R.id.d_ts, c[2], c[6], c[1]);
            assertOpensQuiz(menu, R.id.d_wq, c[2], c[7], c[1]);
            assertOpensQuiz(menu, R.id.d_zm, c[2], c[8], c[1]);
        }
        DifficultSubjectActivity menu = open(DifficultSubjectActivity.class, "cat", "2");
        click(viewWithText(menu.findViewById(R.id.titlebar), "返回"));
        assertEquals(HomeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Every chapter row opens the quiz with the bank its activity declares for it. */
    @Test
    public void chapterMenus() {
        int[] rows = {R.id.zj_jjss, R.id.zj_jgbz, R.id.zj_jlbz, R.id.zj_zsbz, R.id.zj_bxcs, R.id.zj_gsgl, R.id.zj_jtxh,
                R.id.zj_ybcs, R.id.zj_jjqk, R.id.zj_aqzs, R.id.zj_wmcs, R.id.zj_flcs, R.id.zj_fgcs, R.id.zj_gzcs};
        ZjActivity chapters = open(ZjActivity.class, "cat", "1");
        for (int i = 0; i < rows.length; i++) {
            assertOpensQuiz(chapters, rows[i], "1", "" + (i + 2), null);
        }
        int[] fourRows = {R.id.fzj_dxs1, R.id.fzj_dxs2, R.id.fzj_pd1, R.id.fzj_pd2, R.id.fzj_dx1, R.id.fzj_dx2, R.id.fzj_pd3, R.id.fzj_pd4};
        ZjFourActivity four = open(ZjFourActivity.class, "cat", "2", "msg", "zjxl");
        for (int i = 0; i < fourRows.length; i++) {
            assertOpensQuiz(four, fourRows[i], "2", "" + (44 + i), null);
        }
    }

    /** The server's sub-items of the parent are listed, and a row opens its bank. */
    @Test
    public void subItemList() throws Exception {
        logInNewUser();
        SubItemActivity list = open(SubItemActivity.class, "cat", "2", "pId", "59", "zjxl", "", "pName", "全真模拟");
        final ListView rows = (ListView) list.findViewById(R.id.tm_listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null;
            }
        });
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("全真模拟考试二", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.error_title)).getText().toString());
        rows.performItemClick(null, 1, 1);
        Intent quiz = shadowOf(list).getNextStartedActivity();
        assertEquals("61", quiz.getStringExtra("tkid"));
        assertEquals("全真模拟", quiz.getStringExtra("pName"));
        assertEquals("2", quiz.getStringExtra("cat"));
    }

    /** The plain screens open with their layouts; the errors screen titles itself and goes back. */
    @Test
    public void plainScreensShowTheirLayouts() {
        YcntListActivity errors = open(YcntListActivity.class);
        assertNotNull(viewWithText(errors.findViewById(R.id.titlebar), "累计错题"));
        click(viewWithText(errors.findViewById(R.id.titlebar), "返回"));
        assertTrue(errors.isFinishing());
        assertNotNull(viewWithText(open(SpecialSectionActivity.class).getWindow().getDecorView(), "专项练习"));
        assertNotNull(viewWithText(open(PkGodActivity.class, "cat", "2").getWindow().getDecorView(), "挑战考神"));
    }
}
