package com.miravio.moulinex.persindatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.miravio.moulinex.R;
import com.miravio.moulinex.persindatepicker.util.PersianCalendar;
import com.miravio.moulinex.persindatepicker.util.PersianCalendarUtils;

/**
 * Picks a Persian date with three wheels: year, month and day. It starts at today, and years run
 * from a hundred years back up to this year. The day wheel follows the month: 31 days in months 1
 * to 6, 30 in 7 to 11, and 29 in 12, or 30 in a leap year.
 */
public class PersianDatePicker extends LinearLayout {

	private NumberPicker yearNumberPicker;
	private NumberPicker monthNumberPicker;
	private NumberPicker dayNumberPicker;

	public PersianDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.sl_persian_date_picker, this);
		yearNumberPicker = (NumberPicker) findViewById(R.id.yearNumberPicker);
		monthNumberPicker = (NumberPicker) findViewById(R.id.monthNumberPicker);
		dayNumberPicker = (NumberPicker) findViewById(R.id.dayNumberPicker);

		PersianCalendar today = new PersianCalendar();
		yearNumberPicker.setMinValue(today.getPersianYear() - 100);
		yearNumberPicker.setMaxValue(today.getPersianYear());
		yearNumberPicker.setValue(today.getPersianYear());
		monthNumberPicker.setMinValue(1);
		monthNumberPicker.setMaxValue(12);
		monthNumberPicker.setValue(today.getPersianMonth());
		dayNumberPicker.setMinValue(1);
		setDayMax();
		dayNumberPicker.setValue(today.getPersianDay());

		NumberPicker.OnValueChangeListener dateChange = new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				setDayMax();
			}
		};
		yearNumberPicker.setOnValueChangedListener(dateChange);
		monthNumberPicker.setOnValueChangedListener(dateChange);
	}

	/**
	 * Lowering the maximum also lowers a day that no longer fits.
	 */
	private void setDayMax() {
		int month = monthNumberPicker.getValue();
		if (month <= 6) {
			dayNumberPicker.setMaxValue(31);
		} else if (month <= 11) {
			dayNumberPicker.setMaxValue(30);
		} else if (PersianCalendarUtils.isPersianLeapYear(yearNumberPicker.getValue())) {
			dayNumberPicker.setMaxValue(30);
		} else {
			dayNumberPicker.setMaxValue(29);
		}
	}

	/**
	 * The date on the wheels now, month 1 to 12.
	 */
	public PersianCalendar getDisplayPersianDate() {
		return new PersianCalendar(yearNumberPicker.getValue(),
				monthNumberPicker.getValue(), dayNumberPicker.getValue());
	}
}
