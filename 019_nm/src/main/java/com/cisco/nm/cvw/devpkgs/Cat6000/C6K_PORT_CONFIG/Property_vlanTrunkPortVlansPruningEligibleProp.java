/*
 * Backs an editable per-port string property listing pruning-eligible VLANs. _$acceptCArgs must
 * run first, because it binds both shadow objects to the SNMP instance for indx. m$read turns the
 * octet bitmap held by $so0 into a range string through DUtil's bit-string and range-list steps.
 * m$write runs the reverse path from value to a byte bitmap, checks it with
 * isValidVlanForPrunElig, and only then sets it on $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkPortVlansPruningEligibleProp extends StringPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  /* ShadowObject declarations */
  transient public ShadowObject $so0;
  transient public ShadowObject $so1;
  public int indx;

  public Property_vlanTrunkPortVlansPruningEligibleProp(ElementDD _parent, ElmtConstrArg _elmtConstrArg) {
    super(_parent, _elmtConstrArg);
    _descriptor = Descriptor._Object ;
  }

  public Property_vlanTrunkPortVlansPruningEligibleProp _$acceptCArgs(int _indx) throws Exception {
    indx = _indx;
    /* ShadowObject initialization */
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.10").inst(indx)); 
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.10").inst(indx)); 
    _label = "vlanTrunkPortVlansPruningEligible";
    if (_alias==null) {
     _alias = "Pruning Eligible VLANs";
    }
    if (_label == null) {
      _label = "vlanTrunkPortVlansPruningEligibleProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read () throws Exception
  {
    byte[] prEligible = $so0.scalar().octetVal();
    DUtil util = new DUtil(128);
    String bitString = new String();
    bitString = util.OctetVal2bitString(prEligible, bitString);
    Integer[] rangelist = new Integer[1000];
    rangelist = util.BitString2RangeList(bitString, rangelist);
    String RangeString = new String();
    RangeString = util.RangeList2RangeString(rangelist, RangeString);
    // An empty range string clears value; otherwise the first character is dropped
    // before display.
    if(RangeString.length() > 0)
       value =RangeString.substring(1);
    else
       value = "";
  }

  protected void m$write() throws Exception
  {
    DUtil util = new DUtil(128);
    Integer[]  inst ;
    try{
       // A DevApiException from parsing the user text is rethrown unchanged, so the caller sees
       // the parser's own message.
       inst = util.RangeString2RangeList( this.value );
    }catch(DevApiException ex){
       throw ex;
    }
    // A null range list or bitmap ends the write without touching the device.
    if(inst == null) return ;
    byte[] val  ;
    try{
     val = util.RangeList2HexList(inst, 128);
    }catch(DevApiException ex){
    
      throw ex;
    }
    if(val == null ) return ;
    // Validation runs before the set, so a rejected value leaves $so1 unchanged.
    if(!isValidVlanForPrunElig(val)){
      DevApiException ex = new DevApiException("Invalid value for Prunning Eligible.. valid values are 2..1000");
       ex.setPresentation( (byte) 2);
       throw ex;
    }
    $so1.scalar().set(val);  
  }

  // Expands the bitmap (most significant bit first) and rejects VLANs 0, 1 and above 1000
  boolean isValidVlanForPrunElig(byte val[]){
    // Bit k of the expanded array stands for VLAN k. k ends at 8 times the byte count, so only the
    // bits actually supplied are checked.
    boolean b[] = new boolean[ 8* 512];
    int k = 0;
    for(int i = 0 ; i< val.length ; i++)
    {
       byte t = val[i];
       for(int j = 0 ; j< 8; j++)
       {
         b[k++] = ( (t & 0x80) == 0x80);
         // Doubling shifts the byte left by one, which moves the next bit into the 0x80 position.
         t = (byte)(t * 2);
       }
    }

    if( b[0] || b[1]){
       return false;
    }
    // Example: byte 125 with mask 0x80 is bit 1000 and passes, while mask 0x40 in that byte is bit
    // 1001 and is rejected.
    for(int i = 1001; i<k;i++){
      if(b[i])return false;
    }
    return true;
  } 
  
}
