package source

import java.io.IOException

/** A source that holds something open, handed in by the library's caller. */
interface ClosableSource {
    @Throws(IOException::class)
    fun close()
}
