/*
 * Reads a port's speed capability bits and reports them as a read-only string such as
 * "10Mbps;100Mbps". _$acceptCArgs binds $so0 to a MIB column indexed by slot then port and must
 * run before m$read. m$read turns the octet value into a bit string through DUtil and names each
 * set position from a fixed table.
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

public class Property_portCpbSpeedProp extends StringPropertyDD  implements GeneratedIf  {



        // reference to member wrapper
    public transient ShadowObject  $so0;
    
    public int slot;
    public int port;
    
    private static final boolean isADP = false;
    
    public Property_portCpbSpeedProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
      
        _isReadonly = true;
    }

    public Property_portCpbSpeedProp _$acceptCArgs(int newSlot,int newPort) throws Exception {
     slot = newSlot ;
     port = newPort ;

     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.3").inst(slot).inst(port));

  _label = "portCpbSpeed";
  
  if (_alias == null)   {  _alias = "Speed"; }
  if (_label == null)   {  _label = "portCpbSpeedProp"; }
  if (_alias == null)   {  _alias = _label; }
  return this;
    }
    
  protected void m$read() throws Exception {
    byte[] Attr = null;
    // Position j of the bit string maps to StaticArr[j]. The table holds 15 entries and the loop
    // reads exactly positions 0 to 14, so bitVal must be at least 15 characters long or charAt
    // throws.
    String StaticArr[] = {"auto","4Mbps","10Mbps","16Mbps","45Mbps","100Mbps","155Mbps","400Mbps","622Mbps","1Gbps","1.544Mbps","2Mbps","2.048Mbps","64Kbps","10Gbps"}; 
    Attr = $so0.scalar().octetVal();
    value = "none";
    DUtil util = new DUtil(2);
    String bitVal = util.OctetVal2bitString(Attr,value);
    int j =0;
    int first_flag = 0;
    // first_flag counts set bits: the first replaces "none" and later ones are appended after ";".
    // For bits "0010010…" value becomes "10Mbps;100Mbps", and with no set bit it stays "none".
    for (j=0;j<=14;j++)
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
