package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6148x2rj45 extends Component_Wsx6all implements GeneratedIf
{

// ComponentDD - begin
// @generated:begin _$acceptCArgs

  public void _$acceptCArgs(int p$slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info) throws Exception {
    super._$acceptCArgs(p$slotNo, p$sw_info);
    // delegate statements
    // no delegate statements

    // complex statements
    // no complex local statements
  } // _$acceptCArgs

// @generated:end
// ComponentDD - end

// ComponentDD - begin
// @generated:begin _$acceptPArgs

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
    // delegate statements
    // no delegate statements
    // complex statements
    // no complex statements
  } // _$acceptPArgs

// @generated:end
// ComponentDD - end

// @generated:begin m$passCArgs

  protected void m$passCArgs(int $scIdx) throws Exception {
    switch ($scIdx - $scBaseIdx) {
      case 0 : h$initSub(varInst, "varInst"); varInst._$acceptCArgs(slotNo, sw_info, ifMapper, varInst); break;
      default: super.m$passCArgs($scIdx); break;
    } // switch
  } // m$passCArgs

// @generated:end
// @generated:begin m$passPArgs

  protected void m$passPArgs(int $scIdx) throws Exception {
    switch ($scIdx - $scBaseIdx) {
      case 0 : varInst._$acceptPArgs(); break;
      default: super.m$passPArgs($scIdx); break;
    } // switch
  } // m$passPArgs

// @generated:end
// @generated - begin
  public Component_Variant_Wsx6148x2rj45 varInst;
  public int $scBaseIdx;
// @generated - end

  private final static boolean isADP = false;

  // Default constructor
  public Component_Wsx6148x2rj45() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    // no p statements
    // no m statements
  }

} // class Component_Wsx6148x2rj45
