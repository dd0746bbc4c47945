// Stand-in for the native bitmap library's factory, which no registry here serves: it hands on
// to Bitmap.createBitmap.
package tv.cjump.jni

import android.graphics.Bitmap

object NativeBitmapFactory {
    @JvmStatic
    fun oOoOoOoOoOoOoO0o(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)
}
