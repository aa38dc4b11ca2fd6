/*
 * Builds the child component for one module slot by reading the module's type over SNMP and
 * picking a card-specific subclass that matches it. _$acceptCArgs stores the slot number and
 * software info and creates shadow objects for columns indexed by that slot. m$evalCAttrs then
 * reads the module type and resets the community defaults. m$discover walks an if/else chain over
 * that type, creates and initialises exactly one child, and records its position as $scBaseIdx
 * plus a fixed offset. m$passPArgs later uses that recorded position to forward the second
 * argument phase to the same child, so it only works after m$discover has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_V_WsxFlexWanCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxFlexWanCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

/**
 * Slot-level descriptor whose only job is to choose and set up the concrete module component. It
 * inherits _descriptor, _kind, _dc, $discoveredIdx, h$initSub, dc() and snmpGet from SlotDD, which
 * supplies the discovery lifecycle these overrides plug into.
 */
public class Component_V_Wsx6XXX extends SlotDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	//
	// Card sub entities
	//
	public Component_V_Wsx6248TelCard $sc0;
	/**
	 * Each $scN field holds the child that m$discover built for type branch N. A single discover
	 * pass assigns only one of them, and the others stay as they were. The number N always equals
	 * the offset added to $scBaseIdx in that branch and the case label in m$passPArgs, so
	 * renumbering a field means changing all three places together.
	 */
	public Component_V_Wsx6548rj21 $sc1;
	public Component_V_Wsx6248aTelCard $sc2;
	public Component_V_Wsx6248Rj45Card $sc3;
	public Component_V_Wsx6248aRj45Card $sc4;
	public Component_V_Wsx6408GbicCard $sc5;
	public Component_V_Wsx6408aGbicCard $sc6;
	public Component_V_Wsx6kSup12ge $sc7;
	public Component_V_Wsx6kSup1a2ge $sc8;
	public Component_V_Wsx6kSup2 $sc9;
	public Component_V_Wsx6224mmmt $sc10;
	public Component_V_Wsx6224ammmt $sc11;
	public Component_V_Wsx6416sxmtCard $sc12;
	/**
	 * Unlike its neighbours, this slot is typed with the C6K_CARD_MODULE Component_WsxFlexWanCard
	 * class rather than a V_ variant. Field $sc87 holds the imported Component_V_WsxFlexWanCard
	 * for another type code, so the two FlexWAN paths build different classes.
	 */
	public Component_WsxFlexWanCard $sc13;
	public Component_V_Wsx6024mtrjCard $sc14;
	public Component_V_wsx6101oc12mmfCard $sc15;
	public Component_V_wsx6101oc12smfCard $sc16;
	public Component_V_Wsx6416GbicCard $sc17;
	public Component_V_Wsx6516GbicCard $sc18;
	public Component_V_Wsx6380nam $sc19;
	public Component_V_Wsx6381Ids $sc20;
	public Component_V_Wsx6608t1 $sc21;
	public Component_V_Wsx6608e1 $sc22;
	public Component_V_Wsx6624fxs $sc23;
	public Component_V_Wsx6348Rj45Card $sc24;
	public Component_V_Wsx6548Rj45Card $sc25;
	public Component_V_Wsx6316BaseTXCard $sc26;
	public Component_V_Wsx6648Rj45Card $sc27;
	public Component_V_Wsx6324mm $sc28;
	public Component_V_Wsx6324sm $sc29;
	public Component_V_Wsx6302MsmCard $sc30;
	public Component_V_Wsx6302aMsmCard $sc31;
	public Component_V_Wsx6500sfm $sc32;
	public Component_V_Wsx6500sfm2 $sc33;
	/**
	 * Fields $sc34 through $sc39, and later $sc57 through $sc59, all share the
	 * Component_V_osmoc3Pos type. Each type code still gets its own field so that the
	 * index-to-field mapping in m$passPArgs stays one-to-one; the branches differ only in the
	 * arguments they pass.
	 */
	public Component_V_osmoc3Pos $sc34;
	public Component_V_osmoc3Pos $sc35;
	public Component_V_osmoc3Pos $sc36;
	public Component_V_osmoc3Pos $sc37;
	public Component_V_osmoc3Pos $sc38;
	public Component_V_osmoc3Pos $sc39;
	public Component_V_osm4geWanGbic $sc40;
	public Component_V_osm2oc12Atm $sc41;
	public Component_V_osm2oc12Atm $sc42;
	public Component_V_osmoc12Pos $sc43;
	public Component_V_osmoc12Pos $sc44;
	public Component_V_osmoc12Pos $sc45;
	public Component_V_osmoc12Pos $sc46;
	public Component_V_osmoc12Pos $sc47;
	public Component_V_osmoc12Pos $sc48;
	public Component_V_osm1oc48Pos $sc49;
	public Component_V_osm1oc48Pos $sc50;
	public Component_V_osm1oc48Pos $sc51;
	public Component_V_Wsx6348rj21Card $sc52;
	public Component_V_Wsx6516getx $sc53;
	public Component_V_Wsx6524mmmt $sc54;
	public Component_V_Wsx650110gex4 $sc55;
	public Component_V_Wsx650210ge $sc56;
	public Component_V_osmoc3Pos $sc57;
	public Component_V_osmoc3Pos $sc58;
	public Component_V_osmoc3Pos $sc59;
	public Component_V_Wsx6148rj45v $sc60;
	public Component_V_Wsx6148rj21v $sc61;
	public Component_V_WsSvcNam1 $sc62;
	public Component_V_WsSvcNam2 $sc63;
	public Component_V_Wsx6ks2amsfc2a $sc64;
	public Component_V_Wsx6066slbapc $sc65;
	public Component_V_WsSvcFwm1 $sc66;
	public Component_V_WsSvcSsl1 $sc67;
	public Component_V_WsSvcIdsm2 $sc68;
	public Component_V_Wsx6108GbicCard $sc69;
	public Component_V_Wsx6148getx $sc70;
	public Component_V_Wsx6548getxs $sc71;
	public Component_V_WsSvccsgCard $sc72;
	public Component_V_WsxSUP720ALL $sc73;
	public Component_V_Wsx6748getx $sc74;
	public Component_V_Wsx670410ge $sc75;
	public Component_V_Wsx6724sfp $sc76;
	public Component_V_Wsx6748sfp $sc77;
	public Component_V_Wsx6516aGbicCard $sc78;
	public Component_V_Wsx6148x2rj45 $sc79;
	public Component_V_Wsx6148fesfp $sc80;
	public Component_V_Wsx6148arj45 $sc81;
	public Component_V_Wsx6148agetx $sc82;
	public Component_V_Wsx6196rj21 $sc83;
	public Component_V_wssup328ge $sc84;
	public Component_V_wssup322x10ge $sc85;
	public Component_V_Wsx6066slbsapc $sc86;
	public Component_V_WsxFlexWanCard $sc87;
	public Component_V_WsSvcAdsm1k9 $sc88;
	public Component_V_WsSvcAgsm1k9 $sc89;
	public Component_V_WsSvcWebVpnk9 $sc90;
	public Component_V_WsSvcIpsm3k9 $sc91;
	public Component_V_WsSVC_AON1_K9 $sc92;
	/**
	 * Catch-all child built when moduleType matches none of the listed codes, so m$discover never
	 * returns null.
	 */
	public Component_V_Wsx6Unknown $sc93;
	//
	// Sub base index
	//
	public int $scBaseIdx;

	//
	// Component attributes
	//
	public transient ShadowObject $so0;
	/**
	 * The shadow objects are marked transient, so default Java serialization leaves them out; only
	 * _$acceptCArgs fills them. $so1 and $so4 are built from the same column and instance, as are
	 * $so2 and $so3. Each one is read in a separate discover branch.
	 */
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	/**
	 * Slot index received from the parent. It is used as the SNMP instance suffix for every shadow
	 * object and for the standby-status lookup in isActiveSup.
	 */
	public int slotNo;
	/**
	 * Integer read from $so0 in m$evalCAttrs. It is the only key m$discover uses to choose which
	 * child class to build.
	 */
	public int moduleType;
	public SwInfo sw_info;
	/**
	 * Set once in _$acceptCArgs to a fixed value; nothing else in this class writes or reads it.
	 */
	public java.lang.String ip;
	/**
	 * Read community string handed to the two MSM card branches. m$evalCAttrs resets it to
	 * "public", and getCommStr may then overwrite it before the child receives it.
	 */
	public java.lang.String rc;
	/**
	 * Write community counterpart of rc, following the same reset-then-override sequence.
	 */
	public java.lang.String wc;

	/**
	 * Points the inherited _descriptor at the package-wide Descriptor._Object before any lifecycle
	 * method runs.
	 */
	public Component_V_Wsx6XXX()
	{
		_descriptor = Descriptor._Object;
	}

	/**
	 * Tags this component's kind as "module" for the base framework.
	 */
	protected void m$initConsts()
	{
		_kind = "module";
	}

	/**
	 * First lifecycle phase. It must run before m$evalCAttrs, because that method dereferences
	 * $so0 and would fail if the shadow objects were still unset. The parent supplies slotNumber
	 * and swInfo, and both are handed unchanged to whichever child m$discover creates.
	 */
	public void _$acceptCArgs(int slotNumber, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfo) throws Exception
	{
	    slotNo = slotNumber;
	    sw_info = swInfo;
	
	    // Every shadow object uses the same slot number as its instance, so all five read the row
	    // for this slot only. $so0 is the one that feeds moduleType.
	    $so0 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(slotNo));
	    $so1 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
	    // $so2 and $so3 are read only inside the MSM branches, and their string values are passed
	    // to getCommStr as the address argument.
	    $so2 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(slotNo));
	    $so3 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(slotNo));
	    $so4 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
	
	  // Assigned after the shadow objects are created; if any createImmediateSO call throws, the
	  // assignment is skipped.
	  ip = "0.0.0.0";
		return;
	}

	/**
	 * Second lifecycle phase, which evaluates attributes from the shadow objects created earlier.
	 * Because rc and wc are reset here on every evaluation, an override made by getCommStr in an
	 * earlier discover pass does not carry over.
	 */
	protected void m$evalCAttrs() throws Exception
	{
	    // intVal on the scalar yields the module type code. Any code m$discover does not list
	    // falls through to the unknown-card branch instead of failing.
	    moduleType = $so0.scalar().intVal();
	    rc = "public";
	    wc = "private";
		return;
	}

	/**
	 * This component takes no second-phase arguments of its own. It only passes that phase on to
	 * its child through m$passPArgs.
	 */
	public void _$acceptPArgs() throws Exception
	{
	}

	/**
	 * Tests moduleType against the codes in order and returns on the first match, so if a code
	 * appeared twice only the earlier branch would ever win. Every branch follows the same four
	 * steps: build the child and register it with h$initSub, hand it first-phase arguments, record
	 * $discoveredIdx as $scBaseIdx plus the branch number, and return it. For example, moduleType
	 * 282 builds $sc1 and, with $scBaseIdx 10, sets $discoveredIdx to 11.
	 */
	protected com.cisco.nm.cvw.cddbase.ct.ComponentDD m$discover() throws Exception
	{
	    if( moduleType == 204 )
	    {
	   	  // h$initSub runs before the child's _$acceptCArgs, so the child is already attached to
	   	  // this parent when it receives its slot and software info.
	   	  this.h$initSub($sc0 = new Component_V_Wsx6248TelCard());
	   	  $sc0._$acceptCArgs( slotNo, sw_info );
	   	  // This offset must match the case label in m$passPArgs. If they disagreed, the second
	   	  // argument phase would be sent to a field that is null for this pass.
	   	  $discoveredIdx = $scBaseIdx+0;
	   	  return $sc0;
	    }
	    else
	    if( moduleType == 282 )
	    {
	   	  this.h$initSub($sc1 = new Component_V_Wsx6548rj21());
	   	  $sc1._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+1;
	   	  return $sc1;
	    }
	    else
	    if( moduleType == 225 )
	    {
	   	  this.h$initSub($sc2 = new Component_V_Wsx6248aTelCard());
	   	  $sc2._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+2;
	   	  return $sc2;
	    }
	    else
	    if( moduleType == 203 )
	    {
	   	  this.h$initSub($sc3 = new Component_V_Wsx6248Rj45Card());
	   	  $sc3._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+3;
	   	  return $sc3;
	    }
	    else
	    if( moduleType == 224 )
	    {
	   	  this.h$initSub($sc4 = new Component_V_Wsx6248aRj45Card());
	   	  $sc4._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+4;
	   	  return $sc4;
	    }
	    else
	    if( moduleType == 201 )
	    {
	   	  this.h$initSub($sc5 = new Component_V_Wsx6408GbicCard());
	   	  $sc5._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+5;
	   	  return $sc5;
	    }
	    else
	    if( moduleType == 226 )
	    {
	   	  this.h$initSub($sc6 = new Component_V_Wsx6408aGbicCard());
	   	  $sc6._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+6;
	   	  return $sc6;
	    }
	    else
	    if( moduleType == 200 )
	    {
	   	  this.h$initSub($sc7 = new Component_V_Wsx6kSup12ge());
	   	  // The supervisor-style branches (codes 200, 219, 237, 500, 1002, 509 and 510) take a
	   	  // third boolean computed by isActiveSup. That means an extra SNMP get runs during
	   	  // discovery only for these types.
	   	  $sc7._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+7;
	   	  return $sc7;
	    }
	    else
	    if( moduleType == 219 )
	    {
	   	  this.h$initSub($sc8 = new Component_V_Wsx6kSup1a2ge());
	   	  $sc8._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+8;
	   	  return $sc8;
	    }
	    else
	    if( moduleType == 237 )
	    {
	   	  this.h$initSub($sc9 = new Component_V_Wsx6kSup2());
	   	  $sc9._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+9;
	   	  return $sc9;
	    }
	    else
	    if( moduleType == 202 )
	    {
	   	  this.h$initSub($sc10 = new Component_V_Wsx6224mmmt());
	   	  $sc10._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+10;
	   	  return $sc10;
	    }
	    else
	    if( moduleType == 222 )
	    {
	   	  this.h$initSub($sc11 = new Component_V_Wsx6224ammmt());
	   	  $sc11._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+11;
	   	  return $sc11;
	    }
	    else
	    if( moduleType == 211 )
	    {
	   	  this.h$initSub($sc12 = new Component_V_Wsx6416sxmtCard());
	   	  $sc12._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+12;
	   	  return $sc12;
	    }
	    else
	    if( moduleType == 212 )
	    {
	   	  this.h$initSub($sc13 = new Component_WsxFlexWanCard());
	   	  // The FlexWAN branch passes the literal "v" and the current string value of $so1. That
	   	  // value is read only at this point, so $so1 is never queried for other module types.
	   	  $sc13._$acceptCArgs( slotNo, sw_info, "v", $so1.scalar().stringVal() );
	   	  $discoveredIdx = $scBaseIdx+13;
	   	  return $sc13;
	    }
	    else
	    if( moduleType == 208 )
	    {
	   	  this.h$initSub($sc14 = new Component_V_Wsx6024mtrjCard());
	   	  $sc14._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+14;
	   	  return $sc14;
	    }
	    else
	    if( moduleType == 209 )
	    {
	   	  this.h$initSub($sc15 = new Component_V_wsx6101oc12mmfCard());
	   	  $sc15._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+15;
	   	  return $sc15;
	    }
	    else
	    if( moduleType == 210 )
	    {
	   	  this.h$initSub($sc16 = new Component_V_wsx6101oc12smfCard());
	   	  $sc16._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+16;
	   	  return $sc16;
	    }
	    else
	    if( moduleType == 221 )
	    {
	   	  this.h$initSub($sc17 = new Component_V_Wsx6416GbicCard());
	   	  $sc17._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+17;
	   	  return $sc17;
	    }
	    else
	    if( moduleType == 239 )
	    {
	   	  this.h$initSub($sc18 = new Component_V_Wsx6516GbicCard());
	   	  $sc18._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+18;
	   	  return $sc18;
	    }
	    else
	    if( moduleType == 223 )
	    {
	   	  this.h$initSub($sc19 = new Component_V_Wsx6380nam());
	   	  $sc19._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+19;
	   	  return $sc19;
	    }
	    else
	    if( moduleType == 244 )
	    {
	   	  this.h$initSub($sc20 = new Component_V_Wsx6381Ids());
	   	  $sc20._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+20;
	   	  return $sc20;
	    }
	    else
	    if( moduleType == 229 )
	    {
	   	  this.h$initSub($sc21 = new Component_V_Wsx6608t1());
	   	  $sc21._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+21;
	   	  return $sc21;
	    }
	    else
	    if( moduleType == 230 )
	    {
	   	  this.h$initSub($sc22 = new Component_V_Wsx6608e1());
	   	  $sc22._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+22;
	   	  return $sc22;
	    }
	    else
	    if( moduleType == 231 )
	    {
	   	  this.h$initSub($sc23 = new Component_V_Wsx6624fxs());
	   	  $sc23._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+23;
	   	  return $sc23;
	    }
	    else
	    if( moduleType == 236 )
	    {
	   	  this.h$initSub($sc24 = new Component_V_Wsx6348Rj45Card());
	   	  $sc24._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+24;
	   	  return $sc24;
	    }
	    else
	    if( moduleType == 258 )
	    {
	   	  this.h$initSub($sc25 = new Component_V_Wsx6548Rj45Card());
	   	  $sc25._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+25;
	   	  return $sc25;
	    }
	    else
	    if( moduleType == 233 )
	    {
	   	  this.h$initSub($sc26 = new Component_V_Wsx6316BaseTXCard());
	   	  $sc26._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+26;
	   	  return $sc26;
	    }
	    else
	    if( moduleType == 227 )
	    {
	   	  this.h$initSub($sc27 = new Component_V_Wsx6648Rj45Card());
	   	  $sc27._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+27;
	   	  return $sc27;
	    }
	    else
	    if( moduleType == 235 )
	    {
	   	  this.h$initSub($sc28 = new Component_V_Wsx6324mm());
	   	  $sc28._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+28;
	   	  return $sc28;
	    }
	    else
	    if( moduleType == 238 )
	    {
	   	  this.h$initSub($sc29 = new Component_V_Wsx6324sm());
	   	  $sc29._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+29;
	   	  return $sc29;
	    }
	    else
	    if( moduleType == 206 && getCommStr($so2.scalar().stringVal()) )
	    {
	   	  // This branch is reached only when moduleType is 206. Because && short-circuits,
	   	  // getCommStr runs only for that code, and since getCommStr always returns true, the code
	   	  // alone decides the match. The call exists for its side effect: rc and wc may be
	   	  // replaced before they are passed to the child on the next line.
	   	  this.h$initSub($sc30 = new Component_V_Wsx6302MsmCard());
	   	  $sc30._$acceptCArgs( slotNo, sw_info, rc, wc );
	   	  $discoveredIdx = $scBaseIdx+30;
	   	  return $sc30;
	    }
	    else
	    if( moduleType == 220 && getCommStr($so3.scalar().stringVal()) )
	    {
	   	  // Same pattern as the 206 branch, but for code 220 and using $so3's string as the lookup
	   	  // key. The 220 test is reached only after 206 has failed, so getCommStr runs at most
	   	  // once per discover.
	   	  this.h$initSub($sc31 = new Component_V_Wsx6302aMsmCard());
	   	  $sc31._$acceptCArgs( slotNo, sw_info, rc, wc );
	   	  $discoveredIdx = $scBaseIdx+31;
	   	  return $sc31;
	    }
	    else
	    if( moduleType == 245 )
	    {
	   	  this.h$initSub($sc32 = new Component_V_Wsx6500sfm());
	   	  $sc32._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+32;
	   	  return $sc32;
	    }
	    else
	    if( moduleType == 278 )
	    {
	   	  this.h$initSub($sc33 = new Component_V_Wsx6500sfm2());
	   	  $sc33._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+33;
	   	  return $sc33;
	    }
	    else
	    if( moduleType == 246 )
	    {
	   	  this.h$initSub($sc34 = new Component_V_osmoc3Pos());
	   	  // Component_V_osmoc3Pos is configured entirely by its arguments: a count (16, 8 or 4
	   	  // depending on the code), a two-letter variant string, "V", and the raw moduleType. For
	   	  // example, code 253 yields (8, "MM") and code 288 yields (4, "SL").
	   	  $sc34._$acceptCArgs( slotNo, sw_info, 16, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+34;
	   	  return $sc34;
	    }
	    else
	    if( moduleType == 247 )
	    {
	   	  this.h$initSub($sc35 = new Component_V_osmoc3Pos());
	   	  $sc35._$acceptCArgs( slotNo, sw_info, 16, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+35;
	   	  return $sc35;
	    }
	    else
	    if( moduleType == 248 )
	    {
	   	  this.h$initSub($sc36 = new Component_V_osmoc3Pos());
	   	  $sc36._$acceptCArgs( slotNo, sw_info, 16, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+36;
	   	  return $sc36;
	    }
	    else
	    if( moduleType == 253 )
	    {
	   	  this.h$initSub($sc37 = new Component_V_osmoc3Pos());
	   	  // Codes 253 to 255 reuse the osmoc3Pos class with 8 instead of 16. Only the numeric
	   	  // argument separates them from 246 to 248.
	   	  $sc37._$acceptCArgs( slotNo, sw_info, 8, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+37;
	   	  return $sc37;
	    }
	    else
	    if( moduleType == 254 )
	    {
	   	  this.h$initSub($sc38 = new Component_V_osmoc3Pos());
	   	  $sc38._$acceptCArgs( slotNo, sw_info, 8, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+38;
	   	  return $sc38;
	    }
	    else
	    if( moduleType == 255 )
	    {
	   	  this.h$initSub($sc39 = new Component_V_osmoc3Pos());
	   	  $sc39._$acceptCArgs( slotNo, sw_info, 8, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+39;
	   	  return $sc39;
	    }
	    else
	    if( moduleType == 240 )
	    {
	   	  this.h$initSub($sc40 = new Component_V_osm4geWanGbic());
	   	  // This child gets no numeric count, only "V" and the type code, which keeps its own
	   	  // branching inside the child.
	   	  $sc40._$acceptCArgs( slotNo, sw_info, "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+40;
	   	  return $sc40;
	    }
	    else
	    if( moduleType == 213 )
	    {
	   	  this.h$initSub($sc41 = new Component_V_osm2oc12Atm());
	   	  // Both 213 and 214 build Component_V_osm2oc12Atm. They differ only in the variant
	   	  // string, "MM" versus "SI".
	   	  $sc41._$acceptCArgs( slotNo, sw_info, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+41;
	   	  return $sc41;
	    }
	    else
	    if( moduleType == 214 )
	    {
	   	  this.h$initSub($sc42 = new Component_V_osm2oc12Atm());
	   	  $sc42._$acceptCArgs( slotNo, sw_info, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+42;
	   	  return $sc42;
	    }
	    else
	    if( moduleType == 216 )
	    {
	   	  this.h$initSub($sc43 = new Component_V_osmoc12Pos());
	   	  // The osmoc12Pos family uses 4 for codes 216 to 218 and 2 for codes 249 to 251, combined
	   	  // with the same three variant strings.
	   	  $sc43._$acceptCArgs( slotNo, sw_info, 4, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+43;
	   	  return $sc43;
	    }
	    else
	    if( moduleType == 217 )
	    {
	   	  this.h$initSub($sc44 = new Component_V_osmoc12Pos());
	   	  $sc44._$acceptCArgs( slotNo, sw_info, 4, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+44;
	   	  return $sc44;
	    }
	    else
	    if( moduleType == 218 )
	    {
	   	  this.h$initSub($sc45 = new Component_V_osmoc12Pos());
	   	  $sc45._$acceptCArgs( slotNo, sw_info, 4, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+45;
	   	  return $sc45;
	    }
	    else
	    if( moduleType == 249 )
	    {
	   	  this.h$initSub($sc46 = new Component_V_osmoc12Pos());
	   	  $sc46._$acceptCArgs( slotNo, sw_info, 2, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+46;
	   	  return $sc46;
	    }
	    else
	    if( moduleType == 250 )
	    {
	   	  this.h$initSub($sc47 = new Component_V_osmoc12Pos());
	   	  $sc47._$acceptCArgs( slotNo, sw_info, 2, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+47;
	   	  return $sc47;
	    }
	    else
	    if( moduleType == 251 )
	    {
	   	  this.h$initSub($sc48 = new Component_V_osmoc12Pos());
	   	  $sc48._$acceptCArgs( slotNo, sw_info, 2, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+48;
	   	  return $sc48;
	    }
	    else
	    if( moduleType == 241 )
	    {
	   	  this.h$initSub($sc49 = new Component_V_osm1oc48Pos());
	   	  // The osm1oc48Pos branches take no count. Code 241 passes "SS" where the other two pass
	   	  // "SI" and "SL".
	   	  $sc49._$acceptCArgs( slotNo, sw_info, "SS", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+49;
	   	  return $sc49;
	    }
	    else
	    if( moduleType == 242 )
	    {
	   	  this.h$initSub($sc50 = new Component_V_osm1oc48Pos());
	   	  $sc50._$acceptCArgs( slotNo, sw_info, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+50;
	   	  return $sc50;
	    }
	    else
	    if( moduleType == 243 )
	    {
	   	  this.h$initSub($sc51 = new Component_V_osm1oc48Pos());
	   	  $sc51._$acceptCArgs( slotNo, sw_info, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+51;
	   	  return $sc51;
	    }
	    else
	    if( moduleType == 281 )
	    {
	   	  this.h$initSub($sc52 = new Component_V_Wsx6348rj21Card());
	   	  $sc52._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+52;
	   	  return $sc52;
	    }
	    else
	    if( moduleType == 261 )
	    {
	   	  this.h$initSub($sc53 = new Component_V_Wsx6516getx());
	   	  $sc53._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+53;
	   	  return $sc53;
	    }
	    else
	    if( moduleType == 259 )
	    {
	   	  this.h$initSub($sc54 = new Component_V_Wsx6524mmmt());
	   	  $sc54._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+54;
	   	  return $sc54;
	    }
	    else
	    if( moduleType == 285 )
	    {
	   	  this.h$initSub($sc55 = new Component_V_Wsx650110gex4());
	   	  $sc55._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+55;
	   	  return $sc55;
	    }
	    else
	    if( moduleType == 252 )
	    {
	   	  this.h$initSub($sc56 = new Component_V_Wsx650210ge());
	   	  $sc56._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+56;
	   	  return $sc56;
	    }
	    else
	    if( moduleType == 286 )
	    {
	   	  this.h$initSub($sc57 = new Component_V_osmoc3Pos());
	   	  // These later osmoc3Pos codes (286, 288 and 289) use a count of 4, and their variant
	   	  // order is SI, SL, MM rather than the MM, SI, SL order of the earlier groups.
	   	  $sc57._$acceptCArgs( slotNo, sw_info, 4, "SI", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+57;
	   	  return $sc57;
	    }
	    else
	    if( moduleType == 288 )
	    {
	   	  this.h$initSub($sc58 = new Component_V_osmoc3Pos());
	   	  $sc58._$acceptCArgs( slotNo, sw_info, 4, "SL", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+58;
	   	  return $sc58;
	    }
	    else
	    if( moduleType == 289 )
	    {
	   	  this.h$initSub($sc59 = new Component_V_osmoc3Pos());
	   	  $sc59._$acceptCArgs( slotNo, sw_info, 4, "MM", "V", moduleType );
	   	  $discoveredIdx = $scBaseIdx+59;
	   	  return $sc59;
	    }
	    else
	    if( moduleType == 912 )
	    {
	   	  this.h$initSub($sc60 = new Component_V_Wsx6148rj45v());
	   	  $sc60._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+60;
	   	  return $sc60;
	    }
	    else
	    if( moduleType == 913 )
	    {
	   	  this.h$initSub($sc61 = new Component_V_Wsx6148rj21v());
	   	  $sc61._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+61;
	   	  return $sc61;
	    }
	    else
	    if( moduleType == 914 )
	    {
	   	  this.h$initSub($sc62 = new Component_V_WsSvcNam1());
	   	  $sc62._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+62;
	   	  return $sc62;
	    }
	    else
	    if( moduleType == 291 )
	    {
	   	  this.h$initSub($sc63 = new Component_V_WsSvcNam2());
	   	  $sc63._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+63;
	   	  return $sc63;
	    }
	    else
	    if( moduleType == 500 )
	    {
	   	  this.h$initSub($sc64 = new Component_V_Wsx6ks2amsfc2a());
	   	  // Like the other supervisor-style branches, this one asks isActiveSup at discovery time.
	   	  // An SNMP error therefore produces true rather than an exception.
	   	  $sc64._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+64;
	   	  return $sc64;
	    }
	    else
	    if( moduleType == 260 )
	    {
	   	  this.h$initSub($sc65 = new Component_V_Wsx6066slbapc());
	   	  $sc65._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+65;
	   	  return $sc65;
	    }
	    else
	    if( moduleType == 292 )
	    {
	   	  this.h$initSub($sc66 = new Component_V_WsSvcFwm1());
	   	  $sc66._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+66;
	   	  return $sc66;
	    }
	    else
	    if( moduleType == 294 )
	    {
	   	  this.h$initSub($sc67 = new Component_V_WsSvcSsl1());
	   	  $sc67._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+67;
	   	  return $sc67;
	    }
	    else
	    if( moduleType == 290 )
	    {
	   	  this.h$initSub($sc68 = new Component_V_WsSvcIdsm2());
	   	  $sc68._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+68;
	   	  return $sc68;
	    }
	    else
	    if( moduleType == 505 )
	    {
	   	  this.h$initSub($sc69 = new Component_V_Wsx6108GbicCard());
	   	  $sc69._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+69;
	   	  return $sc69;
	    }
	    else
	    if( moduleType == 503 )
	    {
	   	  this.h$initSub($sc70 = new Component_V_Wsx6148getx());
	   	  $sc70._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+70;
	   	  return $sc70;
	    }
	    else
	    if( moduleType == 915 )
	    {
	   	  this.h$initSub($sc71 = new Component_V_Wsx6548getxs());
	   	  $sc71._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+71;
	   	  return $sc71;
	    }
	    else
	    if( moduleType == 911 )
	    {
	   	  this.h$initSub($sc72 = new Component_V_WsSvccsgCard());
	   	  $sc72._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+72;
	   	  return $sc72;
	    }
	    else
	    if( moduleType == 1002 )
	    {
	   	  this.h$initSub($sc73 = new Component_V_WsxSUP720ALL());
	   	  $sc73._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+73;
	   	  return $sc73;
	    }
	    else
	    if( moduleType == 1007 )
	    {
	   	  this.h$initSub($sc74 = new Component_V_Wsx6748getx());
	   	  $sc74._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+74;
	   	  return $sc74;
	    }
	    else
	    if( moduleType == 1008 )
	    {
	   	  this.h$initSub($sc75 = new Component_V_Wsx670410ge());
	   	  $sc75._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+75;
	   	  return $sc75;
	    }
	    else
	    if( moduleType == 1010 )
	    {
	   	  this.h$initSub($sc76 = new Component_V_Wsx6724sfp());
	   	  $sc76._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+76;
	   	  return $sc76;
	    }
	    else
	    if( moduleType == 1009 )
	    {
	   	  this.h$initSub($sc77 = new Component_V_Wsx6748sfp());
	   	  $sc77._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+77;
	   	  return $sc77;
	    }
	    else
	    if( moduleType == 502 )
	    {
	   	  this.h$initSub($sc78 = new Component_V_Wsx6516aGbicCard());
	   	  $sc78._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+78;
	   	  return $sc78;
	    }
	    else
	    if( moduleType == 506 )
	    {
	   	  this.h$initSub($sc79 = new Component_V_Wsx6148x2rj45());
	   	  $sc79._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+79;
	   	  return $sc79;
	    }
	    else
	    if( moduleType == 928 )
	    {
	   	  this.h$initSub($sc80 = new Component_V_Wsx6148fesfp());
	   	  $sc80._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+80;
	   	  return $sc80;
	    }
	    else
	    if( moduleType == 923 )
	    {
	   	  this.h$initSub($sc81 = new Component_V_Wsx6148arj45());
	   	  $sc81._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+81;
	   	  return $sc81;
	    }
	    else
	    if( moduleType == 921 )
	    {
	   	  this.h$initSub($sc82 = new Component_V_Wsx6148agetx());
	   	  $sc82._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+82;
	   	  return $sc82;
	    }
	    else
	    if( moduleType == 507 )
	    {
	   	  this.h$initSub($sc83 = new Component_V_Wsx6196rj21());
	   	  $sc83._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+83;
	   	  return $sc83;
	    }
	    else
	    if( moduleType == 509 )
	    {
	   	  this.h$initSub($sc84 = new Component_V_wssup328ge());
	   	  $sc84._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+84;
	   	  return $sc84;
	    }
	    else
	    if( moduleType == 510 )
	    {
	   	  this.h$initSub($sc85 = new Component_V_wssup322x10ge());
	   	  $sc85._$acceptCArgs( slotNo, sw_info, isActiveSup() );
	   	  $discoveredIdx = $scBaseIdx+85;
	   	  return $sc85;
	    }
	    else
	    if( moduleType == 920 )
	    {
	   	  this.h$initSub($sc86 = new Component_V_Wsx6066slbsapc());
	   	  $sc86._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+86;
	   	  return $sc86;
	    }
	    else
	    if( moduleType == 1101 )
	    {
	   	  this.h$initSub($sc87 = new Component_V_WsxFlexWanCard());
	   	  // The second FlexWAN path builds the V_ class and reads $so4. $so4 is created from the
	   	  // same column as $so1 but is used only for code 1101.
	   	  $sc87._$acceptCArgs( slotNo, sw_info, "v", $so4.scalar().stringVal() );
	   	  $discoveredIdx = $scBaseIdx+87;
	   	  return $sc87;
	    }
	    else
	    if( moduleType == 929 )
	    {
	   	  this.h$initSub($sc88 = new Component_V_WsSvcAdsm1k9());
	   	  $sc88._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+88;
	   	  return $sc88;
	    }
	    else
	    if( moduleType == 930 )
	    {
	   	  this.h$initSub($sc89 = new Component_V_WsSvcAgsm1k9());
	   	  $sc89._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+89;
	   	  return $sc89;
	    }
	    else
	    if( moduleType == 927 )
	    {
	   	  this.h$initSub($sc90 = new Component_V_WsSvcWebVpnk9());
	   	  $sc90._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+90;
	   	  return $sc90;
	    }
	    else
	    if( moduleType == 933 )
	    {
	   	  this.h$initSub($sc91 = new Component_V_WsSvcIpsm3k9());
	   	  $sc91._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+91;
	   	  return $sc91;
	    }
	    else
	    if( moduleType == 925 )
	    {
	   	  this.h$initSub($sc92 = new Component_V_WsSVC_AON1_K9());
	   	  $sc92._$acceptCArgs( slotNo, sw_info );
	   	  $discoveredIdx = $scBaseIdx+92;
	   	  return $sc92;
	    }
	    else
		{
	   	  // Reached for any moduleType not listed above, including 0 or negative values.
	   	  this.h$initSub($sc93 = new Component_V_Wsx6Unknown());
	   	  // The unknown card takes no arguments, so it learns nothing about the slot or the
	   	  // software info from this parent.
	   	  $sc93._$acceptCArgs( );
	   	  $discoveredIdx = $scBaseIdx+93;
	   	  return $sc93;
	   }
	}

	/**
	 * Second argument phase, which must follow m$discover. The child is chosen by $discoveredIdx
	 * minus $scBaseIdx rather than by the subIdx argument. The difference is always between 0 and
	 * 93 because m$discover sets it, and each case touches only the field that discover populated.
	 */
	protected void m$passPArgs(int subIdx) throws Exception
	{
		// If $discoveredIdx was never set by m$discover, the difference may match no case, and the
		// switch then does nothing.
		switch( this.$discoveredIdx - $scBaseIdx )
	    {
			case 0:
				$sc0._$acceptPArgs();
				break;
			case 1:
				$sc1._$acceptPArgs();
				break;
			case 2:
				$sc2._$acceptPArgs();
				break;
			case 3:
				$sc3._$acceptPArgs();
				break;
			case 4:
				$sc4._$acceptPArgs();
				break;
			case 5:
				$sc5._$acceptPArgs();
				break;
			case 6:
				$sc6._$acceptPArgs();
				break;
			case 7:
				$sc7._$acceptPArgs();
				break;
			case 8:
				$sc8._$acceptPArgs();
				break;
			case 9:
				$sc9._$acceptPArgs();
				break;
			case 10:
				$sc10._$acceptPArgs();
				break;
			case 11:
				$sc11._$acceptPArgs();
				break;
			case 12:
				$sc12._$acceptPArgs();
				break;
			case 13:
				$sc13._$acceptPArgs();
				break;
			case 14:
				$sc14._$acceptPArgs();
				break;
			case 15:
				$sc15._$acceptPArgs();
				break;
			case 16:
				$sc16._$acceptPArgs();
				break;
			case 17:
				$sc17._$acceptPArgs();
				break;
			case 18:
				$sc18._$acceptPArgs();
				break;
			case 19:
				$sc19._$acceptPArgs();
				break;
			case 20:
				$sc20._$acceptPArgs();
				break;
			case 21:
				$sc21._$acceptPArgs();
				break;
			case 22:
				$sc22._$acceptPArgs();
				break;
			case 23:
				$sc23._$acceptPArgs();
				break;
			case 24:
				$sc24._$acceptPArgs();
				break;
			case 25:
				$sc25._$acceptPArgs();
				break;
			case 26:
				$sc26._$acceptPArgs();
				break;
			case 27:
				$sc27._$acceptPArgs();
				break;
			case 28:
				$sc28._$acceptPArgs();
				break;
			case 29:
				$sc29._$acceptPArgs();
				break;
			case 30:
				$sc30._$acceptPArgs();
				break;
			case 31:
				$sc31._$acceptPArgs();
				break;
			case 32:
				$sc32._$acceptPArgs();
				break;
			case 33:
				$sc33._$acceptPArgs();
				break;
			case 34:
				$sc34._$acceptPArgs();
				break;
			case 35:
				$sc35._$acceptPArgs();
				break;
			case 36:
				$sc36._$acceptPArgs();
				break;
			case 37:
				$sc37._$acceptPArgs();
				break;
			case 38:
				$sc38._$acceptPArgs();
				break;
			case 39:
				$sc39._$acceptPArgs();
				break;
			case 40:
				$sc40._$acceptPArgs();
				break;
			case 41:
				$sc41._$acceptPArgs();
				break;
			case 42:
				$sc42._$acceptPArgs();
				break;
			case 43:
				$sc43._$acceptPArgs();
				break;
			case 44:
				$sc44._$acceptPArgs();
				break;
			case 45:
				$sc45._$acceptPArgs();
				break;
			case 46:
				$sc46._$acceptPArgs();
				break;
			case 47:
				$sc47._$acceptPArgs();
				break;
			case 48:
				$sc48._$acceptPArgs();
				break;
			case 49:
				$sc49._$acceptPArgs();
				break;
			case 50:
				$sc50._$acceptPArgs();
				break;
			case 51:
				$sc51._$acceptPArgs();
				break;
			case 52:
				$sc52._$acceptPArgs();
				break;
			case 53:
				$sc53._$acceptPArgs();
				break;
			case 54:
				$sc54._$acceptPArgs();
				break;
			case 55:
				$sc55._$acceptPArgs();
				break;
			case 56:
				$sc56._$acceptPArgs();
				break;
			case 57:
				$sc57._$acceptPArgs();
				break;
			case 58:
				$sc58._$acceptPArgs();
				break;
			case 59:
				$sc59._$acceptPArgs();
				break;
			case 60:
				$sc60._$acceptPArgs();
				break;
			case 61:
				$sc61._$acceptPArgs();
				break;
			case 62:
				$sc62._$acceptPArgs();
				break;
			case 63:
				$sc63._$acceptPArgs();
				break;
			case 64:
				$sc64._$acceptPArgs();
				break;
			case 65:
				$sc65._$acceptPArgs();
				break;
			case 66:
				$sc66._$acceptPArgs();
				break;
			case 67:
				$sc67._$acceptPArgs();
				break;
			case 68:
				$sc68._$acceptPArgs();
				break;
			case 69:
				$sc69._$acceptPArgs();
				break;
			case 70:
				$sc70._$acceptPArgs();
				break;
			case 71:
				$sc71._$acceptPArgs();
				break;
			case 72:
				$sc72._$acceptPArgs();
				break;
			case 73:
				$sc73._$acceptPArgs();
				break;
			case 74:
				$sc74._$acceptPArgs();
				break;
			case 75:
				$sc75._$acceptPArgs();
				break;
			case 76:
				$sc76._$acceptPArgs();
				break;
			case 77:
				$sc77._$acceptPArgs();
				break;
			case 78:
				$sc78._$acceptPArgs();
				break;
			case 79:
				$sc79._$acceptPArgs();
				break;
			case 80:
				$sc80._$acceptPArgs();
				break;
			case 81:
				$sc81._$acceptPArgs();
				break;
			case 82:
				$sc82._$acceptPArgs();
				break;
			case 83:
				$sc83._$acceptPArgs();
				break;
			case 84:
				$sc84._$acceptPArgs();
				break;
			case 85:
				$sc85._$acceptPArgs();
				break;
			case 86:
				$sc86._$acceptPArgs();
				break;
			case 87:
				$sc87._$acceptPArgs();
				break;
			case 88:
				$sc88._$acceptPArgs();
				break;
			case 89:
				$sc89._$acceptPArgs();
				break;
			case 90:
				$sc90._$acceptPArgs();
				break;
			case 91:
				$sc91._$acceptPArgs();
				break;
			case 92:
				$sc92._$acceptPArgs();
				break;
			case 93:
				$sc93._$acceptPArgs();
				break;
		}
	}

	// Takes the sub-device community strings, falling back to the device's; keeps rc/wc if none are known
	private boolean getCommStr(java.lang.String ipAddress) throws Exception
	{
	    // Both elements of c_string start out as the current rc and wc values.
	    java.lang.String[] c_string = new java.lang.String[2];
	    c_string[0] = rc;
	    c_string[1] = wc;
	    // The first lookup asks the device context for community strings keyed by the address
	    // string from the shadow object. A non-null result is used as is, without checking the
	    // individual elements.
	    c_string = dc().subDevCommStr(ipAddress);
	    if( c_string == null )
	    {
	        // Fallback lookup through the static Device.getCommunityStrings, used only when the
	        // device context returned null.
	        c_string = com.cisco.nm.cvw.devapi.Device.getCommunityStrings( ipAddress);
	        // If the fallback also yields nothing usable (a null array or either string null), the
	        // method returns before the assignments below. The true return value keeps the
	        // caller's branch selected either way.
	        if( c_string == null || c_string[0] == null || c_string[1] == null )
	        {
	           return true;
	        }
	    }

	    // Position 0 becomes the read community and position 1 the write community. The MSM
	    // children receive them in that same order.
	    rc = c_string[0];
	    wc = c_string[1];
	
	    return true;
	}

	/**
	 * Decides whether the supervisor in this slot is the active one by reading
	 * "moduleStandbyStatus." followed by the slot number. Only a value of exactly 2 or an
	 * SnmpException yields true. A non-zero errStatus leaves mibValue at 0, which yields false.
	 */
	private boolean isActiveSup()
	{
	    // The name is built textually, so slot 3 produces "moduleStandbyStatus.3" and snmpGet
	    // resolves it by name.
	    final java.lang.String mibstring = new StringBuffer().append("moduleStandbyStatus.").append(slotNo).toString();
	    int mibValue = 0;
	    //checks to see if this SUP is the active one in case of redundant sups
	     try
	    {
	        // A failure reported as errStatus stays inside the try block, while a thrown
	        // SnmpException leaves through the catch. The two kinds of failure lead to opposite
	        // answers.
	        SnmpResult result = snmpGet (mibstring);
	        int status  = result.errStatus();
	        // intVal is read only on a zero error status, so a failed reply never contributes a
	        // value.
	        if(status == 0)
	        {
	        	mibValue = result.intVal ();
	        }
	    }
	    catch ( SnmpException ex)
	    {
	        // On an SNMP exception the supervisor is treated as active, so discovery continues
	        // with the active-supervisor setup instead of failing.
	        return true;
	    }
	    // Any value other than 2, such as 1 or the default 0, gives false. For example, a
	    // successful reply of 2 returns true, and a reply whose errStatus is 2 returns false.
	    if(mibValue == 2)
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}
}
