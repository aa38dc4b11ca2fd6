/*
 * Exposes a read-only integer reading in millivolts from instance 0 of one scalar. _$acceptCArgs
 * binds $so0 and sets the label, alias and thresholds. m$read then copies the scalar's int into
 * value, so it needs _$acceptCArgs to have run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_envTestPt5Measureprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_envTestPt5Measureprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
_units="millivolts";
_isReadonly=true;
}

 public Property_envTestPt5Measureprop _$acceptCArgs() throws Exception {
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.2.1.87").inst(0) );
			_label="envTestPt5Measure";
	if ( _alias == null )
		_alias="-12 Volt";
		// The range is negative: -14000 is the minimum and -10000 the maximum, so alert and
		// warning both take -10000, the value nearest zero.
		_min=-14000;
		_max=-10000;
		_alert=_max;
		_warning=_alert;
			_hasClassifier=true;
	 if ( _label == null )
            _label = "envTestPt5Measureprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read() throws Exception {
	value = $so0.scalar().intVal();
}

}
