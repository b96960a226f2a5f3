/*
 * Classroom session info: the chapter, lesson and record ids, time, teacher name, and for each of
 * two students an id, name, sound URL and gift cup count, plus game and report URLs. Every field
 * is read-only except otherStudentId, which has a setter.
 */
package com.dorvetro.system.model.entity;

public class RoomInfoBean {

    /**
     * The getter returns this nested chapter record without any check, so callers should handle
     * null.
     */
    private ChapterDataBean chapterData;
    private int attendLessonID;
    private int detialRecordID;
    private String lessonTime;
    private String teacherName;
    private String myStudentId;
    private String myStudentName;
    private String myStudentSoundUrl;
    private int myGiftCupNum;
    private String otherStudentId;
    private String otherStudnetName;
    private int otherStudentSex;
    private String otherStudentSoundUrl;
    private int otherGiftCupNum;
    private String gameUrl;
    private String reportUrl;
    private String phone_ReportUrl;

    public ChapterDataBean getChapterData() {
        return chapterData;
    }

    public int getAttendLessonID() {
        return attendLessonID;
    }

    public int getDetialRecordID() {
        return detialRecordID;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getMyStudentId() {
        return myStudentId;
    }

    public String getMyStudentName() {
        return myStudentName;
    }

    public String getMyStudentSoundUrl() {
        return myStudentSoundUrl;
    }

    public int getMyGiftCupNum() {
        return myGiftCupNum;
    }

    public String getOtherStudentId() {
        return otherStudentId;
    }

    /**
     * Changing the id leaves the other student's name, sex, sound URL and cup count untouched.
     * Update those separately if they must match the new id.
     */
    public void setOtherStudentId(String otherStudentId) {
        this.otherStudentId = otherStudentId;
    }

    public String getOtherStudnetName() {
        return otherStudnetName;
    }

    public int getOtherStudentSex() {
        return otherStudentSex;
    }

    public String getOtherStudentSoundUrl() {
        return otherStudentSoundUrl;
    }

    public int getOtherGiftCupNum() {
        return otherGiftCupNum;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getPhone_ReportUrl() {
        return phone_ReportUrl;
    }

    /**
     * Static nested chapter record carrying only the chapter id and name.
     */
    public static class ChapterDataBean {

        private int chapterID;
        private String chapterName;

        public int getChapterID() {
            return chapterID;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
