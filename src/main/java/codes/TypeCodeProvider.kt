package codes

/**
 * Numbered int codes; each constantN returns N.
 */
interface TypeCodeProvider {
    fun constant4(): Int
    fun constant5(): Int
    fun constant6(): Int
    fun constant7(): Int
    fun constant8(): Int
    fun constant9(): Int
    fun constant10(): Int
    fun constant11(): Int
    fun constant12(): Int
    fun constant13(): Int
    fun constant14(): Int
    fun constant15(): Int
    fun constant16(): Int
    fun constant17(): Int
    fun constant18(): Int
    fun constant19(): Int
    fun constant20(): Int
    fun constant21(): Int
    fun constant22(): Int
    fun constant23(): Int
    fun constant24(): Int
    fun constant25(): Int
    fun constant26(): Int
    fun constant27(): Int
    fun constant28(): Int
    fun constant29(): Int
    fun constant30(): Int
    fun constant31(): Int
    fun constant32(): Int
    fun constant33(): Int
    fun constant34(): Int
    fun constant35(): Int
    fun constant36(): Int
    fun constant37(): Int
    fun constant38(): Int
    fun constant39(): Int
    fun constant40(): Int
    fun constant41(): Int
    fun constant42(): Int
    fun constant43(): Int
    fun constant44(): Int
    fun constant45(): Int
    fun constant46(): Int
    fun constant47(): Int
    fun constant48(): Int
    fun constant49(): Int
    fun constant50(): Int
    fun constant51(): Int
    fun constant52(): Int
}
