package cloud.galvenor.mobile_sdk.monitoring.data.repositories;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

/** The JSON type of the kept set of monitoring request ids. */
public final class RequestIdsTypeToken extends TypeToken<HashSet<String>> {
}
