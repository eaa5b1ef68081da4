/*
 * The init stages InitTracker records: saving the configuration, and app started.
 */
package sdk

enum class InitState {
    SAVE_GALVENOR_CONFIG,
    APP_STARTED
}
