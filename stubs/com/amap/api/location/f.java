// Stand-in for the AMap location SDK's location listener, which is not served.
package com.amap.api.location;

public interface f {
    void a(b_2 location);
}
