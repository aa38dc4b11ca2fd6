/*
 * Builds the DFP agent group's content: one table element whose columns are seven property
 * descriptors. During m$construct each descriptor is created, stored in a public field where one
 * exists, and handed to the table through h$set. The four descriptors that take column names get
 * the owning dialog's index, read through category.dialog, so their values are tied to the
 * dialog's selected entry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBDfpAgtStROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpAgentIpAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbDfpAgentPortprop;

class DialogDFPAgentDlgClosure2 extends GroupDD {

    final DialogDFPAgentDlgClosure1 category;

    protected void m$construct() throws Exception {
        // The fields are assigned inside this array expression, so they stay null until
        // m$construct has run. The DFPAgent table is the only element in the group.
        h$setElements(new ElementDD[] {
            DFPAgent = new DialogDFPAgentDlgClosure3(this, _thisElement, new ElmtConstrArg().label("DFPAgent")).h$set(new PropertyDD[] {
                slbDfpAgentIpAddressprop = new Property_slbDfpAgentIpAddressprop(_thisElement, (new ElmtConstrArg()).label("slbDfpAgentIpAddressprop").alias("DFP Agent IP Address"))._$acceptCArgs(),
                slbDfpAgentPortprop = new Property_slbDfpAgentPortprop(_thisElement, (new ElmtConstrArg()).label("slbDfpAgentPortprop").alias("DFP Agent Port"))._$acceptCArgs(),
                SLBDfpAgtStROProp = new Property_SLBDfpAgtStROProp(_thisElement, (new ElmtConstrArg()).label("SLBDfpAgtStROProp"))._$acceptCArgs("slbDfpAgentState", "DFP Agent State", category.dialog.index),
                SLBObjectsUnROProp = new Property_SLBObjectsUnROProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsUnROProp"))._$acceptCArgs("slbDfpAgentTimeout", "Timeout", category.dialog.index),
                new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("slbDfpAgentRetryCount", "Manager Retry count", category.dialog.index),
                new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("slbDfpAgentInterval", "Retry interval", category.dialog.index),
                SLBObjectsRowProp = new Property_SLBObjectsRowProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsRowProp"))._$acceptCArgs("slbDfpAgentRowStatus", "DFP Agent Row status", category.dialog.index)
            })
        });
    }

    public Property_slbDfpAgentIpAddressprop slbDfpAgentIpAddressprop;
    public Property_slbDfpAgentPortprop slbDfpAgentPortprop;
    public Property_SLBDfpAgtStROProp SLBDfpAgtStROProp;
    /**
     * Only the timeout descriptor is kept in this field. The retry count and retry interval
     * descriptors have the same type but are reachable only through the table's property array.
     */
    public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
    public Property_SLBObjectsRowProp SLBObjectsRowProp;
    public TableDD DFPAgent;

    /**
     * category must be set here, before m$construct runs, because the descriptor arguments read
     * category.dialog.index and the table's filter follows the same path back to the dialog.
     */
    DialogDFPAgentDlgClosure2(DialogDFPAgentDlgClosure1 category, ElementDD elementdd)
        throws Exception
    {
        super(elementdd);
        this.category = category;
    }
}
