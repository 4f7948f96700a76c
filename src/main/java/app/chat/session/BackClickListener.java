package app.chat.session;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final TranslateFragment fragment;

    BackClickListener(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Set only when getActivity() was non-null at setup, and relies on it still being so.
        this.fragment.getActivity().onBackPressed();
    }
}
