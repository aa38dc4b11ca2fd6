/*
 * Builds a one-entry visual descriptor named WsxATMActiveLedVisual, which ties integer code 1 to
 * green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMActiveLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Set once, when the class initializes, to the value that h$set returns on a new instance of
    * this class; callers read it through descr.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxATMActiveLedVisual()
      .h$set("WsxATMActiveLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(1,Color.green),
       });

}
