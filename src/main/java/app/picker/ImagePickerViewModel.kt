package app.picker

import app.chat.ChatImageViewModel

/**
 * The view model of the row of a client's image that is being uploaded.
 */
class ImagePickerViewModel : ChatImageViewModel()
