/*
 * Shows the HTTP interfaces already set on a firewall blade in a three-column table, and offers
 * Create, Delete and Refresh actions on them. The static create method builds the group, and
 * _$acceptCArgs stores the context and reads the column arrays from the Fw_DB before m$construct
 * builds the table and buttons from them. Delete takes the selected row, has CliBuilder build the
 * http command from it, and prefixes the first line with "no". The CLI text is shown in a preview
 * dialog and is sent to the blade only if the user confirms. A result dialog then reports the
 * outcome.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_confHttpGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

	/**
	 * Constant false, passed to every create and delivery dialog opened from this group.
	 */
	private final static boolean isADP = false;

	public Fw_DB fwdb;
	public credInfo loginD;
	public String slotno;
	public String ipaddress;
	public DialogDD parent;
	/**
	 * vlanInt, httpIP and httpMask fill the table's three columns, in that order; fwInt is only
	 * passed on to the Create dialog.
	 */
	public String[] vlanInt;
	public String[] fwInt;
	public String[] httpIP;
	public String[] httpMask;
	/**
	 * Empty vector, created once per group and handed to the Create dialog.
	 */
	public Vector dummy_vec;

	//{{DECLARE_CONTROLS
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD Refresh;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print;
	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help;
	/**
	 * Registers a fully built group with the category; the constructor alone builds no controls,
	 * so the group must go through _$acceptCArgs.
	 */
	public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc , Fw_DB fwdb, credInfo loginD, String slotno, String ipaddress, DialogDD parent ) throws Exception {
		dc.h$setNamedGroup(
		new Group_confHttpGrp( dc , null )._$acceptCArgs( fwdb, loginD, slotno, ipaddress, parent ) );
	}
	/**
	 * Column properties of httpiftable, each bound to one of the arrays read from fwdb.
	 */
	public Property_ServBladeRoProp ifname;
	public Property_ServBladeRoProp httpip;
	public Property_ServBladeRoProp httpmask;
	public com.cisco.nm.cvw.cddbase.dlg.TableDD httpiftable;
		//}}
	public Group_confHttpGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent , com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg  )
	{
		super( parent , elmtConstrArg );
		_descriptor = Descriptor._Object;
		_label = "confHttpGrp";
	}
	/**
	 * Stores the context, then loads the arrays before m$construct runs, because the table columns
	 * read them while they are being built.
	 */
	public Group_confHttpGrp _$acceptCArgs( Fw_DB fwdb, credInfo loginD, String slotno, String ipaddress, DialogDD parent  )throws Exception 
	{
		this.fwdb = fwdb;
		this.loginD = loginD;
		this.slotno = slotno;
		this.ipaddress = ipaddress;
		this.parent = parent;
		vlanInt = this.fwdb.getFwHttpIfList();
		fwInt =  this.fwdb.getFwIfName();
		httpIP = this.fwdb.getFwHttpIPaddress();
		httpMask = this.fwdb.getFwHttpNetMask();
		dummy_vec = new Vector();
		m$construct();
		return this;
	}
	/**
	 * Builds the table, a horizontal row holding Create and Delete, and the standard button bar
	 * with Refresh.
	 */
	protected void m$construct()  throws Exception 
	{
		//{{CONTROL_INIT 
		h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
		httpiftable = 
			new com.cisco.nm.cvw.cddbase.dlg.TableDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "httpiftable" ) )
			{
				protected void m$init() throws Exception 
				{
					_descriptor = Descriptor._Object;
				}
			}.h$set( new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[] {
			ifname = 	new Property_ServBladeRoProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ifname" ) )._$acceptCArgs("Interface Name", vlanInt),		
			httpip = new Property_ServBladeRoProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "httpip" ) )._$acceptCArgs("HTTP Interface IP Address", httpIP),		
			httpmask = new Property_ServBladeRoProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "httpmask" ) )._$acceptCArgs("HTTP Interface Mask", httpMask)

			}), 
		new com.cisco.nm.cvw.cddbase.dlg.GroupDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().layout( 'H' ) ).h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
		new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement   , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias( "Create..." ) )
			{
			   protected void m$action()throws Exception 
                            {
				// Opens the Create dialog with the same login, slot, address and interface arrays,
				// so new entries go to the same blade.
				Device.openDialog(Dialog_httpLocalIfCfg.create(dc(),loginD,slotno, ipaddress, vlanInt,fwInt,parent,dummy_vec,isADP),false);
			   }
			},
		new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement   , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias( "Delete..." ) )
			{
			   protected void m$action()throws Exception 
                            {
				// One row of three strings, copied from the selected table row.
				String inputstr[][] = new String [1][3];
					
				String disp_msg = "";

               			DialogIf dlg = Device.getDialog();
               			TableIf tbl = dlg.getTable( httpiftable );
               			// Null when no row is selected, which leads to the message box below
               			// instead of a delete.
               			Object val[] = tbl.getSelectedRowValue();

				if(val!=null)
				{
	         			// Indexes 0, 1 and 2 follow the column order set on httpiftable: interface
	         			// name, IP address, mask.
	         			inputstr[0][0] = (String)val[0];
               					inputstr[0][1] = (String)val[1];
               					inputstr[0][2] = (String)val[2];
	
					// Grammar settings that CliBuilder uses to turn the command values into CLI
					// text.
					String syntaxfile = "7.5(1)";
					String devType = "6000";
					String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
					ConfigValues configValues = new ConfigValues();
					Blade_Config bladecfg = new Blade_Config();

					String messages[][] = new String[1][2];

					String httpip = "";
					String httpmask = "";
					String httpif = "";
					String cli = "";
             		
					httpif = inputstr[0][0]; 
					httpip = inputstr[0][1]; 
					httpmask = inputstr[0][2];
						
					// Builds the http command from the row's address, mask and interface name.
					CmdValues cmd = new CmdValues("http");
					cmd.addValue("localIP",httpip);
					cmd.addValue("localmask",httpmask);
					cmd.addValue("if_name",httpif);
					cmd.setAction(1);

					configValues.addCmdValues(cmd);
					try{
				        	CliBuilder cliBuilder = new CliBuilder(syntaxfile,devType,grammarPath);
						Vector clis = cliBuilder.getClis(configValues);
						// Only the first generated line is negated. For example, a built line "X"
						// becomes "no X" and is written back at index 0 before delivery.
						cli = (String)clis.get(0);
						cli = "no "+cli;
						clis.setElementAt(cli,0);
				        	
						String clistr = "";
						// Joins every line with a trailing newline so that the preview shows one
						// command per line.
						for(int i=0;i<clis.size();i++)
	                				clistr = clistr+clis.elementAt(i)+"\n";

						/***************** Preview Dialog ***********************/
						Ok_flag is_ok = new Ok_flag();
						// is_ok is read right after this call, so the preview must set it before
						// the call returns.
						Device.openDialog(Dialog_Preview_Message_Dlg.create(dc(),clistr,is_ok),true);
										
						if(is_ok.getValue())
						{ //Delivering CLi's to Cat6k
							// Sends the whole clis vector, including the negated first line, to
							// the blade in slotno at ipaddress.
							messages = bladecfg.executeFwsmModuleCLIs(loginD,ipaddress,dc(),slotno,clis);
							// An empty second column in the first row counts as success; any other
							// text there is shown as the error.
							if(messages[0][1].trim().length()==0)
            						{
								String messg = "Successfully Deleted HTTP On Interface: "+httpif;
								Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messg,parent,2,isADP),true);
            						}
							else
								Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messages[0][1],parent,2,isADP),true);
						}						
					}
					catch(CliGPBException e)
					{
						// Only CLI build errors are caught here; the message box reports the
						// exception text.
						Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(),e.getMessage()),true);
					}				
				}
				else
				{
					disp_msg = "Please select a row from the table";
									
					// Shown when no row is selected; nothing is built or sent.
					Prompt.showMessageBox("Delete HTTP On Interfaces",disp_msg,1 );
				}
								
			   }
			}
	
			}) }); 
		// The OK, cancel, print and help buttons are standard buttons picked by their numeric
		// codes; Refresh is the only custom one.
		h$setButtons( new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[] {
		ok = 
			new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ok" ) , 1 ),
		Refresh = 
			new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement , new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "Refresh" ).alias("Refresh") )
			{   
			   protected void m$action()  throws Exception 
                           {
				// Closes the current dialog before it opens the refresh dialog for the same slot.
				Device.getDialog().close();
				Device.openDialog(Dialog_FwsmCfgLaunch3Refresh.create(dc(),slotno),false);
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
