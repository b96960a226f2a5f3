/*
 * Drives fun dubbing against the server from Screens.server(), signed in with one phone number.
 * The first test opens FunDubbingActivity for chapter 1 and dubs its two sentences through the
 * mike control. Along the way it checks the trophy row against the overall score and the
 * remaining-sentence counter, then asks to compose and expects the failure toast with no next
 * screen. The second test writes a tiny video and opens FunDubbingResultActivity with a
 * FundubbingPostBeans extra for chapter 2. It then checks the scores, the upload kept by the
 * server, a WeChat share and the copy saved to external storage.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;

import com.chivox.EvaluationResult;
import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.entity.FundubbingPostBean;
import com.dorvetro.system.model.entity.FundubbingPostBeans;
import com.dorvetro.system.view.activity.ClassRecordActivity;
import com.dorvetro.system.view.activity.FunDubbingActivity;
import com.dorvetro.system.view.activity.FunDubbingResultActivity;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Fun dubbing: dub a clip sentence by sentence; the result screen shows the scores, uploads, shares and saves. */
@RunWith(RobolectricTestRunner.class)
public class FunDubbingTest {

    /**
     * The account used by signIn and looked up again through server.dubbingsOf.
     */
    private static final String PHONE = "13800000081";
    private StandInServer server;
    /**
     * Download path plus fundubbing/; each chapter's files sit under its id, e.g. 1/zip/video.mp4
     * for chapter 1.
     */
    private String dir;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // Reset before each test because the share assertions read the last share params and
        // platform.
        JShareInterface.resetForTest();
        Screens.signIn(server, PHONE);
        dir = AiRoomApplication.getInstance().getmDownPath() + "/fundubbing/";
        ReflectionHelpers.setStaticField(FFmpeg.class, "instance", null); // built anew, as when the app first dubs
    }

    @Test
    public void dubsEachSentenceThenIsToldThatComposingFailed() {
        FunDubbingActivity a = Screens.open(FunDubbingActivity.class,
                new Intent(AiRoomApplication.getInstance(), FunDubbingActivity.class).putExtra("chaptId", 1));
        // The countdown group going GONE is what the test waits on before checking that both the
        // clip's video and audio exist on disk.
        Screens.waitFor(() -> a.mCountDownGp.getVisibility() == View.GONE);
        assertTrue(new File(dir + "1/zip/video.mp4").isFile() && new File(dir + "1/zip/audio.mp3").isFile());
        assertEquals("Hello, I am Tom.", ((TextView) a.findViewById(R.id.item_fundubbing_content_en)).getText().toString());
        assertEquals(View.GONE, a.mTrophyGp.getVisibility());

        // The mike control is clicked twice for one sentence; the trophy group becoming VISIBLE
        // afterwards shows the sentence was scored.
        a.mMikeCountDown.performClick();
        a.mMikeCountDown.performClick();
        Screens.waitFor(() -> a.mTrophyGp.getVisibility() == View.VISIBLE);
        EvaluationResult result = a.mAdapt.getCurrentData(0).getResult();
        ImageView[] trophies = {a.mTrophy1, a.mTrophy2, a.mTrophy3, a.mTrophy4, a.mTrophy5};
        // Trophy i is lit when overall / 10 reaches needed[i]. Integer division drops the
        // remainder, so an overall of 65 gives 6, which lights the first four (1, 2, 4, 6) and
        // leaves the fifth (8) dark.
        int[] needed = {1, 2, 4, 6, 8};
        for (int i = 0; i < 5; i++) {
            assertEquals(result.getOverall() / 10 >= needed[i] ? R.mipmap.fundubbing_result_trophy1 : R.mipmap.fundubbing_result_trophy0,
                    shadowOf(trophies[i].getDrawable()).getCreatedFromResId());
        }
        // One of two sentences is dubbed, so the counter reads one left and compose is refused
        // with a toast naming that count.
        assertEquals("还有1句", a.mUnFinshs.getText().toString());
        a.mCompose.performClick();
        assertEquals("还有1句没有配音哦", ShadowToast.getTextOfLatestToast());

        // mRightImg moves on to the next sentence, whose trophies stay hidden until it is scored.
        a.mRightImg.performClick();
        assertEquals(View.GONE, a.mTrophyGp.getVisibility());
        a.mMikeCountDown.performClick();
        a.mMikeCountDown.performClick();
        // With both sentences dubbed, the counter switches to the compose prompt.
        Screens.waitFor(() -> "去合成".equals(a.mUnFinshs.getText().toString()));
        a.mCompose.performClick();
        // Composing ends in the failure toast, and the next line shows no activity was started.
        Screens.waitFor(() -> "视频合成失败，请重新合成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.next(a));
        assertTrue(Screens.open(ClassRecordActivity.class).findViewById(R.id.class_record_rv).isShown()); // the app still opens its screens
    }

    @Test
    public void resultScreenShowsTheScoresUploadsSharesAndSaves() throws Exception {
        File video = new File(dir + "2/composeVideo.mp4");
        video.getParentFile().mkdirs();
        // Eight bytes shaped like the head of an MP4 box (size 24, type ftyp); both the server's
        // recorded size and the saved copy's length must come out as 8.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The scores 90 and 71 sum to 161; the screen shows 80, the whole part of 161 / 2.
        List<FundubbingPostBean> beans = Arrays.asList(new FundubbingPostBean(201, "This is my mother.", 90),
                new FundubbingPostBean(202, "I love my family.", 71));
        Intent intent = new Intent(AiRoomApplication.getInstance(), FunDubbingResultActivity.class)
                .putExtra("MP4_config", new FundubbingPostBeans(2, video.getPath(), beans, "title", "desc",
                        "http://127.0.0.1:18080/page/dubbing/2", "http://127.0.0.1:18080/file/img/chapter2.png"))
                .putExtra("isMix", false);
        FunDubbingResultActivity a = Screens.open(FunDubbingResultActivity.class, intent);

        assertEquals("80", a.mSoreAll.getText().toString());
        assertEquals("90分", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.item_fundubbing_score)).getText().toString());
        assertEquals("71分", ((TextView) a.recyclerView.getChildAt(1).findViewById(R.id.item_fundubbing_score)).getText().toString());
        // isUploadFinsh turning true ends the wait; the upload group must then be hidden.
        Screens.waitFor(() -> a.isUploadFinsh);
        assertEquals(View.GONE, a.mUploadGp.getVisibility());
        // The server keeps one dubbing for the account, holding chapter id 2, the file size and
        // each sentence's score, which is compared as the double 71.0.
        List<Map<String, Object>> kept = server.dubbingsOf(PHONE);
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(0).get("chapter_id"));
        assertEquals(8, kept.get(0).get("size"));
        List<?> sentences = (List<?>) kept.get(0).get("sentences");
        assertEquals(71.0, ((Map<?, ?>) sentences.get(1)).get("score"));

        // With WeChat reported installed, the WeChat entry of the share dialog must lead to the
        // success toast, and the shared URL must be the one passed in the config.
        JShareInterface.setWechatInstalledForTest(true);
        a.findViewById(R.id.fundubbing_result_share).performClick();
        ArrayList<View> wechat = new ArrayList<>();
        a.shareDialog.getWindow().getDecorView().findViewsWithText(wechat, "微信", View.FIND_VIEWS_WITH_TEXT);
        wechat.get(0).performClick();
        Screens.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://127.0.0.1:18080/page/dubbing/2", JShareInterface.getLastShareParamsForTest().getUrl());

        // Saving puts the video into a dorvetro folder on external storage; the first file there
        // must be the 8 bytes written above.
        a.findViewById(R.id.fundubbing_result_save_txt).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dorvetro").listFiles();
        assertEquals(8, saved[0].length());
        ArrayList<View> tip = new ArrayList<>();
        // The tip is searched for by text inside the latest toast's view rather than read with
        // getTextOfLatestToast.
        ShadowToast.getLatestToast().getView().findViewsWithText(tip, "保存成功，请到系统相册中查看", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());
    }
}
