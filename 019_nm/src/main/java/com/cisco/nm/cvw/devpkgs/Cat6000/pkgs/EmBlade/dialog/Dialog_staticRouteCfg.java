/*
 * Builds a dialog that collects one static route (interface, IP address, mask and gateway) for a
 * firewall service module and turns it into CLI lines. The constructor only stores the caller's
 * arguments. m$construct first calls getFwIFs to merge the given interface names with names parsed
 * from the fwsm_clis lines, then hands that array to the route group. The group's selected index
 * later picks the interface back out of the same array. The OK action checks the fields and builds
 * a "route" command through CliBuilder. It then either queues the lines into the wizard's shared
 * list when iswiz is set, or previews them and delivers them to the module in slot slotno.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps the caller's login data, slot, address, interface lists and CLI list in public fields that
 * the nested OK action reads when it runs.
 */
public class Dialog_staticRouteCfg extends DialogDD implements GeneratedIf {

   private static final boolean isADP = false;
   public credInfo loginD;
   public String slotno;
   public String ipaddress;
   public String rFwInt[];
   public String fwInt[];
   public String fwInts[];
   public DialogDD parent;
   public Vector fwsm_clis;
   public boolean iswiz;

   public static DialogDD create(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String p$rFwInt[], String p$fwInt[], DialogDD p$parent, Vector p$fwsm_clis, boolean p$iswiz) throws Exception {
      return Device.getEffDialogDD(new Dialog_staticRouteCfg(dc, p$loginD, p$slotno, p$ipaddress, p$rFwInt, p$fwInt, p$parent, p$fwsm_clis, p$iswiz));
   }

   /**
    * Same as the overload above, but constructs the dialog with a null DeviceContext.
    */
   public static DialogDD create(credInfo p$loginD, String p$slotno, String p$ipaddress, String p$rFwInt[], String p$fwInt[], DialogDD p$parent, Vector p$fwsm_clis, boolean p$iswiz) throws Exception {
      return Device.getEffDialogDD(new Dialog_staticRouteCfg(null, p$loginD, p$slotno, p$ipaddress, p$rFwInt, p$fwInt, p$parent, p$fwsm_clis, p$iswiz));
   }

