// Stand-in for the obfuscated MQTT manager: active tells whether it is active.
package mqtt;

public class MqttManager {
    public boolean active;
}
