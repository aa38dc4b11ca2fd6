package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * [_component V_Wsx6196rj21]
 * 
 * The WS-X6196-RJ-21 module, a high density 96 port module
 * with RJ-21 connectors.
 */
public class Component_V_Wsx6196rj21 extends Component_Wsx6all implements GeneratedIf
{
   private static final boolean isADP = false; // @SbiOpt

   /**
    * [shadowLocalAttributes V_Wsx6196rj21]
    */
   public transient ShadowObject $so0;// assigned from .1.3.6.1.4.1.9.5.1.3.1.1.28
   public byte[] attr; // type=Octet

   // @smartnode simpleSubComponent ind

   /**
    * [subComponent ind1]
    */
   public Component_WsxStatusLed $sc0; // sb
    /**
    * [subComponent indLine1]
    */
   public Component_WsxIndusLinkLed $sc1; // sb
    /**
    * [subComponent indLine2]
    */
   public Component_WsxIndusLinkLed $sc2; // sb
    /**
    * [subComponent indLine3]
    */
   public Component_WsxIndusLinkLed $sc3; // sb
    /**
    * [subComponent indLine4]
    */
   public Component_WsxIndusLinkLed $sc4; // sb
    /**
    * [subComponent indLine5]
    */
   public Component_WsxIndusLinkLed $sc5; // sb
    /**
    * [subComponent indLine6]
    */
   public Component_WsxIndusLinkLed $sc6; // sb
    /**
    * [subComponent indLine7]
    */
   public Component_WsxIndusLinkLed $sc7; // sb
    /**
    * [subComponent indLine8]
    */
   public Component_WsxIndusLinkLed $sc8; // sb
    /**
    * [subComponent indLine9]
    */
   public Component_WsxIndusLinkLed $sc9; // sb
    /**
    * [subComponent indLine10]
    */
   public Component_WsxIndusLinkLed $sc10; // sb
    /**
    * [subComponent indLine11]
    */
   public Component_WsxIndusLinkLed $sc11; // sb
    /**
    * [subComponent indLine12]
    */
   public Component_WsxIndusLinkLed $sc12; // sb
    /**
    * [subComponent indLine13]
    */
   public Component_WsxIndusLinkLed $sc13; // sb
    /**
    * [subComponent indLine14]
    */
   public Component_WsxIndusLinkLed $sc14; // sb
    /**
    * [subComponent indLine15]
    */
   public Component_WsxIndusLinkLed $sc15; // sb
    /**
    * [subComponent indLine16]
    */
   public Component_WsxIndusLinkLed $sc16; // sb
    /**
    * [subComponent indLine17]
    */
   public Component_WsxIndusLinkLed $sc17; // sb
    /**
    * [subComponent indLine18]
    */
   public Component_WsxIndusLinkLed $sc18; // sb
    /**
    * [subComponent indLine19]
    */
   public Component_WsxIndusLinkLed $sc19; // sb
    /**
    * [subComponent indLine20]
    */
   public Component_WsxIndusLinkLed $sc20; // sb
    /**
    * [subComponent indLine21]
    */
   public Component_WsxIndusLinkLed $sc21; // sb
    /**
    * [subComponent indLine22]
    */
   public Component_WsxIndusLinkLed $sc22; // sb
    /**
    * [subComponent indLine23]
    */
   public Component_WsxIndusLinkLed $sc23; // sb
    /**
    * [subComponent indLine24]
    */
   public Component_WsxIndusLinkLed $sc24; // sb
    /**
    * [subComponent indLine25]
    */
   public Component_WsxIndusLinkLed $sc25; // sb
    /**
    * [subComponent indLine26]
    */
   public Component_WsxIndusLinkLed $sc26; // sb
    /**
    * [subComponent indLine27]
    */
   public Component_WsxIndusLinkLed $sc27; // sb
    /**
    * [subComponent indLine28]
    */
   public Component_WsxIndusLinkLed $sc28; // sb
    /**
    * [subComponent indLine29]
    */
   public Component_WsxIndusLinkLed $sc29; // sb
    /**
    * [subComponent indLine30]
    */
   public Component_WsxIndusLinkLed $sc30; // sb
    /**
    * [subComponent indLine31]
    */
   public Component_WsxIndusLinkLed $sc31; // sb
    /**
    * [subComponent indLine32]
    */
   public Component_WsxIndusLinkLed $sc32; // sb
    /**
    * [subComponent indLine33]
    */
   public Component_WsxIndusLinkLed $sc33; // sb
    /**
    * [subComponent indLine34]
    */
   public Component_WsxIndusLinkLed $sc34; // sb
    /**
    * [subComponent indLine35]
    */
   public Component_WsxIndusLinkLed $sc35; // sb
    /**
    * [subComponent indLine36]
    */
   public Component_WsxIndusLinkLed $sc36; // sb
    /**
    * [subComponent indLine37]
    */
   public Component_WsxIndusLinkLed $sc37; // sb
    /**
    * [subComponent indLine38]
    */
   public Component_WsxIndusLinkLed $sc38; // sb
    /**
    * [subComponent indLine39]
    */
   public Component_WsxIndusLinkLed $sc39; // sb
    /**
    * [subComponent indLine40]
    */
   public Component_WsxIndusLinkLed $sc40; // sb
    /**
    * [subComponent indLine41]
    */
   public Component_WsxIndusLinkLed $sc41; // sb
    /**
    * [subComponent indLine42]
    */
   public Component_WsxIndusLinkLed $sc42; // sb
    /**
    * [subComponent indLine43]
    */
   public Component_WsxIndusLinkLed $sc43; // sb
    /**
    * [subComponent indLine44]
    */
   public Component_WsxIndusLinkLed $sc44; // sb
    /**
    * [subComponent indLine45]
    */
   public Component_WsxIndusLinkLed $sc45; // sb
    /**
    * [subComponent indLine46]
    */
   public Component_WsxIndusLinkLed $sc46; // sb
    /**
    * [subComponent indLine47]
    */
   public Component_WsxIndusLinkLed $sc47; // sb
    /**
    * [subComponent indLine48]
    */
   public Component_WsxIndusLinkLed $sc48; // sb
    /**
    * [subComponent indLine49]
    */
   public Component_WsxIndusLinkLed $sc49; // sb
    /**
    * [subComponent indLine50]
    */
   public Component_WsxIndusLinkLed $sc50; // sb
    /**
    * [subComponent indLine51]
    */
   public Component_WsxIndusLinkLed $sc51; // sb
    /**
    * [subComponent indLine52]
    */
   public Component_WsxIndusLinkLed $sc52; // sb
    /**
    * [subComponent indLine53]
    */
   public Component_WsxIndusLinkLed $sc53; // sb
    /**
    * [subComponent indLine54]
    */
   public Component_WsxIndusLinkLed $sc54; // sb
    /**
    * [subComponent indLine55]
    */
   public Component_WsxIndusLinkLed $sc55; // sb
    /**
    * [subComponent indLine56]
    */
   public Component_WsxIndusLinkLed $sc56; // sb
    /**
    * [subComponent indLine57]
    */
   public Component_WsxIndusLinkLed $sc57; // sb
    /**
    * [subComponent indLine58]
    */
   public Component_WsxIndusLinkLed $sc58; // sb
    /**
    * [subComponent indLine59]
    */
   public Component_WsxIndusLinkLed $sc59; // sb
    /**
    * [subComponent indLine60]
    */
   public Component_WsxIndusLinkLed $sc60; // sb
    /**
    * [subComponent indLine61]
    */
   public Component_WsxIndusLinkLed $sc61; // sb
    /**
    * [subComponent indLine62]
    */
   public Component_WsxIndusLinkLed $sc62; // sb
    /**
    * [subComponent indLine63]
    */
   public Component_WsxIndusLinkLed $sc63; // sb
    /**
    * [subComponent indLine64]
    */
   public Component_WsxIndusLinkLed $sc64; // sb
    /**
    * [subComponent indLine65]
    */
   public Component_WsxIndusLinkLed $sc65; // sb
    /**
    * [subComponent indLine66]
    */
   public Component_WsxIndusLinkLed $sc66; // sb
    /**
    * [subComponent indLine67]
    */
   public Component_WsxIndusLinkLed $sc67; // sb
    /**
    * [subComponent indLine68]
    */
   public Component_WsxIndusLinkLed $sc68; // sb
    /**
    * [subComponent indLine69]
    */
   public Component_WsxIndusLinkLed $sc69; // sb
    /**
    * [subComponent indLine70]
    */
   public Component_WsxIndusLinkLed $sc70; // sb
    /**
    * [subComponent indLine71]
    */
   public Component_WsxIndusLinkLed $sc71; // sb
    /**
    * [subComponent indLine72]
    */
   public Component_WsxIndusLinkLed $sc72; // sb
    /**
    * [subComponent indLine73]
    */
   public Component_WsxIndusLinkLed $sc73; // sb
    /**
    * [subComponent indLine74]
    */
   public Component_WsxIndusLinkLed $sc74; // sb
    /**
    * [subComponent indLine75]
    */
   public Component_WsxIndusLinkLed $sc75; // sb
    /**
    * [subComponent indLine76]
    */
   public Component_WsxIndusLinkLed $sc76; // sb
    /**
    * [subComponent indLine77]
    */
   public Component_WsxIndusLinkLed $sc77; // sb
    /**
    * [subComponent indLine78]
    */
   public Component_WsxIndusLinkLed $sc78; // sb
    /**
    * [subComponent indLine79]
    */
   public Component_WsxIndusLinkLed $sc79; // sb
    /**
    * [subComponent indLine80]
    */
   public Component_WsxIndusLinkLed $sc80; // sb
    /**
    * [subComponent indLine81]
    */
   public Component_WsxIndusLinkLed $sc81; // sb
    /**
    * [subComponent indLine82]
    */
   public Component_WsxIndusLinkLed $sc82; // sb
    /**
    * [subComponent indLine83]
    */
   public Component_WsxIndusLinkLed $sc83; // sb
    /**
    * [subComponent indLine84]
    */
   public Component_WsxIndusLinkLed $sc84; // sb
    /**
    * [subComponent indLine85]
    */
   public Component_WsxIndusLinkLed $sc85; // sb
    /**
    * [subComponent indLine86]
    */
   public Component_WsxIndusLinkLed $sc86; // sb
    /**
    * [subComponent indLine87]
    */
   public Component_WsxIndusLinkLed $sc87; // sb
    /**
    * [subComponent indLine88]
    */
   public Component_WsxIndusLinkLed $sc88; // sb
    /**
    * [subComponent indLine89]
    */
   public Component_WsxIndusLinkLed $sc89; // sb
    /**
    * [subComponent indLine90]
    */
   public Component_WsxIndusLinkLed $sc90; // sb
    /**
    * [subComponent indLine91]
    */
   public Component_WsxIndusLinkLed $sc91; // sb
    /**
    * [subComponent indLine92]
    */
   public Component_WsxIndusLinkLed $sc92; // sb
    /**
    * [subComponent indLine93]
    */
   public Component_WsxIndusLinkLed $sc93; // sb
    /**
    * [subComponent indLine94]
    */
   public Component_WsxIndusLinkLed $sc94; // sb
    /**
    * [subComponent indLine95]
    */
   public Component_WsxIndusLinkLed $sc95; // sb
    /**
    * [subComponent indLine96]
    */
   public Component_WsxIndusLinkLed $sc96; // sb
    /**
    * [subComponent indPhone]
    */
   public Component_WsxPhoneStatus $sc97; // sb

