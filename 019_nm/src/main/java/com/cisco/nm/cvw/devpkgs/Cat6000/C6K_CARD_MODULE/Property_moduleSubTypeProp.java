/*
 * Turns a module's numeric sub-type, read for one slot, into a readable feature-card description.
 * _$acceptCArgs binds $so0 to the OID row instance for slotNo and sets the label "moduleSubType",
 * with the default alias "Feature Card". m$read then reads the integer and picks the text through
 * a switch. _$acceptCArgs must run first, since $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_moduleSubTypeProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public int slotNo;
  public Property_moduleSubTypeProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  /**
   * Returns this for chaining. An alias that is already non-null is left as it is.
   */
  public Property_moduleSubTypeProp _$acceptCArgs(int slotNo)
    throws Exception
   {
      this.slotNo = slotNo;
      $so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(this.slotNo));
      super._label = "moduleSubType";
      if (super._alias == null)
        super._alias =  "Feature Card";
      if (super._label == null)
        super._label =  "moduleSubTypeProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
    // Codes 100 to 107, 200 to 209 and 216 each have their own text; for example, 102 gives "L3
    // Switching Engine (WS-F6K-PFC)". Codes 210 to 215 are not listed and fall through to the
    // default.
    int val = $so0.scalar().intVal();
    switch(val)
    {
      case 100 :
        super.value = "L2 Switching Card (WS-F6020)";
        break;

      case 101 :
        super.value = "L2 Switching Card II (WS-F6020A)";
        break;

      case 102 :
        super.value = "L3 Switching Engine (WS-F6K-PFC)";
        break;

      case 103 :
        super.value = "L3 Switching Engine II (WS-F6K-PFC2)";
        break;

      case 104 :
        super.value = "Inline Power card (WS-F6K-VPWR)";
        break;

      case 105 :
        super.value = "Distributed Switching Engine (WS-F6K-DFC)";
        break;

      case 106 :
        super.value = "L3 Switching Engine IIA (WS-F6K-PFC-2A)";
        break;

      case 107 :
        super.value = "Distributed Switching Engine (WS-F6K-DFC-A)";
        break;

      case 200 :
        super.value = "VSP 300 Earl7 Daughtercard";
        break;

      case 201 :
        super.value = "Centralized L3 switching engine IIIa (WS-F6K-PFC-3A)";
        break;

      case 202 :
        super.value = "Distributed L3 switching engine IIIa (WS-F6K-DFC-3A)";
        break;

      case 203 :
        super.value = "Centralized forwarding card (WS-F6700-DFC-3A)";
        break;

      case 204 :
        super.value = "L3 Swiching Engine IV (WS-F6K-PFC4)";
        break;

      case 205 :
        super.value = "Distributed L3 switching engine IIIb (WS-F6K-DFC-3B)";
        break;

      case 206 :
        super.value = "Centralized forwarding card (WS-F6700-PFC-3B)";
        break;

      case 207 :
        super.value = "Distributed forwarding card (WS-F6700-DFC-3B)";
        break;

      case 208 :
        super.value = "Centralized forwarding card (WS-F6700-CFC)";
        break;

      case 209 :
        super.value = "L2 Switching Engine II  MENSA";
        break;

      case 216 :
        super.value = "L3 Switching Engine III (WS-F6K-PFC3B)";
        break;

      // Code 1 and the default produce the same text. Any value without its own case, including 0
      // and negative numbers, therefore reports an unknown submodule rather than an empty value.
      case 1 :
        super.value = "Submodule present ; But it is of Unknown type";
        break;

      default :
        super.value = "Submodule present ; But it is of Unknown type";
        break;

    }
  }
}
