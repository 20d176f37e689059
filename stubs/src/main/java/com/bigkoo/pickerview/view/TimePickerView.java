// Stand-in for Android-PickerView's TimePickerView (library not served on the registries here): a
// dialog with the framework's DatePicker and/or TimePicker; "确定" reports the chosen time.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        DatePicker date = new DatePicker(context);
        TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        // Any of the first three flags shows the whole DatePicker, unlike the library's separate
        // wheels.
        if (type[0] || type[1] || type[2]) box.addView(date);
        if (type[3] || type[4]) box.addView(time);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    // The seconds flag is never read, so seconds are always 0.
                    c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                            type[3] ? time.getHour() : 0, type[4] ? time.getMinute() : 0, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    if (listener != null) listener.onTimeSelect(c.getTime(), scroll);
                })
                .show();
    }
}
