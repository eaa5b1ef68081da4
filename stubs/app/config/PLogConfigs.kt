// Stand-in for PLogger's config lookups: the auto-export config and the logs config.
package app.config

import android.content.Context
import com.blackbox.plog.pLogs.impl.PLogImpl

fun PLogImpl.currentConfig() = config?.autoExport

fun loadConfig(context: Context?) = PLogImpl.config
