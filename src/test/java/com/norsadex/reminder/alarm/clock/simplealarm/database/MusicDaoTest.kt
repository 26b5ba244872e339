/*
 * Inserts two rows into the Music table through its DAO, then reads them back by path, lists them
 * all and deletes one.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Music table that the first-run wizard fills: rows inserted through the DAO read back by path and in full. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicDaoTest {

    @Test
    fun insertedTonesReadBackByPath() {
        val dao = Database.getInstance(RuntimeEnvironment.getApplication()).musicDao()
        // Both rows are passed id 0, and the test then expects ids 1 and 2 back, in insertion
        // order.
        dao.insert(Music(0, "ringtone/ringtone_1.mp3", 1))
        dao.insert(Music(0, "ringtone/ringtone_2.mp3", 2))

        val second = dao.getByPath("ringtone/ringtone_2.mp3")!!
        assertEquals(2, second.type)
        assertEquals(listOf(1, 2), dao.getAll().map { it.id })
        // An unknown path gives null rather than throwing.
        assertNull(dao.getByPath("ringtone/none.mp3"))

        dao.delete(second)
        assertEquals(listOf("ringtone/ringtone_1.mp3"), dao.getAll().map { it.path })
    }
}
