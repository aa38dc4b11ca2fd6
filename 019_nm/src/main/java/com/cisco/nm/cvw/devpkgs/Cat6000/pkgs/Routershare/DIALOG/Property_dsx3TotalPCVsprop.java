/*
 * Presents one row's path coding violation count as a read-only integer property in "Nos". The
 * constructor sets the descriptor, units and read-only flag. `_$acceptCArgs` has to be called next
 * to store the row index, bind the shadow object for the OID at that row, and set the label, alias
 * and bounds. `m$read` copies the current integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalPCVsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalPCVsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalPCVsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // `$so0` is only set here; a read issued earlier would hit a null reference.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.7" ).inst( this.inst ));
                _label                    = "dsx3TotalPCVs";
                if ( _alias == null ) _alias = "Path Coding Violations" ;
		_min = 0 ;
		_max = 86400 ;
		// The chain of copies runs from `_max` into `_alert`, then from `_alert` into `_warning`,
		// giving 86400 for both, so it must stay below the `_max` line.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalPCVsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // Reads the scalar's integer with no clamping to `_min` or `_max`; exceptions pass
                // to the caller.
                value = $so0.scalar().intVal();
        }
}
