/*
 * Turns a count of seconds into short text such as "1d 1h 1m 1s", using the unit suffixes held in
 * Plugin's static fields, and gives the JVM's uptime in the same form.
 */
package com.zaldenex.superiorplaytime.Other;

import com.zaldenex.superiorplaytime.Plugin;

import java.lang.management.ManagementFactory;
import java.util.concurrent.TimeUnit;

public class Formats
{

	/**
	 * Splits sec into days, hours, minutes and seconds and drops zero parts below the largest
	 * unit. For 90061, totalMinutes is 1501 and seconds is 1, giving 1 day with 61 minutes left,
	 * which is 1 hour and 1 minute, so the result is "1d 1h 1m 1s".
	 */
	public static String getTime(int sec)
	{
		int seconds;
		if (sec < 60)
		{ // seconds
			return sec + Plugin.second;
		}
		int totalMinutes = sec / 60;
		seconds = sec - totalMinutes * 60;
		if (totalMinutes < 60)
		{ // minute(s)
			if (seconds > 0)
			{
				return totalMinutes + Plugin.minute + " " + seconds
						+ Plugin.second;
			} else
			{
				return totalMinutes + Plugin.minute;
			}
		} else if (totalMinutes < 1440)
		{ // hour
			String time = "";
			int hour = totalMinutes / 60;
			time += hour + Plugin.hour;
			int minutes = totalMinutes - hour * 60;
			if (minutes >= 1)
			{
				time += " " + minutes + Plugin.minute;
			}
			if (seconds > 0)
			{
				time += " " + seconds + Plugin.second;
			}
			return time;
		} else
		{ // day
			String time = "";
			int days = totalMinutes / 1440;
			time += days + Plugin.day;
			// The minutes left after whole days are under 1440 and are split again into hours and
			// minutes.
			int minutes = totalMinutes - days * 1440;
			if (minutes >= 1)
			{
				if (minutes < 60)
				{
					time += " " + minutes + Plugin.minute;
				} else
				{
					// hour
					int hour = minutes / 60;
					time += " " + hour + Plugin.hour;
					int minutes2 = minutes - hour * 60;
					if (minutes2 >= 1)
					{
						time += " " + minutes2 + Plugin.minute;
					}

				}
			}
			if (seconds > 0)
			{
				time += " " + seconds + Plugin.second;
			}
			return time;
		}
	}

	public static String Uptime()
	{
		// Uptime in milliseconds is truncated to whole seconds and cast to int for getTime.
		final long uptime = TimeUnit.MILLISECONDS.toSeconds(ManagementFactory
				.getRuntimeMXBean().getUptime());
		return getTime((int) uptime);
	}
}
