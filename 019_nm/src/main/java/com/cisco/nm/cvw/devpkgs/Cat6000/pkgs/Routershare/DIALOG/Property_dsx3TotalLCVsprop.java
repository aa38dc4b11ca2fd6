/*
 * Reads one row's line code violation count as a read-only integer property, counted in "Nos". The
 * constructor sets the descriptor, units and read-only flag. `_$acceptCArgs` must follow: it
 * stores the row index, binds a shadow object to the OID at that row, and sets the label, alias
 * and a 0 to 86400 range. `m$read` copies the object's integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalLCVsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalLCVsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalLCVsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // `$so0` is null until here, so a read before this call fails with a
                // NullPointerException.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.6" ).inst( this.inst ));
               _label = "dsx3TotalLCVs";
               if ( _alias == null ) _alias = "Line Code Violations" ;
               _min = 0 ;
		_max = 86400 ;
		// Order matters here. `_alert` copies `_max` and `_warning` copies `_alert`, so both end
		// at 86400; placed above `_max = 86400` they would copy the earlier value.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalLCVsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception        {
                // No range check is done on read, and any exception from the shadow object goes to
                // the caller.
                value = $so0.scalar().intVal();
        }
}
