/*
 * Registers the descriptor V_Wsx10gexPortVisual, mapping five integer keys to port images from the
 * 10gig folder.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_Wsx10gexPortVisual extends VisualDescriptorDD implements GeneratedIf
{

    
    /**
     * Keys 1 to 4 follow the brown, green, yellow, red order of the other port sets, and key 5
     * adds an image named empty, as in the SFP descriptor.
     */
    public static VisualDescriptorDD descr = new Visual_V_Wsx10gexPortVisual().h$set("V_Wsx10gexPortVisual",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/10gig/V_metro10gex4-brown.gif")
                ,new VisualImageItemDD( 2, "port/10gig/V_metro10gex4-green.gif")
                ,new VisualImageItemDD( 3, "port/10gig/V_metro10gex4-yellow.gif")
                ,new VisualImageItemDD( 4, "port/10gig/V_metro10gex4-red.gif")
                ,new VisualImageItemDD( 5, "port/10gig/V_metro10gex4-empty.gif")
            }
        );

}
