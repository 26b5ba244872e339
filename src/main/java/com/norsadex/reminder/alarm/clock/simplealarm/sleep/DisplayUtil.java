/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
