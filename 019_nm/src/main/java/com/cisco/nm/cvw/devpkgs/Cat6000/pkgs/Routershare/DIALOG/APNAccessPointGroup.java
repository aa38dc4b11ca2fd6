/*
 * Builds the seven access-point counter elements of the GGSN access point monitor page. Each
 * element receives the monitor's single index, read through the owning category's dialog field
 * when m$construct runs. Each element is labelled with the name of its own field and given
 * chart(0). All seven are also stored in public fields so that code outside the group can reach
 * them once the group has been constructed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIpAddrAllocationsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsActivatedDynPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsActivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsActivatedDynPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsActivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsDeactivatedPdpsprop;

/**
 **  Rowless/columnless group element definition
 **/

class APNAccessPointGroup
 extends GroupDD
{
    protected void m$construct() throws Exception
    {
        // Each element is assigned to its field inside the array expression, so each field and its
        // array entry refer to the same object. The array order sets the order of the elements in
        // the group. Adding a counter means adding an import, an entry here and a matching public
        // field.
        h$setElements(new ElementDD[]
        {

            cgprsAccPtIpAddrAllocationsprop =
                new Property_cgprsAccPtIpAddrAllocationsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIpAddrAllocationsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtMsActivatedPdpsprop =
                new Property_cgprsAccPtMsActivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsActivatedPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtSuccMsActivatedPdpsprop =
                new Property_cgprsAccPtSuccMsActivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsActivatedPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtMsActivatedDynPdpsprop =
                new Property_cgprsAccPtMsActivatedDynPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsActivatedDynPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtSuccMsActivatedDynPdpsprop =
                new Property_cgprsAccPtSuccMsActivatedDynPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsActivatedDynPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtMsDeactivatedPdpsprop =
                new Property_cgprsAccPtMsDeactivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsDeactivatedPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 ),

            cgprsAccPtSuccMsDeactivatedPdpsprop =
                new Property_cgprsAccPtSuccMsDeactivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsDeactivatedPdpsprop").chart(0))
                    ._$acceptCArgs(
                            category.dialog.index
                                 )




        });
    }

    /**
     * Parent category; its dialog field provides the access point index for every element.
     */
    private final APNAccessPointCategory category;

    /**
     * pParent goes to the base class; pCategory is kept so that m$construct can reach the dialog.
     */
    APNAccessPointGroup(APNAccessPointCategory pCategory, ElementDD pParent)
        throws Exception
    {
        super(pParent);
        category = pCategory;
    }

    /**
     * These seven fields stay null until m$construct has run.
     */
    public Property_cgprsAccPtIpAddrAllocationsprop cgprsAccPtIpAddrAllocationsprop;
    public Property_cgprsAccPtMsActivatedPdpsprop cgprsAccPtMsActivatedPdpsprop;
    public Property_cgprsAccPtSuccMsActivatedPdpsprop cgprsAccPtSuccMsActivatedPdpsprop;
    public Property_cgprsAccPtMsActivatedDynPdpsprop cgprsAccPtMsActivatedDynPdpsprop;
    public Property_cgprsAccPtSuccMsActivatedDynPdpsprop cgprsAccPtSuccMsActivatedDynPdpsprop;
    public Property_cgprsAccPtMsDeactivatedPdpsprop cgprsAccPtMsDeactivatedPdpsprop;
    public Property_cgprsAccPtSuccMsDeactivatedPdpsprop cgprsAccPtSuccMsDeactivatedPdpsprop;
}
