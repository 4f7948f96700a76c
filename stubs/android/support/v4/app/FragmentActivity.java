// Stand-in for the support library's FragmentActivity: a framework Activity whose fragments are
// the framework's.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
