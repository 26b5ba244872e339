package app.di

import core.Koin
import platform.PlatformTools

internal class PropertyStore(_koin: Koin) {
    /**
     * Typed as a read-only Map, so this class never adds entries.
     */
    private val values: Map<String, Any> = PlatformTools.createMap()
}
