/*
 * Builds a dialog group of two device values, a choice and a long number, each bound to a Dsg
 * entry at instance 0. create builds the group and registers it on a category. Unlike the
 * index-based groups, it takes no arguments and sets no display hook.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Group_PDSNCrpInfoGrp
extends GroupDD
implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Takes no index: the group is built with a null construction argument and registered on c as
     * a named group.
     */
    public static void create(CategoryDD c)
	throws Exception {
        c.h$setNamedGroup(new Group_PDSNCrpInfoGrp(c, null)
	    ._$acceptCArgs());
    }

    /**
     *  Creates a group.
     *  @param elmtConstrArg Options to construct this element.
     *  If you wish to declare variables for this element
     *  set elmtConstrArg.label("Foo") and this element will be
     *  named Foo.
     */
    public Group_PDSNCrpInfoGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _label = "PDSNCrpInfoGrp";
    }

    /**
     * There are no arguments to store, so this only builds the sub-elements and returns this for
     * chaining.
     */
    public Group_PDSNCrpInfoGrp _$acceptCArgs()
	throws Exception {
	m$construct();
	return this;
    }


    /**
     *  Constructs the sub-elements.
     */
    protected void m$construct()
	throws Exception {
	// Each property is tied to the Dsg entry for its object identifier at instance 0, and its
	// alias is the text shown to the user.
	h$setElements(new ElementDD[] {
            ccpcEnabled = new ChoiceImplPropertyDD(_thisElement,
                new ElmtConstrArg()
                    .label("ccpcEnabled")
                    .alias("Closed RP Enabled"),
Dsg.get(".1.3.6.1.4.1.9.9.453.1.1.1").inst(0)
            ),
            ccpcSessionTotal = new LongImplPropertyDD(_thisElement,
                new ElmtConstrArg()
                    .label("ccpcSessionTotal")
                    .alias("Total Sessions"),
Dsg.get(".1.3.6.1.4.1.9.9.453.1.1.2").inst(0)
            )
        });
    }


    /** ccpcEnabled Sections **/
    public ChoiceImplPropertyDD ccpcEnabled;


    /** ccpcSessionTotal Sections **/
    public LongImplPropertyDD ccpcSessionTotal;

}
