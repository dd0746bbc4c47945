package render

/** A cached drawing of one comment; size is its bitmap's byte count. */
class CacheEntry {
    val holder = CacheHolder()
    var size = 0
}
