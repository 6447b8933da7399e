/*
 * Stand-in for the User Messaging Platform (not served here): an error of the consent form.
 */
package com.google.android.ump;

public class FormError {
}
