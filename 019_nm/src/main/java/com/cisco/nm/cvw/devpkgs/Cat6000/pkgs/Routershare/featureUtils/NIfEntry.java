/*
 * Holds one interface's ifIndex and description, pairing them for the table column properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import java.io.Serializable;

//Object for table entry

public class NIfEntry implements Serializable {
    public int _iIfIndex;
    public String _sIfDescr;

    public NIfEntry( int iIfIndex, String sIfDescr ) {
        _iIfIndex = iIfIndex;
        _sIfDescr = sIfDescr;
    }
}
