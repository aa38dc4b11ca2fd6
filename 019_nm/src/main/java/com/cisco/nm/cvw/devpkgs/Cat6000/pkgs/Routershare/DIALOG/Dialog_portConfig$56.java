/*
 * Builds a group of nine properties tied to one instance, parent.outer.inst. Four are plain
 * integer properties, and each reads a single value located by Dsg.get on a fixed OID qualified
 * with inst. The other five are Property_ types that receive the same instance through
 * _$acceptCArgs. m$construct hands all nine to h$setElements and also assigns them to public
 * fields, so they stay reachable by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

// group declarations
class Dialog_portConfig$56
extends GroupDD
{
    /**
     * These fields stay null until m$construct runs, because they are assigned only inside the
     * element array.
     */
    public IntegerImplPropertyDD dsx3LineIndex;
    public IntegerImplPropertyDD dsx3TimeElapsed;
    public IntegerImplPropertyDD dsx3ValidIntervals;
    public IntegerImplPropertyDD dsx3LineStatus;
    public Property_dsx3LineTypeprop dsx3LineTypeprop;
    public Property_dsx3LineCodingprop dsx3LineCodingprop;
    public Property_dsx3SendCodeprop dsx3SendCodeprop;
    public Property_dsx3TransmitClockSourceprop dsx3TransmitClockSourceprop;
    public Property_dsx3LoopbackConfigprop dsx3LoopbackConfigprop;


    // the category that created this group
    private final DialogPortConfigClosure55 parent;

    Dialog_portConfig$56( DialogPortConfigClosure55 parent, ElementDD thisElementP)
      throws Exception
    {
        super( thisElementP);
        this.parent = parent;
    }

    /**
     * All nine elements depend on parent.outer.inst, so the owning category's outer field must be
     * set before this runs.
     */
    protected void m$construct() throws Exception
    {

        // The four integer properties differ only in the OID passed to Dsg.get. Calling
        // .inst(parent.outer.inst) on each qualifies it with this dialog's instance, unlike the
        // Dsg.walk columns that the tables in this package use.
        h$setElements( new ElementDD[] {
           // oid .1.3.6.1.2.1.10.30.5.1.1
           dsx3LineIndex = new IntegerImplPropertyDD( _thisElement,
              new ElmtConstrArg().label("dsx3LineIndex")
              , Dsg.get( ".1.3.6.1.2.1.10.30.5.1.1").inst( parent.outer.inst)
              ),
           dsx3TimeElapsed = new IntegerImplPropertyDD( _thisElement,
              new ElmtConstrArg().label("dsx3TimeElapsed")
              , Dsg.get( ".1.3.6.1.2.1.10.30.5.1.3").inst( parent.outer.inst)
           ),
           dsx3ValidIntervals = new IntegerImplPropertyDD( _thisElement,
              new ElmtConstrArg().label("dsx3ValidIntervals")
              , Dsg.get( ".1.3.6.1.2.1.10.30.5.1.4").inst( parent.outer.inst)
           ),
           dsx3LineStatus = new IntegerImplPropertyDD( _thisElement,
              new ElmtConstrArg().label("dsx3LineStatus")
              , Dsg.get( ".1.3.6.1.2.1.10.30.5.1.10").inst( parent.outer.inst)
            ),

           dsx3LineTypeprop = new Property_dsx3LineTypeprop( _thisElement,
              new ElmtConstrArg().label("dsx3LineTypeprop") )
                ._$acceptCArgs( parent.outer.inst),
           dsx3LineCodingprop = new Property_dsx3LineCodingprop( _thisElement,
              new ElmtConstrArg().label("dsx3LineCodingprop") )
                ._$acceptCArgs( parent.outer.inst),
           dsx3SendCodeprop = new Property_dsx3SendCodeprop( _thisElement,
              new ElmtConstrArg().label("dsx3SendCodeprop") )
                ._$acceptCArgs( parent.outer.inst),
           dsx3TransmitClockSourceprop = new Property_dsx3TransmitClockSourceprop( _thisElement,
              new ElmtConstrArg().label("dsx3TransmitClockSourceprop") )
                ._$acceptCArgs( parent.outer.inst),
           dsx3LoopbackConfigprop  = new Property_dsx3LoopbackConfigprop( _thisElement,
              new ElmtConstrArg().label("dsx3LoopbackConfigprop") )
                ._$acceptCArgs( parent.outer.inst)
        });
    }

}
