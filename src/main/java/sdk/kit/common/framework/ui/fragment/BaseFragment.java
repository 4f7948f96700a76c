package sdk.kit.common.framework.ui.fragment;

import android.app.Fragment;

/**
 * A fragment of the SDK's screens that can take itself off its screen.
 */
public class BaseFragment extends Fragment {
    public void dismiss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
