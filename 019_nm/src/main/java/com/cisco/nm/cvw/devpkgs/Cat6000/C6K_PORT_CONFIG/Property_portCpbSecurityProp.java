/*
 * Presents one read-only yes/no capability of a switch port as a two-choice property.
 * _$acceptCArgs binds $so0 to a MIB column, indexed by slot and then port, and must run before
 * m$read dereferences it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_portCpbSecurityProp extends ChoicePropertyDD  implements GeneratedIf  {



        // reference to member wrapper
    public transient ShadowObject  $so0;
    
    /**
     * Slot and port indexes, appended in that order to the OID as instance suffixes.
     */
    public int slot;
    public int port;
    
    private static final boolean isADP = false;
    
    public Property_portCpbSecurityProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] {"Supported","UnSupported"};
        _isReadonly = true;
    }

    public Property_portCpbSecurityProp _$acceptCArgs(int newSlot,int newPort) throws Exception {
     slot = newSlot ;
     port = newPort ;

     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.10").inst(slot).inst(port));

  _label = "portCpbSecurity";
  
  if (_alias == null)   {  _alias = "Security"; }
  if (_label == null)   {  _label = "portCpbSecurityProp"; }
  if (_alias == null)   {  _alias = _label; }
  return this;
    }
    
  protected void m$read() throws Exception {

  
      // Shifts the 1-based device integer to a 0-based choice, so 1 gives 0 ("Supported") and 2
      // gives 1 ("UnSupported").
      value = ($so0.scalar().intVal()-1);

  }
}
