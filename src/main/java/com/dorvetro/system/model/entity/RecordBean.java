/*
 * One lesson record: chapter id, Chinese and English names, lesson time, cover and video URLs, and
 * a path string, all exposed only through getters.
 */
package com.dorvetro.system.model.entity;

public class RecordBean {

    private int chapterID;
    private String chapterName;
    private String chapterEnglishName;
    /**
     * lessonTime is kept as the raw string and is never parsed into a time value here.
     */
    private String lessonTime;
    private String chapterCoverImgUrl;
    private String chapterVideoUrl;
    private String afterFilePath;

    public int getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterEnglishName() {
        return chapterEnglishName;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public String getChapterCoverImgUrl() {
        return chapterCoverImgUrl;
    }

    public String getChapterVideoUrl() {
        return chapterVideoUrl;
    }

    public String getAfterFilePath() {
        return afterFilePath;
    }
}
