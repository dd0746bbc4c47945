package res

/** Holds one value. */
open class ValueHolder(private val value: Any) {
    fun get(): Any = value
}
