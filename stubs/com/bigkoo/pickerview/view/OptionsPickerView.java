/*
 * Stand-in for Android-PickerView 4.1.x, com.bigkoo.pickerview.view.OptionsPickerView (no registry
 * serves it): one to three linked wheels (the second lists the children of the first row chosen,
 * the third those of the second); returnData hands the chosen indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
        fill(wheel1, null, 0);
        fill(wheel2, null, 0);
        fill(wheel3, null, 0);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels: options2Items.get(i) lists the rows under row i of the first wheel, and so on. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1, mPickerOptions.option1);
        fillSecond();
    }

    /** Hands the selected indexes (0 for a wheel that has no rows) to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    index(wheel1), index(wheel2), index(wheel3), null);
        }
    }

    private void fillSecond() {
        fill(wheel2, child(items2, index(wheel1)), 0);
        fillThird();
    }

    private void fillThird() {
        List<? extends List<? extends T>> cities = child(items3, index(wheel1));
        fill(wheel3, child(cities, index(wheel2)), 0);
    }

    private static <E> E child(List<? extends E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int index(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            setRange(wheel, 0, 0, 0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        setRange(wheel, 0, labels.length - 1, selected);
        wheel.setDisplayedValues(labels);
        wheel.setVisibility(View.VISIBLE);
    }
}
