// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {

    private final String mToken;
    private final long mExpiresIn;
    private final String mRefeshToken;
    private final String mOpenid;

    public AccessTokenInfo(String token, long expiresIn, String refeshToken, String openid, String originData) {
        super(originData);
        mToken = token;
        mExpiresIn = expiresIn;
        mRefeshToken = refeshToken;
        mOpenid = openid;
    }

    public String getToken() {
        return mToken;
    }

    public long getExpiresIn() {
        return mExpiresIn;
    }

    public String getRefeshToken() {
        return mRefeshToken;
    }

    public String getOpenid() {
        return mOpenid;
    }

    @Override
    public String toString() {
        return "openid=" + mOpenid + ", token=" + mToken + ", expiresIn=" + mExpiresIn;
    }
}
