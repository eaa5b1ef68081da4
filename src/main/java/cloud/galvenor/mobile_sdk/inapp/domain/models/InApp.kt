package cloud.galvenor.mobile_sdk.inapp.domain.models

/** An in-app message and whom it targets. */
class InApp(val targeting: Targeting)
