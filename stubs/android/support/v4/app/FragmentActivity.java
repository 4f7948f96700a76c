// Stand-in for the support library's FragmentActivity: a framework Activity whose fragments are
// the framework's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /** getSupportFragmentManager */
    public FragmentManager i() {
        return new FragmentManager(getFragmentManager());
    }
}
