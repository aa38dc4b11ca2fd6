/*
 * Builds the child component for one chassis slot. It reads a numeric module type for the slot
 * over SNMP, tests it against a fixed list of values, and creates the one Component_ class tied to
 * the first matching value, or Component_Wsx6Unknown when none match. The calls must come in
 * order: _$acceptCArgs stores the slot number and software info and creates the slot's shadow
 * objects, m$evalCAttrs reads moduleType from $so0, m$discover builds the child and records its
 * offset in $discoveredIdx, and m$passPArgs uses that offset to reach the same child. Some
 * branches also give the child values fetched during discovery: the result of isActiveSup(), a
 * shadow object's string, or the rc and wc strings that getCommStr may replace.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_EWsxFlexWanCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_SUP720ALL;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSVC_AON1_K9;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcAdsm1k9;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcFwm1;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcIdsm2;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcIpsm3k9;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcNam1;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcNam2;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcSsl1;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvcWebVpnk9;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsSvccsgCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6024mtrjCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6066slbapc;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6108GbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148agetx;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148arj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148fesfp;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148getx;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148rj21v;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148rj45v;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6148x2rj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6196rj21;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6224ammmt;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6224mmmt;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6248Rj45Card;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6248TelCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6248aRj45Card;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6248aTelCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6302MsmCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6302aMsmCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6316BaseTXCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6324mm;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6324sm;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6348Rj45Card;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6348rj21;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6380nam;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6381IdsCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6408GbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6408aGbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6416GbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6416sxmtCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6500sfm;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6500sfm2;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx650110gex4;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx650210ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6516GbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6516aGbicCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6516getx;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6524mmmt;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6548Rj45Card;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6548getxs;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6548rj21;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6608e1;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6608t1;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6624fxs;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6648Rj45Card;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx670410ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6724sfp;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6748Sfp;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6748getx;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6Unknown;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6kSup12ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6kSup1a2ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6ks2amsfc2a;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6ksup2;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxFlexWanCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_osm1oc48Pos;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_osm2oc12Atm;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_osm4geWanGbic;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_osmoc12Pos;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_osmoc3Pos;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_wssup322x10ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_wssup328ge;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_wsx6101oc12mmfCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_wsx6101oc12smfCard;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

/**
 * A SlotDD with ninety-two $scN fields, one per possible child; a single call to m$discover
 * assigns exactly one of them and leaves the rest untouched.
 */
public class Component_Wsx6XXX extends SlotDD implements GeneratedIf {

    private static final boolean isADP = false;

    protected void m$initConsts () {
        // Sets the descriptor's kind to the fixed string "module"; no other method in this class
        // changes it.
        _kind = "module";
    } // m$initConsts()

