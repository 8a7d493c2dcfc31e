package com.zalmevex.mhealth.lib;

/**
 * The server could not be reached or the connection broke.
 */
public class NetworkConnectionException extends Exception {

    private static final long serialVersionUID = 1L;

    public NetworkConnectionException(Throwable cause) {
        super(cause);
    }
}
