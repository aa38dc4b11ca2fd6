/*
 * Builds the color descriptor named WsxSystemLedVisual over codes 1 to 4: 1 is orange, 2 is green,
 * 3 is orange and 4 is red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxSystemLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Codes 1 and 3 both use Color.orange, so color alone cannot tell them apart. Unlike in the
    * status table, code 3 here is not yellow.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxSystemLedVisual()
      .h$set("WsxSystemLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(1,Color.orange),
        new VisualColorItemDD(2,Color.green),
        new VisualColorItemDD(3,Color.orange),
        new VisualColorItemDD(4,Color.red),
       });

}
