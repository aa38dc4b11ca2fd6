/*
 * Models a 48-port card: once given a slot number and software info, it opens two shadow objects
 * for each port and passes set-up values and status values to 97 child components. Children are
 * picked by an index made relative by subtracting $scBaseIdx. Index 0 is a status LED, 1 to 48 are
 * SFP port children, and 49 to 96 are link LEDs. Ports get a status worked out by PortStatus from
 * their two shadow values, while each LED gets one character of modulePortStatus. _$acceptCArgs
 * must run before m$passPArgs, which reads the shadow objects it creates; indexes outside 0 to 96
 * go to the parent class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Fields used but not declared here, such as slotNo, sw_info, _dc, ifMapper and modulePortStatus,
 * are inherited, and the overrides below call the parent version first or fall back to it in their
 * default branches, so the parent keeps control of any index or step this class does not handle.
 */
public class Component_Wsx6148fesfp extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   /**
    * Status LED at relative index 0: m$passCArgs calls its _$acceptCArgs with no arguments, and
    * m$passPArgs hands it character 0 of modulePortStatus.
    */
   public Component_WsxStatusLed $sc0;
   /**
    * Port child k, for k from 1 to 48, sits at relative index k, receives k as its port number in
    * m$passCArgs, and in m$passPArgs receives PortStatus of the shadow pair $so(2k-2) and
    * $so(2k-1); for example $sc5 reads $so8 and $so9.
    */
   public Component_Wsx6748SFPPort $sc1;
   public Component_Wsx6748SFPPort $sc2;
   public Component_Wsx6748SFPPort $sc3;
   public Component_Wsx6748SFPPort $sc4;
   public Component_Wsx6748SFPPort $sc5;
   public Component_Wsx6748SFPPort $sc6;
   public Component_Wsx6748SFPPort $sc7;
   public Component_Wsx6748SFPPort $sc8;
   public Component_Wsx6748SFPPort $sc9;
   public Component_Wsx6748SFPPort $sc10;
   public Component_Wsx6748SFPPort $sc11;
   public Component_Wsx6748SFPPort $sc12;
   public Component_Wsx6748SFPPort $sc13;
   public Component_Wsx6748SFPPort $sc14;
   public Component_Wsx6748SFPPort $sc15;
   public Component_Wsx6748SFPPort $sc16;
   public Component_Wsx6748SFPPort $sc17;
   public Component_Wsx6748SFPPort $sc18;
   public Component_Wsx6748SFPPort $sc19;
   public Component_Wsx6748SFPPort $sc20;
   public Component_Wsx6748SFPPort $sc21;
   public Component_Wsx6748SFPPort $sc22;
   public Component_Wsx6748SFPPort $sc23;
   public Component_Wsx6748SFPPort $sc24;
   public Component_Wsx6748SFPPort $sc25;
   public Component_Wsx6748SFPPort $sc26;
   public Component_Wsx6748SFPPort $sc27;
   public Component_Wsx6748SFPPort $sc28;
   public Component_Wsx6748SFPPort $sc29;
   public Component_Wsx6748SFPPort $sc30;
   public Component_Wsx6748SFPPort $sc31;
   public Component_Wsx6748SFPPort $sc32;
   public Component_Wsx6748SFPPort $sc33;
   public Component_Wsx6748SFPPort $sc34;
   public Component_Wsx6748SFPPort $sc35;
   public Component_Wsx6748SFPPort $sc36;
   public Component_Wsx6748SFPPort $sc37;
   public Component_Wsx6748SFPPort $sc38;
   public Component_Wsx6748SFPPort $sc39;
   public Component_Wsx6748SFPPort $sc40;
   public Component_Wsx6748SFPPort $sc41;
   public Component_Wsx6748SFPPort $sc42;
   public Component_Wsx6748SFPPort $sc43;
   public Component_Wsx6748SFPPort $sc44;
   public Component_Wsx6748SFPPort $sc45;
   public Component_Wsx6748SFPPort $sc46;
   public Component_Wsx6748SFPPort $sc47;
   public Component_Wsx6748SFPPort $sc48;
   /**
    * Link LEDs fill relative indexes 49 to 96 in rows of six: index 49 + 6r + c, with r from 0 to
    * 7 and c from 0 to 5, reads character 1 + r + 8c of modulePortStatus. For example $sc62 is r =
    * 2, c = 1, so it reads character 11.
    */
   public Component_WsxLinkLed $sc49;
   public Component_WsxLinkLed $sc50;
   public Component_WsxLinkLed $sc51;
   public Component_WsxLinkLed $sc52;
   public Component_WsxLinkLed $sc53;
   public Component_WsxLinkLed $sc54;
   public Component_WsxLinkLed $sc55;
   public Component_WsxLinkLed $sc56;
   public Component_WsxLinkLed $sc57;
   public Component_WsxLinkLed $sc58;
   public Component_WsxLinkLed $sc59;
   public Component_WsxLinkLed $sc60;
   public Component_WsxLinkLed $sc61;
   public Component_WsxLinkLed $sc62;
   public Component_WsxLinkLed $sc63;
   public Component_WsxLinkLed $sc64;
   public Component_WsxLinkLed $sc65;
   public Component_WsxLinkLed $sc66;
   public Component_WsxLinkLed $sc67;
   public Component_WsxLinkLed $sc68;
   public Component_WsxLinkLed $sc69;
   public Component_WsxLinkLed $sc70;
   public Component_WsxLinkLed $sc71;
   public Component_WsxLinkLed $sc72;
   public Component_WsxLinkLed $sc73;
   public Component_WsxLinkLed $sc74;
   public Component_WsxLinkLed $sc75;
   public Component_WsxLinkLed $sc76;
   public Component_WsxLinkLed $sc77;
   public Component_WsxLinkLed $sc78;
   public Component_WsxLinkLed $sc79;
   public Component_WsxLinkLed $sc80;
   public Component_WsxLinkLed $sc81;
   public Component_WsxLinkLed $sc82;
   public Component_WsxLinkLed $sc83;
   public Component_WsxLinkLed $sc84;
   public Component_WsxLinkLed $sc85;
   public Component_WsxLinkLed $sc86;
   public Component_WsxLinkLed $sc87;
   public Component_WsxLinkLed $sc88;
   public Component_WsxLinkLed $sc89;
   public Component_WsxLinkLed $sc90;
   public Component_WsxLinkLed $sc91;
   public Component_WsxLinkLed $sc92;
   public Component_WsxLinkLed $sc93;
   public Component_WsxLinkLed $sc94;
   public Component_WsxLinkLed $sc95;
   public Component_WsxLinkLed $sc96;
   /**
    * Subtracted from the incoming index in both switch statements. With a value of 10, index 10
    * reaches $sc0 and index 106 reaches $sc96, while 9 or 107 falls to the parent's default
    * handling.
    */
   public int $scBaseIdx;
   /**
    * Shadow objects come in pairs per port: port n uses $so(2n-2), made from the OID ending in
    * 1.5, and $so(2n-1), made from the OID ending in 1.6. They are transient, so Java
    * serialization skips them, and an instance rebuilt that way holds null here until
    * _$acceptCArgs assigns them again.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;
   public transient ShadowObject $so3;
   public transient ShadowObject $so4;
   public transient ShadowObject $so5;
   public transient ShadowObject $so6;
   public transient ShadowObject $so7;
   public transient ShadowObject $so8;
   public transient ShadowObject $so9;
   public transient ShadowObject $so10;
   public transient ShadowObject $so11;
   public transient ShadowObject $so12;
   public transient ShadowObject $so13;
   public transient ShadowObject $so14;
   public transient ShadowObject $so15;
   public transient ShadowObject $so16;
   public transient ShadowObject $so17;
   public transient ShadowObject $so18;
   public transient ShadowObject $so19;
   public transient ShadowObject $so20;
   public transient ShadowObject $so21;
   public transient ShadowObject $so22;
   public transient ShadowObject $so23;
   public transient ShadowObject $so24;
   public transient ShadowObject $so25;
   public transient ShadowObject $so26;
   public transient ShadowObject $so27;
   public transient ShadowObject $so28;
   public transient ShadowObject $so29;
   public transient ShadowObject $so30;
   public transient ShadowObject $so31;
   public transient ShadowObject $so32;
   public transient ShadowObject $so33;
   public transient ShadowObject $so34;
   public transient ShadowObject $so35;
   public transient ShadowObject $so36;
   public transient ShadowObject $so37;
   public transient ShadowObject $so38;
   public transient ShadowObject $so39;
   public transient ShadowObject $so40;
   public transient ShadowObject $so41;
   public transient ShadowObject $so42;
   public transient ShadowObject $so43;
   public transient ShadowObject $so44;
   public transient ShadowObject $so45;
   public transient ShadowObject $so46;
   public transient ShadowObject $so47;
   public transient ShadowObject $so48;
   public transient ShadowObject $so49;
   public transient ShadowObject $so50;
   public transient ShadowObject $so51;
   public transient ShadowObject $so52;
   public transient ShadowObject $so53;
   public transient ShadowObject $so54;
   public transient ShadowObject $so55;
   public transient ShadowObject $so56;
   public transient ShadowObject $so57;
   public transient ShadowObject $so58;
   public transient ShadowObject $so59;
   public transient ShadowObject $so60;
   public transient ShadowObject $so61;
   public transient ShadowObject $so62;
   public transient ShadowObject $so63;
   public transient ShadowObject $so64;
   public transient ShadowObject $so65;
   public transient ShadowObject $so66;
   public transient ShadowObject $so67;
   public transient ShadowObject $so68;
   public transient ShadowObject $so69;
   public transient ShadowObject $so70;
   public transient ShadowObject $so71;
   public transient ShadowObject $so72;
   public transient ShadowObject $so73;
   public transient ShadowObject $so74;
   public transient ShadowObject $so75;
   public transient ShadowObject $so76;
   public transient ShadowObject $so77;
   public transient ShadowObject $so78;
   public transient ShadowObject $so79;
   public transient ShadowObject $so80;
   public transient ShadowObject $so81;
   public transient ShadowObject $so82;
   public transient ShadowObject $so83;
   public transient ShadowObject $so84;
   public transient ShadowObject $so85;
   public transient ShadowObject $so86;
   public transient ShadowObject $so87;
   public transient ShadowObject $so88;
   public transient ShadowObject $so89;
   public transient ShadowObject $so90;
   public transient ShadowObject $so91;
   public transient ShadowObject $so92;
   public transient ShadowObject $so93;
   public transient ShadowObject $so94;
   public transient ShadowObject $so95;

   /**
    * Only the descriptor is set here; the flags, shadow objects, image, menu and dialog are all
    * filled in by the methods below.
    */
   public Component_Wsx6148fesfp() {
      this._descriptor = Descriptor._Object;
   }

   /**
    * The parent's constants are set first, so these three assignments take precedence over any
    * value the parent gives the same flags. Menu and dialog are switched on here and are built by
    * m$getMenu and m$getDialog.
    */
   protected void m$initConsts() {
      super.m$initConsts();
      this._isSelectable = true;
      this._hasMenu = true;
      this._hasDialog = true;
   }

   /**
    * The parent call comes first, and every line after it reads this.slotNo and this._dc. Each
    * port from 1 to 48 then gets its two shadow objects, addressed by the OID with the slot number
    * and then the port number added as instance parts. If any createSO call throws, the method
    * stops at that point: the fields already set keep their objects, the later ones stay null, and
    * m$passPArgs then fails for those later ports.
    */
   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
      super._$acceptCArgs(p$slotNo, p$sw_info);
      // Port 1, even partner. For a card in slot 3, this object and the next are both addressed
      // with instance parts 3 and 1, differing only in the OID they start from.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(1));
      // Odd partner of the port 1 pair, read by m$passPArgs as the second argument to PortStatus.
      this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(1));
      this.$so2 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(2));
      this.$so3 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(2));
      this.$so4 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(3));
      this.$so5 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(3));
      this.$so6 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(4));
      this.$so7 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(4));
      this.$so8 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(5));
      this.$so9 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(5));
      this.$so10 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(6));
      this.$so11 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(6));
      this.$so12 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(7));
      this.$so13 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(7));
      this.$so14 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(8));
      this.$so15 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(8));
      // Port 9 starts the second block of eight ports; the pairing formula still holds here: $so16
      // = 2 * 9 - 2 and $so17 = 2 * 9 - 1.
      this.$so16 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(9));
      this.$so17 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(9));
      this.$so18 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(10));
      this.$so19 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(10));
      this.$so20 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(11));
      this.$so21 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(11));
      this.$so22 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(12));
      this.$so23 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(12));
      this.$so24 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(13));
      this.$so25 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(13));
      this.$so26 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(14));
      this.$so27 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(14));
      this.$so28 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(15));
      this.$so29 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(15));
      this.$so30 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(16));
      this.$so31 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(16));
      this.$so32 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(17));
      this.$so33 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(17));
      this.$so34 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(18));
      this.$so35 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(18));
      this.$so36 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(19));
      this.$so37 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(19));
      this.$so38 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(20));
      this.$so39 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(20));
      this.$so40 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(21));
      this.$so41 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(21));
      this.$so42 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(22));
      this.$so43 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(22));
      this.$so44 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(23));
      this.$so45 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(23));
      this.$so46 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(24));
      this.$so47 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(24));
      // Port 25: 2 * 25 - 2 = 48, so $so48 and $so49 belong to it, and m$passPArgs case 25 reads
      // exactly these two.
      this.$so48 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(25));
      this.$so49 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(25));
      this.$so50 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(26));
      this.$so51 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(26));
      this.$so52 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(27));
      this.$so53 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(27));
      this.$so54 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(28));
      this.$so55 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(28));
      this.$so56 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(29));
      this.$so57 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(29));
      this.$so58 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(30));
      this.$so59 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(30));
      this.$so60 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(31));
      this.$so61 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(31));
      this.$so62 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(32));
      this.$so63 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(32));
      this.$so64 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(33));
      this.$so65 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(33));
      this.$so66 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(34));
      this.$so67 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(34));
      this.$so68 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(35));
      this.$so69 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(35));
      this.$so70 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(36));
      this.$so71 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(36));
      this.$so72 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(37));
      this.$so73 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(37));
      this.$so74 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(38));
      this.$so75 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(38));
      this.$so76 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(39));
      this.$so77 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(39));
      this.$so78 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(40));
      this.$so79 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(40));
      this.$so80 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(41));
      this.$so81 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(41));
      this.$so82 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(42));
      this.$so83 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(42));
      this.$so84 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(43));
      this.$so85 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(43));
      this.$so86 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(44));
      this.$so87 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(44));
      this.$so88 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(45));
      this.$so89 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(45));
      this.$so90 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(46));
      this.$so91 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(46));
      this.$so92 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(47));
      this.$so93 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(47));
      // Port 48 is the highest port given shadow objects; $so95 is the last field, so the total is
      // 48 pairs, or 96 objects.
      this.$so94 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(48));
      this.$so95 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(48));
   }

   /**
    * The image path is assigned after the parent has evaluated its attributes, so this value is
    * the one left in place whatever the parent stored there.
    */
   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      this._image = "card/wsx6148fesfp.gif";
   }

   /**
    * Builds a new menu on every call with the current data context and slot number; nothing is
    * cached between calls.
    */
   protected MenuDD m$getMenu() throws Exception {
      return new Menu_CardMenu(this._dc, this.slotNo);
   }

   /**
    * Reads hiVer and loVer straight from sw_info, so sw_info must be non-null when the dialog is
    * requested. The result of i$construct on the new dialog is what the caller receives.
    */
   protected DialogDD m$getDialog() throws Exception {
      return (new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer)).i$construct();
   }

   /**
    * Adds nothing to the parent's behaviour; passing arguments to the children happens per index
    * in m$passPArgs.
    */
   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   /**
    * Gives one child its set-up: for each relative index it calls h$initSub with the child and two
    * numbers, then the child's own _$acceptCArgs. Ports get the ifMapper, slot, port number and
    * software info; the LEDs get no arguments. Any index this class does not know about is handled
    * by the parent.
    */
   protected void m$passCArgs(int $scIdx) throws Exception {
      // Relative index: with $scBaseIdx 20 and $scIdx 25 this selects case 5, port child $sc5.
      switch($scIdx - this.$scBaseIdx) {
      case 0:
         // The status LED uses a pair of numbers that no port or link LED uses.
         this.h$initSub(this.$sc0, 37, 66);
         this.$sc0._$acceptCArgs();
         break;
      // Port cases go in pairs: odd port 2j-1 and even port 2j share the first number, and the
      // second is 16 for the odd port and 44 for the even one. The first number goes up by 24 from
      // one pair to the next, except after each fourth pair, where it goes up by 26.
      case 1:
         this.h$initSub(this.$sc1, 48, 16);
         // The third argument equals the case number, so port child k is told it is port k;
         // shifting a case would point a child at another port's data.
         this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
         break;
      case 2:
         this.h$initSub(this.$sc2, 48, 44);
         this.$sc2._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
         break;
      case 3:
         this.h$initSub(this.$sc3, 72, 16);
         this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
         break;
      case 4:
         this.h$initSub(this.$sc4, 72, 44);
         this.$sc4._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
         break;
      case 5:
         this.h$initSub(this.$sc5, 96, 16);
         this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
         break;
      case 6:
         this.h$initSub(this.$sc6, 96, 44);
         this.$sc6._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
         break;
      case 7:
         this.h$initSub(this.$sc7, 120, 16);
         this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
         break;
      case 8:
         this.h$initSub(this.$sc8, 120, 44);
         this.$sc8._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
         break;
      case 9:
         // Here the step is 26 (146 - 120) rather than 24, as port 9 starts a new block of eight;
         // the same happens at ports 17 (244), 25 (342), 33 (440) and 41 (538).
         this.h$initSub(this.$sc9, 146, 16);
         this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 9, this.sw_info);
         break;
      case 10:
         this.h$initSub(this.$sc10, 146, 44);
         this.$sc10._$acceptCArgs(this.ifMapper, this.slotNo, 10, this.sw_info);
         break;
      case 11:
         this.h$initSub(this.$sc11, 170, 16);
         this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 11, this.sw_info);
         break;
      case 12:
         this.h$initSub(this.$sc12, 170, 44);
         this.$sc12._$acceptCArgs(this.ifMapper, this.slotNo, 12, this.sw_info);
         break;
      case 13:
         this.h$initSub(this.$sc13, 194, 16);
         this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 13, this.sw_info);
         break;
      case 14:
         this.h$initSub(this.$sc14, 194, 44);
         this.$sc14._$acceptCArgs(this.ifMapper, this.slotNo, 14, this.sw_info);
         break;
      case 15:
         this.h$initSub(this.$sc15, 218, 16);
         this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 15, this.sw_info);
         break;
      case 16:
         this.h$initSub(this.$sc16, 218, 44);
         this.$sc16._$acceptCArgs(this.ifMapper, this.slotNo, 16, this.sw_info);
         break;
      case 17:
         // Port 17 begins the third block of eight: 218 + 26 = 244, and ports 19, 21 and 23 follow
         // at 268, 292 and 316.
         this.h$initSub(this.$sc17, 244, 16);
         this.$sc17._$acceptCArgs(this.ifMapper, this.slotNo, 17, this.sw_info);
         break;
      case 18:
         this.h$initSub(this.$sc18, 244, 44);
         this.$sc18._$acceptCArgs(this.ifMapper, this.slotNo, 18, this.sw_info);
         break;
      case 19:
         this.h$initSub(this.$sc19, 268, 16);
         this.$sc19._$acceptCArgs(this.ifMapper, this.slotNo, 19, this.sw_info);
         break;
      case 20:
         this.h$initSub(this.$sc20, 268, 44);
         this.$sc20._$acceptCArgs(this.ifMapper, this.slotNo, 20, this.sw_info);
         break;
      case 21:
         this.h$initSub(this.$sc21, 292, 16);
         this.$sc21._$acceptCArgs(this.ifMapper, this.slotNo, 21, this.sw_info);
         break;
      case 22:
         this.h$initSub(this.$sc22, 292, 44);
         this.$sc22._$acceptCArgs(this.ifMapper, this.slotNo, 22, this.sw_info);
         break;
      case 23:
         this.h$initSub(this.$sc23, 316, 16);
         this.$sc23._$acceptCArgs(this.ifMapper, this.slotNo, 23, this.sw_info);
         break;
      case 24:
         this.h$initSub(this.$sc24, 316, 44);
         this.$sc24._$acceptCArgs(this.ifMapper, this.slotNo, 24, this.sw_info);
         break;
      case 25:
         // Port 25 begins the fourth block: 316 + 26 = 342.
         this.h$initSub(this.$sc25, 342, 16);
         this.$sc25._$acceptCArgs(this.ifMapper, this.slotNo, 25, this.sw_info);
         break;
      case 26:
         this.h$initSub(this.$sc26, 342, 44);
         this.$sc26._$acceptCArgs(this.ifMapper, this.slotNo, 26, this.sw_info);
         break;
      case 27:
         this.h$initSub(this.$sc27, 366, 16);
         this.$sc27._$acceptCArgs(this.ifMapper, this.slotNo, 27, this.sw_info);
         break;
      case 28:
         this.h$initSub(this.$sc28, 366, 44);
         this.$sc28._$acceptCArgs(this.ifMapper, this.slotNo, 28, this.sw_info);
         break;
      case 29:
         this.h$initSub(this.$sc29, 390, 16);
         this.$sc29._$acceptCArgs(this.ifMapper, this.slotNo, 29, this.sw_info);
         break;
      case 30:
         this.h$initSub(this.$sc30, 390, 44);
         this.$sc30._$acceptCArgs(this.ifMapper, this.slotNo, 30, this.sw_info);
         break;
      case 31:
         this.h$initSub(this.$sc31, 414, 16);
         this.$sc31._$acceptCArgs(this.ifMapper, this.slotNo, 31, this.sw_info);
         break;
      case 32:
         this.h$initSub(this.$sc32, 414, 44);
         this.$sc32._$acceptCArgs(this.ifMapper, this.slotNo, 32, this.sw_info);
         break;
      case 33:
         // Port 33 begins the fifth block: 414 + 26 = 440.
         this.h$initSub(this.$sc33, 440, 16);
         this.$sc33._$acceptCArgs(this.ifMapper, this.slotNo, 33, this.sw_info);
         break;
      case 34:
         this.h$initSub(this.$sc34, 440, 44);
         this.$sc34._$acceptCArgs(this.ifMapper, this.slotNo, 34, this.sw_info);
         break;
      case 35:
         this.h$initSub(this.$sc35, 464, 16);
         this.$sc35._$acceptCArgs(this.ifMapper, this.slotNo, 35, this.sw_info);
         break;
      case 36:
         this.h$initSub(this.$sc36, 464, 44);
         this.$sc36._$acceptCArgs(this.ifMapper, this.slotNo, 36, this.sw_info);
         break;
      case 37:
         this.h$initSub(this.$sc37, 488, 16);
         this.$sc37._$acceptCArgs(this.ifMapper, this.slotNo, 37, this.sw_info);
         break;
      case 38:
         this.h$initSub(this.$sc38, 488, 44);
         this.$sc38._$acceptCArgs(this.ifMapper, this.slotNo, 38, this.sw_info);
         break;
      case 39:
         this.h$initSub(this.$sc39, 512, 16);
         this.$sc39._$acceptCArgs(this.ifMapper, this.slotNo, 39, this.sw_info);
         break;
      case 40:
         this.h$initSub(this.$sc40, 512, 44);
         this.$sc40._$acceptCArgs(this.ifMapper, this.slotNo, 40, this.sw_info);
         break;
      case 41:
         // Port 41 begins the sixth and last block: 512 + 26 = 538.
         this.h$initSub(this.$sc41, 538, 16);
         this.$sc41._$acceptCArgs(this.ifMapper, this.slotNo, 41, this.sw_info);
         break;
      case 42:
         this.h$initSub(this.$sc42, 538, 44);
         this.$sc42._$acceptCArgs(this.ifMapper, this.slotNo, 42, this.sw_info);
         break;
      case 43:
         this.h$initSub(this.$sc43, 562, 16);
         this.$sc43._$acceptCArgs(this.ifMapper, this.slotNo, 43, this.sw_info);
         break;
      case 44:
         this.h$initSub(this.$sc44, 562, 44);
         this.$sc44._$acceptCArgs(this.ifMapper, this.slotNo, 44, this.sw_info);
         break;
      case 45:
         this.h$initSub(this.$sc45, 586, 16);
         this.$sc45._$acceptCArgs(this.ifMapper, this.slotNo, 45, this.sw_info);
         break;
      case 46:
         this.h$initSub(this.$sc46, 586, 44);
         this.$sc46._$acceptCArgs(this.ifMapper, this.slotNo, 46, this.sw_info);
         break;
      case 47:
         this.h$initSub(this.$sc47, 610, 16);
         this.$sc47._$acceptCArgs(this.ifMapper, this.slotNo, 47, this.sw_info);
         break;
      case 48:
         // Port 48 is the last port: it shares 610 with port 47, and 44 marks it as the even
         // member of the pair.
         this.h$initSub(this.$sc48, 610, 44);
         this.$sc48._$acceptCArgs(this.ifMapper, this.slotNo, 48, this.sw_info);
         break;
      // Link LED cases start here. All of them pass 64 as the second number, and none passes
      // arguments to _$acceptCArgs. The first number for index 49 + 6r + c is a column base, one
      // of 48, 147, 246, 343, 441 or 538 for c from 0 to 5, plus 12r.
      case 49:
         this.h$initSub(this.$sc49, 48, 64);
         this.$sc49._$acceptCArgs();
         break;
      case 50:
         // Column 1, row 0: base 147 plus 12 * 0 gives 147.
         this.h$initSub(this.$sc50, 147, 64);
         this.$sc50._$acceptCArgs();
         break;
      case 51:
         this.h$initSub(this.$sc51, 246, 64);
         this.$sc51._$acceptCArgs();
         break;
      case 52:
         this.h$initSub(this.$sc52, 343, 64);
         this.$sc52._$acceptCArgs();
         break;
      case 53:
         this.h$initSub(this.$sc53, 441, 64);
         this.$sc53._$acceptCArgs();
         break;
      case 54:
         this.h$initSub(this.$sc54, 538, 64);
         this.$sc54._$acceptCArgs();
         break;
      case 55:
         // Row 1 starts here: 48 + 12 = 60 for column 0.
         this.h$initSub(this.$sc55, 60, 64);
         this.$sc55._$acceptCArgs();
         break;
      case 56:
         this.h$initSub(this.$sc56, 159, 64);
         this.$sc56._$acceptCArgs();
         break;
      case 57:
         this.h$initSub(this.$sc57, 258, 64);
         this.$sc57._$acceptCArgs();
         break;
      case 58:
         this.h$initSub(this.$sc58, 355, 64);
         this.$sc58._$acceptCArgs();
         break;
      case 59:
         this.h$initSub(this.$sc59, 453, 64);
         this.$sc59._$acceptCArgs();
         break;
      case 60:
         this.h$initSub(this.$sc60, 550, 64);
         this.$sc60._$acceptCArgs();
         break;
      case 61:
         // Row 2, column 0: 48 + 2 * 12 = 72.
         this.h$initSub(this.$sc61, 72, 64);
         this.$sc61._$acceptCArgs();
         break;
      case 62:
         this.h$initSub(this.$sc62, 171, 64);
         this.$sc62._$acceptCArgs();
         break;
      case 63:
         this.h$initSub(this.$sc63, 270, 64);
         this.$sc63._$acceptCArgs();
         break;
      case 64:
         this.h$initSub(this.$sc64, 367, 64);
         this.$sc64._$acceptCArgs();
         break;
      case 65:
         this.h$initSub(this.$sc65, 465, 64);
         this.$sc65._$acceptCArgs();
         break;
      case 66:
         this.h$initSub(this.$sc66, 562, 64);
         this.$sc66._$acceptCArgs();
         break;
      case 67:
         this.h$initSub(this.$sc67, 84, 64);
         this.$sc67._$acceptCArgs();
         break;
      case 68:
         // Row 3, column 1: 147 + 3 * 12 = 183.
         this.h$initSub(this.$sc68, 183, 64);
         this.$sc68._$acceptCArgs();
         break;
      case 69:
         this.h$initSub(this.$sc69, 282, 64);
         this.$sc69._$acceptCArgs();
         break;
      case 70:
         this.h$initSub(this.$sc70, 379, 64);
         this.$sc70._$acceptCArgs();
         break;
      case 71:
         this.h$initSub(this.$sc71, 477, 64);
         this.$sc71._$acceptCArgs();
         break;
      case 72:
         this.h$initSub(this.$sc72, 574, 64);
         this.$sc72._$acceptCArgs();
         break;
      case 73:
         this.h$initSub(this.$sc73, 96, 64);
         this.$sc73._$acceptCArgs();
         break;
      case 74:
         this.h$initSub(this.$sc74, 195, 64);
         this.$sc74._$acceptCArgs();
         break;
      case 75:
         this.h$initSub(this.$sc75, 294, 64);
         this.$sc75._$acceptCArgs();
         break;
      case 76:
         this.h$initSub(this.$sc76, 391, 64);
         this.$sc76._$acceptCArgs();
         break;
      case 77:
         this.h$initSub(this.$sc77, 489, 64);
         this.$sc77._$acceptCArgs();
         break;
      case 78:
         this.h$initSub(this.$sc78, 586, 64);
         this.$sc78._$acceptCArgs();
         break;
      case 79:
         // Row 5, column 0: 48 + 5 * 12 = 108.
         this.h$initSub(this.$sc79, 108, 64);
         this.$sc79._$acceptCArgs();
         break;
      case 80:
         this.h$initSub(this.$sc80, 207, 64);
         this.$sc80._$acceptCArgs();
         break;
      case 81:
         this.h$initSub(this.$sc81, 306, 64);
         this.$sc81._$acceptCArgs();
         break;
      case 82:
         this.h$initSub(this.$sc82, 403, 64);
         this.$sc82._$acceptCArgs();
         break;
      case 83:
         this.h$initSub(this.$sc83, 501, 64);
         this.$sc83._$acceptCArgs();
         break;
      case 84:
         this.h$initSub(this.$sc84, 598, 64);
         this.$sc84._$acceptCArgs();
         break;
      case 85:
         this.h$initSub(this.$sc85, 120, 64);
         this.$sc85._$acceptCArgs();
         break;
      case 86:
         this.h$initSub(this.$sc86, 219, 64);
         this.$sc86._$acceptCArgs();
         break;
      case 87:
         this.h$initSub(this.$sc87, 318, 64);
         this.$sc87._$acceptCArgs();
         break;
      case 88:
         this.h$initSub(this.$sc88, 415, 64);
         this.$sc88._$acceptCArgs();
         break;
      case 89:
         this.h$initSub(this.$sc89, 513, 64);
         this.$sc89._$acceptCArgs();
         break;
      case 90:
         this.h$initSub(this.$sc90, 610, 64);
         this.$sc90._$acceptCArgs();
         break;
      case 91:
         // Row 7, the last row, column 0: 48 + 7 * 12 = 132.
         this.h$initSub(this.$sc91, 132, 64);
         this.$sc91._$acceptCArgs();
         break;
      case 92:
         this.h$initSub(this.$sc92, 231, 64);
         this.$sc92._$acceptCArgs();
         break;
      case 93:
         this.h$initSub(this.$sc93, 330, 64);
         this.$sc93._$acceptCArgs();
         break;
      case 94:
         this.h$initSub(this.$sc94, 427, 64);
         this.$sc94._$acceptCArgs();
         break;
      case 95:
         this.h$initSub(this.$sc95, 525, 64);
         this.$sc95._$acceptCArgs();
         break;
      case 96:
         // Index 96 is row 7, column 5: 538 + 7 * 12 = 622, the largest first number passed here.
         this.h$initSub(this.$sc96, 622, 64);
         this.$sc96._$acceptCArgs();
         break;
      default:
         // Relative indexes below 0 or above 96, including every index less than $scBaseIdx, reach
         // the parent unchanged.
         super.m$passCArgs($scIdx);
      }

   }

   /**
    * Hands each child its current value, read at call time. Ports get PortStatus of their two
    * shadow objects, and the LEDs each get one character of modulePortStatus. It needs
    * _$acceptCArgs to have filled the shadow fields first, or port cases get a
    * NullPointerException. It also needs modulePortStatus to hold at least 49 characters, since
    * indexes up to 48 are read; a shorter string makes charAt throw
    * StringIndexOutOfBoundsException for the LED cases past its end.
    */
   protected void m$passPArgs(int $scIdx) throws Exception {
      switch($scIdx - this.$scBaseIdx) {
      case 0:
         // The status LED takes the first character of modulePortStatus; the link LEDs take
         // characters 1 to 48.
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
         break;
      case 1:
         // Port 1: if $so0 reads 103 and $so1 reads 2, PortStatus gives 5; if $so0 reads anything
         // else, the value of $so1 is passed on as it is.
         this.$sc1._$acceptPArgs(this.PortStatus(this.$so0.scalar().intVal(), this.$so1.scalar().intVal()));
         break;
      case 2:
         this.$sc2._$acceptPArgs(this.PortStatus(this.$so2.scalar().intVal(), this.$so3.scalar().intVal()));
         break;
      case 3:
         this.$sc3._$acceptPArgs(this.PortStatus(this.$so4.scalar().intVal(), this.$so5.scalar().intVal()));
         break;
      case 4:
         this.$sc4._$acceptPArgs(this.PortStatus(this.$so6.scalar().intVal(), this.$so7.scalar().intVal()));
         break;
      case 5:
         this.$sc5._$acceptPArgs(this.PortStatus(this.$so8.scalar().intVal(), this.$so9.scalar().intVal()));
         break;
      case 6:
         this.$sc6._$acceptPArgs(this.PortStatus(this.$so10.scalar().intVal(), this.$so11.scalar().intVal()));
         break;
      case 7:
         this.$sc7._$acceptPArgs(this.PortStatus(this.$so12.scalar().intVal(), this.$so13.scalar().intVal()));
         break;
      case 8:
         this.$sc8._$acceptPArgs(this.PortStatus(this.$so14.scalar().intVal(), this.$so15.scalar().intVal()));
         break;
      case 9:
         // Port 9 reads $so16 and $so17, following the rule that port k uses $so(2k-2) and
         // $so(2k-1).
         this.$sc9._$acceptPArgs(this.PortStatus(this.$so16.scalar().intVal(), this.$so17.scalar().intVal()));
         break;
      case 10:
         this.$sc10._$acceptPArgs(this.PortStatus(this.$so18.scalar().intVal(), this.$so19.scalar().intVal()));
         break;
      case 11:
         this.$sc11._$acceptPArgs(this.PortStatus(this.$so20.scalar().intVal(), this.$so21.scalar().intVal()));
         break;
      case 12:
         this.$sc12._$acceptPArgs(this.PortStatus(this.$so22.scalar().intVal(), this.$so23.scalar().intVal()));
         break;
      case 13:
         this.$sc13._$acceptPArgs(this.PortStatus(this.$so24.scalar().intVal(), this.$so25.scalar().intVal()));
         break;
      case 14:
         this.$sc14._$acceptPArgs(this.PortStatus(this.$so26.scalar().intVal(), this.$so27.scalar().intVal()));
         break;
      case 15:
         this.$sc15._$acceptPArgs(this.PortStatus(this.$so28.scalar().intVal(), this.$so29.scalar().intVal()));
         break;
      case 16:
         this.$sc16._$acceptPArgs(this.PortStatus(this.$so30.scalar().intVal(), this.$so31.scalar().intVal()));
         break;
      case 17:
         this.$sc17._$acceptPArgs(this.PortStatus(this.$so32.scalar().intVal(), this.$so33.scalar().intVal()));
         break;
      case 18:
         this.$sc18._$acceptPArgs(this.PortStatus(this.$so34.scalar().intVal(), this.$so35.scalar().intVal()));
         break;
      case 19:
         this.$sc19._$acceptPArgs(this.PortStatus(this.$so36.scalar().intVal(), this.$so37.scalar().intVal()));
         break;
      case 20:
         this.$sc20._$acceptPArgs(this.PortStatus(this.$so38.scalar().intVal(), this.$so39.scalar().intVal()));
         break;
      case 21:
         this.$sc21._$acceptPArgs(this.PortStatus(this.$so40.scalar().intVal(), this.$so41.scalar().intVal()));
         break;
      case 22:
         this.$sc22._$acceptPArgs(this.PortStatus(this.$so42.scalar().intVal(), this.$so43.scalar().intVal()));
         break;
      case 23:
         this.$sc23._$acceptPArgs(this.PortStatus(this.$so44.scalar().intVal(), this.$so45.scalar().intVal()));
         break;
      case 24:
         this.$sc24._$acceptPArgs(this.PortStatus(this.$so46.scalar().intVal(), this.$so47.scalar().intVal()));
         break;
      case 25:
         // Port 25 reads $so48 and $so49, the pair made by the two _$acceptCArgs lines for port
         // 25.
         this.$sc25._$acceptPArgs(this.PortStatus(this.$so48.scalar().intVal(), this.$so49.scalar().intVal()));
         break;
      case 26:
         this.$sc26._$acceptPArgs(this.PortStatus(this.$so50.scalar().intVal(), this.$so51.scalar().intVal()));
         break;
      case 27:
         this.$sc27._$acceptPArgs(this.PortStatus(this.$so52.scalar().intVal(), this.$so53.scalar().intVal()));
         break;
      case 28:
         this.$sc28._$acceptPArgs(this.PortStatus(this.$so54.scalar().intVal(), this.$so55.scalar().intVal()));
         break;
      case 29:
         this.$sc29._$acceptPArgs(this.PortStatus(this.$so56.scalar().intVal(), this.$so57.scalar().intVal()));
         break;
      case 30:
         this.$sc30._$acceptPArgs(this.PortStatus(this.$so58.scalar().intVal(), this.$so59.scalar().intVal()));
         break;
      case 31:
         this.$sc31._$acceptPArgs(this.PortStatus(this.$so60.scalar().intVal(), this.$so61.scalar().intVal()));
         break;
      case 32:
         this.$sc32._$acceptPArgs(this.PortStatus(this.$so62.scalar().intVal(), this.$so63.scalar().intVal()));
         break;
      case 33:
         this.$sc33._$acceptPArgs(this.PortStatus(this.$so64.scalar().intVal(), this.$so65.scalar().intVal()));
         break;
      case 34:
         this.$sc34._$acceptPArgs(this.PortStatus(this.$so66.scalar().intVal(), this.$so67.scalar().intVal()));
         break;
      case 35:
         this.$sc35._$acceptPArgs(this.PortStatus(this.$so68.scalar().intVal(), this.$so69.scalar().intVal()));
         break;
      case 36:
         this.$sc36._$acceptPArgs(this.PortStatus(this.$so70.scalar().intVal(), this.$so71.scalar().intVal()));
         break;
      case 37:
         this.$sc37._$acceptPArgs(this.PortStatus(this.$so72.scalar().intVal(), this.$so73.scalar().intVal()));
         break;
      case 38:
         this.$sc38._$acceptPArgs(this.PortStatus(this.$so74.scalar().intVal(), this.$so75.scalar().intVal()));
         break;
      case 39:
         this.$sc39._$acceptPArgs(this.PortStatus(this.$so76.scalar().intVal(), this.$so77.scalar().intVal()));
         break;
      case 40:
         this.$sc40._$acceptPArgs(this.PortStatus(this.$so78.scalar().intVal(), this.$so79.scalar().intVal()));
         break;
      case 41:
         this.$sc41._$acceptPArgs(this.PortStatus(this.$so80.scalar().intVal(), this.$so81.scalar().intVal()));
         break;
      case 42:
         this.$sc42._$acceptPArgs(this.PortStatus(this.$so82.scalar().intVal(), this.$so83.scalar().intVal()));
         break;
      case 43:
         this.$sc43._$acceptPArgs(this.PortStatus(this.$so84.scalar().intVal(), this.$so85.scalar().intVal()));
         break;
      case 44:
         this.$sc44._$acceptPArgs(this.PortStatus(this.$so86.scalar().intVal(), this.$so87.scalar().intVal()));
         break;
      case 45:
         this.$sc45._$acceptPArgs(this.PortStatus(this.$so88.scalar().intVal(), this.$so89.scalar().intVal()));
         break;
      case 46:
         this.$sc46._$acceptPArgs(this.PortStatus(this.$so90.scalar().intVal(), this.$so91.scalar().intVal()));
         break;
      case 47:
         this.$sc47._$acceptPArgs(this.PortStatus(this.$so92.scalar().intVal(), this.$so93.scalar().intVal()));
         break;
      case 48:
         // Port 48 reads the last pair, $so94 and $so95.
         this.$sc48._$acceptPArgs(this.PortStatus(this.$so94.scalar().intVal(), this.$so95.scalar().intVal()));
         break;
      case 49:
         // LED characters follow index 49 + 6r + c gives character 1 + r + 8c, so within a row the
         // character jumps by 8 and each new row moves one on. Over the 48 LEDs this reads each of
         // characters 1 to 48 exactly once.
         this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(1));
         break;
      case 50:
         // Row 0, column 1: 1 + 0 + 8 = 9.
         this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(9));
         break;
      case 51:
         this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(17));
         break;
      case 52:
         this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(25));
         break;
      case 53:
         this.$sc53._$acceptPArgs(this.modulePortStatus.charAt(33));
         break;
      case 54:
         this.$sc54._$acceptPArgs(this.modulePortStatus.charAt(41));
         break;
      case 55:
         // Row 1, column 0: 1 + 1 + 0 = 2.
         this.$sc55._$acceptPArgs(this.modulePortStatus.charAt(2));
         break;
      case 56:
         this.$sc56._$acceptPArgs(this.modulePortStatus.charAt(10));
         break;
      case 57:
         this.$sc57._$acceptPArgs(this.modulePortStatus.charAt(18));
         break;
      case 58:
         this.$sc58._$acceptPArgs(this.modulePortStatus.charAt(26));
         break;
      case 59:
         this.$sc59._$acceptPArgs(this.modulePortStatus.charAt(34));
         break;
      case 60:
         this.$sc60._$acceptPArgs(this.modulePortStatus.charAt(42));
         break;
      case 61:
         this.$sc61._$acceptPArgs(this.modulePortStatus.charAt(3));
         break;
      case 62:
         // Index 62 is row 2, column 1: 1 + 2 + 8 = 11.
         this.$sc62._$acceptPArgs(this.modulePortStatus.charAt(11));
         break;
      case 63:
         this.$sc63._$acceptPArgs(this.modulePortStatus.charAt(19));
         break;
      case 64:
         this.$sc64._$acceptPArgs(this.modulePortStatus.charAt(27));
         break;
      case 65:
         this.$sc65._$acceptPArgs(this.modulePortStatus.charAt(35));
         break;
      case 66:
         this.$sc66._$acceptPArgs(this.modulePortStatus.charAt(43));
         break;
      case 67:
         this.$sc67._$acceptPArgs(this.modulePortStatus.charAt(4));
         break;
      case 68:
         this.$sc68._$acceptPArgs(this.modulePortStatus.charAt(12));
         break;
      case 69:
         this.$sc69._$acceptPArgs(this.modulePortStatus.charAt(20));
         break;
      case 70:
         this.$sc70._$acceptPArgs(this.modulePortStatus.charAt(28));
         break;
      case 71:
         this.$sc71._$acceptPArgs(this.modulePortStatus.charAt(36));
         break;
      case 72:
         // Index 72 is 49 + 23, so row 3, column 5: 1 + 3 + 40 = 44.
         this.$sc72._$acceptPArgs(this.modulePortStatus.charAt(44));
         break;
      case 73:
         this.$sc73._$acceptPArgs(this.modulePortStatus.charAt(5));
         break;
      case 74:
         this.$sc74._$acceptPArgs(this.modulePortStatus.charAt(13));
         break;
      case 75:
         this.$sc75._$acceptPArgs(this.modulePortStatus.charAt(21));
         break;
      case 76:
         this.$sc76._$acceptPArgs(this.modulePortStatus.charAt(29));
         break;
      case 77:
         this.$sc77._$acceptPArgs(this.modulePortStatus.charAt(37));
         break;
      case 78:
         this.$sc78._$acceptPArgs(this.modulePortStatus.charAt(45));
         break;
      case 79:
         this.$sc79._$acceptPArgs(this.modulePortStatus.charAt(6));
         break;
      case 80:
         this.$sc80._$acceptPArgs(this.modulePortStatus.charAt(14));
         break;
      case 81:
         this.$sc81._$acceptPArgs(this.modulePortStatus.charAt(22));
         break;
      case 82:
         this.$sc82._$acceptPArgs(this.modulePortStatus.charAt(30));
         break;
      case 83:
         this.$sc83._$acceptPArgs(this.modulePortStatus.charAt(38));
         break;
      case 84:
         this.$sc84._$acceptPArgs(this.modulePortStatus.charAt(46));
         break;
      case 85:
         this.$sc85._$acceptPArgs(this.modulePortStatus.charAt(7));
         break;
      case 86:
         this.$sc86._$acceptPArgs(this.modulePortStatus.charAt(15));
         break;
      case 87:
         this.$sc87._$acceptPArgs(this.modulePortStatus.charAt(23));
         break;
      case 88:
         this.$sc88._$acceptPArgs(this.modulePortStatus.charAt(31));
         break;
      case 89:
         this.$sc89._$acceptPArgs(this.modulePortStatus.charAt(39));
         break;
      case 90:
         this.$sc90._$acceptPArgs(this.modulePortStatus.charAt(47));
         break;
      case 91:
         // Index 91 is row 7, column 0: 1 + 7 = 8, the last character of the first column.
         this.$sc91._$acceptPArgs(this.modulePortStatus.charAt(8));
         break;
      case 92:
         this.$sc92._$acceptPArgs(this.modulePortStatus.charAt(16));
         break;
      case 93:
         this.$sc93._$acceptPArgs(this.modulePortStatus.charAt(24));
         break;
      case 94:
         this.$sc94._$acceptPArgs(this.modulePortStatus.charAt(32));
         break;
      case 95:
         this.$sc95._$acceptPArgs(this.modulePortStatus.charAt(40));
         break;
      case 96:
         // Index 96 is row 7, column 5: 1 + 7 + 40 = 48, the highest character read, which fixes
         // the 49-character minimum length of modulePortStatus.
         this.$sc96._$acceptPArgs(this.modulePortStatus.charAt(48));
         break;
      default:
         // Any relative index outside 0 to 96 is passed to the parent, just as in m$passCArgs.
         super.m$passPArgs($scIdx);
      }

   }

   // Ports of type 103 are always shown with status 5; others keep their reported status.
   int PortStatus(int portType, int portStatus) {
      // Worked cases: PortStatus(103, 2) returns 5, while PortStatus(1, 2) returns 2. Only the
      // first argument is tested, and only for equality with 103.
      if (portType == 103) {
         return 5;
      } else {
         return portStatus;
      }
   }
}
