/*
 * String property for the trap receiver's community. _$acceptCArgs always sets the label to
 * "sysTrapReceiverComm" and gives it the alias "Community" unless an alias was already set. Its
 * read and write steps are empty, so the owning group sends the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_sysTrapReceiverCommProp extends StringPropertyDD implements GeneratedIf 
{
  private static final boolean isADP =false;
  
  public Property_sysTrapReceiverCommProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
  {
    super(parent,elmtConstrArg);
    _descriptor=Descriptor._Object;
  }
  
  public
  Property_sysTrapReceiverCommProp _$acceptCArgs() throws Exception
  {
   /**
    *      This property sets the community string for a host that receives
    *        traps for this class of agent.
    */
     _label="sysTrapReceiverComm";
    // The label is assigned just above, so the later label fallback never applies.
    if (_alias==null)
    _alias="Community";
    if(_label==null)
    _label="sysTrapReceiverCommProp";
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
