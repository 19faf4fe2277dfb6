package com.miravio.moulinex.persindatepicker.util;

import java.util.TimeZone;

/**
 * A date in the Persian (solar hijri) calendar. Months run from 1 (Farvardin) to 12 (Esfand).
 */
public class PersianCalendar {

	/** Midnight at the start of Julian day 0, in milliseconds from 1970-01-01 UTC. */
	private static final long MILLIS_JULIAN_EPOCH = -210866803200000L;

	private static final long MILLIS_OF_A_DAY = 86400000L;

	private int persianYear;
	private int persianMonth;
	private int persianDay;

	/**
	 * Today, in the device's time zone.
	 */
	public PersianCalendar() {
		long now = System.currentTimeMillis();
		now += TimeZone.getDefault().getOffset(now);
		long julianDate = (now - MILLIS_JULIAN_EPOCH) / MILLIS_OF_A_DAY;
		// packed as year << 16 | month << 8 | day, with the month counted from 0
		long persianRowDate = PersianCalendarUtils.julianToPersian(julianDate);
		persianYear = (int) (persianRowDate >> 16);
		persianMonth = (int) ((persianRowDate >> 8) & 0xff) + 1;
		persianDay = (int) (persianRowDate & 0xff);
	}

	public PersianCalendar(int persianYear, int persianMonth, int persianDay) {
		this.persianYear = persianYear;
		this.persianMonth = persianMonth;
		this.persianDay = persianDay;
	}

	public int getPersianYear() {
		return persianYear;
	}

	public int getPersianMonth() {
		return persianMonth;
	}

	public int getPersianDay() {
		return persianDay;
	}
}
