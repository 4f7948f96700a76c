/*
 * Goes back from the activity on a click only once the cancel button is GONE, which hideProgress
 * sets when the translation reply arrives.
 */
package app.chat.session;

import android.view.View;

final class BackIfHiddenClickListener implements View.OnClickListener {
    final TranslateFragment outer;

    BackIfHiddenClickListener(TranslateFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.outer.cancelButton.getVisibility() == View.GONE) {
            this.outer.getActivity().onBackPressed();
        }
    }
}
