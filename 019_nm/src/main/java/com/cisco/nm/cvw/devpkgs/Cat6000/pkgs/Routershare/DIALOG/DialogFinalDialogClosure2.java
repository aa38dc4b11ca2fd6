/*
 * Builds one dialog group holding ten properties and a row of six buttons. All ten properties are
 * tied to one instance, taken from parent.dialog.inst. The constructor only records the enclosing
 * Dialog_finalDialog$1 object, and m$construct does the building. Plain properties get their
 * source from Dsg.get on an object identifier narrowed with .inst, while the Property_ subclasses
 * receive the instance through _$acceptCArgs. The public fields let other code reach each element
 * and button once m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogFinalDialogClosure2 extends GroupDD
{
    /**
     * Button fields are null until m$construct runs; they are assigned inside the array expression
     * passed to h$setButtons.
     */
    public ButtonDD ok;
    public ButtonDD cancel;
    public ButtonDD apply;
    public ButtonDD refresh;
    public ButtonDD print;
    public ButtonDD help;
    /**
     * The property fields are declared in a different order from the element array. The array in
     * m$construct decides the sequence given to h$setElements: ifOperStatus is eighth there, after
     * ifAdminStatusprop.
     */
    public IntegerImplPropertyDD ifIndex;
    public StringImplPropertyDD ifDescr;
    public ChoiceImplPropertyDD ifType;
    public ChoiceImplPropertyDD ifOperStatus;
    public Property_ifMtuprop ifMtuprop;
    public Property_ifSpeedprop ifSpeedprop;
    public OctetsImplPropertyDD ifPhysAddress;
    public Property_ifAdminStatusprop ifAdminStatusprop;
    public Property_ifLastChangeprop ifLastChangeprop;
    public Property_ifAliasprop ifAliasprop;
    /**
     * Enclosing object whose dialog.inst supplies the instance for every property; it is set once
     * in the constructor and is final.
     */
    private final Dialog_finalDialog$1 parent;
    
    /**
     * Stores the parent after super(element) and builds nothing, so every property and button
     * field stays null until m$construct is called.
     */
    DialogFinalDialogClosure2(Dialog_finalDialog$1 parent, ElementDD element) throws Exception {
        super(element);
        this.parent = parent;
    }
    
    /**
     * Relies on parent having been set, since each property dereferences parent.dialog.inst. If
     * parent or its dialog is null, this throws while the array is still being built, before
     * h$setElements is reached.
     */
    protected void m$construct() throws Exception {
        // Each assignment sits inside the array initializer, so the field and the array slot hold
        // the same object. For the Property_ subclasses, the field receives what _$acceptCArgs
        // returns rather than the bare new object, and only ifIndex is also given an alias.
        h$setElements(new ElementDD[] {
            this.ifIndex = new IntegerImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("ifIndex")
                .alias("Index"),
                Dsg.get(".1.3.6.1.2.1.2.2.1.1")
                .inst(this.parent.dialog.inst)
            ),
            (this.ifDescr = new StringImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("ifDescr"),
                Dsg.get(".1.3.6.1.2.1.2.2.1.2")
                .inst(this.parent.dialog.inst)
            )), 
            (this.ifType = new ChoiceImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("ifType"),
                Dsg.get(".1.3.6.1.2.1.2.2.1.3")
                .inst(this.parent.dialog.inst)
            )), 
            (this.ifMtuprop = new Property_ifMtuprop(_thisElement, 
                new ElmtConstrArg()
                .label("ifMtuprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.ifSpeedprop = new Property_ifSpeedprop(_thisElement, 
                new ElmtConstrArg()
                .label("ifSpeedprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.ifPhysAddress = new OctetsImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("ifPhysAddress"),
                Dsg.get(".1.3.6.1.2.1.2.2.1.6")
                .inst(this.parent.dialog.inst)
            )), 
            (this.ifAdminStatusprop = new Property_ifAdminStatusprop(_thisElement, 
                new ElmtConstrArg()
                .label("ifAdminStatusprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.ifOperStatus = new ChoiceImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("ifOperStatus"),
                Dsg.get(".1.3.6.1.2.1.2.2.1.8")
                .inst(this.parent.dialog.inst)
            )), 
            (this.ifLastChangeprop = new Property_ifLastChangeprop(_thisElement, 
                new ElmtConstrArg()
                .label("ifLastChangeprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.ifAliasprop = new Property_ifAliasprop(_thisElement, 
                new ElmtConstrArg()
                .label("ifAliasprop"))
                ._$acceptCArgs(this.parent.dialog.inst))
        });
        // Each button pairs a label and alias with an integer code passed to StdButtonDD. The
        // codes run ok 1, cancel 7, apply 2, refresh 3, print 6, help 8, so they do not follow the
        // array order.
        h$setButtons(new ButtonDD[] {
            (this.ok = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("ok")
                .alias("OK"), 
                1)
            ), 
            (this.cancel = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("cancel")
                .alias("Cancel"), 
                7)
            ), 
            (this.apply = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("apply")
                .alias("Apply"), 
                2)
            ), 
            (this.refresh = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("refresh")
                .alias("Refresh"), 
                3)
            ), 
            (this.print = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("print")
                .alias("Print"), 
                6)
            ), 
            (this.help = new StdButtonDD(_thisElement, 
                new ElmtConstrArg()
                .label("help")
                .alias("Help"), 
                8)
            )
        });
    }
}
