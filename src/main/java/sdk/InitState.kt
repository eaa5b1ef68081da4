package sdk

/** The stages of init that are tracked. */
enum class InitState {
    SAVE_GALVENOR_CONFIG
}
