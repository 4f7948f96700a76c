/*
 * Receives the speech-to-text result for TranslateFragment. Progress is hidden on every reply;
 * code 200 shows the text at size 22, and any other code shows the failure view.
 */
package app.chat.session;

import app.im.sdk.RequestCallback;

final class TranslateCallback extends RequestCallback {
    final TranslateFragment fragment;

    TranslateCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(int code, Object resultObj, Throwable e) {
        String text = (String) resultObj;
        TranslateFragment.hideProgress(this.fragment);
        if (code == 200) {
            this.fragment.translatedText.setTextSize(22.0F);
            this.fragment.translatedText.setText(text);
        } else {
            TranslateFragment.showFailure(this.fragment);
        }
    }
}
