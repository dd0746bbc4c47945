/*
 * A set that keeps insertion order in a LinkedHashSet. add and iterator removal both call
 * backing.ensureMutable() first, and the inherited remove goes through iterator removal too. So
 * once readOnly is true, every change throws UnsupportedOperationException while reads keep
 * working.
 */
package collect

/** A set that is filled and then frozen; every change goes through backing.ensureMutable(). */
class BuildableSet : AbstractMutableSet<Any?>() {

    class Backing {
        val elements = LinkedHashSet<Any?>()
        var readOnly = false

        fun ensureMutable() {
            if (readOnly) {
                throw UnsupportedOperationException()
            }
        }
    }

    val backing = Backing()

    override val size: Int
        get() = backing.elements.size

    override fun add(element: Any?): Boolean {
        backing.ensureMutable()
        return backing.elements.add(element)
    }

    override fun iterator(): MutableIterator<Any?> {
        val iterator = backing.elements.iterator()
        return object : MutableIterator<Any?> by iterator {
            override fun remove() {
                backing.ensureMutable()
                iterator.remove()
            }
        }
    }
}
