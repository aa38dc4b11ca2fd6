/*
 * Defines the CDP global settings group that a DialogMsmCfgClosure9 category places inside itself.
 * Its construct hook fills the group with one choice property, one custom interval property and
 * one integer property, in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogMsmCfgClosure10 extends GroupDD {
    public ChoiceImplPropertyDD cdpGlobalRun;
    public Property_cdpGlobalMessageIntervalprop cdpGlobalMessageIntervalprop;
    public IntegerImplPropertyDD cdpGlobalHoldTime;
    private final DialogMsmCfgClosure9 parent;

    DialogMsmCfgClosure10(DialogMsmCfgClosure9 parentCategory, ElementDD element) throws Exception {
        super(element);
        this.parent = parentCategory;
    }

    protected void m$construct() throws Exception {
        // Each field is assigned inside the array initializer, so the public field and the group's
        // element list hold the same object. The two plain properties bind to a fixed OID through
        // Dsg.get(...).inst(0).
        h$setElements(new ElementDD[]{this.cdpGlobalRun = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cdpGlobalRun"), Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.1").inst(0)), this.cdpGlobalMessageIntervalprop = new Property_cdpGlobalMessageIntervalprop(_thisElement, new ElmtConstrArg().label("cdpGlobalMessageIntervalprop"))._$acceptCArgs(0), this.cdpGlobalHoldTime = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cdpGlobalHoldTime"), Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.3").inst(0))});
    }
}
