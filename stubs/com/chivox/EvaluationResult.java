// Stand-in for the Chivox speech-scoring SDK (com.chivox), which no registry here serves:
// the scoring result, one DetailsBean per word of the scored text.
package com.chivox;

import java.util.List;

public class EvaluationResult {

    private int overall;
    private List<DetailsBean> details;

    public EvaluationResult(int overall, List<DetailsBean> details) {
        this.overall = overall;
        this.details = details;
    }

    /** Score of the whole sentence, 0-100. */
    public int getOverall() {
        return overall;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private int score;
        /** Index of the word's first character in the scored text. */
        private int beginindex;
        /** Index of the word's last character in the scored text (inclusive). */
        private int endindex;

        public DetailsBean(int score, int beginindex, int endindex) {
            this.score = score;
            this.beginindex = beginindex;
            this.endindex = endindex;
        }

        public int getScore() {
            return score;
        }

        public int getBeginindex() {
            return beginindex;
        }

        public int getEndindex() {
            return endindex;
        }
    }
}
