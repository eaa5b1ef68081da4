// Stand-in for the MQTT client's logger type.
package logging

interface ClientLogger
