/*
 * Static helpers that convert between Date objects, millisecond times and formatted strings, and
 * that shift or join date strings. Most of them catch parse and format errors and return an empty
 * string or null instead of throwing.
 */
package cn.valvoria.niceteeth.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
	/**
	 * Returns "" when the date or pattern is null, or when the pattern is invalid.
	 */
	public static String getDateStrWithFormat(Date date, String format) {
		String result = "";
		try {
			if (date != null && format != null) {
				SimpleDateFormat f = new SimpleDateFormat(format);
				result = f.format(date);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			result = "";
		}
		return result;
	}

	/**
	 * Returns null for null input or when the text does not match the pattern.
	 */
	public static Date getDateWithFormat(String str, String format) {
		Date result = null;
		if (str != null && format != null) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(format);
				result = f.parse(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	// 返回日期中的第几天
	public static int getDayInMonth(Date date) {
		Calendar forTarget = Calendar.getInstance();
		forTarget.setTime(date);
		return forTarget.get(Calendar.DAY_OF_MONTH);
	}

	// 返回日期中的月份，和calendar统一不加1
	public static int getMonth(Date date) {
		Calendar forTarget = Calendar.getInstance();
		forTarget.setTime(date);
		return forTarget.get(Calendar.MONTH);
	}

	/**
	 * 获取时间，类似2014-10-09
	 * 
	 * @param iso
	 * @return
	 */
	public static Date getDateFromISO(String iso) {
		SimpleDateFormat yyyymmdd = null;
		if (TextUtils.isEmpty(iso))
			return null;
		yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
		// Parsing with a ParsePosition returns null on failure instead of throwing, and it ignores
		// anything after the date, so "2014-10-09T08:00" still parses as 2014-10-09.
		return yyyymmdd.parse(iso, new ParsePosition(0));
	}

	/**
	 * 传过来的date 是毫秒数
	 * 
	 * @param date
	 * @return
	 */
	public static String getFullTime(long date) {
		CharSequence val = DateFormat.format("yyyy-MM-dd k:mm:ss", new Date(date));
		return val.toString();
	}

	/**
	 * milliseconds 时间戳 ； 返回值 多少小时 保留1位小数 按格式换算成小时 毫秒为单位转换成小时
	 */
	public static String getDurationHour(long duration) {
		// Example: 5400000 ms is 1.5 hours, giving "1.5时". "##.0" has no required integer digit,
		// so 1800000 ms gives ".5时".
		float result = duration / 1000f / 3600f;
		String strDuration = new DecimalFormat("##.0").format(result);

		return strDuration + "时";
	}

	/**
	 * 参数： dataString,传入的时间 formatString,传入格式 amount,偏移的天数 返回值：偏移后时间（字符串型）
	 */

	public static String getFutureDayByOffset(String dateString, String formatString, int amount) {
		String result = "";
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sf = new SimpleDateFormat(formatString);
			cal.setTime(sf.parse(dateString));
			// Adding days rolls over month and year ends: "2015-12-31" with pattern "yyyy-MM-dd"
			// and amount 1 gives "2016-01-01". A parse failure leaves the result "".
			cal.add(Calendar.DAY_OF_YEAR, amount);

			result = sf.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获得一段时间 如2015-12-07 12:00 - 12:15
	 * @param start
	 * @param end
	 * @return
	 */
	public static String getDatePeriod(String start, String end){
		String res = "";
		try {
			// Keeps the first 16 characters of start and characters 11 to 15 of end: "2015-12-07
			// 12:00:00" and "2015-12-07 12:15:00" give "2015-12-07 12:00-12:15". A shorter or null
			// input goes to the catch, which joins both strings whole.
			res = start.substring(0,16) + "-" + end.substring(11,16);
		} catch (Exception e) {
			e.printStackTrace();
			res = start + "-" + end;
		}
		return res;
	}

}
