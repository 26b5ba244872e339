/*
 * Keeps a string-keyed map of property values created by KoinPlatformTools.safeHashMap.
 */
package app.di

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

internal class PropertyStore(_koin: Koin) {
    private val values: Map<String, Any> = KoinPlatformTools.safeHashMap()
}
