// Stand-in for the Android support library's Fragment, which is not served; the app's build
// knows it under the obfuscated name k. It hands on to the framework's own Fragment, and its
// one-letter members are the names the app's code calls.
package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k extends Fragment {
    /** The host activity. */
    public FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    public Context o() {
        return getContext();
    }

    public boolean G() {
        return isAdded();
    }

    public boolean L() {
        return isResumed();
    }

    public View D() {
        return getView();
    }

    public Bundle m() {
        return getArguments();
    }

    public void m(Bundle arguments) {
        setArguments(arguments);
    }

    public String a(int resId) {
        return getString(resId);
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
    }

    /** onResume */
    public void T() {
    }

    /** onPause */
    public void S() {
    }

    /** onDestroyView */
    public void R() {
    }

    /** onDestroy */
    public void O() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        T();
    }

    @Override
    public final void onPause() {
        super.onPause();
        S();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        R();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        O();
    }
}
