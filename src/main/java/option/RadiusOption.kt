package option

/** The radius choice of the store search popup that applies no distance limit. */
object RadiusOption {
    /** Blank: the store search then sends no radius value. */
    fun allValue(): String = ""
}
