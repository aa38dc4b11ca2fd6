/*
 * Models one line card as a tree of sub-components: one module status LED, 48 port sub-components
 * and 48 link LEDs, with a shadow object pair for every port. _$acceptCArgs first builds 96 shadow
 * objects from two OID prefixes, keyed by slotNo and port number. m$passCArgs then hands each
 * sub-component two fixed h$initSub numbers and its creation arguments. Later, m$passPArgs gives
 * each port a status computed by gbicPortStatus from its two shadow values, and each LED one
 * character of the inherited modulePortStatus string. The class also supplies the card image, a
 * card menu and a configuration dialog.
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
 * Overrides the superclass hooks for constants, computed attributes, menu, dialog and
 * per-sub-component arguments. Each hook calls or falls back to Component_Wsx6all for anything it
 * does not handle. Sub-components are addressed by an offset from $scBaseIdx, not by their field
 * names. Every handled offset from 0 to 96 maps to exactly one $sc field with the same suffix.
 */
public class Component_Wsx6748Sfp extends Component_Wsx6all implements GeneratedIf {
    static private final boolean isADP = false;

    /**
     * Module-level LED. It is initialised with no creation arguments and receives character 0 of
     * modulePortStatus as its parent argument.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * Port sub-components $sc1 to $sc48. The field suffix equals the port number k passed to
     * _$acceptCArgs, and port k reads shadow objects $so(2k-2) and $so(2k-1); for example, $sc7
     * reads $so12 and $so13.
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
     * Link LEDs $sc49 to $sc96. Suffix 49+6r+g, with r from 0 to 7 and g from 0 to 5, reads
     * character 1+r+8g of modulePortStatus, which is the same index as the matching port number.
     * For example, $sc63 has r=2 and g=2, so it reads character 19, the index that also belongs to
     * port $sc19.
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
     * Not assigned in this class. Both dispatch switches subtract it from the incoming index, so
     * only offsets 0 to 96 are handled here and all others go to the superclass.
     */
    public int $scBaseIdx;
    /**
     * Shadow objects, stored as two per port in port order. Being transient, they are skipped by
     * Java serialization and exist only after _$acceptCArgs has created them.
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
     * Only sets the inherited _descriptor. The sub-components and shadow objects are not created
     * here; the shadow objects come later, in _$acceptCArgs.
     */
    public Component_Wsx6748Sfp()
    {
        _descriptor = Descriptor._Object;
    }

