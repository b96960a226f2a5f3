/*
 * Read-only list of name groups, each pairing a letter with its names. Either list stays null if
 * never filled.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class EnglishNameListBean {

    private List<NameGroupBean> list;

    public List<NameGroupBean> getList() {
        return list;
    }

    public static class NameGroupBean {

        private String letter;
        private List<String> names;

        public String getLetter() {
            return letter;
        }

        public List<String> getNames() {
            return names;
        }
    }
}
