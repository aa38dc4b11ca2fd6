/*
 * Shows the blade's HTTP server state and lets the user switch it on or off. The static create
 * method builds the group, and _$acceptCArgs reads the current state text from the Fw_DB before
 * m$construct builds the status property and the Apply button. Apply turns the selected value into
 * a single enable or disable CLI line. The line is previewed and sent to the blade only if it
 * would change that state, and a result dialog reports the outcome.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_confHttpServGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private final static boolean isADP = false;

	public Fw_DB fwdb;
	public credInfo loginD;
	public String slotno;
	public String ipaddress;
	/**
	 * The current state text read from fwdb, compared with the user's choice to skip delivery when
	 * nothing changes.
	 */
	public String servstate;
	public DialogDD parent;

	//{{DECLARE_CONTROLS
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD Refresh;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help;
	public Property_statusProp statstr;
	/**
	 * Registers a fully built group; the constructor alone builds no controls.
	 */
	public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc , Fw_DB fwdb, credInfo loginD, String slotno, String ipaddress, DialogDD parent  ) throws Exception {
		dc.h$setNamedGroup(
		new Group_confHttpServGrp( dc , null )._$acceptCArgs( fwdb, loginD, slotno, ipaddress, parent ) );
	}
		//}}
	public Group_confHttpServGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent , com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg  )
	{
		super( parent , elmtConstrArg );
		_descriptor = Descriptor._Object;
		_label = "confHttpServGrp";
	}
	public Group_confHttpServGrp _$acceptCArgs( Fw_DB fwdb, credInfo loginD, String slotno, String ipaddress, DialogDD parent  )throws Exception 
	{
		this.fwdb = fwdb;
		this.loginD = loginD;
		this.slotno = slotno;
		this.ipaddress = ipaddress;
		this.parent = parent;
		// Read before m$construct, because the status property is created with this text.
		servstate = this.fwdb.getHttpServerState();

		m$construct();
		return this;
	}
	protected void m$construct()  throws Exception 
	{
		//{{CONTROL_INIT 
		h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
		statstr = new Property_statusProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "statstr" ) )._$acceptCArgs("HTTP Server Status",servstate),
		new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement   , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias( "Apply" ) )
			{
			   // Builds the CLI line, previews it, delivers it after confirmation and reports the
			   // result.
			   protected void m$action()throws Exception 
                            {
				String stat_str = "";	
				// Created before the try block, so the catch can read messages[0][0], which stays
				// null unless delivery has returned.
				String messages[][] = new String[1][2];	
				Blade_Config bladecfg = new Blade_Config();

				Vector vec_cli = new Vector();

				String clistr = "";
		
				try
				{
					// A value of 0 selects enabling the server; any other value selects disabling
					// it.
					if(statstr.value==0)
					{
					  stat_str = "http server enable";
					}
					else
					{
					stat_str = "no http server enable";
					}

					// only deliver when the selected state differs from the current server state
					if(((servstate.indexOf("enable")==-1)||(statstr.value!=0))&&((servstate.indexOf("disable")==-1)||statstr.value==0))
					{
						
						// Reached, for example, when servstate is "enable" and value is 1: the
						// first clause is true through value!=0, the second through the absent
						// "disable", so "no http server enable" is queued.
						vec_cli.addElement(stat_str);

						// Joins the single queued line with a newline for the preview text.
						for(int i=0;i<vec_cli.size();i++)
	                				clistr = clistr+vec_cli.elementAt(i)+"\n";

						/***************** Preview Dialog ***********************/
							Ok_flag is_ok = new Ok_flag();
							// is_ok is checked right after this call, so the preview sets it
							// before the call returns.
							Device.openDialog(Dialog_Preview_Message_Dlg.create(dc(),clistr,is_ok),true);
										
							if(is_ok.getValue())
							{ //Delivering CLi's to Cat6k
								// Sends the one-line vector to the blade in slotno at ipaddress.
								messages = bladecfg.executeFwsmModuleCLIs(loginD,ipaddress,dc(),slotno,vec_cli);
								// An empty second column means success; otherwise its text is
								// shown in the delivery dialog.
								if(messages[0][1].trim().length()==0)
            							{
									String messg = "Updated HTTP Server Status Successfully";
									Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messg,parent,3,isADP),true);
            							}
								else
									Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messages[0][1],parent,3,isADP),true);
							}
					}
					else
					{
						// Shown when the selected value matches the current state; no CLI is built
						// or sent.
						String disp_msg1 = "There is no change in the Configuration Values";
                                    
						Prompt.showMessageBox("HTTP Server Status",disp_msg1,1 );
					}	
							
					}			
			catch(Exception e)
			{
				// Shows the first column returned by delivery when there is one, and otherwise the
				// exception text.
				Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(),messages[0][0]!=null?messages[0][0]:e.toString()),true);
			}
			  }
			}
		}
		);
		// The OK, cancel, print and help buttons are standard buttons picked by their numeric
		// codes.
		h$setButtons( new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[] {
		ok = 
			new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ok" ) , 1 ), 
		Refresh = 
			new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "Refresh" ).alias("Refresh"))
			{
			   protected void m$action()  throws Exception 
                           {
				// Closes the current dialog first, then opens the refresh dialog for the same
				// slot.
				Device.getDialog().close();
				Device.openDialog(Dialog_FwsmCfgLaunch4Refresh.create(dc(),slotno),false);
			   }
			},
		cancel = 
			new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "cancel" ) , 7 ), 
		print = 
			new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "print" ) , 6 ), 
		help = 
			new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "help" ) , 8 ) } );
		//}}

	}
}
