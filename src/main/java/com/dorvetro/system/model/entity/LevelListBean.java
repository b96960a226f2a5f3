/*
 * A read-only level entry with an id, name and description. With no setters or constructor, the
 * fields are filled only reflectively or keep their defaults.
 */
package com.dorvetro.system.model.entity;

public class LevelListBean {

    private int levelID;
    private String levelName;
    private String levelDesc;

    public int getLevelID() {
        return levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDesc() {
        return levelDesc;
    }
}
