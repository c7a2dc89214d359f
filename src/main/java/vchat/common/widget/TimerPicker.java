/*
 * Builds year, month and day wheels as chosen by a type bitmask and keeps one Calendar selection
 * inside a start-to-end range. The constructor fixes the range and creates the wheels. Every
 * change, from a wheel through onSelected or from setSelectedDate, goes through refresh, which
 * clamps the date and recomputes each wheel's bounds from the boundary year and month. confirm
 * passes the current selection to the listener.
 */
package vchat.common.widget;

import android.content.Context;
import android.view.ViewGroup;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date picker made of year, month and day wheels (the type bitmask chooses which: 1 year, 2 month,
 * 4 day), limited to a range; confirm() hands the selected date to the listener.
 */
public class TimerPicker extends BasePicker implements PickerView.OnSelectedListener {
    /**
     * The flags combine with OR: 7 shows all three wheels and 3 only year and month; a wheel whose
     * bit is absent stays null.
     */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;

    private final OnTimeSelectListener listener;
    private final Formatter formatter;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * This starts at the construction time, which is after the default range end, so the
     * constructor's refresh clamps it to the end of the range.
     */
    private final Calendar selected = Calendar.getInstance();
    private PickerView<Integer> yearView;
    private PickerView<Integer> monthView;
    private PickerView<Integer> dayView;

    private TimerPicker(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        formatter = builder.formatter;
        start.setTimeInMillis(builder.startMillis);
        // An end before the start collapses the range to the start instant, leaving each wheel
        // with a single value.
        end.setTimeInMillis(Math.max(builder.startMillis, builder.endMillis));
        setContainer(builder.container);
        setInterceptor(builder.interceptor);
        if ((builder.type & TYPE_YEAR) != 0) yearView = createColumn(TYPE_YEAR);
        if ((builder.type & TYPE_MONTH) != 0) monthView = createColumn(TYPE_MONTH);
        if ((builder.type & TYPE_DAY) != 0) dayView = createColumn(TYPE_DAY);
        refresh();
    }

    private PickerView<Integer> createColumn(final int type) {
        // The wheel type is passed as the view's tag, which onSelected reads back to know which
        // field a wheel sets.
        PickerView<Integer> view = createPickerView(type, 1f);
        if (formatter != null) {
            // Item text is the Integer's string, so parsing it yields the year, month (1 to 12) or
            // day that the formatter receives.
            view.setFormatter((pickerView, position, text) ->
                    formatter.formatValue(TimerPicker.this, type, position, Long.parseLong(text.toString())));
        }
        view.setOnSelectedListener(this);
        return view;
    }

    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        // A date outside the range is clamped to the nearer end by refresh.
        refresh();
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    /** Hands the selected date to the listener. */
    public void confirm() {
        if (listener != null) {
            // Nothing happens without a listener; Calendar.getTime hands over a new Date each
            // call.
            listener.onTimeSelected(this, getSelectedDate());
        }
    }

    @Override
    public void onSelected(PickerView pickerView, int position) {
        Object item = pickerView.getSelectedItem();
        // An empty wheel has no selected item and changes nothing.
        if (item == null) return;
        int value = (Integer) item;
        int type = (Integer) pickerView.getTag();
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (type == TYPE_DAY) {
            selected.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // the day is kept where the new month has it, else it becomes the month's last day
            selected.set(Calendar.DAY_OF_MONTH, 1);
            // The day is set to 1 first so the lenient Calendar cannot roll into the following
            // month while the year or month changes. Calendar.MONTH is zero-based, hence value -
            // 1. Example: with day 31 and a 30-day month picked, the day becomes 1, the month is
            // set, then min(31, 30) = 30.
            selected.set(type == TYPE_YEAR ? Calendar.YEAR : Calendar.MONTH, type == TYPE_YEAR ? value : value - 1);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /** Keeps the selection inside the range and refills each wheel with the values it allows. */
    private void refresh() {
        // Clamping comes first so that the bounds below are derived from a date inside the range.
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        // Month bounds narrow only in the first and last year, and day bounds only in the first
        // and last month of the range; elsewhere they span 1 to 12 and 1 to the month's length.
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        fill(yearView, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        fill(monthView, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        // Example: if the range starts on day 10 of month 3 and the selection is in that month and
        // year, the day wheel runs from 10 to that month's last day.
        fill(dayView, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
    }

    private static void fill(PickerView<Integer> view, int min, int max, int value) {
        // Wheels left out of the type mask are null and skipped.
        if (view == null) return;
        List<Integer> items = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            items.add(i);
        }
        view.setItems(items);
        // The position is the value's offset from min: a month wheel of 3 to 12 with month 5
        // selected gets position 2.
        view.setSelectedPosition(value - min);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(TimerPicker timerPicker, Date date);
    }

    /** Text of one wheel item: type is the wheel (1 year, 2 month, 4 day), offset its position. */
    public interface Formatter {
        CharSequence formatValue(TimerPicker timerPicker, int type, int offset, long value);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private ViewGroup container;
        private Formatter formatter;
        private Interceptor interceptor;
        private long startMillis = 0L;
        /**
         * By default the range runs from the epoch to the moment the builder is created.
         */
        private long endMillis = System.currentTimeMillis();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setRange(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public TimerPicker create() {
            return new TimerPicker(this);
        }
    }
}
