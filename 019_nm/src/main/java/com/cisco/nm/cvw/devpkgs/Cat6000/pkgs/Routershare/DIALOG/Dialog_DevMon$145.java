/*
 * Builds the inline group that DialogDevMonClosure144 installs. m$construct creates a single
 * Property_LongRWProp for cCdmaClusterTotalSessions and passes it to h$setElements as a one-entry
 * array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$145
extends GroupDD
{
/**
 * Assigned in the same expression that fills the array, so it refers to the group's only element;
 * null until m$construct has run.
 */
public Property_LongRWProp LongRWProp;

    private final DialogDevMonClosure144 owner;

    Dialog_DevMon$145(DialogDevMonClosure144 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

protected void m$construct() throws Exception
{
h$setElements(new ElementDD[] {
LongRWProp = new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .label("LongRWProp")
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaClusterTotalSessions","cCdmaClusterTotalSessions","Total Sessions",0)

});
}

}
