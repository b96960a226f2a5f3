/*
 * A time slot string with an int selection flag, which callers compare as a number rather than a
 * boolean.
 */
package com.dorvetro.system.model.entity;

public class TimeMakeBean {

    private String time;
    private int timeIsSelect;

    public String getTime() {
        return time;
    }

    public int getTimeIsSelect() {
        return timeIsSelect;
    }
}
