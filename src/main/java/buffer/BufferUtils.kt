package buffer

import java.util.concurrent.atomic.AtomicReference

object BufferUtils {

    /** A buffer kept for reuse. */
    @JvmField
    val BUFFER_REFERENCE = AtomicReference<ByteArray>()

    /** The bytes of data from offset up to limit. */
    class ArraySlice(val data: ByteArray, val offset: Int, val limit: Int)
}
