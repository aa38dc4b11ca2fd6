/*
 * Registers the descriptor VLWsx6248rj45PortVisualUp, mapping keys 1 to 4 to the same port images
 * as the down variant, but without the -down suffix.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_VLWsx6248rj45PortVisualUp extends VisualDescriptorDD implements GeneratedIf
{
    
    /**
     * Built once when the class initializes, which gives one shared instance unless the public
     * field is reassigned.
     */
    public static VisualDescriptorDD descr = new Visual_VLWsx6248rj45PortVisualUp().h$set("VLWsx6248rj45PortVisualUp",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/e10a100BaseTX/VL_e10a100BaseTXb-brown.gif")
                ,new VisualImageItemDD( 2, "port/e10a100BaseTX/VL_e10a100BaseTXb-green.gif")
                ,new VisualImageItemDD( 3, "port/e10a100BaseTX/VL_e10a100BaseTXb-yellow.gif")
                ,new VisualImageItemDD( 4, "port/e10a100BaseTX/VL_e10a100BaseTXb-red.gif")
            }
    );

    
}
