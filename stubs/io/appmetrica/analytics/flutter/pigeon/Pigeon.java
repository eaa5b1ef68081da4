// Stand-in for the AppMetrica Flutter plugin's Pigeon host APIs: each handleMessage answers its channel's call.
package io.appmetrica.analytics.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Pigeon {
    public interface AppMetricaConfigConverterPigeon {
        String toJson(Object config);

        static void handleMessage(AppMetricaConfigConverterPigeon api, Object message, BasicMessageChannel.Reply<Object> reply) {
            try {
                reply.reply(Collections.singletonList(api.toJson(((List<?>) message).get(0))));
            } catch (Throwable e) {
                reply.reply(wrapError(e));
            }
        }
    }

    public interface InitialDeepLinkHolderPigeon {
        String getInitialDeepLink();

        static void handleMessage(InitialDeepLinkHolderPigeon api, Object message, BasicMessageChannel.Reply<Object> reply) {
            try {
                reply.reply(Collections.singletonList(api.getInitialDeepLink()));
            } catch (Throwable e) {
                reply.reply(wrapError(e));
            }
        }
    }

    static List<Object> wrapError(Throwable e) {
        // Unlike Pigeon's generated code, the cause text carries no stack trace.
        return Arrays.asList(e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause());
    }
}
