/*
 * At class load, builds the shared descr by handing a fresh instance to h$set with one color item
 * that pairs the value 2 with green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxPwrmgmtLedVisual extends VisualDescriptorDD implements GeneratedIf {
   public static VisualDescriptorDD descr;
   static {
      descr = (new Visual_WsxPwrmgmtLedVisual()).h$set("WsxPwrmgmtLedVisual", new VisualItemDD[]{new VisualColorItemDD(2, Color.green)});
   }
}
