/*
 * Generic result listener: onSuccess receives a value of type T, onFailure receives the Throwable.
 */
package com.lorredex.push;

public interface Callback<T> {
    public void onSuccess(T t);

    public void onFailure(Throwable error);
}
