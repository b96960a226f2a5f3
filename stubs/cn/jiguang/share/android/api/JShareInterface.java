// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in. It never grants on its own: WeChat counts as not installed (error 40009)
// until a test's own call says otherwise:
//   setWechatOpenidForTest(openid)   authorize(..) then answers onComplete with that openid;
//   setWechatInstalledForTest(true)  share(..) then answers onComplete;
//   getLastShareParamsForTest() / getLastSharePlatformForTest()  what the app last asked to share;
//   resetForTest()                   back to "not installed", nothing authorized.
// Every answer comes on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class JShareInterface {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_SHARE = 9;
    public static final int ERROR_NOT_INSTALLED = 40009;

    private static final Set<String> sAuthorized = new HashSet<>();
    private static String sWechatOpenid;
    private static boolean sWechatInstalled;
    private static ShareParams sLastShareParams;
    private static String sLastSharePlatform;

    public static boolean isAuthorize(String platform) {
        return sAuthorized.contains(platform);
    }

    public static void removeAuthorize(String platform, final AuthListener listener) {
        sAuthorized.remove(platform);
        if (listener != null) {
            final Platform p = new Platform();
            mainThread().post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(p, ACTION_REMOVE_AUTHORIZING, null);
                }
            });
        }
    }

    public static void authorize(final String platform, final AuthListener listener) {
        final Platform p = new Platform();
        final String openid = sWechatOpenid;
        mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (openid == null) {
                    listener.onError(p, ACTION_AUTHORIZING, ERROR_NOT_INSTALLED, new Throwable("未安装微信"));
                    return;
                }
                sAuthorized.add(platform);
                String origin = "{\"openid\":\"" + openid + "\"}";
                listener.onComplete(p, ACTION_AUTHORIZING,
                        new AccessTokenInfo("token-" + openid, 7200, "refresh-" + openid, openid, origin));
            }
        });
    }

    public static void share(String platName, ShareParams params, final PlatActionListener listener) {
        sLastSharePlatform = platName;
        sLastShareParams = params;
        final Platform p = new Platform();
        final boolean installed = sWechatInstalled;
        mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    listener.onError(p, ACTION_SHARE, ERROR_NOT_INSTALLED, new Throwable("未安装微信"));
                } else {
                    listener.onComplete(p, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }

    /** For tests: WeChat is signed in as this openid (null: not installed again). */
    public static void setWechatOpenidForTest(String openid) {
        sWechatOpenid = openid;
    }

    /** For tests: WeChat is installed, so sharing succeeds. */
    public static void setWechatInstalledForTest(boolean installed) {
        sWechatInstalled = installed;
    }

    /** For tests: the ShareParams of the last share(..) call, or null. */
    public static ShareParams getLastShareParamsForTest() {
        return sLastShareParams;
    }

    /** For tests: the platform name of the last share(..) call, or null. */
    public static String getLastSharePlatformForTest() {
        return sLastSharePlatform;
    }

    /** For tests: forget everything. */
    public static void resetForTest() {
        sAuthorized.clear();
        sWechatOpenid = null;
        sWechatInstalled = false;
        sLastShareParams = null;
        sLastSharePlatform = null;
    }
}
