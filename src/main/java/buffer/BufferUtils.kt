package buffer

object BufferUtils {

    /** The bytes of data from offset up to limit. */
    class ArraySlice(val data: ByteArray, val offset: Int, val limit: Int)
}
