// Stand-in for Android-PickerView 4.x: year/month/day/hour/minute/second wheels as setType chooses, up to the setRangDate date; 确定 reports the Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // The earliest date is fixed at 1 January 1900, because setRangDate here sets only the
        // latest date; the library's two-argument setRangDate sets both ends.
        startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (pickerOptions.endDate != null) {
            endDate = pickerOptions.endDate;
        } else {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            if (pickerOptions.type != null && i < pickerOptions.type.length && pickerOptions.type[i]) {
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener(onChange);
            }
        }
        syncWheels();
    }

    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        } else if (date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        }
        syncWheels();
    }

    private void syncWheels() {
        int[] min = {startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {endDate.get(Calendar.YEAR), 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMaxValue(max[i]);
                wheels[i].setMinValue(min[i]);
                wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }
}
