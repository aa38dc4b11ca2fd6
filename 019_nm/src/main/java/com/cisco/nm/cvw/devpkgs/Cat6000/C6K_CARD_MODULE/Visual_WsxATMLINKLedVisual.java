/*
 * Builds a one-entry visual descriptor named WsxATMLINKLedVisual, which ties integer code 1 to
 * green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMLINKLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Set once at class initialization to whatever h$set returns; the trailing comma in the array
    * adds no element.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxATMLINKLedVisual()
      .h$set("WsxATMLINKLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(1,Color.green),
       });

}
