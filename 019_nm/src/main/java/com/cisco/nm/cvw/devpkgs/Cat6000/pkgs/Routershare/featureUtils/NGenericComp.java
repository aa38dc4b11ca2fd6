/*
 * Maps interface indexes to component-name strings in a Hashtable; looking up an index never
 * stored gives null, and storing an index again replaces its name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import java.io.Serializable;
import java.util.Hashtable;

public class NGenericComp implements Serializable {
    private Hashtable PortCompNametb= new Hashtable();

    public String GetPortCompName( int iIfIndexKey ) {
        return ((String)PortCompNametb.get( new Integer( iIfIndexKey) ));
    }
    public void StorePortCompName( int iIfIndexKey, String sCompName ) {
        PortCompNametb.put( new Integer( iIfIndexKey), sCompName );
    }
}
