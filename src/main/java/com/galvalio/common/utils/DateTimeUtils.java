/*
 * Converts between epoch-millisecond timestamps, Date objects and display strings in many fixed
 * patterns, and derives relative-time labels, ages, weekday names and a storage path from
 * timestamps. Each method builds its own SimpleDateFormat or Calendar, so no formatter state is
 * shared between calls and the methods can be called in any order. Formatting and parsing use the
 * device's default time zone and, unless a locale is passed, its default locale. The parsing
 * helpers differ on failure: some return the current time, one returns 0, one returns null, and
 * some let the exception reach the caller.
 */
package com.galvalio.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 * 
 * 
 */
public class DateTimeUtils {

	private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
	/**
	 * 中文时间转long型
	 * 
	 * @param strDate
	 * @return
	 */
	public static long getYMDtoTime(String strDate) {
		// When parsing, single-letter M and d accept both one- and two-digit numbers, so a month
		// written as one digit or as two digits both parse.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
		long time;
		try {
			Date date = format.parse(strDate);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			// A string that fails to parse yields the current time instead of an exception.
			time = System.currentTimeMillis();
		}
		return time;
	}

    /**
     * 按指定格式转成时间戳
     *
     * @param date_str
     * @param format
     * @return
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            // Catching Exception also covers an invalid pattern argument as well as unparseable
            // text.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0, the epoch instant, is the failure value. getAgeFormatTime passes it on unchanged to
        // the age calculation.
        return 0;
    }
	

	/**
	 * 将时间转换为英文
	 */	
	public static String[] timeToEnglish(long time) {
		// The "--" separators exist only to be split on. The result is a three-element array: the
		// year, the abbreviated English month with its trailing dot, and the two-digit day.
		SimpleDateFormat format = new SimpleDateFormat("yyyy--MMM.--dd",Locale.ENGLISH);
		return format.format(new Date(time)).split("--");
	}
	
	
	/**
	 * 获得年月日时分秒
	 * 
	 * @return
	 */
	public static String getDateTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(time));
	}

	/**
	 * 获得年月日时分
	 * 
	 * @return
	 */
	public static String getDateTimeWithOutSeconds(long time) {
		String normTime = getDateTime(time);
		// Cuts at the last colon to drop the seconds, so "14:30:59" becomes "14:30".
		normTime = normTime.substring(0, normTime.lastIndexOf(":"));
		return normTime;
	}
	
	/**
     * 获得年月日时
     * @return
     */
    public static String getDateTimeWithOutMinSeconds(long time) {
        String normTime = getDateTime(time);
        // Two cuts at the last colon remove the seconds and then the minutes: "14:30:59" becomes
        // "14:30" and then "14".
        normTime = normTime.substring(0, normTime.lastIndexOf(":"));
        return normTime.substring(0, normTime.lastIndexOf(":"));
    }

	/**
	 * 解析接口返回的时间yy-mm-dd hh:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String parseApiTime(String time) {
		// The API value is in seconds, hence the multiplication by 1000. Non-numeric text makes
		// Long.valueOf throw NumberFormatException out of this method. The pattern uses a
		// two-digit year.
		long timeMillis = Long.valueOf(time);
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		return format.format(new Date(timeMillis * 1000));
	}

	/**
	 * 解析接口返回的时间yyyy-MM-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String parseApiDay(String time) {
		// This value is also in seconds and is scaled by 1000 like parseApiTime.
		long timeMillis = Long.valueOf(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(timeMillis * 1000));
	}

	/**
	 * 标准格式日期
	 * 
	 * @return
	 */
	public static String getStandardTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		date = new Date(time);
		String normTime = format.format(date);

		return format.format(date);
	}

	/**
	 * 解析接口返回的时间yyyy-MM-dd HH:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String getOrderTime(String time) {
		// Unlike parseApiTime, this value is taken as milliseconds, so it is not scaled.
		long timeMillis = Long.valueOf(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(new Date(timeMillis));
	}

	/**
	 * 解析用户评论时间yyyy-MM-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String getCommentTime(String time) {
		// Taken as milliseconds, with no scaling, unlike parseApiDay.
		long timeMillis = Long.valueOf(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(timeMillis));
	}

	/**
	 * 标准格式日期
	 * 
	 * @return
	 */
	public static String getStandardTimeExact(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		date = new Date(time);
		String normTime = format.format(date);
		return format.format(date);
	}

	// 获得当前日期
	public static String getCurrentTime() {
		// The pattern has no separators and gives 14 digits: four for the year, then two each for
		// month, day, hour, minute and second.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		date = new Date(System.currentTimeMillis());
		String normTime = format.format(date);
		return format.format(date);
	}

	/**
	 * 标准格式日期
	 *
	 * @return
	 */
	public static String getStandardDateStr(long time) {
		String formatDate = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Any exception leaves formatDate null, so callers get null instead of a string.
			formatDate = format.format(new Date(time));
		}catch (Exception e){
			e.printStackTrace();
		}
		return formatDate;
	}

	/**
	 * 标准格式日期
	 *
	 * @return
	 */
	public static String getStandardDateHHStr(long time) {
		String formatDate = null;
		try {
			// Gives only the 24-hour hour and minute, e.g. "09:05".
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			formatDate = format.format(new Date(time));
		}catch (Exception e){
			e.printStackTrace();
		}
		return formatDate;
	}
	

    /**
     * 获取新的日期格式
     *
     * @return
     */
    public static String getMDDateStr(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Date date = null;
        date = new Date(time);
        String MDDateTime = format.format(date);
        return format.format(date);
    }
	
	
	/**
	 * 格式化汇报的时间格式
	 * 
	 * @param time
	 * @return
	 */
	public static String getEventFormatTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		date = new Date(time);
		String normTime = format.format(date);
		return format.format(date);
	}
	
	/**
     * 获取订阅的时间格式(只有月和日)
     * 
     * @param time
     * @return
     */
    public static String getSubscribeDateFormatTime(long time) {
        // Locale.CHINA fixes the locale used for the Chinese month and day markers.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Date date = null;
        date = new Date(time);
        String normTime = format.format(date);
        return format.format(date);
    }
    
    /**
     * 获取订阅的时间格式(只有时和分)
     * 
     * @param time
     * @return
     */
    public static String getSubscribeHourFormatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH点mm分", Locale.CHINA);
        Date date = null;
        date = new Date(time);
        String normTime = format.format(date);
        return format.format(date);
    }
	
	/**
	 * 标准格式日期
	 * 
	 * @return
	 */
	public static Date getStandardDateTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		date = new Date(time);
		return date;
	}
	
	/**
	 * 返回年-月-日
	 * @param time
	 * @return
	 */
	public static String getYMD(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    // format(Object) accepts the long directly, because DateFormat treats a Number argument as
	    // epoch milliseconds.
	    return sdf.format(time);
	}
	
	
	//将规划好的yyyy-MM-dd HH:mm:ss转成时间戳
		public static long stringDateToStamp(String data) {
			// The current time is the default. It is returned for null or empty text and, because
			// the catch is empty, for any parse failure.
			long res = System.currentTimeMillis();
			try {
				if (!TextUtils.isEmpty(data) ) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					res = sdf.parse(data).getTime();
				}
			} catch (Exception e) {
			}
			return res;
		}

	public static String getTime(Date date) {// 可根据需要自行截取数据显示
		String res = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Any exception from formatting leaves res null.
			res = format.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}

	public static String getTimeSimple(Date date) {// 可根据需要自行截取数据显示
		String res = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			res = format.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}

	public static String getTimeExact(Date date) {// 可根据需要自行截取数据显示
		String res = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			res = format.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * A null on either side gives false instead of an exception.
	 */
	public static boolean isSameDay(Date date, Date currentDate) {
		if (date == null || currentDate == null) {
			return false;

		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		Calendar currentCalendar = Calendar.getInstance();
		currentCalendar.setTime(currentDate);
		return isSameDay(calendar, currentCalendar);
	}

	private static boolean isSameDay(Calendar calendar, Calendar currentCalendar) {
		
		if (calendar == null || currentCalendar == null) {
			return false;
		}

		// Compares era, year and day of year in the default time zone. For example, 23:59 and
		// 00:01 on consecutive days differ in DAY_OF_YEAR and give false, although they are two
		// minutes apart.
		return calendar.get(Calendar.ERA) == currentCalendar
				.get(Calendar.ERA)
				&& calendar.get(Calendar.YEAR) == currentCalendar
						.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar
						.get(Calendar.DAY_OF_YEAR);
	}

	public static String DateToStr(Date date) {
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	public static Date StrToDate(String str) {
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// A parse failure leaves date null, so callers must check the result.
			date = format.parse(str);
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
		return date;
	}

	public static Date getCurrentDate() {
		return new Date(System.currentTimeMillis());
	}
	
	public static Date getTimeMillisDate(long time) {
		return new Date(time);
	}

	public static int formatBirthdayToAge(String timeMillisStr) {

		Calendar birthday = Calendar.getInstance();
		// Long.parseLong throws NumberFormatException on non-numeric text. The value is read as
		// epoch milliseconds.
		Date birthDate = getStandardDateTime(Long.parseLong(timeMillisStr));
		birthday.setTime(birthDate);
		int birthDay = birthday.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based. Both this value and monthNow get the same +1 shift, so the
		// comparisons below are unaffected.
		int birthMonth = birthday.get(Calendar.MONTH) + 1;
		int birthYear = birthday.get(Calendar.YEAR);

		Calendar cal = Calendar.getInstance();
		int dayNow = cal.get(Calendar.DAY_OF_MONTH);
		int monthNow = cal.get(Calendar.MONTH) + 1;
		int yearNow = cal.get(Calendar.YEAR);
		int age = yearNow - birthYear;
		// Takes one year off when this year's birthday has not come yet. For birth month 8, day
		// 20: today month 8, day 10 gives 10 < 20, so one is subtracted; today month 7 also
		// subtracts one; today month 9 leaves the age unchanged.
		if (monthNow <= birthMonth) {
			if (monthNow == birthMonth) {
				// monthNow==monthBirth
				if (dayNow < birthDay) {
					// 还未到生日
					age--;
				}
			} else {
				// monthNow<monthBirth
				age--;
			}
		}
		return age;
	}

	/**
     * 获取时间之差
     *
     */
    public static String getDistanceTimeStr(long preTime,long time){
        // The difference is absolute, so the argument order does not change the unit counts. The
        // day-level label, however, formats time and not preTime.
        long diffTime = Math.abs(preTime - time);
        // 1000*24*60*60 is 86,400,000, which fits in an int, so the divisor does not overflow.
        long day = diffTime/(1000*24*60*60);
        long hour = diffTime/(1000*60*60);
        long min = diffTime/(1000*60);
        long s = diffTime/1000;

        if (day > 0){
            return getMDDateStr(time);
        }else if (hour - day*24 >0){
            return (hour - day*24)+"小时前";
        }else if (min - day*24*60 - 60*(hour - day*24) >= 1){
            return (min - day*24*60 - 60*(hour - day*24)) + "分钟前";
        }else {
            return "刚刚";
        }
    }
    
    /**
     * 获取时间之差//支持到年
     *
     */
    public static String getDistanceTimeYearStr(long preTime){
        // Uses the same ladder as getDistanceTimeStr, measured against now. A gap of one day or
        // more shows preTime as yyyy-MM-dd instead of MM-dd.
        long time = System.currentTimeMillis();
        long diffTime = Math.abs(time - preTime);
        long day = diffTime/(1000*24*60*60);
        long hour = diffTime/(1000*60*60);
        long min = diffTime/(1000*60);
        long s = diffTime/1000;

        if (day > 0){
            return getStandardDateStr(preTime);
        }else if (hour - day*24 >0){
            return (hour - day*24)+"小时前";
        }else if (min - day*24*60 - 60*(hour - day*24) >= 1){
            return (min - day*24*60 - 60*(hour - day*24)) + "分钟前";
        }else {
            return "刚刚";
        }
    }

    public static String getUserVipExpiredTime(long time){
        long cTime = System.currentTimeMillis();
        long diffTime = time - cTime;
        // The sign of diffTime decides whether the expiry is past or future. The unit counts use
        // its absolute value.
        long day = Math.abs(diffTime)/(1000*24*60*60);
        long hour = Math.abs(diffTime)/(1000*60*60);
        long min = Math.abs(diffTime)/(1000*60);
        long s = Math.abs(diffTime)/1000;

        if (diffTime < 0){
            // Within one day after the expiry time, the message carries the elapsed hours and
            // leftover minutes. An expiry 3h10m ago gives 3 and 10.
            if (day<1){
                return "您的会员特权还有" + (hour - day*24) +"小时" + (min - day*24*60 - 60*(hour - day*24)) +"分过期";
            }
            // One day or more past the expiry gives the whole-day count.
            return "您的会员特权已过期"+day+"天" ;
        } else {
            // More than 3,650 days ahead is shown as "永久" ("permanent").
            if(day > 10*365) {
            	return "永久";
            }
            // Expiries 8 to 3,650 days ahead show the date, under one day ahead shows hours and
            // minutes, and 1 to 7 days ahead shows whole days.
            if (day>7){
                return getStandardDateStr(time);
            }else if (day<1){
                return "您的会员特权还有" + (hour - day*24) +"小时" + (min - day*24*60 - 60*(hour - day*24)) +"分到期";
            }else {
                return "您的会员特权还有"+day+"天到期";
            }

        }

    }

	/*获取星期*/
	public static String getWeek(long utcTime) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(utcTime));
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		String zDay = "";

		// Only the weekday field is compared with today. Any timestamp that falls on today's
		// weekday, in any week, is labelled "今天" ("today").
		if (dayOfWeek == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)){
			zDay = "今天";
		}else{
			switch (dayOfWeek){
				case Calendar.SUNDAY: zDay = "星期天"; break;
				case Calendar.MONDAY: zDay = "星期一"; break;
				case Calendar.TUESDAY: zDay = "星期二"; break;
				case Calendar.WEDNESDAY: zDay = "星期三"; break;
				case Calendar.THURSDAY: zDay = "星期四"; break;
				case Calendar.FRIDAY: zDay = "星期五"; break;
				// The default case covers SATURDAY, the one DAY_OF_WEEK value not listed above.
				default: zDay = "星期六"; break;
			}
		}

		return zDay;
	}

	/**
	 * oss格式所需日期
	 * @param time
	 * @return
	 */
	public static String getOssFormatTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(time);
		String formattime = format.format(date);
		// Produces date folders plus a file name, "yyyy/MM/dd/<time>.jpg", with the raw
		// millisecond value as the file name.
		formattime += "/" + time + ".jpg";
		return formattime;
	}

    /**
     * 格式化年龄
     * @param data
     * @param pattern
     * @return
     */
    public static int getAgeFormatTime(String data, String pattern){
	    // Parses the text with the caller's pattern into milliseconds and passes it as a string to
	    // formatBirthdayToAge. A parse failure gives 0, so the age is counted from the epoch.
	    return formatBirthdayToAge(String.valueOf(date2TimeStamp(data,pattern)));
    }
	
	
}
