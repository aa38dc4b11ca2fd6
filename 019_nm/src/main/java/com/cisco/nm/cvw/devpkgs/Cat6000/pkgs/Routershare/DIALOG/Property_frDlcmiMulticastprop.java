/*
 * Reads and writes one scalar, at an instance the caller chooses, as a two-way choice.
 * _$acceptCArgs(instance) stores inst and binds $so0 and $so1 to the same object and instance, the
 * first for m$read and the second for m$write, so it must be called before either. The label index
 * is the raw code minus 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frDlcmiMulticastprop extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;public int  inst;
  
   public Property_frDlcmiMulticastprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg);
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
// Raw 1 maps to "nonBroadcast" and raw 2 to "broadcast", so reordering these labels changes what
// gets written.
_labels= new String[] {"nonBroadcast","broadcast"};

}

 public Property_frDlcmiMulticastprop _$acceptCArgs(final int instance) throws Exception {
	 inst =  instance;
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.10").inst(inst) );
	    	$so1 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.10").inst(inst) );
			_label="frDlcmiMulticast";
	if ( _alias == null )
		_alias="Multicast Service";
	 if ( _label == null )
            _label = "frDlcmiMulticastprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read() throws Exception {
	value = $so0.scalar().intVal()-1;
}
/**
 * Adds 1 to turn the index back into a raw code; exceptions from the set are passed to the caller.
 */
protected void m$write() throws Exception {
   try {
      // Index 1, "broadcast", is sent as 2.
      $so1.scalar().set(value+1);
   } catch (Exception e ) { throw e; }
}
}
