/*
 * Builds a dialog group of five property elements under a DialogDevConClosure15 parent, filling
 * the public fields in m$construct and passing the elements in order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevConClosure16 extends GroupDD
{
    /**
     * The three ccmHistory prop classes are used without an import, so Java resolves them within
     * this DIALOG package; each is finished by _$acceptCArgs with the single argument 0.
     */
    public Property_ccmHistoryRunningLastChangedprop ccmHistoryRunningLastChangedprop;
    public Property_ccmHistoryRunningLastSavedprop ccmHistoryRunningLastSavedprop;
    public Property_ccmHistoryStartupLastChangedprop ccmHistoryStartupLastChangedprop;
    /**
     * Unlike the first three fields, this is a generic IntegerImplPropertyDD, bound through a Dsg
     * handle rather than through a dedicated class.
     */
    public IntegerImplPropertyDD ccmHistoryMaxEventEntries;
    public LongImplPropertyDD ccmHistoryEventEntriesBumped;

    DialogDevConClosure16( DialogDevConClosure15 outer, ElementDD e ) throws Exception
    {
        super( e );
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // The last two elements take their ElmtConstrArg and a Dsg.get(...).inst(0) handle
        // straight in the constructor and skip _$acceptCArgs. Their two dotted identifiers differ
        // only in the final arc: 4 for the integer entry and 5 for the long one.
        ElementDD elmts[] =
            {
                ccmHistoryRunningLastChangedprop = new Property_ccmHistoryRunningLastChangedprop
                ( _thisElement, new ElmtConstrArg()
                  .label("ccmHistoryRunningLastChangedprop")
                )._$acceptCArgs
                ( 0 ),

                ccmHistoryRunningLastSavedprop = new Property_ccmHistoryRunningLastSavedprop
                ( _thisElement, new ElmtConstrArg()
                  .label("ccmHistoryRunningLastSavedprop")
                )._$acceptCArgs
                ( 0 ),

                ccmHistoryStartupLastChangedprop = new Property_ccmHistoryStartupLastChangedprop
                ( _thisElement, new ElmtConstrArg()
                  .label("ccmHistoryStartupLastChangedprop")
                )._$acceptCArgs
                ( 0 ),

                ccmHistoryMaxEventEntries = new IntegerImplPropertyDD
                ( _thisElement, new ElmtConstrArg()
                  .label("ccmHistoryMaxEventEntries"), Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.4").inst(0)
                  ),

                ccmHistoryEventEntriesBumped = new LongImplPropertyDD
                ( _thisElement, new ElmtConstrArg()
                  .label("ccmHistoryEventEntriesBumped"), Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.5").inst(0)
                  )

            };
        h$setElements( elmts );
    }

    private final DialogDevConClosure15 outer;
}
