/*
 * Finds each generated binding class by listing the compiled class directory, calls each class's
 * static inflate with a themed inflater, and gathers any failures into one message instead of
 * stopping at the first. Fresco is initialized first so that layouts holding its views can inflate
 * under Robolectric.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.norsadex.reminder.alarm.clock.simplealarm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every binding class in the build inflates its layout: a layout missing a view the binding looks up fails here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        // Java transcoder, buffer memory and native code turned off let Fresco run on the plain
        // JVM, where its native libraries are not loaded.
        val config = ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).experiment().setNativeCodeDisabled(true).build()
        Fresco.initialize(app, config, null, false)
        // The app theme wrapper lets theme attributes in the layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val pkg = BindingLayoutsTest::class.java.`package`!!.name
        // The path is relative to the working directory, so the test expects to run from the
        // module root with classes compiled under target/classes.
        val dir = File("target/classes/" + pkg.replace('.', '/'))
        // dir.list() is null when that directory is missing, and the !! turns that into an
        // immediate failure.
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
        val failures = classes.mapNotNull { cls ->
            runCatching {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false)
                assertNotNull(cls.getMethod("getRoot").invoke(binding))
            }.exceptionOrNull()?.let { cls.simpleName + ": " + (it.cause ?: it) }
        }
        // Comparing with the empty string makes a failing run print every broken binding and its
        // error in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
