/*
 * Turns a numeric card-type code for one slot into a single child component, then later hands that
 * child its passive arguments. The caller first stores the slot context through _$acceptCArgs.
 * m$discover then tests cardType against a fixed sequence of codes, builds the matching child,
 * registers it with h$initSub and forwards the context to it. It records which branch fired in
 * $discoveredIdx as $scBaseIdx plus the branch position, and returns the child, or null when
 * nothing matches. m$passPArgs reads that same offset back to reach the stored child, so discovery
 * must run first and $scBaseIdx must not move in between.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 * Works as a slot-level dispatcher: apart from the context it forwards, it has no card behaviour
 * of its own. Each m$discover call assigns at most one of the $sc fields below, the one chosen by
 * cardType.
 */
public class Component_DCardType extends SlotDD implements GeneratedIf {
    // subcomponent ID's
    private static final boolean isADP = false;
    /**
     * There is one field per discovery branch, numbered in branch order. $scN holds the child
     * built by the N-th branch, and N is the offset added to $scBaseIdx in $discoveredIdx. A field
     * stays null unless its branch fires, so several fields may share a type and still stand for
     * different card codes.
     */
    public Component_card_1fe $sc0;
    public Component_card_pa8e $sc1;
    public Component_card_pa4e $sc2;
    public Component_card_pa5e $sc3;
    public Component_card_pa4t $sc4;
    public Component_card_pa4r $sc5;
    public Component_card_encryption $sc6;
    public Component_card_pa1h $sc7;
    public Component_card_pa2h $sc8;
    public Component_card_paa4t $sc9;
    public Component_card_pav35 $sc10;
    public Component_card_fetxisl $sc11;
    public Component_card_fefxisl $sc12;
    public Component_card_1fetxnisl $sc13;
    public Component_card_compression $sc14;
    public Component_card_paoc3mm $sc15;
    public Component_card_ct3 $sc16;
    public Component_card_oc3smcbrt1 $sc17;
    public Component_card_oc3smcbr120e1 $sc18;
    public Component_card_oc3smcbr75e1 $sc19;
    public Component_card_oc3mmcbrt1 $sc20;
    public Component_card_oc3mmcbr120e1 $sc21;
    public Component_card_oc3mmcbr75e1 $sc22;
    public Component_card_ds3cbrt1 $sc23;
    public Component_card_e3mux $sc24;
    public Component_card_8bst $sc25;
    public Component_card_4bu $sc26;
    /**
     * $sc27 is the only field reached by two codes, 259 and 236. Both land on offset 27, so
     * m$passPArgs cannot tell them apart afterwards, though the child itself receives the exact
     * code through cardType.
     */
    public Component_fddiCardType $sc27;
    public Component_card_jt2 $sc28;
    public Component_card_posdw $sc29;
    public Component_card_4me1b $sc30;
    public Component_card_2ce1b $sc31;
    public Component_card_2ct1 $sc32;
    public Component_card_100vg $sc33;
    public Component_card_atmds3 $sc34;
    public Component_card_atme3 $sc35;
    public Component_card_atmsmloc3 $sc36;
    public Component_card_atmsmioc3 $sc37;
    public Component_card_atmmmoc3 $sc38;
    public Component_card_pa8tx21 $sc39;
    public Component_card_rs232 $sc40;
    public Component_card_4me1unbal $sc41;
    public Component_card_pa4rfdx $sc42;
    public Component_card_1e3 $sc43;
    public Component_card_2e3 $sc44;
    public Component_card_1t3 $sc45;
    public Component_card_2t3 $sc46;
    public Component_card_2ce1unbal $sc47;
    public Component_card_14e $sc48;
    public Component_card_esc $sc49;
    public Component_card_par $sc50;
    public Component_card_gbit $sc51;
    public Component_card_csu4ct1 $sc52;
    public Component_card_csu8ct1 $sc53;
    public Component_card_2feisltx $sc54;
    public Component_card_2feislfx $sc55;
    public Component_card_pa8ct1 $sc56;
    public Component_card_pa8ce1 $sc57;
    public Component_card_pace3 $sc58;
    public Component_card_pa4rdtr $sc59;
    public Component_card_posswsm $sc60;
    public Component_card_posswmm $sc61;
    public Component_card_posswlr $sc62;
    public Component_card_1t3plus $sc63;
    public Component_card_2t3plus $sc64;
    public Component_card_imat1 $sc65;
    public Component_card_imae1 $sc66;
    public Component_card_2ct1csu $sc67;
    public Component_card_2ce1 $sc68;
    public Component_card_2fetx $sc69;
    public Component_card_2fefx $sc70;
    /**
     * This field has the same type as $sc49, but it is filled for code 575 instead of 425, which
     * gives it a separate offset (71 versus 49).
     */
    public Component_card_esc $sc71;
    public Component_card_pa2oc3possw $sc72;
    public Component_card_pa1oc3possw $sc73;
    public Component_card_vxc2t1e1 $sc74;
    public Component_card_vxb2t1e1 $sc75;
    public Component_card_atmoc12mm $sc76;
    public Component_card_atmoc12smi $sc77;
    public Component_card_mct3 $sc78;
    public Component_card_mc2t3 $sc79;
    public Component_card_srpoc12mm $sc80;
    public Component_card_srpoc12smir $sc81;
    public Component_card_srpoc12lr $sc82;
    public Component_card_pamcx2te1 $sc83;
    public Component_card_pamcx4te1 $sc84;
    public Component_card_pamcx8te1 $sc85;
    public Component_card_srpoc12smxr $sc86;
    public Component_card_vxc2t1e1plus $sc87;
    public Component_card_vxb2t1e1plus $sc88;
    public Component_card_pamcstm1smi $sc89;
    public Component_card_pamcstm1mm $sc90;
    public Component_card_geipplus $sc91;
    public Component_card_vxa1t1e1_24 $sc92;
    public Component_card_vxa1t1e1_30 $sc93;
    public Component_card_pamc8t1e1 $sc94;
    public Component_card_pasanfc1 $sc95;
    /**
     * This field has the same type as $sc53. Code 824 selects this field and offset 96, while code
     * 429 selects $sc53 and offset 53.
     */
    public Component_card_csu8ct1 $sc96;
    public Component_card_ism $sc97;
    public Component_card_vam $sc98;
    public Component_card_sa_vam2 $sc99;
    public Component_card_7304_npe_g100 $sc100;
    public Component_card_isa $sc101;
    public Component_card_7401_ge_io $sc102;
    public Component_card_7401_ge_io $sc103;
    public Component_card_7300_4oc3_pos_mm $sc104;
    public Component_card_7300_4oc3_pos_smi $sc105;
    public Component_card_7300_4oc3_pos_sml $sc106;
    public Component_card_7300_1oc48pos_mm $sc107;
    public Component_card_7300_1oc48pos_smi $sc108;
    public Component_card_7300_1oc48pos_sml $sc109;
    public Component_card_7300_6t3 $sc110;
    public Component_card_7300_2oc12pos_mm $sc111;
    public Component_card_7300_2oc12pos_smi $sc112;
    public Component_card_7300_2oc12pos_sml $sc113;
    public Component_card_7300_1oc12pos_mm $sc114;
    public Component_card_7300_1oc12pos_smi $sc115;
    public Component_card_7300_1oc12pos_sml $sc116;
    public Component_card_7300_2oc3pos_mm $sc117;
    public Component_card_7300_2oc3pos_smi $sc118;
    public Component_card_7300_2oc3pos_sml $sc119;
    public Component_card_7300_2oc3atm_mm $sc120;
    public Component_card_7300_2oc3atm_smi $sc121;
    public Component_card_7300_2oc3atm_sml $sc122;
    /**
     * Fields $sc123 to $sc132 come in pairs of one type. Each pair is split between a code in the
     * 2133 to 2137 run and one in the 825 to 829 run; for example, 2133 fills $sc123 and 825 fills
     * $sc124.
     */
    public Component_card_pa_a6_mm_oc3 $sc123;
    public Component_card_pa_a6_mm_oc3 $sc124;
    public Component_card_pa_a6_smi_oc3 $sc125;
    public Component_card_pa_a6_smi_oc3 $sc126;
    public Component_card_pa_a6_sml_oc3 $sc127;
    public Component_card_pa_a6_sml_oc3 $sc128;
    public Component_card_pa_a6_ds3_oc3 $sc129;
    public Component_card_pa_a6_ds3_oc3 $sc130;
    public Component_card_pa_a6_e3_oc3 $sc131;
    public Component_card_pa_a6_e3_oc3 $sc132;
    // discover state
    public int $scBaseIdx;
    /**
     * Stores a fixed string in the inherited _kind field. Nothing here depends on the constructor
     * arguments, so the value is the same for every card type this instance may later discover.
     */
    protected void m$initConsts() {
        _kind = "rcard";
    }
    // constructor args
    public String orientation;
    /**
     * parentSlot, slot, cardType, common and the orientation string above are the slot context set
     * by _$acceptCArgs. m$discover reads all five and passes them unchanged to whichever child it
     * builds.
     */
    public int parentSlot;
    public int slot;
    /**
     * cardType is the only value that steers discovery; the other four are only forwarded. A value
     * outside the listed codes, such as 256 or 411, makes m$discover return null.
     */
    public int cardType;
    /**
     * This helper object is handed to every child. This class only stores and forwards it and
     * never calls it.
     */
    public procs common;
    /**
     * Copies the arguments into the fields without checking them, so a null orientation or common
     * is stored as is and reaches the child unchanged. It must be called before m$discover.
     * Without that call cardType keeps its int default of 0, which matches no branch, so discovery
     * returns null.
     */
    public void _$acceptCArgs(String orientation,int parentSlot,int slot,int cardType,procs common) throws Exception {
        this.orientation = orientation;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.cardType = cardType;
        this.common = common;
    }
    //passive arg setter fcn
    public void _$acceptPArgs() throws Exception {
    }
    // constructor
    public Component_DCardType()  {
        // Assigns the inherited _descriptor from Descriptor._Object when the object is created, so
        // it is already set before any argument setter or discovery call.
        _descriptor = Descriptor._Object ;
    }

