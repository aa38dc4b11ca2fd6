/*
 * Group that holds seven statistic properties for the SLB monitor dialog. The constructor only
 * records the owning category. m$construct then creates each property, labels it with its own
 * field name, gives it chart(0) and hands it the dialog's index through _$acceptCArgs. It reaches
 * that index as category.dialog.index. The order of the array sets the order of the elements in
 * the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsAssistedSwitchingHCPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsCreatedHCConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsDestroyedHCConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsEstablishedHCConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsHCZombiesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsReassignedHCConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsUnassistedSwitchingHCPksprop;

class Dialog_SLBStatisticsMon2$2
    extends GroupDD
{
    /**
     * Each public field is assigned inside the element array in m$construct. It stays null until
     * that method has run, and then refers to the same object the group holds.
     */
    public Property_slbStatsUnassistedSwitchingHCPksprop slbStatsUnassistedSwitchingHCPksprop;
    public Property_slbStatsAssistedSwitchingHCPktsprop slbStatsAssistedSwitchingHCPktsprop;
    public Property_slbStatsCreatedHCConnectionsprop slbStatsCreatedHCConnectionsprop;
    public Property_slbStatsEstablishedHCConnectionsprop slbStatsEstablishedHCConnectionsprop;
    public Property_slbStatsDestroyedHCConnectionsprop slbStatsDestroyedHCConnectionsprop;
    public Property_slbStatsReassignedHCConnectionsprop slbStatsReassignedHCConnectionsprop;
    public Property_slbStatsHCZombiesprop slbStatsHCZombiesprop;
    /**
     * Route back to the category, and through its dialog field to the index that every property
     * needs.
     */
    private final Dialog_SLBStatisticsMon2$1 category;
    
    Dialog_SLBStatisticsMon2$2(Dialog_SLBStatisticsMon2$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }

    protected void m$construct()
        throws Exception
    {
        // The assignments sit inside the array initializer, so one pass both fills the fields and
        // builds the element list. With index 2, all seven properties receive 2.
        h$setElements(new ElementDD[] {
            slbStatsUnassistedSwitchingHCPksprop = (new Property_slbStatsUnassistedSwitchingHCPksprop(_thisElement, (new ElmtConstrArg()).label("slbStatsUnassistedSwitchingHCPksprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsAssistedSwitchingHCPktsprop = (new Property_slbStatsAssistedSwitchingHCPktsprop(_thisElement, (new ElmtConstrArg()).label("slbStatsAssistedSwitchingHCPktsprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsCreatedHCConnectionsprop = (new Property_slbStatsCreatedHCConnectionsprop(_thisElement, (new ElmtConstrArg()).label("slbStatsCreatedHCConnectionsprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsEstablishedHCConnectionsprop = (new Property_slbStatsEstablishedHCConnectionsprop(_thisElement, (new ElmtConstrArg()).label("slbStatsEstablishedHCConnectionsprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsDestroyedHCConnectionsprop = (new Property_slbStatsDestroyedHCConnectionsprop(_thisElement, (new ElmtConstrArg()).label("slbStatsDestroyedHCConnectionsprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsReassignedHCConnectionsprop = (new Property_slbStatsReassignedHCConnectionsprop(_thisElement, (new ElmtConstrArg()).label("slbStatsReassignedHCConnectionsprop").chart(0)))._$acceptCArgs(category.dialog.index), slbStatsHCZombiesprop = (new Property_slbStatsHCZombiesprop(_thisElement, (new ElmtConstrArg()).label("slbStatsHCZombiesprop").chart(0)))._$acceptCArgs(category.dialog.index)
        });
    }
}
