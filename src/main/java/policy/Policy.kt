/*
 * Enumerates the available policies; DEFAULT is its only constant.
 */
package policy

enum class Policy {
    DEFAULT
}
