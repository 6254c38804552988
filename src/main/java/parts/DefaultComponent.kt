package parts

/**
 * A built-in loader component (mapper, keyer, fetcher or interceptor) with no settings.
 */
class DefaultComponent
