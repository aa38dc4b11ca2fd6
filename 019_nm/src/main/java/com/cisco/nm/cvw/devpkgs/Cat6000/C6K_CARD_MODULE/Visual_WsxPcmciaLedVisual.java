/*
 * Builds the color descriptor named WsxPcmciaLedVisual from a keyless black item and a two-entry
 * table: code 0 is green and code 99 is black.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxPcmciaLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * The keyless black item goes to h$set separately from the array, and its color matches the
    * entry for code 99.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxPcmciaLedVisual()
      .h$set("WsxPcmciaLedVisual", 
             new VisualColorItemDD(     Color.black   ), new VisualItemDD[]
       {
        new VisualColorItemDD(0,Color.green),
        new VisualColorItemDD(99,Color.black),
       });
}
