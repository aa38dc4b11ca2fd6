/*
 * Builds the one-entry color descriptor named WsxPwrmgmtLedVisual, which ties code 2 to green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxPwrmgmtLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Code 2 is also the code that the status and active LED tables use for green.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxPwrmgmtLedVisual()
      .h$set("WsxPwrmgmtLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(2,Color.green),
       });
}
