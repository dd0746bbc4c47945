package bytes

import res.ValueHolder

/** Holds a byte array. */
class BytesHolder(bytes: ByteArray) : ValueHolder(bytes)
