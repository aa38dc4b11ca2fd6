/*
 * Gives one row's P-bit errored seconds count as a read-only integer property in "Nos". After the
 * constructor sets the descriptor, units and read-only flag, `_$acceptCArgs` must run. It records
 * the row index, creates the shadow object for the OID at that row, and sets the label, alias and
 * a 0 to 86400 range. `m$read` copies the object's integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalPESsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalPESsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalPESsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // Until this runs `$so0` is null, so reading first would throw a
                // NullPointerException.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.2" ).inst( this.inst ));
                _label                    = "dsx3TotalPESs";
                if ( _alias == null ) _alias = "P-bit Errored Seconds" ;
		_min = 0 ;
		_max = 86400 ;
		// Both thresholds follow `_max`: `_alert` becomes 86400, then `_warning` copies that,
		// which relies on this order of assignments.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalPESsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // The value is taken straight from the scalar, and errors from it are rethrown to
                // the caller.
                value = $so0.scalar().intVal();
        }
}
