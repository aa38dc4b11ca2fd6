/*
 * Builds the form inside the category: one Group_updFwGrp filled from row 0 of the owning dialog's
 * inputstr, plus an OK button and three standard buttons. The OK button reaches back through
 * category and its owner to read both the form fields and the stored inputs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_updateSecLevel$2 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{
	
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help;
    
    /**
     * The OK action reads seclvl, ipadd and subnet from this group.
     */
    public Group_updFwGrp updfwint;
    
    final Dialog_updateSecLevel$1 category;

    Dialog_updateSecLevel$2(Dialog_updateSecLevel$1 owningCategory, com.cisco.nm.cvw.cddbase.dlg.ElementDD $parent)
        throws Exception
    {
        super($parent);
        category = owningCategory;
    }

    protected void m$construct()  throws Exception
    {
        // The five arguments are columns 0 to 4 of inputstr row 0, so that row needs at least five
        // entries.
        h$setElements(
            new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
             updfwint = new Group_updFwGrp(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("updfwint"))._$acceptCArgs(category.owner.inputstr[0][0], category.owner.inputstr[0][1], category.owner.inputstr[0][2], category.owner.inputstr[0][3], category.owner.inputstr[0][4])
            });
        h$setButtons(
            new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[] {
            new Dialog_updateSecLevel$3(this, _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("OK")), cancel = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cancel").alias("Cancel"), 7), print = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("print"), 6), help = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("help"), 8)
            });
    }
}
