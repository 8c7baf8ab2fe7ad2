/*
 * Stand-in for Facebook's sign-in and posting service (see README). Unchecked, as
 * FBShareActivity catches it where nothing declares it.
 */
package com.facebook.android;

/**
 * Lacks the SDK's error type and code.
 */
public class FacebookError extends RuntimeException {

    public FacebookError(String message) {
        super(message);
    }
}
