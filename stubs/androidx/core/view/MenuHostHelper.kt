// Stand-in for androidx.core's MenuHostHelper: its menu providers.
package androidx.core.view

import androidx.fragment.app.FragmentManagerMenuProvider
import java.util.concurrent.CopyOnWriteArrayList

class MenuHostHelper {
    @JvmField val mMenuProviders = CopyOnWriteArrayList<FragmentManagerMenuProvider>()
}
