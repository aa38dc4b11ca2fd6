/*
 * Shows a variant's groups as tabs and removes a group when its tab is closed; the close handler
 * uses the tab index directly as the index into the variant's groups array.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.VariantBD;

import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

public class CloseTabbedPane extends JTabbedPane {

  VariantBD _variant = null;
  

  public CloseTabbedPane(VariantBD variant) {
    super();
    _variant = variant;
    CloseTabbedPaneUI tabUI = new CloseTabbedPaneUI(variant);
    super.setUI(tabUI);
    tabUI.installListeners(this);
  }

  public void fireCloseTabEvent(MouseEvent e, int overTabIndex) {
    _variant.removeGroup(_variant._groups[overTabIndex]);
  }
}
