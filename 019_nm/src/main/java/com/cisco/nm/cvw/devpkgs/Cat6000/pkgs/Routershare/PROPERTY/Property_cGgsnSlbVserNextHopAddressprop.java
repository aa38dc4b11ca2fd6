package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;

/**
 * Devpkgen generated class for cGgsnSlbVserNextHopAddress
 */

public class Property_cGgsnSlbVserNextHopAddressprop extends StringPropertyDD implements GeneratedIf
{
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbVserNextHopAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbVserNextHopAddressprop _$acceptCArgs() throws Exception
  {
    // Two shadow objects bind the same column, with $so0 used for reads and $so1 for writes. The
    // property is not read-only, so m$write can run.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.4"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.4"));

    // Set label, alias etc.
    _label = "cGgsnSlbVserNextHopAddress";
    if (_alias == null)
      _alias = "Next Hop Virtual Server Address";
    if (_label == null)
      _label = "cGgsnSlbVserNextHopAddressprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read(int idx) throws Exception
  {
    // Four bytes are shown as IPv4, sixteen as IPv6, and any other length as a host name.
    byte []byteArray = $so0.row(idx).octetVal();
    value = Property_cgprsCgGatewayAddrprop.addressText(byteArray);
  }


/*-------------------------------------------------------------------------
  ipaddress Property Write Method
  --------------------------------------------------------------------------*/
  protected void m$write(int idx) throws Exception
  {
    // Write address to SET OctetString in network order.
    try {
      // The arrays hold exactly 4 entries, so input with more than four dot-separated parts throws
      // out of bounds on the fifth.
      byte[] addrBytes = new byte[4];
      int[] addrInts = new int[4];
      StringTokenizer st = null;
      st = new StringTokenizer(this.value,".");
      st.countTokens();
      int i = 0;
      while(st.hasMoreElements()){
        String str1 = st.nextToken();
        addrInts[i] = Integer.parseInt(str1);
        // byteValue keeps the low 8 bits, so "192" becomes byte -64 (0xC0), and "256" wraps to 0
        // without any error.
        addrBytes[i] = new Integer(str1).byteValue();
        i++;
      }
      // The 4 raw bytes are set as the octet string itself, so no charset comes between.
      // Every exception in parsing or the SET is passed on to the caller, so a failed write is
      // reported.
      $so1.row(idx).set(addrBytes);
    }catch(Exception ex){
      throw ex;
    }
  }
}
