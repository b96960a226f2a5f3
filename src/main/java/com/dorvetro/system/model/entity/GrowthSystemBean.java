/*
 * Read-only container for chart data. cup_data, word_data and sent_data are line series,
 * follow_data and answer_data are column series, and pentagon_data is the pentagon series. Each
 * nested type holds one data point with getters only. Values are stored as received, with no range
 * checks, so the ranges stated in the nested comments are not enforced here.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class GrowthSystemBean {

    private List<LineDataBean> cup_data;
    private List<LineDataBean> word_data;
    private List<LineDataBean> sent_data;
    private List<ColumnDataBean> follow_data;
    private List<ColumnDataBean> answer_data;
    private List<PentagonDataBean> pentagon_data;

    public List<LineDataBean> getCup_data() {
        return cup_data;
    }

    public List<LineDataBean> getWord_data() {
        return word_data;
    }

    public List<LineDataBean> getSent_data() {
        return sent_data;
    }

    public List<ColumnDataBean> getFollow_data() {
        return follow_data;
    }

    public List<ColumnDataBean> getAnswer_data() {
        return answer_data;
    }

    public List<PentagonDataBean> getPentagon_data() {
        return pentagon_data;
    }

    /** 折线图的一个点：一节课的日期和数量 */
    public static class LineDataBean {

        /**
         * The date stays a String. This bean never parses or sorts it, so points keep the order in
         * which they were received.
         */
        private String x_date;
        private int y_number;

        public String getX_date() {
            return x_date;
        }

        public int getY_number() {
            return y_number;
        }
    }

    /** 柱状图的一根柱：一节课的本人正确率和全班正确率（百分数） */
    public static class ColumnDataBean {

        /**
         * Both chapter name fields are returned as stored; either may be null if absent.
         */
        private String chapter_ename;
        private String chapter_cname;
        /**
         * Both values share one percentage scale. For example, 80 and 65 place this student 15
         * points above the whole class for that chapter.
         */
        private int y_my_number;
        private int y_all_number;

        public String getChapter_ename() {
            return chapter_ename;
        }

        public String getChapter_cname() {
            return chapter_cname;
        }

        public int getY_my_number() {
            return y_my_number;
        }

        public int getY_all_number() {
            return y_all_number;
        }
    }

    /** 五维图的一个月：听、说、读、词汇、互动五项得分（0-100） */
    public static class PentagonDataBean {

        /**
         * The month label is kept as text. The five scores are independent ints, and nothing here
         * enforces the 0 to 100 range.
         */
        private String date_format;
        private int listen_score;
        private int speak_score;
        private int read_score;
        private int word_score;
        private int interact_score;

        public String getDate_format() {
            return date_format;
        }

        public int getListen_score() {
            return listen_score;
        }

        public int getSpeak_score() {
            return speak_score;
        }

        public int getRead_score() {
            return read_score;
        }

        public int getWord_score() {
            return word_score;
        }

        public int getInteract_score() {
            return interact_score;
        }
    }
}
