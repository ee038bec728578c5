/*
 * Time-of-day helpers: counting the minutes since local midnight, and turning such a minute count
 * into text that follows the device's 12- or 24-hour setting.
 */
package com.evrirel.hud.helper;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * The current time and "00:00" are both parsed with the same HH:mm format, so they land on one
     * day in one zone and their difference is just the time of day. At 13:05 the difference is 785
     * * 60000 ms, giving 785. Seconds are dropped by the format.
     */
    public static int caculateMin() {
        long minutes = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        String currentDateandTime = sdf.format(new Date());

        Date dateMin = null;
        try {
            dateMin = sdf.parse("00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dateNow = null;
        try {
            dateNow = sdf.parse(currentDateandTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If either parse fails, the result stays 0.
        if( (dateMin != null) && (dateNow != null) )
            minutes = (dateNow.getTime() - dateMin.getTime()) / 60000;

        return (int) minutes;
    }

    /**
     * Minutes are zero-padded, and the 12-hour clock counts 12 for noon and midnight. For example,
     * 780 gives "01:00PM", 725 gives "12:05PM" and 125 gives "2:05HH" in 24-hour mode.
     */
    public static String convertDate(Context context, int minutes) {
        String time;
        int hours;
        String mins;
        hours = minutes/60; //Extract hours
        mins = String.format(Locale.ENGLISH, "%02d", minutes%60); //Extract minutes
        System.out.printf("%d:%s", hours, mins);
        if(!DateFormat.is24HourFormat(context)){
            if(hours >= 12){
                hours -= 12;
                if(hours == 0){
                    hours = 12;
                }
                if(hours < 10){
                    time =  "0" + hours + ":"+mins+"PM";
                } else {
                    time =  hours + ":"+mins+"PM";
                }
            } else {
                if(hours == 0){
                    hours = 12;
                }
                if(hours < 10){
                    time =  "0" + hours + ":"+mins+"AM";
                } else {
                    time = hours +":"+mins+"AM";
                }
            }
        } else {
            // The 24-hour branch neither pads hours nor turns 0 into 12, so 5 gives "0:05HH".
            time = hours+":"+mins+"HH";
        }
        return time;
    }
}
