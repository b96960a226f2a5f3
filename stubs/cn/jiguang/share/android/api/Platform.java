// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in: a platform is only its name.
package cn.jiguang.share.android.api;

public class Platform {

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
