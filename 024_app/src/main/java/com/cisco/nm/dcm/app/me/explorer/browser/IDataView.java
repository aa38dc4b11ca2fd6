/*
 * Contract for a data view: its component, a copy of it, and its relevant menu command names.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;

import java.util.Vector;

import javax.swing.JComponent;

public interface IDataView extends IOnCommand {
    JComponent myView();
    JComponent cloneView();
    Vector getRelaventMenuItems();
}
