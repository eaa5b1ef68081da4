/*
 * Contract for the upload screen: a license flag, the file-state stream, and calls to start an
 * upload, drop one file or clear all files.
 */
package app.upload

import androidx.lifecycle.LiveData
import app.state.StateLiveData
import media.StreamArgs

interface UploadViewModel {
    val licenseState: LiveData<Boolean>

    val filesFlow: StateLiveData
    fun upload(jivoMediaFile: StreamArgs, successfulUnloading: (String) -> Unit)
    fun setLicensed(hasLicense: Boolean)
    fun removeFile(contentUri: String)
    fun clear()
}
