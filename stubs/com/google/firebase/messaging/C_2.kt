// Stand-in for FCM's service bind request: its intent and the task it completes (b).
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.Task

class C_2(@JvmField val intent: Intent, @JvmField val b: Task<Any?> = Task())
