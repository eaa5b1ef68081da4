package gateway

/** The gateway of events sent in the background; it names their log lines. */
class EventGateway
