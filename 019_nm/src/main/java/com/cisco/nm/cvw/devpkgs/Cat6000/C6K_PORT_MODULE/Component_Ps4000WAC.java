package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Power-supply component with three LED children; both shadow objects watch the same
 * chassisPs<psNo>Status.0 value.
 */
public class Component_Ps4000WAC extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;

// p a t t e r n   c h i l d r e n
  public Component_PsOKLed $sc0;
  public Component_PsOKLed $sc1;
  public Component_PsFailLed $sc2;

// p a t t e r n   b a s e
  public int $scBaseIdx;

// p a t t e r n   s c a l a r s
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

// p a t t e r n   c p a r m s
  public int psNo;
  public int hiVer;
  public int loVer;

// standard code

  public Component_Ps4000WAC() {
    _descriptor = Descriptor._Object;
  }
  protected void m$initConsts() {
    _kind = "power";
    _isSelectable = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int psNumber, int hiVersion, int loVersion) throws Exception {
    psNo = psNumber;
    hiVer = hiVersion;
    loVer = loVersion;
    // psNo must be set before these lines, since it forms the watched object name; for psNo 2 the
    // name is chassisPs2Status.0.
    $so0 = _dc.createSO(Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object));
    $so1 = _dc.createSO(Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object));
  }

  protected void m$evalCAttrs() throws Exception {
    //  v a l u e    f o r   i m a g e 
    _image = "PS/ws-cac-4000w.gif" ;
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected void m$passCArgs(int scIdx) throws Exception {
    // Child indexes are relative to $scBaseIdx; an index outside 0..2 is silently ignored.
    switch (scIdx - $scBaseIdx) {
      case 0:
        h$initSub( $sc0, 158,147);
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub( $sc1, 178,147);
        $sc1._$acceptCArgs();
        break;
      case 2:
        h$initSub( $sc2, 202,147);
        $sc2._$acceptCArgs();
        break;
    }
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    switch (scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs($so0.scalar().intVal());
        break;
      case 1:
        // The middle LED gets the fan status from a direct SNMP read, done again on every call.
        $sc1._$acceptPArgs(getFanStatus());
        break;
      case 2:
        $sc2._$acceptPArgs($so1.scalar().intVal());
        break;
    }
  }

  /**
   * Method: isPensacola
   * Description:  Determines if this switch is pensacola based on the version info (hiVer, loVer): 7.2 or later.
   * @return boolean - true if pensacola, else false
   */
  public boolean isPensacola () {
    // Any major version above 7 counts, whatever loVer is; for example 8.0 is true while 7.1 is
    // false.
    if (hiVer > 7)
      return true;

    if ((hiVer == 7) && (loVer >= 2))
      return true;

    return false;
  }

  /**
   * method: getFanStatus
   * Description:  Fetch the fan status. On Pensacola switches this is the ciscoEnvMonFanState value plus 10;
   * if that read fails, the chassisPs status of this supply is used instead.
   * 0 is returned on errors and for non-Pensacola switches.
   * @return int - indicating the status of the fan
   */
  public int getFanStatus ()
  {
    int retVal = 0;

    if (isPensacola())
    {
      // Pensacola switches report the fan status in ciscoEnvMonFanState, indexed by supply number + 1
      try 
      {
        // The fan table index is one past the supply number, so supply 1 reads
        // ciscoEnvMonFanState.2.
        int psNum = psNo+1;
        SnmpResult res = snmpGet("ciscoEnvMonFanState."+psNum);
        if (res.errStatus() == 0) {
          // Returns at once, so the fallback read below only runs after an error status or an
          // exception.
          return res.intVal() + 10; // Pensacola values are offset by 10
        } else {
          retVal = -1;
        }
      } catch (Exception ex) {
        // ignore, keep -1
        retVal = -1;
      }
    }

    // retVal is only -1 when the Pensacola read failed; non-Pensacola versions skip this block and
    // return 0.
    if (retVal == -1)
    {
      // failed to get the pensacola value for this switch, fall back to the power supply status
      try {
        SnmpResult res = snmpGet("chassisPs"+psNo+"Status.0");
        if (res.errStatus() != 0)
        {
          retVal = 0;
        } else {
          // This fallback value is not offset by 10, so callers can tell it apart from a Pensacola
          // fan value.
          retVal = res.intVal();
        }
      } 
      catch (Exception ex)
      {
        retVal = 0;
      }
    }

    return retVal;

  }

}
