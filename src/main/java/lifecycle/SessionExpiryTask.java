package lifecycle;

import cloud.galvenor.mobile_sdk.managers.LifecycleManager;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        BuildersKt.launch(InAppModule.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundAction(null, null, null, 11));
    }
}
