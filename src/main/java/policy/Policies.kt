package policy

enum class Policies {
    DEFAULT
}
