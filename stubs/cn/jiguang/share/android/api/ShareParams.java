// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in: keeps the title, type and url of a share for tests to read.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    private String mTitle;
    private int mShareType;
    private String mUrl;

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setText(String text) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public int getShareType() {
        return mShareType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
