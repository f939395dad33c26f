// Stand-in for the push SDK's result callback.
package com.lorredex.push;

public interface Callback<T> {
    void onSuccess(T value);

    void onFailure(Throwable error);
}
