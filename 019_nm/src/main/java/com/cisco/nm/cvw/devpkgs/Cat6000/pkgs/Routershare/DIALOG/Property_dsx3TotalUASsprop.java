/*
 * Shows one row's unavailable seconds count as a read-only integer property in "Nos". The
 * constructor sets the descriptor, units and read-only flag. `_$acceptCArgs` must run before any
 * read: it holds the row index, builds the shadow object for the OID at that row, and sets the
 * label, alias and limits. `m$read` takes the current integer from that object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3TotalUASsprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
         public transient ShadowObject   $so0;
        public    int   inst;

        public Property_dsx3TotalUASsprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "Nos" ;
                _isReadonly               = true ;
        }

        public Property_dsx3TotalUASsprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // `$so0` exists only after this line; reading earlier would dereference null.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.8.1.5" ).inst( this.inst ));
                _label                    = "dsx3TotalUASs";
                if ( _alias == null ) _alias = "Unavailable Seconds" ;
		_min = 0 ;
		_max = 86400 ;
		// `_alert` copies `_max` and `_warning` copies `_alert`, giving 86400 for both only
		// because these lines come after `_max`.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3TotalUASsprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // The scalar's integer is stored unchanged, and failures go to the caller.
                value = $so0.scalar().intVal();
        }
}
