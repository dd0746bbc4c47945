package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout

/** Holds the hint for the text field inside it. */
open class OoO0oOoO0OoOoOoO_2(context: Context) : FrameLayout(context) {

    var hint: CharSequence? = null

    fun oOoOoOoOoOoOoO0o(): CharSequence? = hint
}
