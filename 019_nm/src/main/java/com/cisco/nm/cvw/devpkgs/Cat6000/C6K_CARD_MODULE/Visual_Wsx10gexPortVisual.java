/*
 * Builds one visual descriptor named Wsx10gexPortVisual that maps keys 1 to 5 to GIF paths under
 * port/10gig.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx10gexPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Keys 1 to 4 point to the same paths as in Wsx650110gex4PortVisual. Key 5 adds a fifth image,
     * metro10gex4-empty.gif, which that table lacks.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx10gexPortVisual().h$set(
	"Wsx10gexPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(1,"port/10gig/metro10gex4-brown.gif"),
	   new VisualImageItemDD(2,"port/10gig/metro10gex4-green.gif"),
	   new VisualImageItemDD(3,"port/10gig/metro10gex4-yellow.gif"),
	   new VisualImageItemDD(4,"port/10gig/metro10gex4-red.gif"),
		   new VisualImageItemDD(5,"port/10gig/metro10gex4-empty.gif")
        });
}
