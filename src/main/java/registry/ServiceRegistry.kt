package registry

object ServiceRegistry {
    /** No loader services are registered in this app, so the set is empty. */
    @JvmField
    val instance: Lazy<ServiceSet> = lazy { ServiceSet() }
}
