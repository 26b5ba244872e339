package com.norsadex.reminder.alarm.clock.simplealarm.ads;

/**
 * Ad timing shared between screens.
 */
public class ConstantsAds {
    /** When the app was opened (ms); intervals between interstitials count from it. */
    public static long timeShowFromStartInter = 0L;

    public static void setTimeShowFromStartInter(long time) {
        timeShowFromStartInter = time;
    }
}
