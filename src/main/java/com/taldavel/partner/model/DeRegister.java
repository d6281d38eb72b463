/*
 * Holds a single string taken from the key "data".
 */
package com.taldavel.partner.model;

public class DeRegister {

    String data ;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
