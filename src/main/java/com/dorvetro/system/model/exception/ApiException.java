package com.dorvetro.system.model.exception;

/**
 * 服务器返回 returncode 非 0 时的异常，message 为服务器的提示
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
