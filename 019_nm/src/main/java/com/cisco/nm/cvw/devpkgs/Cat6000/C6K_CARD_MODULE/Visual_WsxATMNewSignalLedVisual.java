/*
 * Builds a one-entry visual descriptor named WsxATMNewSignalLedVisual, which ties integer code 1
 * to green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMNewSignalLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * The entry list matches the other two ATM LED descriptors: code 1 maps to green and no other
    * code appears.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxATMNewSignalLedVisual()
      .h$set("WsxATMNewSignalLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(1,Color.green),
       });

}
