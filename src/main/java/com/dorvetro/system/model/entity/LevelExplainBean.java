/*
 * An immutable holder that pairs a position with an image reference and a text reference. All
 * three are set once in the constructor, and there are no setters.
 */
package com.dorvetro.system.model.entity;

public class LevelExplainBean {

    private int postion;
    private String imgResId;
    private String textResId;

    public LevelExplainBean(int postion, String imgResId, String textResId) {
        this.postion = postion;
        this.imgResId = imgResId;
        this.textResId = textResId;
    }

    public int getPostion() {
        return postion;
    }

    public String getImgResId() {
        return imgResId;
    }

    public String getTextResId() {
        return textResId;
    }
}
