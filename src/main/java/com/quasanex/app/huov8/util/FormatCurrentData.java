/*
 * Turns a millisecond timestamp into a Chinese relative-time label, such as minutes, hours, days,
 * months or years ago. It does this by measuring the whole seconds between the timestamp and now
 * and picking the first bucket that fits.
 */
package com.quasanex.app.huov8.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
	
	private static String pattern = "yyyy-MM-dd HH:mm:ss";  
	
	public static String formatRelativeTime(long CreateTime) {  
        // The current time is formatted and then parsed back through the second-precision pattern,
        // so curDate has its milliseconds dropped.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern);  
        Date nowDate = new Date(System.currentTimeMillis());  
        String nowTime = format.format(nowDate);  
        Date curDate = null;  
        Date createDate = null;  
        try {  
            curDate = format.parse(nowTime);  
            createDate = new Date( CreateTime);  
        } catch (ParseException e) {  
            e.printStackTrace();  
        }  
        // This is the elapsed time in whole seconds; a timestamp in the future gives a negative
        // value, which takes the first branch. For example, 5400 seconds is under 86400, so it
        // returns 5400/3600 = 1 hour.
        int time = (int) ((curDate.getTime() - createDate.getTime()) / 1000);  
        if (time < 60) {  
            return "刚刚";  
        } else if (time < 30 * 60) {  
            return time / 60 + "分钟前";  
        } else if (time < 60 * 60) {  
            return "半小时前";  
        } else if (time < 24 * 60 * 60) {  
            return time / 3600 + "小时前";  
        } else if (time < 15 * 24 * 60 * 60) {  
            return time / (24 * 3600) + "天前";  
        } else if (time < 30 * 24 * 60 * 60) {  
            return "半个月前";  
        } else if (time < 6 * 30 * 24 * 60 * 60) {  
            return time / (30 * 24 * 3600) + "月前";  
        } else if (time < 12 * 30 * 24 * 60 * 60) {  
            return "半年前";  
        } else if (time >= 12 * 30 * 24 * 60 * 60) {  
            return time / (360 * 24 * 3600) + "年前";  
        }
        return "";
    }  
}
