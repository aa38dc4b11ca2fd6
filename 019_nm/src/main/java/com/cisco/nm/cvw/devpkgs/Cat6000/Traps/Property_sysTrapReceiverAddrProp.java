/*
 * IP address property for the trap receiver. _$acceptCArgs always sets the label to
 * "sysTrapReceiverAddr" and gives it the alias "Address" unless an alias was already set. Its read
 * and write steps are empty, and the owning group's m$write sends the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_sysTrapReceiverAddrProp extends IpAddressPropertyDD implements GeneratedIf 
{
  private static final boolean isADP =false;
  
  public Property_sysTrapReceiverAddrProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
  {
    super(parent,elmtConstrArg);
    _descriptor=Descriptor._Object;
  }
  
  public
  Property_sysTrapReceiverAddrProp _$acceptCArgs() throws Exception
  {
   /**
    *      This property sets the address of a host that receives
    *        traps for this class of agent.
    */
     _label="sysTrapReceiverAddr";
    // Because the label is assigned just above, the label fallback below is never taken.
    if (_alias==null)
    _alias="Address";
    if(_label==null)
    _label="sysTrapReceiverAddrProp";
    if(_alias==null)
    _alias=_label;

    return this;
  }

  protected
  void m$read() throws Exception 
  {
  }
  
  protected
  void m$write() throws Exception 
  {
  }
  
}
