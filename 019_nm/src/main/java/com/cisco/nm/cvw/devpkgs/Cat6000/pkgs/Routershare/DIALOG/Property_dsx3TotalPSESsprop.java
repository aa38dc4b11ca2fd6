/*
 * Reports one row's P-bit severely errored seconds count as a read-only integer property in "Nos".
 * The constructor sets the descriptor, units and read-only flag. `_$acceptCArgs` is needed before
 * reading: it saves the row index, binds the shadow object for the OID at that row, and sets the
 * label, alias and bounds. `m$read` loads the integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalPSESsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalPSESsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalPSESsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // `$so0` is null before this line, so a read issued first would fail.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.3" ).inst( this.inst ));
                _label                    = "dsx3TotalPSESs";
                if ( _alias == null ) _alias = "P-bit Severely Errored Seconds" ;
		_min = 0 ;
		_max = 86400 ;
		// `_alert` is copied from `_max` and `_warning` from `_alert`, so both are 86400, provided
		// these lines stay after `_max` is assigned.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalPSESsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // No bounds check happens here, and any exception from the shadow object reaches
                // the caller.
                value = $so0.scalar().intVal();
        }
}
