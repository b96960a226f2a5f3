/*
 * Mutable counters and rates for one class session, with paired getters and setters. The bean
 * computes nothing: totals and rates are stored exactly as set, so callers must keep them
 * consistent. For example, anwserRightNum 3 and anwserAllNum 4 give anwserRate 75 only if the
 * caller sets it.
 */
package com.dorvetro.system.model.entity;

/**
 * 一堂课的课堂统计（按章节保存在本地，下课时计算正确率并上报）
 */
public class ClassStatisticsBean {

    /**
     * 答对题数
     */
    private int anwserRightNum;
    /**
     * 跟读得分合计（每次 0~100）
     */
    private int score;
    /**
     * 跟读次数
     */
    private int readNum;
    /**
     * 答题总数
     */
    private int anwserAllNum;
    /**
     * 跟读正确率（%）
     */
    private int readRate;
    /**
     * 答题正确率（%）
     */
    private int anwserRate;
    /**
     * 答题获得的奖杯数
     */
    private int jbNum;

    public int getAnwserRightNum() {
        return anwserRightNum;
    }

    public void setAnwserRightNum(int anwserRightNum) {
        this.anwserRightNum = anwserRightNum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getAnwserAllNum() {
        return anwserAllNum;
    }

    public void setAnwserAllNum(int anwserAllNum) {
        this.anwserAllNum = anwserAllNum;
    }

    public int getReadRate() {
        return readRate;
    }

    public void setReadRate(int readRate) {
        // No range check keeps the value within 0 to 100; any int is stored.
        this.readRate = readRate;
    }

    public int getAnwserRate() {
        return anwserRate;
    }

    public void setAnwserRate(int anwserRate) {
        // Stored as given; it is not derived from anwserRightNum and anwserAllNum here.
        this.anwserRate = anwserRate;
    }

    public int getJbNum() {
        return jbNum;
    }

    public void setJbNum(int jbNum) {
        this.jbNum = jbNum;
    }

    @Override
    public String toString() {
        // Lists all seven fields by name, in declaration order, which suits logging a whole
        // session record.
        return "ClassStatisticsBean{" +
                "anwserRightNum=" + anwserRightNum +
                ", score=" + score +
                ", readNum=" + readNum +
                ", anwserAllNum=" + anwserAllNum +
                ", readRate=" + readRate +
                ", anwserRate=" + anwserRate +
                ", jbNum=" + jbNum +
                '}';
    }
}
