/*
 * Pairs an in-app's action callbacks with its optional in-app type.
 */
package inappview

import app.dispatch.Triplet
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType

class InAppWrapper(val inAppActionCallbacks: Triplet?, val inAppType: InAppType? = null)
