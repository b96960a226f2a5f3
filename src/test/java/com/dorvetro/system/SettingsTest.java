/*
 * Tests the settings screens under Robolectric: clearing the cache, uploading logs, signing out,
 * changing the password, checking devices, the about page and deleting the account. Each test
 * starts with a reset server and a reset JShareInterface, so authorization state set in one test
 * does not reach the next. Password state is read back through login(), whose return code is 0
 * when a password is accepted and 1 when it is refused. Waiting goes through Screens.waitFor(),
 * which idles the main looper, because HTTP answers and JShare callbacks are posted there.
 */
package com.dorvetro.system;

import static com.dorvetro.system.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.jiguang.share.android.api.*;
import cn.jiguang.share.android.model.BaseResponseInfo;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.util.*;
import com.dorvetro.system.view.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String PHONE = "13800001111";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        JShareInterface.resetForTest();
    }

    @Test
    public void clearCache() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.mp4");
        // 3 × 1024 × 1024 zero bytes is exactly 3 MiB, which the screen shows as "3MB".
        Files.write(file.toPath(), new byte[3 * 1024 * 1024]);
        SetUpActivityV3 a = open(SetUpActivityV3.class);
        assertEquals("3MB", a.mFileSize.getText().toString());
        press(a, R.id.v3_setup_clean);
        // Delayed main-thread work from the cleaning step runs only when the looper is idled
        // forward one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        toast("清除成功");
        assertEquals("0MB", a.mFileSize.getText().toString());
        assertFalse(file.exists());
    }

    @Test
    public void uploadLogs() throws Exception {
        signIn(server, PHONE);
        SetUpActivityV3 a = open(SetUpActivityV3.class);
        press(a, R.id.v3_setup_logreport);
        // With no log file present, the upload is refused without contacting the server.
        toast("当前无日志文件！");
        // Log files are picked up from the app's external files folder under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.dorvetro.system/files");
        dir.mkdirs();
        Files.write(new File(dir, "log.log").toPath(), "lesson log".getBytes());
        press(a, R.id.v3_setup_logreport);
        toast("上传成功！");
        String zip = new String(server.logsOf(PHONE).get(0));
        // "PK" is the ZIP file signature, and ZIP entry names are stored as plain text, so
        // "log.log" shows up in the raw bytes.
        assertTrue(zip.startsWith("PK") && zip.contains("log.log"));
    }

    @Test
    public void signOut() {
        signIn(server, PHONE);
        JShareInterface.setWechatOpenidForTest("wx-openid");
        // The WeChat authorization is set up so that signing out has something to revoke. Its
        // callback is posted to the main thread, so the test waits for it.
        JShareInterface.authorize("Wechat", new AuthListener() {
            public void onComplete(Platform p, int a, BaseResponseInfo d) {}
            public void onError(Platform p, int a, int c, Throwable e) {}
            public void onCancel(Platform p, int a) {}
        });
        waitFor(() -> JShareInterface.isAuthorize("Wechat"));
        SetUpActivityV3 a = open(SetUpActivityV3.class);
        press(a, R.id.v3_setup_finish);
        assertEquals(LoginActivityV3.class.getName(), next(a).getComponent().getClassName());
        // Signing out leaves the saved token as an empty string.
        assertEquals("", SPUtils.getString("userToken"));
        assertNull(AppUtils.getUserInfoData());
        assertFalse(JShareInterface.isAuthorize("Wechat"));
    }

    @Test
    public void changePassword() {
        signIn(server, PHONE);
        setPassword("old123");
        ChangePassWordActivity a = open(ChangePassWordActivity.class);
        a.mOldPassWord.setText("wrong1");
        a.mNewPassWord.setText("new456");
        a.mChangePassword.performClick();
        toast("原密码错误");
        a.mCheckEye.performClick();
        // Masking with TYPE_MASK_VARIATION keeps only the variation bits, so the check ignores the
        // input class bits.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, a.mNewPassWord.getInputType() & InputType.TYPE_MASK_VARIATION);

        a.mOldPassWord.setText("old123");
        a.mChangePassword.performClick();
        toast("修改成功");
        // After the change, the old password is refused (1) and the new one is accepted (0).
        assertEquals(1, login("old123"));
        assertEquals(0, login("new456"));
    }

    @Test
    public void deviceCheckWithOneFailure() throws Exception {
        // Every media source reports a 500 ms duration and no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        CheckDevicesActivity a = open(CheckDevicesActivity.class);
        a.mCanTv.performClick();
        assertEquals("点击喇叭播放声音，请确认是否能听到", a.checkDevicesTips.getText().toString());
        touch(a, MotionEvent.ACTION_DOWN);
        assertTrue(a.mediaPlayer.isPlaying());
        // Marking the speaker as failed moves on to the next step; that failure is why the check
        // later reports "部分设备存在异常".
        a.mErrorTv.performClick();
        touch(a, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100);
        touch(a, MotionEvent.ACTION_UP);
        // A hold of over one second counts as a recording, so no "too short" style toast appears.
        assertNull(ShadowToast.getTextOfLatestToast()); // held over 1 s: recorded and played back
        a.mCanTv.performClick();
        View again = a.findViewById(R.id.v3_check_devices_again);
        assertEquals("检测完成，部分设备存在异常", a.checkDevicesTips.getText().toString());
        assertEquals(View.VISIBLE, again.getVisibility());
        // Starting the check again returns to the first (camera) step and hides the button.
        again.performClick();
        assertEquals("请确认是否能看到自己的画面", a.checkDevicesTips.getText().toString());
        assertEquals(View.GONE, again.getVisibility());
    }

    @Test
    public void aboutUs() {
        AboutUsActivityV3 a = open(AboutUsActivityV3.class);
        // find() throws when a text is missing, so this loop fails on the first absent label.
        for (String text : new String[]{"关于我们", "多维英语", "版本 1.0"}) find(a.getWindow().getDecorView(), text);
    }

    @Test
    public void deleteAccount() {
        signIn(server, PHONE);
        setPassword("pw1234");
        UserLogoutActivity a = open(UserLogoutActivity.class);
        // btn_cancel is the control that moves on to the code step.
        a.btn_cancel.performClick();
        UserLogoutActivityV2 v2 = open(UserLogoutActivityV2.class, nextOf(a));
        EditText code = v2.findViewById(R.id.v3_logout_code);
        // Putting an extra digit in front makes the code wrong while keeping it well formed.
        code.setText("9" + server.lastCode(PHONE));
        v2.findViewById(R.id.v3_logout_next).performClick();
        toast("验证码错误");
        assertNull(next(v2));
        code.setText(server.lastCode(PHONE));
        v2.findViewById(R.id.v3_logout_next).performClick();
        UserLogoutActivityV3 v3 = open(UserLogoutActivityV3.class, nextOf(v2));
        v3.findViewById(R.id.v3_logout_next).performClick();
        assertEquals(LoginActivityV3.class.getName(), nextOf(v3).getComponent().getClassName());
        // Once the account is deleted, the password that was set on it is refused.
        assertEquals(1, login("pw1234")); // the account is gone
    }

    private static ApiService api() {
        return AiRoomApplication.getInstance().getNetComponent().getApiService();
    }

    private void setPassword(String password) {
        api().sendCode(PHONE).blockingFirst();
        api().updatePassword(PHONE, password, server.lastCode(PHONE)).blockingFirst();
    }

    private static int login(String password) {
        return api().login(HttpUtils.getRequestBody(Map.of("UserName", PHONE, "Password", password))).blockingFirst().getReturncode();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws IndexOutOfBoundsException when nothing matches, which fails the
        // test.
        return found.get(0);
    }

    /** Presses a row, then "确定" on its dialog. */
    private static void press(Activity a, int id) {
        a.findViewById(id).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextOf(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity() removes the intent it returns, so the one-element array keeps
        // it across polls; otherwise the next poll would see null.
        waitFor(() -> next[0] != null || (next[0] = next(activity)) != null);
        return next[0];
    }

    private static void touch(CheckDevicesActivity a, int action) {
        // The touch lands at (0, 0) of the image, and only the action matters to the screen.
        a.checkDevicesImg.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }
}
