/*
 * A level result with a nested user record. score and levelID have no getters, so only name,
 * description and user are readable.
 */
package com.dorvetro.system.model.entity;

public class LevelResultBean {

    private int score;
    private int levelID;
    private String levelName;
    private String levelDesc;
    private UserInfoBean user;

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
