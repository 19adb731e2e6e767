package codes

/**
 * The base codes (each 0) and the hooks that may do nothing.
 */
interface ExtraCodeProvider {
    fun zeroConstant(): Int
    fun defaultConstant(): Int
    fun baseConstant(): Int
    fun noOp()
    fun noAction()
    fun doNothing()
    fun skip()
}
