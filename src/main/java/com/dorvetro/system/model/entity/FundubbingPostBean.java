/*
 * Parcelable record of one dubbed sentence: record id, English sentence text and score.
 * writeToParcel and the Parcel constructor must use the same order (int, String, int), or values
 * shift when unparceled. CREATOR is what Android calls to rebuild the object.
 */
package com.dorvetro.system.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FundubbingPostBean implements Parcelable {

    private int record_id;
    private String sents_en;
    private int score;

    public FundubbingPostBean(int record_id, String sents_en, int score) {
        this.record_id = record_id;
        this.sents_en = sents_en;
        this.score = score;
    }

    protected FundubbingPostBean(Parcel in) {
        record_id = in.readInt();
        sents_en = in.readString();
        score = in.readInt();
    }

    public String getSents_en() {
        return sents_en;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(record_id);
        dest.writeString(sents_en);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<FundubbingPostBean> CREATOR = new Creator<FundubbingPostBean>() {
        @Override
        public FundubbingPostBean createFromParcel(Parcel in) {
            return new FundubbingPostBean(in);
        }

        @Override
        public FundubbingPostBean[] newArray(int size) {
            return new FundubbingPostBean[size];
        }
    };
}
