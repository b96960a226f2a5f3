/*
 * Read-only model of one unit: its name, English name and chapters as CourseBean entries.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class GoGoBean {

    private String unitName;
    private String unitEnglishName;
    private List<CourseBean> chapterData;

    public String getUnitName() {
        return unitName;
    }

    public String getUnitEnglishName() {
        return unitEnglishName;
    }

    public List<CourseBean> getChapterData() {
        return chapterData;
    }
}