    /**
     * The number in each field name is the offset that m$discover adds to $scBaseIdx when it
     * builds that child, and it is also the case label in m$passPArgs that reaches it. Keep all
     * three in step when adding a type: a case that names a field other than the one just built
     * calls _$acceptPArgs on null.
     */
    public Component_Wsx6248TelCard $sc0 ;
    public Component_Wsx6248aTelCard $sc1 ;
    public Component_Wsx6248Rj45Card $sc2 ;
    public Component_Wsx6248aRj45Card $sc3 ;
    public Component_Wsx6408GbicCard $sc4 ;
    public Component_Wsx6408aGbicCard $sc5 ;
    public Component_Wsx6kSup12ge $sc6 ;
    public Component_Wsx6kSup1a2ge $sc7 ;
    public Component_Wsx6ksup2 $sc8 ;
    public Component_Wsx6224mmmt $sc9 ;
    public Component_Wsx6224ammmt $sc10 ;
    public Component_Wsx6416sxmtCard $sc11 ;
    public Component_Wsx6516GbicCard $sc12 ;
    public Component_WsxFlexWanCard $sc13 ;
    public Component_Wsx6024mtrjCard $sc14 ;
    public Component_wsx6101oc12mmfCard $sc15 ;
    public Component_wsx6101oc12smfCard $sc16 ;
    public Component_Wsx6348Rj45Card $sc17 ;
    public Component_Wsx6548Rj45Card $sc18 ;
    public Component_Wsx6416GbicCard $sc19 ;
    public Component_Wsx6380nam $sc20 ;
    public Component_Wsx6381IdsCard $sc21 ;
    public Component_Wsx6316BaseTXCard $sc22 ;
    public Component_Wsx6324mm $sc23 ;
    public Component_Wsx6324sm $sc24 ;
    public Component_Wsx6648Rj45Card $sc25 ;
    public Component_Wsx6608t1 $sc26 ;
    public Component_Wsx6608e1 $sc27 ;
    public Component_Wsx6624fxs $sc28 ;
    public Component_Wsx6302MsmCard $sc29 ;
    public Component_Wsx6302aMsmCard $sc30 ;
    public Component_Wsx6500sfm $sc31 ;
    /**
     * $sc32 through $sc37, and $sc57 through $sc59 further down, all have type
     * Component_osmoc3Pos. Each is filled by its own branch with a different int and string, so
     * each branch keeps its own field and offset.
     */
    public Component_osmoc3Pos $sc32 ;
    public Component_osmoc3Pos $sc33 ;
    public Component_osmoc3Pos $sc34 ;
    public Component_osmoc3Pos $sc35 ;
    public Component_osmoc3Pos $sc36 ;
    public Component_osmoc3Pos $sc37 ;
    public Component_osm4geWanGbic $sc38 ;
    /**
     * $sc39 and $sc40 share a type, as do $sc41 to $sc46 and $sc47 to $sc49; the rule of one field
     * per branch holds for them too.
     */
    public Component_osm2oc12Atm $sc39 ;
    public Component_osm2oc12Atm $sc40 ;
    public Component_osmoc12Pos $sc41 ;
    public Component_osmoc12Pos $sc42 ;
    public Component_osmoc12Pos $sc43 ;
    public Component_osmoc12Pos $sc44 ;
    public Component_osmoc12Pos $sc45 ;
    public Component_osmoc12Pos $sc46 ;
    public Component_osm1oc48Pos $sc47 ;
    public Component_osm1oc48Pos $sc48 ;
    public Component_osm1oc48Pos $sc49 ;
    public Component_Wsx6500sfm2 $sc50 ;
    public Component_Wsx6348rj21 $sc51 ;
    public Component_Wsx6516getx $sc52 ;
    public Component_Wsx6548rj21 $sc53 ;
    public Component_Wsx6524mmmt $sc54 ;
    public Component_Wsx650110gex4 $sc55 ;
    public Component_Wsx650210ge $sc56 ;
    public Component_osmoc3Pos $sc57 ;
    public Component_osmoc3Pos $sc58 ;
    public Component_osmoc3Pos $sc59 ;
    public Component_Wsx6148rj45v $sc60 ;
    public Component_Wsx6148rj21v $sc61 ;
    public Component_WsSvcNam1 $sc62 ;
    public Component_WsSvcNam2 $sc63 ;
    public Component_Wsx6ks2amsfc2a $sc64 ;
    public Component_Wsx6066slbapc $sc65 ;
    public Component_WsSvcFwm1 $sc66 ;
    public Component_WsSvcSsl1 $sc67 ;
    public Component_WsSvcIdsm2 $sc68 ;
    public Component_Wsx6108GbicCard $sc69 ;
    public Component_Wsx6148getx $sc70 ;
    public Component_Wsx6548getxs $sc71 ;
    public Component_WsSvccsgCard $sc72 ;
    public Component_SUP720ALL $sc73 ;
    public Component_Wsx6748getx $sc74 ;
    public Component_Wsx670410ge $sc75 ;
    public Component_Wsx6724sfp $sc76 ;
    public Component_Wsx6748Sfp $sc77 ;
    public Component_Wsx6516aGbicCard $sc78 ;
    public Component_Wsx6148x2rj45 $sc79 ;
    public Component_Wsx6148fesfp $sc80 ;
    public Component_Wsx6148arj45 $sc81 ;
    public Component_Wsx6148agetx $sc82 ;
    public Component_Wsx6196rj21 $sc83 ;
    public Component_wssup328ge $sc84 ;
    public Component_wssup322x10ge $sc85 ;
    public Component_EWsxFlexWanCard $sc86 ;
    public Component_WsSvcAdsm1k9 $sc87 ;
    public Component_WsSvcWebVpnk9 $sc88 ;
    public Component_WsSvcIpsm3k9 $sc89 ;
    public Component_WsSVC_AON1_K9 $sc90 ;
    /**
     * Fallback child, built when moduleType matches none of the tested values.
     */
    public Component_Wsx6Unknown $sc91 ;

    /**
     * Added to every branch number before it is stored in $discoveredIdx, and subtracted again in
     * m$passPArgs. This class never assigns it, so as an int field it starts at 0.
     */
    public int $scBaseIdx;

    /**
     * Shadow objects for this slot, created in _$acceptCArgs and read later: $so0 feeds
     * moduleType, $so1 and $so4 feed the two FlexWan card branches, and $so2 and $so3 feed
     * getCommStr. Because they are transient, Java serialization skips them, and a deserialized
     * copy holds null here until _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;

    /**
     * Set by _$acceptCArgs. It selects the instance of every shadow object and forms the suffix of
     * the standby-status name queried in isActiveSup.
     */
    public int slotNo;
    /**
     * Read from $so0 in m$evalCAttrs. Before that it is the int default 0, which no branch tests,
     * so calling m$discover too early builds Component_Wsx6Unknown.
     */
    public int moduleType;
    /**
     * Passed unchanged to every child except Component_Wsx6Unknown, whose _$acceptCArgs takes no
     * arguments.
     */
    public SwInfo sw_info;
    public String ip;
    /**
     * rc and wc start as "public" and "private" in m$evalCAttrs. Only the branches for types 206
     * and 220 pass them on, after getCommStr may have replaced them.
     */
    public String rc;
    public String wc;

    public Component_Wsx6XXX () {
        super ();
        // Every instance gets Descriptor._Object here; the state for a given slot arrives later
        // through _$acceptCArgs.
        _descriptor = Descriptor._Object;
    } // ctor

