/*
 * Callback for a click on a named button, passing the bar that holds it.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import javax.swing.JComponent;

public interface IToolBarOwner {
    void onToolBarButtonClick(JComponent toolBar, String buttonName);
}
