/*
 * Fills the Frame Relay Circuits category's inline group with a single element: a
 * Dialog_finalDialog$15 table whose seven columns are set with h$set. Unlike the DLC group, these
 * columns are not bound to one instance. frCircuitDlci walks the whole column with Dsg.walk, and
 * the Property_* columns get _$acceptCArgs() with no index. Narrowing the rows to this interface
 * is left to the table's m$filter.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_finalDialog$14 extends GroupDD
{
    public IntegerImplPropertyDD             frCircuitDlci;
    public Property_frCircuitStateProp           frCircuitStateProp;
    public Property_frCircuitCreationTimeprop        frCircuitCreationTimeprop;
    public Property_frCircuitLastTimeChangeprop      frCircuitLastTimeChangeprop;
    public Property_frCircuitCommittedBurstProp      frCircuitCommittedBurstProp;
    public Property_frCircuitExcessBurstProp         frCircuitExcessBurstProp;
    public Property_frCircuitThroughputProp      frCircuitThroughputProp;
    /**
     * Package-private so that the table can reach ownerCategory.ownerDialog.inst in its row
     * filter.
     */
    final Dialog_finalDialog$13 ownerCategory;
    
    Dialog_finalDialog$14(Dialog_finalDialog$13 dialog_finalDialog$13, ElementDD elementdd) throws Exception {
        super(elementdd);
        this.ownerCategory = dialog_finalDialog$13;
    }
    
    protected void m$construct() throws Exception {
        // The group holds one element. The seven fields are assigned while the column array is
        // built, so each field names the same object as its column, and column order follows array
        // order.
        this.h$setElements(new ElementDD[]
            	{
     				new Dialog_finalDialog$15(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
        		this.frCircuitDlci                   = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("frCircuitDlci") , Dsg.walk(".1.3.6.1.2.1.10.32.2.1.2")),
    			this.frCircuitStateProp              = new Property_frCircuitStateProp(this._thisElement, new ElmtConstrArg().label("frCircuitStateProp")   )._$acceptCArgs(),
    			this.frCircuitCreationTimeprop       = new Property_frCircuitCreationTimeprop(this._thisElement, new ElmtConstrArg().label("frCircuitCreationTimeprop")    )._$acceptCArgs(),
    			this.frCircuitLastTimeChangeprop     = new Property_frCircuitLastTimeChangeprop(this._thisElement, new ElmtConstrArg().label("frCircuitLastTimeChangeprop")   )._$acceptCArgs(),
    			this.frCircuitCommittedBurstProp     = new Property_frCircuitCommittedBurstProp(this._thisElement, new ElmtConstrArg().label("frCircuitCommittedBurstProp")   )._$acceptCArgs(),
    			this.frCircuitExcessBurstProp        = new Property_frCircuitExcessBurstProp(this._thisElement, new ElmtConstrArg().label("frCircuitExcessBurstProp")        )._$acceptCArgs(),
    			this.frCircuitThroughputProp         = new Property_frCircuitThroughputProp(this._thisElement, new ElmtConstrArg().label("frCircuitThroughputProp")         )._$acceptCArgs(),
            }) });
    }
}