    /**
     * Must run before m$evalCAttrs and m$discover, because it creates the shadow objects they
     * read. Each object pairs an OID string with this slot number through inst(...), so for slot 3
     * all five refer to instance 3 of their OID.
     */
    public void _$acceptCArgs (int slotNumber, SwInfo swInfo) throws Exception {
        // Store the arguments first: the shadow-object lines below read slotNo, and every child
        // later receives both values.
        this.slotNo = slotNumber;
        this.sw_info = swInfo;
        // The scalar of this object becomes moduleType in m$evalCAttrs, so it decides which branch
        // m$discover takes.
        this.$so0 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.2").inst (this.slotNo)); 
        // $so1 and $so4 are built from the same OID and slot. Only the type 212 branch reads $so1,
        // and only the type 1101 branch reads $so4.
        this.$so1 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.15").inst (this.slotNo)); 
        // $so2 and $so3 likewise share an OID and slot. Their string values become the address
        // argument to getCommStr in the branches for types 206 and 220.
        this.$so2 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.22").inst (this.slotNo)); 
        this.$so3 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.22").inst (this.slotNo)); 
        this.$so4 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.15").inst (this.slotNo)); 
        this.ip = "0.0.0.0";
    } // _$acceptCArgs

    protected void m$evalCAttrs () throws Exception {
        // scalar() needs $so0 to be set by _$acceptCArgs; otherwise this line fails with a
        // NullPointerException. The int read here is the only value that m$discover tests.
        this.moduleType =  this.$so0.scalar ().intVal ();
        // Defaults that getCommStr may overwrite. Running m$evalCAttrs again resets both to these
        // strings, which drops any values getCommStr found.
        this.rc =  "public";
        this.wc =  "private";
    } // m$evalCAttrs

    /**
     * Empty. The matching call on the chosen child is made by m$passPArgs.
     */
    public void _$acceptPArgs () throws Exception {
    } // _$acceptPArgs

