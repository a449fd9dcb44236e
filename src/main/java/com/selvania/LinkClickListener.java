/*
 * A clickable span for the privacy dialog's text: a tap opens the matching URL from UrlHolder in
 * WebViewActivity, titled with that link's own string.
 */
package com.selvania;

import android.text.style.ClickableSpan;
import android.view.View;

import com.selvania.helper.R;

/** A link of the privacy dialog: kind 0 opens the privacy policy, 1 the user agreement. */
public final class LinkClickListener extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final int kind;

    public LinkClickListener(PrivacyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the agreement branch; the dialog's context is read at tap
        // time, not at construction.
        if (this.kind == 0) {
            IntentLauncher.openUrl(this.dialog.getContext(), UrlHolder.PRIVACY_URL.get(), this.dialog.getContext().getString(R.string.privacy_policy_link));
        } else {
            IntentLauncher.openUrl(this.dialog.getContext(), UrlHolder.AGREEMENT_URL.get(), this.dialog.getContext().getString(R.string.privacy_agreement_link));
        }
    }
}
