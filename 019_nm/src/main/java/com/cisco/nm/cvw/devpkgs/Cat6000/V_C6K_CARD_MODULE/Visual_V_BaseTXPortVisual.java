/*
 * Registers the descriptor V_BaseTXPortVisual, mapping keys 1 to 4 to port images.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_BaseTXPortVisual extends VisualDescriptorDD implements GeneratedIf
{
    
    /**
     * Same four-key brown, green, yellow, red layout as the other port descriptors here, with
     * images taken from the e1000BaseTX folder.
     */
    public static VisualDescriptorDD descr = new Visual_V_BaseTXPortVisual().h$set("V_BaseTXPortVisual",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/e1000BaseTX/V_e10a100BaseTXb-brown.gif")
                ,new VisualImageItemDD( 2, "port/e1000BaseTX/V_e10a100BaseTXb-green.gif")
                ,new VisualImageItemDD( 3, "port/e1000BaseTX/V_e10a100BaseTXb-yellow.gif")
                ,new VisualImageItemDD( 4, "port/e1000BaseTX/V_e10a100BaseTXb-red.gif")
            }
    );

    
}
