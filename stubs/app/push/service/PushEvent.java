// Stand-in for the push SDK's internal event names, posted on the event bus by PushServiceManager.
package push.service;

public enum PushEvent {
    CONNECTION_ERROR,
    CONNECTION_REFUSED,
    SOCKET_TIMEOUT,
    PublishDelivered,
    NotConnectedToPushTrackEvent,
    NeedToSendWithFallbackRequest
}
