// Stand-in for the Paho MQTT client's Logger.
package org.eclipse.paho.client.mqttv3.logging

interface Logger
