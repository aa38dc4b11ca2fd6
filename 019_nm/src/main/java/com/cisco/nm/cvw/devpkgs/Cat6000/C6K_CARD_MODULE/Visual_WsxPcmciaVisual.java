/*
 * Builds the image descriptor named WsxPcmciaVisual, with four PCMCIA images keyed by codes 0, 1,
 * 10 and 11.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxPcmciaVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * The codes are sparse: 0 is empty and 1 is red, then 10 is brown and 11 is green. Codes 2 to 9
    * have no entry in this table.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxPcmciaVisual()
      .h$set("WsxPcmciaVisual", new VisualItemDD[]
       {
        new VisualImageItemDD(0,"PCMCIA/PCMCIA-empty.gif"),
        new VisualImageItemDD(1,"PCMCIA/PCMCIA-red.gif"),
        new VisualImageItemDD(10,"PCMCIA/PCMCIA-brown.gif"),
        new VisualImageItemDD(11,"PCMCIA/PCMCIA-green.gif"),
       });
}
