/*
 * Draws one line card as a background image with 146 sub components placed at fixed pixel offsets:
 * a status LED, 48 port images alternating between two port types, 96 link LEDs and a phone status
 * indicator. _$acceptCArgs must run first, because it stores the slot number, software info and
 * variant and creates the two shadow objects that later steps dereference. m$evalPAttrs then reads
 * a status string into mPs and an octet value into attr. m$passPArgs hands single characters of
 * mPs to the status LED and the link LEDs, and passes the code that retStatus derives from attr to
 * the phone indicator. Both m$passCArgs and m$passPArgs pick a sub component by its incoming index
 * minus $scBaseIdx, and the card also supplies a menu and a configuration dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardPhysicalMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Physical view of the WS-X6148 card: a status LED, 48 port images,
 * 96 link LEDs and a phone status indicator.
 */

public class Component_V_PhysicalWsx6148x2rj45 extends  ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	// sub components
	public Component_WsxStatusLed        $sc0;
	/**
	 * Port images $sc1 to $sc48 alternate between the two port types: odd indexes are PortUp and
	 * even ones PortDown, and m$passCArgs places each odd/even pair side by side on one row at x
	 * 37 and x 15. None of them receives polled values, because their _$acceptPArgs calls take no
	 * arguments.
	 */
	public Component_V_PhysicalPortUp    $sc1;
	public Component_V_PhysicalPortDown  $sc2;
	public Component_V_PhysicalPortUp    $sc3;
	public Component_V_PhysicalPortDown  $sc4;
	public Component_V_PhysicalPortUp    $sc5;
	public Component_V_PhysicalPortDown  $sc6;
	public Component_V_PhysicalPortUp    $sc7;
	public Component_V_PhysicalPortDown  $sc8;
	public Component_V_PhysicalPortUp    $sc9;
	public Component_V_PhysicalPortDown  $sc10;
	public Component_V_PhysicalPortUp    $sc11;
	public Component_V_PhysicalPortDown  $sc12;
	public Component_V_PhysicalPortUp    $sc13;
	public Component_V_PhysicalPortDown  $sc14;
	public Component_V_PhysicalPortUp    $sc15;
	public Component_V_PhysicalPortDown  $sc16;
	public Component_V_PhysicalPortUp    $sc17;
	public Component_V_PhysicalPortDown  $sc18;
	public Component_V_PhysicalPortUp    $sc19;
	public Component_V_PhysicalPortDown  $sc20;
	public Component_V_PhysicalPortUp    $sc21;
	public Component_V_PhysicalPortDown  $sc22;
	public Component_V_PhysicalPortUp    $sc23;
	public Component_V_PhysicalPortDown  $sc24;
	public Component_V_PhysicalPortUp    $sc25;
	public Component_V_PhysicalPortDown  $sc26;
	public Component_V_PhysicalPortUp    $sc27;
	public Component_V_PhysicalPortDown  $sc28;
	public Component_V_PhysicalPortUp    $sc29;
	public Component_V_PhysicalPortDown  $sc30;
	public Component_V_PhysicalPortUp    $sc31;
	public Component_V_PhysicalPortDown  $sc32;
	public Component_V_PhysicalPortUp    $sc33;
	public Component_V_PhysicalPortDown  $sc34;
	public Component_V_PhysicalPortUp    $sc35;
	public Component_V_PhysicalPortDown  $sc36;
	public Component_V_PhysicalPortUp    $sc37;
	public Component_V_PhysicalPortDown  $sc38;
	public Component_V_PhysicalPortUp    $sc39;
	public Component_V_PhysicalPortDown  $sc40;
	public Component_V_PhysicalPortUp    $sc41;
	public Component_V_PhysicalPortDown  $sc42;
	public Component_V_PhysicalPortUp    $sc43;
	public Component_V_PhysicalPortDown  $sc44;
	public Component_V_PhysicalPortUp    $sc45;
	public Component_V_PhysicalPortDown  $sc46;
	public Component_V_PhysicalPortUp    $sc47;
	public Component_V_PhysicalPortDown  $sc48;
	/**
	 * Link LEDs $sc49 to $sc144, 96 in all, stacked in one column. In m$passPArgs each one gets a
	 * single character of mPs: the odd-indexed LED of each pair reads from characters 1 to 48, and
	 * the even-indexed one reads from characters 49 to 96.
	 */
	public Component_WsxLinkLed          $sc49;
	public Component_WsxLinkLed          $sc50;
	public Component_WsxLinkLed          $sc51;
	public Component_WsxLinkLed          $sc52;
	public Component_WsxLinkLed          $sc53;
	public Component_WsxLinkLed          $sc54;
	public Component_WsxLinkLed          $sc55;
	public Component_WsxLinkLed          $sc56;
	public Component_WsxLinkLed          $sc57;
	public Component_WsxLinkLed          $sc58;
	public Component_WsxLinkLed          $sc59;
	public Component_WsxLinkLed          $sc60;
	public Component_WsxLinkLed          $sc61;
	public Component_WsxLinkLed          $sc62;
	public Component_WsxLinkLed          $sc63;
	public Component_WsxLinkLed          $sc64;
	public Component_WsxLinkLed          $sc65;
	public Component_WsxLinkLed          $sc66;
	public Component_WsxLinkLed          $sc67;
	public Component_WsxLinkLed          $sc68;
	public Component_WsxLinkLed          $sc69;
	public Component_WsxLinkLed          $sc70;
	public Component_WsxLinkLed          $sc71;
	public Component_WsxLinkLed          $sc72;
	public Component_WsxLinkLed          $sc73;
	public Component_WsxLinkLed          $sc74;
	public Component_WsxLinkLed          $sc75;
	public Component_WsxLinkLed          $sc76;
	public Component_WsxLinkLed          $sc77;
	public Component_WsxLinkLed          $sc78;
	public Component_WsxLinkLed          $sc79;
	public Component_WsxLinkLed          $sc80;
	public Component_WsxLinkLed          $sc81;
	public Component_WsxLinkLed          $sc82;
	public Component_WsxLinkLed          $sc83;
	public Component_WsxLinkLed          $sc84;
	public Component_WsxLinkLed          $sc85;
	public Component_WsxLinkLed          $sc86;
	public Component_WsxLinkLed          $sc87;
	public Component_WsxLinkLed          $sc88;
	public Component_WsxLinkLed          $sc89;
	public Component_WsxLinkLed          $sc90;
	public Component_WsxLinkLed          $sc91;
	public Component_WsxLinkLed          $sc92;
	public Component_WsxLinkLed          $sc93;
	public Component_WsxLinkLed          $sc94;
	public Component_WsxLinkLed          $sc95;
	public Component_WsxLinkLed          $sc96;
	public Component_WsxLinkLed          $sc97;
	public Component_WsxLinkLed          $sc98;
	public Component_WsxLinkLed          $sc99;
	public Component_WsxLinkLed          $sc100;
	public Component_WsxLinkLed          $sc101;
	public Component_WsxLinkLed          $sc102;
	public Component_WsxLinkLed          $sc103;
	public Component_WsxLinkLed          $sc104;
	public Component_WsxLinkLed          $sc105;
	public Component_WsxLinkLed          $sc106;
	public Component_WsxLinkLed          $sc107;
	public Component_WsxLinkLed          $sc108;
	public Component_WsxLinkLed          $sc109;
	public Component_WsxLinkLed          $sc110;
	public Component_WsxLinkLed          $sc111;
	public Component_WsxLinkLed          $sc112;
	public Component_WsxLinkLed          $sc113;
	public Component_WsxLinkLed          $sc114;
	public Component_WsxLinkLed          $sc115;
	public Component_WsxLinkLed          $sc116;
	public Component_WsxLinkLed          $sc117;
	public Component_WsxLinkLed          $sc118;
	public Component_WsxLinkLed          $sc119;
	public Component_WsxLinkLed          $sc120;
	public Component_WsxLinkLed          $sc121;
	public Component_WsxLinkLed          $sc122;
	public Component_WsxLinkLed          $sc123;
	public Component_WsxLinkLed          $sc124;
	public Component_WsxLinkLed          $sc125;
	public Component_WsxLinkLed          $sc126;
	public Component_WsxLinkLed          $sc127;
	public Component_WsxLinkLed          $sc128;
	public Component_WsxLinkLed          $sc129;
	public Component_WsxLinkLed          $sc130;
	public Component_WsxLinkLed          $sc131;
	public Component_WsxLinkLed          $sc132;
	public Component_WsxLinkLed          $sc133;
	public Component_WsxLinkLed          $sc134;
	public Component_WsxLinkLed          $sc135;
	public Component_WsxLinkLed          $sc136;
	public Component_WsxLinkLed          $sc137;
	public Component_WsxLinkLed          $sc138;
	public Component_WsxLinkLed          $sc139;
	public Component_WsxLinkLed          $sc140;
	public Component_WsxLinkLed          $sc141;
	public Component_WsxLinkLed          $sc142;
	public Component_WsxLinkLed          $sc143;
	public Component_WsxLinkLed          $sc144;
	/**
	 * Phone status indicator, the only sub component fed from attr rather than from mPs; it
	 * receives the 0, 2 or 3 code from retStatus.
	 */
	public Component_WsxPhoneStatus      $sc145;
	/**
	 * Offset subtracted from the incoming index in both m$passCArgs and m$passPArgs, so valid
	 * incoming indexes run from $scBaseIdx to $scBaseIdx plus 145. Anything outside that range
	 * matches no case and falls to the empty default branch.
	 */
	public int                           $scBaseIdx;

	// these are shadow objects with "o" notation
	public transient ShadowObject $so0;
	/**
	 * $so0 (status string) and $so1 (octet value) are created per slot only in _$acceptCArgs and
	 * read in m$evalPAttrs. Because they are transient, Java serialization skips them, so they are
	 * null in a deserialized copy until _$acceptCArgs runs again.
	 */
	public transient ShadowObject $so1;

	/**
	 * m$getDialog reads hiVer and loVer from this field, so it must be set through _$acceptCArgs
	 * before a dialog is requested.
	 */
	public SwInfo             sw_info; 

	public AbstractIfMapper   ifMapper;
	// this attr comes from caller
	public VariantDD          varInst;
	/**
	 * Slot number, used as the instance index of both shadow objects and passed on to the
	 * configuration dialog.
	 */
	public int                slotNo;

	// these are required attrs that are fetched by this comp itself
	public byte[]                  attr;

	/**
	 * Status string polled through $so0. m$passPArgs reads characters 0 to 96 of it, so it must be
	 * at least 97 characters long, or charAt throws StringIndexOutOfBoundsException and the pass
	 * stops at that sub component.
	 */
	public String                mPs;

	/**
	 * Assigns Descriptor._Object to the inherited _descriptor field; every other field stays at
	 * its default (null or 0) until _$acceptCArgs runs.
	 */
	public Component_V_PhysicalWsx6148x2rj45(){ _descriptor = Descriptor._Object; }

	/**
	 * Sets the inherited capability flags: _hasMenu and _hasDialog match the m$getMenu and
	 * m$getDialog overrides below, and _isSelectable marks the card as selectable.
	 */
	protected void m$initConsts()
	{
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	/**
	 * Receives the construction arguments and builds the two polled shadow objects. It must run
	 * before m$evalPAttrs, which dereferences $so0 and $so1, and before m$getDialog, which
	 * dereferences sw_info. If createSO throws, the exception propagates and leaves $so1, or both
	 * objects, unset.
	 */
	public void _$acceptCArgs(
							int p$slotNo, 
							SwInfo p$sw_info, 
							AbstractIfMapper p$ifMapper, 
							VariantDD p$varInst) throws Exception 
	{
		// The fields are assigned before the shadow objects are created, so slotNo already holds
		// the caller's slot when it is used as the instance below.
		slotNo     = p$slotNo;
		sw_info     = p$sw_info;
		ifMapper     = p$ifMapper;
		varInst		= p$varInst;

		// Dsg.get names the polled object and inst(slotNo) qualifies it with this slot as the
		// instance. _dc.createSO wraps the result as the shadow object that m$evalPAttrs reads as
		// a string.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst
			(slotNo));

		// Second object for the same slot; it is read as raw octets into attr and decoded only by
		// retStatus.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst
			(slotNo));
	}

	// Evaluate all pre-configured attrs
	protected void m$evalCAttrs() throws Exception 
	{
		// The only pre-configured attribute is the card's background image path; the sub component
		// offsets in m$passCArgs are plain pixel coordinates.
		_image = "card/V_wsx6148x2rj45.gif";
	}

	/**
	 * Builds a new menu on each call from the data context and the caller's variant. varInst is
	 * still null if _$acceptCArgs has not run.
	 */
	protected MenuDD m$getMenu() throws Exception
	{
		return new Menu_CardPhysicalMenu(_dc, varInst);
	}

	/**
	 * Builds a new configuration dialog for this slot and software version and returns what
	 * i$construct yields. If sw_info is null, this throws NullPointerException.
	 */
	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	/**
	 * The parent passes no polled arguments; this component fetches its own polled data through
	 * $so0 and $so1 instead.
	 */
	public void _$acceptPArgs() throws Exception 
	{
	}

	// Evaluate all polled attrs
	protected void m$evalPAttrs() throws Exception 
	{
		// The status string is stored whole; m$passPArgs later splits it into one character per
		// LED, with character 0 going to the status LED.
		mPs = $so0.scalar().stringVal();
		// attr holds the raw octets, which are turned into a phone status code only when
		// m$passPArgs reaches index 145.
		attr = $so1.scalar().octetVal();
	}

	// Places each sub component on the card image and passes its construction args
	protected void m$passCArgs(int $scIdx) throws Exception 
	{
		// The index is made relative first: for $scBaseIdx 10, an incoming index of 12 selects
		// case 2. Each case places its sub component with h$initSub at an (x, y) offset and then
		// calls its _$acceptCArgs with no arguments.
		switch($scIdx-$scBaseIdx){
			// Status LED at (17, 36), above the first port row, which starts at y 57.
			case 0: h$initSub($sc0, 17, 36); $sc0._$acceptCArgs(); break;
			// Ports are placed two per row: the odd index at x 37 and the even index at x 15, both
			// at the same y. Rows usually step 24 pixels down, for example $sc1/$sc2 at y 57 and
			// $sc3/$sc4 at y 81.
			case 1: h$initSub($sc1, 37, 57); $sc1._$acceptCArgs(); break;
			case 2: h$initSub($sc2, 15, 57); $sc2._$acceptCArgs(); break;
			case 3: h$initSub($sc3, 37, 81); $sc3._$acceptCArgs(); break;
			case 4: h$initSub($sc4, 15, 81); $sc4._$acceptCArgs(); break;
			case 5: h$initSub($sc5, 37, 105); $sc5._$acceptCArgs(); break;
			case 6: h$initSub($sc6, 15, 105); $sc6._$acceptCArgs(); break;
			case 7: h$initSub($sc7, 37, 129); $sc7._$acceptCArgs(); break;
			case 8: h$initSub($sc8, 15, 129); $sc8._$acceptCArgs(); break;
			case 9: h$initSub($sc9, 37, 153); $sc9._$acceptCArgs(); break;
			case 10: h$initSub($sc10, 15, 153); $sc10._$acceptCArgs(); break;
			case 11: h$initSub($sc11, 37, 177); $sc11._$acceptCArgs(); break;
			case 12: h$initSub($sc12, 15, 177); $sc12._$acceptCArgs(); break;
			// Here the row step is 25 (177 to 202) instead of 24. The same happens from 322 to 347
			// and from 467 to 492, so the last row lands at y 612 rather than 57 + 23 * 24 = 609.
			case 13: h$initSub($sc13, 37, 202); $sc13._$acceptCArgs(); break;
			case 14: h$initSub($sc14, 15, 202); $sc14._$acceptCArgs(); break;
			case 15: h$initSub($sc15, 37, 226); $sc15._$acceptCArgs(); break;
			case 16: h$initSub($sc16, 15, 226); $sc16._$acceptCArgs(); break;
			case 17: h$initSub($sc17, 37, 250); $sc17._$acceptCArgs(); break;
			case 18: h$initSub($sc18, 15, 250); $sc18._$acceptCArgs(); break;
			case 19: h$initSub($sc19, 37, 274); $sc19._$acceptCArgs(); break;
			case 20: h$initSub($sc20, 15, 274); $sc20._$acceptCArgs(); break;
			case 21: h$initSub($sc21, 37, 298); $sc21._$acceptCArgs(); break;
			case 22: h$initSub($sc22, 15, 298); $sc22._$acceptCArgs(); break;
			case 23: h$initSub($sc23, 37, 322); $sc23._$acceptCArgs(); break;
			case 24: h$initSub($sc24, 15, 322); $sc24._$acceptCArgs(); break;
			case 25: h$initSub($sc25, 37, 347); $sc25._$acceptCArgs(); break;
			case 26: h$initSub($sc26, 15, 347); $sc26._$acceptCArgs(); break;
			case 27: h$initSub($sc27, 37, 371); $sc27._$acceptCArgs(); break;
			case 28: h$initSub($sc28, 15, 371); $sc28._$acceptCArgs(); break;
			case 29: h$initSub($sc29, 37, 395); $sc29._$acceptCArgs(); break;
			case 30: h$initSub($sc30, 15, 395); $sc30._$acceptCArgs(); break;
			case 31: h$initSub($sc31, 37, 419); $sc31._$acceptCArgs(); break;
			case 32: h$initSub($sc32, 15, 419); $sc32._$acceptCArgs(); break;
			case 33: h$initSub($sc33, 37, 443); $sc33._$acceptCArgs(); break;
			case 34: h$initSub($sc34, 15, 443); $sc34._$acceptCArgs(); break;
			case 35: h$initSub($sc35, 37, 467); $sc35._$acceptCArgs(); break;
			case 36: h$initSub($sc36, 15, 467); $sc36._$acceptCArgs(); break;
			case 37: h$initSub($sc37, 37, 492); $sc37._$acceptCArgs(); break;
			case 38: h$initSub($sc38, 15, 492); $sc38._$acceptCArgs(); break;
			case 39: h$initSub($sc39, 37, 516); $sc39._$acceptCArgs(); break;
			case 40: h$initSub($sc40, 15, 516); $sc40._$acceptCArgs(); break;
			case 41: h$initSub($sc41, 37, 540); $sc41._$acceptCArgs(); break;
			case 42: h$initSub($sc42, 15, 540); $sc42._$acceptCArgs(); break;
			case 43: h$initSub($sc43, 37, 564); $sc43._$acceptCArgs(); break;
			case 44: h$initSub($sc44, 15, 564); $sc44._$acceptCArgs(); break;
			case 45: h$initSub($sc45, 37, 588); $sc45._$acceptCArgs(); break;
			case 46: h$initSub($sc46, 15, 588); $sc46._$acceptCArgs(); break;
			case 47: h$initSub($sc47, 37, 612); $sc47._$acceptCArgs(); break;
			case 48: h$initSub($sc48, 15, 612); $sc48._$acceptCArgs(); break;
			// Link LEDs form a single column at x 7 with y = 57 + 6 * (index - 49), so $sc49 sits
			// at y 57 and $sc144 at y 627, and four LEDs span 24 pixels, the usual height of one
			// port row.
			case 49: h$initSub($sc49, 7, 57); $sc49._$acceptCArgs(); break;
			case 50: h$initSub($sc50, 7, 63); $sc50._$acceptCArgs(); break;
			case 51: h$initSub($sc51, 7, 69); $sc51._$acceptCArgs(); break;
			case 52: h$initSub($sc52, 7, 75); $sc52._$acceptCArgs(); break;
			case 53: h$initSub($sc53, 7, 81); $sc53._$acceptCArgs(); break;
			case 54: h$initSub($sc54, 7, 87); $sc54._$acceptCArgs(); break;
			case 55: h$initSub($sc55, 7, 93); $sc55._$acceptCArgs(); break;
			case 56: h$initSub($sc56, 7, 99); $sc56._$acceptCArgs(); break;
			case 57: h$initSub($sc57, 7, 105); $sc57._$acceptCArgs(); break;
			case 58: h$initSub($sc58, 7, 111); $sc58._$acceptCArgs(); break;
			case 59: h$initSub($sc59, 7, 117); $sc59._$acceptCArgs(); break;
			case 60: h$initSub($sc60, 7, 123); $sc60._$acceptCArgs(); break;
			case 61: h$initSub($sc61, 7, 129); $sc61._$acceptCArgs(); break;
			case 62: h$initSub($sc62, 7, 135); $sc62._$acceptCArgs(); break;
			case 63: h$initSub($sc63, 7, 141); $sc63._$acceptCArgs(); break;
			case 64: h$initSub($sc64, 7, 147); $sc64._$acceptCArgs(); break;
			case 65: h$initSub($sc65, 7, 153); $sc65._$acceptCArgs(); break;
			case 66: h$initSub($sc66, 7, 159); $sc66._$acceptCArgs(); break;
			case 67: h$initSub($sc67, 7, 165); $sc67._$acceptCArgs(); break;
			case 68: h$initSub($sc68, 7, 171); $sc68._$acceptCArgs(); break;
			case 69: h$initSub($sc69, 7, 177); $sc69._$acceptCArgs(); break;
			case 70: h$initSub($sc70, 7, 183); $sc70._$acceptCArgs(); break;
			case 71: h$initSub($sc71, 7, 189); $sc71._$acceptCArgs(); break;
			case 72: h$initSub($sc72, 7, 195); $sc72._$acceptCArgs(); break;
			case 73: h$initSub($sc73, 7, 201); $sc73._$acceptCArgs(); break;
			case 74: h$initSub($sc74, 7, 207); $sc74._$acceptCArgs(); break;
			case 75: h$initSub($sc75, 7, 213); $sc75._$acceptCArgs(); break;
			case 76: h$initSub($sc76, 7, 219); $sc76._$acceptCArgs(); break;
			case 77: h$initSub($sc77, 7, 225); $sc77._$acceptCArgs(); break;
			case 78: h$initSub($sc78, 7, 231); $sc78._$acceptCArgs(); break;
			case 79: h$initSub($sc79, 7, 237); $sc79._$acceptCArgs(); break;
			case 80: h$initSub($sc80, 7, 243); $sc80._$acceptCArgs(); break;
			case 81: h$initSub($sc81, 7, 249); $sc81._$acceptCArgs(); break;
			case 82: h$initSub($sc82, 7, 255); $sc82._$acceptCArgs(); break;
			case 83: h$initSub($sc83, 7, 261); $sc83._$acceptCArgs(); break;
			case 84: h$initSub($sc84, 7, 267); $sc84._$acceptCArgs(); break;
			case 85: h$initSub($sc85, 7, 273); $sc85._$acceptCArgs(); break;
			case 86: h$initSub($sc86, 7, 279); $sc86._$acceptCArgs(); break;
			case 87: h$initSub($sc87, 7, 285); $sc87._$acceptCArgs(); break;
			case 88: h$initSub($sc88, 7, 291); $sc88._$acceptCArgs(); break;
			case 89: h$initSub($sc89, 7, 297); $sc89._$acceptCArgs(); break;
			case 90: h$initSub($sc90, 7, 303); $sc90._$acceptCArgs(); break;
			case 91: h$initSub($sc91, 7, 309); $sc91._$acceptCArgs(); break;
			case 92: h$initSub($sc92, 7, 315); $sc92._$acceptCArgs(); break;
			case 93: h$initSub($sc93, 7, 321); $sc93._$acceptCArgs(); break;
			case 94: h$initSub($sc94, 7, 327); $sc94._$acceptCArgs(); break;
			case 95: h$initSub($sc95, 7, 333); $sc95._$acceptCArgs(); break;
			case 96: h$initSub($sc96, 7, 339); $sc96._$acceptCArgs(); break;
			case 97: h$initSub($sc97, 7, 345); $sc97._$acceptCArgs(); break;
			case 98: h$initSub($sc98, 7, 351); $sc98._$acceptCArgs(); break;
			case 99: h$initSub($sc99, 7, 357); $sc99._$acceptCArgs(); break;
			case 100: h$initSub($sc100, 7, 363); $sc100._$acceptCArgs(); break;
			case 101: h$initSub($sc101, 7, 369); $sc101._$acceptCArgs(); break;
			case 102: h$initSub($sc102, 7, 375); $sc102._$acceptCArgs(); break;
			case 103: h$initSub($sc103, 7, 381); $sc103._$acceptCArgs(); break;
			case 104: h$initSub($sc104, 7, 387); $sc104._$acceptCArgs(); break;
			case 105: h$initSub($sc105, 7, 393); $sc105._$acceptCArgs(); break;
			case 106: h$initSub($sc106, 7, 399); $sc106._$acceptCArgs(); break;
			case 107: h$initSub($sc107, 7, 405); $sc107._$acceptCArgs(); break;
			case 108: h$initSub($sc108, 7, 411); $sc108._$acceptCArgs(); break;
			case 109: h$initSub($sc109, 7, 417); $sc109._$acceptCArgs(); break;
			case 110: h$initSub($sc110, 7, 423); $sc110._$acceptCArgs(); break;
			case 111: h$initSub($sc111, 7, 429); $sc111._$acceptCArgs(); break;
			case 112: h$initSub($sc112, 7, 435); $sc112._$acceptCArgs(); break;
			case 113: h$initSub($sc113, 7, 441); $sc113._$acceptCArgs(); break;
			case 114: h$initSub($sc114, 7, 447); $sc114._$acceptCArgs(); break;
			case 115: h$initSub($sc115, 7, 453); $sc115._$acceptCArgs(); break;
			case 116: h$initSub($sc116, 7, 459); $sc116._$acceptCArgs(); break;
			case 117: h$initSub($sc117, 7, 465); $sc117._$acceptCArgs(); break;
			case 118: h$initSub($sc118, 7, 471); $sc118._$acceptCArgs(); break;
			case 119: h$initSub($sc119, 7, 477); $sc119._$acceptCArgs(); break;
			case 120: h$initSub($sc120, 7, 483); $sc120._$acceptCArgs(); break;
			case 121: h$initSub($sc121, 7, 489); $sc121._$acceptCArgs(); break;
			case 122: h$initSub($sc122, 7, 495); $sc122._$acceptCArgs(); break;
			case 123: h$initSub($sc123, 7, 501); $sc123._$acceptCArgs(); break;
			case 124: h$initSub($sc124, 7, 507); $sc124._$acceptCArgs(); break;
			case 125: h$initSub($sc125, 7, 513); $sc125._$acceptCArgs(); break;
			case 126: h$initSub($sc126, 7, 519); $sc126._$acceptCArgs(); break;
			case 127: h$initSub($sc127, 7, 525); $sc127._$acceptCArgs(); break;
			case 128: h$initSub($sc128, 7, 531); $sc128._$acceptCArgs(); break;
			case 129: h$initSub($sc129, 7, 537); $sc129._$acceptCArgs(); break;
			case 130: h$initSub($sc130, 7, 543); $sc130._$acceptCArgs(); break;
			case 131: h$initSub($sc131, 7, 549); $sc131._$acceptCArgs(); break;
			case 132: h$initSub($sc132, 7, 555); $sc132._$acceptCArgs(); break;
			case 133: h$initSub($sc133, 7, 561); $sc133._$acceptCArgs(); break;
			case 134: h$initSub($sc134, 7, 567); $sc134._$acceptCArgs(); break;
			case 135: h$initSub($sc135, 7, 573); $sc135._$acceptCArgs(); break;
			case 136: h$initSub($sc136, 7, 579); $sc136._$acceptCArgs(); break;
			case 137: h$initSub($sc137, 7, 585); $sc137._$acceptCArgs(); break;
			case 138: h$initSub($sc138, 7, 591); $sc138._$acceptCArgs(); break;
			case 139: h$initSub($sc139, 7, 597); $sc139._$acceptCArgs(); break;
			case 140: h$initSub($sc140, 7, 603); $sc140._$acceptCArgs(); break;
			case 141: h$initSub($sc141, 7, 609); $sc141._$acceptCArgs(); break;
			case 142: h$initSub($sc142, 7, 615); $sc142._$acceptCArgs(); break;
			case 143: h$initSub($sc143, 7, 621); $sc143._$acceptCArgs(); break;
			case 144: h$initSub($sc144, 7, 627); $sc144._$acceptCArgs(); break;
			// Phone status indicator at (8, 639), below the last link LED at y 627.
			case 145: h$initSub($sc145, 8, 639); $sc145._$acceptCArgs(); break;
			default: break;
		}
	}

	// Passes the polled values on to the sub components
	protected void m$passPArgs(int $scIdx) throws Exception 
	{
		// Uses the same index offset as m$passCArgs and relies on m$evalPAttrs having filled mPs
		// and attr, since every LED case calls charAt on mPs and case 145 reads attr.
		switch($scIdx-$scBaseIdx){
			// The status LED gets character 0 of mPs, while the port images in cases 1 to 48 get
			// no polled arguments.
			case 0: $sc0._$acceptPArgs(mPs.charAt(0)); break;
			case 1: $sc1._$acceptPArgs(); break;
			case 2: $sc2._$acceptPArgs(); break;
			case 3: $sc3._$acceptPArgs(); break;
			case 4: $sc4._$acceptPArgs(); break;
			case 5: $sc5._$acceptPArgs(); break;
			case 6: $sc6._$acceptPArgs(); break;
			case 7: $sc7._$acceptPArgs(); break;
			case 8: $sc8._$acceptPArgs(); break;
			case 9: $sc9._$acceptPArgs(); break;
			case 10: $sc10._$acceptPArgs(); break;
			case 11: $sc11._$acceptPArgs(); break;
			case 12: $sc12._$acceptPArgs(); break;
			case 13: $sc13._$acceptPArgs(); break;
			case 14: $sc14._$acceptPArgs(); break;
			case 15: $sc15._$acceptPArgs(); break;
			case 16: $sc16._$acceptPArgs(); break;
			case 17: $sc17._$acceptPArgs(); break;
			case 18: $sc18._$acceptPArgs(); break;
			case 19: $sc19._$acceptPArgs(); break;
			case 20: $sc20._$acceptPArgs(); break;
			case 21: $sc21._$acceptPArgs(); break;
			case 22: $sc22._$acceptPArgs(); break;
			case 23: $sc23._$acceptPArgs(); break;
			case 24: $sc24._$acceptPArgs(); break;
			case 25: $sc25._$acceptPArgs(); break;
			case 26: $sc26._$acceptPArgs(); break;
			case 27: $sc27._$acceptPArgs(); break;
			case 28: $sc28._$acceptPArgs(); break;
			case 29: $sc29._$acceptPArgs(); break;
			case 30: $sc30._$acceptPArgs(); break;
			case 31: $sc31._$acceptPArgs(); break;
			case 32: $sc32._$acceptPArgs(); break;
			case 33: $sc33._$acceptPArgs(); break;
			case 34: $sc34._$acceptPArgs(); break;
			case 35: $sc35._$acceptPArgs(); break;
			case 36: $sc36._$acceptPArgs(); break;
			case 37: $sc37._$acceptPArgs(); break;
			case 38: $sc38._$acceptPArgs(); break;
			case 39: $sc39._$acceptPArgs(); break;
			case 40: $sc40._$acceptPArgs(); break;
			case 41: $sc41._$acceptPArgs(); break;
			case 42: $sc42._$acceptPArgs(); break;
			case 43: $sc43._$acceptPArgs(); break;
			case 44: $sc44._$acceptPArgs(); break;
			case 45: $sc45._$acceptPArgs(); break;
			case 46: $sc46._$acceptPArgs(); break;
			case 47: $sc47._$acceptPArgs(); break;
			case 48: $sc48._$acceptPArgs(); break;
			// Link LEDs alternate between the two halves of mPs: LED 49 + 2k reads character 1 + k
			// and LED 50 + 2k reads character 49 + k. For example, k = 2 gives $sc53 character 3
			// and $sc54 character 51, and the last pair, $sc143/$sc144, reads characters 48 and
			// 96.
			case 49: $sc49._$acceptPArgs(mPs.charAt(1)); break;
			case 50: $sc50._$acceptPArgs(mPs.charAt(49)); break;
			case 51: $sc51._$acceptPArgs(mPs.charAt(2)); break;
			case 52: $sc52._$acceptPArgs(mPs.charAt(50)); break;
			case 53: $sc53._$acceptPArgs(mPs.charAt(3)); break;
			case 54: $sc54._$acceptPArgs(mPs.charAt(51)); break;
			case 55: $sc55._$acceptPArgs(mPs.charAt(4)); break;
			case 56: $sc56._$acceptPArgs(mPs.charAt(52)); break;
			case 57: $sc57._$acceptPArgs(mPs.charAt(5)); break;
			case 58: $sc58._$acceptPArgs(mPs.charAt(53)); break;
			case 59: $sc59._$acceptPArgs(mPs.charAt(6)); break;
			case 60: $sc60._$acceptPArgs(mPs.charAt(54)); break;
			case 61: $sc61._$acceptPArgs(mPs.charAt(7)); break;
			case 62: $sc62._$acceptPArgs(mPs.charAt(55)); break;
			case 63: $sc63._$acceptPArgs(mPs.charAt(8)); break;
			case 64: $sc64._$acceptPArgs(mPs.charAt(56)); break;
			case 65: $sc65._$acceptPArgs(mPs.charAt(9)); break;
			case 66: $sc66._$acceptPArgs(mPs.charAt(57)); break;
			case 67: $sc67._$acceptPArgs(mPs.charAt(10)); break;
			case 68: $sc68._$acceptPArgs(mPs.charAt(58)); break;
			case 69: $sc69._$acceptPArgs(mPs.charAt(11)); break;
			case 70: $sc70._$acceptPArgs(mPs.charAt(59)); break;
			case 71: $sc71._$acceptPArgs(mPs.charAt(12)); break;
			case 72: $sc72._$acceptPArgs(mPs.charAt(60)); break;
			case 73: $sc73._$acceptPArgs(mPs.charAt(13)); break;
			case 74: $sc74._$acceptPArgs(mPs.charAt(61)); break;
			case 75: $sc75._$acceptPArgs(mPs.charAt(14)); break;
			case 76: $sc76._$acceptPArgs(mPs.charAt(62)); break;
			case 77: $sc77._$acceptPArgs(mPs.charAt(15)); break;
			case 78: $sc78._$acceptPArgs(mPs.charAt(63)); break;
			case 79: $sc79._$acceptPArgs(mPs.charAt(16)); break;
			case 80: $sc80._$acceptPArgs(mPs.charAt(64)); break;
			case 81: $sc81._$acceptPArgs(mPs.charAt(17)); break;
			case 82: $sc82._$acceptPArgs(mPs.charAt(65)); break;
			case 83: $sc83._$acceptPArgs(mPs.charAt(18)); break;
			case 84: $sc84._$acceptPArgs(mPs.charAt(66)); break;
			case 85: $sc85._$acceptPArgs(mPs.charAt(19)); break;
			case 86: $sc86._$acceptPArgs(mPs.charAt(67)); break;
			case 87: $sc87._$acceptPArgs(mPs.charAt(20)); break;
			case 88: $sc88._$acceptPArgs(mPs.charAt(68)); break;
			case 89: $sc89._$acceptPArgs(mPs.charAt(21)); break;
			case 90: $sc90._$acceptPArgs(mPs.charAt(69)); break;
			case 91: $sc91._$acceptPArgs(mPs.charAt(22)); break;
			case 92: $sc92._$acceptPArgs(mPs.charAt(70)); break;
			case 93: $sc93._$acceptPArgs(mPs.charAt(23)); break;
			case 94: $sc94._$acceptPArgs(mPs.charAt(71)); break;
			case 95: $sc95._$acceptPArgs(mPs.charAt(24)); break;
			case 96: $sc96._$acceptPArgs(mPs.charAt(72)); break;
			case 97: $sc97._$acceptPArgs(mPs.charAt(25)); break;
			case 98: $sc98._$acceptPArgs(mPs.charAt(73)); break;
			case 99: $sc99._$acceptPArgs(mPs.charAt(26)); break;
			case 100: $sc100._$acceptPArgs(mPs.charAt(74)); break;
			case 101: $sc101._$acceptPArgs(mPs.charAt(27)); break;
			case 102: $sc102._$acceptPArgs(mPs.charAt(75)); break;
			case 103: $sc103._$acceptPArgs(mPs.charAt(28)); break;
			case 104: $sc104._$acceptPArgs(mPs.charAt(76)); break;
			case 105: $sc105._$acceptPArgs(mPs.charAt(29)); break;
			case 106: $sc106._$acceptPArgs(mPs.charAt(77)); break;
			case 107: $sc107._$acceptPArgs(mPs.charAt(30)); break;
			case 108: $sc108._$acceptPArgs(mPs.charAt(78)); break;
			case 109: $sc109._$acceptPArgs(mPs.charAt(31)); break;
			case 110: $sc110._$acceptPArgs(mPs.charAt(79)); break;
			case 111: $sc111._$acceptPArgs(mPs.charAt(32)); break;
			case 112: $sc112._$acceptPArgs(mPs.charAt(80)); break;
			case 113: $sc113._$acceptPArgs(mPs.charAt(33)); break;
			case 114: $sc114._$acceptPArgs(mPs.charAt(81)); break;
			case 115: $sc115._$acceptPArgs(mPs.charAt(34)); break;
			case 116: $sc116._$acceptPArgs(mPs.charAt(82)); break;
			case 117: $sc117._$acceptPArgs(mPs.charAt(35)); break;
			case 118: $sc118._$acceptPArgs(mPs.charAt(83)); break;
			case 119: $sc119._$acceptPArgs(mPs.charAt(36)); break;
			case 120: $sc120._$acceptPArgs(mPs.charAt(84)); break;
			case 121: $sc121._$acceptPArgs(mPs.charAt(37)); break;
			case 122: $sc122._$acceptPArgs(mPs.charAt(85)); break;
			case 123: $sc123._$acceptPArgs(mPs.charAt(38)); break;
			case 124: $sc124._$acceptPArgs(mPs.charAt(86)); break;
			case 125: $sc125._$acceptPArgs(mPs.charAt(39)); break;
			case 126: $sc126._$acceptPArgs(mPs.charAt(87)); break;
			case 127: $sc127._$acceptPArgs(mPs.charAt(40)); break;
			case 128: $sc128._$acceptPArgs(mPs.charAt(88)); break;
			case 129: $sc129._$acceptPArgs(mPs.charAt(41)); break;
			case 130: $sc130._$acceptPArgs(mPs.charAt(89)); break;
			case 131: $sc131._$acceptPArgs(mPs.charAt(42)); break;
			case 132: $sc132._$acceptPArgs(mPs.charAt(90)); break;
			case 133: $sc133._$acceptPArgs(mPs.charAt(43)); break;
			case 134: $sc134._$acceptPArgs(mPs.charAt(91)); break;
			case 135: $sc135._$acceptPArgs(mPs.charAt(44)); break;
			case 136: $sc136._$acceptPArgs(mPs.charAt(92)); break;
			case 137: $sc137._$acceptPArgs(mPs.charAt(45)); break;
			case 138: $sc138._$acceptPArgs(mPs.charAt(93)); break;
			case 139: $sc139._$acceptPArgs(mPs.charAt(46)); break;
			case 140: $sc140._$acceptPArgs(mPs.charAt(94)); break;
			case 141: $sc141._$acceptPArgs(mPs.charAt(47)); break;
			case 142: $sc142._$acceptPArgs(mPs.charAt(95)); break;
			case 143: $sc143._$acceptPArgs(mPs.charAt(48)); break;
			case 144: $sc144._$acceptPArgs(mPs.charAt(96)); break;
			// The phone indicator takes the code computed from the latest attr, and retStatus
			// rebuilds the bit string on every poll.
			case 145: $sc145._$acceptPArgs(retStatus(attr)); break;
			default: break;
		}
	}


	// Maps the leading bits of the octet value to a phone status code (0, 2 or 3)
	int retStatus(byte[] resbyte) {

		// The DUtil instance is used only for OctetVal2bitString, and the checks below compare
		// characters of its result against '0' and '1'.
		DUtil util = new DUtil(1);
		// The result needs at least one character, at least two when it starts with '1', and at
		// least three when it starts with "10", or charAt throws StringIndexOutOfBoundsException.
		String bitVal = util.OctetVal2bitString(resbyte,"");

		// A leading '0' gives 0 whatever the remaining characters are.
		if(bitVal.charAt(0) == '0')
			return 0;
		// The prefix "100" gives 2.
		if(bitVal.charAt(0) == '1' && bitVal.charAt(1) == '0' && bitVal.charAt(2) == '0')
			return 2;
		// The prefix "11" gives 3, whatever the third character is.
		if(bitVal.charAt(0) == '1' && bitVal.charAt(1) == '1')
			return 3;

		// Any other prefix starting with "10", such as "101", falls through to 0, so the method
		// never returns 1.
		return 0;

	}

}
