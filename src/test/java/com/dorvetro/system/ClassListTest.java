package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.GoGoBean;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.view.activity.ChangeUserInfoActivity2;
import com.dorvetro.system.view.activity.ClassListActivityV3;
import com.dorvetro.system.view.activity.ClassRoomActivityV3;
import com.dorvetro.system.view.activity.MeActivityV3;
import com.dorvetro.system.view.activity.SetUpActivityV3;
import com.dorvetro.system.view.adapter.ClassListAdapterV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The course list home screen and the me page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {

    @Before
    public void setUp() throws Exception {
        Screens.signIn(Screens.server(), "13800000001"); // account 10001: Level 1 chapters 1-13 finished, 14 open, 15 on locked
        SPUtils.remove("userInfo");
    }

    private ClassListActivityV3 openList() {
        ClassListActivityV3 list = Screens.open(ClassListActivityV3.class);
        Screens.waitFor(() -> list.mClassListRv.getAdapter().getItemCount() > 0 && list.userValidity.length() > 0
                && AppUtils.getUserInfoData() != null);
        return list;
    }

    /** Scrolls the list until the chapter row with that name is laid out. */
    private static View row(RecyclerView rv, String name) {
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.v3_item_class_list_name);
            if (t != null && name.contentEquals(t.getText())) return h.itemView;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void showsUnitsChaptersAndClassHours() {
        ClassListActivityV3 list = openList();
        assertEquals("2", list.class_hour.getText().toString());
        assertEquals("有效期至 " + LocalDate.now().plusDays(30), list.userValidity.getText().toString());
        assertEquals("Unit\n1", list.mUnit.getText().toString());
        assertEquals(View.VISIBLE, row(list.mClassListRv, "Hello!").findViewById(R.id.v3_item_class_list_rb2).getVisibility());
        assertEquals(View.VISIBLE, row(list.mClassListRv, "Transport").findViewById(R.id.v3_item_class_list_lock_gp).getVisibility());
        assertEquals(10001, AppUtils.getUserInfoData().getAccountID());

        list.mClassListOrder.performClick();
        Screens.waitFor(() -> list.mOrderListRv.getChildCount() > 0);
        View booked = list.mOrderListRv.getChildAt(0);
        assertEquals("Jobs", ((TextView) booked.findViewById(R.id.v3_item_class_list_name)).getText().toString());
        assertTrue(((TextView) booked.findViewById(R.id.v3_item_class_list_time)).getText().toString().endsWith("19:00"));

        // a course of a single unit lists each of its own chapters
        List<GoGoBean> units = AiRoomApplication.getInstance().getNetComponent().getApiService().getCourseList().blockingFirst().getData();
        ClassListAdapterV3 one = new ClassListAdapterV3(list, list);
        one.addData(units.subList(1, 2));
        RecyclerView.ViewHolder last = one.createViewHolder(list.mClassListRv, one.getItemViewType(one.getItemCount() - 1));
        one.bindViewHolder(last, 3);
        assertEquals(units.get(1).getChapterData().get(3).getChapterEnglishtName(),
                ((TextView) last.itemView.findViewById(R.id.v3_item_class_list_name)).getText().toString());
    }

    @Test
    public void lockedChapterRefuses() {
        ClassListActivityV3 list = openList();
        row(list.mClassListRv, "Transport").performClick();
        assertEquals("该课程还未解锁，请先完成前面的课程", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(list));
    }

    @Test
    public void openChapterReachesTheClassRoomWithItsCourseware() throws Exception {
        ClassListActivityV3 list = openList();
        row(list.mClassListRv, "Jobs").performClick();
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = Screens.next(list);
        assertEquals(ClassRoomActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals("14", next.getStringExtra("mLessonID"));
        File preview = new File(next.getStringExtra("LessonFile"), "preview.html");
        assertTrue(new String(Files.readAllBytes(preview.toPath()), StandardCharsets.UTF_8).contains("Jobs"));
    }

    @Test
    public void mePageShowsTheChildAndOpensSettings() {
        String birthday = LocalDate.now().minusYears(7).minusDays(1).toString();
        Map<String, Object> params = new HashMap<>();
        params.put("NameEn", "Lily");
        params.put("Sex", 0);
        params.put("Age", birthday);
        ApiService api = AiRoomApplication.getInstance().getNetComponent().getApiService();
        api.saveUserInfo(HttpUtils.getRequestBody(params)).blockingFirst();

        ClassListActivityV3 list = openList();
        list.centerIcon.performClick();
        Intent intent = Screens.next(list);
        assertEquals(MeActivityV3.class.getName(), intent.getComponent().getClassName());
        MeActivityV3 me = Screens.open(MeActivityV3.class, intent);
        assertEquals("Lily", ((TextView) me.findViewById(R.id.v3_me_name)).getText().toString());
        assertEquals("7岁", ((TextView) me.findViewById(R.id.v3_me_age)).getText().toString());
        ImageView icon = me.findViewById(R.id.v3_me_icon);
        assertEquals(R.mipmap.v3_bg_nv_big_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        me.findViewById(R.id.v3_me_info).performClick();
        intent = Screens.next(me);
        assertEquals(ChangeUserInfoActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(birthday, intent.getStringExtra("birthday"));
        assertEquals(0, intent.getIntExtra("sex", -1));
        me.findViewById(R.id.v3_me_setup).performClick();
        assertEquals(SetUpActivityV3.class.getName(), Screens.next(me).getComponent().getClassName());
    }
}
