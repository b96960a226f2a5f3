/*
 * Builds a date-picker dialog in code and pins it to the bottom of the screen, with a bar of
 * cancel, title and confirm above a spinner-style DatePicker. The picker starts at the date
 * already in the target TextView, or at today when that text is empty or does not parse, and it
 * cannot go past the current moment. Confirm writes the picked date back into the same TextView,
 * closes the dialog and then calls the optional listener.
 */
package com.dorvetro.system.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部日期选择框：确定后把日期以 yyyy-MM-dd 写入 TextView
 */
public class DateTimeBottomDialogUtil {

    /**
     * Pattern used to read the TextView's existing text. Confirm writes the same shape with
     * String.format, so text set by this dialog reads back on the next open.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static void createDialog(Activity activity, TextView textView) {
        // Same dialog, with no extra callback after confirm.
        createDialog(activity, textView, null);
    }

    public static void createDialog(Activity activity, final TextView textView,
                                    final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // 15 dp converted to pixels, used as padding on all four sides of both bar buttons.
        int padding = ScreenUtils.dip2px(activity, 15);
        TextView cancel = createButton(activity, "取消", Color.parseColor("#999999"), padding);
        TextView title = new TextView(activity);
        title.setText("选择日期");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        TextView confirm = createButton(activity, "确定", Color.parseColor("#FF8A00"), padding);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space left between the two buttons,
        // which puts confirm at the right edge.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final DatePicker datePicker = new DatePicker(activity, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        // Blocks focus on the spinner's inner fields, so the date is changed by scrolling rather
        // than by typing.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Dates after the moment the dialog opens cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                // A parse failure is swallowed, and the calendar keeps the current date.
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(text));
            } catch (ParseException ignored) {
            }
        }
        // Calendar.MONTH is zero-based, the same base that DatePicker.updateDate expects, so no
        // adjustment is needed here.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, pickerParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first makes the picker commit any value still held in an inner
                // field before it is read.
                datePicker.clearFocus();
                // getMonth is zero-based, hence the +1. Zero padding gives fixed widths, e.g.
                // month index 2 and day 5 become "-03-05".
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                dialog.dismiss();
                // The caller's listener runs after the TextView is updated and the dialog is
                // dismissed, and it receives the confirm view.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity and full width make the dialog sit as a
            // sheet along the lower edge. These are applied only when a window is present.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * A plain TextView styled as a text button, with 16sp text in the given color and equal
     * padding on every side.
     */
    private static TextView createButton(Activity activity, String text, int color, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
