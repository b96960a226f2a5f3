// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in: holds what the app would share (the getters are for tests).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    private String mTitle;
    private String mText;
    private Bitmap mImageData;
    private int mShareType;
    private String mUrl;

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setImageData(Bitmap imageData) {
        mImageData = imageData;
    }

    public Bitmap getImageData() {
        return mImageData;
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
