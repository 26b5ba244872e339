/*
 * Reads and writes Music rows: lookup by path, listing all, and single-row insert, update and
 * delete.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.database;

import java.util.List;

public interface MusicDao {

    Music getByPath(String path);

    List<Music> getAll();

    void insert(Music music);

    void update(Music music);

    void delete(Music music);
}
