/*
 * Builds the on-screen model of one switch card: a status LED, 48 RJ45 port components that each
 * have a link LED after them, and a phone-status component, all held as fixed subcomponent fields.
 * Setup runs in stages. The constructor and m$initConsts set constants. _$acceptCArgs creates a
 * shadow object for one SNMP-style object identifier with the slot number as its instance, and
 * m$evalPAttrs reads that object's octet value into attr. m$passCArgs and m$passPArgs then set up
 * and feed each subcomponent by its offset from $scBaseIdx. The order matters: $so0 must exist
 * before m$evalPAttrs reads it, and attr must be filled before offset 97 is fed in m$passPArgs.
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
 * Card component that extends the shared Component_Wsx6all behaviour and implements GeneratedIf.
 * The inherited fields it reads (slotNo, sw_info, ifMapper, modulePortStatus, _dc) are not
 * assigned in this class.
 */
public class Component_Wsx6148rj45v extends Component_Wsx6all implements GeneratedIf
{
  private static final boolean isADP = false;
  
  /**
   * Shadow object for the per-slot attribute. It is created in _$acceptCArgs and read in
   * m$evalPAttrs. Because it is transient, Java serialization skips it, so a deserialized instance
   * has it null until _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;
  /**
   * Offset that both switch methods subtract from the incoming subcomponent index, so case 0 means
   * index $scBaseIdx. This class only reads it and never assigns it.
   */
  public int $scBaseIdx;
  /**
   * Offset 0: the status LED, fed character 0 of modulePortStatus.
   */
  public Component_WsxStatusLed $sc0;
  /**
   * From here to $sc96 the fields alternate port, link LED, port, link LED. Odd offsets are ports
   * and the even offset after each one is that port's LED, so port n sits at offset 2n-1 and its
   * LED at 2n. Port fields alternate between the "Up" and the plain port type, with odd port
   * numbers on the "Up" type.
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
   * Offset 97: the phone-status component, the only one fed from attr rather than from
   * modulePortStatus.
   */
  public Component_WsxPhoneStatus $sc97;
  /**
   * Raw octet value read from $so0 on each m$evalPAttrs call. retStatus turns it into the
   * phone-status value.
   */
  public byte[] attr;

  /**
   * Only sets the descriptor. Subcomponent fields are not created here, so they must be filled
   * before the switch methods dereference them.
   */
  public Component_Wsx6148rj45v()
  {
    // Uses the shared Descriptor._Object descriptor rather than a card-specific one.
    _descriptor = Descriptor._Object;
  }

  /**
   * Calls the superclass first, then switches on both the menu and the dialog, so m$getMenu and
   * m$getDialog below are the providers used for this card.
   */
  protected void m$initConsts() {
    super.m$initConsts();
    _hasMenu   = true;
    _hasDialog = true;
  }

