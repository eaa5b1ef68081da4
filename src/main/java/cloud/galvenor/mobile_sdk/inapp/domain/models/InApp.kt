/*
 * An in-app reduced to its Targeting, which checks the request's city and segments.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

class InApp(val targeting: Targeting)
