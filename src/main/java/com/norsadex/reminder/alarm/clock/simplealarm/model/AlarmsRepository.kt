package com.norsadex.reminder.alarm.clock.simplealarm.model

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Keeps all alarms as one serialized AlarmValues document in a file. Writes run in the
 * background, one after another, each replacing the file as a whole; awaitStored waits for the
 * last one.
 */
@OptIn(ExperimentalSerializationApi::class)
class AlarmsRepository(
    private val file: File,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    private val lock = Any()
    private var lastWrite: Job? = null

    /** What was stored, or no alarms when nothing was (or the file cannot be read). */
    fun load(): AlarmValues {
        synchronized(lock) {
            if (!file.exists()) return AlarmValues()
            return runCatching { ProtoBuf.decodeFromByteArray(AlarmValues.serializer(), file.readBytes()) }
                .getOrElse { AlarmValues() }
        }
    }

    /** Writes alarms asynchronously, after the writes queued before it. */
    fun store(alarms: AlarmValues) {
        synchronized(lock) {
            val previous = lastWrite
            lastWrite = scope.launch {
                previous?.join()
                write(alarms)
            }
        }
    }

    /** Blocks until pending alarm changes are written. */
    suspend fun awaitStored() {
        synchronized(lock) { lastWrite }?.join()
    }

    private fun write(alarms: AlarmValues) {
        val bytes = ProtoBuf.encodeToByteArray(AlarmValues.serializer(), alarms)
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeBytes(bytes)
        synchronized(lock) {
            if (!tmp.renameTo(file)) {
                file.writeBytes(bytes)
                tmp.delete()
            }
        }
    }
}
