/*
 * Shows an air inflow temperature reading in degrees Celsius as a read-only integer property.
 * Unlike the row-based properties, `_$acceptCArgs` takes no index: it always binds a shadow object
 * to the OID at instance 0, and sets the label, alias and a 20 to 60 range. That call must come
 * before `m$read`, which copies the scalar's integer into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_envTestPt1Measureprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
        public transient ShadowObject $so0;

        public Property_envTestPt1Measureprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "degrees Celsius" ;
                _isReadonly               = true ;
        }

        public Property_envTestPt1Measureprop _$acceptCArgs() throws Exception
        {
                // Instance 0 is fixed here, so each object of this class reads the same single
                // scalar.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.2.1.79" ).inst(0));
                _label = "envTestPt1Measure";
                if ( _alias == null ) _alias = "AirFlow Temp In" ;
		_min = 20 ;
		_max = 60 ;
		// With `_max` at 60, `_alert` becomes 60 and then `_warning` copies it, which depends on
		// this order.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "envTestPt1Measureprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // `$so0` is null until `_$acceptCArgs` runs, and exceptions from the read reach
                // the caller.
                value = $so0.scalar().intVal();
        }

}
