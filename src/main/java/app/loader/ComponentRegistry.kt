package app.loader

import kotlin.reflect.KClass

/**
 * The loader's components: interceptors, mappers and keyers (each with the data type it takes),
 * fetcher and decoder factories, in the order they are tried.
 */
class ComponentRegistry(
    @JvmField val interceptors: List<Any>,
    @JvmField val mappers: List<Pair<Any, KClass<*>>>,
    @JvmField val keyers: List<Pair<Any, KClass<*>>>,
    @JvmField val fetcherFactories: List<Any>,
    @JvmField val decoderFactories: List<Any>,
) {
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
}
