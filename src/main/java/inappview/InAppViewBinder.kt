package inappview

import android.view.View

/** Holds the root view of a shown in-app. */
class InAppViewBinder(var view: View?)
