package inappview

import app.dispatch.Triplet

class InAppWrapper(val inAppActionCallbacks: Triplet?)
