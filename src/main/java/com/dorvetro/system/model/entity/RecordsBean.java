package com.dorvetro.system.model.entity;

import java.util.List;

public class RecordsBean {

    private int total;
    private List<RecordBean> list;

    public int getTotal() {
        return total;
    }

    public List<RecordBean> getList() {
        return list;
    }
}
