// Stand-in for the support library's FragmentTransaction (obfuscated name E), handing on to the
// framework's FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class E {
    private final FragmentTransaction transaction;

    E(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add */
    public E a(int containerViewId, k fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** addToBackStack */
    public E a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int b() {
        return transaction.commit();
    }
}
