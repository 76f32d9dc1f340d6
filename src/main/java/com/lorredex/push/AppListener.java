/*
 * Listener interface: one method receives a screen Class on becoming foreground, the other takes
 * no arguments.
 */
package com.lorredex.push;

public interface AppListener {
    public void onBecameForeground(Class screen);

    public void onBecameBackground();
}
