package com.taldavel.partner.network;

/**
 * The state of a request as the view models hand it to the screens: its status, the data that
 * came with it and the server's message.
 */
public class Resource<T> {

    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data, String message) {
        return new Resource<>(Status.SUCCESS, data, message);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> failure(T data) {
        return new Resource<>(Status.FAILURE, data, null);
    }

    public static <T> Resource<T> noInternetConnection(T data) {
        return new Resource<>(Status.NO_INTERNET, data, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
