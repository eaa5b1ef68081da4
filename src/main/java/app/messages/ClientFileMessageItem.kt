package app.messages

import app.upload.FileState

/**
 * A file of this client that is being uploaded.
 */
class ClientFileMessageItem(val state: FileState, position: MessagePosition) :
    MessageItem("", state.mimeType, state.uri, position)
