/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Thrown when a native view binder is built with an id missing.
 */
package com.dordetro.sdk;

public class BadImplementationException extends Exception {

    private static final long serialVersionUID = 1L;

    public BadImplementationException(String message) {
        super(message);
    }
}
