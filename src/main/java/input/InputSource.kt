package input

import java.io.IOException

/** A source of bytes, handed in by the library's caller. */
interface InputSource {
    /**
     * Reads length bytes into buffer at offset. Returns false when end of input is allowed and
     * reached before any byte; otherwise reaching it throws EOFException.
     */
    @Throws(IOException::class)
    fun readFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
