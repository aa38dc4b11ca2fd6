/*
 * Edits one VLAN interface of an SSL blade through four fields: admin flag, IP address, mask and
 * gateway. constructUI creates the fields and lays them out by _arrangement, and populateUI copies
 * a stored VLAN's values into them. getSSLVlan builds an SSLVlan from the field values, either as
 * a new object or as a deep clone of the stored one. validateConfig checks that object against the
 * blade before save, which marks the VLAN as allowed and then edits or adds the interface; delete
 * removes the allowed VLAN and any stored SSLVlan. The blade comes from the constructor or from
 * setBlade and must be set before any of these calls, and the fields must exist, so constructUI
 * runs first.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.SSLAdminVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 *        DESCRIPTION: This is the panel on which field for 
 *                     SSL module configuration  are displayed.
*/
public class SSLIfPanel extends ModuleConfigPanel {
    /**
     * Fields
     */
    public IPAddressFieldBD _ipAddress;
    /**
     * Offers three fixed masks, set up in constructUI; its string value is written to the model on
     * save.
     */
    public NetmaskComboField _mask;
    BooleanFieldBD _adminVLANFld;
    IPAddressFieldBD _gatewayFld;
    int _selectedVLAN;
    /**
     * Blade model that every read, check and change in this panel goes through.
     */
    C6KSSL _ssl;
    
    public SSLIfPanel(C6KSSL ssl) {
        this._ssl = ssl;
        //Assign label to this panel. This is used to assign tab
        //titles
        _label = "SSL";        
    }

    public SSLIfPanel(){
        super();        
        // Assign label to this panel. This is used to assign tab
        // titles
        _label = "SSL";       
    }
    
    public void setBlade(Blade blade) {
        // Any blade that is not a C6KSSL fails this cast with ClassCastException.
        this._ssl = ((C6KSSL)blade);        
    }

    public Blade getBlade() {
        return _ssl;
    }
    
