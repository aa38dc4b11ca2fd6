/*
 * Models one kind of switch card as a component with 33 child components: one status LED followed
 * by sixteen pairs, each a port and its link LED. The constructor and m$initConsts set the
 * descriptor and the flags. _$acceptCArgs and _$acceptPArgs hand their arguments to the
 * superclass, and m$evalCAttrs picks the card image. m$getMenu and m$getDialog build the card's
 * menu and configuration dialog from the slot number and the software info. m$passCArgs and
 * m$passPArgs take a child index, subtract $scBaseIdx to select one of the $sc fields, and fall
 * back to the superclass for any other index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class
    Component_Wsx6316BaseTXCard
    extends
    Component_Wsx6all
    implements
    GeneratedIf
{
  private static final boolean
      isADP
      =
      false;

  public
  Component_Wsx6316BaseTXCard()
  {
    // Stores a reference to the shared Descriptor._Object in the inherited _descriptor field, so
    // every instance of this card points at that same object.
    _descriptor = Descriptor._Object;
  }

  protected void
  m$initConsts()
  {
    // Superclass constants are set first, so the four assignments below overwrite whatever values
    // the parent gives these flags.
    super.m$initConsts();

    _isSelectable = true;
    _isDragable = true;

    // These two flags go with the factory methods m$getMenu and m$getDialog further down, which
    // supply this card's menu and dialog.
    _hasMenu = true;
    _hasDialog = true;
  }

  public void
  _$acceptCArgs(
      int p$slotNo,
      SwInfo p$sw_info)
      throws Exception
  {
    // Only forwards the slot number and software info; slotNo and sw_info, read later in this
    // class, are inherited fields, and this override adds no handling of its own.
    super._$acceptCArgs(p$slotNo, p$sw_info);

  }

  protected void
  m$evalCAttrs()
      throws Exception
  {
    // The parent's attributes are evaluated first and _image is then overwritten, so this card
    // shows its own picture whatever the parent set.
    super.m$evalCAttrs();

    _image
        =
        "card/wsx6316TX.gif";

  }

  protected MenuDD
  m$getMenu()
      throws Exception
  {
    // A new menu object is created on each call, bound to the inherited _dc and to this card's
    // slot number.
    return(
        new
            Menu_CardMenu(
            _dc,
            slotNo));
  }

  protected DialogDD
  m$getDialog()
      throws Exception
  {

    // Builds a new dialog on each call and returns the result of i$construct rather than the bare
    // object. sw_info must be set by then, because its hiVer and loVer fields are read here; a
    // null sw_info would throw NullPointerException.
    return(
        new
            Dialog_Wsx6allCfg(
            _dc,
            slotNo,
            sw_info.hiVer,
            sw_info.loVer).
            i$construct());
  }

  public void
  _$acceptPArgs()
      throws Exception
  {
    // Forwards to the superclass only; each child's status is handed out separately in
    // m$passPArgs.
    super._$acceptPArgs();

  }

//=======================================================================

  public Component_WsxStatusLed
      $sc0;
  /**
   * The odd fields $sc1 to $sc31 are ports and the even fields $sc2 to $sc32 are link LEDs, so
   * $sc(2n-1) and $sc(2n) form the pair for port n. $sc0 is the single status LED.
   */
  public Component_BaseTXPort
      $sc1;
  public Component_WsxLinkLed
      $sc2;
  public Component_BaseTXPort
      $sc3;
  public Component_WsxLinkLed
      $sc4;
  public Component_BaseTXPort
      $sc5;
  public Component_WsxLinkLed
      $sc6;
  public Component_BaseTXPort
      $sc7;
  public Component_WsxLinkLed
      $sc8;
  public Component_BaseTXPort
      $sc9;
  public Component_WsxLinkLed
      $sc10;
  public Component_BaseTXPort
      $sc11;
  public Component_WsxLinkLed
      $sc12;
  public Component_BaseTXPort
      $sc13;
  public Component_WsxLinkLed
      $sc14;
  public Component_BaseTXPort
      $sc15;
  public Component_WsxLinkLed
      $sc16;
  public Component_BaseTXPort
      $sc17;
  public Component_WsxLinkLed
      $sc18;
  public Component_BaseTXPort
      $sc19;
  public Component_WsxLinkLed
      $sc20;
  public Component_BaseTXPort
      $sc21;
  public Component_WsxLinkLed
      $sc22;
  public Component_BaseTXPort
      $sc23;
  public Component_WsxLinkLed
      $sc24;
  public Component_BaseTXPort
      $sc25;
  public Component_WsxLinkLed
      $sc26;
  public Component_BaseTXPort
      $sc27;
  public Component_WsxLinkLed
      $sc28;
  public Component_BaseTXPort
      $sc29;
  public Component_WsxLinkLed
      $sc30;
  public Component_BaseTXPort
      $sc31;
  public Component_WsxLinkLed
      $sc32;
  /**
   * Offset subtracted from the incoming index in both dispatch methods, so child k answers to
   * index $scBaseIdx + k; with a base of 5, for example, index 8 selects $sc3.
   */
  public int
      $scBaseIdx;

  /**
   * Sets up the one child chosen by the index. Each case first passes the child and two fixed ints
   * to h$initSub, then calls the child's _$acceptCArgs. LEDs take no arguments, while ports take
   * ifMapper, slotNo, their 1-based port number and sw_info. Port n sits at offset 2n-1, so offset
   * 17 gives port 9.
   */
  protected void
  m$passCArgs(
      int $scIdx)
      throws Exception
  {
//
//  child statements (indexed)
//
    switch
        (
        $scIdx
            -
            $scBaseIdx
        )
    {

      case 0:
        // The status LED takes no construction arguments.
        h$initSub($sc0, 14, 58);

        $sc0.
            _$acceptCArgs(
        );

        break;

      case 1:
        // First port, number 1 on this card's slot. Every port passes 31 as the second int and
        // every link LED passes 55, and each LED's first int is eight more than its port's, here
        // 59 and 67.
        h$initSub($sc1, 59, 31);

        $sc1.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            1,
            sw_info);

        break;

      case 2:
        h$initSub($sc2, 67, 55);

        $sc2.
            _$acceptCArgs(
        );

        break;

      case 3:
        h$initSub($sc3, 84, 31);

        $sc3.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            2,
            sw_info);

        break;

      case 4:
        h$initSub($sc4, 92, 55);

        $sc4.
            _$acceptCArgs(
        );

        break;

      case 5:
        h$initSub($sc5, 109, 31);

        $sc5.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            3,
            sw_info);

        break;

      case 6:
        h$initSub($sc6, 117, 55);

        $sc6.
            _$acceptCArgs(
        );

        break;

      case 7:
        h$initSub($sc7, 134, 31);

        $sc7.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            4,
            sw_info);

        break;

      case 8:
        h$initSub($sc8, 142, 55);

        $sc8.
            _$acceptCArgs(
        );

        break;

      case 9:
        // Within a group of four ports the first int rises by 25 from port to port. Between groups
        // it rises by 75 instead: here from 134 to 209, and again at offsets 17 and 25.
        h$initSub($sc9, 209, 31);

        $sc9.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            5,
            sw_info);

        break;

      case 10:
        h$initSub($sc10, 217, 55);

        $sc10.
            _$acceptCArgs(
        );

        break;

      case 11:
        h$initSub($sc11, 234, 31);

        $sc11.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            6,
            sw_info);

        break;

      case 12:
        h$initSub($sc12, 242, 55);

        $sc12.
            _$acceptCArgs(
        );

        break;

      case 13:
        h$initSub($sc13, 259, 31);

        $sc13.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            7,
            sw_info);

        break;

      case 14:
        h$initSub($sc14, 267, 55);

        $sc14.
            _$acceptCArgs(
        );

        break;

      case 15:
        h$initSub($sc15, 284, 31);

        $sc15.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            8,
            sw_info);

        break;

      case 16:
        h$initSub($sc16, 292, 55);

        $sc16.
            _$acceptCArgs(
        );

        break;

      case 17:
        h$initSub($sc17, 359, 31);

        $sc17.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            9,
            sw_info);

        break;

      case 18:
        h$initSub($sc18, 367, 55);

        $sc18.
            _$acceptCArgs(
        );

        break;

      case 19:
        h$initSub($sc19, 384, 31);

        $sc19.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            10,
            sw_info);

        break;

      case 20:
        h$initSub($sc20, 392, 55);

        $sc20.
            _$acceptCArgs(
        );

        break;

      case 21:
        h$initSub($sc21, 409, 31);

        $sc21.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            11,
            sw_info);

        break;

      case 22:
        h$initSub($sc22, 417, 55);

        $sc22.
            _$acceptCArgs(
        );

        break;

      case 23:
        h$initSub($sc23, 434, 31);

        $sc23.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            12,
            sw_info);

        break;

      case 24:
        h$initSub($sc24, 442, 55);

        $sc24.
            _$acceptCArgs(
        );

        break;

      case 25:
        h$initSub($sc25, 509, 31);

        $sc25.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            13,
            sw_info);

        break;

      case 26:
        h$initSub($sc26, 517, 55);

        $sc26.
            _$acceptCArgs(
        );

        break;

      case 27:
        h$initSub($sc27, 534, 31);

        $sc27.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            14,
            sw_info);

        break;

      case 28:
        h$initSub($sc28, 542, 55);

        $sc28.
            _$acceptCArgs(
        );

        break;

      case 29:
        h$initSub($sc29, 559, 31);

        $sc29.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            15,
            sw_info);

        break;

      case 30:
        h$initSub($sc30, 567, 55);

        $sc30.
            _$acceptCArgs(
        );

        break;

      case 31:
        // Last port, number 16; its LED at offset 32 is the last child this class handles itself.
        h$initSub($sc31, 584, 31);

        $sc31.
            _$acceptCArgs(
            ifMapper,
            slotNo,
            16,
            sw_info);

        break;

      case 32:
        h$initSub($sc32, 592, 55);

        $sc32.
            _$acceptCArgs(
        );

        break;

      default:
        // Offsets outside 0 to 32, negative ones included, go to the superclass, which receives
        // the original, unshifted index.
        super.
            m$passCArgs(
            $scIdx);
        break;
    }
  }

  /**
   * Hands each child one character of the inherited modulePortStatus. The status LED reads
   * character 0, and both members of port pair n read character n, so offsets 17 and 18 (port 9
   * and its LED) both read character 9. modulePortStatus must therefore hold at least 17
   * characters: charAt throws when it is shorter, and a null string throws NullPointerException.
   */
  protected void
  m$passPArgs(
      int $scIdx)
      throws Exception
  {
//
//  child statements (indexed)
//
    switch
        (
        $scIdx
            -
            $scBaseIdx
        )
    {

      case 0:
        // Character 0 is read only by the status LED; no port reads it.
        $sc0.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    0)
        );
        break;

      case 1:
        // A port and its link LED read the same character, so the pair always receives the same
        // status value.
        $sc1.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    1)
        );
        break;

      case 2:
        $sc2.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    1)
        );
        break;

      case 3:
        $sc3.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    2)
        );
        break;

      case 4:
        $sc4.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    2)
        );
        break;

      case 5:
        $sc5.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    3)
        );
        break;

      case 6:
        $sc6.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    3)
        );
        break;

      case 7:
        $sc7.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    4)
        );
        break;

      case 8:
        $sc8.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    4)
        );
        break;

      case 9:
        $sc9.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    5)
        );
        break;

      case 10:
        $sc10.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    5)
        );
        break;

      case 11:
        $sc11.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    6)
        );
        break;

      case 12:
        $sc12.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    6)
        );
        break;

      case 13:
        $sc13.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    7)
        );
        break;

      case 14:
        $sc14.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    7)
        );
        break;

      case 15:
        $sc15.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    8)
        );
        break;

      case 16:
        $sc16.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    8)
        );
        break;

      case 17:
        $sc17.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    9)
        );
        break;

      case 18:
        $sc18.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    9)
        );
        break;

      case 19:
        $sc19.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    10)
        );
        break;

      case 20:
        $sc20.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    10)
        );
        break;

      case 21:
        $sc21.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    11)
        );
        break;

      case 22:
        $sc22.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    11)
        );
        break;

      case 23:
        $sc23.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    12)
        );
        break;

      case 24:
        $sc24.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    12)
        );
        break;

      case 25:
        $sc25.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    13)
        );
        break;

      case 26:
        $sc26.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    13)
        );
        break;

      case 27:
        $sc27.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    14)
        );
        break;

      case 28:
        $sc28.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    14)
        );
        break;

      case 29:
        $sc29.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    15)
        );
        break;

      case 30:
        $sc30.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    15)
        );
        break;

      case 31:
        // Character 16, the highest index read, is shared by the last port and its LED.
        $sc31.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    16)
        );
        break;

      case 32:
        $sc32.
            _$acceptPArgs(
            modulePortStatus.
                charAt(
                    16)
        );
        break;

      default:
        // Same fall-back as in m$passCArgs, again passing the unshifted index.
        super.
            m$passPArgs(
            $scIdx);
        break;
    }
  }
}
