/*
 * Builds one visual descriptor named Wsx650110gex4PortVisual that maps keys 1 to 4 to metro10gex4
 * GIF paths under port/10gig.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx650110gex4PortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Unlike Wsx10gexPortVisual, which shares these paths, this table stops at key 4. It has no
     * entry for key 5, the empty image.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx650110gex4PortVisual().h$set(
	"Wsx650110gex4PortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(1,"port/10gig/metro10gex4-brown.gif"),
	   new VisualImageItemDD(2,"port/10gig/metro10gex4-green.gif"),
	   new VisualImageItemDD(3,"port/10gig/metro10gex4-yellow.gif"),
		   new VisualImageItemDD(4,"port/10gig/metro10gex4-red.gif")
        });
}
