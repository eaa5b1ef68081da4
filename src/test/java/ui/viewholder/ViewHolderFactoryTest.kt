/*
 * Checks that ViewHolderFactory's last argument picks the holder: with 1, a TextViewHolder that
 * fills the secondary_text view with the reply notice, one part styled; with 2, a
 * DefaultViewHolder.
 */
package ui.viewholder

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fensanix.sdk.R
import holder.DefaultViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHolderFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun holderOfItsKindWithTheFormattedText() {
        val text = TextView(context).apply { id = R.id.secondary_text }
        // The holder finds the text view by R.id.secondary_text inside the given parent.
        val holder = ViewHolderFactory(0, 3, 1).createViewHolder(FrameLayout(context).apply { addView(text) })
        assertTrue(holder is TextViewHolder)
        assertEquals("We will answer as soon as we can.", text.text.toString())
        assertEquals(1, (text.text as Spanned).getSpans(0, text.length(), StyleSpan::class.java).size)
        // A bare View suffices here; this kind needs no secondary_text child.
        assertTrue(ViewHolderFactory(0, 3, 2).createViewHolder(View(context)) is DefaultViewHolder)
    }
}
