/*
 * Callback for a click on a tab, given the source component and returning a boolean result.
 */
package com.cisco.nm.dcm.app.me.library.api;

import java.awt.Component;

public interface ITabClicked {
    public boolean onTabClicked(Component cSource);
}
