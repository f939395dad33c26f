// Stand-in for the push SDK's service commands; PushServiceManager only logs the ones it gets.
package com.lorredex.push;

public enum ServiceCommand {
}
