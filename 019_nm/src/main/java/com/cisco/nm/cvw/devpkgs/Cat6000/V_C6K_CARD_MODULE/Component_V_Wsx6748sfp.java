/*
 * Models one line card as a tree of child display components: one status LED, 48 port components
 * and 48 link LEDs, each tied to a piece of device state. _$acceptCArgs first lets the superclass
 * take the slot number and software info, then creates 96 ShadowObjects, two per port, indexed by
 * slot and port number. m$passCArgs and m$passPArgs each subtract $scBaseIdx from the child index
 * and switch on the result, so one offset selects the same child in both. Construction arguments
 * give each child two h$initSub values and, for ports, a port number. Property arguments give it
 * one character of the inherited modulePortStatus string or a status that gbicPortStatus derives
 * from the port's ShadowObject pair, and offsets the switches do not cover go to the superclass.
 */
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
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Adds to Component_Wsx6all only what differs for this card: the child fields, the per-port
 * ShadowObjects, the image path and the two dispatch switches, while the menu and dialog come from
 * shared C6K_CARD_MODULE classes. No code in this class assigns $sc0 to $sc96, so those public
 * fields must be filled from outside before either switch reaches them.
 */
public class Component_V_Wsx6748sfp extends Component_Wsx6all  implements GeneratedIf {
    /**
     * Only the descriptor is set here. Until _$acceptCArgs runs, every ShadowObject field is still
     * null, and so is any child field nobody has assigned.
     */
    public Component_V_Wsx6748sfp(){
		_descriptor = Descriptor._Object;
	}

    private static final boolean isADP = false;
    /**
     * Status LED child at offset 0. It takes no construction arguments, and its property is
     * character 0 of modulePortStatus.
     */
    public Component_WsxStatusLed $sc0;

    /**
     * Port children at offsets 1 to 48, in pairs where the odd offset holds the even port number:
     * $sc1 is port 2 and $sc2 is port 1, down to $sc47 as port 48 and $sc48 as port 47. Child $sck
     * reads ShadowObjects $so(2k-2) and $so(2k-1), so $sc3, which is port 4, reads $so4 and $so5.
     */
    public Component_VWsx6748SFPPort $sc1;
    public Component_VWsx6748SFPPort $sc2;
    public Component_VWsx6748SFPPort $sc3;
    public Component_VWsx6748SFPPort $sc4;
    public Component_VWsx6748SFPPort $sc5;
    public Component_VWsx6748SFPPort $sc6;
    public Component_VWsx6748SFPPort $sc7;
    public Component_VWsx6748SFPPort $sc8;
    public Component_VWsx6748SFPPort $sc9;
    public Component_VWsx6748SFPPort $sc10;
    public Component_VWsx6748SFPPort $sc11;
    public Component_VWsx6748SFPPort $sc12;
    public Component_VWsx6748SFPPort $sc13;
    public Component_VWsx6748SFPPort $sc14;
    public Component_VWsx6748SFPPort $sc15;
    public Component_VWsx6748SFPPort $sc16;
    public Component_VWsx6748SFPPort $sc17;
    public Component_VWsx6748SFPPort $sc18;
    public Component_VWsx6748SFPPort $sc19;
    public Component_VWsx6748SFPPort $sc20;
    public Component_VWsx6748SFPPort $sc21;
    public Component_VWsx6748SFPPort $sc22;
    public Component_VWsx6748SFPPort $sc23;
    public Component_VWsx6748SFPPort $sc24;
    public Component_VWsx6748SFPPort $sc25;
    public Component_VWsx6748SFPPort $sc26;
    public Component_VWsx6748SFPPort $sc27;
    public Component_VWsx6748SFPPort $sc28;
    public Component_VWsx6748SFPPort $sc29;
    public Component_VWsx6748SFPPort $sc30;
    public Component_VWsx6748SFPPort $sc31;
    public Component_VWsx6748SFPPort $sc32;
    public Component_VWsx6748SFPPort $sc33;
    public Component_VWsx6748SFPPort $sc34;
    public Component_VWsx6748SFPPort $sc35;
    public Component_VWsx6748SFPPort $sc36;
    public Component_VWsx6748SFPPort $sc37;
    public Component_VWsx6748SFPPort $sc38;
    public Component_VWsx6748SFPPort $sc39;
    public Component_VWsx6748SFPPort $sc40;
    public Component_VWsx6748SFPPort $sc41;
    public Component_VWsx6748SFPPort $sc42;
    public Component_VWsx6748SFPPort $sc43;
    public Component_VWsx6748SFPPort $sc44;
    public Component_VWsx6748SFPPort $sc45;
    public Component_VWsx6748SFPPort $sc46;
    public Component_VWsx6748SFPPort $sc47;
    public Component_VWsx6748SFPPort $sc48;

    /**
     * Link LED children at offsets 49 to 96, in eight groups of six. Offset 49 + 6g + m, with g
     * from 0 to 7 and m from 0 to 5, reads character 1 + g + 8m of modulePortStatus. Each
     * character from 1 to 48 therefore feeds exactly one LED; for example, $sc50 (g 0, m 1) reads
     * character 9.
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
     * Offset subtracted from subIdx in both switches. This class never sets it, so it holds 0
     * unless code elsewhere assigns it, and that value decides which subIdx reaches $sc0. With a
     * value of 10, subIdx 10 selects $sc0 and subIdx 106 selects $sc96.
     */
    public int $scBaseIdx;


