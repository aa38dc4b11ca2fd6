/*
 * Shows an air outflow temperature reading in degrees Celsius as a read-only integer property.
 * `_$acceptCArgs` takes no row index: it binds a shadow object to the OID at fixed instance 0 and
 * sets the label, alias and a 20 to 60 range. `_$acceptCArgs` must be called before `m$read`,
 * which stores the scalar's integer in `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_envTestPt2Measureprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
        public transient ShadowObject $so0;

        public Property_envTestPt2Measureprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "degrees Celsius" ;
                _isReadonly               = true ;
        }

        public Property_envTestPt2Measureprop _$acceptCArgs() throws Exception
        {
                // Always instance 0, so there is one shared scalar rather than a per-row value.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.2.1.81" ).inst(0));
                _label = "envTestPt2Measure";
                if ( _alias == null ) _alias = "AirFlow Temp Out" ;
		_min = 20 ;
		_max = 60 ;
		// `_alert` copies `_max`, giving 60, and `_warning` then copies `_alert`, so both
		// thresholds are 60 while this order holds.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "envTestPt2Measureprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // This would fail on a null `$so0` if called before `_$acceptCArgs`, and
                // exceptions from the scalar propagate.
                value = $so0.scalar().intVal();
        }

}
