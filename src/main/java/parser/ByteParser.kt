/*
 * A cursor over a byte array: each read advances offset, and setPosition may move it anywhere.
 * readInt joins four unsigned bytes high first, so 00 00 01 02 gives 258. Callers must keep reads
 * below limit.
 */
package parser

/** Reads big-endian values from a byte array. */
class ByteParser(private val data: ByteArray) {

    private var offset = 0

    val position: Int
        get() = offset

    val limit: Int
        get() = data.size

    fun setPosition(position: Int) {
        offset = position
    }

    fun readUnsignedByte(): Int = data[offset++].toInt() and 0xff

    fun readInt(): Int =
        (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or
                (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, this.offset, target, offset, length)
        this.offset += length
    }
}
