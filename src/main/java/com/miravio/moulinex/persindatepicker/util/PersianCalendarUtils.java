/*
 * Converts between Persian calendar dates and Julian day numbers by arithmetic on 2820-year cycles
 * of 1029983 days; julianToPersian calls persianToJulian to find year and month starts, then packs
 * the result into one long.
 */
package com.miravio.moulinex.persindatepicker.util;

public class PersianCalendarUtils {

    public static long persianToJulian(long year, int month, int day)
    {
        long julianDate = 365 * (mod(year-474,2820)+474-1) +(long) Math.floor((682*(mod(year-474,2820)+474)-110)/2816.0)+1948320+1029983*(long) Math.floor((year-474)/2820.0);

        // Months are zero-based: the first six have 31 days and the rest 30, so month 7 adds
        // 7*30+6 = 216 = 6*31+30.
        julianDate +=month<7? (month)*31: (month)*30+6;
        julianDate +=day;
        return julianDate;
    }
    public static boolean isPersianLeapYear(int persianYear){
        return mod((mod(persianYear-474, 2820)+474+38)* 682, 2816)<682;


    }

    public static long julianToPersian(long julianDate) {
        long PersianEpochInJulianDate=julianDate-persianToJulian(475, 0, 1);

        long cyear = mod(PersianEpochInJulianDate,1029983);
        long ycyle=0;

        if(cyear!=1029982)
            ycyle = (long) Math.floor(((2816.0*cyear)+1031337)/1028522.0);
        else
            ycyle=2820;

        long aux=(long) Math.floor(PersianEpochInJulianDate/1029983.0);
        long year=474 + (2820*(aux))+ ycyle;
        long aux2=persianToJulian(year, 0, 1);

        int month= (int) (1+julianDate-aux2);

        // Day of year 187 falls after the six 31-day months: ceil(181/30)-1 = 6, the seventh month
        // counted from zero.
        if(month>186)
            month = (int) ((Math.ceil((month-6)/30.0))-1);
        else
            month = (int) ((Math.ceil(month/31.0))-1);

        int day= (int) (julianDate-(persianToJulian(year, month,1)-1));

        // Year sits in bits 16 and up, month in bits 8 to 15 and day in the low byte.
        long persianDate=year<<16 | month<<8 | day;
        return persianDate;
    }
    // Floored modulo: x mod y with a non-negative result for positive y
    public static long mod(double x,double y){

        return (long) (x-Math.floor(x/y)*y);

    }
}
