/*
 * Holds the arguments for the CLI delivery status dialog and builds its frame: a fixed title and
 * one category whose group shows messageStr. Both factory methods pass a new instance to
 * Device.getEffDialogDD. The OK button in the group later reads slotno, parent1 and parent2
 * through the category's dialog reference.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Svi_Cli_Delivery_Dlg1 extends DialogDD implements GeneratedIf {
    /**
     * indicates whether the class has been used in an ADP package
     */
    private static final boolean isADP = false;

    /**
     * Device instance arguments (supplied by factory)
     * ----------------------
     */ 
    public credInfo loginD;
    /**
     * Passed by the OK button to Dialog_sviCfgLaunchRefresh.create when it opens the refresh
     * dialog.
     */
    public  String slotno; 
    public  String messageStr;
    /**
     * After closing the current dialog, the OK button closes parent2 and then parent1.
     */
    public  DialogDD parent1;
    public  DialogDD parent2;

    protected DialogDD m$construct() throws Exception {
        // _dialog is set before the category is created because the category constructor receives
        // it.
        _descriptor = Descriptor._Object;
        _dialog = this;

        // set title
        _title = "CLI Command(s) Delivery Status";

        // set category
        h$setCategories(new CategoryDD[] {
            new Dialog_Svi_Cli_Delivery_Dlg1$1(this, _dialog, "", ": CLI Command(s) Delivery Status", "")
        });

        return this;
    }
    
    public   Dialog_Svi_Cli_Delivery_Dlg1(DeviceContext dc, credInfo loginD, String slotno, String messageStr, DialogDD parent1, DialogDD parent2) throws Exception  
    {
        super(dc);
        this.loginD = loginD;
        this.slotno = slotno;        
        this.messageStr = messageStr;
        this.parent1 = parent1;
        this.parent2 = parent2;
    }
    
    public static DialogDD create(DeviceContext dc, credInfo loginD, String slotno, String messageStr, DialogDD parent1, DialogDD parent2) throws Exception  
    {
        // Callers get whatever Device.getEffDialogDD returns for the new instance.
        return Device.getEffDialogDD(new Dialog_Svi_Cli_Delivery_Dlg1(dc, loginD, slotno, messageStr, parent1, parent2));
    }
    
    public static DialogDD create(credInfo loginD, String slotno, String messageStr, DialogDD parent1, DialogDD parent2) throws Exception  
    {
        // Sets the device context to null.
        return Device.getEffDialogDD(new Dialog_Svi_Cli_Delivery_Dlg1(null, loginD, slotno, messageStr, parent1, parent2));
    }
    
}
