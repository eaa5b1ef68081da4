// Stand-in for Crashlytics' CurrentTimeProvider, handed to the settings transform.
package com.google.firebase.crashlytics.internal.common

interface CurrentTimeProvider
