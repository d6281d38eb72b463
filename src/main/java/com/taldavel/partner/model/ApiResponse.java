package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every wrapped reply comes in: the server's message and the payload under "data",
 * read by Gson as T. Used raw where the payload is not read.
 */
public class ApiResponse<T> {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
