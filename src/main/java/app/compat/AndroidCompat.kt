/*
 * Wraps Android platform calls whose availability or behaviour depends on the SDK level: bitmap
 * configuration and size helpers, location accuracy getters, menu item setters, a file move, a
 * colour mode merge and instant-app detection. Most methods hold no state and pass straight
 * through to the platform. Only isInstantApp2 keeps state, caching its answer in instantAppFlag
 * together with the application context it was computed for, under the object's lock.
 */
package app.compat

import com.google.android.gms.common.util.PlatformVersion
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.location.Location
import android.os.Build
import android.view.MenuItem
import android.view.ViewConfiguration
import android.webkit.WebView
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object AndroidCompat {

    /**
     * Cache pair for isInstantApp2: the flag is reused only while cachedContext is the same
     * application context object.
     */
    var instantAppFlag: Boolean? = null
    var cachedContext: Context? = null

    fun isHardware(config: Bitmap.Config): Boolean {
        // The SDK check runs first, so Bitmap.Config.HARDWARE is only read on O and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
    }

    fun speedAccuracy(location: Location): Float {
         return location.speedAccuracyMetersPerSecond
    }

    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val ctx = context.applicationContext
        // Recomputes when nothing is cached yet or when the application context is a different
        // object, compared by identity rather than equals.
        if (cachedContext == null || instantAppFlag == null || cachedContext !== ctx
        ) {
            instantAppFlag = null

            if (PlatformVersion.isAtLeastO()) {
                instantAppFlag = ctx.getPackageManager().isInstantApp()
            } else {
                try {
                    // Before O, the flag is true exactly when this runtime class can be loaded
                    // through the caller's class loader.
                    context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppFlag = true
                } catch (exception: ClassNotFoundException) {
                    instantAppFlag = false
                }
            }

            cachedContext = ctx
        }

        // Both branches above assign the flag, so it is non-null once the cache has been checked
        // or refilled.
        return instantAppFlag!!
    }

    fun bearingAccuracy(location: Location): Float {
        return location.getBearingAccuracyDegrees()
    }

    fun hasBearingAccuracy(location: Location): Boolean {
        return location.hasBearingAccuracy()
    }

    fun mergeScreenLayout(
        deviceLayout: Configuration,
        hardKeyboardLayout: Configuration,
        config: Configuration
    ) {
        // Copies each mask group (wide colour gamut and HDR) whose bits differ between the two configurations into config
        val baseGamut = deviceLayout.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
        val changedGamut = hardKeyboardLayout.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
        if (baseGamut != changedGamut) {
            // Bits are only ORed in, so bits already set in config for the group stay set.
            config.colorMode = config.colorMode or changedGamut
        }

        val baseHdr = deviceLayout.colorMode and Configuration.COLOR_MODE_HDR_MASK
        val changedHdr = hardKeyboardLayout.colorMode and Configuration.COLOR_MODE_HDR_MASK
        if (baseHdr != changedHdr) {
            config.colorMode = config.colorMode or changedHdr
        }
    }

    fun hasSpeedAccuracy(location: Location): Boolean {
        return location.hasSpeedAccuracy()
    }

    fun verticalAccuracy(location: Location): Float  {
        return location.getVerticalAccuracyMeters()
    }

    fun hasVerticalAccuracy(location: Location): Boolean {
        return location.hasVerticalAccuracy()
    }

    fun moveFile(sourceFile: File, targetFile: File): Boolean {
        try {
            // Overwrites an existing target; only IOException becomes false, and other exceptions
            // from the move reach the caller.
            Files.move(sourceFile.toPath(), targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            return true
        } catch (e: IOException) {
            return false
        }
    }

    fun horizontalScrollFactor(
        viewConfig: ViewConfiguration
    ): Float {
        return viewConfig.scaledHorizontalScrollFactor
    }

    fun verticalScrollFactor(
        viewConfig: ViewConfiguration
    ): Float {
        return viewConfig.getScaledVerticalScrollFactor()
    }

    fun safeConfig(bitmap: Bitmap): Bitmap.Config {
        // Falls back to ARGB_8888 when the platform reports no config.
        return bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
    }

    fun bytesPerPixel(
        config: Bitmap.Config?
    ): Int {
        // Byte sizes per config: ALPHA_8 is 1, RGB_565 and ARGB_4444 are 2, RGBA_F16 is 8 but is
        // only compared on API 26 and later, and anything else, including null, counts as 4.
        return if (config == Bitmap.Config.ALPHA_8) 1 else if (config == Bitmap.Config.RGB_565) 2 else if (config == Bitmap.Config.ARGB_4444) 2 else if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) 8 else 4
    }

    @Suppress("DEPRECATION")
    fun defaultBitmapConfig(): Bitmap.Config = if (Build.VERSION.SDK_INT >= 26) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    fun allocationByteCount(bitmap: Bitmap): Int {
        // A recycled bitmap fails fast with IllegalStateException instead of reporting a size.
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            // Estimates from the dimensions when the platform call throws; for example a 100 by 50
            // RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes.
            return bitmap.width * bitmap.height * bytesPerPixel(bitmap.config)
        }
    }

    fun currentWebViewPackage(): PackageInfo? = WebView.getCurrentWebViewPackage()

    /**
     * This and the following menu setters forward their arguments to the MenuItem unchanged, so a
     * null tint, mode or text is passed through as is.
     */
    fun setMenuNumericShortcut(
        menuItem: MenuItem,
        key: Char,
        numericModifiers: Int
    ) {
        menuItem.setNumericShortcut(key, numericModifiers)
    }

    fun setMenuAlphabeticShortcut(
        menuItem: MenuItem,
        key: Char,
        alphabeticModifiers: Int
    ) {
        menuItem.setAlphabeticShortcut(key, alphabeticModifiers)
    }

    fun setMenuIconTintList(
        item: MenuItem,
        tint: ColorStateList?
    ) {
        item.setIconTintList(tint)
    }

    fun setMenuContentDescription(
        menuItem: MenuItem,
        contentDescription: CharSequence?
    ) {
        menuItem.setContentDescription(contentDescription)
    }

    fun setMenuIconTintMode(
        item: MenuItem,
        tintMode: PorterDuff.Mode?
    ) {
        item.setIconTintMode(tintMode)
    }

    fun setMenuTooltipText(
        item: MenuItem,
        tooltipText: CharSequence?
    ) {
        item.setTooltipText(tooltipText)
    }

    /**
     * Builds an adaptive icon straight from the bitmap without resizing or copying it here.
     */
    fun createAdaptiveIcon(bitmap: Bitmap): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }
}
