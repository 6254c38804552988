/*
 * Builds up a component registry's lists as editable copies, so entries can be appended without
 * touching the registry they came from.
 */
package components

import app.loader.ComponentRegistry
import kotlin.reflect.KClass

/**
 * Builds a component registry, starting from a copy of [registry]'s lists.
 */
class RegistryBuilder(registry: ComponentRegistry) {
    /**
     * ArrayList's copy constructor makes a shallow copy. Adding to or removing from these lists
     * leaves registry's lists as they were, but the elements are shared between them.
     */
    @JvmField val interceptors: MutableList<Any> = ArrayList(registry.interceptors)
    @JvmField val mappers: MutableList<Pair<Any, KClass<*>>> = ArrayList(registry.mappers)
    @JvmField val keyers: MutableList<Pair<Any, KClass<*>>> = ArrayList(registry.keyers)
    @JvmField val fetcherFactories: MutableList<Any> = ArrayList(registry.fetcherFactories)
    @JvmField val decoderFactories: MutableList<Any> = ArrayList(registry.decoderFactories)

    fun addMapper(mapper: Any, type: KClass<*>) {
        mappers.add(Pair(mapper, type))
    }

    /**
     * The factory is stored as a Pair with its type, appended after every entry copied from
     * registry.
     */
    fun addFetcher(factory: Any, type: KClass<*>) {
        fetcherFactories.add(Pair(factory, type))
    }
}
