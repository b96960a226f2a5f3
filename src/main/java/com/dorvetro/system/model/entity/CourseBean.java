/*
 * Read-only model of one chapter in a course list: display order, chapter name and English name,
 * image path, lesson time text, lesson id and courseware URL. It also has four status fields
 * (isLock, isPreview, isFinished, isReview) stored as int rather than boolean, so callers compare
 * them numerically. Any field never assigned stays 0 or null.
 */
package com.dorvetro.system.model.entity;

public class CourseBean {

    private int listOrder;
    private String chapterName;
    private String chapterEnglishtName;
    private String chapterImagePath;
    private String lessonTimeFull;
    private int isLock;
    private int isPreview;
    private int isFinished;
    private int isReview;
    private String lessonID;
    private String coursewareUrl;

    public int getListOrder() {
        return listOrder;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterEnglishtName() {
        return chapterEnglishtName;
    }

    public String getChapterImagePath() {
        return chapterImagePath;
    }

    public String getLessonTimeFull() {
        return lessonTimeFull;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsPreview() {
        return isPreview;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getIsReview() {
        return isReview;
    }

    public String getLessonID() {
        return lessonID;
    }

    public String getCoursewareUrl() {
        return coursewareUrl;
    }
}
