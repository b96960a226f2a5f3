/*
 * An IOException with a fixed message, which CommonSubscriber shows in its error toast.
 */
package com.dorvetro.system.model.exception;

import java.io.IOException;

/**
 * 无网络时由 OkHttp 拦截器抛出
 */
public class NoNetworkException extends IOException {

    public NoNetworkException() {
        super("网络不可用，请检查网络");
    }
}
