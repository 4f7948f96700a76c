// Stand-in for the Cocos2d-x engine's JS bridge, which is not served. The engine's JS side is not
// there, so each script that Java hands to it is printed.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        System.out.println("JS: " + script);
        return 0;
    }
}
