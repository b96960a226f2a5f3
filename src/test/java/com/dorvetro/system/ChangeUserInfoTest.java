package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.view.activity.ChangeUserInfoActivity2;
import com.dorvetro.system.view.activity.MeActivityV3;
import com.dorvetro.system.view.activity.SelectNameActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;

/** Editing the child's profile from the me page. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoTest {

    @Test
    public void nameAndBirthdayKeptAndShownOnMePage() throws Exception {
        Screens.signIn(Screens.server(), "13800000012");
        MeActivityV3 me = Screens.open(MeActivityV3.class);
        me.findViewById(R.id.v3_me_info).performClick();
        ChangeUserInfoActivity2 edit = Screens.open(ChangeUserInfoActivity2.class, Screens.next(me));

        edit.userSexNan.performClick();
        edit.findViewById(R.id.info2_change_name).performClick();
        Intent pick = Screens.next(edit);
        assertEquals(SelectNameActivityV3.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("sex", -1));
        shadowOf(edit).receiveResult(pick, 1, new Intent().putExtra("name", "Jack"));
        assertEquals("Jack", edit.userName.getText().toString());
        Screens.waitFor(() -> "Jack".equals(AppUtils.getUserInfoData().getNameEn()));
        assertEquals(1, AppUtils.getUserInfoData().getSex());
        UserInfoBean kept = server();
        assertEquals("Jack", kept.getNameEn());
        assertEquals(1, kept.getSex());

        edit.findViewById(R.id.info2_change_birthday).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, DatePicker.class, null).updateDate(2015, 2, 4);
        find(dialog, TextView.class, "确定").performClick();
        assertEquals("2015-03-04", edit.userBirthday.getText().toString());
        Screens.waitFor(() -> "2015-03-04".equals(AppUtils.getUserInfoData().getAge()));
        assertEquals("2015-03-04", server().getAge());
        assertEquals("Jack", AppUtils.getUserInfoData().getNameEn());

        edit.findViewById(R.id.v3_info2_goback).performClick();
        Intent back = Screens.next(edit);
        assertEquals(MeActivityV3.class.getName(), back.getComponent().getClassName());
        MeActivityV3 shown = Screens.open(MeActivityV3.class, back);
        assertEquals("Jack", ((TextView) shown.findViewById(R.id.v3_me_name)).getText().toString());
        int age = Period.between(LocalDate.of(2015, 3, 4), LocalDate.now()).getYears();
        assertEquals(age + "岁", ((TextView) shown.findViewById(R.id.v3_me_age)).getText().toString());
    }

    private static UserInfoBean server() {
        return AiRoomApplication.getInstance().getNetComponent().getApiService().getUserInfo().blockingFirst().getData();
    }

    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls, text);
            if (found != null) return found;
        }
        return null;
    }
}
