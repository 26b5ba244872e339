/*
 * Tracks the scope qualifiers and the scopes by id for one Koin instance. loadModules adds each
 * module's scope qualifiers to a hash set, so a qualifier that is loaded twice is stored once.
 */
package app.di

import core.Koin
import module.Module
import platform.PlatformTools
import qualifier.Qualifier
import qualifier.qualifier
import scope.Scope

class ScopeRegistry(private val _koin: Koin) {

    companion object {
        val rootQualifier = qualifier("_root_")
    }

    private val qualifiers = hashSetOf<Qualifier>()
    private val scopes: MutableMap<String, Scope> = PlatformTools.createMap()
    val rootScope = Scope(
        scopeQualifier = rootQualifier,
        id = "_root_",
        isRoot = true,
        koin = _koin
    )

    /**
     * The root scope is registered at construction, so its qualifier and its "_root_" id are
     * present before any module is loaded.
     */
    init {
        qualifiers.add(rootScope.scopeQualifier)
        scopes.put(rootScope.id, rootScope)
    }

    private fun registerModule(module: Module) {
        qualifiers += module.scopeQualifiers
    }

    fun loadModules(modules: Set<Module>) {
        modules.forEach { module -> registerModule(module) }
    }
}
