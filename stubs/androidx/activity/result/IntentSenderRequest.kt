// Stand-in for androidx's request to start an intent sender for a result.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender

class IntentSenderRequest(@JvmField val intentSender: IntentSender, @JvmField val fillInIntent: Intent?, @JvmField val flagsMask: Int, @JvmField val flagsValues: Int)
