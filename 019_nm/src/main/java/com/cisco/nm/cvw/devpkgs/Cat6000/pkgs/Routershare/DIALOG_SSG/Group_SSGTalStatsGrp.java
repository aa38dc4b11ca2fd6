/*
 * Defines the statistics group for SSGTal user counts. create builds it, _$acceptCArgs runs
 * m$construct to add four Property_LongR0Prop rows, and h$setNamedGroup then registers it with the
 * category. Each row sets chart(0) in its ElmtConstrArg and passes "Users" as its unit text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

public class Group_SSGTalStatsGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    //---------------------------Properties associated with this view ---------------------------
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_LongR0Prop LongR0Prop;

    public static void create(CategoryDD c) throws Exception
    {
       c.h$setNamedGroup((new Group_SSGTalStatsGrp(c   , null))._$acceptCArgs());
    }

    public Group_SSGTalStatsGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _label = "SSGTalStatsGrp";
    }


    public Group_SSGTalStatsGrp _$acceptCArgs() throws Exception
    {
       m$construct();
       return this;
    }

    protected void
    m$construct() throws Exception
    {
      // Length four matches the four rows assigned below, so changing the row count means changing
      // this size as well.
      ElementDD[] e = new ElementDD[4];

        int i=0;// Row iterator

      // The counter name is passed twice, ahead of the wording, the 0 and the unit string.
      e[i++] = LongR0Prop = (new Property_LongR0Prop(_thisElement, new ElmtConstrArg().label("LongR0Prop").chart(0))._$acceptCArgs("cssgTalWaitingForAuthUsers", "cssgTalWaitingForAuthUsers", "Users waiting for Authorization", 0, "Users"));

      e[i++] = (new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cssgTalUnidentifiedUsers", "cssgTalUnidentifiedUsers", "Unidentified Users", 0, "Users"));

      e[i++] = (new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cssgTalSuspectUsers", "cssgTalSuspectUsers", "Suspect Users", 0, "Users"));

      e[i++] = (new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cssgTalPassthroughUsers", "cssgTalPassthroughUsers", "Pass-through Users", 0, "Users"));

         h$setElements(e);

    }


}
