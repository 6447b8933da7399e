/*
 * Stand-in for the User Messaging Platform (not served here): the consent form is a plain dialog;
 * either answer sets the consent status to OBTAINED, then the form tells that it was dismissed.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            dismissedListener.onConsentFormDismissed(null);
        };
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("This app shows ads. May our ad partners use your data to personalise them?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setCancelable(false)
                .show();
    }
}
