/*
 * Picks and builds one child component from a numeric type code and an orientation string, "h" or
 * "v", then later passes that child a second round of arguments. The owner first calls
 * _$acceptCArgs to store eight values. m$discover then tests type and orientation against a fixed
 * chain of cases and creates the one matching child. It stores the child in its $sc field, hands
 * it six of the stored values and records $scBaseIdx plus the case offset in $discoveredIdx.
 * m$passPArgs reads that index back, subtracts the same base and calls _$acceptPArgs on the field
 * chosen earlier, so the three methods share state and must run in that order on one object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

/**
 * Holds 62 typed child fields, and one successful call of m$discover fills exactly one of them.
 * The others stay null unless an earlier call on the same object filled them, because nothing here
 * clears a field. The fields are public and are picked by number in m$passPArgs. A field, its
 * branch in m$discover and its case label in m$passPArgs therefore form a triple that must stay in
 * step whenever one of them changes.
 */
public class Component_rport_common extends com.cisco.nm.cvw.cddbase.ct.SlotDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * $sc0 through $sc61 are numbered in the order of the branches in m$discover. Up to $sc51,
     * each even number is the "h" class and the next odd number the "v" class of the same type
     * code, for example $sc0 and $sc1 for type 1. After that, several codes have only an "h"
     * class, so the numbers follow the branch order rather than a fixed formula.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_1 $sc0;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_1 $sc1;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_2 $sc2;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_2 $sc3;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_3 $sc4;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_3 $sc5;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_4 $sc6;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_4 $sc7;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_6 $sc8;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_6 $sc9;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_7 $sc10;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_7 $sc11;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_9 $sc12;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_9 $sc13;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_10 $sc14;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_10 $sc15;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_12 $sc16;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_12 $sc17;
    /**
     * The codes skip values: the chain runs 12, 14, 15, 16, 20, so types 13 and 17 to 19 have no
     * field and no branch.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_14 $sc18;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_14 $sc19;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_15 $sc20;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_15 $sc21;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_16 $sc22;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_16 $sc23;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_20 $sc24;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_20 $sc25;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_23 $sc26;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_23 $sc27;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_24 $sc28;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_24 $sc29;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_29 $sc30;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_29 $sc31;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_31 $sc32;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_31 $sc33;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_32 $sc34;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_32 $sc35;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_33 $sc36;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_33 $sc37;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_34 $sc38;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_34 $sc39;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_35 $sc40;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_35 $sc41;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_36 $sc42;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_36 $sc43;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_37 $sc44;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_37 $sc45;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_40 $sc46;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_40 $sc47;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_41 $sc48;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_41 $sc49;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_42 $sc50;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_42 $sc51;
    /**
     * From here the "h" classes for types 43, 44, 45, 46 and 48 have no "v" partner. Their fields
     * take consecutive numbers 52 to 56 with no gaps left for a missing "v".
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_43 $sc52;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_44 $sc53;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_45 $sc54;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_46 $sc55;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_48 $sc56;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_49 $sc57;
    /**
     * $sc58 is the only "v" field after $sc51. It sits between type 49 "h" at $sc57 and type 50
     * "h" at $sc59, which pushes types 50 to 52 onto numbers 59 to 61.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_49 $sc58;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_50 $sc59;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_51 $sc60;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_52 $sc61;
    /**
     * m$discover adds $scBaseIdx to each case offset to form $discoveredIdx, and m$passPArgs
     * subtracts it again. Nothing in this class assigns it, so it is 0 as any int field starts,
     * unless another class sets it. It must have the same value in both methods; otherwise the
     * subtraction yields a different offset and a different field.
     */
    public int $scBaseIdx;
    
    /**
     * type, with orientation, selects the child class in m$discover. Codes outside the listed set,
     * such as 0, 5, 47 or any negative number, match no branch, and m$discover returns null. type
     * is not forwarded to the child.
     */
    public int type;
    /**
     * cardType, portNo, parentSlot and slot take no part in choosing a branch. They are stored
     * here and passed unchanged to whichever child m$discover builds.
     */
    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    /**
     * orientation is compared with equals against exactly "h" and "v", so the test is
     * case-sensitive and "H" or " h" matches nothing. Each test checks type first and && stops
     * early, so orientation is read only when type equals a listed code. With a null orientation,
     * type 5 returns null, but type 1 throws NullPointerException.
     */
    public java.lang.String orientation;
    /**
     * Stored and forwarded as it is; this class never reads its content.
     */
    public java.lang.String sModuleVendorType;
    /**
     * The same common reference is handed to the child, so this object and the child refer to one
     * procs instance. Any change made through one is visible through the other.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs common;

    /**
     * After construction, type is 0 and orientation is null. Until _$acceptCArgs runs, m$discover
     * reaches no branch, because 0 is not a listed code, and returns null without touching
     * orientation.
     */
    public Component_rport_common()
    {
        super();
        // _descriptor is inherited. It is assigned after super() returns, so it replaces any value
        // the superclass constructor set. Every instance gets the same Descriptor._Object
        // reference.
        this._descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    }

    /**
     * The parameters are assigned to the member
     * variables at this point.
     */
    public void _$acceptCArgs( int type, int cardType, java.lang.String orientation, int portNo, int parentSlot, int slot, com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs common, java.lang.String sModuleVendorType ) throws java.lang.Exception
    {
        // Must run before m$discover, which reads type and orientation and copies the other six
        // fields into the child. Nothing is checked here: a null orientation or an unknown code is
        // stored as given and only has an effect when m$discover runs.
        this.type = type;
        this.cardType = cardType;
        // The parameter order, with orientation third and portNo fourth, differs from the field
        // declaration order. Callers must follow this signature, because swapping two int
        // arguments such as parentSlot and slot still compiles and silently stores each in the
        // other field.
        this.orientation = orientation;
        this.portNo = portNo;
        this.parentSlot = parentSlot;
        this.slot = slot;
        // Storing common here is what lets m$discover hand the same instance to the child.
        this.common = common;
        this.sModuleVendorType = sModuleVendorType;

    }

    /**
     * Accepts the post-initialization arguments; this slot takes none.
     */
    public void _$acceptPArgs( ) throws java.lang.Exception
    {
    }

    /**
     * discover any sub-containers of this slot.
     * @return the sub-container component, or null if none matches. 
     */
    protected com.cisco.nm.cvw.cddbase.ct.ComponentDD m$discover() throws java.lang.Exception
    {
        // The cases are tested top to bottom, and the first match returns, so at most one child is
        // built per call. Every branch follows the same five steps: create the child, store it in
        // its field, pass it to h$initSub, give it six stored values, record its index and return
        // it. For example, type 3 with "v" fails the four earlier tests and the "h" test for type
        // 3, then lands on $sc5 with offset 5.
        if ( this.type == 1 && this.orientation.equals("h")   )
        {
            // The assignment inside the argument stores the new child in $sc0 before h$initSub
            // runs, so the field is set even if h$initSub throws. h$initSub is called before the
            // child's own _$acceptCArgs in every branch, and that order is the same throughout.
            this.h$initSub(this.$sc0 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_1());
            // Only six values go down, in the order cardType, portNo, parentSlot, slot, common,
            // sModuleVendorType. type and orientation are not forwarded; in this class they serve
            // only to pick the class, so each child's _$acceptCArgs takes this six-value form.
            this.$sc0._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            // $discoveredIdx is inherited and is written only when a branch matches. Offset 0 here
            // must equal the case label in m$passPArgs that calls $sc0. With a base of 0 this
            // stores 0. With a base of 10 it stores 10, and m$passPArgs computes 10 - 10 = 0.
            this.$discoveredIdx = this.$scBaseIdx + 0;
            // Returning ends the search, so later branches are never evaluated and their fields
            // keep whatever they held.
            return this.$sc0;
        }
        else if ( this.type == 1 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc1 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_1());
            this.$sc1._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 1;
            return this.$sc1;
        }
        else if ( this.type == 2 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc2 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_2());
            this.$sc2._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 2;
            return this.$sc2;
        }
        else if ( this.type == 2 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc3 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_2());
            this.$sc3._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 3;
            return this.$sc3;
        }
        else if ( this.type == 3 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc4 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_3());
            this.$sc4._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 4;
            return this.$sc4;
        }
        else if ( this.type == 3 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc5 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_3());
            this.$sc5._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 5;
            return this.$sc5;
        }
        else if ( this.type == 4 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc6 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_4());
            this.$sc6._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 6;
            return this.$sc6;
        }
        else if ( this.type == 4 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc7 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_4());
            this.$sc7._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 7;
            return this.$sc7;
        }
        else if ( this.type == 6 && this.orientation.equals("h")   )
        {
            // The codes are not contiguous: after 4 the chain jumps to 6, so type 5 fails every
            // test and m$discover returns null.
            this.h$initSub(this.$sc8 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_6());
            this.$sc8._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 8;
            return this.$sc8;
        }
        else if ( this.type == 6 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc9 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_6());
            this.$sc9._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 9;
            return this.$sc9;
        }
        else if ( this.type == 7 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc10 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_7());
            this.$sc10._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 10;
            return this.$sc10;
        }
        else if ( this.type == 7 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc11 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_7());
            this.$sc11._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 11;
            return this.$sc11;
        }
        else if ( this.type == 9 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc12 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_9());
            this.$sc12._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 12;
            return this.$sc12;
        }
        else if ( this.type == 9 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc13 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_9());
            this.$sc13._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 13;
            return this.$sc13;
        }
        else if ( this.type == 10 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc14 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_10());
            this.$sc14._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 14;
            return this.$sc14;
        }
        else if ( this.type == 10 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc15 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_10());
            this.$sc15._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 15;
            return this.$sc15;
        }
        else if ( this.type == 12 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc16 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_12());
            this.$sc16._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 16;
            return this.$sc16;
        }
        else if ( this.type == 12 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc17 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_12());
            this.$sc17._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 17;
            return this.$sc17;
        }
        else if ( this.type == 14 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc18 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_14());
            this.$sc18._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 18;
            return this.$sc18;
        }
        else if ( this.type == 14 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc19 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_14());
            this.$sc19._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 19;
            return this.$sc19;
        }
        else if ( this.type == 15 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc20 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_15());
            this.$sc20._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 20;
            return this.$sc20;
        }
        else if ( this.type == 15 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc21 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_15());
            this.$sc21._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 21;
            return this.$sc21;
        }
        else if ( this.type == 16 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc22 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_16());
            this.$sc22._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 22;
            return this.$sc22;
        }
        else if ( this.type == 16 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc23 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_16());
            this.$sc23._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 23;
            return this.$sc23;
        }
        else if ( this.type == 20 && this.orientation.equals("h")   )
        {
            // After 16 the next code is 20. Offsets continue at 24 and 25 because they count
            // branches, not type codes.
            this.h$initSub(this.$sc24 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_20());
            this.$sc24._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 24;
            return this.$sc24;
        }
        else if ( this.type == 20 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc25 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_20());
            this.$sc25._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 25;
            return this.$sc25;
        }
        else if ( this.type == 23 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc26 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_23());
            this.$sc26._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 26;
            return this.$sc26;
        }
        else if ( this.type == 23 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc27 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_23());
            this.$sc27._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 27;
            return this.$sc27;
        }
        else if ( this.type == 24 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc28 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_24());
            this.$sc28._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 28;
            return this.$sc28;
        }
        else if ( this.type == 24 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc29 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_24());
            this.$sc29._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 29;
            return this.$sc29;
        }
        else if ( this.type == 29 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc30 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_29());
            this.$sc30._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 30;
            return this.$sc30;
        }
        else if ( this.type == 29 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc31 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_29());
            this.$sc31._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 31;
            return this.$sc31;
        }
        else if ( this.type == 31 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc32 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_31());
            this.$sc32._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 32;
            return this.$sc32;
        }
        else if ( this.type == 31 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc33 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_31());
            this.$sc33._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 33;
            return this.$sc33;
        }
        else if ( this.type == 32 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc34 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_32());
            this.$sc34._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 34;
            return this.$sc34;
        }
        else if ( this.type == 32 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc35 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_32());
            this.$sc35._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 35;
            return this.$sc35;
        }
        else if ( this.type == 33 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc36 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_33());
            this.$sc36._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 36;
            return this.$sc36;
        }
        else if ( this.type == 33 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc37 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_33());
            this.$sc37._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 37;
            return this.$sc37;
        }
        else if ( this.type == 34 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc38 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_34());
            this.$sc38._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 38;
            return this.$sc38;
        }
        else if ( this.type == 34 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc39 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_34());
            this.$sc39._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 39;
            return this.$sc39;
        }
        else if ( this.type == 35 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc40 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_35());
            this.$sc40._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 40;
            return this.$sc40;
        }
        else if ( this.type == 35 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc41 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_35());
            this.$sc41._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 41;
            return this.$sc41;
        }
        else if ( this.type == 36 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc42 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_36());
            this.$sc42._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 42;
            return this.$sc42;
        }
        else if ( this.type == 36 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc43 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_36());
            this.$sc43._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 43;
            return this.$sc43;
        }
        else if ( this.type == 37 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc44 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_37());
            this.$sc44._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 44;
            return this.$sc44;
        }
        else if ( this.type == 37 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc45 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_37());
            this.$sc45._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 45;
            return this.$sc45;
        }
        else if ( this.type == 40 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc46 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_40());
            this.$sc46._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 46;
            return this.$sc46;
        }
        else if ( this.type == 40 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc47 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_40());
            this.$sc47._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 47;
            return this.$sc47;
        }
        else if ( this.type == 41 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc48 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_41());
            this.$sc48._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 48;
            return this.$sc48;
        }
        else if ( this.type == 41 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc49 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_41());
            this.$sc49._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 49;
            return this.$sc49;
        }
        else if ( this.type == 42 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc50 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_42());
            this.$sc50._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 50;
            return this.$sc50;
        }
        else if ( this.type == 42 && this.orientation.equals("v")   )
        {
            this.h$initSub(this.$sc51 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_42());
            this.$sc51._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 51;
            return this.$sc51;
        }
        else if ( this.type == 43 && this.orientation.equals("h")   )
        {
            // From type 43 on, most codes have only an "h" branch. Type 43 with "v" fails this
            // test and every later one, then returns null. The "h" offsets continue at 52 with no
            // gap.
            this.h$initSub(this.$sc52 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_43());
            this.$sc52._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 52;
            return this.$sc52;
        }
        else if ( this.type == 44 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc53 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_44());
            this.$sc53._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 53;
            return this.$sc53;
        }
        else if ( this.type == 45 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc54 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_45());
            this.$sc54._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 54;
            return this.$sc54;
        }
        else if ( this.type == 46 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc55 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_46());
            this.$sc55._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 55;
            return this.$sc55;
        }
        else if ( this.type == 48 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc56 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_48());
            this.$sc56._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 56;
            return this.$sc56;
        }
        else if ( this.type == 49 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc57 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_49());
            this.$sc57._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 57;
            return this.$sc57;
        }
        else if ( this.type == 49 && this.orientation.equals("v")   )
        {
            // Type 49 is the one code past 42 that also has a "v" branch. Its offset 58 lies
            // between 49 "h" at 57 and 50 "h" at 59.
            this.h$initSub(this.$sc58 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_49());
            this.$sc58._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 58;
            return this.$sc58;
        }
        else if ( this.type == 50 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc59 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_50());
            this.$sc59._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 59;
            return this.$sc59;
        }
        else if ( this.type == 51 && this.orientation.equals("h")   )
        {
            this.h$initSub(this.$sc60 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_51());
            this.$sc60._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 60;
            return this.$sc60;
        }
        else if ( this.type == 52 && this.orientation.equals("h")   )
        {
            // Type 52 "h" is the last branch, with offset 61. That is also the highest case label
            // in m$passPArgs, so a new case needs a new field, a branch offset of 62 and a
            // matching label together.
            this.h$initSub(this.$sc61 = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_52());
            this.$sc61._$acceptCArgs( this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType  );
            this.$discoveredIdx = this.$scBaseIdx + 61;
            return this.$sc61;
        }
        // Reached when no branch matched. No field is assigned and $discoveredIdx keeps its
        // earlier value. m$passPArgs therefore relies on a prior non-null result to select the
        // right child.
        return null;

    }

    /**
     * Pass the parameters to the discovered sub-container.
     */
    protected void m$passPArgs( int $scIdx ) throws java.lang.Exception
    {
        // The switch value is the offset m$discover recorded: $discoveredIdx minus the same
        // $scBaseIdx it added. For example, a base of 100 and type 49 with "v" stored 158, so 158
        // - 100 = 58 and $sc58 gets the call. An offset outside 0 to 61 matches no label and
        // nothing happens. A label whose field was never filled throws NullPointerException.
        switch( this.$discoveredIdx - this.$scBaseIdx )
        {
        // Each label calls only the field that m$discover filled under the same offset. Labels and
        // branch offsets pair one to one from 0 through 61, so the children are reached in the
        // same numbering as their fields.
        case 0:
            // Every child receives _$acceptPArgs with no arguments, the same empty form this class
            // declares for its own _$acceptPArgs.
            this.$sc0._$acceptPArgs(  );
            break;
        case 1:
            this.$sc1._$acceptPArgs(  );
            break;
        case 2:
            this.$sc2._$acceptPArgs(  );
            break;
        case 3:
            this.$sc3._$acceptPArgs(  );
            break;
        case 4:
            this.$sc4._$acceptPArgs(  );
            break;
        case 5:
            this.$sc5._$acceptPArgs(  );
            break;
        case 6:
            this.$sc6._$acceptPArgs(  );
            break;
        case 7:
            this.$sc7._$acceptPArgs(  );
            break;
        case 8:
            this.$sc8._$acceptPArgs(  );
            break;
        case 9:
            this.$sc9._$acceptPArgs(  );
            break;
        case 10:
            this.$sc10._$acceptPArgs(  );
            break;
        case 11:
            this.$sc11._$acceptPArgs(  );
            break;
        case 12:
            this.$sc12._$acceptPArgs(  );
            break;
        case 13:
            this.$sc13._$acceptPArgs(  );
            break;
        case 14:
            this.$sc14._$acceptPArgs(  );
            break;
        case 15:
            this.$sc15._$acceptPArgs(  );
            break;
        case 16:
            // Label 16 is type 12 "h". Labels count branches, so here they no longer equal twice
            // the type code minus two as they do for types 1 to 4.
            this.$sc16._$acceptPArgs(  );
            break;
        case 17:
            this.$sc17._$acceptPArgs(  );
            break;
        case 18:
            this.$sc18._$acceptPArgs(  );
            break;
        case 19:
            this.$sc19._$acceptPArgs(  );
            break;
        case 20:
            this.$sc20._$acceptPArgs(  );
            break;
        case 21:
            this.$sc21._$acceptPArgs(  );
            break;
        case 22:
            this.$sc22._$acceptPArgs(  );
            break;
        case 23:
            this.$sc23._$acceptPArgs(  );
            break;
        case 24:
            this.$sc24._$acceptPArgs(  );
            break;
        case 25:
            this.$sc25._$acceptPArgs(  );
            break;
        case 26:
            this.$sc26._$acceptPArgs(  );
            break;
        case 27:
            this.$sc27._$acceptPArgs(  );
            break;
        case 28:
            this.$sc28._$acceptPArgs(  );
            break;
        case 29:
            this.$sc29._$acceptPArgs(  );
            break;
        case 30:
            this.$sc30._$acceptPArgs(  );
            break;
        case 31:
            this.$sc31._$acceptPArgs(  );
            break;
        case 32:
            this.$sc32._$acceptPArgs(  );
            break;
        case 33:
            this.$sc33._$acceptPArgs(  );
            break;
        case 34:
            this.$sc34._$acceptPArgs(  );
            break;
        case 35:
            this.$sc35._$acceptPArgs(  );
            break;
        case 36:
            this.$sc36._$acceptPArgs(  );
            break;
        case 37:
            this.$sc37._$acceptPArgs(  );
            break;
        case 38:
            this.$sc38._$acceptPArgs(  );
            break;
        case 39:
            this.$sc39._$acceptPArgs(  );
            break;
        case 40:
            this.$sc40._$acceptPArgs(  );
            break;
        case 41:
            this.$sc41._$acceptPArgs(  );
            break;
        case 42:
            this.$sc42._$acceptPArgs(  );
            break;
        case 43:
            this.$sc43._$acceptPArgs(  );
            break;
        case 44:
            this.$sc44._$acceptPArgs(  );
            break;
        case 45:
            this.$sc45._$acceptPArgs(  );
            break;
        case 46:
            this.$sc46._$acceptPArgs(  );
            break;
        case 47:
            this.$sc47._$acceptPArgs(  );
            break;
        case 48:
            this.$sc48._$acceptPArgs(  );
            break;
        case 49:
            this.$sc49._$acceptPArgs(  );
            break;
        case 50:
            this.$sc50._$acceptPArgs(  );
            break;
        case 51:
            this.$sc51._$acceptPArgs(  );
            break;
        case 52:
            this.$sc52._$acceptPArgs(  );
            break;
        case 53:
            // Labels 52 to 56 reach the "h"-only children for types 43, 44, 45, 46 and 48.
            this.$sc53._$acceptPArgs(  );
            break;
        case 54:
            this.$sc54._$acceptPArgs(  );
            break;
        case 55:
            this.$sc55._$acceptPArgs(  );
            break;
        case 56:
            this.$sc56._$acceptPArgs(  );
            break;
        case 57:
            // Labels 57 and 58 both belong to type 49, for "h" and then "v". This is the last
            // place where two consecutive labels share one type code.
            this.$sc57._$acceptPArgs(  );
            break;
        case 58:
            this.$sc58._$acceptPArgs(  );
            break;
        case 59:
            this.$sc59._$acceptPArgs(  );
            break;
        case 60:
            this.$sc60._$acceptPArgs(  );
            break;
        // Label 61 pairs with type 52 "h", the final branch of m$discover. Each case ends with
        // break, so only one child is called per invocation.
        case 61:
            this.$sc61._$acceptPArgs(  );
            break;
        }

    }

}
