/*
 * Static date helpers for class scheduling: a countdown string from seconds, the seconds left
 * until a timestamp, the current year and month, and a short display form of a timestamp. All
 * timestamps share one pattern and one private parser, which returns null instead of throwing.
 */
package com.dorvetro.system.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String FULL_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 上课倒计时，如 "05:09"，超过一小时为 "01:05:09"
     */
    public static String getClassBeginTime(int seconds) {
        // Negative input, such as a start time already passed, shows as "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3909 s gives hour 1, minute 309 / 60 = 5 and second 9, so "01:05:09"; 309 s
        // gives "05:09".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 从现在到 time（yyyy-MM-dd HH:mm:ss）的秒数，已过去为负数，无法解析为 0
     */
    public static int getTimeDiff(String time) {
        Date date = parse(time);
        if (date == null) {
            return 0;
        }
        // The millisecond difference is truncated toward zero: 1500 ms ahead gives 1, and 1500 ms
        // behind gives -1.
        return (int) ((date.getTime() - System.currentTimeMillis()) / 1000);
    }

    public static int getmYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getmMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 课程列表显示的上课时间：yyyy-MM-dd HH:mm:ss 转为 "MM月dd日 HH:mm"
     */
    public static String getClassTime(String time) {
        Date date = parse(time);
        if (date == null) {
            // An unparsable string is shown as it came in, and null becomes empty.
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // A new formatter is made on each call, since SimpleDateFormat keeps mutable state.
            // Surrounding whitespace is trimmed first.
            return new SimpleDateFormat(FULL_TIME, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
