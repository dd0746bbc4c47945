/*
 * Declares a single callback, oOoOoOo0oOo0o0oO, taking no arguments and returning nothing.
 */
package listeners

interface StateListener {
    fun oOoOoOo0oOo0o0oO()
}
