// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in (the stand-in never fetches user info; the app only tests for this type).
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {

    private final String mOpenid;
    private final String mName;
    private final String mImageUrl;
    private final int mGender;

    public UserInfo(String openid, String name, String imageUrl, int gender, String originData) {
        super(originData);
        mOpenid = openid;
        mName = name;
        mImageUrl = imageUrl;
        mGender = gender;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getGender() {
        return mGender;
    }
}
