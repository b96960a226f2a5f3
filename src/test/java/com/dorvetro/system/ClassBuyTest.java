package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.view.activity.BuyDetailsActivity;
import com.dorvetro.system.view.activity.ClassBuyActivity;
import com.dorvetro.system.view.activity.WebviewActivityV3;
import com.pay.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a class package: the package list and its agreement, then paying (or not) for one. */
@RunWith(RobolectricTestRunner.class)
public class ClassBuyTest {

    private StandInServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        PayTask.resetForTest();
        Screens.signIn(server, "13800000010");
        api = AiRoomApplication.getInstance().getNetComponent().getApiService();
    }

    private ClassBuyActivity openList() {
        ClassBuyActivity list = Screens.open(ClassBuyActivity.class);
        Screens.waitFor(() -> list.mRecycleView.getChildCount() == 3);
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String hours() {
        return api.getProductList().blockingFirst().getData().getStudentLesson();
    }

    @Test
    public void listsPackagesAndRefusesWithoutTheAgreement() {
        ClassBuyActivity list = openList();
        assertEquals("2", text(list, R.id.class_buy_num_tv));
        RecyclerView rv = list.mRecycleView;
        assertEquals("入门课包", firstText(rv.getChildAt(0)));

        rv.getChildAt(1).performClick();
        Intent intent = Screens.next(list);
        assertEquals(BuyDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("product_id", 0));
        assertEquals(24, intent.getIntExtra("product_class_hours", 0));
        assertEquals("2880", intent.getStringExtra("product_sale_price"));

        list.findViewById(R.id.class_buy_agrement).performClick();
        rv.getChildAt(1).performClick();
        assertNull(Screens.next(list));
        assertEquals("请勾选下方购买协议！", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.class_buy_txt).performClick();
        assertEquals(WebviewActivityV3.class.getName(), Screens.next(list).getComponent().getClassName());
    }

    private static String firstText(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : firstText(((ViewGroup) v).getChildAt(0));
    }

    @Test
    public void unpaidChangesNothingThenPaidAddsTheHours() {
        ClassBuyActivity list = openList();
        list.mRecycleView.getChildAt(0).performClick();
        BuyDetailsActivity details = Screens.open(BuyDetailsActivity.class, Screens.next(list));
        assertEquals("入门课包", text(details, R.id.buy_details_name));
        assertEquals("12课时", text(details, R.id.buy_details_hours));
        assertEquals("￥1480", text(details, R.id.buy_details_sale_price));

        details.findViewById(R.id.buy_details_btn).performClick();
        Screens.waitFor(() -> text(details, R.id.buy_details_result).length() > 0);
        assertEquals("支付未完成，课时没有变化", text(details, R.id.buy_details_result));
        assertEquals("2", hours());

        PayTask.setPaidForTest(true);
        details.findViewById(R.id.buy_details_btn).performClick();
        Screens.waitFor(() -> text(details, R.id.buy_details_result).startsWith("购买成功"));
        assertEquals("购买成功！增加12课时，现有14课时", text(details, R.id.buy_details_result));
        assertEquals("14", hours());
    }

    @Test
    public void serverAddsHoursOnlyOnceForAPaidOrder() {
        String unpaid = api.createOrder(1).blockingFirst().getData().get("orderId");
        assertNotEquals(0, api.checkOrder(unpaid).blockingFirst().getReturncode());
        PayTask.setPaidForTest(true);
        PayTask.pay(unpaid);
        assertEquals("14", api.checkOrder(unpaid).blockingFirst().getData().get("studentLesson"));
        assertNotEquals(0, api.checkOrder(unpaid).blockingFirst().getReturncode());
        assertEquals("14", hours());
    }
}
