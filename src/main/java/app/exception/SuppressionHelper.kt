/*
 * Adds one throwable to another's suppressed list through reflection, so callers work the same
 * whether or not the runtime's Throwable has an addSuppressed method. The nested holder object
 * looks up the Method once, when it is first used, and every addSuppressed call reuses that cached
 * value; when the lookup found nothing, the call does nothing.
 */
package app.exception

import java.lang.reflect.Method

open class SuppressionHelper {
    /**
     * Calls the cached method with cause as the receiver, so exception is attached to cause;
     * exceptions thrown by invoke are not caught here.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SuppressedMethodHolder.addSuppressedMethod != null) {
            SuppressedMethodHolder.addSuppressedMethod.invoke(cause, exception)
        }
    }

    object SuppressedMethodHolder {
        /** Throwable.addSuppressed(Throwable) found by reflection, or null if it does not exist. */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods: Array<Method?> =
                Throwable::class.java.methods
            var addSuppressed: Method? = null
            // A method matches only when its name is addSuppressed and it takes exactly one
            // Throwable parameter; the first match ends the search.
            for (method in throwableMethods) {
                if (method?.getName().equals("addSuppressed")
                    && method?.getParameterTypes().contentEquals(arrayOf(Throwable::class.java))
                ) {
                    addSuppressed = method
                    break
                }
            }
            addSuppressedMethod = addSuppressed

            // getSuppressed() is looked up as well; the result is not kept
            for (method in throwableMethods) {
                if (method?.getName().equals("getSuppressed")) {
                    break
                }
            }
        }
    }
}
