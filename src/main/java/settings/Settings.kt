package settings

/** The options of a conversion. */
class Settings
