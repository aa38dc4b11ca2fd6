/*
 * Lets the user read and set one row's transmit clock source as a choice among three labels.
 * `_$acceptCArgs` must run before any read or write: it stores the row index and binds two shadow
 * objects to the same OID at that row, one used by `m$read` and one by `m$write`. The device
 * numbers its values from 1 while choice indices start at 0, so read subtracts one and write adds
 * one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TransmitClockSourceprop extends ChoicePropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
        public    transient ShadowObject  $so0;
        public    transient ShadowObject  $so1;
        public    int   inst;

        public Property_dsx3TransmitClockSourceprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                // The position in this array is the choice index: 0 is "loopTiming", 1 is
                // "localTiming" and 2 is "throughTiming".
                _labels = new String[] {"loopTiming", "localTiming", "throughTiming"  };
        }

        public Property_dsx3TransmitClockSourceprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.5.1.11" ).inst( this.inst ));
                // `$so1` is the object `m$write` sets, while `$so0` serves reads; both are null
                // until these two lines run.
                $so1 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.5.1.11" ).inst( this.inst ));
                       _label = "dsx3TransmitClockSource";
                if ( _alias == null ) _alias = "Transmit Clock Source";
// duplicate check label and identifier
if (_label == null) _label = "dsx3TransmitClockSourceprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // A device value of 3 becomes index 2, "throughTiming"; a device value of 0 would
                // give -1, which matches no label.
                value = $so0.scalar().intVal()-1;
        }

        protected void   m$write() throws Exception
        {
                try {
                  // Adding 1 reverses the read shift: index 0 is written as 1. A failing set is
                  // passed on to the caller.
                  $so1.scalar().set(value+1);
                } catch(Exception e) {
                  throw e;
                }
        }

}
