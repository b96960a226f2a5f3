/*
 * Describes one sentence clip to record: its id, start and end times, and English and Chinese
 * text. An evaluation result is attached later through setResult.
 */
package com.dorvetro.system.model.entity;

import com.chivox.EvaluationResult;

public class Mp4RecordConfigVo {

    private int record_id;
    private double start_time;
    private double end_time;
    private String sents_en;
    private String sents_cn;

    /**
     * This is the only mutable field and is transient. It stays null until setResult is called, so
     * readers must check for null.
     */
    private transient EvaluationResult result;

    public int getRecord_id() {
        return record_id;
    }

    public double getStart_time() {
        return start_time;
    }

    public double getEnd_time() {
        return end_time;
    }

    public String getSents_en() {
        return sents_en;
    }

    public String getSents_cn() {
        return sents_cn;
    }

    public EvaluationResult getResult() {
        return result;
    }

    public void setResult(EvaluationResult result) {
        this.result = result;
    }
}
