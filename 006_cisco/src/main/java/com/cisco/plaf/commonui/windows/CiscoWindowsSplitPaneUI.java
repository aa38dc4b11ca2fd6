/*
 * Reuses the Windows split-pane delegate unchanged, except that createDefaultDivider returns a
 * CiscoWindowsSplitPaneDivider; createUI gives each component its own instance.
 */
package com.cisco.plaf.commonui.windows;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

public class CiscoWindowsSplitPaneUI extends WindowsSplitPaneUI {

   public static ComponentUI createUI(JComponent c) {

      return new CiscoWindowsSplitPaneUI();
   }


   public void installUI(JComponent c) {

      super.installUI(c);
   }


   public BasicSplitPaneDivider createDefaultDivider() {

      return new CiscoWindowsSplitPaneDivider(this);
   }
}
