/*
 * Builds a named dialog group whose only element is an unlabelled table with three property
 * columns. Construction takes two steps. The constructor sets the descriptor and label, and
 * _$acceptCArgs() then runs m$construct() to build the table. The public property fields are
 * assigned inside m$construct(), so they stay null until _$acceptCArgs() has been called.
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

public class Group_FrAgAdvChaGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public Property_cmiFaIfIndexProp cmiFaIfIndexProp;
    public Property_cmiFaAdvertChallengeIndexProp cmiFaAdvertChallengeIndexProp;
    public Property_cmiFaAdvertChallengeValueProp cmiFaAdvertChallengeValueProp;

    /**
     * Builds the group with a null ElmtConstrArg and finishes its construction before handing it
     * to h$setNamedGroup, so the category receives the group with its table already in place.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_FrAgAdvChaGrp(c, null)._$acceptCArgs());
    }

    public Group_FrAgAdvChaGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FrAgAdvChaGrp";
    }

    /**
     * Returns this so that construction can be chained inside create(), the same pattern the
     * property classes follow.
     */
    public Group_FrAgAdvChaGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Each property field is assigned as the array is built, in the order the properties are
     * passed to the table. The table itself is neither labelled nor kept in a field.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[]{
            new TableDD(_thisElement, new ElmtConstrArg()) {
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[]{
                cmiFaIfIndexProp = new Property_cmiFaIfIndexProp(_thisElement, new ElmtConstrArg().label("cmiFaIfIndexProp"))._$acceptCArgs(),
                cmiFaAdvertChallengeIndexProp = new Property_cmiFaAdvertChallengeIndexProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertChallengeIndexProp"))._$acceptCArgs(),
                cmiFaAdvertChallengeValueProp = new Property_cmiFaAdvertChallengeValueProp(_thisElement, new ElmtConstrArg().label("cmiFaAdvertChallengeValueProp"))._$acceptCArgs()
            })
        });
    }
};
