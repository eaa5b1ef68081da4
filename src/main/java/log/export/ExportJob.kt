package log.export

/** A job that runs before an export's result is given. */
typealias ExportJob = Runnable
