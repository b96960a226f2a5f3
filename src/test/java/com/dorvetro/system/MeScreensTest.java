/*
 * Covers the screens reached from the me page for the account described in setUp's comment,
 * against the server from Screens.server(). Most tests open a screen, wait for its first list row
 * and check the labels and the intent a click starts; the record and report intents point at
 * chapter 13. The class hours test first sees the empty view. It then buys a package through
 * PayTask and posts a lesson summary, and reopens the screen to see the count change and two rows
 * take the empty view's place. The remaining tests drive VideoActivityV3's listeners, the invite
 * share through JShareInterface, and a level change that the course list then follows.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.view.activity.ClassListActivityV3;
import com.dorvetro.system.view.activity.ClassRecordActivity;
import com.dorvetro.system.view.activity.ClassReportsActivity;
import com.dorvetro.system.view.activity.ClassRoomActivityV3;
import com.dorvetro.system.view.activity.FunDubbingActivity;
import com.dorvetro.system.view.activity.InviteActivity;
import com.dorvetro.system.view.activity.LevelActivityV3;
import com.dorvetro.system.view.activity.MyClassHoursActivity;
import com.dorvetro.system.view.activity.VideoActivityV3;
import com.dorvetro.system.view.activity.WebviewActivityV3;
import com.pay.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.WechatMoments;

/** The me page's lesson records, reports, class hours, invitation and level, and the extension video. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /**
     * Base of the local server's address; expected video, page and share URLs are built on it.
     */
    private static final String BASE = "http://127.0.0.1:18080/";
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        JShareInterface.resetForTest();
        // Reset together with JShareInterface before each test, since tests set paid and WeChat
        // flags.
        PayTask.resetForTest();
        Screens.signIn(Screens.server(), "13800000001"); // account 10001: Level 1 chapters 1-13 finished, 13 last
        api = AiRoomApplication.getInstance().getNetComponent().getApiService();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the list to have a row, then returns the first; for this account that row is
     * chapter 13, the last finished.
     */
    private static View firstRow(RecyclerView rv) {
        Screens.waitFor(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    @Test
    public void recordsOpenTheLessonVideoAndTheReview() {
        ClassRecordActivity a = Screens.open(ClassRecordActivity.class);
        View row = firstRow(a.findViewById(R.id.class_record_rv));
        assertEquals("运动", text(row, R.id.v3_item_record_name));
        assertEquals("Sports", text(row, R.id.v3_item_record_name1));

        // A record's report button starts VideoActivityV3 with the chapter's video, while its
        // review button starts FunDubbingActivity for the same chapter.
        row.findViewById(R.id.v3_item_record_report).performClick();
        Intent video = Screens.next(a);
        assertEquals(VideoActivityV3.class.getName(), video.getComponent().getClassName());
        assertEquals(BASE + "file/video/chapter13.mp4", video.getStringExtra("videoUrl"));
        row.findViewById(R.id.v3_item_record_review).performClick();
        Intent review = Screens.next(a);
        assertEquals(FunDubbingActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(13, review.getIntExtra("chaptId", 0));
    }

    @Test
    public void aReportOpensItsPage() {
        ClassReportsActivity a = Screens.open(ClassReportsActivity.class);
        View row = firstRow(a.findViewById(R.id.class_record_rv));
        assertEquals("Sports", text(row, R.id.v3_item_class_report_title));
        row.performClick();
        Intent page = Screens.next(a);
        assertEquals(WebviewActivityV3.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE + "page/after/13", page.getStringExtra("gameUrl"));
        // The report page gets Orientation 1, whereas 0 gives landscape in WebviewActivityV3.
        assertEquals(1, page.getIntExtra("Orientation", 0));
    }

    @Test
    public void classHoursShowTheEmptyViewThenPurchasesAndLessons() {
        MyClassHoursActivity a = Screens.open(MyClassHoursActivity.class);
        // The empty view sits in a ViewStub, so isInflated tells whether it was used.
        Screens.waitFor(() -> a.mBinding.myClassHoursViewstub.isInflated());
        assertEquals("2", text(a.mBinding.getRoot(), R.id.v3_my_class_hours_num));
        // The expiry is shown in LocalDate's ISO form, 30 days from today.
        assertEquals(LocalDate.now().plusDays(30).toString(), text(a.mBinding.getRoot(), R.id.v3_my_class_hours_time));
        assertEquals("你还没有课时哦", text(a.mBinding.getRoot(), R.id.v3_class_record_empty_txt));

        // The order is paid straight through PayTask and confirmed with checkOrder. Lesson 14's
        // room then supplies the AttendLessonID for a summary whose counts are all 3.
        PayTask.setPaidForTest(true);
        String order = api.createOrder(1).blockingFirst().getData().get("orderId");
        PayTask.pay(order);
        api.checkOrder(order).blockingFirst();
        Map<String, Object> summary = new HashMap<>();
        summary.put("AttendLessonID", api.getRoomInfo("14").blockingFirst().getData().getAttendLessonID());
        for (String k : new String[]{"JbNum", "ReadNum", "ReadRate", "AnswerAllNum", "AnswerRate"}) summary.put(k, "3");
        api.updateClassSummary(HttpUtils.getRequestBody(summary)).blockingFirst();

        MyClassHoursActivity b = Screens.open(MyClassHoursActivity.class);
        RecyclerView rv = b.mBinding.v3MyClassHoursRv;
        Screens.waitFor(() -> rv.getChildCount() == 2);
        // 2 hours before, plus 12 from the package, minus 1 for the lesson, gives 13.
        assertEquals("13", text(b.mBinding.getRoot(), R.id.v3_my_class_hours_num));
        // The lesson, posted after the purchase, is row 0 and the purchase row 1.
        assertEquals("上课 Jobs", text(rv.getChildAt(0), R.id.item_class_hours_title));
        assertEquals("-1", text(rv.getChildAt(0), R.id.item_class_hours_add));
        assertEquals("购买课包", text(rv.getChildAt(1), R.id.item_class_hours_title));
        assertEquals("+12", text(rv.getChildAt(1), R.id.item_class_hours_add));
        // With rows to show, the reopened screen does not inflate the empty view.
        assertFalse(b.mBinding.myClassHoursViewstub.isInflated());
    }

    @Test
    public void aVideoPlayedToTheEndMarksTheLessonPreviewed() {
        String url = BASE + "file/video/chapter3.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivityV3.class)
                .putExtra("videoUrl", url).putExtra("videoId", 3);
        VideoActivityV3 a = Screens.open(VideoActivityV3.class, intent);
        ShadowVideoView video = shadowOf(a.mVideoView);
        assertEquals(url, video.getVideoURIString());
        // The shadow's prepared listener is called by hand, and the video must then be playing.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(a.mVideoView.isPlaying());
        // Entry 2 of the development list reads is_studied 0 before the video ends.
        assertEquals(0, api.getDevelopmentList().blockingFirst().getData().get(2).getIs_studied());

        // Calling the completion listener leads the same entry to read 1 on the server.
        video.getOnCompletionListener().onCompletion(null);
        Screens.waitFor(() -> api.getDevelopmentList().blockingFirst().getData().get(2).getIs_studied() == 1);
    }

    @Test
    public void inviteShowsTheCodeAndSharesIt() {
        JShareInterface.setWechatInstalledForTest(true);
        InviteActivity a = Screens.open(InviteActivity.class);
        // The test waits for shareDialog to exist before reading the code and the count.
        Screens.waitFor(() -> a.shareDialog != null);
        // The invite code is DV followed by the account id, and the shared URL ends with the same
        // code.
        assertEquals("我的邀请码：DV10001", text(a.getWindow().getDecorView(), R.id.invite_code));
        assertEquals("已邀请0位好友，获赠0课时", text(a.getWindow().getDecorView(), R.id.invite_count));

        a.findViewById(R.id.invite_share).performClick();
        ArrayList<View> found = new ArrayList<>();
        a.shareDialog.getWindow().getDecorView().findViewsWithText(found, "朋友圈", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WechatMoments.Name, JShareInterface.getLastSharePlatformForTest());
        assertEquals(BASE + "page/invite/DV10001", JShareInterface.getLastShareParamsForTest().getUrl());
        assertEquals("邀请好友一起学英语", JShareInterface.getLastShareParamsForTest().getTitle());
    }

    @Test
    public void choosingALevelSavesItAndTheCourseListShowsIt() {
        // The level is set to 2 on the server and the user info saved locally before the screen
        // opens, so it starts with Level 2 checked.
        api.updateStudentLevel(2).blockingFirst();
        AppUtils.saveUserInfoData(api.getUserInfo().blockingFirst().getData());
        LevelActivityV3 a = Screens.open(LevelActivityV3.class);
        Screens.waitFor(() -> a.mLevelGroup.getChildCount() == 3);
        // The checked id equals the level, 2, while child index 2 is the third button, Level 3.
        assertEquals(2, a.mLevelGroup.getCheckedRadioButtonId());
        assertEquals("Level 3\n用英语表达想法，提升听说能力", ((TextView) a.mLevelGroup.getChildAt(2)).getText().toString());

        // Choosing Level 3 must update both the server's user info and the copy AppUtils stores.
        a.mLevelGroup.getChildAt(2).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("级别修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api.getUserInfo().blockingFirst().getData().getLevel());
        assertEquals(3, AppUtils.getUserInfoData().getLevel());

        // Level 3 has no finished lesson: the free class is its first chapter, lesson (3 - 1) * 24 + 1
        ClassListActivityV3 list = Screens.open(ClassListActivityV3.class);
        // Waits both for the free-class group and for the list's first row.
        Screens.waitFor(() -> list.classFreeGp.getVisibility() == View.VISIBLE && list.mClassListRv.getChildCount() > 0);
        list.mClassListRv.getChildAt(0).findViewById(R.id.v3_item_class_list_free_enter).performClick();
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent room = Screens.next(list);
        assertEquals(ClassRoomActivityV3.class.getName(), room.getComponent().getClassName());
        // The lesson id travels as a String extra.
        assertEquals("49", room.getStringExtra("mLessonID"));
    }
}
