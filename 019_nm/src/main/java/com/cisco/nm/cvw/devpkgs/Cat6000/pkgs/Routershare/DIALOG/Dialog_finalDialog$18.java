/*
 * Fills the SDLC category's inline group with six elements for the dialog's interface index inst.
 * Name, Role, PAUSE and SlowPollTimer use the framework's string, choice and integer
 * implementations. Each of those four reads through Dsg.get(oid).inst(inst), from columns .1, .2,
 * .7 and .10 under .1.3.6.1.2.1.41.1.1.2.1. Topology and SlowPollMethod are custom Property_*
 * classes that receive inst through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_finalDialog$18 extends GroupDD
{
    public StringImplPropertyDD         sdlcPortOperName;
    public ChoiceImplPropertyDD         sdlcPortOperRole;
    public IntegerImplPropertyDD        sdlcPortOperPAUSE;
    public IntegerImplPropertyDD        sdlcPortOperSlowPollTimer;
    public Property_sdlcPortOperTopologyprop    sdlcPortOperTopologyprop;
    public Property_sdlcPortOperSlowPollMethodprop  sdlcPortOperSlowPollMethodprop;
    /**
     * Every element gets its instance through ownerCategory.ownerDialog.inst.
     */
    private final Dialog_finalDialog$17 ownerCategory;
    
    Dialog_finalDialog$18(Dialog_finalDialog$17 dialog_finalDialog$17, ElementDD elementdd) throws Exception {
        super(elementdd);
        this.ownerCategory = dialog_finalDialog$17;
    }
    
    protected void m$construct() throws Exception {
        // Each public field is assigned inside the array initializer, so a field and its array
        // slot refer to the same element, and the array order sets the element order.
        this.h$setElements(new ElementDD[]
            	{
        		this.sdlcPortOperName            = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sdlcPortOperName")           , Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.1").inst(this.ownerCategory.ownerDialog.inst)),
        		this.sdlcPortOperRole            = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sdlcPortOperRole")          , Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.2").inst(this.ownerCategory.ownerDialog.inst)),
        		this.sdlcPortOperPAUSE           = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sdlcPortOperPAUSE")         , Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.7").inst(this.ownerCategory.ownerDialog.inst)),
        		this.sdlcPortOperSlowPollTimer   = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sdlcPortOperSlowPollTimer")  , Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.10").inst(this.ownerCategory.ownerDialog.inst)),
		             this.sdlcPortOperTopologyprop    = new Property_sdlcPortOperTopologyprop(this._thisElement, new ElmtConstrArg().label("sdlcPortOperTopologyprop")     )._$acceptCArgs(this.ownerCategory.ownerDialog.inst),
		             this.sdlcPortOperSlowPollMethodprop  = new Property_sdlcPortOperSlowPollMethodprop(this._thisElement, new ElmtConstrArg().label("sdlcPortOperSlowPollMethodprop")   )._$acceptCArgs(this.ownerCategory.ownerDialog.inst)
    				 });
    }
}
