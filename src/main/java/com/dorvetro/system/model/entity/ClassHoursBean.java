/*
 * Read-only model of class hours: a lesson count, a validity text and a list of lesson
 * transactions. Each transaction has a time, a name, a count text and an int flag. The fields have
 * no setters or constructor parameters, so values can only arrive through reflection, as with the
 * Gson converter configured in NetModule.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class ClassHoursBean {

    private int studentLesson;
    private String termValidity;
    private List<LessonHistoryBean> lessonHistory;

    public int getStudentLesson() {
        return studentLesson;
    }

    public String getTermValidity() {
        return termValidity;
    }

    public List<LessonHistoryBean> getLessonHistory() {
        return lessonHistory;
    }

    public static class LessonHistoryBean {

        private String tradeTime;
        private String tradeName;
        private String tradeNumTxt;
        private int tradeFlag;

        public String getTradeTime() {
            return tradeTime;
        }

        public String getTradeName() {
            return tradeName;
        }

        public String getTradeNumTxt() {
            return tradeNumTxt;
        }

        public int getTradeFlag() {
            return tradeFlag;
        }
    }
}
