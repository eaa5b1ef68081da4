/*
 * Holds the rating card's views, each found by its id in the root layout when the holder is built.
 */
package app.ui.adapters

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.views.JivoRatingBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of a rating card that its binding fills.
 */
class RatingViewHolder(root: LinearLayoutCompat) {
    /**
     * Each view is nullable because findViewById gives null when the layout has no view with that
     * id.
     */
    val titleView: TextView? = root.findViewById(R.id.title)
    val subtitleView: TextView? = root.findViewById(R.id.description)
    val commentLayout: TextInputLayout? = root.findViewById(R.id.comment_layout)
    val sendView: MaterialButton? = root.findViewById(R.id.rating_send)
    val ratingBar: JivoRatingBar? = root.findViewById(R.id.rating_bar)
}
