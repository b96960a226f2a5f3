/*
 * Parcelable batch of dubbed sentences for one chapter, plus a file path and four share fields
 * (title, description, link, image). The list is written with writeTypedList and rebuilt through
 * FundubbingPostBean.CREATOR, so each element goes through its own parceling. The order in
 * writeToParcel and the Parcel constructor must match: list, chapterId, filePath, then the four
 * share strings.
 */
package com.dorvetro.system.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FundubbingPostBeans implements Parcelable {

    /**
     * The list is public as well as returned by getPostBeans, so callers can replace or change it
     * directly.
     */
    public List<FundubbingPostBean> postBeans;
    private int chapterId;
    private String filePath;
    private String share_title;
    private String share_desc;
    private String share_linkurl;
    private String share_imgurl;

    public FundubbingPostBeans(int chapterId, String filePath, List<FundubbingPostBean> postBeans, String share_title,
                               String share_desc, String share_linkurl, String share_imgurl) {
        this.chapterId = chapterId;
        this.filePath = filePath;
        // The list is stored as passed, not copied, so later changes by the caller show through
        // this object.
        this.postBeans = postBeans;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_linkurl = share_linkurl;
        this.share_imgurl = share_imgurl;
    }

    protected FundubbingPostBeans(Parcel in) {
        // If null was written, createTypedArrayList returns null, because writeTypedList records a
        // null list as length -1.
        postBeans = in.createTypedArrayList(FundubbingPostBean.CREATOR);
        chapterId = in.readInt();
        filePath = in.readString();
        share_title = in.readString();
        share_desc = in.readString();
        share_linkurl = in.readString();
        share_imgurl = in.readString();
    }

    public List<FundubbingPostBean> getPostBeans() {
        return postBeans;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_linkurl() {
        return share_linkurl;
    }

    public String getShare_imgurl() {
        return share_imgurl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(postBeans);
        dest.writeInt(chapterId);
        dest.writeString(filePath);
        dest.writeString(share_title);
        dest.writeString(share_desc);
        dest.writeString(share_linkurl);
        dest.writeString(share_imgurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FundubbingPostBeans> CREATOR = new Creator<FundubbingPostBeans>() {
        @Override
        public FundubbingPostBeans createFromParcel(Parcel in) {
            return new FundubbingPostBeans(in);
        }

        @Override
        public FundubbingPostBeans[] newArray(int size) {
            return new FundubbingPostBeans[size];
        }
    };
}
