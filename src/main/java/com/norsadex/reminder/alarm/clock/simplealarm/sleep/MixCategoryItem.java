package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

/**
 * A category chip of the sleep screen. Its id is also the index of its page.
 */
public class MixCategoryItem {
    private int id;
    private String name;
    private boolean checked;

    public MixCategoryItem(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
