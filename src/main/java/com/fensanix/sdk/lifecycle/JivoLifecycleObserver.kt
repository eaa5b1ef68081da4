package com.fensanix.sdk.lifecycle

import app.storage.ProfileStorage
import sdk.context.SdkContext

/**
 * What the SDK keeps of the app it runs in: its context and its storage.
 */
class JivoLifecycleObserver(val sdkContext: SdkContext, val storage: ProfileStorage)
