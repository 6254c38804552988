package registry

/**
 * The services registered for the image loader.
 */
class ServiceSet(@JvmField val services: List<Any> = emptyList())
