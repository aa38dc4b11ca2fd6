/*
 * Builds a group whose only element is a table, Dialog_finalDialog$21, filled with twelve
 * link-station properties. The plain properties use Dsg.walk on an object identifier with no
 * instance, unlike the Dsg.get(...).inst(...) groups elsewhere. Of the Property_ subclasses, two
 * receive parent.dialog.inst and sdlcLSOperLastFailTimeprop gets _$acceptCArgs with no arguments.
 * The table keeps a reference to this group and filters rows on sdlcLSOperStateprop, so that field
 * must be assigned before filtering runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogFinalDialogClosure20 extends GroupDD
{
    /**
     * Table column fields, null until m$construct assigns them while building the table's property
     * array.
     */
    public Property_sdlcLSAddressprop sdlcLSAddressprop;
    public ChoiceImplPropertyDD sdlcLSOperDATMODE;
    public ChoiceImplPropertyDD sdlcLSOperMODULO;
    public ChoiceImplPropertyDD sdlcLSOperLastFailCause;
    public IntegerImplPropertyDD sdlcLSOperMAXDATASend;
    public IntegerImplPropertyDD sdlcLSOperMAXIN;
    public IntegerImplPropertyDD sdlcLSOperMAXOUT;
    public IntegerImplPropertyDD sdlcLSOperRETRIESm;
    public IntegerImplPropertyDD sdlcLSOperRETRIESn;
    public IntegerImplPropertyDD sdlcLSOperRETRIESt;
    public Property_sdlcLSOperLastFailTimeprop sdlcLSOperLastFailTimeprop;
    public Property_sdlcLSOperStateprop sdlcLSOperStateprop;
    /**
     * Enclosing $19 object; only its dialog.inst is read, and only by the address and state
     * properties.
     */
    private final Dialog_finalDialog$19 parent;
    
    /**
     * Only records the parent; the table and its columns are built later, in m$construct.
     */
    DialogFinalDialogClosure20(Dialog_finalDialog$19 parent, ElementDD element) throws Exception {
        super(element);
        this.parent = parent;
    }
    
    /**
     * Hands the table this group so its filter can read sdlcLSOperStateprop, then fills it through
     * h$set. The whole property array is evaluated before h$set is called, so every field is
     * assigned by the time the table receives them.
     */
    protected void m$construct() throws Exception {
        // The value returned by h$set is the group's single element, so the columns go to the
        // table through a PropertyDD array rather than to this group.
        h$setElements(new ElementDD[] {
            new Dialog_finalDialog$21(this, _thisElement, new ElmtConstrArg())
            .h$set(new PropertyDD[] {
                (this.sdlcLSAddressprop = new Property_sdlcLSAddressprop(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSAddressprop"))
                    ._$acceptCArgs(this.parent.dialog.inst)),
                (this.sdlcLSOperDATMODE = new ChoiceImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperDATMODE"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.13")
                )), 
                (this.sdlcLSOperMODULO = new ChoiceImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperMODULO"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.8")
                )), 
                (this.sdlcLSOperMAXDATASend = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperMAXDATASend"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.4")
                )), 
                (this.sdlcLSOperMAXIN = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperMAXIN"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.6")
                )), 
                (this.sdlcLSOperMAXOUT = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperMAXOUT"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.7")
                )), 
                (this.sdlcLSOperRETRIESm = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperRETRIESm"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.9")
                )), 
                (this.sdlcLSOperRETRIESn = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperRETRIESn"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.11")
                )), 
                (this.sdlcLSOperRETRIESt = new IntegerImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperRETRIESt"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.10")
                )), 
                (this.sdlcLSOperLastFailTimeprop = new Property_sdlcLSOperLastFailTimeprop(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperLastFailTimeprop"))
                    ._$acceptCArgs()),
                (this.sdlcLSOperLastFailCause = new ChoiceImplPropertyDD(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperLastFailCause"),
                    Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.16")
                )), 
                (this.sdlcLSOperStateprop = new Property_sdlcLSOperStateprop(_thisElement, 
                    new ElmtConstrArg()
                    .label("sdlcLSOperStateprop"))
                    ._$acceptCArgs(this.parent.dialog.inst))
            })
        });
    }
}
