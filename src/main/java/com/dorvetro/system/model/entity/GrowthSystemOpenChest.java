/*
 * Holds growth-summary totals and share text, and turns the four counters into two-line display
 * labels. The transient CharSequence fields stay null until makeSp runs. A caller must therefore
 * fill the counts, call makeSp, and only then read any getter ending in Sp.
 */
package com.dorvetro.system.model.entity;

import android.text.SpannableString;

public class GrowthSystemOpenChest {

    private int indexSort;
    private String gradeDesc;
    private int sumLessonCount;
    private int sumOpeningCount;
    private int sumLearnWords;
    private int sumLearnSents;
    private String share_title;
    private String share_desc;
    private String share_linkurl;

    /**
     * These fields are transient, so serializers that honor the modifier, including Java
     * serialization, neither read nor write them. They are derived from the counts rather than
     * received.
     */
    private transient CharSequence classSp;
    private transient CharSequence speakSp;
    private transient CharSequence wordsSp;
    private transient CharSequence sentenceSp;

    /**
     * Each label is a title, a newline, then the count and a unit; for example, sumLessonCount 12
     * yields the title on one line and 12 plus its unit on the next. The labels are snapshots, so
     * rerun this after any count changes.
     */
    public void makeSp() {
        classSp = new SpannableString("累计上课\n" + sumLessonCount + "节");
        speakSp = new SpannableString("累计开口\n" + sumOpeningCount + "次");
        wordsSp = new SpannableString("累计学习单词\n" + sumLearnWords + "个");
        sentenceSp = new SpannableString("累计学习句子\n" + sumLearnSents + "句");
    }

    public int getIndexSort() {
        return indexSort;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public int getSumLessonCount() {
        return sumLessonCount;
    }

    public int getSumOpeningCount() {
        return sumOpeningCount;
    }

    public int getSumLearnWords() {
        return sumLearnWords;
    }

    public int getSumLearnSents() {
        return sumLearnSents;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_linkurl() {
        return share_linkurl;
    }

    public CharSequence getClassSp() {
        return classSp;
    }

    public CharSequence getSpeakSp() {
        return speakSp;
    }

    public CharSequence getWordsSp() {
        return wordsSp;
    }

    public CharSequence getSentenceSp() {
        return sentenceSp;
    }
}
