/*
 * Builds a named dialog group holding one unlabelled table with four property columns. create()
 * constructs the group under a category, runs _$acceptCArgs() to build the table, and registers
 * the result with h$setNamedGroup. The public property fields are the only handles kept on the
 * table's contents, and they are assigned during m$construct().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FrAgIntConfGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public Property_cmiFaAgIfIndexProp cmiFaAgIfIndexProp;
    public Property_cmiFaReverseTunnelEnableProp cmiFaReverseTunnelEnableProp;
    public Property_cmiFaChallengeEnableProp cmiFaChallengeEnableProp;
    public Property_cmiFaAdvertChallengeChapSPIProp cmiFaAdvertChallengeChapSPIProp;

    /**
     * The ElmtConstrArg is null here, and the group is registered only once m$construct() has
     * filled it.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_FrAgIntConfGrp(c, null)._$acceptCArgs());
    }

    public Group_FrAgIntConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FrAgIntConfGrp";
    }

    /**
     * This second construction step builds the table. Code that reads the property fields must
     * wait until it has run, because they are null before then.
     */
    public Group_FrAgIntConfGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Each property is constructed, labelled, finished with its own _$acceptCArgs() and stored in
     * its field while the array is built. The properties are passed to the table in the order
     * shown.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[]{
            new TableDD(_thisElement, new ElmtConstrArg()) {
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[]{
                cmiFaAgIfIndexProp = new Property_cmiFaAgIfIndexProp(_thisElement, new ElmtConstrArg().label("cmiFaAgIfIndexProp"))._$acceptCArgs(),
                cmiFaReverseTunnelEnableProp = new Property_cmiFaReverseTunnelEnableProp(_thisElement, new ElmtConstrArg().label("cmiFaReverseTunnelEnableProp"))._$acceptCArgs(),
                cmiFaChallengeEnableProp = new Property_cmiFaChallengeEnableProp(_thisElement, new ElmtConstrArg().label("cmiFaChallengeEnableProp"))._$acceptCArgs(),
                cmiFaAdvertChallengeChapSPIProp = new Property_cmiFaAdvertChallengeChapSPIProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertChallengeChapSPIProp"))._$acceptCArgs()
            })
        });
    }
};
