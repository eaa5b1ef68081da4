package com.fensanix.sdk.ui.imageviewer

import android.app.Activity

/**
 * The screen that shows a chat image.
 */
class ImageViewerActivity : Activity()
