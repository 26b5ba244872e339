/*
 * Wraps one item view as a RecyclerView view holder that keeps no extra state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class Holder(val view: View) : RecyclerView.ViewHolder(view)
