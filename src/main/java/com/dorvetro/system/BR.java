/*
 * Integer ids for the data binding variables, from 0 to 9. The InnerBrLookup table in
 * DataBinderMapperImpl maps each id back to the same name, so the two must change together.
 */
package com.dorvetro.system;

public class BR {
  public static final int _all = 0;

  public static final int itemClassReportData = 1;

  public static final int titleName = 2;

  public static final int isLoad = 3;

  public static final int emptyViewTip = 4;

  public static final int classHoursBean = 5;

  public static final int itemRecordData = 6;

  public static final int itemLevelExplainData = 7;

  public static final int classHoursLessonData = 8;

  public static final int classRecordClickHandle = 9;
}
