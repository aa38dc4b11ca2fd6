/*
 * Builds the inline group that DialogDevMonClosure140 installs. m$construct creates two
 * Property_LongRWProp elements, for cCdmaStatusIS2OOSes and cCdmaStatusOOS2ISes, and passes them
 * to h$setElements in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$141
extends GroupDD
{
/**
 * Refers only to the first element, the one given a label; the second element is stored in no
 * field.
 */
public Property_LongRWProp LongRWProp;

    private final DialogDevMonClosure140 owner;

    Dialog_DevMon$141(DialogDevMonClosure140 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

protected void m$construct() throws Exception
{
// Each _$acceptCArgs call passes the same identifier as its first two arguments, then a display
// text, then 0.
h$setElements(new ElementDD[] {
LongRWProp = new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .label("LongRWProp")
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaStatusIS2OOSes","cCdmaStatusIS2OOSes","IS to OOS change",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaStatusOOS2ISes","cCdmaStatusOOS2ISes","OOS to IS change",0)

});
}

}
