package comment

/** The area that comments are laid out on, in pixels. */
interface Display {
    val width: Int
    val height: Int
}
