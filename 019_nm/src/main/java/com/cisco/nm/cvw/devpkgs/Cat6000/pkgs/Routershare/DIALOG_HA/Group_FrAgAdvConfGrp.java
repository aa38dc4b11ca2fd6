/*
 * Builds a named dialog group whose only element is an unlabelled table with four property
 * columns. The constructor sets only the descriptor and label. The table and its properties come
 * into being when _$acceptCArgs() runs m$construct(). create() performs both steps and registers
 * the finished group with the category, so the public property fields are populated only after
 * that call sequence completes.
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

public class Group_FrAgAdvConfGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public Property_cmiIfIndexProp cmiIfIndexProp;
    public Property_cmiFaAdvertIsBusyProp cmiFaAdvertIsBusyProp;
    public Property_cmiFaAdvertRegRequiredProp cmiFaAdvertRegRequiredProp;
    public Property_cmiFaAdvertChallengeWindowProp cmiFaAdvertChallengeWindowProp;

    /**
     * Passes null for the ElmtConstrArg and fully constructs the group before the category
     * receives it.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_FrAgAdvConfGrp(c, null)._$acceptCArgs());
    }

    public Group_FrAgAdvConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FrAgAdvConfGrp";
    }

    /**
     * Must run once after the constructor; until then every property field is null. It returns
     * this so the call can be chained.
     */
    public Group_FrAgAdvConfGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * After this method runs, the four properties are reachable only through the public fields,
     * because the table is neither labelled nor stored. They are handed to the table in the order
     * listed.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[]{
        
            new TableDD(_thisElement, new ElmtConstrArg()) {
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[]{
                cmiIfIndexProp = new Property_cmiIfIndexProp(_thisElement, new ElmtConstrArg().label("cmiIfIndexProp"))._$acceptCArgs(),
                cmiFaAdvertIsBusyProp = new Property_cmiFaAdvertIsBusyProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertIsBusyProp"))._$acceptCArgs(),
                cmiFaAdvertRegRequiredProp = new Property_cmiFaAdvertRegRequiredProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertRegRequiredProp"))._$acceptCArgs(),
                cmiFaAdvertChallengeWindowProp = new Property_cmiFaAdvertChallengeWindowProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertChallengeWindowProp"))._$acceptCArgs()
            })
        });
    }
};