    /**
     * Compares cardType with each code from top to bottom and returns at the first match, so later
     * branches are never tested once one fires. Every branch creates the child into its own field,
     * registers it with h$initSub, forwards the slot context, stores the offset in $discoveredIdx
     * and returns the child. The offset in each branch is written by hand and must equal both the
     * field number and the matching switch case in m$passPArgs. Adding a card type therefore means
     * adding all three with one number.
     */
    protected ComponentDD m$discover() throws Exception {
        // Worked example: with cardType 230 and $scBaseIdx 40, this branch builds $sc0, sets
        // $discoveredIdx to 40 and returns. The child is registered by h$initSub before it gets
        // its arguments. It receives common before cardType, the reverse of the order this class's
        // own _$acceptCArgs uses.
        if (cardType == 230) { h$initSub($sc0 = new Component_card_1fe());$sc0._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+0;return $sc0; };

        if (cardType == 231) { h$initSub($sc1 = new Component_card_pa8e());$sc1._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+1;return $sc1; };

        if (cardType == 232) { h$initSub($sc2 = new Component_card_pa4e());$sc2._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+2;return $sc2; };

        if (cardType == 233) { h$initSub($sc3 = new Component_card_pa5e());$sc3._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+3;return $sc3; };

        if (cardType == 234) { h$initSub($sc4 = new Component_card_pa4t());$sc4._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+4;return $sc4; };

        if (cardType == 235) { h$initSub($sc5 = new Component_card_pa4r());$sc5._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+5;return $sc5; };

        // Code 236 is not tested here because it belongs to the $sc27 branch further down. From
        // 237 to 255 the offset is the code minus 231, so 237 gives 6 and 255 gives 24.
        if (cardType == 237) { h$initSub($sc6 = new Component_card_encryption());$sc6._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+6;return $sc6; };

        if (cardType == 238) { h$initSub($sc7 = new Component_card_pa1h());$sc7._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+7;return $sc7; };

        if (cardType == 239) { h$initSub($sc8 = new Component_card_pa2h());$sc8._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+8;return $sc8; };

        if (cardType == 240) { h$initSub($sc9 = new Component_card_paa4t());$sc9._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+9;return $sc9; };

        if (cardType == 241) { h$initSub($sc10 = new Component_card_pav35());$sc10._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+10;return $sc10; };

        if (cardType == 242) { h$initSub($sc11 = new Component_card_fetxisl());$sc11._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+11;return $sc11; };

        if (cardType == 243) { h$initSub($sc12 = new Component_card_fefxisl());$sc12._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+12;return $sc12; };

        if (cardType == 244) { h$initSub($sc13 = new Component_card_1fetxnisl());$sc13._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+13;return $sc13; };

        if (cardType == 245) { h$initSub($sc14 = new Component_card_compression());$sc14._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+14;return $sc14; };

        if (cardType == 246) { h$initSub($sc15 = new Component_card_paoc3mm());$sc15._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+15;return $sc15; };

        if (cardType == 247) { h$initSub($sc16 = new Component_card_ct3());$sc16._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+16;return $sc16; };

        if (cardType == 248) { h$initSub($sc17 = new Component_card_oc3smcbrt1());$sc17._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+17;return $sc17; };

        if (cardType == 249) { h$initSub($sc18 = new Component_card_oc3smcbr120e1());$sc18._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+18;return $sc18; };

        if (cardType == 250) { h$initSub($sc19 = new Component_card_oc3smcbr75e1());$sc19._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+19;return $sc19; };

        if (cardType == 251) { h$initSub($sc20 = new Component_card_oc3mmcbrt1());$sc20._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+20;return $sc20; };

        if (cardType == 252) { h$initSub($sc21 = new Component_card_oc3mmcbr120e1());$sc21._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+21;return $sc21; };

        if (cardType == 253) { h$initSub($sc22 = new Component_card_oc3mmcbr75e1());$sc22._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+22;return $sc22; };

        if (cardType == 254) { h$initSub($sc23 = new Component_card_ds3cbrt1());$sc23._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+23;return $sc23; };

        if (cardType == 255) { h$initSub($sc24 = new Component_card_e3mux());$sc24._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+24;return $sc24; };

        // Code 256 has no branch, so it falls through to the null result. Codes 257 and 258 take
        // offsets 25 and 26.
        if (cardType == 257) { h$initSub($sc25 = new Component_card_8bst());$sc25._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+25;return $sc25; };

        if (cardType == 258) { h$initSub($sc26 = new Component_card_4bu());$sc26._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+26;return $sc26; };

        // This is the only branch with two codes: 259 and 236 build the same child class, and both
        // set offset 27.
        if (cardType == 259 || cardType == 236) { h$initSub($sc27 = new Component_fddiCardType());$sc27._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+27;return $sc27; };

        // Codes jump from 259 to 400 here. From 400 to 410 the offset is the code minus 372, so
        // 405 gives 33.
        if (cardType == 400) { h$initSub($sc28 = new Component_card_jt2());$sc28._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+28;return $sc28; };

        if (cardType == 401) { h$initSub($sc29 = new Component_card_posdw());$sc29._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+29;return $sc29; };

        if (cardType == 402) { h$initSub($sc30 = new Component_card_4me1b());$sc30._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+30;return $sc30; };

        if (cardType == 403) { h$initSub($sc31 = new Component_card_2ce1b());$sc31._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+31;return $sc31; };

        if (cardType == 404) { h$initSub($sc32 = new Component_card_2ct1());$sc32._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+32;return $sc32; };

        if (cardType == 405) { h$initSub($sc33 = new Component_card_100vg());$sc33._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+33;return $sc33; };

        if (cardType == 406) { h$initSub($sc34 = new Component_card_atmds3());$sc34._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+34;return $sc34; };

        if (cardType == 407) { h$initSub($sc35 = new Component_card_atme3());$sc35._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+35;return $sc35; };

        if (cardType == 408) { h$initSub($sc36 = new Component_card_atmsmloc3());$sc36._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+36;return $sc36; };

        if (cardType == 409) { h$initSub($sc37 = new Component_card_atmsmioc3());$sc37._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+37;return $sc37; };

        if (cardType == 410) { h$initSub($sc38 = new Component_card_atmmmoc3());$sc38._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+38;return $sc38; };

        // Codes 411 to 413 have no branch and return null. From 414 to 423 the offset is the code
        // minus 375, so 420 gives 45.
        if (cardType == 414) { h$initSub($sc39 = new Component_card_pa8tx21());$sc39._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+39;return $sc39; };

        if (cardType == 415) { h$initSub($sc40 = new Component_card_rs232());$sc40._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+40;return $sc40; };

        if (cardType == 416) { h$initSub($sc41 = new Component_card_4me1unbal());$sc41._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+41;return $sc41; };

        if (cardType == 417) { h$initSub($sc42 = new Component_card_pa4rfdx());$sc42._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+42;return $sc42; };

        if (cardType == 418) { h$initSub($sc43 = new Component_card_1e3());$sc43._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+43;return $sc43; };

        if (cardType == 419) { h$initSub($sc44 = new Component_card_2e3());$sc44._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+44;return $sc44; };

        if (cardType == 420) { h$initSub($sc45 = new Component_card_1t3());$sc45._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+45;return $sc45; };

        if (cardType == 421) { h$initSub($sc46 = new Component_card_2t3());$sc46._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+46;return $sc46; };

        if (cardType == 422) { h$initSub($sc47 = new Component_card_2ce1unbal());$sc47._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+47;return $sc47; };

        if (cardType == 423) { h$initSub($sc48 = new Component_card_14e());$sc48._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+48;return $sc48; };

        // Code 424 is skipped. From 425 to 429 the offset is the code minus 376, so 428 gives 52.
        if (cardType == 425) { h$initSub($sc49 = new Component_card_esc());$sc49._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+49;return $sc49; };

        if (cardType == 426) { h$initSub($sc50 = new Component_card_par());$sc50._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+50;return $sc50; };

        if (cardType == 427) { h$initSub($sc51 = new Component_card_gbit());$sc51._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+51;return $sc51; };

        if (cardType == 428) { h$initSub($sc52 = new Component_card_csu4ct1());$sc52._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+52;return $sc52; };

        if (cardType == 429) { h$initSub($sc53 = new Component_card_csu8ct1());$sc53._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+53;return $sc53; };

        // Codes 430 to 432 have no branch. 433 and 434 take offsets 54 and 55.
        if (cardType == 433) { h$initSub($sc54 = new Component_card_2feisltx());$sc54._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+54;return $sc54; };

        if (cardType == 434) { h$initSub($sc55 = new Component_card_2feislfx());$sc55._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+55;return $sc55; };

        // From 560 to 576 the offset is the code minus 504, so 560 gives 56 and 576 gives 72.
        // Codes 577 and 578 are skipped, and 579 lands on 73.
        if (cardType == 560) { h$initSub($sc56 = new Component_card_pa8ct1());$sc56._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+56;return $sc56; };

        if (cardType == 561) { h$initSub($sc57 = new Component_card_pa8ce1());$sc57._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+57;return $sc57; };

        if (cardType == 562) { h$initSub($sc58 = new Component_card_pace3());$sc58._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+58;return $sc58; };

        if (cardType == 563) { h$initSub($sc59 = new Component_card_pa4rdtr());$sc59._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+59;return $sc59; };

        if (cardType == 564) { h$initSub($sc60 = new Component_card_posswsm());$sc60._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+60;return $sc60; };

        if (cardType == 565) { h$initSub($sc61 = new Component_card_posswmm());$sc61._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+61;return $sc61; };

        if (cardType == 566) { h$initSub($sc62 = new Component_card_posswlr());$sc62._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+62;return $sc62; };

        if (cardType == 567) { h$initSub($sc63 = new Component_card_1t3plus());$sc63._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+63;return $sc63; };

        if (cardType == 568) { h$initSub($sc64 = new Component_card_2t3plus());$sc64._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+64;return $sc64; };

        // Worked example for this run: code 569 minus 504 gives offset 65, the number used in the
        // field name and in the $discoveredIdx assignment below.
        if (cardType == 569) { h$initSub($sc65 = new Component_card_imat1());$sc65._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+65;return $sc65; };

        if (cardType == 570) { h$initSub($sc66 = new Component_card_imae1());$sc66._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+66;return $sc66; };

        if (cardType == 571) { h$initSub($sc67 = new Component_card_2ct1csu());$sc67._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+67;return $sc67; };

        if (cardType == 572) { h$initSub($sc68 = new Component_card_2ce1());$sc68._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+68;return $sc68; };

        if (cardType == 573) { h$initSub($sc69 = new Component_card_2fetx());$sc69._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+69;return $sc69; };

        if (cardType == 574) { h$initSub($sc70 = new Component_card_2fefx());$sc70._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+70;return $sc70; };

        // This is the second branch that builds Component_card_esc. Here the child gets 575 as its
        // cardType, while the one in $sc49 gets 425, and the two keep distinct offsets.
        if (cardType == 575) { h$initSub($sc71 = new Component_card_esc());$sc71._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+71;return $sc71; };

        if (cardType == 576) { h$initSub($sc72 = new Component_card_pa2oc3possw());$sc72._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+72;return $sc72; };

        if (cardType == 579) { h$initSub($sc73 = new Component_card_pa1oc3possw());$sc73._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+73;return $sc73; };

        // From 800 to 805 the offset is the code minus 726, so 803 gives 77. Codes 806 and 807
        // have no branch.
        if (cardType == 800) { h$initSub($sc74 = new Component_card_vxc2t1e1());$sc74._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+74;return $sc74; };

        if (cardType == 801) { h$initSub($sc75 = new Component_card_vxb2t1e1());$sc75._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+75;return $sc75; };

        if (cardType == 802) { h$initSub($sc76 = new Component_card_atmoc12mm());$sc76._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+76;return $sc76; };

        if (cardType == 803) { h$initSub($sc77 = new Component_card_atmoc12smi());$sc77._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+77;return $sc77; };

        if (cardType == 804) { h$initSub($sc78 = new Component_card_mct3());$sc78._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+78;return $sc78; };

        if (cardType == 805) { h$initSub($sc79 = new Component_card_mc2t3());$sc79._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+79;return $sc79; };

        // From 808 to 824 the offset is the code minus 728, so 808 gives 80 and 815 gives 87.
        if (cardType == 808) { h$initSub($sc80 = new Component_card_srpoc12mm());$sc80._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+80;return $sc80; };

        if (cardType == 809) { h$initSub($sc81 = new Component_card_srpoc12smir());$sc81._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+81;return $sc81; };

        if (cardType == 810) { h$initSub($sc82 = new Component_card_srpoc12lr());$sc82._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+82;return $sc82; };

        if (cardType == 811) { h$initSub($sc83 = new Component_card_pamcx2te1());$sc83._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+83;return $sc83; };

        if (cardType == 812) { h$initSub($sc84 = new Component_card_pamcx4te1());$sc84._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+84;return $sc84; };

        if (cardType == 813) { h$initSub($sc85 = new Component_card_pamcx8te1());$sc85._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+85;return $sc85; };

        if (cardType == 814) { h$initSub($sc86 = new Component_card_srpoc12smxr());$sc86._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+86;return $sc86; };

        if (cardType == 815) { h$initSub($sc87 = new Component_card_vxc2t1e1plus());$sc87._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+87;return $sc87; };

        if (cardType == 816) { h$initSub($sc88 = new Component_card_vxb2t1e1plus());$sc88._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+88;return $sc88; };

        if (cardType == 817) { h$initSub($sc89 = new Component_card_pamcstm1smi());$sc89._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+89;return $sc89; };

        if (cardType == 818) { h$initSub($sc90 = new Component_card_pamcstm1mm());$sc90._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+90;return $sc90; };

        if (cardType == 819) { h$initSub($sc91 = new Component_card_geipplus());$sc91._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+91;return $sc91; };

        if (cardType == 820) { h$initSub($sc92 = new Component_card_vxa1t1e1_24());$sc92._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+92;return $sc92; };

        if (cardType == 821) { h$initSub($sc93 = new Component_card_vxa1t1e1_30());$sc93._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+93;return $sc93; };

        if (cardType == 822) { h$initSub($sc94 = new Component_card_pamc8t1e1());$sc94._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+94;return $sc94; };

        if (cardType == 823) { h$initSub($sc95 = new Component_card_pasanfc1());$sc95._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+95;return $sc95; };

        // This branch uses the same child class as the 429 branch at $sc53, but it stores into
        // $sc96 and records offset 96.
        if (cardType == 824) { h$initSub($sc96 = new Component_card_csu8ct1());$sc96._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+96;return $sc96; };

        // Codes above 1000 are sparse: 1151, 1152, 1154, 1222 and 1454 each map to one offset.
        // Neighbours such as 1153 return null.
        if (cardType == 1151) { h$initSub($sc97 = new Component_card_ism());$sc97._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+97;return $sc97; };

        if (cardType == 1152) { h$initSub($sc98 = new Component_card_vam());$sc98._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+98;return $sc98; };

        if (cardType == 1154) { h$initSub($sc99 = new Component_card_sa_vam2());$sc99._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+99;return $sc99; };

        if (cardType == 1222) { h$initSub($sc100 = new Component_card_7304_npe_g100());$sc100._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+100;return $sc100; };

        if (cardType == 1454) { h$initSub($sc101 = new Component_card_isa());$sc101._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+101;return $sc101; };

        if (cardType == 2101) { h$initSub($sc102 = new Component_card_7401_ge_io());$sc102._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+102;return $sc102; };

        if (cardType == 2101) { h$initSub($sc103 = new Component_card_7401_ge_io());$sc103._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+103;return $sc103; };

        // From 2103 to 2109 the offset is the code minus 1999, so 2106 gives 107. Code 2102 and
        // codes 2110 to 2113 have no branch.
        if (cardType == 2103) { h$initSub($sc104 = new Component_card_7300_4oc3_pos_mm());$sc104._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+104;return $sc104; };

        if (cardType == 2104) { h$initSub($sc105 = new Component_card_7300_4oc3_pos_smi());$sc105._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+105;return $sc105; };

        if (cardType == 2105) { h$initSub($sc106 = new Component_card_7300_4oc3_pos_sml());$sc106._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+106;return $sc106; };

        if (cardType == 2106) { h$initSub($sc107 = new Component_card_7300_1oc48pos_mm());$sc107._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+107;return $sc107; };

        if (cardType == 2107) { h$initSub($sc108 = new Component_card_7300_1oc48pos_smi());$sc108._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+108;return $sc108; };

        if (cardType == 2108) { h$initSub($sc109 = new Component_card_7300_1oc48pos_sml());$sc109._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+109;return $sc109; };

        if (cardType == 2109) { h$initSub($sc110 = new Component_card_7300_6t3());$sc110._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+110;return $sc110; };

        // From 2114 to 2116 the offset is the code minus 2003. From 2119 to 2127 it is the code
        // minus 2005, so 2125 gives 120.
        if (cardType == 2114) { h$initSub($sc111 = new Component_card_7300_2oc12pos_mm());$sc111._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+111;return $sc111; };

        if (cardType == 2115) { h$initSub($sc112 = new Component_card_7300_2oc12pos_smi());$sc112._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+112;return $sc112; };

        if (cardType == 2116) { h$initSub($sc113 = new Component_card_7300_2oc12pos_sml());$sc113._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+113;return $sc113; };

        if (cardType == 2119) { h$initSub($sc114 = new Component_card_7300_1oc12pos_mm());$sc114._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+114;return $sc114; };

        if (cardType == 2120) { h$initSub($sc115 = new Component_card_7300_1oc12pos_smi());$sc115._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+115;return $sc115; };

        if (cardType == 2121) { h$initSub($sc116 = new Component_card_7300_1oc12pos_sml());$sc116._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+116;return $sc116; };

        if (cardType == 2122) { h$initSub($sc117 = new Component_card_7300_2oc3pos_mm());$sc117._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+117;return $sc117; };

        if (cardType == 2123) { h$initSub($sc118 = new Component_card_7300_2oc3pos_smi());$sc118._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+118;return $sc118; };

        if (cardType == 2124) { h$initSub($sc119 = new Component_card_7300_2oc3pos_sml());$sc119._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+119;return $sc119; };

        if (cardType == 2125) { h$initSub($sc120 = new Component_card_7300_2oc3atm_mm());$sc120._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+120;return $sc120; };

        if (cardType == 2126) { h$initSub($sc121 = new Component_card_7300_2oc3atm_smi());$sc121._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+121;return $sc121; };

        if (cardType == 2127) { h$initSub($sc122 = new Component_card_7300_2oc3atm_sml());$sc122._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+122;return $sc122; };

        // From here the codes alternate between the 2133 to 2137 run and the 825 to 829 run. Each
        // pair shares a child class but gets its own field and offset: 2133 gives offset 123 and
        // 825 gives 124.
        if (cardType == 2133) { h$initSub($sc123 = new Component_card_pa_a6_mm_oc3());$sc123._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+123;return $sc123; };

        if (cardType == 825) { h$initSub($sc124 = new Component_card_pa_a6_mm_oc3());$sc124._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+124;return $sc124; };

        if (cardType == 2134) { h$initSub($sc125 = new Component_card_pa_a6_smi_oc3());$sc125._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+125;return $sc125; };

        if (cardType == 826) { h$initSub($sc126 = new Component_card_pa_a6_smi_oc3());$sc126._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+126;return $sc126; };

        if (cardType == 2135) { h$initSub($sc127 = new Component_card_pa_a6_sml_oc3());$sc127._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+127;return $sc127; };

        if (cardType == 827) { h$initSub($sc128 = new Component_card_pa_a6_sml_oc3());$sc128._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+128;return $sc128; };

        if (cardType == 2136) { h$initSub($sc129 = new Component_card_pa_a6_ds3_oc3());$sc129._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+129;return $sc129; };

        if (cardType == 828) { h$initSub($sc130 = new Component_card_pa_a6_ds3_oc3());$sc130._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+130;return $sc130; };

        if (cardType == 2137) { h$initSub($sc131 = new Component_card_pa_a6_e3_oc3());$sc131._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+131;return $sc131; };

        // This is the last branch, with offset 132. That is the highest value $discoveredIdx minus
        // $scBaseIdx can take, and it matches the final case of the switch in m$passPArgs.
        if (cardType == 829) { h$initSub($sc132 = new Component_card_pa_a6_e3_oc3());$sc132._$acceptCArgs(orientation,parentSlot,slot,common,cardType);$discoveredIdx = $scBaseIdx+132;return $sc132; };

        // No code matched, so nothing is created and no $sc field changes. $discoveredIdx keeps
        // whatever value it held before this call.
        return null;
    }
    /**
     * Forwards passive arguments to the child chosen by the last successful m$discover. It
     * recovers the branch offset as $discoveredIdx minus $scBaseIdx; for example, $scBaseIdx 40
     * and $discoveredIdx 67 give 27, which reaches $sc27. An offset outside 0 to 132 matches no
     * case and the method does nothing. An offset that names a field never assigned throws
     * NullPointerException.
     */
    protected void m$passPArgs(int $scIdx) throws Exception {
        // Subtracting the base undoes the addition made in m$discover, so the case numbers do not
        // depend on where this component's children start. If $scBaseIdx changed after discovery,
        // the result would point at a different field.
        switch ($discoveredIdx-$scBaseIdx) {
            // Each case calls the field with its own number. Case numbers, field numbers and
            // discovery offsets must stay identical for this lookup to reach the child that
            // discovery built.
            case 0: $sc0._$acceptPArgs(); break;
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
            // This case is reached for both 259 and 236, since those two codes share offset 27 and
            // the field $sc27.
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
            case 49: $sc49._$acceptPArgs(); break;
            case 50: $sc50._$acceptPArgs(); break;
            case 51: $sc51._$acceptPArgs(); break;
            case 52: $sc52._$acceptPArgs(); break;
            case 53: $sc53._$acceptPArgs(); break;
            case 54: $sc54._$acceptPArgs(); break;
            case 55: $sc55._$acceptPArgs(); break;
            case 56: $sc56._$acceptPArgs(); break;
            case 57: $sc57._$acceptPArgs(); break;
            case 58: $sc58._$acceptPArgs(); break;
            case 59: $sc59._$acceptPArgs(); break;
            case 60: $sc60._$acceptPArgs(); break;
            case 61: $sc61._$acceptPArgs(); break;
            case 62: $sc62._$acceptPArgs(); break;
            case 63: $sc63._$acceptPArgs(); break;
            case 64: $sc64._$acceptPArgs(); break;
            case 65: $sc65._$acceptPArgs(); break;
            case 66: $sc66._$acceptPArgs(); break;
            case 67: $sc67._$acceptPArgs(); break;
            case 68: $sc68._$acceptPArgs(); break;
            case 69: $sc69._$acceptPArgs(); break;
            case 70: $sc70._$acceptPArgs(); break;
            case 71: $sc71._$acceptPArgs(); break;
            // This case is reached only for code 575. Code 425 reaches case 49, although both
            // fields hold Component_card_esc.
            case 72: $sc72._$acceptPArgs(); break;
            case 73: $sc73._$acceptPArgs(); break;
            case 74: $sc74._$acceptPArgs(); break;
            case 75: $sc75._$acceptPArgs(); break;
            case 76: $sc76._$acceptPArgs(); break;
            case 77: $sc77._$acceptPArgs(); break;
            case 78: $sc78._$acceptPArgs(); break;
            case 79: $sc79._$acceptPArgs(); break;
            case 80: $sc80._$acceptPArgs(); break;
            case 81: $sc81._$acceptPArgs(); break;
            case 82: $sc82._$acceptPArgs(); break;
            case 83: $sc83._$acceptPArgs(); break;
            case 84: $sc84._$acceptPArgs(); break;
            case 85: $sc85._$acceptPArgs(); break;
            case 86: $sc86._$acceptPArgs(); break;
            case 87: $sc87._$acceptPArgs(); break;
            case 88: $sc88._$acceptPArgs(); break;
            case 89: $sc89._$acceptPArgs(); break;
            case 90: $sc90._$acceptPArgs(); break;
            case 91: $sc91._$acceptPArgs(); break;
            case 92: $sc92._$acceptPArgs(); break;
            case 93: $sc93._$acceptPArgs(); break;
            case 94: $sc94._$acceptPArgs(); break;
            case 95: $sc95._$acceptPArgs(); break;
            // This case is reached only via code 824. Code 429 goes to case 53, although both
            // fields hold the same class.
            case 96: $sc96._$acceptPArgs(); break;
            case 97: $sc97._$acceptPArgs(); break;
            case 98: $sc98._$acceptPArgs(); break;
            case 99: $sc99._$acceptPArgs(); break;
            case 100: $sc100._$acceptPArgs(); break;
            case 101: $sc101._$acceptPArgs(); break;
            case 102: $sc102._$acceptPArgs(); break;
            case 103: $sc103._$acceptPArgs(); break;
            case 104: $sc104._$acceptPArgs(); break;
            case 105: $sc105._$acceptPArgs(); break;
            case 106: $sc106._$acceptPArgs(); break;
            case 107: $sc107._$acceptPArgs(); break;
            case 108: $sc108._$acceptPArgs(); break;
            case 109: $sc109._$acceptPArgs(); break;
            case 110: $sc110._$acceptPArgs(); break;
            case 111: $sc111._$acceptPArgs(); break;
            case 112: $sc112._$acceptPArgs(); break;
            case 113: $sc113._$acceptPArgs(); break;
            case 114: $sc114._$acceptPArgs(); break;
            case 115: $sc115._$acceptPArgs(); break;
            case 116: $sc116._$acceptPArgs(); break;
            case 117: $sc117._$acceptPArgs(); break;
            case 118: $sc118._$acceptPArgs(); break;
            case 119: $sc119._$acceptPArgs(); break;
            case 120: $sc120._$acceptPArgs(); break;
            case 121: $sc121._$acceptPArgs(); break;
            case 122: $sc122._$acceptPArgs(); break;
            case 123: $sc123._$acceptPArgs(); break;
            // Offsets 123 to 132 pair up by class. Code 825 arrives at this case, while 2133
            // arrives at case 123 with the same child class.
            case 124: $sc124._$acceptPArgs(); break;
            case 125: $sc125._$acceptPArgs(); break;
            case 126: $sc126._$acceptPArgs(); break;
            case 127: $sc127._$acceptPArgs(); break;
            case 128: $sc128._$acceptPArgs(); break;
            case 129: $sc129._$acceptPArgs(); break;
            case 130: $sc130._$acceptPArgs(); break;
            case 131: $sc131._$acceptPArgs(); break;
            // This is the highest case, matching the last discovery branch, the one for code 829.
            case 132: $sc132._$acceptPArgs(); break;
        }
    }
}
