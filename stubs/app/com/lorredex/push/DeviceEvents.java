// Stand-in for the push SDK's device events.
package com.lorredex.push;

public enum DeviceEvents {
    DeviceIdChange
}
