package app.media;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the user for permissions. When all are granted already, the listener hears it at once;
 * else the system asks, through a fragment without a view that the activity hosts until the
 * answer comes.
 */
public class PermissionRequest {
    private final Activity activity;
    /**
     * Kept as added. Duplicate names are checked and requested once for each time they were added.
     */
    private final List<String> permissions = new ArrayList<>();
    private PermissionListener listener;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public PermissionRequest addPermission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener must be set first, because both outcomes call it directly. With no permissions
     * added, the missing list is empty and the listener hears granted at once.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checks against this process's pid and uid, so it covers only what this app holds.
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        Asker asker = new Asker();
        asker.listener = listener;
        // commitNow attaches the fragment synchronously, so it is already added when
        // requestPermissions runs on the next line.
        activity.getFragmentManager().beginTransaction().add(asker, "permission").commitNow();
        // The request code is fixed at 1, and Asker ignores it.
        asker.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** Hears the system's answer, hands it on and leaves. */
    public static class Asker extends Fragment {
        /**
         * Set by request right after the fragment is constructed.
         */
        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // Removes itself before reporting, so the activity does not keep hosting it after the
            // answer.
            getFragmentManager().beginTransaction().remove(this).commit();
            // An empty result array counts as denied. Otherwise every result must be granted: for
            // example, {granted, denied} gives false.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }
}
