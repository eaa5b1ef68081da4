package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.sdk.R

/**
 * The views of a chat image row: the image, the upload overlay and the placeholder.
 */
class ChatImageViewHolder(root: ConstraintLayout) {
    val imageView: ImageView = root.findViewById(R.id.image)
    val loadingView: View? = root.findViewById(R.id.progress)
    val placeholderView: ImageView? = root.findViewById(R.id.placeholder)
}
