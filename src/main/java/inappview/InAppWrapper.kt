package inappview

import app.dispatch.Triplet

/** An in-app with the callbacks of its actions. */
class InAppWrapper(val inAppActionCallbacks: Triplet?)
