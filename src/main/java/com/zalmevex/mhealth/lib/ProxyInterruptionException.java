package com.zalmevex.mhealth.lib;

/**
 * The answer was not the server's JSON, as when a captive proxy answers in its place.
 */
public class ProxyInterruptionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProxyInterruptionException(Throwable cause) {
        super(cause);
    }
}
