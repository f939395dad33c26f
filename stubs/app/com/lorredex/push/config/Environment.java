// Stand-in for the push SDK's server environment; the broker itself comes from the push.broker setting.
package com.lorredex.push.config;

public enum Environment {
    PRODUCTION
}
