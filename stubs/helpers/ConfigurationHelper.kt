// Stand-in for the library's API 26 helpers: the configuration's colour mode and the half-float bitmap config.
package helpers

import android.content.res.Configuration
import android.graphics.Bitmap

object ConfigurationHelper {
    @JvmStatic
    fun getColorMode(configuration: Configuration): Int = configuration.colorMode

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun rgbaF16Config(): Bitmap.Config = Bitmap.Config.RGBA_F16
}
