/*
 * Read-only model of one video lesson: id, video and image URLs, two names, int lock and studied
 * flags, and a lock message. Getters mirror the snake_case field names one to one.
 */
package com.dorvetro.system.model.entity;

public class DevelopmentCourseBean {

    private int video_id;
    private String video_url;
    private String img_url;
    private String c_name;
    private String e_name;
    private int is_lock;
    private int is_studied;
    private String lock_msg;

    public int getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getC_name() {
        return c_name;
    }

    public String getE_name() {
        return e_name;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_studied() {
        return is_studied;
    }

    public String getLock_msg() {
        return lock_msg;
    }
}
