/*
 * Builds the port-security group of the port configuration dialog from seven property elements,
 * each bound through Dsg.get to a column OID and instanced by the parent dialog's slot and port
 * numbers. m$construct reads parent.dialog, so it depends on the constructor having already stored
 * parent. The first four properties are created for every device. The last three are created only
 * when parent.dialog.isMiami() is true; otherwise their public fields stay null and null is stored
 * in their array slots. The finished array goes to h$setElements in a fixed index order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogPortCfgClosure26
    extends GroupDD
{

    protected void m$construct() throws Exception
    {
        // The array always has seven slots, even when the last three entries are null, so the
        // indices of the first four elements do not depend on the device type.
        ElementDD elements[] = new ElementDD[7];
        // Each binding is chained as inst(slotNo) then inst(portNo), so swapping these two calls
        // would change the instance index that the property addresses.
        this.portSecurityAdminStatus = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityAdminStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.3").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[0] = this.portSecurityAdminStatus;
        this.portSecurityOperStatus = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityOperStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.4").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[1] = this.portSecurityOperStatus;
        this.portSecurityLastSrcAddr = new OctetsImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityLastSrcAddr"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.5").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[2] = this.portSecurityLastSrcAddr;
        this.portSecuritySecureSrcAddr = new OctetsImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecuritySecureSrcAddr"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.6").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[3] = this.portSecuritySecureSrcAddr;
        // The remaining properties are only shown on Miami devices
        ChoiceImplPropertyDD violationPolicyDD;
        // Each of the three optional properties repeats this same isMiami() test, so a change to
        // the condition must be made in all three places to keep the fields and array slots
        // consistent.
        if(!this.parent.dialog.isMiami())
            violationPolicyDD = null;
        else
            violationPolicyDD = this.portSecurityViolationPolicy = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityViolationPolicy"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.10").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[4] = violationPolicyDD;
        IntegerImplPropertyDD agingTimeDD;
        if(!this.parent.dialog.isMiami())
            agingTimeDD = null;
        else
            agingTimeDD = this.portSecurityAgingTime = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityAgingTime"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.8").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        // Aging time is placed at index 5 and shutdown timeout at index 6, after the violation
        // policy at index 4, whatever order their column OIDs have.
        elements[5] = agingTimeDD;
        IntegerImplPropertyDD shutdownTimeOutDD;
        if(!this.parent.dialog.isMiami())
            shutdownTimeOutDD = null;
        else
            shutdownTimeOutDD = this.portSecurityShutdownTimeOut = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("portSecurityShutdownTimeOut"), Dsg.get(".1.3.6.1.4.1.9.5.1.10.1.1.9").inst(this.parent.dialog.slotNo).inst(this.parent.dialog.portNo));
        elements[6] = shutdownTimeOutDD;
        // All seven entries are handed over, including the nulls left by the non-isMiami path.
        this.h$setElements(elements);
    }

    public ChoiceImplPropertyDD portSecurityAdminStatus;
    public ChoiceImplPropertyDD portSecurityOperStatus;
    public ChoiceImplPropertyDD portSecurityViolationPolicy;
    public OctetsImplPropertyDD portSecurityLastSrcAddr;
    public OctetsImplPropertyDD portSecuritySecureSrcAddr;
    public IntegerImplPropertyDD portSecurityAgingTime;
    public IntegerImplPropertyDD portSecurityShutdownTimeOut;
    /**
     * The enclosing group whose dialog supplies the slot number, the port number and the isMiami()
     * test; it is final and set once by the constructor.
     */
    private final DialogPortCfgClosure25 parent;

    DialogPortCfgClosure26(DialogPortCfgClosure25 parent, ElementDD element)
        throws SnmpException, ShadobException
    {
        // The superclass constructor runs before parent is assigned, so parent is still null while
        // it runs.
        super(element);
        this.parent = parent;
    }
}
