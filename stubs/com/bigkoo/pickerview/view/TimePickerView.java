/*
 * Stand-in for Android-PickerView 4.1.x, com.bigkoo.pickerview.view.TimePickerView (no registry
 * serves it): year / month / day / hour / minute / second wheels (those the type asks for) kept
 * inside the allowed date range; returnData hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    /** year, month, day, hour, minute, second */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : dayOf(1900, 0, 1);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : dayOf(2100, 11, 31);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = addWheel();
            boolean shown = pickerOptions.type == null || (i < pickerOptions.type.length && pickerOptions.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        select(date.getTimeInMillis());
    }

    /** Moves the wheels to this date (kept inside the allowed range). */
    public void setDate(Calendar date) {
        select(date.getTimeInMillis());
    }

    /** Hands the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null here, while Android-PickerView passes the view that
            // was last given to show(View).
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void onWheelChanged() {
        Calendar next = (Calendar) selected.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.YEAR, wheels[0].getValue());
        next.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int maxDay = next.getActualMaximum(Calendar.DAY_OF_MONTH);
        next.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), maxDay));
        next.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        next.set(Calendar.MINUTE, wheels[4].getValue());
        next.set(Calendar.SECOND, wheels[5].getValue());
        select(next.getTimeInMillis());
    }

    private void select(long millis) {
        long clamped = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), millis));
        selected.setTimeInMillis(clamped);
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        setRange(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setRange(wheels[1], startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setRange(wheels[2], startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, selected.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, selected.get(Calendar.SECOND));
    }
}