   public Dialog_staticRouteCfg(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String p$rFwInt[], String p$fwInt[], DialogDD p$parent, Vector p$fwsm_clis, boolean p$iswiz) throws Exception {
      super(dc);
      loginD = p$loginD;
      slotno = p$slotno;
      ipaddress = p$ipaddress;
      rFwInt = p$rFwInt;
      fwInt = p$fwInt;
      parent = p$parent;
      fwsm_clis = p$fwsm_clis;
      iswiz = p$iswiz;
   }

   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      // This must run before the category below is built, because the route group receives fwInts
      // as its list and the OK action indexes that same array.
      fwInts = getFwIFs();
      _title = "Configure Static Route";
      h$setCategories(new CategoryDD[]{
            new CategoryDD(_dialog, "", ": Configure Static Route", "cvcat:cat6kios_fsb_create_static_route") 
            { 
               protected void m$construct() throws Exception 
               {
               	h$setInlineGroup(
                  new GroupDD(_category) 
                  {
                     public ButtonDD cancel;
                     public ButtonDD print;
                     public ButtonDD help;
                     public Group_Route_Interface routeint;
                     protected void m$construct() throws Exception 
                     {
                        h$setElements(
                           new ElementDD[] {
                     		   routeint = new Group_Route_Interface
                              (
                                 _thisElement, new ElmtConstrArg().label("routeint"))._$acceptCArgs(fwInts)
                           }
                        );
						
						h$setButtons
						(
							new ButtonDD[] 
							{
								new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK")) 
								{
									protected void m$action() throws Exception 
									{
											String syntaxfile = "7.5(1)";
											String devType 	  = "6000";
											String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
											
											// messages is replaced by the delivery result before
											// it is read, so this 1x2 allocation is never read.
											Blade_Config bladecfg = new Blade_Config();
											String messages[][] = new String[1][2];
											
                                            String ipmsg 	= "";
											String maskmsg 	= "";
											String gtwaymsg = "";
											
											String lifname="";
											String lipadd="";
            								String lmask="";
            								String lgateway="";
            								
											ConfigValues configValues = new ConfigValues();
											int selval =0;
			
											// The selected value is used directly as an index into
											// fwInts, so the group's interface list and fwInts
											// must keep the same order.
											selval = routeint.cifname.value;
            								lifname = fwInts[selval];

                                            // Each field is checked on its own: a null value sets
                                            // a "not entered" message, and an exception while
                                            // reading it sets an "Invalid" message. In both cases
                                            // the matching local string stays empty.
                                            try {
                                            	if(routeint.cipadd.value!= null)
                                            		lipadd=routeint.cipadd.value.toString();
            									else    
            										ipmsg="IP Address is not entered or Invalid IP Address...\n";
            								} catch(Exception numEx) {
            									ipmsg="Invalid IP Address...\n";
            								}
            								try{
            									if(routeint.cmask.value!= null)
            										lmask=routeint.cmask.value.toString();
            									else    
            										maskmsg="Subnet Mask is not entered or Invalid Subnet Mask...\n";
            								} catch(Exception numEx) {
            									maskmsg="Invalid Subnet Mask...\n";
            								}
											try{
            									if(routeint.cgtway.value!= null)
                									lgateway=routeint.cgtway.value.toString();
            									else    
            										gtwaymsg="Gateway is not entered or Invalid Gateway...\n";
            								} catch(Exception numEx) {
            									gtwaymsg="Invalid Gateway...\n";
            								}
            								
            								// The route command is added only when all three
            								// values are non-empty strings; otherwise configValues
            								// stays empty.
            								if (lipadd.length() > 0 && lmask.length() > 0 && lgateway.length() > 0 ) {
												CmdValues cmd = new CmdValues("route");
												cmd.addValue("if_name",lifname);
												cmd.addValue("ifIPAdd",lipadd);
												cmd.addValue("ifMask",lmask);
												cmd.addValue("ifgateway",lgateway);
												cmd.setAction(1);
												configValues.addCmdValues(cmd);										
            						   		}					
     							 
            								// Only the first failing field is reported, in the
            								// order IP address, mask, gateway, and the confirm
            								// prompt is reached only when none of the three
            								// messages was set.
            								if (ipmsg.length() > 0) {
												Prompt.showMessageBox("Configuring Static Route", ipmsg, 1);												
											} else if (maskmsg.length() > 0) {
												Prompt.showMessageBox("Configuring Static Route", maskmsg, 1);																		
											} else if (gtwaymsg.length() > 0) {
												Prompt.showMessageBox("Configuring Static Route", gtwaymsg, 1);												
											} else {
												int conf = Prompt.showConfirmBox("CiscoView", "Proceed With This Configuration ?", 0, 3);
                                            // Any answer other than 0 leaves the dialog open with
                                            // nothing built or sent.
                                            if (conf==0) {
											Vector clis;
											 try {
												// The builder is created from the fixed syntax file,
												// device type and grammar path, and getClis expands
												// configValues into a Vector of CLI lines. A
												// CliGPBException from either call goes to the catch
												// below.
												CliBuilder cliBuilder = new CliBuilder(syntaxfile , devType ,grammarPath );
												clis = cliBuilder.getClis(configValues);
												String clistr="";

												// The loop puts a newline after every line, so two
												// lines a and b give "a\nb\n" for the preview
												// dialog.
												for(int i=0; i<clis.size(); i++) {
													clistr = clistr +clis.elementAt(i)+"\n";
												}   
											
												// In wizard mode nothing is sent. Each generated
												// line not already present is appended to the static
												// list Dialog_wizDialog.fwsm_clis, so pressing OK
												// twice queues no duplicates, and then the dialog
												// closes.
												if(iswiz)
												{
													Vector cclis;
													cclis=Dialog_wizDialog.fwsm_clis;
													for(int x=0; x<clis.size(); x++) 
													{
														if((cclis.indexOf(clis.elementAt(x))== -1))
															cclis.addElement(clis.elementAt(x));
														continue;
													}
													
													com.cisco.nm.cvw.devapi.Device.getDialog(_dialog).close();
													return;
	
												}
												
												// is_ok is read right after openDialog returns, so
												// the choice made in the preview decides whether
												// delivery happens.
												Ok_flag is_ok= new Ok_flag();
												com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr,_dialog,is_ok),true);
												if(is_ok.getValue())
												{
													// The lines go to the module in slotno using loginD
													// and ipaddress, and cell [0][1] of the result is
													// taken as the outcome text.
													messages=bladecfg.executeFwsmModuleCLIs(loginD,ipaddress,dc(),slotno,clis);
			
													// A second cell that is blank after trim counts as
													// success and shows the fixed success text. Any
													// other text is passed to the same delivery dialog
													// as the message.
													if (messages[0][1].trim().length() == 0) {
														String messg = "Successfully Configured The Static Route";
														com.cisco.nm.cvw.devapi.Device.openDialog( 
														Dialog_Fw_Cli_Delivery_Dlg1.create(dc(), loginD, slotno,messg,
														parent,_dialog,4,iswiz),true);
														return;
													}
													else {
														com.cisco.nm.cvw.devapi.Device.openDialog(
														Dialog_Fw_Cli_Delivery_Dlg1.create(dc(), loginD, slotno,
														messages[0][1],parent,_dialog,4,iswiz),true);
													}
												}

												return;
											} catch (CliGPBException e) {
												// The builder's own message is shown, because the
												// exception comes before any delivery.
												if(!iswiz)
													com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(), e.getMessage()),true);
												else
													Prompt.showMessageBox("Configuring Static Route", e.getMessage(), 1);
											}
                                        } 
                                    }

								}
							
							},
								cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
								print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
								help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"), 8)
							}
						);
                     }
                  }
               );
               	}
             }
         });
      return this;
   }

   // Configured interfaces followed by the names taken from "nameif" CLI lines (third token)
   public String[] getFwIFs()
   {
   		int cnt=0, idx =1, noifs=0, fwiflen=fwInt.length;
   		StringTokenizer st; 
   		String tokenval ="", tmpstr="";
   		
   		// The first pass counts lines that contain "nameif" anywhere, so the result can be sized
   		// as fwInt.length plus that count.
   		for(int k=0; k<fwsm_clis.size(); k++ )
   		{
   			tmpstr = (String)fwsm_clis.elementAt(k);
   			if(tmpstr.indexOf("nameif") != -1)
   					noifs+=1;
   		}
   		
   		// The fwInt entries are copied first, in order, into indexes 0 to fwiflen-1.
   		String [] fwIfs = new String[noifs + fwiflen];
   		for(int l=0 ; l<fwiflen; l++ )
   			fwIfs[l] = fwInt[l];
   		
   		// The second pass takes the third space-separated token of each matching line. Because idx
   		// starts at 1, the first name lands at index fwiflen. For example, fwInt
   		// {"inside","outside"} with one line "nameif ethernet2 dmz security50" gives
   		// {"inside","outside","dmz"}. A matching line with fewer than three tokens fills no slot,
   		// which leaves a null at the end of the array.
   		for (int i=0; i<fwsm_clis.size(); i++) {
   			cnt=0;
   			tmpstr = (String)fwsm_clis.elementAt(i);
   			if(tmpstr.indexOf("nameif") != -1)
   			{
   				st = new StringTokenizer(tmpstr," ");				
   				cnt=0;
   				while(st.hasMoreTokens()) {			 
					tokenval = st.nextToken();
					if(++cnt==3) {
						fwIfs[idx+fwiflen-1]= tokenval;
						idx+=1;
					}
				}
   			}
   		}
   		return fwIfs;
   }
   
}
