/*
 * Holds an AWT Component set by the caller. The field stays null until setComponent is called.
 */
package com.cisco.nm.uid.base;

import java.awt.Component;

@SuppressWarnings("serial") public class CustomComponentBD extends ComponentBD {
    Component _comp;
    public CustomComponentBD() {
    }
    public Component getComponent() {
        return _comp;
    }
    public void setComponent(Component comp) {
        _comp = comp;
    }
}
