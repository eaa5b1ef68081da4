// Stand-in for kotlin-reflect's ReceiverValue.
package receivers

import types.KotlinType

interface ReceiverValue {
    fun getType(): KotlinType
}
