// Stand-in for the push SDK's connection states, posted on its event bus.
package com.lorredex.push;

public enum ConnectionStatus {
    NOT_INITIALIZED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
