package scope

/** Pending providers whose values are collected once, in registration order. */
class ScopedValueRegistry {
    var providers: List<() -> List<Any?>> = emptyList()
}
