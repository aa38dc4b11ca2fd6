/*
 * Builds the inline group used by DialogDevConClosure26. It holds one DialogDevConClosure28
 * element carrying two properties: the identifier property cgprsGtpGSNidprop, and a long-valued
 * property cgprsGtpGSNEchoFailedNotifCnt whose value comes from Dsg.walk on a fixed OID path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCon$27
    extends GroupDD
{
    Dialog_DevCon$27 (DialogDevConClosure26 _parent, ElementDD _host)
        throws Exception
    {
        super (_host);
        this.parent = _parent;
    }

    protected void m$construct ()
        throws Exception
    {
        // Each property is assigned to its public field while the array is being built, so both
        // fields stay null until m$construct has run.
        h$setElements(new ElementDD[]
        {
            new DialogDevConClosure28 (this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[]
            {
                cgprsGtpGSNidprop = new Property_cgprsGtpGSNidprop (_thisElement, new ElmtConstrArg().label ("cgprsGtpGSNidprop"))._$acceptCArgs(),
                cgprsGtpGSNEchoFailedNotifCnt = new LongImplPropertyDD (_thisElement, new ElmtConstrArg().label ("cgprsGtpGSNEchoFailedNotifCnt"), Dsg.walk (".1.3.6.1.4.1.9.10.48.1.2.1.12.1.2"))
            })
        });
    }

    /**
     * Back-reference to the category that created this group, set once in the constructor.
     */
    private final DialogDevConClosure26 parent;
    public Property_cgprsGtpGSNidprop cgprsGtpGSNidprop;
    public LongImplPropertyDD cgprsGtpGSNEchoFailedNotifCnt;
}
