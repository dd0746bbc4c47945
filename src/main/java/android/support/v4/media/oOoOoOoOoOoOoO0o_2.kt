package android.support.v4.media

open class oOoOoOoOoOoOoO0o_2 {

    companion object {

        /** Swaps the bits of value selected by mask with the bits shift places above them. */
        @JvmStatic
        fun OoOoOo0O0o0oO0o0(value: Long, mask: Long, shift: Int): Long {
            val t = ((value ushr shift) xor value) and mask
            return value xor t xor (t shl shift)
        }
    }
}
