// Stand-in for Crashlytics' FileStore.
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

class FileStore(@JvmField val directory: File?)
