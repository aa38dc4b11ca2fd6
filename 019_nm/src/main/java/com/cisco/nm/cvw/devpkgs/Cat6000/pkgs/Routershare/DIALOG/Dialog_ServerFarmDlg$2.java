/*
 * Lays out the server farm category as one table whose columns are farm properties. m$construct
 * builds the table through Dialog_ServerFarmDlg$3 and passes this group, so the table can reach
 * category.dialog for row filtering. It then sets six column properties with h$set. Four of them
 * are handed a variable name, a display label and the dialog's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBServerFarmROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbServerFarmNameprop;

class Dialog_ServerFarmDlg$2
    extends GroupDD
{
    public TableDD ServerFarm;
    public Property_slbServerFarmNameprop slbServerFarmNameprop;
    /**
     * Built on Dsg.walk of the same path that the table's shadow object walks in
     * Dialog_ServerFarmDlg$3.
     */
    public ChoiceImplPropertyDD slbServerFarmPredictor;
    public Property_SLBServerFarmROProp SLBServerFarmROProp;
    /**
     * Refers only to the first of the two Property_SLBObjectsUnROProp columns; the bind id column
     * is held by the table alone.
     */
    public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
    public Property_SLBObjectsRowProp SLBObjectsRowProp;
    /**
     * Read by Dialog_ServerFarmDlg$3 as group.category.dialog.
     */
    final Dialog_ServerFarmDlg$1 category;
    
    Dialog_ServerFarmDlg$2(Dialog_ServerFarmDlg$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }

    protected void m$construct()
        throws Exception
    {
        h$setElements(new ElementDD[] {
            ServerFarm = (new Dialog_ServerFarmDlg$3(this, _thisElement, (new ElmtConstrArg()).label("ServerFarm"))).h$set(new PropertyDD[] {
                slbServerFarmNameprop = (new Property_slbServerFarmNameprop(_thisElement, (new ElmtConstrArg()).label("slbServerFarmNameprop").alias("Farm Name")))._$acceptCArgs(), slbServerFarmPredictor = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("slbServerFarmPredictor").alias("Farm Predictor"), Dsg.walk(".1.3.6.1.4.1.9.9.161.1.2.1.1.2")), 
                SLBServerFarmROProp = (new Property_SLBServerFarmROProp(_thisElement, (new ElmtConstrArg()).label("SLBServerFarmROProp")))._$acceptCArgs("slbServerFarmNat", "Nat", category.dialog.index), 
                SLBObjectsUnROProp = (new Property_SLBObjectsUnROProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsUnROProp")))._$acceptCArgs("slbServerFarmNumberOfRealServers", "No.of RealServers", category.dialog.index), 
                (new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("slbServerFarmBindId", "Bind Identfication", category.dialog.index), SLBObjectsRowProp = (new Property_SLBObjectsRowProp(_thisElement, (new ElmtConstrArg()).label("SLBObjectsRowProp")))._$acceptCArgs("slbServerFarmRowStatus", "Server Row Status", category.dialog.index)
            })
        });
    }
}
