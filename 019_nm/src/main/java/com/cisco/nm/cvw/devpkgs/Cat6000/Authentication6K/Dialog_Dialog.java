/*
 * Builds the Authentication settings dialog and picks its categories from the software version.
 * Both create methods build an instance and pass it through Device.getEffDialogDD. The device
 * context passed in may be null. m$construct fills in the descriptor and title, then installs
 * three category slots. The Configure and RADIUS slots are filled only when isRadiusSupported
 * accepts hiVer and loVer. TACACS+ is always present. Each category attaches its named group in
 * its own m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Authentication6K;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Authentication.Group_Config;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Authentication.Group_RADIUS;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.TACACS.Group_Configuration;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * IMPORTANT NOTICE: GENERATED CODE -- DO NOT MAKE CHANGES HERE
 */
public class Dialog_Dialog extends DialogDD implements GeneratedIf {

    /**
     * Major and minor software version. m$construct reads them to decide whether the
     * RADIUS-related categories are built.
     */
    public int hiVer, loVer;
    private static final boolean isADP = false;

   
	public static
	DialogDD
	create (DeviceContext dc, int hiVer, int loVer) throws Exception
	{
		return Device.getEffDialogDD( new Dialog_Dialog(dc, hiVer, loVer));
	}

	
	public static
	DialogDD
	create (int hiVer, int loVer) throws Exception
	{
		// Same as the overload above, except that no device context is given and null goes to the
		// constructor.
		return Device.getEffDialogDD( new Dialog_Dialog(null, hiVer, loVer));
	}
    
    
    public Dialog_Dialog(DeviceContext dc, int hiVer, int loVer) throws Exception {
        super(dc);
        this.hiVer = hiVer;
        this.loVer = loVer;
        
    }

    protected DialogDD m$construct() throws Exception {

        _descriptor = Descriptor._Object;
        _dialog = this;
        {
            _title = "Authentication"; //$NON-NLS-1$
    
            // When RADIUS is not supported, the first two slots hold null rather than being
            // dropped, so the array always has three entries. For example, version 5.2 gives
            // [null, null, TACACS+].
            h$setCategories(new CategoryDD[] { 
                
                (!isRadiusSupported(hiVer, loVer)) ? null : 
                
                
                new CategoryDD(_dialog, "", "Configure", "cvcat:cvcat_conf_dev_auth_config") {
                    protected void m$construct() throws Exception {
                        h$setNamedGroup(new Group_Config(_thisElement, new ElmtConstrArg())._$acceptCArgs());
                    }
                }, 
                
                (!isRadiusSupported(hiVer, loVer)) ? null : 
                
                
                new CategoryDD(_dialog, "", "RADIUS", "cvcat:cvcat_conf_dev_auth_radius") {
                    protected void m$construct() throws Exception {
                        h$setNamedGroup(new Group_RADIUS(_thisElement, new ElmtConstrArg())._$acceptCArgs());
                    }
                }, 
                
                
                new CategoryDD(_dialog, "", "TACACS+", "cvcat:cvcat_conf_dev_tacacs_6k") {
                    protected void m$construct() throws Exception {
                        h$setNamedGroup(new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs());
                    }
                }
            });
            
        }
        
        return this;
    }
    
    
    // RADIUS is supported from software version 5.3 on
    boolean isRadiusSupported(int hi, int lo){
        
        // Compares the major number first and looks at the minor number only when the major is
        // exactly 5. So 4.9 gives false, 6.0 gives true, 5.2 gives false and 5.3 gives true.
        if (hi < 5){
            return false;
        }
        else if (hi > 5){
            return true;
        }
        else if (lo < 3){
            return false;
            }
        else
            return true;
    }
    
}