  /**
   * Receives the creation-time arguments, passes them up unchanged, then builds the one shadow
   * object this class adds.
   */
  public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
    throws Exception
  {
    // Must run before the next statement, which reads the inherited slotNo field rather than the
    // p$slotNo parameter.
    super._$acceptCArgs(p$slotNo, p$sw_info);

    // Looks up the descriptor for the fixed object identifier and applies inst(slotNo) to it, so
    // each slot gets its own object. The result is created through the inherited _dc and stored in
    // $so0 for m$evalPAttrs.
    $so0 = _dc.createSO
        (Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
  }
    
  /**
   * Evaluates the creation-time attributes. The only thing added here is the card image.
   */
  protected void m$evalCAttrs() throws Exception
  {
    super.m$evalCAttrs();
	// Assigned after the superclass call, so this path is the one left in _image even if the
	// parent set one.
	_image = "card/wsx6148rj45v.gif";
  }

  /**
   * Gives the card a new shared card menu each time it is called, bound to the same _dc and slot
   * number.
   */
  protected MenuDD m$getMenu() throws Exception
  {
    // No card-specific menu type is used. Only the context and slot distinguish this card's menu.
    return new Menu_CardMenu(_dc, slotNo);
  }

  /**
   * Builds the configuration dialog and returns the object that i$construct gives back, not the
   * bare new instance.
   */
  protected DialogDD m$getDialog() throws Exception
  {
    // The high and low software version numbers from sw_info are passed in, so the dialog can
    // depend on the running software. sw_info must be set before this is called.
    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
  }


  /**
   * Adds nothing to the parent's handling of the per-poll arguments.
   */
  public void _$acceptPArgs() throws Exception
  {
    super._$acceptPArgs();
  }

  /**
   * Refreshes the per-poll attributes. It is run before m$passPArgs feeds offset 97, because that
   * case reads attr.
   */
  protected void m$evalPAttrs() throws Exception
  {

    // Parent attributes are evaluated first, which keeps the parent's order of work unchanged.
    super.m$evalPAttrs();

    // Reads the current scalar of $so0 as an octet array. If _$acceptCArgs has not yet run for
    // this instance, $so0 is null.
    attr = $so0.scalar().octetVal();
  }

  /**
   * Sets up one subcomponent per call. Each case first calls h$initSub with the component and two
   * integers, then calls that component's own _$acceptCArgs. Ports get ifMapper, slotNo, their
   * port number and sw_info. The LEDs and the phone status get no arguments.
   */
  protected void m$passCArgs(int scIdx) throws Exception
  {
    // Turns the absolute index into an offset. For example, if $scBaseIdx were 10, index 13 would
    // give case 3, which is port 2.
    switch ( scIdx - $scBaseIdx ) {

    // Status LED. It takes no creation arguments.
    case 0 :
      h$initSub( $sc0, 36,50);
      $sc0._$acceptCArgs();
      break;

    // Port 1, the first "Up" port. Across the ports, the second h$initSub argument is 20 for every
    // "Up" port and 42 for every plain port, and the first argument is shared by ports n and n+1
    // when n is odd (57 for ports 1 and 2).
    case 1 :
      h$initSub( $sc1, 57,20);
      $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
      break;

    // Link LED for port 1. Every LED case passes 65 as the second h$initSub argument.
    case 2 :
      h$initSub( $sc2, 64,65);
      $sc2._$acceptCArgs();
      break;

    // Port 2: the plain type, with the same first argument as port 1.
    case 3 :
      h$initSub( $sc3, 57,42);
      $sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
      break;

    case 4 :
      h$initSub( $sc4, 75,65);
      $sc4._$acceptCArgs();
      break;

    case 5 :
      h$initSub( $sc5, 81,20);
      $sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
      break;

    case 6 :
      h$initSub( $sc6, 86,65);
      $sc6._$acceptCArgs();
      break;

    // Worked case for the rule that port n = (offset + 1) / 2: offset 7 gives (7 + 1) / 2 = 4,
    // matching the 4 passed below.
    case 7 :
      h$initSub( $sc7, 81,42);
      $sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
      break;

    case 8 :
      h$initSub( $sc8, 97,65);
      $sc8._$acceptCArgs();
      break;

    case 9 :
      h$initSub( $sc9, 105,20);
      $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
      break;

    case 10 :
      h$initSub( $sc10, 108,65);
      $sc10._$acceptCArgs();
      break;

    case 11 :
      h$initSub( $sc11, 105,42);
      $sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
      break;

    case 12 :
      h$initSub( $sc12, 119,65);
      $sc12._$acceptCArgs();
      break;

    case 13 :
      h$initSub( $sc13, 129,20);
      $sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
      break;

    case 14 :
      h$initSub( $sc14, 130,65);
      $sc14._$acceptCArgs();
      break;

    case 15 :
      h$initSub( $sc15, 129,42);
      $sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
      break;

    case 16 :
      h$initSub( $sc16, 141,65);
      $sc16._$acceptCArgs();
      break;

    case 17 :
      h$initSub( $sc17, 153,20);
      $sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
      break;

    case 18 :
      h$initSub( $sc18, 152,65);
      $sc18._$acceptCArgs();
      break;

    case 19 :
      h$initSub( $sc19, 153,42);
      $sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
      break;

    case 20 :
      h$initSub( $sc20, 163,65);
      $sc20._$acceptCArgs();
      break;

    case 21 :
      h$initSub( $sc21, 177,20);
      $sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
      break;

    case 22 :
      h$initSub( $sc22, 174,65);
      $sc22._$acceptCArgs();
      break;

    case 23 :
      h$initSub( $sc23, 177,42);
      $sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
      break;

    case 24 :
      h$initSub( $sc24, 185,65);
      $sc24._$acceptCArgs();
      break;

    case 25 :
      h$initSub( $sc25, 202,20);
      $sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
      break;

    case 26 :
      h$initSub( $sc26, 209,65);
      $sc26._$acceptCArgs();
      break;

    case 27 :
      h$initSub( $sc27, 202,42);
      $sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
      break;

    case 28 :
      h$initSub( $sc28, 220,65);
      $sc28._$acceptCArgs();
      break;

    case 29 :
      h$initSub( $sc29, 226,20);
      $sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
      break;

    case 30 :
      h$initSub( $sc30, 231,65);
      $sc30._$acceptCArgs();
      break;

    case 31 :
      h$initSub( $sc31, 226,42);
      $sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
      break;

    case 32 :
      h$initSub( $sc32, 242,65);
      $sc32._$acceptCArgs();
      break;

    case 33 :
      h$initSub( $sc33, 250,20);
      $sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
      break;

    case 34 :
      h$initSub( $sc34, 253,65);
      $sc34._$acceptCArgs();
      break;

    case 35 :
      h$initSub( $sc35, 250,42);
      $sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
      break;

    case 36 :
      h$initSub( $sc36, 264,65);
      $sc36._$acceptCArgs();
      break;

    case 37 :
      h$initSub( $sc37, 274,20);
      $sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
      break;

    case 38 :
      h$initSub( $sc38, 275,65);
      $sc38._$acceptCArgs();
      break;

    case 39 :
      h$initSub( $sc39, 274,42);
      $sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
      break;

    case 40 :
      h$initSub( $sc40, 286,65);
      $sc40._$acceptCArgs();
      break;

    case 41 :
      h$initSub( $sc41, 298,20);
      $sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
      break;

    case 42 :
      h$initSub( $sc42, 297,65);
      $sc42._$acceptCArgs();
      break;

    case 43 :
      h$initSub( $sc43, 298,42);
      $sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
      break;

    case 44 :
      h$initSub( $sc44, 308,65);
      $sc44._$acceptCArgs();
      break;

    case 45 :
      h$initSub( $sc45, 322,20);
      $sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
      break;

    case 46 :
      h$initSub( $sc46, 319,65);
      $sc46._$acceptCArgs();
      break;

    case 47 :
      h$initSub( $sc47, 322,42);
      $sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
      break;

    // Offset 48 is port 24's LED. It is the midpoint of the 96 port and LED offsets; ports 25 to
    // 48 follow the same pattern.
    case 48 :
      h$initSub( $sc48, 330,65);
      $sc48._$acceptCArgs();
      break;

    case 49 :
      h$initSub( $sc49, 347,20);
      $sc49._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
      break;

    case 50 :
      h$initSub( $sc50, 354,65);
      $sc50._$acceptCArgs();
      break;

    case 51 :
      h$initSub( $sc51, 347,42);
      $sc51._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
      break;

    case 52 :
      h$initSub( $sc52, 365,65);
      $sc52._$acceptCArgs();
      break;

    case 53 :
      h$initSub( $sc53, 371,20);
      $sc53._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
      break;

    case 54 :
      h$initSub( $sc54, 376,65);
      $sc54._$acceptCArgs();
      break;

    case 55 :
      h$initSub( $sc55, 371,42);
      $sc55._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
      break;

    case 56 :
      h$initSub( $sc56, 387,65);
      $sc56._$acceptCArgs();
      break;

    case 57 :
      h$initSub( $sc57, 395,20);
      $sc57._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
      break;

    case 58 :
      h$initSub( $sc58, 398,65);
      $sc58._$acceptCArgs();
      break;

    case 59 :
      h$initSub( $sc59, 395,42);
      $sc59._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
      break;

    case 60 :
      h$initSub( $sc60, 409,65);
      $sc60._$acceptCArgs();
      break;

    case 61 :
      h$initSub( $sc61, 419,20);
      $sc61._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
      break;

    case 62 :
      h$initSub( $sc62, 420,65);
      $sc62._$acceptCArgs();
      break;

    case 63 :
      h$initSub( $sc63, 419,42);
      $sc63._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
      break;

    case 64 :
      h$initSub( $sc64, 431,65);
      $sc64._$acceptCArgs();
      break;

    case 65 :
      h$initSub( $sc65, 443,20);
      $sc65._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
      break;

    case 66 :
      h$initSub( $sc66, 442,65);
      $sc66._$acceptCArgs();
      break;

    case 67 :
      h$initSub( $sc67, 443,42);
      $sc67._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
      break;

    case 68 :
      h$initSub( $sc68, 453,65);
      $sc68._$acceptCArgs();
      break;

    case 69 :
      h$initSub( $sc69, 467,20);
      $sc69._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
      break;

    case 70 :
      h$initSub( $sc70, 464,65);
      $sc70._$acceptCArgs();
      break;

    case 71 :
      h$initSub( $sc71, 467,42);
      $sc71._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
      break;

    case 72 :
      h$initSub( $sc72, 475,65);
      $sc72._$acceptCArgs();
      break;

    case 73 :
      h$initSub( $sc73, 492,20);
      $sc73._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
      break;

    case 74 :
      h$initSub( $sc74, 499,65);
      $sc74._$acceptCArgs();
      break;

    case 75 :
      h$initSub( $sc75, 492,42);
      $sc75._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
      break;

    case 76 :
      h$initSub( $sc76, 510,65);
      $sc76._$acceptCArgs();
      break;

    case 77 :
      h$initSub( $sc77, 516,20);
      $sc77._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
      break;

    case 78 :
      h$initSub( $sc78, 521,65);
      $sc78._$acceptCArgs();
      break;

    case 79 :
      h$initSub( $sc79, 516,42);
      $sc79._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
      break;

    case 80 :
      h$initSub( $sc80, 532,65);
      $sc80._$acceptCArgs();
      break;

    case 81 :
      h$initSub( $sc81, 540,20);
      $sc81._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
      break;

    case 82 :
      h$initSub( $sc82, 543,65);
      $sc82._$acceptCArgs();
      break;

    case 83 :
      h$initSub( $sc83, 540,42);
      $sc83._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
      break;

    case 84 :
      h$initSub( $sc84, 554,65);
      $sc84._$acceptCArgs();
      break;

    case 85 :
      h$initSub( $sc85, 564,20);
      $sc85._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
      break;

    case 86 :
      h$initSub( $sc86, 565,65);
      $sc86._$acceptCArgs();
      break;

    case 87 :
      h$initSub( $sc87, 564,42);
      $sc87._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
      break;

    case 88 :
      h$initSub( $sc88, 576,65);
      $sc88._$acceptCArgs();
      break;

    case 89 :
      h$initSub( $sc89, 588,20);
      $sc89._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
      break;

    case 90 :
      h$initSub( $sc90, 587,65);
      $sc90._$acceptCArgs();
      break;

    case 91 :
      h$initSub( $sc91, 588,42);
      $sc91._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
      break;

    case 92 :
      h$initSub( $sc92, 598,65);
      $sc92._$acceptCArgs();
      break;

    case 93 :
      h$initSub( $sc93, 612,20);
      $sc93._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
      break;

    case 94 :
      h$initSub( $sc94, 609,65);
      $sc94._$acceptCArgs();
      break;

    // Port 48, the last port: (95 + 1) / 2 = 48.
    case 95 :
      h$initSub( $sc95, 612,42);
      $sc95._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
      break;

    // LED for port 48, the last entry of the port and LED run.
    case 96 :
      h$initSub( $sc96, 620,65);
      $sc96._$acceptCArgs();
      break;

    // Phone-status component, placed after all port and LED pairs. Like the LEDs, it takes no
    // creation arguments.
    case 97 :
      h$initSub( $sc97, 640,62);
      $sc97._$acceptCArgs();
      break;

      // Any offset outside 0 to 97, including a negative one, goes to the superclass unchanged.
      default:
        super.m$passCArgs(scIdx);
    }
  }

  /**
   * Feeds per-poll state to one subcomponent, using the same offsets as m$passCArgs. Offsets 0 to
   * 96 each get one character of the inherited modulePortStatus string, and offset 97 gets a
   * number computed from attr.
   */
  protected void m$passPArgs(int scIdx) throws Exception
  {
    // Must use the same base as m$passCArgs so that each component gets the character meant for
    // it.
    switch( scIdx - $scBaseIdx ) {

    // The status LED takes character 0, the first position.
    case 0 :
      $sc0._$acceptPArgs(modulePortStatus.charAt(0)); 
      break;

    // A port and its LED read the same character. Port n at offset 2n-1 and its LED at 2n both use
    // character n, so offsets 1 and 2 both use character 1.
    case 1 :
      $sc1._$acceptPArgs(modulePortStatus.charAt(1)); 
      break;

    case 2 :
      $sc2._$acceptPArgs(modulePortStatus.charAt(1)); 
      break;

    case 3 :
      $sc3._$acceptPArgs(modulePortStatus.charAt(2)); 
      break;

    case 4 :
      $sc4._$acceptPArgs(modulePortStatus.charAt(2)); 
      break;

    case 5 :
      $sc5._$acceptPArgs(modulePortStatus.charAt(3)); 
      break;

    case 6 :
      $sc6._$acceptPArgs(modulePortStatus.charAt(3)); 
      break;

    // Worked case: offset 7 is port 4, (7 + 1) / 2 = 4, so character 4. Offset 8, its LED, gives 8
    // / 2 = 4 as well.
    case 7 :
      $sc7._$acceptPArgs(modulePortStatus.charAt(4)); 
      break;

    case 8 :
      $sc8._$acceptPArgs(modulePortStatus.charAt(4)); 
      break;

    case 9 :
      $sc9._$acceptPArgs(modulePortStatus.charAt(5)); 
      break;

    case 10 :
      $sc10._$acceptPArgs(modulePortStatus.charAt(5)); 
      break;

    case 11 :
      $sc11._$acceptPArgs(modulePortStatus.charAt(6)); 
      break;

    case 12 :
      $sc12._$acceptPArgs(modulePortStatus.charAt(6)); 
      break;

    case 13 :
      $sc13._$acceptPArgs(modulePortStatus.charAt(7)); 
      break;

    case 14 :
      $sc14._$acceptPArgs(modulePortStatus.charAt(7)); 
      break;

    case 15 :
      $sc15._$acceptPArgs(modulePortStatus.charAt(8)); 
      break;

    case 16 :
      $sc16._$acceptPArgs(modulePortStatus.charAt(8)); 
      break;

    case 17 :
      $sc17._$acceptPArgs(modulePortStatus.charAt(9)); 
      break;

    case 18 :
      $sc18._$acceptPArgs(modulePortStatus.charAt(9)); 
      break;

    case 19 :
      $sc19._$acceptPArgs(modulePortStatus.charAt(10)); 
      break;

    case 20 :
      $sc20._$acceptPArgs(modulePortStatus.charAt(10)); 
      break;

    case 21 :
      $sc21._$acceptPArgs(modulePortStatus.charAt(11)); 
      break;

    case 22 :
      $sc22._$acceptPArgs(modulePortStatus.charAt(11)); 
      break;

    case 23 :
      $sc23._$acceptPArgs(modulePortStatus.charAt(12)); 
      break;

    case 24 :
      $sc24._$acceptPArgs(modulePortStatus.charAt(12)); 
      break;

    case 25 :
      $sc25._$acceptPArgs(modulePortStatus.charAt(13)); 
      break;

    case 26 :
      $sc26._$acceptPArgs(modulePortStatus.charAt(13)); 
      break;

    case 27 :
      $sc27._$acceptPArgs(modulePortStatus.charAt(14)); 
      break;

    case 28 :
      $sc28._$acceptPArgs(modulePortStatus.charAt(14)); 
      break;

    case 29 :
      $sc29._$acceptPArgs(modulePortStatus.charAt(15)); 
      break;

    case 30 :
      $sc30._$acceptPArgs(modulePortStatus.charAt(15)); 
      break;

    case 31 :
      $sc31._$acceptPArgs(modulePortStatus.charAt(16)); 
      break;

    case 32 :
      $sc32._$acceptPArgs(modulePortStatus.charAt(16)); 
      break;

    case 33 :
      $sc33._$acceptPArgs(modulePortStatus.charAt(17)); 
      break;

    case 34 :
      $sc34._$acceptPArgs(modulePortStatus.charAt(17)); 
      break;

    case 35 :
      $sc35._$acceptPArgs(modulePortStatus.charAt(18)); 
      break;

    case 36 :
      $sc36._$acceptPArgs(modulePortStatus.charAt(18)); 
      break;

    case 37 :
      $sc37._$acceptPArgs(modulePortStatus.charAt(19)); 
      break;

    case 38 :
      $sc38._$acceptPArgs(modulePortStatus.charAt(19)); 
      break;

    case 39 :
      $sc39._$acceptPArgs(modulePortStatus.charAt(20)); 
      break;

    case 40 :
      $sc40._$acceptPArgs(modulePortStatus.charAt(20)); 
      break;

    case 41 :
      $sc41._$acceptPArgs(modulePortStatus.charAt(21)); 
      break;

    case 42 :
      $sc42._$acceptPArgs(modulePortStatus.charAt(21)); 
      break;

    case 43 :
      $sc43._$acceptPArgs(modulePortStatus.charAt(22)); 
      break;

    case 44 :
      $sc44._$acceptPArgs(modulePortStatus.charAt(22)); 
      break;

    case 45 :
      $sc45._$acceptPArgs(modulePortStatus.charAt(23)); 
      break;

    case 46 :
      $sc46._$acceptPArgs(modulePortStatus.charAt(23)); 
      break;

    case 47 :
      $sc47._$acceptPArgs(modulePortStatus.charAt(24)); 
      break;

    // Offset 48 is port 24's LED, so it takes character 24, the same as offset 47.
    case 48 :
      $sc48._$acceptPArgs(modulePortStatus.charAt(24)); 
      break;

    case 49 :
      $sc49._$acceptPArgs(modulePortStatus.charAt(25)); 
      break;

    case 50 :
      $sc50._$acceptPArgs(modulePortStatus.charAt(25)); 
      break;

    case 51 :
      $sc51._$acceptPArgs(modulePortStatus.charAt(26)); 
      break;

    case 52 :
      $sc52._$acceptPArgs(modulePortStatus.charAt(26)); 
      break;

    case 53 :
      $sc53._$acceptPArgs(modulePortStatus.charAt(27)); 
      break;

    case 54 :
      $sc54._$acceptPArgs(modulePortStatus.charAt(27)); 
      break;

    case 55 :
      $sc55._$acceptPArgs(modulePortStatus.charAt(28)); 
      break;

    case 56 :
      $sc56._$acceptPArgs(modulePortStatus.charAt(28)); 
      break;

    case 57 :
      $sc57._$acceptPArgs(modulePortStatus.charAt(29)); 
      break;

    case 58 :
      $sc58._$acceptPArgs(modulePortStatus.charAt(29)); 
      break;

    case 59 :
      $sc59._$acceptPArgs(modulePortStatus.charAt(30)); 
      break;

    case 60 :
      $sc60._$acceptPArgs(modulePortStatus.charAt(30)); 
      break;

    case 61 :
      $sc61._$acceptPArgs(modulePortStatus.charAt(31)); 
      break;

    case 62 :
      $sc62._$acceptPArgs(modulePortStatus.charAt(31)); 
      break;

    case 63 :
      $sc63._$acceptPArgs(modulePortStatus.charAt(32)); 
      break;

    case 64 :
      $sc64._$acceptPArgs(modulePortStatus.charAt(32)); 
      break;

    case 65 :
      $sc65._$acceptPArgs(modulePortStatus.charAt(33)); 
      break;

    case 66 :
      $sc66._$acceptPArgs(modulePortStatus.charAt(33)); 
      break;

    case 67 :
      $sc67._$acceptPArgs(modulePortStatus.charAt(34)); 
      break;

    case 68 :
      $sc68._$acceptPArgs(modulePortStatus.charAt(34)); 
      break;

    case 69 :
      $sc69._$acceptPArgs(modulePortStatus.charAt(35)); 
      break;

    case 70 :
      $sc70._$acceptPArgs(modulePortStatus.charAt(35)); 
      break;

    case 71 :
      $sc71._$acceptPArgs(modulePortStatus.charAt(36)); 
      break;

    case 72 :
      $sc72._$acceptPArgs(modulePortStatus.charAt(36)); 
      break;

    case 73 :
      $sc73._$acceptPArgs(modulePortStatus.charAt(37)); 
      break;

    case 74 :
      $sc74._$acceptPArgs(modulePortStatus.charAt(37)); 
      break;

    case 75 :
      $sc75._$acceptPArgs(modulePortStatus.charAt(38)); 
      break;

    case 76 :
      $sc76._$acceptPArgs(modulePortStatus.charAt(38)); 
      break;

    case 77 :
      $sc77._$acceptPArgs(modulePortStatus.charAt(39)); 
      break;

    case 78 :
      $sc78._$acceptPArgs(modulePortStatus.charAt(39)); 
      break;

    case 79 :
      $sc79._$acceptPArgs(modulePortStatus.charAt(40)); 
      break;

    case 80 :
      $sc80._$acceptPArgs(modulePortStatus.charAt(40)); 
      break;

    case 81 :
      $sc81._$acceptPArgs(modulePortStatus.charAt(41)); 
      break;

    case 82 :
      $sc82._$acceptPArgs(modulePortStatus.charAt(41)); 
      break;

    case 83 :
      $sc83._$acceptPArgs(modulePortStatus.charAt(42)); 
      break;

    case 84 :
      $sc84._$acceptPArgs(modulePortStatus.charAt(42)); 
      break;

    case 85 :
      $sc85._$acceptPArgs(modulePortStatus.charAt(43)); 
      break;

    case 86 :
      $sc86._$acceptPArgs(modulePortStatus.charAt(43)); 
      break;

    case 87 :
      $sc87._$acceptPArgs(modulePortStatus.charAt(44)); 
      break;

    case 88 :
      $sc88._$acceptPArgs(modulePortStatus.charAt(44)); 
      break;

    case 89 :
      $sc89._$acceptPArgs(modulePortStatus.charAt(45)); 
      break;

    case 90 :
      $sc90._$acceptPArgs(modulePortStatus.charAt(45)); 
      break;

    case 91 :
      $sc91._$acceptPArgs(modulePortStatus.charAt(46)); 
      break;

    case 92 :
      $sc92._$acceptPArgs(modulePortStatus.charAt(46)); 
      break;

    case 93 :
      $sc93._$acceptPArgs(modulePortStatus.charAt(47)); 
      break;

    case 94 :
      $sc94._$acceptPArgs(modulePortStatus.charAt(47)); 
      break;

    // Port 48 reads character 48, the highest index used. modulePortStatus must therefore have at
    // least 49 characters, or charAt throws StringIndexOutOfBoundsException.
    case 95 :
      $sc95._$acceptPArgs(modulePortStatus.charAt(48)); 
      break;

    case 96 :
      $sc96._$acceptPArgs(modulePortStatus.charAt(48)); 
      break;

    // The phone status is computed from the octet value that m$evalPAttrs last stored in attr,
    // through retStatus below.
    case 97 :
      $sc97._$acceptPArgs(retStatus(attr));
      break;

    // Offsets not handled here go to the superclass, the same as in m$passCArgs.
    default:
      super.m$passPArgs(scIdx);
    }
  }

    // Maps the leading bits of the octet string to a status value.
    int retStatus(byte[] resbyte){
      // A fresh DUtil is created on each call and used only for the conversion below.
      DUtil util = new DUtil(1);
      // Converts the octets to a string of '0' and '1' characters, passing an empty string as the
      // second argument. Only the first three characters are examined below.
      String bitVal1 = util.OctetVal2bitString(resbyte,"");
      // An empty bit string or a leading '0' gives 0. For example, "0110" returns 0 without
      // looking further.
      if (bitVal1.length() == 0 || bitVal1.charAt(0) == '0'){ 
        return 0;
      }
      else if ((bitVal1.charAt(0) == '1') && (bitVal1.charAt(1) == '0') && (bitVal1.charAt(2) == '0')){
        return 2;
      }
      else if ((bitVal1.charAt(0) == '1') && (bitVal1.charAt(1) == '1')){
        return 3;
      }
      else 
        return 0;
    }
}
