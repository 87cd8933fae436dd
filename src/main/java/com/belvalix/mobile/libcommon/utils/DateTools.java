/*
 * Date and time helpers built on SimpleDateFormat with the default locale and time zone. Relative
 * checks compare an epoch-millisecond timestamp with SystemTools.getCurTime(). They do this either
 * by subtraction or by formatting both values as day, month or year strings and comparing the
 * text. Conversion methods move between hour/minute or year/month/day numbers, formatted strings
 * and millisecond values. Each call creates its own formatter, so no state is shared.
 */
package com.belvalix.mobile.libcommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTools
{
    public static boolean isSameMin(long status_time)
    {
        long cur_time = SystemTools.getCurTime();
        // True only when status_time lies strictly between 0 and 120000 ms (two minutes) before
        // now; a future timestamp or one equal to now gives false.
        return (cur_time - status_time < 120000L)
                && (cur_time - status_time > 0);
    }

    public static boolean isInHalfHour(long status_time)
    {
        long cur_time = SystemTools.getCurTime();
        // Same test with a 1800000 ms (30 minute) window.
        return (cur_time - status_time < 1800000L)
                && (cur_time - status_time > 0);
    }

    public static int howManyMinutesAgo(long status_time)
    {
        long cur_time = SystemTools.getCurTime();
        // Integer division truncates, so 150000 ms ago gives 2; future timestamps give zero or
        // negative values.
        return (int)((cur_time - status_time)/60000L);
    }

    public static boolean isToday(long status_time)
    {
        // Compares calendar days rather than a 24-hour span, so 23:59 yesterday and 00:01 today
        // differ.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String day = sdf.format(SystemTools.getCurTime());
        String day_of_time = sdf.format(status_time);
        return day.equals(day_of_time);
    }

    public static boolean isToday(String time_stamp, String format)
    {
        if(null == time_stamp || null == format)
        {
            Log.e("bad params");
            return false;
        }
        // time_stamp must already be formatted with the same pattern, since the match is plain
        // string equality; with yyyy-MM-dd, months must be zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String day = sdf.format(SystemTools.getCurTime());
        return day.equals(time_stamp);
    }

    //is yesterday
    public static boolean isYesterday(long status_time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Yesterday is taken as the day of now minus 86400000 ms, then compared as yyyy-MM-dd
        // text.
        String yestoday = sdf.format(SystemTools.getCurTime() - 86400000L);
        String day_of_time = sdf.format(status_time);
        return yestoday.equals(day_of_time);
    }

    public static boolean isYesterday(String time_stamp, String format)
    {
        if(null == time_stamp || null == format)
        {
            Log.e("bad params");
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // As above, but against a caller-formatted string that must use the same pattern.
        String yestoday = sdf.format(SystemTools.getCurTime() - 86400000L);
        return yestoday.equals(time_stamp);
    }

    //is in some day ago
    public static boolean isInSomeDays(long status_time, int num)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Checks the one calendar day exactly num days back, not a range; num 0 matches today and
        // num 1 matches isYesterday.
        String yestoday = sdf.format(SystemTools.getCurTime() - 86400000L * num);
        String day_of_time = sdf.format(status_time);
        return yestoday.equals(day_of_time);
    }

    //how many days ago
    public static int howManyDaysAgo(long status_time)
    {
        long cur_time = SystemTools.getCurTime();
        // Truncating division of elapsed milliseconds, so 36 hours ago gives 1; it counts 24-hour
        // spans, not calendar days.
        return (int)((cur_time - status_time)/86400000L);
    }

    //is the same month
    public static boolean isSameMonth(long status_time)
    {
        // The pattern includes the year, so the same month in a different year does not match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String this_month = sdf.format(SystemTools.getCurTime());
        String month_of_time = sdf.format(status_time);
        return this_month.equals(month_of_time);
    }

    //is the same year
    public static boolean isSameYear(long status_time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        String this_year = sdf.format(SystemTools.getCurTime());
        String year_of_time = sdf.format(status_time);
        return this_year.equals(year_of_time);
    }

    public static String getDateDescFromUnixTimeStamp(long stamp, final String dateFormat)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(stamp);
    }

    public static String timeTransformFormat(final int hour, final int minute)
    {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Builds an unpadded H:m string and round-trips it through HH:mm to pad it, so hour 9 and
        // minute 5 become 9:5 and then 09:05. Lenient parsing rolls hour 24 over to 00:00.
        String time = String.valueOf(hour) + ':' + String.valueOf(minute);
        Date date = null;
        try
        {
            date = format.parse(time);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return format.format(date);
    }


    public static String timeTransformDateFormat(final int year, final int month, final int day)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // month is zero-based and is shifted by one; month 0 and day 5 are written as 1 and 5 and
        // come back padded as 01 and 05.
        String date = String.valueOf(year) + '-' + String.valueOf(month+1) + '-' + String.valueOf(day);
        Date datevalue = null;
        try
        {
            datevalue = format.parse(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return format.format(datevalue);
    }

    public static String getStringDateCurrent() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String timeTransformSecond(final int hour, final int minute)
    {
        // Hour 1 and minute 30 give 3600 + 1800 = 5400, returned as text.
        int second = hour * 3600 + minute * 60;

        return String.valueOf(second);
    }

    public static long timeFromStringToLong(String date, String time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date dateChange = null;
        try
        {
            // date and time are joined with a space to match the yyyy-MM-dd HH:mm pattern and are
            // read in the default time zone.
            dateChange = sdf.parse(date + " " + time);
        }
        catch (ParseException e)
        {
            Log.e("SimpleDateFormat parse error");
            e.printStackTrace();
        }

        // A parse failure returns 0, which callers cannot tell apart from the epoch instant.
        return null == dateChange ? 0 : dateChange.getTime();
    }

    public static long timeFromDateStringToLong(String date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateChange = null;
        try
        {
            dateChange = sdf.parse(date);
        }
        catch (ParseException e)
        {
            Log.e("SimpleDateFormat parse error");
            e.printStackTrace();
        }

        // The result is local midnight of the given day, or 0 if parsing fails.
        return null == dateChange ? 0 : dateChange.getTime();
    }

    public static String timeStringFormatChange(String str, String formatOld, String formatNew)
    {
        if(null == str || null == formatOld || null == formatNew)
        {
            Log.e("bad params");
            return null;
        }

        SimpleDateFormat sdfOld = new SimpleDateFormat(formatOld, Locale.getDefault());

        SimpleDateFormat sdfNew = new SimpleDateFormat(formatNew, Locale.getDefault());

        Date date = null;
        try
        {
            date = sdfOld.parse(str);
        }
        catch (ParseException e)
        {
            Log.e("SimpleDateFormat parse error");
            e.printStackTrace();
        }

        // Returns null both for null arguments and for text that formatOld cannot parse.
        return null == date ? null : sdfNew.format(date);
    }

    public static String updateDate(String format) {
        // Formats the current instant from new Date(), not SystemTools.getCurTime(), with the
        // caller's pattern.
        Date now = new Date();
        Locale l = Locale.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(format, l);
        String formattedDate = sdf.format(now);
        return formattedDate;
    }

}
