package lifecycle;

import cloud.galvenor.mobile_sdk.managers.LifecycleManager;

import coroutines.Builders;

import java.util.TimerTask;

import sdk.InAppModule;

import tasks.BackgroundAction;

public final class SessionExpiryTask extends TimerTask {
    public SessionExpiryTask(LifecycleManager lifecycleManager) {
    }

    /**
     * Runs on the Timer's thread each time it fires and hands the work to InAppModule's
     * coroutine scope.
     */
    @Override
    public final void run() {
        InAppModule module = InAppModule.INSTANCE;
        InAppModule.sessionStorageManagerDelegate.getValue(module, InAppModule.delegatedProperties[4]).hasSessionExpired();
        Builders.launch(InAppModule.coroutineScope, null, null, new BackgroundAction(null, null, null, 11), 3);
    }
}