   // @smartnode simpleSubComponent ind

   public int $scBaseIdx;



   public Component_V_Wsx6196rj21() {
      // Every instance starts with the shared Descriptor._Object descriptor.
      _descriptor = Descriptor._Object;
   }

   /**
    * The superclass constants are set first and then overridden here, so this module can be
    * selected and has both a menu and a dialog.
    */
   protected void m$initConsts() {
      super.m$initConsts(); // [supClass _Wsx6all]
      _isSelectable = true;  // [supClass _GenericObject]
      _hasMenu = true;  // [supClass _ActiveObject]
      _hasDialog = true;  // [supClass _ActiveObject]
   }



   public void _$acceptCArgs(int $slotNo, SwInfo $sw_info) throws Exception {
      // The shadow object is created after the superclass has taken its arguments, because it uses
      // slotNo, which the superclass call supplies. It is keyed by the module's slot, so each
      // module instance reads its own value.
      super._$acceptCArgs($slotNo, $sw_info);  // [supClass _Wsx6all]
      // [localAttributes]
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();  // [supClass _Wsx6all]
      // The image is assigned after the superclass has evaluated its attributes, so this
      // module-specific picture replaces any image the superclass set.
      _image = "card/V_wsx6196rj21.gif";  // [supClass _GenericObject]
   }



