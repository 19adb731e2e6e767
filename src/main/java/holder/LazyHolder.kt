package holder

/**
 * The process-wide holder object that PoolingViewAdapter keeps in its companion.
 */
class LazyHolder
