package server

/** The app's local server, which serves files, assets and proxied streams on this machine. */
class LocalServer private constructor() {

    object Holder {
        @JvmField
        val INSTANCE = LocalServer()
    }

    /** The port the server listens on. */
    var port = 9978

    fun buildUrl(path: String): String = "http://127.0.0.1:$port$path"
}
