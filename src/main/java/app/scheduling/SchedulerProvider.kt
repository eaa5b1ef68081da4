package app.scheduling

/**
 * The SDK's thread switcher; its users take the executors from [ExecutorHolder].
 */
interface SchedulerProvider
