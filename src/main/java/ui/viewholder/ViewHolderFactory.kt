/*
 * Builds the view holder for one item kind, chosen by assetTypeId. Kinds 0 and 1 create a
 * TextViewHolder and fill a text view once, at creation, with an HTML-formatted string resource;
 * they differ only in view id, formatter and string. Other kinds fall through to a
 * DefaultViewHolder.
 */
package ui.viewholder

import app.ui.base.BaseViewHolder
import app.ui.base.ItemFactory
import android.view.View
import android.widget.TextView
import app.container.AppContainer
import com.fensanix.sdk.R
import holder.DefaultViewHolder
import text.HtmlFormatter

/**
 * Creates the view holder selected by [assetTypeId]. Kinds 0 and 1 fill a text view with
 * formatted text; any other kind gets a [DefaultViewHolder].
 */
internal class ViewHolderFactory(
    layoutId: Int,
    viewTypeId: Int,
    private val assetTypeId: Int,
) : ItemFactory(viewTypeId, layoutId) {
    override fun createViewHolder(view: View): BaseViewHolder {
        when (assetTypeId) {
            0 -> {
                // The layout must contain R.id.primary_text and the container's primary formatter
                // must be an HtmlFormatter, or creation throws.
                return TextViewHolder(view).also { viewHolder ->
                    val textView = view.findViewById<TextView>(R.id.primary_text)
                    textView.setText(
                        (AppContainer.instance.primaryFormatter as HtmlFormatter).format(
                            viewHolder.requireContext().resources,
                            viewHolder.requireContext().getString(R.string.text_item_primary),
                        ),
                    )
                }
            }
            1 -> {
                // Same as kind 0, but with the secondary text view, formatter and string.
                return TextViewHolder(view).also { viewHolder ->
                    val textView = view.findViewById<TextView>(R.id.secondary_text)
                    textView.setText(
                        (AppContainer.instance.secondaryFormatter as HtmlFormatter).format(
                            viewHolder.requireContext().resources,
                            viewHolder.requireContext().getString(R.string.text_item_secondary),
                        ),
                    )
                }
            }
        }
        return DefaultViewHolder(view)
    }
}
