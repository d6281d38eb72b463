package com.taldavel.partner.network;

import java.io.IOException;

/**
 * Subclass of IOException, so callers catch it together with other I/O failures. Its message is
 * always the same fixed text.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super();
    }

    /** get Exception Message
     * @return Exception message for No Connectivity
     */
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }

}
