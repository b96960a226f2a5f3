// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {

    private final String mOriginData;

    public BaseResponseInfo(String originData) {
        mOriginData = originData;
    }

    public String getOriginData() {
        return mOriginData;
    }

    @Override
    public String toString() {
        return "originData=" + mOriginData;
    }
}
