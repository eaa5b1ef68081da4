package mqtt.send

import java.io.InputStream

/**
 * TLS settings of an MQTT connection: the CA certificate to trust, or null for the system store.
 */
class TlsOptions(val certificateStream: InputStream? = null)
