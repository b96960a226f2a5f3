/*
 * Invite data: code, URL, share title and description, number of invites and number of gift
 * lessons, all read-only.
 */
package com.dorvetro.system.model.entity;

public class UserInviteInfoBean {

    private String inviteCode;
    private String inviteUrl;
    private String share_title;
    private String share_desc;
    private int inviteCount;
    private int giftLessonCount;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getGiftLessonCount() {
        return giftLessonCount;
    }
}
