/*
 * Raises the visit count kept in VisitPreferences and logs the count from before the update next
 * to the stored result.
 */
package lifecycle;

import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler;

import prefs.VisitCountUpdate;
import prefs.VisitPreferences;
import util.DebugLog;

public final class VisitCounter {

    public final void trackVisit() {
        int counter = VisitPreferences.getVisitCount();
        LoggingExceptionHandler exceptionHandler = LoggingExceptionHandler.INSTANCE;
        // With a positive count, the new value is simply one higher, and the logged previous value
        // is the count as read.
        if (counter > 0) {
            exceptionHandler.runCatching(new VisitCountUpdate(counter + 1, 1));
        } else if (!VisitPreferences.isFirstLaunch()) {
            int previous = counter + 1;
            counter += 2;
            exceptionHandler.runCatching(new VisitCountUpdate(counter, 1));
            counter = previous;
        } else {
            exceptionHandler.runCatching(new VisitCountUpdate(counter + 1, 1));
        }
        // Reading the preferences again makes the logged new value show what was actually stored.
        DebugLog.INSTANCE.debug(this, "Previous user visit count is " + counter + ". New user visit count after increment is " + VisitPreferences.getVisitCount());
    }
}
