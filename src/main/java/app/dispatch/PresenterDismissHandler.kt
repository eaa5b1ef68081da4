package app.dispatch

import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss

/** Dismissal through the presenter: its current in-app is gone and none is showing. */
class PresenterDismissHandler(private val presenter: InAppPresenter) : OnInAppDismiss {
    override fun onDismiss() {
        presenter.currentInApp = null
        InAppPresenter.isInAppShowing = false
    }
}
