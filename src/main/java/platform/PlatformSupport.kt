package platform

/** What the running platform offers. */
open class PlatformSupport {

    /** Records exception as suppressed in cause; the JVM refuses self-suppression. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        (cause as java.lang.Throwable).addSuppressed(exception)
    }

    companion object {
        @JvmField
        val IMPLEMENTATION = PlatformSupport()
    }
}