    /**
     * The superclass runs first, so these three flags take precedence over any value it assigns.
     * _hasMenu and _hasDialog pair with m$getMenu and m$getDialog below.
     */
    protected void m$initConsts() {
        super.m$initConsts();

        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * Must run before m$passPArgs: that method dereferences every $so field, which stays null
     * until this method assigns it. The OIDs are built from the inherited slotNo field, read after
     * super._$acceptCArgs has received p$slotNo, not from the parameter directly.
     */
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
        throws Exception
    {
        super._$acceptCArgs(p$slotNo, p$sw_info);

        // Each pair uses the same two prefixes, which differ only in their last arc, .5 then .6,
        // each extended by slotNo and then the port number. Port 1 fills $so0 from the .5 prefix
        // and $so1 from the .6 prefix.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));

        // Port 2 follows the same pattern: $so2 comes from the .5 prefix and $so3 from the .6
        // prefix, both ending in instance 2.
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));

        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(3));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));

        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(4));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));

        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(5));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));

        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(6));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));

        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(7));
        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));

        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(8));
        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));

        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(9));
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));

        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(10));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));

        $so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(11));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));

        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(12));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));

        $so24 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(13));
        $so25 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));

        $so26 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(14));
        $so27 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));

        $so28 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(15));
        $so29 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));

        $so30 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(16));
        $so31 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));

        // Halfway through: port 17 maps to $so32 and $so33, the pair that case 17 of m$passPArgs
        // reads.
        $so32 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(17));
        $so33 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));

        $so34 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(18));
        $so35 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));

        $so36 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(19));
        $so37 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));

        $so38 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(20));
        $so39 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));

        $so40 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(21));
        $so41 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));

        $so42 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(22));
        $so43 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));

        $so44 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(23));
        $so45 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));

        $so46 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(24));
        $so47 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));

        $so48 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(25));
        $so49 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(25));

        $so50 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(26));
        $so51 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(26));

        $so52 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(27));
        $so53 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(27));

        $so54 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(28));
        $so55 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(28));

        $so56 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(29));
        $so57 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(29));

        $so58 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(30));
        $so59 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(30));

        $so60 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(31));
        $so61 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(31));

        $so62 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(32));
        $so63 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(32));

        $so64 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(33));
        $so65 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(33));

        $so66 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(34));
        $so67 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(34));

        $so68 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(35));
        $so69 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(35));

        $so70 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(36));
        $so71 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(36));

        $so72 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(37));
        $so73 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(37));

        $so74 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(38));
        $so75 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(38));

        $so76 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(39));
        $so77 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(39));

        $so78 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(40));
        $so79 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(40));

        $so80 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(41));
        $so81 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(41));

        $so82 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(42));
        $so83 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(42));

        $so84 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(43));
        $so85 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(43));

        $so86 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(44));
        $so87 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(44));

        $so88 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(45));
        $so89 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(45));

        $so90 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(46));
        $so91 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(46));

        $so92 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(47));
        $so93 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(47));

        // Last pair, for port 48: $so94 and $so95. These are the highest shadow indices, read by
        // case 48 of m$passPArgs.
        $so94 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(48));
        $so95 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(48));
}

    /**
     * The image path is assigned after the superclass evaluation, so it replaces any image that
     * Component_Wsx6all sets.
     */
    protected void m$evalCAttrs()
        throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/wsx6748sfp.gif";
    }

    /**
     * Builds a new Menu_CardMenu on every call from the inherited _dc and slotNo, so no menu
     * instance is kept between requests.
     */
    protected MenuDD m$getMenu()
        throws Exception
    {
        return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Reads hiVer and loVer directly from the inherited sw_info, so sw_info must be non-null
     * whenever the dialog is requested. The value returned is whatever i$construct() returns on
     * the new dialog.
     */
    protected DialogDD m$getDialog()
        throws Exception
    {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * This card has no parent arguments of its own and only forwards to the superclass.
     * Per-sub-component parent arguments are handled in m$passPArgs.
     */
    public void _$acceptPArgs()
        throws Exception
    {
        super._$acceptPArgs();
    }

    /**
     * Maps the offset $scIdx minus $scBaseIdx to one sub-component, calls h$initSub with two fixed
     * numbers, then passes creation arguments. For example, offset 19 selects $sc19, uses numbers
     * 268 and 16, and passes port number 19.
     */
    protected void m$passCArgs(int $scIdx)
        throws Exception
    {
        switch ($scIdx - $scBaseIdx) {
        case 0:
            // The status LED takes the pair 37 and 66, which no other sub-component uses. It takes
            // no creation arguments.
            h$initSub($sc0, 37, 66);
            $sc0._$acceptCArgs();
            break;
        case 1:
            // For ports, the second number alternates: 16 for odd ports and 44 for even ports. The
            // first number is shared by each odd/even pair. Each port also gets ifMapper, slotNo,
            // its own port number and sw_info.
            h$initSub($sc1, 48, 16);
            $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
            break;
        case 2:
            h$initSub($sc2, 48, 44);
            $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
            break;
        case 3:
            h$initSub($sc3, 72, 16);
            $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
            break;
        case 4:
            h$initSub($sc4, 72, 44);
            $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
            break;
        case 5:
            h$initSub($sc5, 96, 16);
            $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
            break;
        case 6:
            h$initSub($sc6, 96, 44);
            $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
            break;
        case 7:
            h$initSub($sc7, 120, 16);
            $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
            break;
        case 8:
            h$initSub($sc8, 120, 44);
            $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
            break;
        case 9:
            // From 120 to 146 the first number steps by 26 instead of 24. The same happens at 218
            // to 244, 316 to 342, 414 to 440 and 512 to 538, so the 24 pairs fall into six groups
            // of four.
            h$initSub($sc9, 146, 16);
            $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
            break;
        case 10:
            h$initSub($sc10, 146, 44);
            $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
            break;
        case 11:
            h$initSub($sc11, 170, 16);
            $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
            break;
        case 12:
            h$initSub($sc12, 170, 44);
            $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
            break;
        case 13:
            h$initSub($sc13, 194, 16);
            $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
            break;
        case 14:
            h$initSub($sc14, 194, 44);
            $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
            break;
        case 15:
            h$initSub($sc15, 218, 16);
            $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
            break;
        case 16:
            h$initSub($sc16, 218, 44);
            $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
            break;
        case 17:
            // Port 17 opens the third group of four pairs at 244. Ports 17 to 24 share that group,
            // just as their link LEDs share group g=2.
            h$initSub($sc17, 244, 16);
            $sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
            break;
        case 18:
            h$initSub($sc18, 244, 44);
            $sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
            break;
        case 19:
            h$initSub($sc19, 268, 16);
            $sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
            break;
        case 20:
            h$initSub($sc20, 268, 44);
            $sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
            break;
        case 21:
            h$initSub($sc21, 292, 16);
            $sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
            break;
        case 22:
            h$initSub($sc22, 292, 44);
            $sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
            break;
        case 23:
            h$initSub($sc23, 316, 16);
            $sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
            break;
        case 24:
            h$initSub($sc24, 316, 44);
            $sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
            break;
        case 25:
            h$initSub($sc25, 342, 16);
            $sc25._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
            break;
        case 26:
            h$initSub($sc26, 342, 44);
            $sc26._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
            break;
        case 27:
            h$initSub($sc27, 366, 16);
            $sc27._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
            break;
        case 28:
            h$initSub($sc28, 366, 44);
            $sc28._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
            break;
        case 29:
            h$initSub($sc29, 390, 16);
            $sc29._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
            break;
        case 30:
            h$initSub($sc30, 390, 44);
            $sc30._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
            break;
        case 31:
            h$initSub($sc31, 414, 16);
            $sc31._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
            break;
        case 32:
            h$initSub($sc32, 414, 44);
            $sc32._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
            break;
        case 33:
            h$initSub($sc33, 440, 16);
            $sc33._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
            break;
        case 34:
            h$initSub($sc34, 440, 44);
            $sc34._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
            break;
        case 35:
            h$initSub($sc35, 464, 16);
            $sc35._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
            break;
        case 36:
            h$initSub($sc36, 464, 44);
            $sc36._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
            break;
        case 37:
            h$initSub($sc37, 488, 16);
            $sc37._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
            break;
        case 38:
            h$initSub($sc38, 488, 44);
            $sc38._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
            break;
        case 39:
            h$initSub($sc39, 512, 16);
            $sc39._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
            break;
        case 40:
            h$initSub($sc40, 512, 44);
            $sc40._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
            break;
        case 41:
            h$initSub($sc41, 538, 16);
            $sc41._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
            break;
        case 42:
            h$initSub($sc42, 538, 44);
            $sc42._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
            break;
        case 43:
            h$initSub($sc43, 562, 16);
            $sc43._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
            break;
        case 44:
            h$initSub($sc44, 562, 44);
            $sc44._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
            break;
        case 45:
            h$initSub($sc45, 586, 16);
            $sc45._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
            break;
        case 46:
            h$initSub($sc46, 586, 44);
            $sc46._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
            break;
        case 47:
            h$initSub($sc47, 610, 16);
            $sc47._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
            break;
        case 48:
            h$initSub($sc48, 610, 44);
            $sc48._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
            break;
        case 49:
            // Link LEDs all use 64 as the second number. The first number is a group base (48,
            // 147, 246, 343, 441 or 538) plus 12 for each step of r. Case 49 is group 0, position
            // 0.
            h$initSub($sc49, 48, 64);
            $sc49._$acceptCArgs();
            break;
        case 50:
            // Case 50 keeps r=0 and moves to group g=1, so it uses that group's base, 147, with no
            // offset.
            h$initSub($sc50, 147, 64);
            $sc50._$acceptCArgs();
            break;
        case 51:
            h$initSub($sc51, 246, 64);
            $sc51._$acceptCArgs();
            break;
        case 52:
            h$initSub($sc52, 343, 64);
            $sc52._$acceptCArgs();
            break;
        case 53:
            h$initSub($sc53, 441, 64);
            $sc53._$acceptCArgs();
            break;
        case 54:
            h$initSub($sc54, 538, 64);
            $sc54._$acceptCArgs();
            break;
        case 55:
            // Case 55 starts r=1, because the cases advance g first and then r. So this is group
            // 0's base 48 plus 12, giving 60.
            h$initSub($sc55, 60, 64);
            $sc55._$acceptCArgs();
            break;
        case 56:
            h$initSub($sc56, 159, 64);
            $sc56._$acceptCArgs();
            break;
        case 57:
            h$initSub($sc57, 258, 64);
            $sc57._$acceptCArgs();
            break;
        case 58:
            h$initSub($sc58, 355, 64);
            $sc58._$acceptCArgs();
            break;
        case 59:
            h$initSub($sc59, 453, 64);
            $sc59._$acceptCArgs();
            break;
        case 60:
            h$initSub($sc60, 550, 64);
            $sc60._$acceptCArgs();
            break;
        case 61:
            h$initSub($sc61, 72, 64);
            $sc61._$acceptCArgs();
            break;
        case 62:
            h$initSub($sc62, 171, 64);
            $sc62._$acceptCArgs();
            break;
        case 63:
            h$initSub($sc63, 270, 64);
            $sc63._$acceptCArgs();
            break;
        case 64:
            // Case 64: 64 minus 49 is 15, so r=2 and g=3. That gives base 343 plus 2 times 12,
            // which is 367.
            h$initSub($sc64, 367, 64);
            $sc64._$acceptCArgs();
            break;
        case 65:
            h$initSub($sc65, 465, 64);
            $sc65._$acceptCArgs();
            break;
        case 66:
            h$initSub($sc66, 562, 64);
            $sc66._$acceptCArgs();
            break;
        case 67:
            h$initSub($sc67, 84, 64);
            $sc67._$acceptCArgs();
            break;
        case 68:
            h$initSub($sc68, 183, 64);
            $sc68._$acceptCArgs();
            break;
        case 69:
            h$initSub($sc69, 282, 64);
            $sc69._$acceptCArgs();
            break;
        case 70:
            h$initSub($sc70, 379, 64);
            $sc70._$acceptCArgs();
            break;
        case 71:
            h$initSub($sc71, 477, 64);
            $sc71._$acceptCArgs();
            break;
        case 72:
            h$initSub($sc72, 574, 64);
            $sc72._$acceptCArgs();
            break;
        case 73:
            h$initSub($sc73, 96, 64);
            $sc73._$acceptCArgs();
            break;
        case 74:
            h$initSub($sc74, 195, 64);
            $sc74._$acceptCArgs();
            break;
        case 75:
            h$initSub($sc75, 294, 64);
            $sc75._$acceptCArgs();
            break;
        case 76:
            h$initSub($sc76, 391, 64);
            $sc76._$acceptCArgs();
            break;
        case 77:
            h$initSub($sc77, 489, 64);
            $sc77._$acceptCArgs();
            break;
        case 78:
            h$initSub($sc78, 586, 64);
            $sc78._$acceptCArgs();
            break;
        case 79:
            // Case 79 is r=5 and g=0: 48 plus 5 times 12 gives 108.
            h$initSub($sc79, 108, 64);
            $sc79._$acceptCArgs();
            break;
        case 80:
            h$initSub($sc80, 207, 64);
            $sc80._$acceptCArgs();
            break;
        case 81:
            h$initSub($sc81, 306, 64);
            $sc81._$acceptCArgs();
            break;
        case 82:
            h$initSub($sc82, 403, 64);
            $sc82._$acceptCArgs();
            break;
        case 83:
            h$initSub($sc83, 501, 64);
            $sc83._$acceptCArgs();
            break;
        case 84:
            h$initSub($sc84, 598, 64);
            $sc84._$acceptCArgs();
            break;
        case 85:
            h$initSub($sc85, 120, 64);
            $sc85._$acceptCArgs();
            break;
        case 86:
            h$initSub($sc86, 219, 64);
            $sc86._$acceptCArgs();
            break;
        case 87:
            h$initSub($sc87, 318, 64);
            $sc87._$acceptCArgs();
            break;
        case 88:
            h$initSub($sc88, 415, 64);
            $sc88._$acceptCArgs();
            break;
        case 89:
            h$initSub($sc89, 513, 64);
            $sc89._$acceptCArgs();
            break;
        case 90:
            h$initSub($sc90, 610, 64);
            $sc90._$acceptCArgs();
            break;
        case 91:
            h$initSub($sc91, 132, 64);
            $sc91._$acceptCArgs();
            break;
        case 92:
            h$initSub($sc92, 231, 64);
            $sc92._$acceptCArgs();
            break;
        case 93:
            h$initSub($sc93, 330, 64);
            $sc93._$acceptCArgs();
            break;
        case 94:
            h$initSub($sc94, 427, 64);
            $sc94._$acceptCArgs();
            break;
        case 95:
            h$initSub($sc95, 525, 64);
            $sc95._$acceptCArgs();
            break;
        case 96:
            // Final LED, with r=7 and g=5: 538 plus 7 times 12 gives 622, the largest first number
            // in this switch.
            h$initSub($sc96, 622, 64);
            $sc96._$acceptCArgs();
            break;

        // Any offset outside 0 to 96, including a negative one when $scIdx is below $scBaseIdx, is
        // passed to the superclass unchanged.
        default:
            super.m$passCArgs($scIdx);
        }
    }

    /**
     * Reads current shadow values and the status string each time it runs. modulePortStatus must
     * have at least 49 characters, since indices 0 to 48 are read, or charAt throws
     * StringIndexOutOfBoundsException. The $so fields must already exist from _$acceptCArgs.
     */
    protected void m$passPArgs(int $scIdx)
        throws Exception
    {
        switch ($scIdx - $scBaseIdx) {
        case 0:
            // Character 0 is reserved for the module LED. Characters 1 to 48 belong to ports, read
            // only by the link LED cases.
            $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
        case 1:
            // Port 1's status comes from its two shadow values through gbicPortStatus. If $so0
            // reads 103, the port gets 5 whatever $so1 holds; if $so0 reads 1 and $so1 reads 2,
            // the port gets 2.
            $sc1._$acceptPArgs(gbicPortStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
            break;
        case 2:
            $sc2._$acceptPArgs(gbicPortStatus($so2.scalar().intVal(),$so3.scalar().intVal()));
            break;
        case 3:
            $sc3._$acceptPArgs(gbicPortStatus($so4.scalar().intVal(),$so5.scalar().intVal()));
            break;
        case 4:
            $sc4._$acceptPArgs(gbicPortStatus($so6.scalar().intVal(),$so7.scalar().intVal()));
            break;
        case 5:
            $sc5._$acceptPArgs(gbicPortStatus($so8.scalar().intVal(),$so9.scalar().intVal()));
            break;
        case 6:
            $sc6._$acceptPArgs(gbicPortStatus($so10.scalar().intVal(),$so11.scalar().intVal()));
            break;
        case 7:
            $sc7._$acceptPArgs(gbicPortStatus($so12.scalar().intVal(),$so13.scalar().intVal()));
            break;
        case 8:
            $sc8._$acceptPArgs(gbicPortStatus($so14.scalar().intVal(),$so15.scalar().intVal()));
            break;
        case 9:
            $sc9._$acceptPArgs(gbicPortStatus($so16.scalar().intVal(),$so17.scalar().intVal()));
            break;
        case 10:
            $sc10._$acceptPArgs(gbicPortStatus($so18.scalar().intVal(),$so19.scalar().intVal()));
            break;
        case 11:
            $sc11._$acceptPArgs(gbicPortStatus($so20.scalar().intVal(),$so21.scalar().intVal()));
            break;
        case 12:
            $sc12._$acceptPArgs(gbicPortStatus($so22.scalar().intVal(),$so23.scalar().intVal()));
            break;
        case 13:
            $sc13._$acceptPArgs(gbicPortStatus($so24.scalar().intVal(),$so25.scalar().intVal()));
            break;
        case 14:
            $sc14._$acceptPArgs(gbicPortStatus($so26.scalar().intVal(),$so27.scalar().intVal()));
            break;
        case 15:
            $sc15._$acceptPArgs(gbicPortStatus($so28.scalar().intVal(),$so29.scalar().intVal()));
            break;
        case 16:
            $sc16._$acceptPArgs(gbicPortStatus($so30.scalar().intVal(),$so31.scalar().intVal()));
            break;
        case 17:
            // Port 17 reads $so32 and $so33, which are always 2k-2 and 2k-1 for k=17.
            $sc17._$acceptPArgs(gbicPortStatus($so32.scalar().intVal(),$so33.scalar().intVal()));
            break;
        case 18:
            $sc18._$acceptPArgs(gbicPortStatus($so34.scalar().intVal(),$so35.scalar().intVal()));
            break;
        case 19:
            $sc19._$acceptPArgs(gbicPortStatus($so36.scalar().intVal(),$so37.scalar().intVal()));
            break;
        case 20:
            $sc20._$acceptPArgs(gbicPortStatus($so38.scalar().intVal(),$so39.scalar().intVal()));
            break;
        case 21:
            $sc21._$acceptPArgs(gbicPortStatus($so40.scalar().intVal(),$so41.scalar().intVal()));
            break;
        case 22:
            $sc22._$acceptPArgs(gbicPortStatus($so42.scalar().intVal(),$so43.scalar().intVal()));
            break;
        case 23:
            $sc23._$acceptPArgs(gbicPortStatus($so44.scalar().intVal(),$so45.scalar().intVal()));
            break;
        case 24:
            $sc24._$acceptPArgs(gbicPortStatus($so46.scalar().intVal(),$so47.scalar().intVal()));
            break;
        case 25:
            $sc25._$acceptPArgs(gbicPortStatus($so48.scalar().intVal(),$so49.scalar().intVal()));
            break;
        case 26:
            $sc26._$acceptPArgs(gbicPortStatus($so50.scalar().intVal(),$so51.scalar().intVal()));
            break;
        case 27:
            $sc27._$acceptPArgs(gbicPortStatus($so52.scalar().intVal(),$so53.scalar().intVal()));
            break;
        case 28:
            $sc28._$acceptPArgs(gbicPortStatus($so54.scalar().intVal(),$so55.scalar().intVal()));
            break;
        case 29:
            $sc29._$acceptPArgs(gbicPortStatus($so56.scalar().intVal(),$so57.scalar().intVal()));
            break;
        case 30:
            $sc30._$acceptPArgs(gbicPortStatus($so58.scalar().intVal(),$so59.scalar().intVal()));
            break;
        case 31:
            $sc31._$acceptPArgs(gbicPortStatus($so60.scalar().intVal(),$so61.scalar().intVal()));
            break;
        case 32:
            $sc32._$acceptPArgs(gbicPortStatus($so62.scalar().intVal(),$so63.scalar().intVal()));
            break;
        case 33:
            $sc33._$acceptPArgs(gbicPortStatus($so64.scalar().intVal(),$so65.scalar().intVal()));
            break;
        case 34:
            $sc34._$acceptPArgs(gbicPortStatus($so66.scalar().intVal(),$so67.scalar().intVal()));
            break;
        case 35:
            $sc35._$acceptPArgs(gbicPortStatus($so68.scalar().intVal(),$so69.scalar().intVal()));
            break;
        case 36:
            $sc36._$acceptPArgs(gbicPortStatus($so70.scalar().intVal(),$so71.scalar().intVal()));
            break;
        case 37:
            // Port 37 reads $so72 and $so73. Both are read through scalar().intVal() on each call,
            // so each call uses the values then held rather than a cached result.
            $sc37._$acceptPArgs(gbicPortStatus($so72.scalar().intVal(),$so73.scalar().intVal()));
            break;
        case 38:
            $sc38._$acceptPArgs(gbicPortStatus($so74.scalar().intVal(),$so75.scalar().intVal()));
            break;
        case 39:
            $sc39._$acceptPArgs(gbicPortStatus($so76.scalar().intVal(),$so77.scalar().intVal()));
            break;
        case 40:
            $sc40._$acceptPArgs(gbicPortStatus($so78.scalar().intVal(),$so79.scalar().intVal()));
            break;
        case 41:
            $sc41._$acceptPArgs(gbicPortStatus($so80.scalar().intVal(),$so81.scalar().intVal()));
            break;
        case 42:
            $sc42._$acceptPArgs(gbicPortStatus($so82.scalar().intVal(),$so83.scalar().intVal()));
            break;
        case 43:
            $sc43._$acceptPArgs(gbicPortStatus($so84.scalar().intVal(),$so85.scalar().intVal()));
            break;
        case 44:
            $sc44._$acceptPArgs(gbicPortStatus($so86.scalar().intVal(),$so87.scalar().intVal()));
            break;
        case 45:
            $sc45._$acceptPArgs(gbicPortStatus($so88.scalar().intVal(),$so89.scalar().intVal()));
            break;
        case 46:
            $sc46._$acceptPArgs(gbicPortStatus($so90.scalar().intVal(),$so91.scalar().intVal()));
            break;
        case 47:
            $sc47._$acceptPArgs(gbicPortStatus($so92.scalar().intVal(),$so93.scalar().intVal()));
            break;
        case 48:
            // Port 48 uses the last pair, $so94 and $so95, matching the final two assignments in
            // _$acceptCArgs.
            $sc48._$acceptPArgs(gbicPortStatus($so94.scalar().intVal(),$so95.scalar().intVal()));
            break;
        case 49:
            // The first link LED reads character 1, the same index as port 1. LED characters
            // therefore skip index 0, which belongs to the module LED.
            $sc49._$acceptPArgs(modulePortStatus.charAt(1));
            break;
        case 50:
            // One step of g adds 8 to the character index, so case 50 reads 1 plus 8, which is 9.
            $sc50._$acceptPArgs(modulePortStatus.charAt(9));
            break;
        case 51:
            $sc51._$acceptPArgs(modulePortStatus.charAt(17));
            break;
        case 52:
            $sc52._$acceptPArgs(modulePortStatus.charAt(25));
            break;
        case 53:
            $sc53._$acceptPArgs(modulePortStatus.charAt(33));
            break;
        case 54:
            $sc54._$acceptPArgs(modulePortStatus.charAt(41));
            break;
        case 55:
            // Case 55 is r=1 and g=0, and one step of r adds 1 to the index, so it reads character
            // 2.
            $sc55._$acceptPArgs(modulePortStatus.charAt(2));
            break;
        case 56:
            $sc56._$acceptPArgs(modulePortStatus.charAt(10));
            break;
        case 57:
            $sc57._$acceptPArgs(modulePortStatus.charAt(18));
            break;
        case 58:
            $sc58._$acceptPArgs(modulePortStatus.charAt(26));
            break;
        case 59:
            $sc59._$acceptPArgs(modulePortStatus.charAt(34));
            break;
        case 60:
            $sc60._$acceptPArgs(modulePortStatus.charAt(42));
            break;
        case 61:
            $sc61._$acceptPArgs(modulePortStatus.charAt(3));
            break;
        case 62:
            $sc62._$acceptPArgs(modulePortStatus.charAt(11));
            break;
        case 63:
            $sc63._$acceptPArgs(modulePortStatus.charAt(19));
            break;
        case 64:
            $sc64._$acceptPArgs(modulePortStatus.charAt(27));
            break;
        case 65:
            $sc65._$acceptPArgs(modulePortStatus.charAt(35));
            break;
        case 66:
            $sc66._$acceptPArgs(modulePortStatus.charAt(43));
            break;
        case 67:
            $sc67._$acceptPArgs(modulePortStatus.charAt(4));
            break;
        case 68:
            $sc68._$acceptPArgs(modulePortStatus.charAt(12));
            break;
        case 69:
            $sc69._$acceptPArgs(modulePortStatus.charAt(20));
            break;
        case 70:
            $sc70._$acceptPArgs(modulePortStatus.charAt(28));
            break;
        case 71:
            $sc71._$acceptPArgs(modulePortStatus.charAt(36));
            break;
        case 72:
            $sc72._$acceptPArgs(modulePortStatus.charAt(44));
            break;
        case 73:
            // Case 73 is r=4 and g=0, so it reads 1 plus 4, which is 5.
            $sc73._$acceptPArgs(modulePortStatus.charAt(5));
            break;
        case 74:
            $sc74._$acceptPArgs(modulePortStatus.charAt(13));
            break;
        case 75:
            $sc75._$acceptPArgs(modulePortStatus.charAt(21));
            break;
        case 76:
            $sc76._$acceptPArgs(modulePortStatus.charAt(29));
            break;
        case 77:
            $sc77._$acceptPArgs(modulePortStatus.charAt(37));
            break;
        case 78:
            $sc78._$acceptPArgs(modulePortStatus.charAt(45));
            break;
        case 79:
            $sc79._$acceptPArgs(modulePortStatus.charAt(6));
            break;
        case 80:
            $sc80._$acceptPArgs(modulePortStatus.charAt(14));
            break;
        case 81:
            $sc81._$acceptPArgs(modulePortStatus.charAt(22));
            break;
        case 82:
            $sc82._$acceptPArgs(modulePortStatus.charAt(30));
            break;
        case 83:
            $sc83._$acceptPArgs(modulePortStatus.charAt(38));
            break;
        case 84:
            $sc84._$acceptPArgs(modulePortStatus.charAt(46));
            break;
        case 85:
            // Case 85 is r=6 and g=0, so it reads character 7.
            $sc85._$acceptPArgs(modulePortStatus.charAt(7));
            break;
        case 86:
            $sc86._$acceptPArgs(modulePortStatus.charAt(15));
            break;
        case 87:
            $sc87._$acceptPArgs(modulePortStatus.charAt(23));
            break;
        case 88:
            $sc88._$acceptPArgs(modulePortStatus.charAt(31));
            break;
        case 89:
            $sc89._$acceptPArgs(modulePortStatus.charAt(39));
            break;
        case 90:
            $sc90._$acceptPArgs(modulePortStatus.charAt(47));
            break;
        case 91:
            $sc91._$acceptPArgs(modulePortStatus.charAt(8));
            break;
        case 92:
            $sc92._$acceptPArgs(modulePortStatus.charAt(16));
            break;
        case 93:
            $sc93._$acceptPArgs(modulePortStatus.charAt(24));
            break;
        case 94:
            $sc94._$acceptPArgs(modulePortStatus.charAt(32));
            break;
        case 95:
            $sc95._$acceptPArgs(modulePortStatus.charAt(40));
            break;
        case 96:
            // The last LED reads character 48. That is the highest index read here and sets the
            // 49-character minimum for modulePortStatus.
            $sc96._$acceptPArgs(modulePortStatus.charAt(48));
            break;

        // Offsets not listed above are handled by the superclass, the same way as in m$passCArgs.
        default:
            super.m$passPArgs($scIdx);
        }
    }
    
    // Port type 103 is always shown with status 5; other types keep their reported status.
    int gbicPortStatus(int portType, int portStatus) {
    	// 0x67 is decimal 103, and only an exact match triggers this branch. On a match, the
    	// second argument is ignored completely.
    	if (portType==0x67) {
    		return 5;
    	}
    	else {
    		// portStatus is returned with no range check, so any value, including zero or a
    		// negative one, reaches the port unchanged.
    		return portStatus;
    	}
    	
    }
}
