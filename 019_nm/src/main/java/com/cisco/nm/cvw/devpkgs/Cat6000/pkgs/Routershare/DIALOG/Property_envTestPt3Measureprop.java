/*
 * Shows a +5 volt supply reading in millivolts as a read-only integer property. `_$acceptCArgs`
 * takes no arguments: it binds a shadow object to the OID at fixed instance 0 and sets the label,
 * alias and a 3000 to 7000 range. It must precede `m$read`, which copies the scalar's integer into
 * `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_envTestPt3Measureprop extends IntegerPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
        public transient ShadowObject $so0;

        public Property_envTestPt3Measureprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _units               = "millivolts" ;
                _isReadonly               = true ;
        }

        public Property_envTestPt3Measureprop _$acceptCArgs() throws Exception
        {
                // The instance is always 0, so this reads one scalar and not a table row.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.2.1.83" ).inst(0));
                _label = "envTestPt3Measure";
                if ( _alias == null ) _alias = "+5 Volt" ;
		_min = 3000 ;
		_max = 7000 ;
		// `_alert` takes `_max`, 7000, and `_warning` copies that, so both are 7000 as long as
		// `_max` is set first.
		_alert = _max ;
		_warning = _alert ;
		_hasClassifier = true ;
// duplicate check label and identifier
if (_label == null) _label = "envTestPt3Measureprop";
if (_alias == null) _alias = _label ;
                return this;
        }
        protected void   m$read() throws Exception
        {
                // No scaling is applied, so the stored integer stays in millivolts, and read
                // errors pass to the caller.
                value = $so0.scalar().intVal();
        }

}
