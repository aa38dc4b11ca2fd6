/*
 * Builds a group of six property elements. Each is created with the group's element and its own
 * label, then given the dialog instance number parent.outer.inst through _$acceptCArgs.
 * m$construct hands the array to h$setElements and also stores each element in a public field, so
 * the same objects can be reached through the group and by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

// group declarations
class DialogPortConfigClosure6
extends GroupDD
{
    /**
     * These fields stay null until m$construct runs, because they are assigned only inside the
     * element array.
     */
    public Property_locIfFSIPtypeprop locIfFSIPtypeprop;
    public Property_locIfFSIPrtsprop locIfFSIPrtsprop;
    public Property_locIfFSIPctsprop locIfFSIPctsprop;
    public Property_locIfFSIPdtrprop locIfFSIPdtrprop;
    public Property_locIfFSIPdcdprop locIfFSIPdcdprop;
    public Property_locIfFSIPdsrprop locIfFSIPdsrprop;


    // the category that created this group
    private final DialogPortConfigClosure5 parent;

    DialogPortConfigClosure6( DialogPortConfigClosure5 parent, ElementDD thisElementP)
      throws Exception
    {
        super( thisElementP);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {

        // Every property receives the same instance value, so all six describe one instance. A new
        // property must be added to this array and given inst in the same way.
        h$setElements( new ElementDD[] {
            locIfFSIPtypeprop = new Property_locIfFSIPtypeprop( _thisElement,
               new ElmtConstrArg().label("locIfFSIPtypeprop") )
                 ._$acceptCArgs( parent.outer.inst),
            locIfFSIPrtsprop = new Property_locIfFSIPrtsprop( _thisElement,
               new ElmtConstrArg().label("locIfFSIPrtsprop") )
                 ._$acceptCArgs( parent.outer.inst),
            locIfFSIPctsprop = new Property_locIfFSIPctsprop( _thisElement, 
               new ElmtConstrArg().label("locIfFSIPctsprop") )
                 ._$acceptCArgs( parent.outer.inst),
            locIfFSIPdtrprop = new Property_locIfFSIPdtrprop( _thisElement,
                 new ElmtConstrArg().label("locIfFSIPdtrprop") )
                 ._$acceptCArgs( parent.outer.inst),
            locIfFSIPdcdprop = new Property_locIfFSIPdcdprop( _thisElement, 
                 new ElmtConstrArg().label("locIfFSIPdcdprop") )
                 ._$acceptCArgs( parent.outer.inst),
            locIfFSIPdsrprop = new Property_locIfFSIPdsrprop( _thisElement,
                 new ElmtConstrArg().label("locIfFSIPdsrprop") )
                 ._$acceptCArgs( parent.outer.inst)
        });
    }

}