    /**
     * Needs constructUI to have run, since all four fields are created there.
     */
    public void makeFieldsRO(){
        this._ipAddress._options.incl(FieldOption.READONLY);
        this._mask._options.incl(FieldOption.READONLY);
        this._gatewayFld._options.incl(FieldOption.READONLY);
        this._adminVLANFld._options.incl(FieldOption.READONLY);
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#constructUI()
     */
    public void constructUI() {
        
        _adminVLANFld= new BooleanFieldBD();
        _adminVLANFld.setAlias("Admin VLAN");

        //IP Address field.
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        // The widest dotted address sets the display width of the field.
        _ipAddress.setWidth("255.255.255.255");

        //Mask field
        _mask = new NetmaskComboField(new String[] { "255.0.0.0",
                "255.255.0.0", "255.255.255.0" });
        _mask._alias = "Mask";

        //Gateway
        _gatewayFld = new IPAddressFieldBD();
        _gatewayFld.setAlias("Gateway");
             
        // 1: vertical arrangement, 2: horizontal arrangement
        if(_arrangement == VERTICAL)
            performLayout();
        else if(_arrangement == HORIZONTAL)
            performHorizontalLayout();
            
    }


    /**
     * Adds the fields in the order admin flag, address, mask, gateway, using the panel's default
     * layout.
     */
    private void performLayout() {                                 
        
        add(_adminVLANFld);
        
        add(_ipAddress);
        add(_mask);        
        add(_gatewayFld);
    }

    /**
     * Grid layout: admin flag on row 0, address and mask on row 1 at columns 0 and 2, gateway on
     * row 2; weights 0.7 and 0.3 give the left column most of the extra width.
     */
    private void performHorizontalLayout() {                                 
        add(_adminVLANFld,
            new LayoutConstraints()
                .setGridx(0).setGridy(0)
                .setGridwidth(1).setGridheight(1)
                .setWeightx(0.7).setWeighty(0.0)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.NONE)
                .setInsets(0, 0, 0, 0));
        
        add(_ipAddress,
                new LayoutConstraints()
                    .setGridx(0).setGridy(1)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(0.7).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));
        add(_mask,                
                new LayoutConstraints()
                    .setGridx(2).setGridy(1)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(0.3).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));

        // A blank label pads row 1 at column 4, after the mask.
        add(LabelBD.create("      ", null),
                new LayoutConstraints()
                    .setGridx(4).setGridy(1)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(0.3).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));
        add(_gatewayFld,                
                new LayoutConstraints()
                    .setGridx(0).setGridy(2)
                    .setGridwidth(1).setGridheight(1)
                    .setWeightx(0.7).setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));
    }


    /**
     * Reads the field as currently shown, not the value stored in the blade.
     */
    public String getIPAddress() {
        return this._ipAddress.getStringVal();
    }

    public String getMask() {
        return this._mask.getStringVal();
    }
    
    private LayoutConstraints getConstraints(
            int x, 
            int y) {
        LayoutConstraints c = new LayoutConstraints();

        c.setGridx(x);
        c.setGridy(y);
        c.setGridwidth(1);
        c.setGridheight(1);
        c.setWeightx(0.0);
        c.setWeighty(0.0);
        c.setAnchor(AnchorType.NORTH);
        c.setFill(FillType.NONE);
        c.setInsets(0, 0, 0, 0);

        return c;
    }

      
    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#populateUI(int)
     */
    public void populateUI(int vlanNo) {
        if(Descr.debugTopo)
            Log.println("populateUI for " + this.getClass().getName() + " called");
               
        SSLVlan sslVlan = this._ssl.getSSLVlan(vlanNo);
        
        // When there is no stored interface the fields keep whatever they held before.
        if(sslVlan == null)
            return;
        
        // Each text field is set only when its stored string is non-empty, so null or empty values
        // leave the previous field content in place.
        if( sslVlan.getIPAddress() != null && sslVlan.getIPAddress().length() != 0)
            _ipAddress.setVal(new IPAddress(sslVlan.getIPAddress()));
        if( sslVlan.getIPMask() != null && sslVlan.getIPMask().length() != 0)
            _mask.setVal(sslVlan.getIPMask());
        if(sslVlan.getGateway() != null && sslVlan.getGateway().length() != 0)
            _gatewayFld.setVal(new IPAddress(sslVlan.getGateway()));
        
        // The admin flag is always overwritten, unlike the three text fields above.
        _adminVLANFld.setVal(sslVlan.isAdmin());
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#validateConfig(int)
     */
    public void validateConfig(int vlan) throws Exception {
        // Nothing to validate for the delete action
        if( _action == DELETE )
            return;

        // Built from the current field values, so the checks below see the user's edits rather
        // than the stored values.
        SSLVlan sslVlan = 
            getSSLVlan(vlan);        
        
        //Verify that adding the vlan is allowed. i.e. Whether we have the resources
        this._ssl.validateAddAllowedVlan(vlan);
                
        // Whether the model already holds this VLAN decides if the candidate is checked as an edit
        // or as an add.
        SSLVlan dataModelSSLVlan = 
            this._ssl.getSSLVlan(vlan);
        
        try{
            if( dataModelSSLVlan != null){
                // Verify the edit as the ssl vlan is already present in the data model
                this._ssl.verifyEditSSLVlan(sslVlan);
            }
            else {
                // Verify the add, as the sslvlan is not present in the data model
                this._ssl.verifyAddSSLVlan(sslVlan);
            }
        }             
        catch(SSLAdminVlanException ex) {                
            // The exception text is followed by a question naming the VLAN; for VLAN 20 it ends
            // with "Do you want to make VLAN 20 an admin VLAN?".
            Object[] errArgs = {new Integer(vlan)}; 
            String exceptionMessage = ex.getMessage();
            StringBuffer warnMessage = new StringBuffer(exceptionMessage);
            warnMessage.append("\n");
            warnMessage.append(MessageFormat.format("Do you want to make VLAN {0} an admin VLAN?"
                    ,errArgs));
            
            // 1: yes/no dialog, 0: yes
            int returnValue = 
                UIDMessageDialog.showErrorDialog( 
                    1, 
                    getEngineIf().getMainFrame(), 
                    "Admin VLAN Warning", 
                    warnMessage.toString()); 
            
            //Do not perform  OK action
            if( returnValue != 0 )
                throw new NullException();
            
            //Make the current administrative vlan non-administrative
            int currentAdminVlanId = this._ssl.getAdminVlan();
            // When the user agrees, the stored admin VLAN's flag is cleared during validation,
            // before save runs, and no exception leaves this method.
            SSLVlan administrativeSSLVlan = this._ssl.getSSLVlan(currentAdminVlanId);
            administrativeSSLVlan.setAdmin(false);
           
        }
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#save()
     */
    public void save(int vlan) throws Exception {
       if(Descr.debugTopo)
           Log.println("Save action of SSLACTION " + this._action);
       
        // The VLAN is added to the allowed list before configureSSLVlan runs; on the add path
        // addSSLVlan calls addAllowedVlan a second time.
        this._ssl.addAllowedVlan(vlan);        
        configureSSLVlan(vlan);        
    }


    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#delete()
     */
    public void delete(int vlan) throws Exception {
        if(Descr.debugTopo)
            Log.println("Deleting SSL Vlan interface");
        //Delete the interface data at the data model
        SSLVlan dataModelSSLVlan = 
            this._ssl.getSSLVlan(vlan);
              
       // The allowed VLAN is removed in both branches; the SSLVlan itself is deleted only when the
       // model holds one.
       if( dataModelSSLVlan != null){
           //In case the != null then we need to delete the vlan and the sslVlan from internal data structure
           this._ssl.deleteAllowedVlan(vlan);
           this._ssl.deleteSSLVlan(dataModelSSLVlan);
       }else{
           //No ssl vlan configured, only remove the vlan 
           this._ssl.deleteAllowedVlan(vlan);
           if(Descr.debugTopo)
               Log.println("Data model returned null interface for vlan as SSLVlan is not configured " + vlan);
       }
       
    }

  

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#isConfigured()
     */
    public boolean isConfigured(int vlan) {
        // True exactly when the blade returns a stored SSLVlan for this VLAN number.
        SSLVlan dataModelSSLVlan = 
            this._ssl.getSSLVlan(vlan);

        if( dataModelSSLVlan == null )
            return false;
        else
            return true;
    }

    /**
     * Returns a new SSLVlan when none is stored, otherwise a deep clone of the stored one; in both
     * cases all four values are overwritten from the fields, ready for validation or submission.
     */
    public SSLVlan getSSLVlan (int vlan) throws DiceException {
        SSLVlan dataModelSSLVlan =
            this._ssl.getSSLVlan(vlan);
        
        if( dataModelSSLVlan == null ){
            SSLVlan sslVlan = new SSLVlan(vlan);
            sslVlan.setIPAddress(_ipAddress.getStringVal());
            sslVlan.setIPMask(_mask.getStringVal());
            sslVlan.setGateway(_gatewayFld.getStringVal());
            sslVlan.setAdmin(_adminVLANFld.getVal());
            return sslVlan;
        }            
        SSLVlan clonedSSLVlan = null;
        try{
            clonedSSLVlan = 
                (SSLVlan)Cloner.deepClone(dataModelSSLVlan);
        }catch(Exception ex){
            Log.println("Cloning of CSMVlan Failed");
            Log.println(ex.getMessage());
        }
        clonedSSLVlan.setIPAddress(_ipAddress.getStringVal());
        clonedSSLVlan.setIPMask(_mask.getStringVal());
        clonedSSLVlan.setGateway(_gatewayFld.getStringVal());
        clonedSSLVlan.setAdmin(_adminVLANFld.getVal());
        
        return clonedSSLVlan;
    }
    
    /**
     * Add path: marks the VLAN as allowed, then builds the SSLVlan from the fields and hands it to
     * the blade.
     */
    private void addSSLVlan(int vlan) 
        throws DiceException
    {
        if(Descr.debugTopo)
            Log.println("ADD action called for SSLVlan");
        this._ssl.addAllowedVlan(vlan);        
        SSLVlan sslVlan = getSSLVlan(vlan);        
        _ssl.addSSLVlan(sslVlan);   
    }
    
    private void configureSSLVlan(int vlan) 
        throws DiceException
    {            
        /**
         * If the vlan is already there, we clone the sslvlan,
         * edit the clone and then pass it to the data model.
         * Otherwise the sslvlan is added.
         */
        
        SSLVlan dataModelSSLVlan = 
            this._ssl.getSSLVlan(vlan);
        
        // Without a stored interface the add path takes over, and no clone is made.
        if( dataModelSSLVlan == null ){
            addSSLVlan(vlan);
            return;
        }            
        SSLVlan clonedSSLVlan = null;
        try{
            clonedSSLVlan = 
                (SSLVlan)Cloner.deepClone(dataModelSSLVlan);
        }catch(Exception ex){
            Log.println("Cloning of CSMVlan Failed");
            Log.println(ex.getMessage());
            // When cloning throws, the save ends here after logging, and the model is not edited.
            return;
        }
        clonedSSLVlan.setIPAddress(_ipAddress.getStringVal());
        clonedSSLVlan.setIPMask(_mask.getStringVal());
        clonedSSLVlan.setGateway(_gatewayFld.getStringVal());
        clonedSSLVlan.setAdmin(_adminVLANFld.getVal());
        
        // The blade receives the modified clone, not the object it returned from getSSLVlan.
        _ssl.editSSLVlan(clonedSSLVlan);        
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel#getSlotNumber()
     */
    public int getSlotNumber() {        
        // The slot comes from the blade, so _ssl must be set before this call.
        return _ssl.getSlotNumber();
    }
}
