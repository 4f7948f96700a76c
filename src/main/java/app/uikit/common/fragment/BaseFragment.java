package app.uikit.common.fragment;

import android.app.Fragment;

/**
 * The base of the chat's pages that are laid over its screen, such as the voice-to-text page.
 */
public abstract class BaseFragment extends Fragment {
}
