/*
 * Lays out the station-management category as two properties: fddimibSMTStationId as an octet
 * string and fddimibSMTOpVersionId as an integer. Each is bound to its OID column and instanced by
 * the owning dialog's smtindex, which it reaches through category.dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_fddiConfig$4 extends GroupDD
{
    private final Dialog_fddiConfig$3 category;

    Dialog_fddiConfig$4(Dialog_fddiConfig$3 p$category, ElementDD p$parentElement) throws SnmpException, ShadobException
    {
        super(p$parentElement);
        // This is stored for m$construct, which reads category.dialog.smtindex.
        category = p$category;
    }

    protected void m$construct() throws Exception
    {
        // Both properties use smtindex rather than index, so this group can address a different
        // instance than the card group in Dialog_fddiConfig$2.
        h$setElements(new ElementDD[] {
           fddimibSMTStationId = new OctetsImplPropertyDD(_thisElement,
               new ElmtConstrArg().label("fddimibSMTStationId"),
               Dsg.get(".1.3.6.1.2.1.10.15.73.1.2.1.2").inst(category.dialog.smtindex)),
           fddimibSMTOpVersionId = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("fddimibSMTOpVersionId"),
                                                                                                       Dsg.get(".1.3.6.1.2.1.10.15.73.1.2.1.3").inst(category.dialog.smtindex))
        });
    }

    //-------------------------------------------------------------------------
    public OctetsImplPropertyDD fddimibSMTStationId;
    public IntegerImplPropertyDD fddimibSMTOpVersionId;
}
