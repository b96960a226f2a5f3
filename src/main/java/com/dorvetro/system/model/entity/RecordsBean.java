/*
 * A page of lesson records. total has no getter, so callers see only the list.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class RecordsBean {

    private int total;
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }
}
