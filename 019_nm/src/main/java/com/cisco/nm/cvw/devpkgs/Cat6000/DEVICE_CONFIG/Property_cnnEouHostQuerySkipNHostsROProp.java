/*
 * Shows a read-only integer, read per row from a table column. _$acceptCArgs creates $so0 and sets
 * label and alias, so it has to run before m$read. m$read copies the column's integer straight
 * into value, with no offset or range check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQuerySkipNHostsROProp
extends        IntegerPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  /**
   * Column handle, null until _$acceptCArgs runs; transient, so serialization leaves it out.
   */
  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQuerySkipNHostsROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

  public Property_cnnEouHostQuerySkipNHostsROProp _$acceptCArgs()
    throws Exception
    {
      //
      // IntegerPropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.8"));
      _label = "cnnEouHostQuerySkipNHosts" ;
      if (_label == null)  _label = "cnnEouHostQuerySkipNHostsROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  protected void m$read(int row) 
    throws Exception
  
  {
    // Copied unchanged: a column value of 3 shows as 3.
    value = $so0.row(row).intVal();
	   
  }

}
