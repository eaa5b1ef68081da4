/*
 * Keeps the per-file upload state and runs each upload. upload first adds or refreshes the file's
 * entry as uploading with size 0. It then feeds progress sizes, errors and the final URL from an
 * upload request chain back into that state or to the caller. Every state change goes through
 * updateStateInRepositoryThread and setTransform, and each builds a new map keyed by the file's
 * URI. The map is exposed as filesFlow.
 */
package app.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.resource.ResourceFlow
import app.state.StateLiveData
import app.state2.StateStore
import extensions.loadSilentlyResource
import media.StreamArgs
import network.MediaApi
import app.scheduling.SchedulerProvider
import app.storage.ProfileStorage
import sdk.context.SdkContext

internal class UploadFilesRepository(
    private val sdkContext: SdkContext,
    private val schedulers: SchedulerProvider,
    private val api: MediaApi,
    private val storage: ProfileStorage,
) : StateStore<UploadFilesState>(
    schedulers = schedulers,
    name = "UploadFilesState",
    initialState = UploadFilesState()
), UploadViewModel {

    override val filesFlow: StateLiveData
        get() = this.stateFlow

    /**
     * Starts as false; within this class it is written only by setLicensed, which also runs when
     * an upload fails with the transfer-disabled error.
     */
    override val licenseState = MutableLiveData<Boolean>(false)

    override fun upload(jivoMediaFile: StreamArgs, successfulUnloading: (String) -> Unit) {
        // The entry is added with size 0 before the request chain starts, so the file shows as
        // uploading at once.
        startUpload(jivoMediaFile = jivoMediaFile)

        createUploadLiveData(jivoMediaFile).loadSilentlyResource {
            loading { }
            // Null progress values are ignored; each non-null size replaces the entry's Uploading
            // size and keeps its original timestamp.
            progress { size ->
                if (size != null) {
                    startUpload(jivoMediaFile, size)
                }
            }
            // The success branch leaves the entry in the state and only hands the URL to the
            // caller.
            success { url ->
                successfulUnloading.invoke(url)
            }
            // Marks the entry as failed with the error text.
            error { error ->
                showFileError(fileUri = jivoMediaFile.uri, error = error)

                // This error code also turns licenseState off.
                if (error == "filetransfer_disabled") {
                    setLicensed(false)
                }
            }
        }
    }

    override fun setLicensed(hasLicense: Boolean) {
        licenseState.value = hasLicense
    }

    /**
     * Keeps every entry whose stored URI differs from contentUri; an unknown URI leaves the
     * contents unchanged.
     */
    override fun removeFile(contentUri: String) {
        updateStateInRepositoryThread {
            setTransform { state ->
                val files = HashMap<String, FileState>()
                files.putAll(state.files.filter { it.value.uri != contentUri })
                state.copy(files = files)
            }
        }
    }

    /**
     * Replaces the whole state with an empty file map.
     */
    override fun clear() {
        updateStateInRepositoryThread {
            setTransform {
                UploadFilesState()
            }
        }
    }

    private fun showFileError(fileUri: String, error: String) {
        updateStateInRepositoryThread {
            setTransform { state ->
                val files = HashMap<String, FileState>()
                files.putAll(state.files)
                // Since keys are URIs, only the entry stored under fileUri is replaced; if none
                // exists, nothing is added.
                for ((key, value) in files) {
                    if (key == fileUri) {
                        files[fileUri] = value.copy(uploadState = UploadState.Error(error))
                        break
                    }
                }
                state.copy(files = files)
            }
        }
    }

    private fun startUpload(jivoMediaFile: StreamArgs, size: Long = 0L) {
        updateStateInRepositoryThread {
            setTransform { state ->
                // Other files' entries are kept; this file's entry is updated or added
                val files = HashMap<String, FileState>(state.files)
                // Each non-matching key visited writes a fresh entry for this URI. If the URI is
                // found later, the stored entry's copy overwrites it, so an existing entry keeps
                // its timestamp. For example, with entries A and B and this file under B, A's turn
                // writes a new entry, then B's turn restores B's copy with the new size.
                if (state.files.isNotEmpty()) {
                    for ((key, value) in state.files) {
                        if (key == jivoMediaFile.uri) {
                            files[jivoMediaFile.uri] = value.copy(uploadState = UploadState.Uploading(size))
                            break
                        }
                        files[jivoMediaFile.uri] = FileState(
                            jivoMediaFile.name,
                            jivoMediaFile.type,
                            jivoMediaFile.size,
                            jivoMediaFile.uri,
                            System.currentTimeMillis() / 1000,
                            UploadState.Uploading(size),
                            jivoMediaFile.mimeType
                        )
                    }
                } else {
                    // Time is kept in whole seconds, so 1,500 ms becomes 1.
                    files[jivoMediaFile.uri] = FileState(
                        jivoMediaFile.name,
                        jivoMediaFile.type,
                        jivoMediaFile.size,
                        jivoMediaFile.uri,
                        System.currentTimeMillis() / 1000,
                        UploadState.Uploading(size),
                        jivoMediaFile.mimeType
                    )
                }
                state.copy(files = files)
            }
        }
    }

    private fun createUploadLiveData(jivoMediaFile: StreamArgs): LiveData<Resource<String>> {
        // Profile id and token are read once, when the chain is built; the host is read inside the
        // request lambda.
        val profileId = storage.loadId().toLong()
        val token = storage.token()
        // The chain requests an upload URL, then sends the file body through uploadFile with the
        // id and URL the builder supplies. A host with no dot is sent whole, because split then
        // yields a single part.
        return ResourceFlow.Builder(schedulers)
            .uploadUrlRequest {
                // Only the part of the host before the first dot is sent
                api.getUploadUrl(
                    jivoMediaFile.name,
                    storage.host().split(".").first(),
                    profileId,
                    token
                )
            }
            .file { jivoMediaFile }
            .uploadRequest { uploadId, url, body ->
                api.uploadFile(uploadId, url, body)
            }
            .build()
            .asLiveData()
    }
}