    /**
     * Tests moduleType against each listed value in order and returns on the first match, so one
     * call builds one child. Each branch does the same three steps. It constructs the child into
     * its $scN field and passes it to h$initSub, hands it the slot number, software info and any
     * extra values through _$acceptCArgs, and stores $scBaseIdx plus N in $discoveredIdx. For
     * example, moduleType 247 builds a Component_osmoc3Pos in $sc33 with 16 and "SI", then sets
     * $discoveredIdx to $scBaseIdx + 33.
     */
    protected ComponentDD m$discover () throws Exception {
        if( moduleType == 204 ) {
            // Every branch keeps this order: the new child goes to h$initSub before its
            // _$acceptCArgs call.
            h$initSub ( this.$sc0 = new Component_Wsx6248TelCard() );
            $sc0._$acceptCArgs(slotNo, sw_info );
            // Offset 0 here pairs with case 0 in m$passPArgs, which calls $sc0. Every branch below
            // follows the same pairing.
            $discoveredIdx = $scBaseIdx + 0; return $sc0;
        } if( moduleType == 225 ) {
            h$initSub ( this.$sc1 = new Component_Wsx6248aTelCard() );
            $sc1._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 1; return $sc1;
        } if( moduleType == 203 ) {
            h$initSub ( this.$sc2 = new Component_Wsx6248Rj45Card() );
            $sc2._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 2; return $sc2;
        } if( moduleType == 224 ) {
            h$initSub ( this.$sc3 = new Component_Wsx6248aRj45Card() );
            $sc3._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 3; return $sc3;
        } if( moduleType == 201 ) {
            h$initSub ( this.$sc4 = new Component_Wsx6408GbicCard() );
            $sc4._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 4; return $sc4;
        } if( moduleType == 226 ) {
            h$initSub ( this.$sc5 = new Component_Wsx6408aGbicCard() );
            $sc5._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 5; return $sc5;
        } if( moduleType == 200 ) {
            h$initSub ( this.$sc6 = new Component_Wsx6kSup12ge() );
            // This branch and the ones for types 219, 237, 500, 1002, 509 and 510 call
            // isActiveSup(). That issues one SNMP get for the slot's standby status during
            // discovery, and the boolean result becomes the child's third _$acceptCArgs argument.
            $sc6._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 6; return $sc6;
        } if( moduleType == 219 ) {
            h$initSub ( this.$sc7 = new Component_Wsx6kSup1a2ge() );
            $sc7._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 7; return $sc7;
        } if( moduleType == 237 ) {
            h$initSub ( this.$sc8 = new Component_Wsx6ksup2() );
            $sc8._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 8; return $sc8;
        } if( moduleType == 202 ) {
            h$initSub ( this.$sc9 = new Component_Wsx6224mmmt() );
            $sc9._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 9; return $sc9;
        } if( moduleType == 222 ) {
            h$initSub ( this.$sc10 = new Component_Wsx6224ammmt() );
            $sc10._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 10; return $sc10;
        } if( moduleType == 211 ) {
            h$initSub ( this.$sc11 = new Component_Wsx6416sxmtCard() );
            $sc11._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 11; return $sc11;
        } if( moduleType == 239 ) {
            h$initSub ( this.$sc12 = new Component_Wsx6516GbicCard() );
            $sc12._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 12; return $sc12;
        } if( moduleType == 212) {
            h$initSub ( this.$sc13 = new Component_WsxFlexWanCard() );
            // Passes "h" and the current string value of $so1's scalar. That scalar is read only
            // when this branch is taken, so no other module type touches $so1.
            $sc13._$acceptCArgs(slotNo, sw_info, "h", $so1.scalar ().stringVal () );
            $discoveredIdx = $scBaseIdx + 13; return $sc13;
        } if( moduleType == 208) {
            h$initSub ( this.$sc14 = new Component_Wsx6024mtrjCard() );
            $sc14._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 14; return $sc14;
        } if( moduleType == 209) {
            h$initSub ( this.$sc15 = new Component_wsx6101oc12mmfCard() );
            $sc15._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 15; return $sc15;
        } if( moduleType == 210) {
            h$initSub ( this.$sc16 = new Component_wsx6101oc12smfCard() );
            $sc16._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 16; return $sc16;
        } if( moduleType == 236) {
            h$initSub ( this.$sc17 = new Component_Wsx6348Rj45Card() );
            $sc17._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 17; return $sc17;
        } if( moduleType == 258) {
            h$initSub ( this.$sc18 = new Component_Wsx6548Rj45Card() );
            $sc18._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 18; return $sc18;
        } if( moduleType == 221 ) {
            h$initSub ( this.$sc19 = new Component_Wsx6416GbicCard() );
            $sc19._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 19; return $sc19;
        } if( moduleType == 223) {
            h$initSub ( this.$sc20 = new Component_Wsx6380nam() );
            $sc20._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 20; return $sc20;
        } if( moduleType == 244) {
            h$initSub ( this.$sc21 = new Component_Wsx6381IdsCard() );
            $sc21._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 21; return $sc21;
        } if( moduleType == 233) {
            h$initSub ( this.$sc22 = new Component_Wsx6316BaseTXCard() );
            $sc22._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 22; return $sc22;
        } if( moduleType == 235) {
            h$initSub ( this.$sc23 = new Component_Wsx6324mm() );
            $sc23._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 23; return $sc23;
        } if( moduleType == 238) {
            h$initSub ( this.$sc24 = new Component_Wsx6324sm() );
            $sc24._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 24; return $sc24;
        } if( moduleType == 227) {
            h$initSub ( this.$sc25 = new Component_Wsx6648Rj45Card() );
            $sc25._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 25; return $sc25;
        } if( moduleType == 229) {
            h$initSub ( this.$sc26 = new Component_Wsx6608t1() );
            $sc26._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 26; return $sc26;
        } if( moduleType == 230) {
            h$initSub ( this.$sc27 = new Component_Wsx6608e1() );
            $sc27._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 27; return $sc27;
        } if( moduleType == 231) {
            h$initSub ( this.$sc28 = new Component_Wsx6624fxs() );
            $sc28._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 28; return $sc28;
        } if( moduleType == 206 && getCommStr (this.$so2.scalar ().stringVal () ) ) {
            // The && tests moduleType first, so getCommStr runs only for type 206. getCommStr
            // returns true on every path, so the branch is taken whenever the type matches. Its
            // real effect is the possible update of rc and wc, which the next line passes to the
            // child.
            h$initSub ( this.$sc29 = new Component_Wsx6302MsmCard() );
            // rc and wc are read after getCommStr has run, so the child gets any replaced strings
            // or else the defaults set in m$evalCAttrs.
            $sc29._$acceptCArgs(slotNo, sw_info, rc, wc);
            $discoveredIdx = $scBaseIdx + 29; return $sc29;
        } if( moduleType == 220 && getCommStr (this.$so3.scalar ().stringVal () ) ) {
            // Same pattern for type 220, with $so3 as the address source for getCommStr.
            h$initSub ( this.$sc30 = new Component_Wsx6302aMsmCard() );
            $sc30._$acceptCArgs(slotNo, sw_info, rc, wc);
            $discoveredIdx = $scBaseIdx + 30; return $sc30;
        } if( moduleType == 245 ) {
            h$initSub ( this.$sc31 = new Component_Wsx6500sfm() );
            $sc31._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 31; return $sc31;
        } if( moduleType == 246 ) {
            h$initSub ( this.$sc32 = new Component_osmoc3Pos() );
            // Types 246, 247 and 248 all build Component_osmoc3Pos with 16 and differ only in the
            // two-letter string. Types 253 to 255 repeat the same three strings with 8, and types
            // 286, 288 and 289 with 4. Each of these branches passes moduleType last, so the child
            // also receives the raw type.
            $sc32._$acceptCArgs (slotNo, sw_info, 16, "MM" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 32; return $sc32;
        } if( moduleType == 247 ) {
            h$initSub ( this.$sc33 = new Component_osmoc3Pos() );
            $sc33._$acceptCArgs (slotNo, sw_info, 16, "SI" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 33; return $sc33;
        } if( moduleType == 248 ) {
            h$initSub ( this.$sc34 = new Component_osmoc3Pos() );
            $sc34._$acceptCArgs (slotNo, sw_info, 16, "SL" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 34; return $sc34;
        } if( moduleType == 253 ) {
            h$initSub ( this.$sc35 = new Component_osmoc3Pos() );
            $sc35._$acceptCArgs (slotNo, sw_info, 8, "MM" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 35; return $sc35;
        } if( moduleType == 254 ) {
            h$initSub ( this.$sc36 = new Component_osmoc3Pos() );
            $sc36._$acceptCArgs (slotNo, sw_info, 8, "SI" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 36; return $sc36;
        } if( moduleType == 255 ) {
            h$initSub ( this.$sc37 = new Component_osmoc3Pos() );
            $sc37._$acceptCArgs (slotNo, sw_info, 8, "SL" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 37; return $sc37;
        } if( moduleType == 240 ) {
            h$initSub ( this.$sc38 = new Component_osm4geWanGbic() );
            // Unlike the branches around it, this one passes no int, only an empty string and
            // moduleType after the usual two values.
            $sc38._$acceptCArgs (slotNo, sw_info, "", moduleType );
            $discoveredIdx = $scBaseIdx + 38; return $sc38;
        } if( moduleType == 213 ) {
            h$initSub ( this.$sc39 = new Component_osm2oc12Atm() );
            // Types 213 and 214 both build Component_osm2oc12Atm and differ only in "MM" versus
            // "SI".
            $sc39._$acceptCArgs (slotNo, sw_info, "MM", "", moduleType );
            $discoveredIdx = $scBaseIdx + 39; return $sc39;
        } if( moduleType == 214 ) {
            h$initSub ( this.$sc40 = new Component_osm2oc12Atm() );
            $sc40._$acceptCArgs (slotNo, sw_info, "SI", "", moduleType );
            $discoveredIdx = $scBaseIdx + 40; return $sc40;
        } if( moduleType == 216 ) {
            h$initSub ( this.$sc41 = new Component_osmoc12Pos() );
            // Types 216 to 218 pass 4 with "MM", "SI" and "SL" to Component_osmoc12Pos; types 249
            // to 251 pass 2 with the same strings.
            $sc41._$acceptCArgs (slotNo, sw_info, 4, "MM", "", moduleType );
            $discoveredIdx = $scBaseIdx + 41; return $sc41;
        } if( moduleType == 217 ) {
            h$initSub ( this.$sc42 = new Component_osmoc12Pos() );
            $sc42._$acceptCArgs (slotNo, sw_info, 4, "SI", "", moduleType );
            $discoveredIdx = $scBaseIdx + 42; return $sc42;
        } if( moduleType == 218 ) {
            h$initSub ( this.$sc43 = new Component_osmoc12Pos() );
            $sc43._$acceptCArgs (slotNo, sw_info, 4, "SL", "", moduleType );
            $discoveredIdx = $scBaseIdx + 43; return $sc43;
        } if( moduleType == 249 ) {
            h$initSub ( this.$sc44 = new Component_osmoc12Pos() );
            $sc44._$acceptCArgs (slotNo, sw_info, 2, "MM" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 44; return $sc44;
        } if( moduleType == 250 ) {
            h$initSub ( this.$sc45 = new Component_osmoc12Pos() );
            $sc45._$acceptCArgs (slotNo, sw_info, 2, "SI" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 45; return $sc45;
        } if( moduleType == 251 ) {
            h$initSub ( this.$sc46 = new Component_osmoc12Pos() );
            $sc46._$acceptCArgs (slotNo, sw_info, 2, "SL" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 46; return $sc46;
        } if( moduleType == 241 ) {
            h$initSub ( this.$sc47 = new Component_osm1oc48Pos() );
            // Types 241 to 243 build Component_osm1oc48Pos and differ only in the string "SS",
            // "SI" or "SL".
            $sc47._$acceptCArgs (slotNo, sw_info, "SS" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 47; return $sc47;
        } if( moduleType == 242 ) {
            h$initSub ( this.$sc48 = new Component_osm1oc48Pos() );
            $sc48._$acceptCArgs (slotNo, sw_info, "SI" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 48; return $sc48;
        } if( moduleType == 243 ) {
            h$initSub ( this.$sc49 = new Component_osm1oc48Pos() );
            $sc49._$acceptCArgs (slotNo, sw_info, "SL" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 49; return $sc49;
        } if( moduleType == 278 ) {
            h$initSub ( this.$sc50 = new Component_Wsx6500sfm2() );
            // Types 278 through 289 are not tested in numeric order. Since every branch returns at
            // once, only the set of values matters, not where each test sits.
            $sc50._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 50; return $sc50;
        } if( moduleType == 281 ) {
            h$initSub ( this.$sc51 = new Component_Wsx6348rj21() );
            $sc51._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 51; return $sc51;
        } if( moduleType == 261 ) {
            h$initSub ( this.$sc52 = new Component_Wsx6516getx() );
            $sc52._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 52; return $sc52;
        } if( moduleType == 282 ) {
            h$initSub ( this.$sc53 = new Component_Wsx6548rj21() );
            $sc53._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 53; return $sc53;
        } if( moduleType == 259 ) {
            h$initSub ( this.$sc54 = new Component_Wsx6524mmmt() );
            $sc54._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 54; return $sc54;
        } if( moduleType == 285 ) {
            h$initSub ( this.$sc55 = new Component_Wsx650110gex4() );
            $sc55._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 55; return $sc55;
        } if( moduleType == 252 ) {
            h$initSub ( this.$sc56 = new Component_Wsx650210ge() );
            $sc56._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 56; return $sc56;
        } if( moduleType == 286 ) {
            h$initSub ( this.$sc57 = new Component_osmoc3Pos() );
            $sc57._$acceptCArgs (slotNo, sw_info, 4, "SI" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 57; return $sc57;
        } if( moduleType == 288 ) {
            h$initSub ( this.$sc58 = new Component_osmoc3Pos() );
            $sc58._$acceptCArgs (slotNo, sw_info, 4, "SL" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 58; return $sc58;
        } if( moduleType == 289 ) {
            h$initSub ( this.$sc59 = new Component_osmoc3Pos() );
            $sc59._$acceptCArgs (slotNo, sw_info, 4, "MM" , "", moduleType );
            $discoveredIdx = $scBaseIdx + 59; return $sc59;
        } 

        // Each earlier branch returns, so control reaches here only when none of the values above
        // matched. Splitting the tests into separate if statements does not change which branch
        // wins.
        if( moduleType == 912 ) {
            h$initSub ( this.$sc60 = new Component_Wsx6148rj45v() );
            $sc60._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 60; return $sc60;
        } if( moduleType == 913 ) {
            h$initSub ( this.$sc61 = new Component_Wsx6148rj21v() );
            $sc61._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 61; return $sc61;
        }
        if( moduleType == 914 ) {
            h$initSub ( this.$sc62 = new Component_WsSvcNam1() );
            $sc62._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 62; return $sc62;
        } if( moduleType == 291 ) {
            h$initSub ( this.$sc63 = new Component_WsSvcNam2() );
            $sc63._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 63; return $sc63;
        } if( moduleType == 500 ) {
            h$initSub ( this.$sc64 = new Component_Wsx6ks2amsfc2a() );
            // Type 500 is another branch that passes the result of isActiveSup() to its child.
            $sc64._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 64; return $sc64;
        } if( moduleType == 260 ) {
            h$initSub ( this.$sc65 = new Component_Wsx6066slbapc() );
            $sc65._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 65; return $sc65;
        } if( moduleType == 292 ) {
            h$initSub ( this.$sc66 = new Component_WsSvcFwm1() );
            $sc66._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 66; return $sc66;
        } if( moduleType == 294 ) {
            h$initSub ( this.$sc67 = new Component_WsSvcSsl1() );
            $sc67._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 67; return $sc67;
        } if( moduleType == 290 ) {
            h$initSub ( this.$sc68 = new Component_WsSvcIdsm2() );
            $sc68._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 68; return $sc68;
        }

        if( moduleType == 505 ) {
            h$initSub ( this.$sc69 = new Component_Wsx6108GbicCard() );
            $sc69._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 69; return $sc69;
        } if( moduleType == 503 ) {
            h$initSub ( this.$sc70 = new Component_Wsx6148getx() );
            $sc70._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 70; return $sc70;
        } if( moduleType == 915 ) {
            h$initSub ( this.$sc71 = new Component_Wsx6548getxs() );
            $sc71._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 71; return $sc71;
        } if( moduleType == 911 ) {
            h$initSub ( this.$sc72 = new Component_WsSvccsgCard() );
            $sc72._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 72; return $sc72;
        } if( moduleType == 1002 ) {
            // Type 1002 also passes isActiveSup(). The values from here on are tested out of
            // numeric order, 1010 before 1009 for example, which has no effect because each value
            // is tested in one branch only.
            h$initSub ( this.$sc73 = new Component_SUP720ALL() );
            $sc73._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 73; return $sc73;
        } if( moduleType == 1007 ) {
            h$initSub ( this.$sc74 = new Component_Wsx6748getx() );
            $sc74._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 74; return $sc74;
        } if( moduleType == 1008 ) {
            h$initSub ( this.$sc75 = new Component_Wsx670410ge() );
            $sc75._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 75; return $sc75;
        } if( moduleType == 1010 ) {
            h$initSub ( this.$sc76 = new Component_Wsx6724sfp() );
            $sc76._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 76; return $sc76;
        } if( moduleType == 1009 ) {
            h$initSub ( this.$sc77 = new Component_Wsx6748Sfp() );
            $sc77._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 77; return $sc77;
        } if( moduleType == 502 ) {
            h$initSub ( this.$sc78 = new Component_Wsx6516aGbicCard() );
            $sc78._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 78; return $sc78;
        } if( moduleType == 506 ) {
            h$initSub ( this.$sc79 = new Component_Wsx6148x2rj45() );
            $sc79._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 79; return $sc79;
        } if( moduleType == 928 ) {
            h$initSub ( this.$sc80 = new Component_Wsx6148fesfp() );
            $sc80._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 80; return $sc80;
        } if( moduleType == 923 ) {
            h$initSub ( this.$sc81 = new Component_Wsx6148arj45() );
            $sc81._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 81; return $sc81;
        } if( moduleType == 921 ) {
            h$initSub ( this.$sc82 = new Component_Wsx6148agetx() );
            $sc82._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 82; return $sc82;
        } if( moduleType == 507 ) {
            h$initSub ( this.$sc83 = new Component_Wsx6196rj21() );
            $sc83._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 83; return $sc83;
        } if( moduleType == 509 ) {
            h$initSub ( this.$sc84 = new Component_wssup328ge() );
            // Types 509 and 510 are the last two branches that call isActiveSup().
            $sc84._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 84; return $sc84;
        } if( moduleType == 510 ) {
            h$initSub ( this.$sc85 = new Component_wssup322x10ge() );
            $sc85._$acceptCArgs(slotNo, sw_info, isActiveSup() );
            $discoveredIdx = $scBaseIdx + 85; return $sc85;
        } if( moduleType == 1101) {
            h$initSub ( this.$sc86 = new Component_EWsxFlexWanCard() );
            // Same shape as the type 212 branch, but it reads $so4, which holds the same OID and
            // slot instance as $so1.
            $sc86._$acceptCArgs(slotNo, sw_info, "h", $so4.scalar ().stringVal () );
            $discoveredIdx = $scBaseIdx + 86; return $sc86;
        } if(moduleType == 929 ) {
            h$initSub ( this.$sc87 = new Component_WsSvcAdsm1k9() );
            $sc87._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 87; return $sc87;
        } if( moduleType == 927 ) {
            h$initSub ( this.$sc88 = new Component_WsSvcWebVpnk9() );
            $sc88._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 88; return $sc88;
        } if( moduleType == 933 ) {
            h$initSub ( this.$sc89 = new Component_WsSvcIpsm3k9() );
            $sc89._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 89; return $sc89;
        } if( moduleType == 925 ) {
            h$initSub ( this.$sc90 = new Component_WsSVC_AON1_K9() );
            $sc90._$acceptCArgs(slotNo, sw_info );
            $discoveredIdx = $scBaseIdx + 90; return $sc90;
        }
        // Reached for any moduleType not tested above, including the 0 left when m$evalCAttrs has
        // not run. For example, a value of 999 lands here with offset 91.
        h$initSub ( this.$sc91 = new Component_Wsx6Unknown() );
        // Unlike every other child, this one receives neither the slot number nor the software
        // info.
        $sc91._$acceptCArgs();
        $discoveredIdx = $scBaseIdx + 91; return $sc91;
    } // m$discover

    /**
     * Reaches the child chosen by m$discover by turning $discoveredIdx back into its branch number
     * N and calling _$acceptPArgs on $scN. It must run after m$discover on the same instance,
     * because every other $sc field is still null.
     */
    protected void m$passPArgs (int subIdx) throws Exception {

        // For example, after type 1101 was discovered the difference is 86, so case 86 calls
        // $sc86. A difference outside 0 to 91 matches no case, and then nothing is called.
        switch ( $discoveredIdx - $scBaseIdx ) {

            case 0: $sc0._$acceptPArgs();
            break;
            case 1: $sc1._$acceptPArgs();
            break;
            case 2: $sc2._$acceptPArgs();
            break;
            case 3: $sc3._$acceptPArgs();
            break;
            case 4: $sc4._$acceptPArgs();
            break;
            case 5: $sc5._$acceptPArgs();
            break;
            case 6: $sc6._$acceptPArgs();
            break;
            case 7: $sc7._$acceptPArgs();
            break;
            case 8: $sc8._$acceptPArgs();
            break;
            case 9: $sc9._$acceptPArgs();
            break;
            case 10: $sc10._$acceptPArgs();
            break;
            case 11: $sc11._$acceptPArgs();
            break;
            case 12: $sc12._$acceptPArgs();
            break;
            case 13: $sc13._$acceptPArgs();
            break;
            case 14: $sc14._$acceptPArgs();
            break;
            case 15: $sc15._$acceptPArgs();
            break;
            case 16: $sc16._$acceptPArgs();
            break;
            case 17: $sc17._$acceptPArgs();
            break;
            case 18: $sc18._$acceptPArgs();
            break;
            case 19: $sc19._$acceptPArgs();
            break;
            case 20: $sc20._$acceptPArgs();
            break;
            case 21: $sc21._$acceptPArgs();
            break;
            case 22: $sc22._$acceptPArgs();
            break;
            case 23: $sc23._$acceptPArgs();
            break;
            case 24: $sc24._$acceptPArgs();
            break;
            case 25: $sc25._$acceptPArgs();
            break;
            case 26: $sc26._$acceptPArgs();
            break;
            case 27: $sc27._$acceptPArgs();
            break;
            case 28: $sc28._$acceptPArgs();
            break;
            case 29: $sc29._$acceptPArgs();
            break;
            case 30: $sc30._$acceptPArgs();
            break;
            case 31: $sc31._$acceptPArgs();
            break;
            case 32: $sc32._$acceptPArgs();
            break;
            case 33: $sc33._$acceptPArgs();
            break;
            case 34: $sc34._$acceptPArgs();
            break;
            case 35: $sc35._$acceptPArgs();
            break;
            case 36: $sc36._$acceptPArgs();
            break;
            case 37: $sc37._$acceptPArgs();
            break;
            case 38: $sc38._$acceptPArgs();
            break;
            case 39: $sc39._$acceptPArgs();
            break;
            case 40: $sc40._$acceptPArgs();
            break;
            case 41: $sc41._$acceptPArgs();
            break;
            case 42: $sc42._$acceptPArgs();
            break;
            case 43: $sc43._$acceptPArgs();
            break;
            case 44: $sc44._$acceptPArgs();
            break;
            case 45: $sc45._$acceptPArgs();
            break;
            case 46: $sc46._$acceptPArgs();
            break;
            case 47: $sc47._$acceptPArgs();
            break;
            case 48: $sc48._$acceptPArgs();
            break;
            case 49: $sc49._$acceptPArgs();
            break;
            case 50: $sc50._$acceptPArgs();
            break;
            case 51: $sc51._$acceptPArgs();
            break;
            case 52: $sc52._$acceptPArgs();
            break;
            case 53: $sc53._$acceptPArgs();
            break;
            case 54: $sc54._$acceptPArgs();
            break;
            case 55: $sc55._$acceptPArgs();
            break;
            case 56: $sc56._$acceptPArgs();
            break;
            case 57: $sc57._$acceptPArgs();
            break;
            case 58: $sc58._$acceptPArgs();
            break;
            case 59: $sc59._$acceptPArgs();
            break;
            case 60: $sc60._$acceptPArgs();
            break;
            case 61: $sc61._$acceptPArgs();
            break;
            case 62: $sc62._$acceptPArgs();
            break;
            case 63: $sc63._$acceptPArgs();
            break;
            case 64: $sc64._$acceptPArgs();
            break;
            case 65: $sc65._$acceptPArgs();
            break;
            case 66: $sc66._$acceptPArgs();
            break;
            case 67: $sc67._$acceptPArgs();
            break;
            case 68: $sc68._$acceptPArgs();
            break;
            case 69: $sc69._$acceptPArgs();
            break;
            case 70: $sc70._$acceptPArgs();
            break;
            case 71: $sc71._$acceptPArgs();
            break;
            case 72: $sc72._$acceptPArgs();
            break;
            case 73: $sc73._$acceptPArgs();
            break;
            case 74: $sc74._$acceptPArgs();
            break;
            case 75: $sc75._$acceptPArgs();
            break;
            case 76: $sc76._$acceptPArgs();
            break;
            case 77: $sc77._$acceptPArgs();
            break;
            case 78: $sc78._$acceptPArgs();
            break;
            case 79: $sc79._$acceptPArgs();
            break;
            case 80: $sc80._$acceptPArgs();
            break;
            case 81: $sc81._$acceptPArgs();
            break;
            case 82: $sc82._$acceptPArgs();
            break;
            case 83: $sc83._$acceptPArgs();
            break;
            case 84: $sc84._$acceptPArgs();
            break;
            case 85: $sc85._$acceptPArgs();
            break;
            case 86: $sc86._$acceptPArgs();
            break;
            case 87: $sc87._$acceptPArgs();
            break;
            case 88: $sc88._$acceptPArgs();
            break;
            case 89: $sc89._$acceptPArgs();
            break;
            case 90: $sc90._$acceptPArgs();
            break;
            // The fallback child is reached here like any other, so unknown modules also get their
            // _$acceptPArgs call.
            case 91: $sc91._$acceptPArgs();
            break;
        }

    } // m$passPArgs

    // Looks up the read/write community strings for the sub-device; keeps the defaults when none are known.
    private boolean getCommStr ( String ipAddress ) throws Exception {
        String c_string[] = {rc, wc};
        // The first lookup gets the address string from a shadow object. When it returns non-null,
        // its first two elements go straight to rc and wc; the null-element test below applies
        // only to the Device.getCommunityStrings result.
        c_string = dc ().subDevCommStr (ipAddress );
        if( c_string == null ) {
            // Fallback lookup through Device with the same address string, used only when the
            // first lookup returned null.
            c_string = Device.getCommunityStrings ( ipAddress );
            // When the fallback has no array or either entry is null, the method returns before
            // touching rc and wc. They then keep the values from m$evalCAttrs ("public" and
            // "private") or from an earlier call.
            if( c_string == null || c_string[0] == null || c_string[1] == null ) {
                return true;
            }
        }
        // Index 0 goes to rc and index 1 to wc, so any array that reaches this point needs at
        // least two elements.
        rc = c_string[0];
        wc = c_string[1];
        // Every path ends in true, so a failed lookup never makes m$discover skip the type 206 or
        // 220 branch.
        return true;
    }

    // A standby status of 2, or a failed query, counts as the active supervisor.
    private boolean isActiveSup() {
        // Appends the slot as instance; slot 5, for example, gives "moduleStandbyStatus.5", which
        // snmpGet then queries.
        String mibstring = "moduleStandbyStatus" + "." + slotNo;
        // Stays 0 unless the query succeeds with error status 0, and 0 leads to false below.
        int mibValue = 0;
        int status = 0;
        try {
            SnmpResult result = snmpGet( mibstring );
            // A non-zero error status skips reading the value, so the method returns false in that
            // case. Only a thrown SnmpException gives true.
            status = result.errStatus();
            if( status == 0 ) {
                mibValue = result.intVal();
            }
        } catch( SnmpException ex ) {
            // When snmpGet throws an SnmpException, the slot counts as active and the child
            // receives true.
            return true;
        }
        // Only the value 2 yields true. A value of 1, any other value, or the 0 default yields
        // false.
        if( mibValue == 2 ) return true;
        return false;
   }

}
