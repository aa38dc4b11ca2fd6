/*
 * At class load, builds the shared descr through h$set from four color items: 1 and 3 both map to
 * orange, 2 to green and 4 to red, so two values draw alike.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxSystemLedVisual extends VisualDescriptorDD implements GeneratedIf {
   public static VisualDescriptorDD descr;
   static {
      descr = (new Visual_WsxSystemLedVisual()).h$set("WsxSystemLedVisual", new VisualItemDD[]{new VisualColorItemDD(1, Color.orange), new VisualColorItemDD(2, Color.green), new VisualColorItemDD(3, Color.orange), new VisualColorItemDD(4, Color.red)});
   }
}
