/*
 * Builds the DFP password group: one table element with three read-only style descriptors, for the
 * pending password, the setting period and the row status. Each descriptor is created with its
 * column name, display label and the owning dialog's index from category.dialog, stored in its
 * public field, and attached to the table through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjStringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;

class DialogDFPPasswordDlgClosure2 extends GroupDD {

    final DialogDFPPasswordDlgClosure1 category;

    protected void m$construct()
        throws Exception
    {
        // Fields are set inside this expression, so they stay null until m$construct has run.
        h$setElements(new ElementDD[] {
            DFPPassword = new DialogDFPPasswordDlgClosure3(this, _thisElement, (new ElmtConstrArg()).label("DFPPassword")).h$set(new PropertyDD[] {
                SLBObjStringROProp = new Property_SLBObjStringROProp(_thisElement, (new ElmtConstrArg()).label("SLBObjStringROProp"))._$acceptCArgs("slbDfpPasswordPending", "Pending Password", category.dialog.index),
                SLBObjectsUnROProp = new Property_SLBObjectsUnROProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsUnROProp"))._$acceptCArgs("slbDfpPasswordTimeout", "Password setting Period", category.dialog.index),
                SLBObjectsRowProp = new Property_SLBObjectsRowProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsRowProp"))._$acceptCArgs("slbDfpPasswordRowStatus", "DFP Password Row status", category.dialog.index)
            })
        });
    }

    public Property_SLBObjStringROProp SLBObjStringROProp;
    public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
    public Property_SLBObjectsRowProp SLBObjectsRowProp;
    public TableDD DFPPassword;

    /**
     * category is stored before m$construct runs because the descriptor arguments and the table's
     * filter both go through category.dialog.
     */
    DialogDFPPasswordDlgClosure2(DialogDFPPasswordDlgClosure1 category, ElementDD elementdd)
        throws Exception
    {
        super(elementdd);
        this.category = category;
    }
}
