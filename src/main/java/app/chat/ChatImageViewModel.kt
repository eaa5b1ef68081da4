package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.upload.FileState
import app.upload.UploadState
import app.viewmodel.BaseViewModel

/**
 * The view model of an uploading file's row: the file, its name, whether its upload failed, and
 * the percent of it sent.
 */
open class ChatImageViewModel : BaseViewModel() {
    val file = MutableLiveData<FileState>()

    val agentTitle: LiveData<String> = file.map { it.name }

    val agentState: LiveData<FileState> = file

    val agentAvatar: LiveData<Boolean> = file.map { it.uploadState is UploadState.Error }

    val agentProgress: LiveData<Long> = file.map { state ->
        val sent = (state.uploadState as? UploadState.Uploading)?.size ?: 0L
        if (state.size > 0) sent * 100 / state.size else 0L
    }
}
