/*
 * An IOException for unparsable input, made only through the static create, which passes message
 * and cause straight through.
 */
package error

import java.io.IOException

/** Input that could not be parsed. */
class ParseFailure private constructor(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): ParseFailure = ParseFailure(message, cause)
    }
}
