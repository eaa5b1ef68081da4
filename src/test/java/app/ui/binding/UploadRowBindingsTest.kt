/*
 * Checks the two upload row bindings: the file row and the image row. Both observe one
 * ChatImageViewModel, and each show call sets its file value and idles the main looper so the rows
 * redraw. The file row takes its views through its constructor. The image row finds its image,
 * placeholder and progress views by id inside the root it is given. Cases cover upload progress, a
 * file-transfer refusal, any other error, and a finished upload whose URI points at a real PNG.
 */
package app.ui.binding

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ChatImageViewModel
import app.upload.FileState
import app.upload.UploadState
import com.fensanix.sdk.R
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadRowBindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = ChatImageViewModel()
    /**
     * Size 2048 with 512 bytes uploaded, so the row should read 512 of 2048, a quarter.
     */
    private val file = FileState("a.pdf", "document", 2048, "content://files/1", 0, UploadState.Uploading(512), "application/pdf")

    private fun show(state: FileState) {
        viewModel.file.value = state
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fileRowShowsNameProgressAndErrors() {
        val name = AppCompatTextView(context)
        val thumbnail = ShapeableImageView(context)
        val progress = ProgressBar(context)
        val status = AppCompatTextView(context)
        val state = AppCompatTextView(context)
        FileTransferViewBinding(View(context), name, thumbnail, progress, AppCompatImageView(context), status, state)
            .viewModel = viewModel
        show(file)
        assertEquals("a.pdf", name.text.toString())
        // 512 / 2048 = 0.25, shown as "25%".
        assertEquals("25%", status.text.toString())
        // The size line pairs the uploaded and total sizes in the platform's short format.
        assertEquals(Formatter.formatShortFileSize(context, 512) + " / " + Formatter.formatShortFileSize(context, 2048), state.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(thumbnail.visibility, progress.visibility))
        // The "filetransfer_disabled" error has its own message; any other error text, such as
        // "HTTP 500" below, gets the generic upload error.
        show(file.copy(uploadState = UploadState.Error("filetransfer_disabled")))
        assertEquals(context.getString(R.string.chat_file_transfer_disabled), state.text.toString())
        // On error the thumbnail returns and the progress bar turns INVISIBLE, keeping its space,
        // rather than GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(thumbnail.visibility, progress.visibility))
        show(file.copy(uploadState = UploadState.Error("HTTP 500")))
        assertEquals(context.getString(R.string.chat_upload_error), state.text.toString())
    }

    @Test
    fun imageRowShowsTheUploadPlaceholderOrLoadsTheImage() {
        val root = ConstraintLayout(context)
        // The ids must match those the image binding looks up, or it cannot find these views.
        val image = ImageView(context).apply { id = R.id.image }
        val placeholder = ImageView(context).apply { id = R.id.placeholder }
        val loading = View(context).apply { id = R.id.progress }
        listOf(image, placeholder, loading).forEach(root::addView)
        ChatImageViewBinding(View(context), root).viewModel = viewModel
        show(file)
        assertEquals(View.VISIBLE, loading.visibility)
        // createdFromResId tells which drawable resource the placeholder was given.
        assertEquals(R.drawable.ic_uploading, shadowOf(placeholder.drawable).createdFromResId)
        show(file.copy(uploadState = UploadState.Error("HTTP 500")))
        assertEquals(R.drawable.ic_upload_error, shadowOf(placeholder.drawable).createdFromResId)

        val png = File(context.cacheDir, "photo.png")
        // A real 4×4 PNG in the cache, so the image load has a readable file.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        show(file.copy(uri = Uri.fromFile(png).toString()))
        // The image loads off the main thread: each pass sleeps 20 ms while no drawable is set and
        // idles the looper so a posted result can land, about 2 s at most.
        repeat(100) {
            if (image.drawable == null) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(image.drawable)
        assertEquals(View.GONE, placeholder.visibility)
    }
}