   protected MenuDD m$getMenu() throws Exception {
      // [_menu]
      return new Menu_CardMenu(_dc, slotNo);  // [supClass _Wsx6all]
   }

   protected DialogDD m$getDialog() throws Exception {
      // [_dialog]
      return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();  // [supClass _Wsx6all]
   }



   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();  // [supClass _Wsx6all]
   }



   protected void m$evalPAttrs() throws Exception {
      super.m$evalPAttrs();  // [supClass _Wsx6all]
      // The value is read after the superclass has evaluated its attributes. $so0 is created in
      // _$acceptCArgs, so constructor arguments must be accepted before this runs. attr is later
      // decoded by retStatus for the phone indicator.
      attr = $so0.scalar().octetVal();
   }

   protected void m$passCArgs(int $scIdx) throws Exception {
      // Sub-components are numbered from $scBaseIdx. Offsets 0 to 97 belong to this class, and any
      // other offset goes to the superclass, so the base must be set before any child index
      // reaches this switch.
      switch ($scIdx -$scBaseIdx) {  // [subComponent]
      case 0:
         // The status indicator is set up from different numbers than the link lights and takes no
         // constructor arguments, like the phone indicator at offset 97.
         h$initSub($sc0, 22, 31);  // [createChild]
         $sc0._$acceptCArgs();  // [simpleSubComponent]
         break;  // [subComponent]

      case 1:
         // Each link light gets the same first number, 11, and its own second number, together
         // with its 1-based port number, which matches the offset. Changing the port argument
         // moves a light to a different interface through ifMapper.
         h$initSub($sc1, 11, 12);  // [createChild]
         $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 2:
         h$initSub($sc2, 11, 26);  // [createChild]
         $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 3:
         h$initSub($sc3, 11, 39);  // [createChild]
         $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 4:
         h$initSub($sc4, 11, 52);  // [createChild]
         $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 5:
         h$initSub($sc5, 11, 66);  // [createChild]
         $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 6:
         h$initSub($sc6, 11, 79);  // [createChild]
         $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 7:
         h$initSub($sc7, 11, 92);  // [createChild]
         $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 8:
         h$initSub($sc8, 11, 106);  // [createChild]
         $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 9:
         h$initSub($sc9, 11, 119);  // [createChild]
         $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 10:
         h$initSub($sc10, 11, 132);  // [createChild]
         $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 11:
         h$initSub($sc11, 11, 146);  // [createChild]
         $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 12:
         h$initSub($sc12, 11, 159);  // [createChild]
         $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 13:
         h$initSub($sc13, 11, 172);  // [createChild]
         $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 14:
         h$initSub($sc14, 11, 186);  // [createChild]
         $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 15:
         h$initSub($sc15, 11, 199);  // [createChild]
         $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 16:
         h$initSub($sc16, 11, 212);  // [createChild]
         $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 17:
         h$initSub($sc17, 11, 226);  // [createChild]
         $sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 18:
         h$initSub($sc18, 11, 239);  // [createChild]
         $sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 19:
         h$initSub($sc19, 11, 252);  // [createChild]
         $sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 20:
         h$initSub($sc20, 11, 266);  // [createChild]
         $sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 21:
         h$initSub($sc21, 11, 279);  // [createChild]
         $sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 22:
         h$initSub($sc22, 11, 292);  // [createChild]
         $sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 23:
         h$initSub($sc23, 11, 306);  // [createChild]
         $sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 24:
         h$initSub($sc24, 11, 319);  // [createChild]
         $sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 25:
         h$initSub($sc25, 11, 332);  // [createChild]
         $sc25._$acceptCArgs(ifMapper, slotNo, 25, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 26:
         h$initSub($sc26, 11, 346);  // [createChild]
         $sc26._$acceptCArgs(ifMapper, slotNo, 26, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 27:
         h$initSub($sc27, 11, 359);  // [createChild]
         $sc27._$acceptCArgs(ifMapper, slotNo, 27, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 28:
         h$initSub($sc28, 11, 372);  // [createChild]
         $sc28._$acceptCArgs(ifMapper, slotNo, 28, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 29:
         h$initSub($sc29, 11, 386);  // [createChild]
         $sc29._$acceptCArgs(ifMapper, slotNo, 29, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 30:
         h$initSub($sc30, 11, 399);  // [createChild]
         $sc30._$acceptCArgs(ifMapper, slotNo, 30, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 31:
         h$initSub($sc31, 11, 412);  // [createChild]
         $sc31._$acceptCArgs(ifMapper, slotNo, 31, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 32:
         h$initSub($sc32, 11, 426);  // [createChild]
         $sc32._$acceptCArgs(ifMapper, slotNo, 32, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 33:
         h$initSub($sc33, 11, 439);  // [createChild]
         $sc33._$acceptCArgs(ifMapper, slotNo, 33, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 34:
         h$initSub($sc34, 11, 452);  // [createChild]
         $sc34._$acceptCArgs(ifMapper, slotNo, 34, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 35:
         h$initSub($sc35, 11, 466);  // [createChild]
         $sc35._$acceptCArgs(ifMapper, slotNo, 35, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 36:
         h$initSub($sc36, 11, 479);  // [createChild]
         $sc36._$acceptCArgs(ifMapper, slotNo, 36, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 37:
         h$initSub($sc37, 11, 492);  // [createChild]
         $sc37._$acceptCArgs(ifMapper, slotNo, 37, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 38:
         h$initSub($sc38, 11, 506);  // [createChild]
         $sc38._$acceptCArgs(ifMapper, slotNo, 38, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 39:
         h$initSub($sc39, 11, 519);  // [createChild]
         $sc39._$acceptCArgs(ifMapper, slotNo, 39, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 40:
         h$initSub($sc40, 11, 532);  // [createChild]
         $sc40._$acceptCArgs(ifMapper, slotNo, 40, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 41:
         h$initSub($sc41, 11, 546);  // [createChild]
         $sc41._$acceptCArgs(ifMapper, slotNo, 41, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 42:
         h$initSub($sc42, 11, 559);  // [createChild]
         $sc42._$acceptCArgs(ifMapper, slotNo, 42, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 43:
         h$initSub($sc43, 11, 572);  // [createChild]
         $sc43._$acceptCArgs(ifMapper, slotNo, 43, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 44:
         h$initSub($sc44, 11, 586);  // [createChild]
         $sc44._$acceptCArgs(ifMapper, slotNo, 44, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 45:
         h$initSub($sc45, 11, 599);  // [createChild]
         $sc45._$acceptCArgs(ifMapper, slotNo, 45, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 46:
         h$initSub($sc46, 11, 612);  // [createChild]
         $sc46._$acceptCArgs(ifMapper, slotNo, 46, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 47:
         h$initSub($sc47, 11, 626);  // [createChild]
         $sc47._$acceptCArgs(ifMapper, slotNo, 47, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 48:
         h$initSub($sc48, 11, 639);  // [createChild]
         $sc48._$acceptCArgs(ifMapper, slotNo, 48, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 49:
         // From port 49 onward the second number starts again at 19 instead of continuing past
         // 639. Ports 1 to 48 run from 12 up to 639, and ports 49 to 96 run from 19 up to 646, so
         // the two halves are laid out as two parallel sequences.
         h$initSub($sc49, 11, 19);  // [createChild]
         $sc49._$acceptCArgs(ifMapper, slotNo, 49, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 50:
         h$initSub($sc50, 11, 32);  // [createChild]
         $sc50._$acceptCArgs(ifMapper, slotNo, 50, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 51:
         h$initSub($sc51, 11, 46);  // [createChild]
         $sc51._$acceptCArgs(ifMapper, slotNo, 51, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 52:
         h$initSub($sc52, 11, 59);  // [createChild]
         $sc52._$acceptCArgs(ifMapper, slotNo, 52, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 53:
         h$initSub($sc53, 11, 72);  // [createChild]
         $sc53._$acceptCArgs(ifMapper, slotNo, 53, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 54:
         h$initSub($sc54, 11, 86);  // [createChild]
         $sc54._$acceptCArgs(ifMapper, slotNo, 54, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 55:
         h$initSub($sc55, 11, 99);  // [createChild]
         $sc55._$acceptCArgs(ifMapper, slotNo, 55, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 56:
         h$initSub($sc56, 11, 112);  // [createChild]
         $sc56._$acceptCArgs(ifMapper, slotNo, 56, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 57:
         h$initSub($sc57, 11, 126);  // [createChild]
         $sc57._$acceptCArgs(ifMapper, slotNo, 57, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 58:
         h$initSub($sc58, 11, 139);  // [createChild]
         $sc58._$acceptCArgs(ifMapper, slotNo, 58, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 59:
         h$initSub($sc59, 11, 152);  // [createChild]
         $sc59._$acceptCArgs(ifMapper, slotNo, 59, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 60:
         h$initSub($sc60, 11, 166);  // [createChild]
         $sc60._$acceptCArgs(ifMapper, slotNo, 60, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 61:
         h$initSub($sc61, 11, 179);  // [createChild]
         $sc61._$acceptCArgs(ifMapper, slotNo, 61, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 62:
         h$initSub($sc62, 11, 192);  // [createChild]
         $sc62._$acceptCArgs(ifMapper, slotNo, 62, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 63:
         h$initSub($sc63, 11, 206);  // [createChild]
         $sc63._$acceptCArgs(ifMapper, slotNo, 63, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 64:
         h$initSub($sc64, 11, 219);  // [createChild]
         $sc64._$acceptCArgs(ifMapper, slotNo, 64, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 65:
         h$initSub($sc65, 11, 232);  // [createChild]
         $sc65._$acceptCArgs(ifMapper, slotNo, 65, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 66:
         h$initSub($sc66, 11, 246);  // [createChild]
         $sc66._$acceptCArgs(ifMapper, slotNo, 66, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 67:
         h$initSub($sc67, 11, 259);  // [createChild]
         $sc67._$acceptCArgs(ifMapper, slotNo, 67, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 68:
         h$initSub($sc68, 11, 272);  // [createChild]
         $sc68._$acceptCArgs(ifMapper, slotNo, 68, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 69:
         h$initSub($sc69, 11, 286);  // [createChild]
         $sc69._$acceptCArgs(ifMapper, slotNo, 69, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 70:
         h$initSub($sc70, 11, 299);  // [createChild]
         $sc70._$acceptCArgs(ifMapper, slotNo, 70, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 71:
         h$initSub($sc71, 11, 312);  // [createChild]
         $sc71._$acceptCArgs(ifMapper, slotNo, 71, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 72:
         h$initSub($sc72, 11, 326);  // [createChild]
         $sc72._$acceptCArgs(ifMapper, slotNo, 72, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 73:
         h$initSub($sc73, 11, 339);  // [createChild]
         $sc73._$acceptCArgs(ifMapper, slotNo, 73, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 74:
         h$initSub($sc74, 11, 352);  // [createChild]
         $sc74._$acceptCArgs(ifMapper, slotNo, 74, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 75:
         h$initSub($sc75, 11, 366);  // [createChild]
         $sc75._$acceptCArgs(ifMapper, slotNo, 75, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 76:
         h$initSub($sc76, 11, 379);  // [createChild]
         $sc76._$acceptCArgs(ifMapper, slotNo, 76, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 77:
         h$initSub($sc77, 11, 392);  // [createChild]
         $sc77._$acceptCArgs(ifMapper, slotNo, 77, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 78:
         h$initSub($sc78, 11, 406);  // [createChild]
         $sc78._$acceptCArgs(ifMapper, slotNo, 78, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 79:
         h$initSub($sc79, 11, 419);  // [createChild]
         $sc79._$acceptCArgs(ifMapper, slotNo, 79, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 80:
         h$initSub($sc80, 11, 432);  // [createChild]
         $sc80._$acceptCArgs(ifMapper, slotNo, 80, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 81:
         h$initSub($sc81, 11, 446);  // [createChild]
         $sc81._$acceptCArgs(ifMapper, slotNo, 81, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 82:
         h$initSub($sc82, 11, 459);  // [createChild]
         $sc82._$acceptCArgs(ifMapper, slotNo, 82, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 83:
         h$initSub($sc83, 11, 472);  // [createChild]
         $sc83._$acceptCArgs(ifMapper, slotNo, 83, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 84:
         h$initSub($sc84, 11, 486);  // [createChild]
         $sc84._$acceptCArgs(ifMapper, slotNo, 84, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 85:
         h$initSub($sc85, 11, 499);  // [createChild]
         $sc85._$acceptCArgs(ifMapper, slotNo, 85, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 86:
         h$initSub($sc86, 11, 512);  // [createChild]
         $sc86._$acceptCArgs(ifMapper, slotNo, 86, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 87:
         h$initSub($sc87, 11, 526);  // [createChild]
         $sc87._$acceptCArgs(ifMapper, slotNo, 87, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 88:
         h$initSub($sc88, 11, 539);  // [createChild]
         $sc88._$acceptCArgs(ifMapper, slotNo, 88, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 89:
         h$initSub($sc89, 11, 552);  // [createChild]
         $sc89._$acceptCArgs(ifMapper, slotNo, 89, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 90:
         h$initSub($sc90, 11, 566);  // [createChild]
         $sc90._$acceptCArgs(ifMapper, slotNo, 90, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 91:
         h$initSub($sc91, 11, 579);  // [createChild]
         $sc91._$acceptCArgs(ifMapper, slotNo, 91, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 92:
         h$initSub($sc92, 11, 592);  // [createChild]
         $sc92._$acceptCArgs(ifMapper, slotNo, 92, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 93:
         h$initSub($sc93, 11, 606);  // [createChild]
         $sc93._$acceptCArgs(ifMapper, slotNo, 93, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 94:
         h$initSub($sc94, 11, 619);  // [createChild]
         $sc94._$acceptCArgs(ifMapper, slotNo, 94, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 95:
         h$initSub($sc95, 11, 632);  // [createChild]
         $sc95._$acceptCArgs(ifMapper, slotNo, 95, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 96:
         h$initSub($sc96, 11, 646);  // [createChild]
         $sc96._$acceptCArgs(ifMapper, slotNo, 96, sw_info);  // [subComponent]
         break;  // [subComponent]

      case 97:
         // The phone indicator uses its own pair of numbers and gets no constructor arguments. Its
         // state comes from attr through retStatus, not from the port status string.
         h$initSub($sc97, 19, 653);  // [createChild]
         $sc97._$acceptCArgs();  // [simpleSubComponent]
         break;  // [subComponent]

      default:
         super.m$passCArgs($scIdx);  // [supClass _Wsx6all]
         break;
      }
   }

   protected void m$passPArgs(int $scIdx) throws Exception {
      // This uses the same offset scheme as m$passCArgs, so both switches have to stay in step. If
      // a case is added or removed in one, the other must match.
      switch ($scIdx -$scBaseIdx) {  // [subComponent]
      case 0:
         // modulePortStatus is indexed directly by the offset. Position 0 feeds the status
         // indicator and positions 1 to 96 feed ports 1 to 96, so the string must hold at least 97
         // characters or charAt throws.
         $sc0._$acceptPArgs(modulePortStatus.charAt(0));  // [simpleSubComponent]
         break;  // [subComponent]

      case 1:
         $sc1._$acceptPArgs(modulePortStatus.charAt(1));  // [subComponent]
         break;  // [subComponent]

      case 2:
         $sc2._$acceptPArgs(modulePortStatus.charAt(2));  // [subComponent]
         break;  // [subComponent]

      case 3:
         $sc3._$acceptPArgs(modulePortStatus.charAt(3));  // [subComponent]
         break;  // [subComponent]

      case 4:
         $sc4._$acceptPArgs(modulePortStatus.charAt(4));  // [subComponent]
         break;  // [subComponent]

      case 5:
         $sc5._$acceptPArgs(modulePortStatus.charAt(5));  // [subComponent]
         break;  // [subComponent]

      case 6:
         $sc6._$acceptPArgs(modulePortStatus.charAt(6));  // [subComponent]
         break;  // [subComponent]

      case 7:
         $sc7._$acceptPArgs(modulePortStatus.charAt(7));  // [subComponent]
         break;  // [subComponent]

      case 8:
         $sc8._$acceptPArgs(modulePortStatus.charAt(8));  // [subComponent]
         break;  // [subComponent]

      case 9:
         $sc9._$acceptPArgs(modulePortStatus.charAt(9));  // [subComponent]
         break;  // [subComponent]

      case 10:
         $sc10._$acceptPArgs(modulePortStatus.charAt(10));  // [subComponent]
         break;  // [subComponent]

      case 11:
         $sc11._$acceptPArgs(modulePortStatus.charAt(11));  // [subComponent]
         break;  // [subComponent]

      case 12:
         $sc12._$acceptPArgs(modulePortStatus.charAt(12));  // [subComponent]
         break;  // [subComponent]

      case 13:
         $sc13._$acceptPArgs(modulePortStatus.charAt(13));  // [subComponent]
         break;  // [subComponent]

      case 14:
         $sc14._$acceptPArgs(modulePortStatus.charAt(14));  // [subComponent]
         break;  // [subComponent]

      case 15:
         $sc15._$acceptPArgs(modulePortStatus.charAt(15));  // [subComponent]
         break;  // [subComponent]

      case 16:
         $sc16._$acceptPArgs(modulePortStatus.charAt(16));  // [subComponent]
         break;  // [subComponent]

      case 17:
         $sc17._$acceptPArgs(modulePortStatus.charAt(17));  // [subComponent]
         break;  // [subComponent]

      case 18:
         $sc18._$acceptPArgs(modulePortStatus.charAt(18));  // [subComponent]
         break;  // [subComponent]

      case 19:
         $sc19._$acceptPArgs(modulePortStatus.charAt(19));  // [subComponent]
         break;  // [subComponent]

      case 20:
         $sc20._$acceptPArgs(modulePortStatus.charAt(20));  // [subComponent]
         break;  // [subComponent]

      case 21:
         $sc21._$acceptPArgs(modulePortStatus.charAt(21));  // [subComponent]
         break;  // [subComponent]

      case 22:
         $sc22._$acceptPArgs(modulePortStatus.charAt(22));  // [subComponent]
         break;  // [subComponent]

      case 23:
         $sc23._$acceptPArgs(modulePortStatus.charAt(23));  // [subComponent]
         break;  // [subComponent]

      case 24:
         $sc24._$acceptPArgs(modulePortStatus.charAt(24));  // [subComponent]
         break;  // [subComponent]

      case 25:
         $sc25._$acceptPArgs(modulePortStatus.charAt(25));  // [subComponent]
         break;  // [subComponent]

      case 26:
         $sc26._$acceptPArgs(modulePortStatus.charAt(26));  // [subComponent]
         break;  // [subComponent]

      case 27:
         $sc27._$acceptPArgs(modulePortStatus.charAt(27));  // [subComponent]
         break;  // [subComponent]

      case 28:
         $sc28._$acceptPArgs(modulePortStatus.charAt(28));  // [subComponent]
         break;  // [subComponent]

      case 29:
         $sc29._$acceptPArgs(modulePortStatus.charAt(29));  // [subComponent]
         break;  // [subComponent]

      case 30:
         $sc30._$acceptPArgs(modulePortStatus.charAt(30));  // [subComponent]
         break;  // [subComponent]

      case 31:
         $sc31._$acceptPArgs(modulePortStatus.charAt(31));  // [subComponent]
         break;  // [subComponent]

      case 32:
         $sc32._$acceptPArgs(modulePortStatus.charAt(32));  // [subComponent]
         break;  // [subComponent]

      case 33:
         $sc33._$acceptPArgs(modulePortStatus.charAt(33));  // [subComponent]
         break;  // [subComponent]

      case 34:
         $sc34._$acceptPArgs(modulePortStatus.charAt(34));  // [subComponent]
         break;  // [subComponent]

      case 35:
         $sc35._$acceptPArgs(modulePortStatus.charAt(35));  // [subComponent]
         break;  // [subComponent]

      case 36:
         $sc36._$acceptPArgs(modulePortStatus.charAt(36));  // [subComponent]
         break;  // [subComponent]

      case 37:
         $sc37._$acceptPArgs(modulePortStatus.charAt(37));  // [subComponent]
         break;  // [subComponent]

      case 38:
         $sc38._$acceptPArgs(modulePortStatus.charAt(38));  // [subComponent]
         break;  // [subComponent]

      case 39:
         $sc39._$acceptPArgs(modulePortStatus.charAt(39));  // [subComponent]
         break;  // [subComponent]

      case 40:
         $sc40._$acceptPArgs(modulePortStatus.charAt(40));  // [subComponent]
         break;  // [subComponent]

      case 41:
         $sc41._$acceptPArgs(modulePortStatus.charAt(41));  // [subComponent]
         break;  // [subComponent]

      case 42:
         $sc42._$acceptPArgs(modulePortStatus.charAt(42));  // [subComponent]
         break;  // [subComponent]

      case 43:
         $sc43._$acceptPArgs(modulePortStatus.charAt(43));  // [subComponent]
         break;  // [subComponent]

      case 44:
         $sc44._$acceptPArgs(modulePortStatus.charAt(44));  // [subComponent]
         break;  // [subComponent]

      case 45:
         $sc45._$acceptPArgs(modulePortStatus.charAt(45));  // [subComponent]
         break;  // [subComponent]

      case 46:
         $sc46._$acceptPArgs(modulePortStatus.charAt(46));  // [subComponent]
         break;  // [subComponent]

      case 47:
         $sc47._$acceptPArgs(modulePortStatus.charAt(47));  // [subComponent]
         break;  // [subComponent]

      case 48:
         $sc48._$acceptPArgs(modulePortStatus.charAt(48));  // [subComponent]
         break;  // [subComponent]

      case 49:
         $sc49._$acceptPArgs(modulePortStatus.charAt(49));  // [subComponent]
         break;  // [subComponent]

      case 50:
         $sc50._$acceptPArgs(modulePortStatus.charAt(50));  // [subComponent]
         break;  // [subComponent]

      case 51:
         $sc51._$acceptPArgs(modulePortStatus.charAt(51));  // [subComponent]
         break;  // [subComponent]

      case 52:
         $sc52._$acceptPArgs(modulePortStatus.charAt(52));  // [subComponent]
         break;  // [subComponent]

      case 53:
         $sc53._$acceptPArgs(modulePortStatus.charAt(53));  // [subComponent]
         break;  // [subComponent]

      case 54:
         $sc54._$acceptPArgs(modulePortStatus.charAt(54));  // [subComponent]
         break;  // [subComponent]

      case 55:
         $sc55._$acceptPArgs(modulePortStatus.charAt(55));  // [subComponent]
         break;  // [subComponent]

      case 56:
         $sc56._$acceptPArgs(modulePortStatus.charAt(56));  // [subComponent]
         break;  // [subComponent]

      case 57:
         $sc57._$acceptPArgs(modulePortStatus.charAt(57));  // [subComponent]
         break;  // [subComponent]

      case 58:
         $sc58._$acceptPArgs(modulePortStatus.charAt(58));  // [subComponent]
         break;  // [subComponent]

      case 59:
         $sc59._$acceptPArgs(modulePortStatus.charAt(59));  // [subComponent]
         break;  // [subComponent]

      case 60:
         $sc60._$acceptPArgs(modulePortStatus.charAt(60));  // [subComponent]
         break;  // [subComponent]

      case 61:
         $sc61._$acceptPArgs(modulePortStatus.charAt(61));  // [subComponent]
         break;  // [subComponent]

      case 62:
         $sc62._$acceptPArgs(modulePortStatus.charAt(62));  // [subComponent]
         break;  // [subComponent]

      case 63:
         $sc63._$acceptPArgs(modulePortStatus.charAt(63));  // [subComponent]
         break;  // [subComponent]

      case 64:
         $sc64._$acceptPArgs(modulePortStatus.charAt(64));  // [subComponent]
         break;  // [subComponent]

      case 65:
         $sc65._$acceptPArgs(modulePortStatus.charAt(65));  // [subComponent]
         break;  // [subComponent]

      case 66:
         $sc66._$acceptPArgs(modulePortStatus.charAt(66));  // [subComponent]
         break;  // [subComponent]

      case 67:
         $sc67._$acceptPArgs(modulePortStatus.charAt(67));  // [subComponent]
         break;  // [subComponent]

      case 68:
         $sc68._$acceptPArgs(modulePortStatus.charAt(68));  // [subComponent]
         break;  // [subComponent]

      case 69:
         $sc69._$acceptPArgs(modulePortStatus.charAt(69));  // [subComponent]
         break;  // [subComponent]

      case 70:
         $sc70._$acceptPArgs(modulePortStatus.charAt(70));  // [subComponent]
         break;  // [subComponent]

      case 71:
         $sc71._$acceptPArgs(modulePortStatus.charAt(71));  // [subComponent]
         break;  // [subComponent]

      case 72:
         $sc72._$acceptPArgs(modulePortStatus.charAt(72));  // [subComponent]
         break;  // [subComponent]

      case 73:
         $sc73._$acceptPArgs(modulePortStatus.charAt(73));  // [subComponent]
         break;  // [subComponent]

      case 74:
         $sc74._$acceptPArgs(modulePortStatus.charAt(74));  // [subComponent]
         break;  // [subComponent]

      case 75:
         $sc75._$acceptPArgs(modulePortStatus.charAt(75));  // [subComponent]
         break;  // [subComponent]

      case 76:
         $sc76._$acceptPArgs(modulePortStatus.charAt(76));  // [subComponent]
         break;  // [subComponent]

      case 77:
         $sc77._$acceptPArgs(modulePortStatus.charAt(77));  // [subComponent]
         break;  // [subComponent]

      case 78:
         $sc78._$acceptPArgs(modulePortStatus.charAt(78));  // [subComponent]
         break;  // [subComponent]

      case 79:
         $sc79._$acceptPArgs(modulePortStatus.charAt(79));  // [subComponent]
         break;  // [subComponent]

      case 80:
         $sc80._$acceptPArgs(modulePortStatus.charAt(80));  // [subComponent]
         break;  // [subComponent]

      case 81:
         $sc81._$acceptPArgs(modulePortStatus.charAt(81));  // [subComponent]
         break;  // [subComponent]

      case 82:
         $sc82._$acceptPArgs(modulePortStatus.charAt(82));  // [subComponent]
         break;  // [subComponent]

      case 83:
         $sc83._$acceptPArgs(modulePortStatus.charAt(83));  // [subComponent]
         break;  // [subComponent]

      case 84:
         $sc84._$acceptPArgs(modulePortStatus.charAt(84));  // [subComponent]
         break;  // [subComponent]

      case 85:
         $sc85._$acceptPArgs(modulePortStatus.charAt(85));  // [subComponent]
         break;  // [subComponent]

      case 86:
         $sc86._$acceptPArgs(modulePortStatus.charAt(86));  // [subComponent]
         break;  // [subComponent]

      case 87:
         $sc87._$acceptPArgs(modulePortStatus.charAt(87));  // [subComponent]
         break;  // [subComponent]

      case 88:
         $sc88._$acceptPArgs(modulePortStatus.charAt(88));  // [subComponent]
         break;  // [subComponent]

      case 89:
         $sc89._$acceptPArgs(modulePortStatus.charAt(89));  // [subComponent]
         break;  // [subComponent]

      case 90:
         $sc90._$acceptPArgs(modulePortStatus.charAt(90));  // [subComponent]
         break;  // [subComponent]

      case 91:
         $sc91._$acceptPArgs(modulePortStatus.charAt(91));  // [subComponent]
         break;  // [subComponent]

      case 92:
         $sc92._$acceptPArgs(modulePortStatus.charAt(92));  // [subComponent]
         break;  // [subComponent]

      case 93:
         $sc93._$acceptPArgs(modulePortStatus.charAt(93));  // [subComponent]
         break;  // [subComponent]

      case 94:
         $sc94._$acceptPArgs(modulePortStatus.charAt(94));  // [subComponent]
         break;  // [subComponent]

      case 95:
         $sc95._$acceptPArgs(modulePortStatus.charAt(95));  // [subComponent]
         break;  // [subComponent]

      case 96:
         $sc96._$acceptPArgs(modulePortStatus.charAt(96));  // [subComponent]
         break;  // [subComponent]

      case 97:
         // retStatus reads attr, which m$evalPAttrs fills. If attr has not been filled, or is
         // empty, this call fails.
         $sc97._$acceptPArgs(retStatus(attr));  // [simpleSubComponent]
         break;  // [subComponent]

      default:
         super.m$passPArgs($scIdx);  // [supClass _Wsx6all]
         break;
      }
   }

//========================================================================
// Beginning of Custom Derived Methods
//========================================================================
   // Maps the leading bits of the octet value to a phone status code.
   int retStatus(byte[] resbyte){
      // Bits are read from the octet value that m$evalPAttrs stores in attr from the shadow
      // object, so the result follows the last attribute poll. Only the first one to three
      // characters of the bit string are ever looked at; the rest of the octets are ignored.
      DUtil util = new DUtil(1);
      // If the octet array is empty or the bit string is shorter than needed, the charAt calls
      // below throw StringIndexOutOfBoundsException; a leading '1' needs at least three bits,
      // since the second branch reads index 2.
      String bitVal = util.OctetVal2bitString(resbyte,"");
      // The checks run in order and yield 0, 2 or 3, never 1. A leading 0 gives 0, "100" gives 2,
      // "11" gives 3, and "101" falls through to the final 0. For example, a first byte of 0xC0
      // gives bits "11000000" and a result of 3.
      if (bitVal.charAt(0) == '0' )
         return 0;
      else if ( bitVal.charAt(0)== '1' && bitVal.charAt(1) == '0' && bitVal.charAt(2) == '0' )
         return 2;
      else if ( bitVal.charAt(0)== '1' && bitVal.charAt(1) == '1'  )
         return 3;
      else
         return 0;
   }
}
