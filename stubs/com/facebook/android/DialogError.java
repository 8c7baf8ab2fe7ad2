/*
 * Stand-in for Facebook's sign-in and posting service (see README): a failed sign-in dialog.
 */
package com.facebook.android;

/**
 * Carries no message or error code, unlike the SDK's DialogError.
 */
public class DialogError extends Throwable {
}
