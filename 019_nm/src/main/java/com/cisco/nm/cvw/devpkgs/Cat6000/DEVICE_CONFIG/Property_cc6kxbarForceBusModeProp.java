/*
 * Shows the force-bus mode of one instance as a True/False choice. It reads and writes the same
 * scalar, using one shadow object for reading and another for writing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarForceBusModeProp extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP= false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int inst;
  public Property_cc6kxbarForceBusModeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor= Descriptor._Object;
    _labels= new String[]{"True","False",};
  }
  /**
   * Stores the instance and creates both shadow objects for it, so it must be called before m$read
   * or m$write.
   */
  public Property_cc6kxbarForceBusModeProp _$acceptCArgs(int instance) throws Exception
  {
    inst= instance;
    $so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.217.1.1.8").inst(inst));
    $so1= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.217.1.1.8").inst(inst));
    _label= "cc6kxbarForceBusMode";
    if(_alias == null)
      _alias= " Force Bus Mode";
    if(_label == null)
      _label= "cc6kxbarForceBusModeProp";
    if(_alias == null)
      _alias= _label;
    return this;
  }
  protected void m$read() throws Exception {
    // Device values 1 and 2 become choice indices 0 (True) and 1 (False); for example a stored 2
    // shows as False.
    value= $so0.scalar().intVal()-1;
  }
  protected void m$write() throws Exception {
    // Inverse of m$read: index 0 is stored as 1 and index 1 as 2.
    $so1.scalar().set(value+1);
  }
}
