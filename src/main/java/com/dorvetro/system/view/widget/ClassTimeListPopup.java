/*
 * Holds only the SelectTime callback, which receives the chosen class time as a string.
 */
package com.dorvetro.system.view.widget;

/**
 * 类描述：上课时间选择的回调
 */
public class ClassTimeListPopup {

    public interface SelectTime {

        void selectTimeResult(String time);
    }
}
