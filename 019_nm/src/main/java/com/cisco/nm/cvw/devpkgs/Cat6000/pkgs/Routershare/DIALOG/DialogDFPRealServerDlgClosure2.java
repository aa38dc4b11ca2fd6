/*
 * Builds the DFP real server group: one table element with six property descriptors. The first
 * four are alias-labelled and built with no arguments; the weight and row-status descriptors take
 * a column name, a display label and the owning dialog's index. Each descriptor is kept in its
 * public field as it is created and is attached to the table through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpRealBindIdprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpRealIpAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpRealPortprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpRealProtocolprop;

class DialogDFPRealServerDlgClosure2 extends GroupDD {

    /**
     * Gives the weight and row-status descriptors access to the dialog's index through
     * category.dialog.index. It must be set in the constructor, before m$construct reads it.
     */
    private final DialogDFPRealServerDlgClosure1 category;

    protected void m$construct()
        throws Exception
    {
        // Fields are assigned inside this expression, so they are null until m$construct has run.
        // The table is the group's only element.
        h$setElements(new ElementDD[] {
            DFPRealServer = new DialogDFPRealServerDlgClosure3(this, _thisElement, (new ElmtConstrArg()).label("DFPRealServer")).h$set(new PropertyDD[] {
                slbDfpRealIpAddressprop = new Property_slbDfpRealIpAddressprop(_thisElement, (new ElmtConstrArg()).label("slbDfpRealIpAddressprop").alias("DFP Agent's IP Address"))._$acceptCArgs(),
                slbDfpRealProtocolprop = new Property_slbDfpRealProtocolprop(_thisElement, (new ElmtConstrArg()).label("slbDfpRealProtocolprop").alias("Real server Protocol"))._$acceptCArgs(),
                slbDfpRealPortprop = new Property_slbDfpRealPortprop(_thisElement, (new ElmtConstrArg()).label("slbDfpRealPortprop").alias("Real Server Port Number"))._$acceptCArgs(),
                slbDfpRealBindIdprop = new Property_slbDfpRealBindIdprop(_thisElement, (new ElmtConstrArg()).label("slbDfpRealBindIdprop").alias("Real Server Bind Id"))._$acceptCArgs(),
                SLBObjectsUnROProp = new Property_SLBObjectsUnROProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsUnROProp"))._$acceptCArgs("slbDfpRealWeight", "Real Server Weight", category.dialog.index),
                SLBObjectsRowProp = new Property_SLBObjectsRowProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsRowProp"))._$acceptCArgs("slbDfpRealRowStatus", "DFPReal Row Status", category.dialog.index)
            })
        });
    }

    public Property_slbDfpRealIpAddressprop slbDfpRealIpAddressprop;
    public Property_slbDfpRealProtocolprop slbDfpRealProtocolprop;
    public Property_slbDfpRealPortprop slbDfpRealPortprop;
    public Property_slbDfpRealBindIdprop slbDfpRealBindIdprop;
    public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
    public Property_SLBObjectsRowProp SLBObjectsRowProp;
    public TableDD DFPRealServer;

    DialogDFPRealServerDlgClosure2(DialogDFPRealServerDlgClosure1 category, ElementDD elementdd)
        throws Exception
    {
        super(elementdd);
        this.category = category;
    }
}
