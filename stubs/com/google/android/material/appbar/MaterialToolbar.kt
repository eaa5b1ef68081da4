// Stand-in for Material's toolbar: appcompat's, with its logo.
package com.google.android.material.appbar

import android.content.Context
import androidx.appcompat.widget.Toolbar

class MaterialToolbar(context: Context) : Toolbar(context)
