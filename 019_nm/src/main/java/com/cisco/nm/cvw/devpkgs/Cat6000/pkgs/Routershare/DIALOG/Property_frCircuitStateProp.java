/*
 * Maps a table column of small integer codes onto three fixed labels for a read-only choice
 * property. _$acceptCArgs binds $so0 to a walk of the column. m$read(i) then turns row i's code
 * into a label index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frCircuitStateProp extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_frCircuitStateProp ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
// Label positions set the mapping: index 0 stands for raw code 1.
_labels= new String[] {"invalid","active","inactive"};
_isReadonly=true;
}

 public Property_frCircuitStateProp _$acceptCArgs() throws Exception {
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.10.32.2.1.3") );
			_label="frCircuitState";
	if ( _alias == null )
		_alias="Oper State";
	 if ( _label == null )
            _label = "frCircuitStateProp";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read(final int i) throws Exception {
	// Subtracting 1 maps raw 2 to index 1, "active", and raw 3 to index 2, "inactive".
	value = $so0.row(i).intVal()-1;
}

}
