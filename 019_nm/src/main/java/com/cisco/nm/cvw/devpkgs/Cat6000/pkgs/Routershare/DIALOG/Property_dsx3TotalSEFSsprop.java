/*
 * Exposes one row's severely errored framing seconds count as a read-only integer property in
 * "Nos". The constructor sets the descriptor, units and read-only flag. `_$acceptCArgs` must then
 * be called: it stores the row index, creates the shadow object for the OID at that row, and sets
 * the label, alias and a 0 to 86400 range. `m$read` copies the object's integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalSEFSsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalSEFSsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalSEFSsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // A read before this assignment finds `$so0` null and throws a
                // NullPointerException.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.4" ).inst( this.inst ));
                _label                    = "dsx3TotalSEFSs";
                if ( _alias == null ) _alias = "Severely Errored Framing Seconds" ;
		_min = 0 ;
		_max = 86400 ;
		// `_alert` gets `_max`, then `_warning` gets `_alert`, so both are 86400; reordering these
		// above `_max` would copy a stale value.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalSEFSsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // The integer is used without range checks, and exceptions from the scalar
                // propagate out.
                value = $so0.scalar().intVal();
        }
}
