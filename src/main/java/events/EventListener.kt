/*
 * Declares one callback, oOo0oOo0Oo0oO0Oo, which receives a possibly null View.
 */
package events

import android.view.View

interface EventListener {
    fun oOo0oOo0Oo0oO0Oo(view: View?)
}
