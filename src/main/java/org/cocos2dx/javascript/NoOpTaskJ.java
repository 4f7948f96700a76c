/*
 * Empty Runnable; running it does no work and changes no state.
 */
package org.cocos2dx.javascript;

class NoOpTaskJ implements Runnable {
    @Override
    public void run() {
    }
}
