package app.picker

import app.viewmodel.BaseViewModel

/**
 * The view model of a client's file row.
 */
class ImagePickerViewModel : BaseViewModel()
