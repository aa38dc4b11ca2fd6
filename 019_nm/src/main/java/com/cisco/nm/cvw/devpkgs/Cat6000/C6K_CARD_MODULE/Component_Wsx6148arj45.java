/*
 * Models one 48-port card in a slot as a tree of child components. The 98 public fields $sc0 to
 * $sc97 hold one status indicator, 48 port components each followed by a link LED, and one
 * phone-status component. _$acceptCArgs receives the construction arguments and creates the shadow
 * object $so0 for this slot, and m$evalPAttrs later reads that object's octet value into attr. For
 * each child, m$passCArgs places it with h$initSub and passes its construction arguments;
 * m$passPArgs passes one character of modulePortStatus, except to the phone-status child, which
 * gets the code retStatus derives from attr. So _$acceptCArgs must run before m$evalPAttrs, and
 * m$evalPAttrs before the phone-status child's runtime arguments are passed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Adds this card's children and its phone-status decoding on top of Component_Wsx6all. The fields
 * slotNo, sw_info, ifMapper, modulePortStatus, _dc and _image that the methods read are not
 * declared in this class, so they are inherited.
 */
public class Component_Wsx6148arj45 extends Component_Wsx6all
  implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * $sc0 is the only child outside the four-per-group pattern below: it takes no construction
   * arguments and reads modulePortStatus character 0.
   */
  public Component_WsxStatusLed $sc0;
  /**
   * From here the fields repeat in groups of four per pair of ports: $sc(4k+1) is a PortUp for odd
   * port 2k+1, then a link LED, then $sc(4k+3), a Port for even port 2k+2, then another LED. For
   * example, k=0 gives $sc1 (port 1), $sc2, $sc3 (port 2) and $sc4. Each field's number is its
   * case in both dispatchers, so adding or moving a child means editing both switches.
   */
  public Component_Wsx6248Rj45PortUp $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_Wsx6248Rj45Port $sc3;
  public Component_WsxLinkLed $sc4;
  public Component_Wsx6248Rj45PortUp $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_Wsx6248Rj45Port $sc7;
  public Component_WsxLinkLed $sc8;
  public Component_Wsx6248Rj45PortUp $sc9;
  public Component_WsxLinkLed $sc10;
  public Component_Wsx6248Rj45Port $sc11;
  public Component_WsxLinkLed $sc12;
  public Component_Wsx6248Rj45PortUp $sc13;
  public Component_WsxLinkLed $sc14;
  public Component_Wsx6248Rj45Port $sc15;
  public Component_WsxLinkLed $sc16;
  public Component_Wsx6248Rj45PortUp $sc17;
  public Component_WsxLinkLed $sc18;
  public Component_Wsx6248Rj45Port $sc19;
  public Component_WsxLinkLed $sc20;
  public Component_Wsx6248Rj45PortUp $sc21;
  public Component_WsxLinkLed $sc22;
  public Component_Wsx6248Rj45Port $sc23;
  public Component_WsxLinkLed $sc24;
  public Component_Wsx6248Rj45PortUp $sc25;
  public Component_WsxLinkLed $sc26;
  public Component_Wsx6248Rj45Port $sc27;
  public Component_WsxLinkLed $sc28;
  public Component_Wsx6248Rj45PortUp $sc29;
  public Component_WsxLinkLed $sc30;
  public Component_Wsx6248Rj45Port $sc31;
  public Component_WsxLinkLed $sc32;
  public Component_Wsx6248Rj45PortUp $sc33;
  public Component_WsxLinkLed $sc34;
  public Component_Wsx6248Rj45Port $sc35;
  public Component_WsxLinkLed $sc36;
  public Component_Wsx6248Rj45PortUp $sc37;
  public Component_WsxLinkLed $sc38;
  public Component_Wsx6248Rj45Port $sc39;
  public Component_WsxLinkLed $sc40;
  public Component_Wsx6248Rj45PortUp $sc41;
  public Component_WsxLinkLed $sc42;
  public Component_Wsx6248Rj45Port $sc43;
  public Component_WsxLinkLed $sc44;
  public Component_Wsx6248Rj45PortUp $sc45;
  public Component_WsxLinkLed $sc46;
  public Component_Wsx6248Rj45Port $sc47;
  public Component_WsxLinkLed $sc48;
  public Component_Wsx6248Rj45PortUp $sc49;
  public Component_WsxLinkLed $sc50;
  public Component_Wsx6248Rj45Port $sc51;
  public Component_WsxLinkLed $sc52;
  public Component_Wsx6248Rj45PortUp $sc53;
  public Component_WsxLinkLed $sc54;
  public Component_Wsx6248Rj45Port $sc55;
  public Component_WsxLinkLed $sc56;
  public Component_Wsx6248Rj45PortUp $sc57;
  public Component_WsxLinkLed $sc58;
  public Component_Wsx6248Rj45Port $sc59;
  public Component_WsxLinkLed $sc60;
  public Component_Wsx6248Rj45PortUp $sc61;
  public Component_WsxLinkLed $sc62;
  public Component_Wsx6248Rj45Port $sc63;
  public Component_WsxLinkLed $sc64;
  public Component_Wsx6248Rj45PortUp $sc65;
  public Component_WsxLinkLed $sc66;
  public Component_Wsx6248Rj45Port $sc67;
  public Component_WsxLinkLed $sc68;
  public Component_Wsx6248Rj45PortUp $sc69;
  public Component_WsxLinkLed $sc70;
  public Component_Wsx6248Rj45Port $sc71;
  public Component_WsxLinkLed $sc72;
  public Component_Wsx6248Rj45PortUp $sc73;
  public Component_WsxLinkLed $sc74;
  public Component_Wsx6248Rj45Port $sc75;
  public Component_WsxLinkLed $sc76;
  public Component_Wsx6248Rj45PortUp $sc77;
  public Component_WsxLinkLed $sc78;
  public Component_Wsx6248Rj45Port $sc79;
  public Component_WsxLinkLed $sc80;
  public Component_Wsx6248Rj45PortUp $sc81;
  public Component_WsxLinkLed $sc82;
  public Component_Wsx6248Rj45Port $sc83;
  public Component_WsxLinkLed $sc84;
  public Component_Wsx6248Rj45PortUp $sc85;
  public Component_WsxLinkLed $sc86;
  public Component_Wsx6248Rj45Port $sc87;
  public Component_WsxLinkLed $sc88;
  public Component_Wsx6248Rj45PortUp $sc89;
  public Component_WsxLinkLed $sc90;
  public Component_Wsx6248Rj45Port $sc91;
  public Component_WsxLinkLed $sc92;
  public Component_Wsx6248Rj45PortUp $sc93;
  public Component_WsxLinkLed $sc94;
  public Component_Wsx6248Rj45Port $sc95;
  public Component_WsxLinkLed $sc96;
  /**
   * $sc97 is the phone-status child, and it is the only one whose runtime argument comes from attr
   * through retStatus rather than from modulePortStatus.
   */
  public Component_WsxPhoneStatus $sc97;

  /**
   * Index of $sc0 in the numbering the dispatchers receive; subtracting it maps an incoming index
   * onto 0..97. For example, with $scBaseIdx at 10, an index of 13 selects case 3 ($sc3), and
   * anything outside the range goes to the superclass.
   */
  public int $scBaseIdx;
  /**
   * Shadow object for this slot's instance of a fixed OID, created in _$acceptCArgs. Because it is
   * transient, Java serialization skips it, so a deserialized copy holds null until _$acceptCArgs
   * runs again.
   */
  public transient ShadowObject $so0;

  /**
   * Raw octets read from $so0 in m$evalPAttrs and decoded by retStatus for $sc97; the field is
   * null until m$evalPAttrs has run.
   */
  public byte[] attr;

  /**
   * Sets only the descriptor; the $sc fields and $so0 are not assigned here.
   */
  public Component_Wsx6148arj45()
  {
    this._descriptor = Descriptor._Object;
  }

  /**
   * The superclass constants are set first, and this then marks the card selectable and gives it
   * both a menu and a dialog, which m$getMenu and m$getDialog supply.
   */
  protected void m$initConsts() {
    super.m$initConsts();
    this._isSelectable = true;
    this._hasMenu = true;
    this._hasDialog = true;
  }
  /**
   * The super call comes first, and the OID instance is then built from the inherited slotNo field
   * rather than from the parameter p$slotNo.
   */
  public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
    super._$acceptCArgs(p$slotNo, p$sw_info);
    // Builds the shadow object through _dc from a fixed OID instanced with slotNo. m$evalPAttrs
    // dereferences $so0 without a check, so calling it before this method throws
    // NullPointerException.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
  }

  /**
   * Because the image path is set after the super call, this value replaces any image the
   * superclass assigned.
   */
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    _image = "card/wsx6148arj45.gif";
  }

  /**
   * Builds a new card menu for this slot on every call; nothing is cached.
   */
  protected MenuDD m$getMenu()
    throws Exception
  {
    return new Menu_CardMenu(_dc, slotNo);
  }

  /**
   * Builds the configuration dialog from the slot and both software version parts of sw_info, and
   * returns whatever i$construct gives back, so sw_info must already be set.
   */
  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
  }

  /**
   * Adds nothing of its own; runtime arguments are handed out per child in m$passPArgs.
   */
  public void _$acceptPArgs() throws Exception
  {
    super._$acceptPArgs();
  }

  /**
   * Superclass runtime attributes are evaluated first, then the octet value of $so0 is stored in
   * attr, which is the only input retStatus gets for $sc97.
   */
  protected void m$evalPAttrs() throws Exception {
    super.m$evalPAttrs();
    attr = $so0.scalar().octetVal();
  }

  /**
   * Dispatches construction arguments to one child, chosen by $scIdx - $scBaseIdx. Every case
   * calls h$initSub with the child and two numbers, then that child's _$acceptCArgs. LED and
   * status children take no arguments; port children take ifMapper, slotNo, their 1-based port
   * number and sw_info.
   */
  protected void m$passCArgs(int $scIdx) throws Exception {
    // For an odd case c from 1 to 95 the port number is (c+1)/2: case 47 passes port 24 and case
    // 95 passes port 48. The second h$initSub number is 20 for every PortUp, 42 for every Port and
    // 65 for every link LED. The first number is shared by the two ports of a group and grows from
    // group to group (57, 81, 105, …), with the LEDs' values close by.
    switch ($scIdx - this.$scBaseIdx) {
    // $sc0 uses its own pair, 36 and 50, which fits none of the group patterns.
    case 0:
      h$initSub(this.$sc0, 36, 50);
      this.$sc0._$acceptCArgs();
      break;
    case 1:
      h$initSub(this.$sc1, 57, 20);
      this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
      break;
    case 2:
      h$initSub(this.$sc2, 64, 65);
      this.$sc2._$acceptCArgs();
      break;
    case 3:
      h$initSub(this.$sc3, 57, 42);
      this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
      break;
    case 4:
      h$initSub(this.$sc4, 75, 65);
      this.$sc4._$acceptCArgs();
      break;
    case 5:
      h$initSub(this.$sc5, 81, 20);
      this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
      break;
    case 6:
      h$initSub(this.$sc6, 86, 65);
      this.$sc6._$acceptCArgs();
      break;
    case 7:
      h$initSub(this.$sc7, 81, 42);
      this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
      break;
    case 8:
      h$initSub(this.$sc8, 97, 65);
      this.$sc8._$acceptCArgs();
      break;
    case 9:
      h$initSub(this.$sc9, 105, 20);
      this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
      break;
    case 10:
      h$initSub(this.$sc10, 108, 65);
      this.$sc10._$acceptCArgs();
      break;
    case 11:
      h$initSub(this.$sc11, 105, 42);
      this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
      break;
    case 12:
      h$initSub(this.$sc12, 119, 65);
      this.$sc12._$acceptCArgs();
      break;
    case 13:
      h$initSub(this.$sc13, 129, 20);
      this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
      break;
    case 14:
      h$initSub(this.$sc14, 130, 65);
      this.$sc14._$acceptCArgs();
      break;
    case 15:
      h$initSub(this.$sc15, 129, 42);
      this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
      break;
    case 16:
      h$initSub(this.$sc16, 141, 65);
      this.$sc16._$acceptCArgs();
      break;
    case 17:
      h$initSub(this.$sc17, 153, 20);
      this.$sc17._$acceptCArgs(this.ifMapper, this.slotNo, 9, this.sw_info);
      break;
    case 18:
      h$initSub(this.$sc18, 152, 65);
      this.$sc18._$acceptCArgs();
      break;
    case 19:
      h$initSub(this.$sc19, 153, 42);
      this.$sc19._$acceptCArgs(this.ifMapper, this.slotNo, 10, this.sw_info);
      break;
    case 20:
      h$initSub(this.$sc20, 163, 65);
      this.$sc20._$acceptCArgs();
      break;
    case 21:
      h$initSub(this.$sc21, 177, 20);
      this.$sc21._$acceptCArgs(this.ifMapper, this.slotNo, 11, this.sw_info);
      break;
    case 22:
      h$initSub(this.$sc22, 174, 65);
      this.$sc22._$acceptCArgs();
      break;
    case 23:
      h$initSub(this.$sc23, 177, 42);
      this.$sc23._$acceptCArgs(this.ifMapper, this.slotNo, 12, this.sw_info);
      break;
    case 24:
      h$initSub(this.$sc24, 185, 65);
      this.$sc24._$acceptCArgs();
      break;
    case 25:
      h$initSub(this.$sc25, 202, 20);
      this.$sc25._$acceptCArgs(this.ifMapper, this.slotNo, 13, this.sw_info);
      break;
    case 26:
      h$initSub(this.$sc26, 209, 65);
      this.$sc26._$acceptCArgs();
      break;
    case 27:
      h$initSub(this.$sc27, 202, 42);
      this.$sc27._$acceptCArgs(this.ifMapper, this.slotNo, 14, this.sw_info);
      break;
    case 28:
      h$initSub(this.$sc28, 220, 65);
      this.$sc28._$acceptCArgs();
      break;
    case 29:
      h$initSub(this.$sc29, 226, 20);
      this.$sc29._$acceptCArgs(this.ifMapper, this.slotNo, 15, this.sw_info);
      break;
    case 30:
      h$initSub(this.$sc30, 231, 65);
      this.$sc30._$acceptCArgs();
      break;
    case 31:
      h$initSub(this.$sc31, 226, 42);
      this.$sc31._$acceptCArgs(this.ifMapper, this.slotNo, 16, this.sw_info);
      break;
    case 32:
      h$initSub(this.$sc32, 242, 65);
      this.$sc32._$acceptCArgs();
      break;
    case 33:
      h$initSub(this.$sc33, 250, 20);
      this.$sc33._$acceptCArgs(this.ifMapper, this.slotNo, 17, this.sw_info);
      break;
    case 34:
      h$initSub(this.$sc34, 253, 65);
      this.$sc34._$acceptCArgs();
      break;
    case 35:
      h$initSub(this.$sc35, 250, 42);
      this.$sc35._$acceptCArgs(this.ifMapper, this.slotNo, 18, this.sw_info);
      break;
    case 36:
      h$initSub(this.$sc36, 264, 65);
      this.$sc36._$acceptCArgs();
      break;
    case 37:
      h$initSub(this.$sc37, 274, 20);
      this.$sc37._$acceptCArgs(this.ifMapper, this.slotNo, 19, this.sw_info);
      break;
    case 38:
      h$initSub(this.$sc38, 275, 65);
      this.$sc38._$acceptCArgs();
      break;
    case 39:
      h$initSub(this.$sc39, 274, 42);
      this.$sc39._$acceptCArgs(this.ifMapper, this.slotNo, 20, this.sw_info);
      break;
    case 40:
      h$initSub(this.$sc40, 286, 65);
      this.$sc40._$acceptCArgs();
      break;
    case 41:
      h$initSub(this.$sc41, 298, 20);
      this.$sc41._$acceptCArgs(this.ifMapper, this.slotNo, 21, this.sw_info);
      break;
    case 42:
      h$initSub(this.$sc42, 297, 65);
      this.$sc42._$acceptCArgs();
      break;
    case 43:
      h$initSub(this.$sc43, 298, 42);
      this.$sc43._$acceptCArgs(this.ifMapper, this.slotNo, 22, this.sw_info);
      break;
    case 44:
      h$initSub(this.$sc44, 308, 65);
      this.$sc44._$acceptCArgs();
      break;
    case 45:
      h$initSub(this.$sc45, 322, 20);
      this.$sc45._$acceptCArgs(this.ifMapper, this.slotNo, 23, this.sw_info);
      break;
    case 46:
      h$initSub(this.$sc46, 319, 65);
      this.$sc46._$acceptCArgs();
      break;
    case 47:
      h$initSub(this.$sc47, 322, 42);
      this.$sc47._$acceptCArgs(this.ifMapper, this.slotNo, 24, this.sw_info);
      break;
    case 48:
      h$initSub(this.$sc48, 330, 65);
      this.$sc48._$acceptCArgs();
      break;
    case 49:
      h$initSub(this.$sc49, 347, 20);
      this.$sc49._$acceptCArgs(this.ifMapper, this.slotNo, 25, this.sw_info);
      break;
    case 50:
      h$initSub(this.$sc50, 354, 65);
      this.$sc50._$acceptCArgs();
      break;
    case 51:
      h$initSub(this.$sc51, 347, 42);
      this.$sc51._$acceptCArgs(this.ifMapper, this.slotNo, 26, this.sw_info);
      break;
    case 52:
      h$initSub(this.$sc52, 365, 65);
      this.$sc52._$acceptCArgs();
      break;
    case 53:
      h$initSub(this.$sc53, 371, 20);
      this.$sc53._$acceptCArgs(this.ifMapper, this.slotNo, 27, this.sw_info);
      break;
    case 54:
      h$initSub(this.$sc54, 376, 65);
      this.$sc54._$acceptCArgs();
      break;
    case 55:
      h$initSub(this.$sc55, 371, 42);
      this.$sc55._$acceptCArgs(this.ifMapper, this.slotNo, 28, this.sw_info);
      break;
    case 56:
      h$initSub(this.$sc56, 387, 65);
      this.$sc56._$acceptCArgs();
      break;
    case 57:
      h$initSub(this.$sc57, 395, 20);
      this.$sc57._$acceptCArgs(this.ifMapper, this.slotNo, 29, this.sw_info);
      break;
    case 58:
      h$initSub(this.$sc58, 398, 65);
      this.$sc58._$acceptCArgs();
      break;
    case 59:
      h$initSub(this.$sc59, 395, 42);
      this.$sc59._$acceptCArgs(this.ifMapper, this.slotNo, 30, this.sw_info);
      break;
    case 60:
      h$initSub(this.$sc60, 409, 65);
      this.$sc60._$acceptCArgs();
      break;
    case 61:
      h$initSub(this.$sc61, 419, 20);
      this.$sc61._$acceptCArgs(this.ifMapper, this.slotNo, 31, this.sw_info);
      break;
    case 62:
      h$initSub(this.$sc62, 420, 65);
      this.$sc62._$acceptCArgs();
      break;
    case 63:
      h$initSub(this.$sc63, 419, 42);
      this.$sc63._$acceptCArgs(this.ifMapper, this.slotNo, 32, this.sw_info);
      break;
    case 64:
      h$initSub(this.$sc64, 431, 65);
      this.$sc64._$acceptCArgs();
      break;
    case 65:
      h$initSub(this.$sc65, 443, 20);
      this.$sc65._$acceptCArgs(this.ifMapper, this.slotNo, 33, this.sw_info);
      break;
    case 66:
      h$initSub(this.$sc66, 442, 65);
      this.$sc66._$acceptCArgs();
      break;
    case 67:
      h$initSub(this.$sc67, 443, 42);
      this.$sc67._$acceptCArgs(this.ifMapper, this.slotNo, 34, this.sw_info);
      break;
    case 68:
      h$initSub(this.$sc68, 453, 65);
      this.$sc68._$acceptCArgs();
      break;
    case 69:
      h$initSub(this.$sc69, 467, 20);
      this.$sc69._$acceptCArgs(this.ifMapper, this.slotNo, 35, this.sw_info);
      break;
    case 70:
      h$initSub(this.$sc70, 464, 65);
      this.$sc70._$acceptCArgs();
      break;
    case 71:
      h$initSub(this.$sc71, 467, 42);
      this.$sc71._$acceptCArgs(this.ifMapper, this.slotNo, 36, this.sw_info);
      break;
    case 72:
      h$initSub(this.$sc72, 475, 65);
      this.$sc72._$acceptCArgs();
      break;
    case 73:
      h$initSub(this.$sc73, 492, 20);
      this.$sc73._$acceptCArgs(this.ifMapper, this.slotNo, 37, this.sw_info);
      break;
    case 74:
      h$initSub(this.$sc74, 499, 65);
      this.$sc74._$acceptCArgs();
      break;
    case 75:
      h$initSub(this.$sc75, 492, 42);
      this.$sc75._$acceptCArgs(this.ifMapper, this.slotNo, 38, this.sw_info);
      break;
    case 76:
      h$initSub(this.$sc76, 510, 65);
      this.$sc76._$acceptCArgs();
      break;
    case 77:
      h$initSub(this.$sc77, 516, 20);
      this.$sc77._$acceptCArgs(this.ifMapper, this.slotNo, 39, this.sw_info);
      break;
    case 78:
      h$initSub(this.$sc78, 521, 65);
      this.$sc78._$acceptCArgs();
      break;
    case 79:
      h$initSub(this.$sc79, 516, 42);
      this.$sc79._$acceptCArgs(this.ifMapper, this.slotNo, 40, this.sw_info);
      break;
    case 80:
      h$initSub(this.$sc80, 532, 65);
      this.$sc80._$acceptCArgs();
      break;
    case 81:
      h$initSub(this.$sc81, 540, 20);
      this.$sc81._$acceptCArgs(this.ifMapper, this.slotNo, 41, this.sw_info);
      break;
    case 82:
      h$initSub(this.$sc82, 543, 65);
      this.$sc82._$acceptCArgs();
      break;
    case 83:
      h$initSub(this.$sc83, 540, 42);
      this.$sc83._$acceptCArgs(this.ifMapper, this.slotNo, 42, this.sw_info);
      break;
    case 84:
      h$initSub(this.$sc84, 554, 65);
      this.$sc84._$acceptCArgs();
      break;
    case 85:
      h$initSub(this.$sc85, 564, 20);
      this.$sc85._$acceptCArgs(this.ifMapper, this.slotNo, 43, this.sw_info);
      break;
    case 86:
      h$initSub(this.$sc86, 565, 65);
      this.$sc86._$acceptCArgs();
      break;
    case 87:
      h$initSub(this.$sc87, 564, 42);
      this.$sc87._$acceptCArgs(this.ifMapper, this.slotNo, 44, this.sw_info);
      break;
    case 88:
      h$initSub(this.$sc88, 576, 65);
      this.$sc88._$acceptCArgs();
      break;
    case 89:
      h$initSub(this.$sc89, 588, 20);
      this.$sc89._$acceptCArgs(this.ifMapper, this.slotNo, 45, this.sw_info);
      break;
    case 90:
      h$initSub(this.$sc90, 587, 65);
      this.$sc90._$acceptCArgs();
      break;
    case 91:
      h$initSub(this.$sc91, 588, 42);
      this.$sc91._$acceptCArgs(this.ifMapper, this.slotNo, 46, this.sw_info);
      break;
    case 92:
      h$initSub(this.$sc92, 598, 65);
      this.$sc92._$acceptCArgs();
      break;
    case 93:
      h$initSub(this.$sc93, 612, 20);
      this.$sc93._$acceptCArgs(this.ifMapper, this.slotNo, 47, this.sw_info);
      break;
    case 94:
      h$initSub(this.$sc94, 609, 65);
      this.$sc94._$acceptCArgs();
      break;
    case 95:
      h$initSub(this.$sc95, 612, 42);
      this.$sc95._$acceptCArgs(this.ifMapper, this.slotNo, 48, this.sw_info);
      break;
    case 96:
      h$initSub(this.$sc96, 620, 65);
      this.$sc96._$acceptCArgs();
      break;
    // The phone-status child gets its own pair, 640 and 62, and like the LEDs takes no
    // construction arguments.
    case 97:
      h$initSub(this.$sc97, 640, 62);
      this.$sc97._$acceptCArgs();
      break;
    // Offsets outside 0..97, including negative ones when $scIdx is below $scBaseIdx, are left to
    // the superclass's children.
    default:
      super.m$passCArgs($scIdx);
    }
  }

  /**
   * Hands each child one character of modulePortStatus. Port n (1-based) and the link LED right
   * after it both read character n, and $sc0 reads character 0, so the string needs at least 49
   * characters; a shorter one makes charAt throw StringIndexOutOfBoundsException in the higher
   * cases.
   */
  protected void m$passPArgs(int $scIdx) throws Exception {
    // For case c from 1 to 96 the character index is (c+1)/2 in integer division. For example,
    // case 3 ($sc3, port 2) and case 4 (its LED) both read charAt(2), case 2 reads charAt(1), and
    // case 96 reads charAt(48).
    switch ($scIdx - this.$scBaseIdx) {
    case 0:
      this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
      break;
    case 1:
      this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1));
      break;
    case 2:
      this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
      break;
    case 3:
      this.$sc3._$acceptPArgs(this.modulePortStatus.charAt(2));
      break;
    case 4:
      this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
      break;
    case 5:
      this.$sc5._$acceptPArgs(this.modulePortStatus.charAt(3));
      break;
    case 6:
      this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
      break;
    case 7:
      this.$sc7._$acceptPArgs(this.modulePortStatus.charAt(4));
      break;
    case 8:
      this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
      break;
    case 9:
      this.$sc9._$acceptPArgs(this.modulePortStatus.charAt(5));
      break;
    case 10:
      this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
      break;
    case 11:
      this.$sc11._$acceptPArgs(this.modulePortStatus.charAt(6));
      break;
    case 12:
      this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
      break;
    case 13:
      this.$sc13._$acceptPArgs(this.modulePortStatus.charAt(7));
      break;
    case 14:
      this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
      break;
    case 15:
      this.$sc15._$acceptPArgs(this.modulePortStatus.charAt(8));
      break;
    case 16:
      this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
      break;
    case 17:
      this.$sc17._$acceptPArgs(this.modulePortStatus.charAt(9));
      break;
    case 18:
      this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(9));
      break;
    case 19:
      this.$sc19._$acceptPArgs(this.modulePortStatus.charAt(10));
      break;
    case 20:
      this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(10));
      break;
    case 21:
      this.$sc21._$acceptPArgs(this.modulePortStatus.charAt(11));
      break;
    case 22:
      this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(11));
      break;
    case 23:
      this.$sc23._$acceptPArgs(this.modulePortStatus.charAt(12));
      break;
    case 24:
      this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(12));
      break;
    case 25:
      this.$sc25._$acceptPArgs(this.modulePortStatus.charAt(13));
      break;
    case 26:
      this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(13));
      break;
    case 27:
      this.$sc27._$acceptPArgs(this.modulePortStatus.charAt(14));
      break;
    case 28:
      this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(14));
      break;
    case 29:
      this.$sc29._$acceptPArgs(this.modulePortStatus.charAt(15));
      break;
    case 30:
      this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(15));
      break;
    case 31:
      this.$sc31._$acceptPArgs(this.modulePortStatus.charAt(16));
      break;
    case 32:
      this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(16));
      break;
    case 33:
      this.$sc33._$acceptPArgs(this.modulePortStatus.charAt(17));
      break;
    case 34:
      this.$sc34._$acceptPArgs(this.modulePortStatus.charAt(17));
      break;
    case 35:
      this.$sc35._$acceptPArgs(this.modulePortStatus.charAt(18));
      break;
    case 36:
      this.$sc36._$acceptPArgs(this.modulePortStatus.charAt(18));
      break;
    case 37:
      this.$sc37._$acceptPArgs(this.modulePortStatus.charAt(19));
      break;
    case 38:
      this.$sc38._$acceptPArgs(this.modulePortStatus.charAt(19));
      break;
    case 39:
      this.$sc39._$acceptPArgs(this.modulePortStatus.charAt(20));
      break;
    case 40:
      this.$sc40._$acceptPArgs(this.modulePortStatus.charAt(20));
      break;
    case 41:
      this.$sc41._$acceptPArgs(this.modulePortStatus.charAt(21));
      break;
    case 42:
      this.$sc42._$acceptPArgs(this.modulePortStatus.charAt(21));
      break;
    case 43:
      this.$sc43._$acceptPArgs(this.modulePortStatus.charAt(22));
      break;
    case 44:
      this.$sc44._$acceptPArgs(this.modulePortStatus.charAt(22));
      break;
    case 45:
      this.$sc45._$acceptPArgs(this.modulePortStatus.charAt(23));
      break;
    case 46:
      this.$sc46._$acceptPArgs(this.modulePortStatus.charAt(23));
      break;
    case 47:
      this.$sc47._$acceptPArgs(this.modulePortStatus.charAt(24));
      break;
    case 48:
      this.$sc48._$acceptPArgs(this.modulePortStatus.charAt(24));
      break;
    case 49:
      this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(25));
      break;
    case 50:
      this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(25));
      break;
    case 51:
      this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(26));
      break;
    case 52:
      this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(26));
      break;
    case 53:
      this.$sc53._$acceptPArgs(this.modulePortStatus.charAt(27));
      break;
    case 54:
      this.$sc54._$acceptPArgs(this.modulePortStatus.charAt(27));
      break;
    case 55:
      this.$sc55._$acceptPArgs(this.modulePortStatus.charAt(28));
      break;
    case 56:
      this.$sc56._$acceptPArgs(this.modulePortStatus.charAt(28));
      break;
    case 57:
      this.$sc57._$acceptPArgs(this.modulePortStatus.charAt(29));
      break;
    case 58:
      this.$sc58._$acceptPArgs(this.modulePortStatus.charAt(29));
      break;
    case 59:
      this.$sc59._$acceptPArgs(this.modulePortStatus.charAt(30));
      break;
    case 60:
      this.$sc60._$acceptPArgs(this.modulePortStatus.charAt(30));
      break;
    case 61:
      this.$sc61._$acceptPArgs(this.modulePortStatus.charAt(31));
      break;
    case 62:
      this.$sc62._$acceptPArgs(this.modulePortStatus.charAt(31));
      break;
    case 63:
      this.$sc63._$acceptPArgs(this.modulePortStatus.charAt(32));
      break;
    case 64:
      this.$sc64._$acceptPArgs(this.modulePortStatus.charAt(32));
      break;
    case 65:
      this.$sc65._$acceptPArgs(this.modulePortStatus.charAt(33));
      break;
    case 66:
      this.$sc66._$acceptPArgs(this.modulePortStatus.charAt(33));
      break;
    case 67:
      this.$sc67._$acceptPArgs(this.modulePortStatus.charAt(34));
      break;
    case 68:
      this.$sc68._$acceptPArgs(this.modulePortStatus.charAt(34));
      break;
    case 69:
      this.$sc69._$acceptPArgs(this.modulePortStatus.charAt(35));
      break;
    case 70:
      this.$sc70._$acceptPArgs(this.modulePortStatus.charAt(35));
      break;
    case 71:
      this.$sc71._$acceptPArgs(this.modulePortStatus.charAt(36));
      break;
    case 72:
      this.$sc72._$acceptPArgs(this.modulePortStatus.charAt(36));
      break;
    case 73:
      this.$sc73._$acceptPArgs(this.modulePortStatus.charAt(37));
      break;
    case 74:
      this.$sc74._$acceptPArgs(this.modulePortStatus.charAt(37));
      break;
    case 75:
      this.$sc75._$acceptPArgs(this.modulePortStatus.charAt(38));
      break;
    case 76:
      this.$sc76._$acceptPArgs(this.modulePortStatus.charAt(38));
      break;
    case 77:
      this.$sc77._$acceptPArgs(this.modulePortStatus.charAt(39));
      break;
    case 78:
      this.$sc78._$acceptPArgs(this.modulePortStatus.charAt(39));
      break;
    case 79:
      this.$sc79._$acceptPArgs(this.modulePortStatus.charAt(40));
      break;
    case 80:
      this.$sc80._$acceptPArgs(this.modulePortStatus.charAt(40));
      break;
    case 81:
      this.$sc81._$acceptPArgs(this.modulePortStatus.charAt(41));
      break;
    case 82:
      this.$sc82._$acceptPArgs(this.modulePortStatus.charAt(41));
      break;
    case 83:
      this.$sc83._$acceptPArgs(this.modulePortStatus.charAt(42));
      break;
    case 84:
      this.$sc84._$acceptPArgs(this.modulePortStatus.charAt(42));
      break;
    case 85:
      this.$sc85._$acceptPArgs(this.modulePortStatus.charAt(43));
      break;
    case 86:
      this.$sc86._$acceptPArgs(this.modulePortStatus.charAt(43));
      break;
    case 87:
      this.$sc87._$acceptPArgs(this.modulePortStatus.charAt(44));
      break;
    case 88:
      this.$sc88._$acceptPArgs(this.modulePortStatus.charAt(44));
      break;
    case 89:
      this.$sc89._$acceptPArgs(this.modulePortStatus.charAt(45));
      break;
    case 90:
      this.$sc90._$acceptPArgs(this.modulePortStatus.charAt(45));
      break;
    case 91:
      this.$sc91._$acceptPArgs(this.modulePortStatus.charAt(46));
      break;
    case 92:
      this.$sc92._$acceptPArgs(this.modulePortStatus.charAt(46));
      break;
    case 93:
      this.$sc93._$acceptPArgs(this.modulePortStatus.charAt(47));
      break;
    case 94:
      this.$sc94._$acceptPArgs(this.modulePortStatus.charAt(47));
      break;
    case 95:
      this.$sc95._$acceptPArgs(this.modulePortStatus.charAt(48));
      break;
    case 96:
      this.$sc96._$acceptPArgs(this.modulePortStatus.charAt(48));
      break;
    // attr is assigned only in m$evalPAttrs, so this case depends on that method having run for
    // the current octet value.
    case 97:	this.$sc97._$acceptPArgs(retStatus(attr));
      break;

    // Any index outside 0..97 reaches the superclass, as in m$passCArgs.
    default:
      super.m$passPArgs($scIdx);
    }
  }
  // Maps the leading bits of the octet value to a phone status code.
  int retStatus(byte bv[])
  {
	  // The octets are turned into a string whose leading characters are compared with '0' and
	  // '1'. At most the first three characters are ever examined; everything after them is
	  // ignored.
	  DUtil util = new DUtil(1);
	  String str = util.OctetVal2bitString(bv, "");
	  // A leading '0' gives 0 at once whatever follows, so "0110" and "0000" both return 0.
	  if(str.charAt(0) == '0')
		  return(0);
	  // A "100" prefix gives 2. A leading '1' needs at least two characters here, and a "10"
	  // prefix at least three, or charAt throws StringIndexOutOfBoundsException.
	  if(str.charAt(0) == '1' && str.charAt(1) == '0'
			  && str.charAt(2) == '0')
		  return(2);
	  // An "11" prefix gives 3 whatever the third character is, so "110" and "111" both return 3.
	  if(str.charAt(0) == '1' && str.charAt(1) == '1')
		  return(3);
	  // The remaining cases, a "101" prefix or a first character that is neither '0' nor '1', also
	  // return 0, so a result of 0 does not tell them apart from a leading '0'.
	  return(0);
  }
}
