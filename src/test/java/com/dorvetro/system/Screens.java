package com.dorvetro.system;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.SPUtils;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared test code: the stand-in server on the app's base URL, screens, and waiting for the main thread. */
public final class Screens {

    public static StandInServer server() throws java.io.IOException {
        // The port must match the app's base URL, which is BASE in MeScreensTest.
        StandInServer server = StandInServer.start(18080);
        // Clears what earlier tests left, so every test begins from the server's first data.
        server.reset();
        return server;
    }

    /** Signs a phone in through the real server (creating the account on first use), as the app keeps it. */
    public static UserInfoBean signIn(StandInServer server, String phone) {
        ApiService api = AiRoomApplication.getInstance().getNetComponent().getApiService();
        api.sendCode(phone).blockingFirst();
        Map<String, Object> params = new HashMap<>();
        params.put("UserName", phone);
        params.put("Code", server.lastCode(phone));
        // The app sends the token saved under "userToken", so screens opened later act as this
        // account.
        SPUtils.putString("userToken", api.LoginByPhone(HttpUtils.getRequestBody(params)).blockingFirst().getData().get("userToken"));
        UserInfoBean user = api.getUserInfo().blockingFirst().getData();
        AppUtils.saveUserInfoData(user);
        return user;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 1500 rounds of about 10 ms each, so roughly 15 s before the check fails.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            // Runs the callbacks posted to the main thread, where HTTP answers from other threads
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the loop, so a condition that becomes true on the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static Intent next(Activity activity) {
        // Takes the intent off the queue, so a second call gives the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
