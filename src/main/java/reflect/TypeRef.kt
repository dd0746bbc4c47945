package reflect

/** A type. */
interface TypeRef
