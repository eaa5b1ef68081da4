/*
 * Holds the in-app's current view, or null when none is bound.
 */
package inappview

import android.view.View

class InAppViewBinder(var view: View?)
