/*
 * Registers the descriptor VWsx6748SFPPortVisual, mapping five integer keys to SFP port images.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_VWsx6748SFPPortVisual extends VisualDescriptorDD implements GeneratedIf
{
  
  /**
   * Unlike the four-entry port sets, key 5 adds an image named empty after the brown, green,
   * yellow, red entries at keys 1 to 4.
   */
  public static VisualDescriptorDD descr = new Visual_VWsx6748SFPPortVisual().h$set("VWsx6748SFPPortVisual",
      new VisualItemDD[]
        {
        new VisualImageItemDD( 1, "port/SFP/V_GBSFP_brown.gif")
            ,new VisualImageItemDD( 2, "port/SFP/V_GBSFP_green.gif")
            ,new VisualImageItemDD( 3, "port/SFP/V_GBSFP_yellow.gif")
            ,new VisualImageItemDD( 4, "port/SFP/V_GBSFP_red.gif")
            ,new VisualImageItemDD( 5, "port/SFP/V_GBSFP_empty.gif")
        }
      );
  
}
