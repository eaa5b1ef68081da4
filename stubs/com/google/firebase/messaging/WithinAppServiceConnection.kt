// Stand-in for FCM's WithinAppServiceConnection: its bind request, an intent and the task it completes.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.Task

class WithinAppServiceConnection {
    class BindRequest(@JvmField val intent: Intent, @JvmField val task: Task<Any?> = Task())
}
