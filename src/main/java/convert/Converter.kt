package convert

import res.ValueHolder
import settings.Settings

/** Converts a held resource into another. */
interface Converter {
    fun OoOoOo0O0o0oO0o0(resource: ValueHolder, settings: Settings): ValueHolder
}
