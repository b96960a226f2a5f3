/*
 * Checks GrowthSystemActivity and LevelExplainActivity on a fixed 360x640 dp xhdpi screen, signed
 * in to the server from Screens.server(). Expected values come from the same ApiService the app
 * uses, so each assertion compares the screen with what the API returns: the first level, a
 * month's follow-up data, a chest just opened. open() loads the screen and waits for the bottom
 * pager's first page to show its month label. page(), text(), answered() and share() are the small
 * steps the tests repeat. Sharing goes through JShareInterface's test hooks for whether WeChat is
 * installed and which share was made last.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.view.activity.GrowthSystemActivity;
import com.dorvetro.system.view.activity.LevelExplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

/** The growth report and the level explanation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GrowthSystemTest {

    /**
     * The tests use this directly to read expected data and to open chests without going through
     * the screen.
     */
    private ApiService mApi;
    private GrowthSystemActivity mScreen;

    @Before
    public void setUp() throws Exception {
        JShareInterface.resetForTest();
        Screens.signIn(Screens.server(), "13800000001");
        mApi = AiRoomApplication.getInstance().getNetComponent().getApiService();
    }

    private void open() {
        mScreen = Screens.open(GrowthSystemActivity.class);
        // Ready once the first bottom page exists and its month label is filled in, meaning the
        // report data has been bound.
        Screens.waitFor(() -> mScreen.mBottomViewPager.getChildCount() > 0 && !text(page(), R.id.growth_system_dimension_month1).isEmpty());
    }

    /**
     * Child 0 of the bottom pager, the page the assertions read; it holds the summary, follow-ups
     * and journey list.
     */
    private View page() {
        return mScreen.mBottomViewPager.getChildAt(0);
    }

    /**
     * Reads a TextView's text by id under root; a view with that id that is not a TextView fails
     * the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Used after a click that loads data, to wait until the latest dialog is no longer showing.
     */
    private static void answered() {
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Finds the share dialog's button by its text and clicks the first match. ShadowToast.reset
     * clears earlier toasts first, so the wait only ends on a toast raised by this share.
     */
    private void share(String button) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        ShadowToast.reset();
        found.get(0).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void levelsAndAMonthsReportAreShown() {
        // The expected level is read from the API before the screen opens; index 0 is the level
        // the first top page shows.
        var level = mApi.getGrowthLevel().blockingFirst().getData().get(0);
        open();
        View top = mScreen.mTopViewPager.getChildAt(0);
        // The current top page must be fully opaque, compared with zero tolerance.
        assertEquals(1f, top.getAlpha(), 0);
        assertEquals("Level 1", text(top, R.id.item_growth_pager_level_txt));
        assertEquals(level.getGrade_desc(), text(top, R.id.item_growth_pager_content));
        assertEquals(level.getSummary(), text(page(), R.id.growth_system_summary_content));
        // getMonthValue gives 1 to 12, so the label carries no leading zero.
        LocalDate now = LocalDate.now();
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(page(), R.id.growth_system_trophy_time));

        // a month back on the follow-ups: the first column is that month's first lesson
        page().findViewById(R.id.growth_system_followup_left).performClick();
        // minusMonths also crosses a year, so from January this is December of the year before.
        LocalDate before = now.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(page(), R.id.growth_system_followup_time));
        answered();
        // The same month's report is fetched with the arguments 1 and 4, and its first follow-up
        // entry is taken as the expected first column.
        var first = mApi.getGrowthReport(before.getYear(), before.getMonthValue(), 1, 4)
                .blockingFirst().getData().getFollow_data().get(0);
        View column = page().findViewById(R.id.growth_system_followup_column);
        // A down then an up at (1, 1) in the column's coordinates lands on its first column and
        // fills the mask with that lesson's name and accuracy.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            column.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        assertEquals(first.getChapter_ename(), text(page(), R.id.growth_system_followup_mask_entitle));
        assertEquals("我的正确率\n" + first.getY_my_number() + "%", text(page(), R.id.growth_system_followup_mask_own));
        // the page built again (swiped far away and back) starts from this month, as its label does
        View again = (View) mScreen.mBottomViewPager.getAdapter().instantiateItem(new FrameLayout(mScreen), 0);
        again.findViewById(R.id.growth_system_followup_left).performClick();
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(again, R.id.growth_system_followup_time));

        // sharing the report without WeChat
        mScreen.findViewById(R.id.growth_system_share_btn).performClick();
        // This test never marks WeChat installed, so the failure toast is expected.
        share("微信");
        assertEquals("分享失败:请安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChestOpensOnceAndShowsItsMedal() {
        // Set before open() so the chest share later in the test reaches the success toast.
        JShareInterface.setWechatInstalledForTest(true);
        open();
        RecyclerView journey = page().findViewById(R.id.growth_system_journey);
        // Adapter position 1 of the journey list holds the chest under test.
        View chest = journey.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_journey_chest);
        chest.performClick();
        Screens.waitFor(() -> mScreen.chestTitle.getVisibility() == View.VISIBLE);
        assertEquals("青铜段位", mScreen.chestTitle.getText().toString());
        // After the click, the first entry of the first level's check_box_list reads 1 on the
        // server.
        assertEquals(1, (int) mApi.getGrowthLevel().blockingFirst().getData().get(0).getCheck_box_list().get(0));

        // A second click on the same chest gets the already-opened toast.
        chest.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("宝箱已开启", ShadowToast.getTextOfLatestToast());

        mScreen.findViewById(R.id.growth_system_chest_share_btn).performClick();
        share("微信");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Wechat.Name, JShareInterface.getLastSharePlatformForTest());
        // The shared URL is openChest's link, the chest the screen has just opened.
        assertEquals(mScreen.openChest.getShare_linkurl(), JShareInterface.getLastShareParamsForTest().getUrl());
    }

    @Test
    public void theMedalListShowsTheOpenedChests() {
        JShareInterface.setWechatInstalledForTest(true);
        open();
        mScreen.findViewById(R.id.growth_system_medal_btn).performClick();
        answered();
        // No chest is opened yet, so the medal list shows its empty view; the background is
        // clicked before the chests are opened.
        assertEquals(View.VISIBLE, mScreen.medalEmpty.getVisibility());
        mScreen.findViewById(R.id.growth_system_chest_bg).performClick();

        // Two chests are opened through the API rather than the screen, and the medal button then
        // loads them again.
        mApi.postOpenChest(1, 1).blockingFirst();
        var second = mApi.postOpenChest(2, 1).blockingFirst().getData();
        mScreen.findViewById(R.id.growth_system_medal_btn).performClick();
        answered();
        assertEquals(View.GONE, mScreen.medalEmpty.getVisibility());
        assertEquals(2, mScreen.medalAdapter.getCount());
        // The pager starts at index 1, the later of the two medals, and that page shows the second
        // chest's grade.
        assertEquals(1, mScreen.medalViewPager.getCurrentItem());
        View medal = mScreen.medalViewPager.getChildAt(1);
        assertEquals(second.getGradeDesc(), text(medal, R.id.item_growth_chest_title));

        medal.findViewById(R.id.item_growth_chest_share_btn).performClick();
        // Clicking a medal's share button sets the user title to the grade it reached before the
        // dialog is used.
        assertEquals("已达到" + second.getGradeDesc(), mScreen.userTitle.getText().toString());
        share("朋友圈");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WechatMoments.Name, JShareInterface.getLastSharePlatformForTest());
        assertEquals(2, JShareInterface.getLastShareParamsForTest().getShareType());
    }

    @Test
    public void theLevelExplanationListsEveryLevel() {
        open();
        mScreen.mTopViewPager.getChildAt(0).findViewById(R.id.item_growth_pager_level_explain).performClick();
        // Robolectric records a started activity without launching it, so the explanation screen
        // is opened separately after its intent is checked.
        assertEquals(LevelExplainActivity.class.getName(), Screens.next(mScreen).getComponent().getClassName());

        LevelExplainActivity explain = Screens.open(LevelExplainActivity.class);
        RecyclerView list = explain.findViewById(R.id.level_explain_list);
        // 12 rows: a header followed by 11 levels, highest first.
        assertEquals(12, list.getAdapter().getItemCount());
        View header = list.getChildAt(0), top = list.getChildAt(1);
        assertEquals("段位名称", text(header, R.id.item_level_explain_txt));
        assertEquals("晋级目标", text(header, R.id.item_level_explain_txt1));
        assertEquals("王者段位", text(top, R.id.item_level_explain_txt));
        assertEquals("完成60节课", text(top, R.id.item_level_explain_txt1));
        // Row 11 may not be laid out at this screen size, so the list is scrolled and the test
        // waits for its holder.
        list.scrollToPosition(11);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("黑铁段位", text(last, R.id.item_level_explain_txt));
        // The lowest level has no promotion goal; its goal text is INVISIBLE rather than GONE,
        // which keeps the row's layout.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.item_level_explain_txt1).getVisibility());
    }
}
