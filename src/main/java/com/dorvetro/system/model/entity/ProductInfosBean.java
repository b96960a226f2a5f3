/*
 * Wraps the product list with a student lesson string. Both are returned exactly as stored.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class ProductInfosBean {

    private String studentLesson;
    private List<ProductBean> produtList;

    public String getStudentLesson() {
        return studentLesson;
    }

    public List<ProductBean> getProdutList() {
        return produtList;
    }
}
