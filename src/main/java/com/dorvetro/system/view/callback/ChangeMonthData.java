package com.dorvetro.system.view.callback;

/**
 * 类描述：成长体系切换月份（edition 1 奖杯，2 单词，3 句子，4 跟读，5 答题）
 */
public interface ChangeMonthData {

    void changeGrowthMonthData(int chooseYear, int chooseMonth, int edition);
}
