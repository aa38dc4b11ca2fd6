/*
 * Holds one row's line errored seconds count as a read-only integer property in "Nos". The
 * constructor fixes the descriptor, units and read-only flag. `_$acceptCArgs` must run before any
 * read: it keeps the row index, makes the shadow object for the OID at that row, and sets the
 * label, alias and limits. `m$read` then takes the integer from that object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalLESsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalLESsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalLESsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // Before this assignment `$so0` is null, and `m$read` would throw a
                // NullPointerException.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.8" ).inst( this.inst ));
                _label                    = "dsx3TotalLESs";
                if ( _alias == null ) _alias = "Line Errored Seconds" ;
		_min = 0 ;
		_max = 86400 ;
		// `_alert` takes `_max` and `_warning` takes `_alert`, so both equal 86400; this only
		// holds while these lines come after `_max` is set.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalLESsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // The integer is copied as is; failures from the shadow object propagate out of
                // this method.
                value = $so0.scalar().intVal();
        }
}
