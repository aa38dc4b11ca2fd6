/*
 * Reads which trunking modes a port supports and reports them as a read-only string of names
 * joined by ";". _$acceptCArgs binds $so0 to a MIB column indexed by slot then port and has to run
 * before m$read. m$read converts the octet value to a bit string through DUtil and maps each of
 * the first five positions to a mode name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_portCpbTrunkModeProp extends StringPropertyDD  implements GeneratedIf  {



        // reference to member wrapper
    public transient ShadowObject  $so0;
    
    public int slot;
    public int port;
    
    private static final boolean isADP = false;
    
    public Property_portCpbTrunkModeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
      
        _isReadonly = true;
    }

    public Property_portCpbTrunkModeProp _$acceptCArgs(int newSlot,int newPort) throws Exception {
     slot = newSlot ;
     port = newPort ;

     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.6").inst(slot).inst(port));

  _label = "portCpbTrunkMode";
  
  if (_alias == null)   {  _alias = "Trunking Mode"; }
  if (_label == null)   {  _label = "portCpbTrunkModeProp"; }
  if (_alias == null)   {  _alias = _label; }
  return this;
    }
    
  protected void m$read() throws Exception {
    byte[] Attr = null;
    // Entry j names bit position j, and the loop below stops at index 4 to match the five entries.
    String StaticArr[] = {"on","off","desirable","auto","no negotiation"}; 
    Attr = $so0.scalar().octetVal();
    value = "none";
    DUtil util = new DUtil(1);
    String bitVal = util.OctetVal2bitString(Attr,value);
    int j =0;
    int first_flag = 0;
    // Set bits are joined in position order, so "10000" gives "on" and "00011" gives "auto;no
    // negotiation". If none of the five is set, "none" remains.
    for (j=0;j<=4;j++)
    {
      if (bitVal.charAt(j) == '1')
      {
        first_flag++;
        if (first_flag == 1)
        {
          value = StaticArr[j];
        }
        else
          value = value + ";" + StaticArr[j];
      }
    }

  }
}
