/*
 * Robolectric tests of the view and input helpers in OoOoOo0O0o0oO0o0_2's companion, imported as
 * H. They cover motion-event source bits, finding a view by id below a root, ancestry checks, span
 * setting, recognising media content URIs, and copying a hint into EditorInfo from the nearest
 * WithHint ancestor. Views are built in code on the Robolectric application context.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.WithHint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2.Companion as H

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {

    /** A layout with a hint, as the app's text input layouts are. */
    private class HintLayout(context: Context, private val text: CharSequence) : FrameLayout(context), WithHint {
        override fun getHint(): CharSequence = text
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eventSourceHasEveryBit() {
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        // A touchscreen source contains every bit of SOURCE_CLASS_POINTER and of itself, but
        // SOURCE_MOUSE has bits the touchscreen lacks.
        assertTrue(H.OoOoOo0oO0oOoO0O(event, InputDevice.SOURCE_CLASS_POINTER))
        assertTrue(H.OoOoOo0oO0oOoO0O(event, InputDevice.SOURCE_TOUCHSCREEN))
        assertFalse(H.OoOoOo0oO0oOoO0O(event, InputDevice.SOURCE_MOUSE))
    }

    @Test
    fun findsAndLocatesViews() {
        val root = FrameLayout(context).apply { id = 1 }
        val middle = FrameLayout(context).apply { id = 2 }
        val leaf = View(context).apply { id = 3 }
        root.addView(middle)
        middle.addView(leaf)
        // The search looks only below the given view: ids 2 and 3 are found at any depth, while
        // the root's own id, or a leaf searched from itself, gives null.
        assertSame(leaf, H.oOoOo0o0OoO0Oo0o(root, 3))
        assertSame(middle, H.oOoOo0o0OoO0Oo0o(root, 2))
        assertNull(H.oOoOo0o0OoO0Oo0o(root, 1))
        assertNull(H.oOoOo0o0OoO0Oo0o(leaf, 3))

        // A view counts as inside itself, a view under another parent is not inside middle, and
        // null gives false.
        assertTrue(H.OoOo0o0Oo0oO0o0o(root, leaf))
        assertTrue(H.OoOo0o0Oo0oO0o0o(root, root))
        assertFalse(H.OoOo0o0Oo0oO0o0o(middle, FrameLayout(context).also { it.addView(View(context)) }.getChildAt(0)))
        assertFalse(H.OoOo0o0Oo0oO0o0o(middle, null))
    }

    @Test
    fun setsSpanOnce() {
        val text = SpannableString("hello")
        val kept = StyleSpan(Typeface.ITALIC)
        text.setSpan(kept, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Two bold spans set through the helper leave only the later one, while the italic span
        // set directly stays first, although all three are StyleSpan.
        H.oOoOoOo0O0O0oO0o(text, StyleSpan(Typeface.BOLD), 0, 5)
        val last = StyleSpan(Typeface.BOLD)
        H.oOoOoOo0O0O0oO0o(text, last, 0, 5)
        assertEquals(listOf(kept, last), text.getSpans(0, 5, StyleSpan::class.java).toList())
    }

    @Test
    fun mediaContentUris() {
        // Only the content scheme with the media authority passes; another authority, the file
        // scheme and null all fail.
        assertTrue(H.OoOoO0o0Oo0O0Oo0(Uri.parse("content://media/external/images/1")))
        assertFalse(H.OoOoO0o0Oo0O0Oo0(Uri.parse("content://downloads/1")))
        assertFalse(H.OoOoO0o0Oo0O0Oo0(Uri.parse("file://media/1")))
        assertFalse(H.OoOoO0o0Oo0O0Oo0(null))
    }

    @Test
    fun fillsHintFromNearestHolder() {
        val outer = HintLayout(context, "outer")
        val holder = HintLayout(context, "Search")
        val box = FrameLayout(context)
        val query = View(context)
        outer.addView(holder)
        holder.addView(box)
        box.addView(query)
        val connection = BaseInputConnection(query, false)

        val attrs = EditorInfo()
        // The helper returns the connection it was given, and the hint comes from holder, two
        // levels up, not from outer.
        assertSame(connection, H.OoO0oOoO0o0OoOo0(connection, attrs, query))
        assertEquals("Search", attrs.hintText)
        val own = EditorInfo().apply { hintText = "mine" }
        // An existing hintText is kept.
        H.OoO0oOoO0o0OoOo0(connection, own, query)
        assertEquals("mine", own.hintText)
        val none = EditorInfo()
        // A null connection comes back null and leaves the hint unset.
        assertNull(H.OoO0oOoO0o0OoOo0(null, none, query))
        assertNull(none.hintText)
    }
}
