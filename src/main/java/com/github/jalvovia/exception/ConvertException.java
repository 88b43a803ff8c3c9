/*
 * Unchecked exception for conversion failures; each constructor passes its message, cause or both
 * straight to RuntimeException.
 */
package com.github.jalvovia.exception;

public class ConvertException extends RuntimeException {

    private static final long serialVersionUID = -4501070002355219441L;

    public ConvertException(String message) {
        super(message);
    }

    public ConvertException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConvertException(Throwable cause) {
        super(cause);
    }
}
