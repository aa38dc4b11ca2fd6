/*
 * Builds a dialog group of four choice properties for service-aware settings: CSG and DCCA
 * notification switches, the service-aware feature switch, and one further DCCA setting. create
 * chains construction, _$acceptCArgs and registration as a named group. m$construct binds each
 * field to a scalar at instance 0 through Dsg.get and stores all four in one element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_ServAwareConfig extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /*--- SCA elements declaration ---*/
    public ChoiceImplPropertyDD cGgsnSACsgNotifEnabled;
    public ChoiceImplPropertyDD cGgsnSADccaNotifEnabled;
    public ChoiceImplPropertyDD cGgsnSAServiceAware;
    public ChoiceImplPropertyDD cGgsnSADccaClci;

    /**
     * Registers the group only after all four elements have been built.
     */
    public static void create(CategoryDD c) throws Exception
    {
        c.h$setNamedGroup(new Group_ServAwareConfig(c, null).
                          _$acceptCArgs());
    }

    /**
     * Builds no elements; the public fields stay null until _$acceptCArgs runs.
     */
    public Group_ServAwareConfig(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _label = "ServAwareConfig";
    }

    public Group_ServAwareConfig _$acceptCArgs() throws Exception
    {
        m$construct();

        return this;
    }

    protected void m$construct() throws Exception
    {
        // Each field is assigned inside the array initializer, so the field and its slot hold the
        // same element. The trailing comma is legal Java and adds no extra slot.
        h$setElements(new ElementDD[] {
            cGgsnSACsgNotifEnabled =
              new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSACsgNotifEnabled").
                                     alias("CSG Notification"), Dsg.get(".1.3.6.1.4.1.9.9.497.1.2.1").inst(0)),
            cGgsnSADccaNotifEnabled =
              new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSADccaNotifEnabled").
                                     alias("DCCA Notification"), Dsg.get(".1.3.6.1.4.1.9.9.497.1.2.2").inst(0)),
            cGgsnSAServiceAware =
              new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSAServiceAware").
                                     alias("GGSN Service Aware Feature"), Dsg.get(".1.3.6.1.4.1.9.9.497.1.3.1").inst(0)),
            cGgsnSADccaClci =
              new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSADccaClci").
                                     alias("Vodafone Specific"), Dsg.get(".1.3.6.1.4.1.9.9.497.1.3.3").inst(0)),
        });
    }
}
