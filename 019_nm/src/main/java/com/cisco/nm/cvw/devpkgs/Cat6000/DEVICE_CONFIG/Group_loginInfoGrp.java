/*
 * Shows a login-credentials panel for the current device's IP address and stores what the user
 * enters when OK is pressed. `create` builds the group, and `_$acceptCArgs` stores the address
 * before `m$construct` adds the panel and the OK, Cancel, Print and Help buttons. The panel's
 * `LoginInfo` is kept in `lInfo` when the panel is built, and the OK action reads it back through
 * `getLoginDat`. So the panel must be built before OK runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CustomElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.LoginInfo;

import java.awt.Component;
import javax.swing.JPanel;

public class Group_loginInfoGrp extends GroupDD implements GeneratedIf 
{

    private static final boolean isADP = false;

   public String ipaddress;	
   public ButtonDD OK;
   public ButtonDD CAN;
   public ButtonDD PRN;
   public ButtonDD HLP;
   LoginInfo lInfo;

    /**
     * Constructs the group, runs `_$acceptCArgs` to fill it, and registers the result as a named
     * group on the category.
     */
    public static void create(CategoryDD context)
                                               throws Exception
    {
        Group_loginInfoGrp group = new Group_loginInfoGrp(context, null);
        context.h$setNamedGroup(group._$acceptCArgs());
    }

	public Group_loginInfoGrp(ElementDD   parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);

		_descriptor = Descriptor._Object;

		_label = "loginInfoGrp";
	}

	public Group_loginInfoGrp _$acceptCArgs()
                         throws Exception
    {

		// Read before `m$construct` so the OK action, which keys the stored credentials by this
		// address, has it set.
		ipaddress = dc().ipAddress();

		m$construct();

		return this;
	}

	protected void m$construct()
                      throws Exception
    {

		h$setElements(new ElementDD[] {

  			new CustomElementDD(_thisElement, new ElmtConstrArg()){
   			// Called when the custom element needs its component; building the panel here is what
   			// assigns `lInfo`.
   			protected Component m$getElement()
                                   throws Exception
       			{return ReturnPanel();
				}
			},
   
   		});
   

  h$setButtons(new ButtonDD[]{

  			OK = new ButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("Ok")) {
      		protected void m$action()
                          throws Exception
          	{
			    // Depends on `lInfo` having been set by `ReturnPanel`. The credentials are then
			    // added under the device address and the dialog is closed before the message
			    // appears.
			    credInfo loginDat = getLoginDat();
			    LoginData LD = new LoginData();
			    LD.addLoginData(ipaddress, loginDat);
			    Device.getDialog().close();
			    Prompt.showMessageBox("Login Credentials", "Entered Login Credentials will be used for this CiscoView session only", 1 );
          	}
    		},
    
    		CAN = new StdButtonDD(_thisElement, new ElmtConstrArg().label("CAN").alias("Cancel"), 7),
    		PRN = new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRN").alias("Print"), 6),
    		HLP = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HLP").alias("Help"), 8),
   
		});

	}

	public JPanel ReturnPanel()  {
    // A new `LoginInfo` replaces any earlier one, so `getLoginDat` always reads from the most
    // recently built panel.
    lInfo = new LoginInfo(dc(),"SUP","","","","",true);
    return lInfo.returnPanel();
  }

  /**
   * Returns whatever the current panel holds. If `ReturnPanel` has not run, `lInfo` is null and
   * this throws `NullPointerException`.
   */
  public credInfo getLoginDat() {
    credInfo cData;
    cData = lInfo.getLoginDB();
    return cData;
  }
}
