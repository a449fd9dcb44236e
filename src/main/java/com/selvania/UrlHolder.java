/*
 * Enumerates fixed contact and web addresses; each constant holds one string, which get() and the
 * public value field both return unchanged.
 */
package com.selvania;

/** The app's addresses. */
public enum UrlHolder {
    CONTACT_EMAIL("support@vendor.example"),
    PRIVACY_URL("https://www.vendor.example/iadb/privacy.html"),
    AGREEMENT_URL("https://www.vendor.example/iadb/agreement.html"),
    WEBSITE_URL("https://www.vendor.example/iadb/");

    public final String value;

    UrlHolder(String value) {
        this.value = value;
    }

    public final String get() {
        return this.value;
    }
}
