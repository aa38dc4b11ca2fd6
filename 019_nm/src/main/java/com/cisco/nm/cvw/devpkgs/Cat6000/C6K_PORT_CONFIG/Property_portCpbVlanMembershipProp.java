/*
 * Reads whether a port can take static or dynamic VLAN membership and reports it as a read-only
 * string. _$acceptCArgs binds $so0 to a MIB column indexed by slot then port and must run before
 * m$read. m$read converts the octets to a bit string through DUtil and names the set positions
 * among the first two.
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

public class Property_portCpbVlanMembershipProp extends StringPropertyDD  implements GeneratedIf  {



        // reference to member wrapper
    public transient ShadowObject  $so0;
    
    public int slot;
    public int port;
    
    private static final boolean isADP = false;
    
    public Property_portCpbVlanMembershipProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
      
        _isReadonly = true;
    }

    public Property_portCpbVlanMembershipProp _$acceptCArgs(int newSlot,int newPort) throws Exception {
     slot = newSlot ;
     port = newPort ;

     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.11").inst(slot).inst(port));

  _label = "portCpbVlanMembership";
  
  if (_alias == null)   {  _alias = "Dynamic VLAN"; }
  if (_label == null)   {  _label = "portCpbVlanMembershipProp"; }
  if (_alias == null)   {  _alias = _label; }
  return this;
    }
    
  protected void m$read() throws Exception {
    byte[] Attr = null;
    // Bit 0 maps to "static" and bit 1 to "dynamic". bitVal must hold at least two characters.
    String StaticArr[] = {"static","dynamic"}; 
    Attr = $so0.scalar().octetVal();
    value = "none";
    DUtil util = new DUtil(1);
    String bitVal = util.OctetVal2bitString(Attr,value);
    int j =0;
    int first_flag = 0;
    // Bits "11" give "static;dynamic", "01" gives "dynamic", and "00" leaves "none".
    for (j=0;j<=1;j++)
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
