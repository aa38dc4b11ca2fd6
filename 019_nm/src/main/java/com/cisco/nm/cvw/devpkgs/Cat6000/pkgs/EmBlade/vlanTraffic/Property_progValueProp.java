/*
 * Supplies a read-only string property whose value is a status message fetched for one IP address
 * and ID. _$acceptCArgs must be called first to store those two inputs, since each read passes
 * them to a new StatusInfo and keeps the message it returns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

public class Property_progValueProp extends StringPropertyDD
                                    implements GeneratedIf
{
   private static final boolean isADP = false;
 
    /**
     * Set only by _$acceptCArgs; null until then, and passed as is to getStatusMsg.
     */
    public String ipaddress;
    public int sID;
    
   public Property_progValueProp( ElementDD parent,
                                  ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object;
      _isReadonly = true;
   }

   /**
    * Must run before any read; stores both inputs, sets label and alias, and returns this for
    * chaining.
    */
   public Property_progValueProp _$acceptCArgs( String ipAddress, 
                                                int sIDValue
                                               ) throws Exception
   {
      ipaddress=ipAddress;
      sID=sIDValue;
      _label = ""; if (_alias == null) _alias = "";

  {
      if (_label  == null) _label  = "progValueProp";
  }
      if (_alias == null) _alias = _label;

      return this;
   }

   /**
    * A fresh StatusInfo is made on every read, so the message is looked up again each time rather
    * than kept from an earlier read.
    */
   protected void m$read() throws Exception
   {
      
      StatusInfo sInfo =  new StatusInfo() ;
      value = sInfo.getStatusMsg (ipaddress, sID);
  }

}
