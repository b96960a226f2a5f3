/*
 * Drives a new account's first screens under Robolectric against the local server that
 * Screens.server() resets before each test. A first sign-in lands on the profile form. The form
 * refuses to go on until sex, name and birthday are set, and its next screen is the level
 * questionnaire. The name picker and the questionnaire are also tested alone. Results are checked
 * twice: user() reads the account back from the server, and AppUtils.getUserInfoData() reads the
 * copy the app saved locally.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.view.activity.ChangeUserInfoActivityV3;
import com.dorvetro.system.view.activity.ClassListActivityV3;
import com.dorvetro.system.view.activity.LoginPhoneActivityV3;
import com.dorvetro.system.view.activity.ScoreActivityV3;
import com.dorvetro.system.view.activity.SelectNameActivityV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A new account: profile form, English name, level questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class NewAccountTest {

    private static final String PHONE = "13800000005";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.server() starts the server on port 18080 and calls reset() before every test.
        server = Screens.server();
    }

    @Test
    public void formRefusalsThenQuestionnaire() {
        Intent first = signIn();
        assertEquals(ChangeUserInfoActivityV3.class.getName(), first.getComponent().getClassName());
        ChangeUserInfoActivityV3 form = Screens.open(ChangeUserInfoActivityV3.class, first);
        // With nothing chosen, the sex check fails first; the later steps show that the checks run
        // in the order sex, name, birthday.
        form.nextBtn.performClick();
        assertEquals("请选择宝贝性别！", getTextOfLatestToast());
        form.nameTv.performClick();
        // Tapping the name field before a sex is chosen must not open the picker.
        assertNull(Screens.next(form));
        form.sexBoy.performClick();
        form.nextBtn.performClick();
        assertEquals("请选择宝贝姓名！", getTextOfLatestToast());
        // The name is set directly on the field, so the picker screen is never opened here.
        form.nameTv.setText("Jack");
        form.nextBtn.performClick();
        assertEquals("请选择出生日期！", getTextOfLatestToast());
        form.birthdayTv.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.nextBtn.performClick();
        Intent score = Screens.next(form);
        assertEquals(ScoreActivityV3.class.getName(), score.getComponent().getClassName());
        assertEquals("Jack", score.getStringExtra("name"));
        assertEquals(text(form.birthdayTv), score.getStringExtra("birthday"));
        // Here sex arrives as the string "1" for the boy choice. The other tests pass it as an int
        // (edit mode, picker) or as the string "0" (questionnaire).
        assertEquals("1", score.getStringExtra("sex"));

        // another direction: saved on the account and in the saved user
        Screens.signIn(server, PHONE);
        // Extras that already hold a name put the form in edit mode: pressing next saves and
        // finishes instead of opening the questionnaire.
        Intent edit = new Intent().putExtra("name", "Jack").putExtra("sex", 1).putExtra("birthday", "2015-03-04");
        ChangeUserInfoActivityV3 change = Screens.open(ChangeUserInfoActivityV3.class, edit);
        change.sexGril.performClick();
        change.nameTv.setText("Lily");
        change.nextBtn.performClick();
        // Saving goes over HTTP, so the test idles the main looper until the form finishes.
        Screens.waitFor(change::isFinishing);
        assertEquals("Lily", user().getNameEn());
        // Choosing the girl saves sex as 0 in the local copy.
        assertEquals(0, AppUtils.getUserInfoData().getSex());
    }

    @Test
    public void nameFromSectionAndSearch() {
        Screens.signIn(server, PHONE);
        ChangeUserInfoActivityV3 form = Screens.open(ChangeUserInfoActivityV3.class, new Intent().putExtra("direction", 7));
        form.sexGril.performClick();
        form.nameTv.performClick();
        Intent pick = Screens.next(form);
        assertEquals(0, pick.getIntExtra("sex", -1));

        SelectNameActivityV3 names = Screens.open(SelectNameActivityV3.class, pick);
        Screens.waitFor(() -> names.mSelectAdapter != null);
        // The side bar is split into 26 equal bands, A to Z. 'L' - 'A' is 11, and adding 0.5 gives
        // 11.5, so y = height × 11.5 / 26 is the middle of the L band.
        float y = names.mSideBar.getHeight() * ('L' - 'A' + 0.5f) / 26;
        names.mSideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        // The list scrolls so that the L section header becomes the first visible row, and the row
        // after it is the first L name.
        Screens.waitFor(() -> names.manager.findFirstVisibleItemPosition() > 0);
        int header = names.manager.findFirstVisibleItemPosition();
        assertEquals("L", text(names.manager.findViewByPosition(header)));
        names.manager.findViewByPosition(header + 1).performClick();
        assertEquals("Linda", text(names.selectNameTv));
        names.selectNameBtn.performClick();
        // Separately built activities do not pass results to each other under Robolectric, so the
        // picker's result is handed to the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("Linda", text(form.nameTv));

        // The activity is only created here, so the search box is tapped before start, resume or
        // any names have loaded. The rest of the test checks that search still works after that
        // early tap.
        ActivityController<SelectNameActivityV3> created = Robolectric.buildActivity(SelectNameActivityV3.class, pick).create();
        SelectNameActivityV3 search = created.get();
        search.findViewById(R.id.v3_select_search_bg).performClick(); // before the names have arrived
        created.start().resume().visible();
        Screens.waitFor(() -> search.mSelectAdapter != null);
        search.mSearchEt.setText("ar");
        // In this data, "ar" matches exactly four names.
        Screens.waitFor(() -> search.mSearchNameRv.getChildCount() == 4);
        clickText(search.mSearchNameRv, "Sarah");
        search.selectNameBtn.performClick();
        shadowOf(form).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Sarah", text(form.nameTv));
    }

    @Test
    public void answersGradedAndNextSignInSkipsForm() {
        Screens.signIn(server, PHONE);
        Intent intent = new Intent().putExtra("name", "Lily").putExtra("birthday", "2016-05-01").putExtra("sex", "0");
        ScoreActivityV3 score = Screens.open(ScoreActivityV3.class, intent);
        ViewGroup questions = score.findViewById(R.id.v3_score_questions);
        // The eight children are four questions, each a title view followed by its RadioGroup, so
        // answer group i sits at child 2i + 1.
        Screens.waitFor(() -> questions.getChildCount() == 8);
        assertEquals("孩子学习英语多久了？", text(questions.getChildAt(0)));
        View submit = score.findViewById(R.id.v3_score_submit);
        submit.performClick();
        Screens.waitFor(() -> "请完成所有题目".equals(getTextOfLatestToast()));

        // The index chosen in each group is its points: 3 + 2 + 1 + 0 = 6. With integer division,
        // 6 / 4 = 1, and 1 + 1 gives Level 2.
        int[] answers = {3, 2, 1, 0}; // 6 points: level 1 + 6 / 4
        for (int i = 0; i < answers.length; i++) {
            ((RadioGroup) questions.getChildAt(2 * i + 1)).getChildAt(answers[i]).performClick();
        }
        submit.performClick();
        TextView result = score.findViewById(R.id.v3_score_result);
        Screens.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("测评结果：Level 2", text(result).split("\n")[0]);
        assertEquals(2, user().getLevel());
        assertEquals("Lily", user().getNameEn());
        assertEquals(2, AppUtils.getUserInfoData().getLevel());
        // Once the result is showing, the same button moves on to the class list.
        submit.performClick();
        assertEquals(ClassListActivityV3.class.getName(), Screens.next(score).getComponent().getClassName());

        // Now that the account has a level, signing in skips the profile form.
        assertEquals(ClassListActivityV3.class.getName(), signIn().getComponent().getClassName());
    }

    /** Signs PHONE in on the phone screen; returns the screen it opens. */
    private Intent signIn() {
        LoginPhoneActivityV3 login = Screens.open(LoginPhoneActivityV3.class);
        // The agreement box must be ticked for the login button to act.
        login.phone_input.setText(PHONE);
        login.mCheck.setChecked(true);
        login.phone_login.performClick();
        // check_btn turns disabled once the code request has gone out, and only then can the
        // server's last code be read.
        Screens.waitFor(() -> !login.check_btn.isEnabled());
        login.etgCode.setText(server.lastCode(PHONE));
        // No button is pressed after the code is typed; the test waits for the screen to start its
        // next activity by itself.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Screens.next(login);
    }

    private static UserInfoBean user() {
        // This blocks on a fresh server request, unlike AppUtils.getUserInfoData(), which returns
        // the locally saved user.
        return AiRoomApplication.getInstance().getNetComponent().getApiService().getUserInfo().blockingFirst().getData();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void clickText(View view, String text) {
        // The search goes depth first and clicks every TextView whose text matches exactly, not
        // just the first one.
        if (view instanceof TextView && text.equals(text(view))) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
