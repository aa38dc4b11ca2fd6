/*
 * Exposes one integer reading in millivolts, taken from a single scalar at instance 0, as a
 * read-only dialog property. The constructor sets units and read-only state. _$acceptCArgs binds
 * $so0 and sets the label, alias and range. m$read then fills value from $so0, so _$acceptCArgs
 * must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_envTestPt4Measureprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_envTestPt4Measureprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
_units="millivolts";
_isReadonly=true;
}

 public Property_envTestPt4Measureprop _$acceptCArgs() throws Exception {
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.2.1.85").inst(0) );
			_label="envTestPt4Measure";
	if ( _alias == null )
		_alias="+12 Volt";
		// The range is 10000 to 14000 millivolts, that is 10 to 14 volts.
		_min=10000;
		_max=14000;
		_alert=_max;
		_warning=_alert;
			_hasClassifier=true;
	 if ( _label == null )
            _label = "envTestPt4Measureprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read() throws Exception {
	value = $so0.scalar().intVal();
}

}