    /**
     * Calls super first, so these four assignments override any values the superclass gives the
     * same flags. The menu and dialog flags sit alongside m$getMenu and m$getDialog, which build
     * the objects returned for this card.
     */
    protected void m$initConsts(){
	super.m$initConsts();
	_isSelectable     = true;
	_isDragable        = true;
	_hasMenu           = true;
	_hasDialog         = true;
    }

    /**
     * Two ShadowObjects per port, all set by _$acceptCArgs. Even-numbered fields use the OID
     * ending in .5 and odd-numbered fields the OID ending in .6, and both in a pair are indexed by
     * the same slot and port. Because they are transient, default Java serialization skips them.
     */
    transient public ShadowObject $so0;
    transient public ShadowObject $so1;
    transient public ShadowObject $so2;
    transient public ShadowObject $so3;
    transient public ShadowObject $so4;
    transient public ShadowObject $so5;
    transient public ShadowObject $so6;
    transient public ShadowObject $so7;
    transient public ShadowObject $so8;
    transient public ShadowObject $so9;
    transient public ShadowObject $so10;
    transient public ShadowObject $so11;
    transient public ShadowObject $so12;
    transient public ShadowObject $so13;
    transient public ShadowObject $so14;
    transient public ShadowObject $so15;
    transient public ShadowObject $so16;
    transient public ShadowObject $so17;
    transient public ShadowObject $so18;
    transient public ShadowObject $so19;
    transient public ShadowObject $so20;
    transient public ShadowObject $so21;
    transient public ShadowObject $so22;
    transient public ShadowObject $so23;
    transient public ShadowObject $so24;
    transient public ShadowObject $so25;
    transient public ShadowObject $so26;
    transient public ShadowObject $so27;
    transient public ShadowObject $so28;
    transient public ShadowObject $so29;
    transient public ShadowObject $so30;
    transient public ShadowObject $so31;
    transient public ShadowObject $so32;
    transient public ShadowObject $so33;
    transient public ShadowObject $so34;
    transient public ShadowObject $so35;
    transient public ShadowObject $so36;
    transient public ShadowObject $so37;
    transient public ShadowObject $so38;
    transient public ShadowObject $so39;
    transient public ShadowObject $so40;
    transient public ShadowObject $so41;
    transient public ShadowObject $so42;
    transient public ShadowObject $so43;
    transient public ShadowObject $so44;
    transient public ShadowObject $so45;
    transient public ShadowObject $so46;
    transient public ShadowObject $so47;
    transient public ShadowObject $so48;
    transient public ShadowObject $so49;
    transient public ShadowObject $so50;
    transient public ShadowObject $so51;
    transient public ShadowObject $so52;
    transient public ShadowObject $so53;
    transient public ShadowObject $so54;
    transient public ShadowObject $so55;
    transient public ShadowObject $so56;
    transient public ShadowObject $so57;
    transient public ShadowObject $so58;
    transient public ShadowObject $so59;
    transient public ShadowObject $so60;
    transient public ShadowObject $so61;
    transient public ShadowObject $so62;
    transient public ShadowObject $so63;
    transient public ShadowObject $so64;
    transient public ShadowObject $so65;
    transient public ShadowObject $so66;
    transient public ShadowObject $so67;
    transient public ShadowObject $so68;
    transient public ShadowObject $so69;
    transient public ShadowObject $so70;
    transient public ShadowObject $so71;
    transient public ShadowObject $so72;
    transient public ShadowObject $so73;
    transient public ShadowObject $so74;
    transient public ShadowObject $so75;
    transient public ShadowObject $so76;
    transient public ShadowObject $so77;
    transient public ShadowObject $so78;
    transient public ShadowObject $so79;
    transient public ShadowObject $so80;
    transient public ShadowObject $so81;
    transient public ShadowObject $so82;
    transient public ShadowObject $so83;
    transient public ShadowObject $so84;
    transient public ShadowObject $so85;
    transient public ShadowObject $so86;
    transient public ShadowObject $so87;
    transient public ShadowObject $so88;
    transient public ShadowObject $so89;
    transient public ShadowObject $so90;
    transient public ShadowObject $so91;
    transient public ShadowObject $so92;
    transient public ShadowObject $so93;
    transient public ShadowObject $so94;
    transient public ShadowObject $so95;
    /**
     * Runs the superclass step first, then creates all 96 ShadowObjects through _dc. The OIDs are
     * indexed by the slotNo field rather than the p$slotNo parameter, so they take whatever value
     * that field holds after super._$acceptCArgs returns. m$passPArgs reads these objects for
     * offsets 1 to 48, so this method must finish before those cases run, or they dereference
     * null. An exception from createSO propagates and leaves the fields after it unchanged.
     */
    public void _$acceptCArgs(int p$slotNo,SwInfo p$sw_info)throws Exception{
	super._$acceptCArgs(p$slotNo,p$sw_info);
	// Pairs follow port order 2, 1, 4, 3 and so on, the same port number m$passCArgs gives each
	// child: $so0 and $so1 index port 2 for $sc1, and $so2 and $so3 index port 1 for $sc2. On a
	// card in slot 3, $so0 uses the .5 OID indexed by 3 and then 2.
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
	$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
	$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
	$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
	// Third pair, port 4, for $sc3. Every later pair keeps this even-before-odd order, so
	// reordering these lines without renumbering the cases in m$passPArgs would pair a child with
	// another port's objects.
	$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(4));
	$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));
	$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(3));
	$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));
	$so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(6));
	$so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));
	$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(5));
	$so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));
	$so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(8));
	$so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));
	$so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(7));
	$so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));
	$so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(10));
	$so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));
	$so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(9));
	$so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));
	$so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(12));
	$so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));
	$so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(11));
	$so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));
	$so24 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(14));
	$so25 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));
	$so26 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(13));
	$so27 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));
	$so28 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(16));
	$so29 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));
	$so30 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(15));
	$so31 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));
	$so32 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(18));
	$so33 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));
	$so34 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(17));
	$so35 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));
	$so36 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(20));
	$so37 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));
	$so38 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(19));
	$so39 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));
	$so40 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(22));
	$so41 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));
	$so42 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(21));
	$so43 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));
	$so44 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(24));
	$so45 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));
	$so46 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(23));
	$so47 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));
	$so48 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(26));
	$so49 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(26));
	$so50 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(25));
	$so51 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(25));
	$so52 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(28));
	$so53 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(28));
	$so54 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(27));
	$so55 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(27));
	$so56 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(30));
	$so57 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(30));
	$so58 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(29));
	$so59 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(29));
	$so60 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(32));
	$so61 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(32));
	$so62 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(31));
	$so63 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(31));
	$so64 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(34));
	$so65 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(34));
	$so66 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(33));
	$so67 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(33));
	$so68 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(36));
	$so69 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(36));
	$so70 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(35));
	$so71 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(35));
	$so72 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(38));
	$so73 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(38));
	$so74 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(37));
	$so75 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(37));
	$so76 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(40));
	$so77 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(40));
	$so78 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(39));
	$so79 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(39));
	$so80 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(42));
	$so81 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(42));
	$so82 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(41));
	$so83 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(41));
	$so84 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(44));
	$so85 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(44));
	$so86 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(43));
	$so87 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(43));
	$so88 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(46));
	$so89 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(46));
	$so90 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(45));
	$so91 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(45));
	$so92 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(48));
	$so93 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(48));
	$so94 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(47));
	// Final pair, port 47, read for $sc48. Adding ports would need new field pairs, new lines here
	// and matching cases in both switches, all kept in this same index order.
	$so95 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(47));
    }

    public void _$acceptPArgs()throws Exception{
	super._$acceptPArgs();
    }

    /**
     * The image is assigned after super.m$evalCAttrs, so this path replaces any _image value the
     * superclass set during the same call.
     */
    protected void m$evalCAttrs()throws Exception{
	super.m$evalCAttrs();
	_image = "card/V_wsx6748sfp.gif";
    }

    /**
     * Builds a new Menu_CardMenu on every call from the current _dc and slotNo, and this class
     * keeps no reference to it.
     */
    protected MenuDD m$getMenu()throws Exception{
	return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Builds the shared Wsx6all configuration dialog for this slot, passing both version fields of
     * sw_info, and returns the result of i$construct. sw_info is not set in this class and must be
     * non-null by now, or reading hiVer throws NullPointerException.
     */
    protected DialogDD m$getDialog()throws Exception{
	return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * Sets up one child per call: subIdx minus $scBaseIdx selects the child, and each case passes
     * that child two values through h$initSub, then calls the child's own _$acceptCArgs. Ports
     * also get ifMapper, slotNo, their port number and sw_info, while the LEDs get nothing.
     * Offsets outside 0 to 96, negative ones included, go to the superclass.
     */
    protected void m$passCArgs(int subIdx)throws Exception{
	switch(subIdx - $scBaseIdx){
	    // Status LED, with fixed h$initSub values 7 and 37. Its values do not follow the port or
	    // LED patterns below.
	    case 0:
		h$initSub($sc0, 7, 37);
		$sc0._$acceptCArgs();
		break;

	    // Ports sharing a row share the second h$initSub value, and the odd offset uses 18 while
	    // the even one uses 46. For row r from 0 to 23, the second value is 48 + 24r + 2*(r/4)
	    // with integer division. So $sc1 and $sc2 (r 0) get 48, $sc9 and $sc10 (r 4) get 146, and
	    // $sc47 and $sc48 (r 23) get 610.
	    case 1:
		h$initSub($sc1, 18, 48);
		// ifMapper and sw_info are not declared in this class and are passed on as they are. Port
		// 2 goes with slotNo, the same two indexes $so0 and $so1 use, so the child and the objects
		// m$passPArgs reads for it describe one port.
		$sc1._$acceptCArgs(ifMapper, slotNo,2,sw_info);
		break;
	    // Same row as $sc1, but with the other first value and the lower port number: $sc2 is port
	    // 1.
	    case 2:
		h$initSub($sc2, 46, 48);
		$sc2._$acceptCArgs(ifMapper, slotNo,1,sw_info);
		break;
	    case 3:
		h$initSub($sc3, 18, 72);
		$sc3._$acceptCArgs(ifMapper, slotNo,4,sw_info);
		break;
	    case 4:
		h$initSub($sc4, 46, 72);
		$sc4._$acceptCArgs(ifMapper, slotNo,3,sw_info);
		break;
	    case 5:
		h$initSub($sc5, 18, 96);
		$sc5._$acceptCArgs(ifMapper, slotNo,6,sw_info);
		break;
	    case 6:
		h$initSub($sc6, 46, 96);
		$sc6._$acceptCArgs(ifMapper, slotNo,5,sw_info);
		break;
	    case 7:
		h$initSub($sc7, 18, 120);
		$sc7._$acceptCArgs(ifMapper, slotNo,8,sw_info);
		break;
	    case 8:
		h$initSub($sc8, 46, 120);
		$sc8._$acceptCArgs(ifMapper, slotNo,7,sw_info);
		break;
	    case 9:
		// First step of 26 instead of 24 (120 to 146). The wider step recurs before rows 8, 12, 16
		// and 20, giving 244, 342, 440 and 538.
		h$initSub($sc9, 18, 146);
		$sc9._$acceptCArgs(ifMapper, slotNo,10,sw_info);
		break;
	    case 10:
		h$initSub($sc10, 46, 146);
		$sc10._$acceptCArgs(ifMapper, slotNo,9,sw_info);
		break;
	    case 11:
		h$initSub($sc11, 18, 170);
		$sc11._$acceptCArgs(ifMapper, slotNo,12,sw_info);
		break;
	    case 12:
		h$initSub($sc12, 46, 170);
		$sc12._$acceptCArgs(ifMapper, slotNo,11,sw_info);
		break;
	    case 13:
		h$initSub($sc13, 18, 194);
		$sc13._$acceptCArgs(ifMapper, slotNo,14,sw_info);
		break;
	    case 14:
		h$initSub($sc14, 46, 194);
		$sc14._$acceptCArgs(ifMapper, slotNo,13,sw_info);
		break;
	    case 15:
		h$initSub($sc15, 18, 218);
		$sc15._$acceptCArgs(ifMapper, slotNo,16,sw_info);
		break;
	    case 16:
		h$initSub($sc16, 46, 218);
		$sc16._$acceptCArgs(ifMapper, slotNo,15,sw_info);
		break;
	    case 17:
		h$initSub($sc17, 18, 244);
		$sc17._$acceptCArgs(ifMapper, slotNo,18,sw_info);
		break;
	    case 18:
		h$initSub($sc18, 46, 244);
		$sc18._$acceptCArgs(ifMapper, slotNo,17,sw_info);
		break;
	    case 19:
		h$initSub($sc19, 18, 268);
		$sc19._$acceptCArgs(ifMapper, slotNo,20,sw_info);
		break;
	    case 20:
		h$initSub($sc20, 46, 268);
		$sc20._$acceptCArgs(ifMapper, slotNo,19,sw_info);
		break;
	    case 21:
		h$initSub($sc21, 18, 292);
		$sc21._$acceptCArgs(ifMapper, slotNo,22,sw_info);
		break;
	    case 22:
		h$initSub($sc22, 46, 292);
		$sc22._$acceptCArgs(ifMapper, slotNo,21,sw_info);
		break;
	    case 23:
		h$initSub($sc23, 18, 316);
		$sc23._$acceptCArgs(ifMapper, slotNo,24,sw_info);
		break;
	    case 24:
		h$initSub($sc24, 46, 316);
		$sc24._$acceptCArgs(ifMapper, slotNo,23,sw_info);
		break;
	    case 25:
		h$initSub($sc25, 18, 342);
		$sc25._$acceptCArgs(ifMapper, slotNo,26,sw_info);
		break;
	    case 26:
		h$initSub($sc26, 46, 342);
		$sc26._$acceptCArgs(ifMapper, slotNo,25,sw_info);
		break;
	    case 27:
		h$initSub($sc27, 18, 366);
		$sc27._$acceptCArgs(ifMapper, slotNo,28,sw_info);
		break;
	    case 28:
		h$initSub($sc28, 46, 366);
		$sc28._$acceptCArgs(ifMapper, slotNo,27,sw_info);
		break;
	    case 29:
		h$initSub($sc29, 18, 390);
		$sc29._$acceptCArgs(ifMapper, slotNo,30,sw_info);
		break;
	    case 30:
		h$initSub($sc30, 46, 390);
		$sc30._$acceptCArgs(ifMapper, slotNo,29,sw_info);
		break;
	    case 31:
		h$initSub($sc31, 18, 414);
		$sc31._$acceptCArgs(ifMapper, slotNo,32,sw_info);
		break;
	    case 32:
		h$initSub($sc32, 46, 414);
		$sc32._$acceptCArgs(ifMapper, slotNo,31,sw_info);
		break;
	    case 33:
		h$initSub($sc33, 18, 440);
		$sc33._$acceptCArgs(ifMapper, slotNo,34,sw_info);
		break;
	    case 34:
		h$initSub($sc34, 46, 440);
		$sc34._$acceptCArgs(ifMapper, slotNo,33,sw_info);
		break;
	    case 35:
		h$initSub($sc35, 18, 464);
		$sc35._$acceptCArgs(ifMapper, slotNo,36,sw_info);
		break;
	    case 36:
		h$initSub($sc36, 46, 464);
		$sc36._$acceptCArgs(ifMapper, slotNo,35,sw_info);
		break;
	    case 37:
		h$initSub($sc37, 18, 488);
		$sc37._$acceptCArgs(ifMapper, slotNo,38,sw_info);
		break;
	    case 38:
		h$initSub($sc38, 46, 488);
		$sc38._$acceptCArgs(ifMapper, slotNo,37,sw_info);
		break;
	    case 39:
		h$initSub($sc39, 18, 512);
		$sc39._$acceptCArgs(ifMapper, slotNo,40,sw_info);
		break;
	    case 40:
		h$initSub($sc40, 46, 512);
		$sc40._$acceptCArgs(ifMapper, slotNo,39,sw_info);
		break;
	    case 41:
		h$initSub($sc41, 18, 538);
		$sc41._$acceptCArgs(ifMapper, slotNo,42,sw_info);
		break;
	    case 42:
		h$initSub($sc42, 46, 538);
		$sc42._$acceptCArgs(ifMapper, slotNo,41,sw_info);
		break;
	    case 43:
		h$initSub($sc43, 18, 562);
		$sc43._$acceptCArgs(ifMapper, slotNo,44,sw_info);
		break;
	    case 44:
		h$initSub($sc44, 46, 562);
		$sc44._$acceptCArgs(ifMapper, slotNo,43,sw_info);
		break;
	    case 45:
		h$initSub($sc45, 18, 586);
		$sc45._$acceptCArgs(ifMapper, slotNo,46,sw_info);
		break;
	    case 46:
		h$initSub($sc46, 46, 586);
		$sc46._$acceptCArgs(ifMapper, slotNo,45,sw_info);
		break;
	    case 47:
		h$initSub($sc47, 18, 610);
		$sc47._$acceptCArgs(ifMapper, slotNo,48,sw_info);
		break;
	    case 48:
		h$initSub($sc48, 46, 610);
		// Last port child, at offset 48: port 47 on row 23, sharing the value 610 with $sc47.
		$sc48._$acceptCArgs(ifMapper, slotNo,47,sw_info);
		break;

	    // Offsets 49 to 54 form group 0, and every LED uses first value 9. Group 0's second values
	    // are 48, 147, 246, 343, 441 and 538, and each later group adds 12. Group 7 ($sc91 to
	    // $sc96) therefore runs from 132 up to 622.
	    case 49:
		h$initSub($sc49, 9, 48);
		// LEDs are set up like $sc0, with no construction arguments. The only data that differ
		// from one LED to the next are their h$initSub values and the character passed later.
		$sc49._$acceptCArgs();
		break;
	    case 50:
		h$initSub($sc50, 9, 147);
		$sc50._$acceptCArgs();
		break;
	    case 51:
		h$initSub($sc51, 9, 246);
		$sc51._$acceptCArgs();
		break;
	    case 52:
		h$initSub($sc52, 9, 343);
		$sc52._$acceptCArgs();
		break;
	    case 53:
		h$initSub($sc53, 9, 441);
		$sc53._$acceptCArgs();
		break;
	    case 54:
		h$initSub($sc54, 9, 538);
		$sc54._$acceptCArgs();
		break;
	    case 55:
		// Group 1 starts here with 48 + 12 = 60, and in m$passPArgs its six LEDs read characters
		// 2, 10, 18, 26, 34 and 42.
		h$initSub($sc55, 9, 60);
		$sc55._$acceptCArgs();
		break;
	    case 56:
		h$initSub($sc56, 9, 159);
		$sc56._$acceptCArgs();
		break;
	    case 57:
		h$initSub($sc57, 9, 258);
		$sc57._$acceptCArgs();
		break;
	    case 58:
		h$initSub($sc58, 9, 355);
		$sc58._$acceptCArgs();
		break;
	    case 59:
		h$initSub($sc59, 9, 453);
		$sc59._$acceptCArgs();
		break;
	    case 60:
		h$initSub($sc60, 9, 550);
		$sc60._$acceptCArgs();
		break;
	    case 61:
		h$initSub($sc61, 9, 72);
		$sc61._$acceptCArgs();
		break;
	    case 62:
		h$initSub($sc62, 9, 171);
		$sc62._$acceptCArgs();
		break;
	    case 63:
		h$initSub($sc63, 9, 270);
		$sc63._$acceptCArgs();
		break;
	    case 64:
		h$initSub($sc64, 9, 367);
		$sc64._$acceptCArgs();
		break;
	    case 65:
		h$initSub($sc65, 9, 465);
		$sc65._$acceptCArgs();
		break;
	    case 66:
		h$initSub($sc66, 9, 562);
		$sc66._$acceptCArgs();
		break;
	    case 67:
		h$initSub($sc67, 9, 84);
		$sc67._$acceptCArgs();
		break;
	    case 68:
		h$initSub($sc68, 9, 183);
		$sc68._$acceptCArgs();
		break;
	    case 69:
		h$initSub($sc69, 9, 282);
		$sc69._$acceptCArgs();
		break;
	    case 70:
		h$initSub($sc70, 9, 379);
		$sc70._$acceptCArgs();
		break;
	    case 71:
		h$initSub($sc71, 9, 477);
		$sc71._$acceptCArgs();
		break;
	    case 72:
		h$initSub($sc72, 9, 574);
		$sc72._$acceptCArgs();
		break;
	    case 73:
		h$initSub($sc73, 9, 96);
		$sc73._$acceptCArgs();
		break;
	    case 74:
		h$initSub($sc74, 9, 195);
		$sc74._$acceptCArgs();
		break;
	    case 75:
		h$initSub($sc75, 9, 294);
		$sc75._$acceptCArgs();
		break;
	    case 76:
		h$initSub($sc76, 9, 391);
		$sc76._$acceptCArgs();
		break;
	    case 77:
		h$initSub($sc77, 9, 489);
		$sc77._$acceptCArgs();
		break;
	    case 78:
		h$initSub($sc78, 9, 586);
		$sc78._$acceptCArgs();
		break;
	    case 79:
		h$initSub($sc79, 9, 108);
		$sc79._$acceptCArgs();
		break;
	    case 80:
		h$initSub($sc80, 9, 207);
		$sc80._$acceptCArgs();
		break;
	    case 81:
		h$initSub($sc81, 9, 306);
		$sc81._$acceptCArgs();
		break;
	    case 82:
		h$initSub($sc82, 9, 403);
		$sc82._$acceptCArgs();
		break;
	    case 83:
		h$initSub($sc83, 9, 501);
		$sc83._$acceptCArgs();
		break;
	    case 84:
		h$initSub($sc84, 9, 598);
		$sc84._$acceptCArgs();
		break;
	    case 85:
		h$initSub($sc85, 9, 120);
		$sc85._$acceptCArgs();
		break;
	    case 86:
		h$initSub($sc86, 9, 219);
		$sc86._$acceptCArgs();
		break;
	    case 87:
		h$initSub($sc87, 9, 318);
		$sc87._$acceptCArgs();
		break;
	    case 88:
		h$initSub($sc88, 9, 415);
		$sc88._$acceptCArgs();
		break;
	    case 89:
		h$initSub($sc89, 9, 513);
		$sc89._$acceptCArgs();
		break;
	    case 90:
		h$initSub($sc90, 9, 610);
		$sc90._$acceptCArgs();
		break;
	    case 91:
		h$initSub($sc91, 9, 132);
		$sc91._$acceptCArgs();
		break;
	    case 92:
		h$initSub($sc92, 9, 231);
		$sc92._$acceptCArgs();
		break;
	    case 93:
		h$initSub($sc93, 9, 330);
		$sc93._$acceptCArgs();
		break;
	    case 94:
		h$initSub($sc94, 9, 427);
		$sc94._$acceptCArgs();
		break;
	    case 95:
		h$initSub($sc95, 9, 525);
		$sc95._$acceptCArgs();
		break;
	    case 96:
		// Last LED, group 7 member 5: 538 + 7*12 = 622.
		h$initSub($sc96, 9, 622);
		$sc96._$acceptCArgs();
		break;

	    // Any offset this class does not own, such as a child index below $scBaseIdx, is handled
	    // by Component_Wsx6all.
	    default:
		super.m$passCArgs(subIdx);
		break;
	}
    }
    /**
     * Gives each child its property value, using the same offsets as m$passCArgs. Offsets 0 and 49
     * to 96 take one character of modulePortStatus. Offsets 1 to 48 read the current scalars of
     * their port's two ShadowObjects and pass on what gbicPortStatus returns. An unset
     * ShadowObject or a too-short modulePortStatus makes this method throw to its caller.
     */
    protected void m$passPArgs(int subIdx)throws Exception{
	switch(subIdx - $scBaseIdx){
	    case 0:
		// modulePortStatus must be at least 49 characters long, because offset 96 reads index 48
		// and String.charAt throws StringIndexOutOfBoundsException past the end. Index 0 feeds
		// only this status LED.
		$sc0._$acceptPArgs( modulePortStatus.charAt(0) );
		break;

	    case 1:
		// Worked case: $sc1 is port 2, taking $so0 (the .5 OID) as portType and $so1 (the .6 OID)
		// as portStatus. If $so0 reads 103, the child gets 5 whatever $so1 holds; if $so0 reads 1
		// and $so1 reads 2, the child gets 2.
		$sc1._$acceptPArgs( gbicPortStatus($so0.scalar().intVal(), $so1.scalar().intVal()) );
		break;
	    case 2:
		$sc2._$acceptPArgs( gbicPortStatus($so2.scalar().intVal(), $so3.scalar().intVal()) );
		break;
	    case 3:
		$sc3._$acceptPArgs( gbicPortStatus($so4.scalar().intVal(), $so5.scalar().intVal()) );
		break;
	    case 4:
		$sc4._$acceptPArgs( gbicPortStatus($so6.scalar().intVal(), $so7.scalar().intVal()) );
		break;
	    case 5:
		$sc5._$acceptPArgs( gbicPortStatus($so8.scalar().intVal(), $so9.scalar().intVal()) );
		break;
	    case 6:
		$sc6._$acceptPArgs( gbicPortStatus($so10.scalar().intVal(), $so11.scalar().intVal()) );
		break;
	    case 7:
		$sc7._$acceptPArgs( gbicPortStatus($so12.scalar().intVal(), $so13.scalar().intVal()) );
		break;
	    case 8:
		$sc8._$acceptPArgs( gbicPortStatus($so14.scalar().intVal(), $so15.scalar().intVal()) );
		break;
	    case 9:
		$sc9._$acceptPArgs( gbicPortStatus($so16.scalar().intVal(), $so17.scalar().intVal()) );
		break;
	    case 10:
		$sc10._$acceptPArgs( gbicPortStatus($so18.scalar().intVal(), $so19.scalar().intVal()) );
		break;
	    case 11:
		$sc11._$acceptPArgs( gbicPortStatus($so20.scalar().intVal(), $so21.scalar().intVal()) );
		break;
	    case 12:
		$sc12._$acceptPArgs( gbicPortStatus($so22.scalar().intVal(), $so23.scalar().intVal()) );
		break;
	    case 13:
		$sc13._$acceptPArgs( gbicPortStatus($so24.scalar().intVal(), $so25.scalar().intVal()) );
		break;
	    case 14:
		$sc14._$acceptPArgs( gbicPortStatus($so26.scalar().intVal(), $so27.scalar().intVal()) );
		break;
	    case 15:
		$sc15._$acceptPArgs( gbicPortStatus($so28.scalar().intVal(), $so29.scalar().intVal()) );
		break;
	    case 16:
		$sc16._$acceptPArgs( gbicPortStatus($so30.scalar().intVal(), $so31.scalar().intVal()) );
		break;
	    case 17:
		$sc17._$acceptPArgs( gbicPortStatus($so32.scalar().intVal(), $so33.scalar().intVal()) );
		break;
	    case 18:
		$sc18._$acceptPArgs( gbicPortStatus($so34.scalar().intVal(), $so35.scalar().intVal()) );
		break;
	    case 19:
		$sc19._$acceptPArgs( gbicPortStatus($so36.scalar().intVal(), $so37.scalar().intVal()) );
		break;
	    case 20:
		$sc20._$acceptPArgs( gbicPortStatus($so38.scalar().intVal(), $so39.scalar().intVal()) );
		break;
	    case 21:
		$sc21._$acceptPArgs( gbicPortStatus($so40.scalar().intVal(), $so41.scalar().intVal()) );
		break;
	    case 22:
		$sc22._$acceptPArgs( gbicPortStatus($so42.scalar().intVal(), $so43.scalar().intVal()) );
		break;
	    case 23:
		$sc23._$acceptPArgs( gbicPortStatus($so44.scalar().intVal(), $so45.scalar().intVal()) );
		break;
	    case 24:
		$sc24._$acceptPArgs( gbicPortStatus($so46.scalar().intVal(), $so47.scalar().intVal()) );
		break;
	    case 25:
		$sc25._$acceptPArgs( gbicPortStatus($so48.scalar().intVal(), $so49.scalar().intVal()) );
		break;
	    case 26:
		$sc26._$acceptPArgs( gbicPortStatus($so50.scalar().intVal(), $so51.scalar().intVal()) );
		break;
	    case 27:
		$sc27._$acceptPArgs( gbicPortStatus($so52.scalar().intVal(), $so53.scalar().intVal()) );
		break;
	    case 28:
		$sc28._$acceptPArgs( gbicPortStatus($so54.scalar().intVal(), $so55.scalar().intVal()) );
		break;
	    case 29:
		$sc29._$acceptPArgs( gbicPortStatus($so56.scalar().intVal(), $so57.scalar().intVal()) );
		break;
	    case 30:
		$sc30._$acceptPArgs( gbicPortStatus($so58.scalar().intVal(), $so59.scalar().intVal()) );
		break;
	    case 31:
		$sc31._$acceptPArgs( gbicPortStatus($so60.scalar().intVal(), $so61.scalar().intVal()) );
		break;
	    case 32:
		$sc32._$acceptPArgs( gbicPortStatus($so62.scalar().intVal(), $so63.scalar().intVal()) );
		break;
	    case 33:
		$sc33._$acceptPArgs( gbicPortStatus($so64.scalar().intVal(), $so65.scalar().intVal()) );
		break;
	    case 34:
		$sc34._$acceptPArgs( gbicPortStatus($so66.scalar().intVal(), $so67.scalar().intVal()) );
		break;
	    case 35:
		$sc35._$acceptPArgs( gbicPortStatus($so68.scalar().intVal(), $so69.scalar().intVal()) );
		break;
	    case 36:
		$sc36._$acceptPArgs( gbicPortStatus($so70.scalar().intVal(), $so71.scalar().intVal()) );
		break;
	    case 37:
		$sc37._$acceptPArgs( gbicPortStatus($so72.scalar().intVal(), $so73.scalar().intVal()) );
		break;
	    case 38:
		$sc38._$acceptPArgs( gbicPortStatus($so74.scalar().intVal(), $so75.scalar().intVal()) );
		break;
	    case 39:
		$sc39._$acceptPArgs( gbicPortStatus($so76.scalar().intVal(), $so77.scalar().intVal()) );
		break;
	    case 40:
		$sc40._$acceptPArgs( gbicPortStatus($so78.scalar().intVal(), $so79.scalar().intVal()) );
		break;
	    case 41:
		$sc41._$acceptPArgs( gbicPortStatus($so80.scalar().intVal(), $so81.scalar().intVal()) );
		break;
	    case 42:
		$sc42._$acceptPArgs( gbicPortStatus($so82.scalar().intVal(), $so83.scalar().intVal()) );
		break;
	    case 43:
		$sc43._$acceptPArgs( gbicPortStatus($so84.scalar().intVal(), $so85.scalar().intVal()) );
		break;
	    case 44:
		$sc44._$acceptPArgs( gbicPortStatus($so86.scalar().intVal(), $so87.scalar().intVal()) );
		break;
	    case 45:
		$sc45._$acceptPArgs( gbicPortStatus($so88.scalar().intVal(), $so89.scalar().intVal()) );
		break;
	    case 46:
		$sc46._$acceptPArgs( gbicPortStatus($so90.scalar().intVal(), $so91.scalar().intVal()) );
		break;
	    case 47:
		$sc47._$acceptPArgs( gbicPortStatus($so92.scalar().intVal(), $so93.scalar().intVal()) );
		break;
	    case 48:
		// Last port: $so94 and $so95 are both indexed by port 47, matching the port number $sc48
		// received in m$passCArgs.
		$sc48._$acceptPArgs( gbicPortStatus($so94.scalar().intVal(), $so95.scalar().intVal()) );
		break;

	    case 49:
		// The LED at group g, member m reads character 1 + g + 8m. Here g 0, m 0 gives 1, and the
		// next five cases step by 8 up to 41.
		$sc49._$acceptPArgs( modulePortStatus.charAt(1) );
		break;
	    case 50:
		// Group 0, member 1: 1 + 0 + 8*1 = 9.
		$sc50._$acceptPArgs( modulePortStatus.charAt(9) );
		break;
	    case 51:
		$sc51._$acceptPArgs( modulePortStatus.charAt(17) );
		break;
	    case 52:
		$sc52._$acceptPArgs( modulePortStatus.charAt(25) );
		break;
	    case 53:
		$sc53._$acceptPArgs( modulePortStatus.charAt(33) );
		break;
	    case 54:
		$sc54._$acceptPArgs( modulePortStatus.charAt(41) );
		break;

	    case 55:
		// Group 1 starts at 1 + 1 + 0 = 2 and steps by 8 up to 42.
		$sc55._$acceptPArgs( modulePortStatus.charAt(2) );
		break;
	    case 56:
		$sc56._$acceptPArgs( modulePortStatus.charAt(10) );
		break;
	    case 57:
		$sc57._$acceptPArgs( modulePortStatus.charAt(18) );
		break;
	    case 58:
		$sc58._$acceptPArgs( modulePortStatus.charAt(26) );
		break;
	    case 59:
		$sc59._$acceptPArgs( modulePortStatus.charAt(34) );
		break;
	    case 60:
		$sc60._$acceptPArgs( modulePortStatus.charAt(42) );
		break;

	    case 61:
		$sc61._$acceptPArgs( modulePortStatus.charAt(3) );
		break;
	    case 62:
		$sc62._$acceptPArgs( modulePortStatus.charAt(11) );
		break;
	    case 63:
		$sc63._$acceptPArgs( modulePortStatus.charAt(19) );
		break;
	    case 64:
		$sc64._$acceptPArgs( modulePortStatus.charAt(27) );
		break;
	    case 65:
		$sc65._$acceptPArgs( modulePortStatus.charAt(35) );
		break;
	    case 66:
		$sc66._$acceptPArgs( modulePortStatus.charAt(43) );
		break;

	    case 67:
		$sc67._$acceptPArgs( modulePortStatus.charAt(4) );
		break;
	    case 68:
		$sc68._$acceptPArgs( modulePortStatus.charAt(12) );
		break;
	    case 69:
		$sc69._$acceptPArgs( modulePortStatus.charAt(20) );
		break;
	    case 70:
		$sc70._$acceptPArgs( modulePortStatus.charAt(28) );
		break;
	    case 71:
		$sc71._$acceptPArgs( modulePortStatus.charAt(36) );
		break;
	    case 72:
		$sc72._$acceptPArgs( modulePortStatus.charAt(44) );
		break;

	    case 73:
		$sc73._$acceptPArgs( modulePortStatus.charAt(5) );
		break;
	    case 74:
		$sc74._$acceptPArgs( modulePortStatus.charAt(13) );
		break;
	    case 75:
		$sc75._$acceptPArgs( modulePortStatus.charAt(21) );
		break;
	    case 76:
		$sc76._$acceptPArgs( modulePortStatus.charAt(29) );
		break;
	    case 77:
		$sc77._$acceptPArgs( modulePortStatus.charAt(37) );
		break;
	    case 78:
		$sc78._$acceptPArgs( modulePortStatus.charAt(45) );
		break;

	    case 79:
		$sc79._$acceptPArgs( modulePortStatus.charAt(6) );
		break;
	    case 80:
		$sc80._$acceptPArgs( modulePortStatus.charAt(14) );
		break;
	    case 81:
		$sc81._$acceptPArgs( modulePortStatus.charAt(22) );
		break;
	    case 82:
		$sc82._$acceptPArgs( modulePortStatus.charAt(30) );
		break;
	    case 83:
		$sc83._$acceptPArgs( modulePortStatus.charAt(38) );
		break;
	    case 84:
		$sc84._$acceptPArgs( modulePortStatus.charAt(46) );
		break;

	    case 85:
		$sc85._$acceptPArgs( modulePortStatus.charAt(7) );
		break;
	    case 86:
		$sc86._$acceptPArgs( modulePortStatus.charAt(15) );
		break;
	    case 87:
		$sc87._$acceptPArgs( modulePortStatus.charAt(23) );
		break;
	    case 88:
		$sc88._$acceptPArgs( modulePortStatus.charAt(31) );
		break;
	    case 89:
		$sc89._$acceptPArgs( modulePortStatus.charAt(39) );
		break;
	    case 90:
		$sc90._$acceptPArgs( modulePortStatus.charAt(47) );
		break;

	    case 91:
		// Group 7 starts at index 8 and steps by 8 up to 48.
		$sc91._$acceptPArgs( modulePortStatus.charAt(8) );
		break;
	    case 92:
		$sc92._$acceptPArgs( modulePortStatus.charAt(16) );
		break;
	    case 93:
		$sc93._$acceptPArgs( modulePortStatus.charAt(24) );
		break;
	    case 94:
		$sc94._$acceptPArgs( modulePortStatus.charAt(32) );
		break;
	    case 95:
		$sc95._$acceptPArgs( modulePortStatus.charAt(40) );
		break;
	    case 96:
		// Highest index read anywhere, g 7 and m 5: 1 + 7 + 40 = 48.
		$sc96._$acceptPArgs( modulePortStatus.charAt(48) );
		break;

	    default:
		// Offsets not handled above fall back to the superclass, as in the default of m$passCArgs.
		super.m$passPArgs(subIdx);
		break;
	}
    }

    // Port type 103 always maps to status 5; other types keep the reported status.
    int gbicPortStatus( int portType, int portStatus){
	// Both arguments arrive as intVal of a port's .5 and .6 ShadowObjects from m$passPArgs. Only
	// an exact match on the type replaces the status, and the reported status is never looked at
	// in that branch.
	if( portType == 0x67 ){
	    return 5;
	}else{
	    // Any other type, including 0 or a negative value, passes the second argument through
	    // unchanged; for example, (1, 2) returns 2.
	    return portStatus;
	}
    }
}
