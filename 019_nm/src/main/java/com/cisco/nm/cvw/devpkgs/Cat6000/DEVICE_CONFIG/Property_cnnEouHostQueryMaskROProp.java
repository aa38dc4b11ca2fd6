/*
 * Shows a query mask as a read-only choice among eight labels, read per row from a table column.
 * The constructor fixes the labels and marks the property read-only. _$acceptCArgs creates the
 * shadow object $so0 and sets label and alias, and must run before m$read. m$read shifts the
 * column value down by one to pick a label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryMaskROProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQueryMaskROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Must stay in column order: label index equals column value minus one.
      _labels = new String[] 
        {
        "AuthenClientless",
        "AuthenEap",
        "AuthenStatic",
        "Interface",
        "Ip",
        "Mac",
        "PostureToken",
        "All"
      }                                                                                                                                                               ;
      _isReadonly = true;
    }

  public Property_cnnEouHostQueryMaskROProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.2"));
      _label = "cnnEouHostQueryMask" ;
      if (_label == null)  _label = "cnnEouHostQueryMaskROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  /**
   * Worked example: column value 2 gives index 1, "AuthenEap", and 8 gives index 7, "All". A value
   * of 0 would give -1, outside the label array.
   */
  protected void m$read(int row) 
    throws Exception
  
  {
    // 1-based MIB value to 0-based label index
    value = $so0.row(row).intVal()-1;
	   
  }

}
