/*
 * Builds a dialog group of six read-only counter properties and registers it with a category.
 * create makes the group with the category as parent and runs _$acceptCArgs so that m$construct
 * fills in the children. Only after that does it hand the group to h$setNamedGroup, so the
 * category receives a group that already has its elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_SSGGeneralMonGrp extends GroupDD implements GeneratedIf
{

    public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD category)
        throws Exception
    {
        // Null is passed as the constructor argument; the descriptor and label are set in the
        // constructor instead of coming from it.
        category.h$setNamedGroup((new Group_SSGGeneralMonGrp(category, null))._$acceptCArgs());
    }

    public Group_SSGGeneralMonGrp(ElementDD elementdd, ElmtConstrArg elementconstrarg)
    {
        super(elementdd, elementconstrarg);
        // Both fields are assigned after super returns, so these values replace anything the
        // superclass constructor stored.
        _descriptor = Descriptor._Object;
        _label = "SSGGeneralMonGrp";
    }

    public Group_SSGGeneralMonGrp _$acceptCArgs()
        throws Exception
    {
        // Children are built here rather than in the constructor, so any caller other than create
        // must call _$acceptCArgs before using the group.
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // Each child takes this group's _thisElement as parent and an ElmtConstrArg with chart(0).
        // The five _$acceptCArgs arguments are a name string given twice, a display title, 0 and a
        // unit word. Only the first child gets a label and a field; the other five are held only
        // by this array.
        h$setElements(new ElementDD[] {
            LongR0Prop = (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).label("LongR0Prop").chart(0)))._$acceptCArgs("cssgStatsLoginAttempts", "cssgStatsLoginAttempts", "Login Attempts", 0, "Attempts"), (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).chart(0)))._$acceptCArgs("cssgStatsLoginsSuccessful", "cssgStatsLoginsSuccessful", "Successful Attempts", 0, "Logins"), (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).chart(0)))._$acceptCArgs("cssgStatsActiveSessions", "cssgStatsActiveSessions", "Active Sessions", 0, "Sessions"), (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).chart(0)))._$acceptCArgs("cssgStatsActiveHosts", "cssgStatsActiveHosts", "Active Hosts", 0, "Hosts"), (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).chart(0)))._$acceptCArgs("cssgStatsActiveServices", "cssgStatsActiveServices", "Active Services", 0, "Services"), (new Property_LongR0Prop(_thisElement, (new ElmtConstrArg()).chart(0)))._$acceptCArgs("cssgStatsPODs", "cssgStatsPODs", "Packets Death", 0, "PODs")
        });
    }

    private static final boolean isADP = false;
    /**
     * Null until m$construct runs, then holds the Login Attempts property returned by its
     * _$acceptCArgs.
     */
    public Property_LongR0Prop LongR0Prop;

}
