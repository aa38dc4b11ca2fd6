/*
 * Builds a group of eleven scalar device properties. Each is a string, IP address or integer
 * property bound to instance 0 of one object identifier through Dsg.get(...).inst(0). The
 * constructor only records the owning DialogMsmCfgClosure3. All elements are made later in
 * m$construct, which fills the public fields and hands the same objects to the group in one array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogMsmCfgClosure4 extends GroupDD {
    public StringImplPropertyDD hostName;
    public StringImplPropertyDD sysDescr;
    public StringImplPropertyDD romVersion;
    public StringImplPropertyDD romSysVersion;
    public StringImplPropertyDD sysConfigName;
    public StringImplPropertyDD whyReload;
    public IpAddressImplPropertyDD sysConfigAddr;
    public IntegerImplPropertyDD nvRAMSize;
    public IntegerImplPropertyDD nvRAMUsed;
    public IntegerImplPropertyDD configRegister;
    public IntegerImplPropertyDD sysConfigProto;
    private final DialogMsmCfgClosure3 owner;
    /**
     * Keeps the owner reference only; no child elements exist yet, so every public property field
     * stays null until m$construct has run.
     */
    DialogMsmCfgClosure4(DialogMsmCfgClosure3 owner, ElementDD parent) throws SnmpException, ShadobException {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        // The size must equal the number of slots filled below. A smaller array throws
        // ArrayIndexOutOfBoundsException, and a larger one leaves null entries in what
        // h$setElements receives.
        ElementDD[] elementDDArray = new ElementDD[11];
        // Each assignment both sets the public field and fills a slot, so the field and the
        // group's element are one object. The slot order, not the field declaration order, is what
        // the group is given, so sysConfigAddr comes second here.
        elementDDArray[0] = this.hostName = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("hostName"), Dsg.get(".1.3.6.1.4.1.9.2.1.3").inst(0));
        elementDDArray[1] = this.sysConfigAddr = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysConfigAddr"), Dsg.get(".1.3.6.1.4.1.9.2.1.72").inst(0));
        elementDDArray[2] = this.sysDescr = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysDescr"), Dsg.get(".1.3.6.1.2.1.1.1").inst(0));
        elementDDArray[3] = this.romVersion = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("romVersion"), Dsg.get(".1.3.6.1.4.1.9.3.6.4").inst(0));
        elementDDArray[4] = this.romSysVersion = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("romSysVersion"), Dsg.get(".1.3.6.1.4.1.9.3.6.5").inst(0));
        elementDDArray[5] = this.nvRAMSize = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("nvRAMSize"), Dsg.get(".1.3.6.1.4.1.9.3.6.7").inst(0));
        elementDDArray[6] = this.nvRAMUsed = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("nvRAMUsed"), Dsg.get(".1.3.6.1.4.1.9.3.6.8").inst(0));
        elementDDArray[7] = this.configRegister = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("configRegister"), Dsg.get(".1.3.6.1.4.1.9.3.6.9").inst(0));
        elementDDArray[8] = this.sysConfigName = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysConfigName"), Dsg.get(".1.3.6.1.4.1.9.2.1.73").inst(0));
        elementDDArray[9] = this.sysConfigProto = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysConfigProto"), Dsg.get(".1.3.6.1.4.1.9.2.1.74").inst(0));
        elementDDArray[10] = this.whyReload = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("whyReload"), Dsg.get(".1.3.6.1.4.1.9.2.1.2").inst(0));
        // Hands the completed array to the group; this has to come after every slot is filled.
        this.h$setElements(elementDDArray);
    }
}
