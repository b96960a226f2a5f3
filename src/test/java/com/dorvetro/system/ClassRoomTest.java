package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.view.activity.AfterClassReporActivityV3;
import com.dorvetro.system.view.activity.ClassListActivityV3;
import com.dorvetro.system.view.activity.ClassRoomActivityV3;
import com.dorvetro.system.view.activity.WebviewActivityV3;
import com.zego.zegoliveroom.ZegoLiveRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A live lesson in the class room, the Zego stand-in playing the teacher. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomTest {

    private static final String PHONE = "13800000007", ROOM = "#AI-ClassRoom-3";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        ZegoLiveRoom.resetForTest();
        Screens.signIn(server, PHONE);
    }

    @Test
    public void aLessonRunsFromTheCountdownToTheReport() throws Exception {
        File lesson = Files.createTempDirectory("lesson").toFile();
        Files.write(new File(lesson, "preview.html").toPath(), "<html><body>Colors</body></html>".getBytes());
        ActivityController<ClassRoomActivityV3> controller = open(lesson);
        ClassRoomActivityV3 room = controller.get();
        // Two readings one second apart must both be mm:ss with minutes 01 to 09 and must differ,
        // so the countdown is really ticking.
        idle(1);
        String countdown = room.mTime.getText().toString(); // to the lesson time, a little in the future
        idle(1);
        assertTrue(countdown.matches("0[1-9]:\\d\\d") && room.mTime.getText().toString().matches("0[1-9]:\\d\\d"));
        assertNotEquals(countdown, room.mTime.getText().toString());
        room.mvideo_swtich_own.performClick();
        assertEquals("[stu_10001]", ZegoLiveRoom.getPublishedStreamsForTest(ROOM).toString());

        // The teacher's stream arriving is what shows the courseware; idle(0) runs the posted work
        // without moving the clock.
        ZegoLiveRoom.addStreamForTest(ROOM, "teacher_1", "Miss Lucy");
        idle(0);
        assertEquals(View.VISIBLE, room.webView.getVisibility());
        assertEquals("file://" + lesson + "/preview.html", shadowOf(room.webView).getLastLoadedUrl());
        command("page", 2);
        assertEquals("javascript:ToPage(2)", shadowOf(room.webView).getLastEvaluatedJavascript());
        List<DataSource> asked = new ArrayList<>();
        // Every data source the media player is asked about is recorded, so the check below proves
        // that exactly one sound, the classmate's, was played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return null;
        });
        command("name", 2); // the classmate's name
        assertEquals(List.of(DataSource.toDataSource(room.mRoomBean.getOtherStudentSoundUrl())), asked);
        command("jb", 2);
        room.answerResult(true); // the courseware's androidApi calls
        room.showJb(3);
        command("mike", 3);
        assertEquals(View.VISIBLE, room.mikeRateView.getVisibility());
        // Three seconds pass with no recording, so the mike turn ends; the trophy count must then
        // read 7.
        idle(3); // the turn ends without a recording: one trophy
        assertEquals("7", room.mMyJB.getText().toString());
        command("snapshot", 0);
        Screens.waitFor(() -> server.recordFilesOf(PHONE).size() == 1);

        ZegoLiveRoom.removeStreamForTest(ROOM, "teacher_1");
        ApiService api = AiRoomApplication.getInstance().getNetComponent().getApiService();
        // Polls the server until lesson "3" reports the same 7 trophies the screen shows before
        // the report dialog is read.
        Screens.waitFor(() -> api.getRoomInfo("3").blockingFirst().getData().getMyGiftCupNum() == 7);
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(texts(report.getWindow().getDecorView()).startsWith("颜色"));
        find(report.getWindow().getDecorView(), "课后游戏").performClick();
        assertEquals(WebviewActivityV3.class.getName(), Screens.next(room).getComponent().getClassName());
        find(report.getWindow().getDecorView(), "课后报告").performClick();
        Intent toReport = Screens.next(room);
        AfterClassReporActivityV3 reportScreen = Screens.open(AfterClassReporActivityV3.class, toReport);
        assertEquals(room.mRoomBean.getPhone_ReportUrl(), shadowOf(reportScreen.mWebView).getLastLoadedUrl());

        // After the lesson, back asks for confirmation instead of leaving at once.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View leave = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(leave).contains("课程已结束，确定要离开吗？"));
        find(leave, "退出").performClick();
        assertEquals(ClassListActivityV3.class.getName(), Screens.next(room).getComponent().getClassName());
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aLessonWithoutItsCoursewareCloses() {
        // A path that does not exist, so the courseware is missing when the teacher arrives.
        ActivityController<ClassRoomActivityV3> controller = open(new File("/nonexistent"));
        // Recreated while the room info is still on its way; the new instance must still receive
        // it.
        controller.recreate(); // turned before the new room's info arrives
        ClassRoomActivityV3 room = controller.get();
        Screens.waitFor(() -> room.mRoomBean != null);
        ZegoLiveRoom.addStreamForTest(ROOM, "teacher_1", "Miss Lucy");
        idle(0);
        assertEquals("课件下载失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * setup() takes the activity through create, start and resume, and the room info is awaited so
     * callers can read mRoomBean at once.
     */
    private static ActivityController<ClassRoomActivityV3> open(File lessonFile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomActivityV3.class)
                .putExtra("mLessonID", "3").putExtra("LessonFile", lessonFile.getPath());
        ActivityController<ClassRoomActivityV3> controller = Robolectric.buildActivity(ClassRoomActivityV3.class, intent).setup();
        Screens.waitFor(() -> controller.get().mRoomBean != null);
        return controller;
    }

    /**
     * The value is inserted unquoted, so only numbers fit; command("page", 2) sends
     * {"cmd":"page","value":2} as the teacher "Miss Lucy".
     */
    private static void command(String cmd, Object value) {
        ZegoLiveRoom.sendCustomCommandForTest(ROOM, "Miss Lucy", "{\"cmd\":\"" + cmd + "\",\"value\":" + value + "}");
        idle(0);
    }

    /**
     * The main looper is paused under Robolectric; this moves its clock forward, and 0 runs only
     * the tasks already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Each TextView's text is followed by a newline, in depth-first order, so startsWith checks
     * the first text in the dialog.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
