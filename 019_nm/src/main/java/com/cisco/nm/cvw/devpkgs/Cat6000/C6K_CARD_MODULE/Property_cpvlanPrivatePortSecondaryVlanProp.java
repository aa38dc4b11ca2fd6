/*
 * Integer property bound to one interface instance that can be read and written, with device
 * checks before any nonzero write. _$acceptCArgs stores ifIdx and did and builds two shadow
 * objects on the same column instance: $so0 for reading and $so1 for writing. m$write queries the
 * type and the associated primary VLAN of the chosen value under did. It throws DevApiException
 * when a query fails or the value is rejected, and sets $so1 only after that.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_cpvlanPrivatePortSecondaryVlanProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int ifIdx;
  public int did;

  public Property_cpvlanPrivatePortSecondaryVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }



  public Property_cpvlanPrivatePortSecondaryVlanProp _$acceptCArgs(int ifIdx, int did) throws Exception
  {
    this.ifIdx = ifIdx;
this.did = did;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.173.1.2.1.1.1").inst(ifIdx));
     $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.173.1.2.1.1.1").inst(ifIdx));

    _label = "cpvlanPrivatePortSecondaryVlan";

    if(_alias == null) _alias = "Secondary VLAN";

    if (_label == null) _label = "cpvlanPrivatePortSecondaryVlanProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read()
                  throws Exception
  {
    value = $so0.scalar().intVal();
  }

  protected void m$write()
                   throws Exception
  {
    // A value of 0 skips every check and is written as is.
    if (value!=0)
    {
      SnmpResult sres = null;
      int vtype = -1;
      try
      {
        // Example: did 1 and value 100 query cpvlanVlanPrivateVlanType.1.100.
        sres = snmpGet("cpvlanVlanPrivateVlanType." + did + "." + value);
      }
      catch (SnmpException snmpEx)
      {
        DevApiException devEx = new DevApiException("Cannot determine the type of VLAN " + value);
        devEx.setPresentation((byte) 1);
        throw devEx;
      }
      // A nonzero error status is treated like a failed query. Lookup failures use presentation 1,
      // while rejected values use 2.
      int status = sres.errStatus();

      if (status != 0)
      {
        DevApiException devEx = new DevApiException("Cannot determine the type of VLAN " + value);
        devEx.setPresentation((byte) 1);
        throw devEx;
      }
      try
      {
        vtype = sres.intVal();

        // Types 1 and 2 are refused; any other type goes on to the primary VLAN check.
        if ((vtype == 1) || (vtype == 2))
        {
          DevApiException devEx = new DevApiException("VLAN " + value + " is not a Secondary VLAN");
          devEx.setPresentation((byte) 2);
          throw devEx;
        }
        try
        {
          SnmpResult sres2 = snmpGet("cpvlanVlanAssociatedPrimaryVlan." + did + "." + value);
          int st2 = sres2.errStatus();

          // Only an error-free reply of 0 is refused; a nonzero error status here falls through,
          // and the write goes ahead.
          if ((st2 == 0) && (sres2.intVal() == 0))
          {
            DevApiException devEx = new DevApiException("VLAN " + value + " is not bounded to a Primary VLAN");
            devEx.setPresentation((byte) 2);
            throw devEx;
          }
        }
        catch (SnmpException snmpEx)
        {
          DevApiException devEx = new DevApiException("Cannot determine if the Secondary VLAN " + value + " has been bounded to a Primary VLAN");
          devEx.setPresentation((byte) 1);
          throw devEx;
        }
      }
      catch (SnmpException ex)
      {
        // Reached when an SnmpException comes from reading the type value; it is reported as a
        // VLAN that does not exist.
        DevApiException devEx = new DevApiException("VLAN " + value + " does not exist");
        devEx.setPresentation((byte) 2);
        throw devEx;
      }
    }

    // Runs after all checks pass, or at once when value is 0; the write goes through $so1, not the
    // $so0 used by m$read.
    $so1.scalar().set(value);
  }

}
