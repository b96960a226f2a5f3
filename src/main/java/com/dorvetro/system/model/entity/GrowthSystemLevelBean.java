/*
 * Growth-level record read from the server, plus five month offsets kept only in memory. The
 * offsets start at 0. The reduce methods step an offset back by one with no lower bound, and the
 * add methods step it forward only while it is negative, so an offset never goes above 0.
 * resetMonths puts all five back to 0.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class GrowthSystemLevelBean {

    private int student_level;
    private String student_level_str;
    private String student_name;
    private int student_sex;
    private String grade_desc;
    private int lesson_count;
    private String summary;
    private List<Integer> check_box_list;

    /**
     * transient keeps these offsets out of Java serialization; they are not part of the response
     * fields above.
     */
    private transient int trophyMonth;
    private transient int wordsMonth;
    private transient int sentenceMonth;
    private transient int followupMonth;
    private transient int answerMonth;

    public int getStudent_level() {
        return student_level;
    }

    public String getStudent_level_str() {
        return student_level_str;
    }

    public String getStudent_name() {
        return student_name;
    }

    public int getStudent_sex() {
        return student_sex;
    }

    public String getGrade_desc() {
        return grade_desc;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public String getSummary() {
        return summary;
    }

    public List<Integer> getCheck_box_list() {
        return check_box_list;
    }

    public void resetMonths() {
        // Chained assignment sets all five offsets to 0 in one statement.
        trophyMonth = wordsMonth = sentenceMonth = followupMonth = answerMonth = 0;
    }

    public int reduceTrophyMonth() {
        // Pre-decrement returns the new value, so 0 becomes -1 and -1 is returned.
        return --trophyMonth;
    }

    public int addTrophyMonth() {
        // Example: from -2, two calls give -1 and then 0, and a third call stays at 0.
        if (trophyMonth < 0) trophyMonth++;
        return trophyMonth;
    }

    public int getTrophyMonth() {
        return trophyMonth;
    }

    public int reduceWordsMont() {
        return --wordsMonth;
    }

    public int addWordsMonth() {
        if (wordsMonth < 0) wordsMonth++;
        return wordsMonth;
    }

    public int getWordsMonth() {
        return wordsMonth;
    }

    public int reduceSentenceMonth() {
        return --sentenceMonth;
    }

    public int addSentenceMonth() {
        if (sentenceMonth < 0) sentenceMonth++;
        return sentenceMonth;
    }

    public int getSentenceMonth() {
        return sentenceMonth;
    }

    public int reduceFollowupMonth() {
        return --followupMonth;
    }

    public int addFollowupMonth() {
        if (followupMonth < 0) followupMonth++;
        return followupMonth;
    }

    public int getFollowupMonth() {
        return followupMonth;
    }

    public int reduceAnswerMonth() {
        return --answerMonth;
    }

    public int addAnswerMonth() {
        if (answerMonth < 0) answerMonth++;
        return answerMonth;
    }

    public int getAnswerMonth() {
        return answerMonth;
    }
}
