/*
 * Exposes a table column's time value as a read-only string, one row at a time. _$acceptCArgs
 * binds $so0 to a walk. m$read(i) converts row i with timeStampSinceBootInStr and stores the
 * string in value, so the property holds text rather than a number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frCircuitLastTimeChangeprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_frCircuitLastTimeChangeprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
_isReadonly=true;
}

 public Property_frCircuitLastTimeChangeprop _$acceptCArgs() throws Exception {
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.10.32.2.1.11") );
			_label="frCircuitLastTimeChange";
	if ( _alias == null )
		_alias="Last Change";
	 if ( _label == null )
            _label = "frCircuitLastTimeChangeprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read(final int i) throws Exception {
	// Calling this before _$acceptCArgs fails, because $so0 is still null.
	value = $so0.row(i).timeStampSinceBootInStr();
}

}
