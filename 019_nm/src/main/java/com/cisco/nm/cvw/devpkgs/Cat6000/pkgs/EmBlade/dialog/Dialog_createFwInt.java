/*
 * Shows a dialog that collects a VLAN number, interface name, security level and an optional IP
 * address and mask for a firewall interface, and turns them into CLI commands. The two static
 * create methods build an instance and pass it to Device.getEffDialogDD. The constructor only
 * stores its arguments; m$construct later builds one category holding a group with the input
 * fields and the OK, Cancel, Print and Help buttons. The OK action checks the input, fills
 * ConfigValues, asks CliBuilder for CLI lines, and then does one of two things. In wizard mode it
 * adds the lines to Dialog_wizDialog.fwsm_clis and closes the dialog; otherwise it previews the
 * lines and sends them to the blade.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

public class Dialog_createFwInt extends DialogDD implements GeneratedIf
{
private static final boolean isADP = false;
public credInfo loginD;
public String slotno;
public String ipaddress;
public DialogDD parent;
public Vector fwsm_clis;
public boolean iswiz;
public Fw_DB fwdb;

/**
 * Passes the given DeviceContext to the new dialog; the overload below passes null instead.
 */
public static DialogDD create( DeviceContext dc, credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,Vector p$fwsm_clis,boolean p$iswiz,Fw_DB p$fwdb )throws Exception
{ return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD( new Dialog_createFwInt(dc,p$loginD,p$slotno,p$ipaddress,p$parent,p$fwsm_clis,p$iswiz,p$fwdb ) );
}

public static DialogDD create( credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,Vector p$fwsm_clis,boolean p$iswiz,Fw_DB p$fwdb )throws Exception
{ return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD( new Dialog_createFwInt(null,p$loginD,p$slotno,p$ipaddress,p$parent,p$fwsm_clis,p$iswiz,p$fwdb ) );
}

/**
 * Only stores the arguments; the fields, group and buttons are built in m$construct.
 */
public Dialog_createFwInt( DeviceContext dc, credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,Vector p$fwsm_clis,boolean p$iswiz,Fw_DB p$fwdb )throws Exception
{
super(dc);
loginD = p$loginD;
slotno = p$slotno;
ipaddress = p$ipaddress;
parent = p$parent;
fwsm_clis = p$fwsm_clis;
iswiz = p$iswiz;
fwdb = p$fwdb;
}

protected DialogDD m$construct()throws Exception
{
_descriptor = Descriptor._Object;
_dialog = this;
_title = "Create Firewall Interfaces";
h$setCategories (new CategoryDD[] {
new CategoryDD(_dialog, "",": Create Firewall Interfaces","cvcat:cat6kios_fsb_create_firewall_interface"){
protected void m$construct()throws Exception{
h$setInlineGroup(new GroupDD(_category){
public ButtonDD cancel, print, help;
public Group_createFwIntGrp fwint;

protected void m$construct()throws Exception
{

h$setElements(new ElementDD[]{
 fwint = new Group_createFwIntGrp(_thisElement,new ElmtConstrArg().label("fwint"))._$acceptCArgs()
});
h$setButtons(new ButtonDD[]{
new ButtonDD(_thisElement,new ElmtConstrArg().alias("OK")){
protected void m$action()throws Exception{

  String syntaxfile ="7.5(1)";
  String devType ="6000";
  String grammarPath="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

  Blade_Config bladecfg = new Blade_Config();
  // Replaced by the array that executeFwsmModuleCLIs returns; only element [0][1] is read.
  String[][] messages=new String[1][2];

String mandatmsg="";
String rangemsg="";
String ipmsg=""; 
String maskmsg="";
String vnum="";
String ifnm="";
String secl="";
String ifip="";
String ifmask="";
 ConfigValues configValues = new ConfigValues();
// The VLAN must parse to 2..4095. For example "1" sets the mandatory-field message, while "abc"
// throws NumberFormatException and sets "Invalid VLAN#". On any failure vnum stays empty.
if (fwint.vlanno.value != null && fwint.vlanno.value.length() > 0 ) {
                        try {
                            if (Integer.parseInt( fwint.vlanno.value ) >= 2 && Integer.parseInt( fwint.vlanno.value) <= 4095 )
							{
								vnum=fwint.vlanno.value;
							}
							else
								mandatmsg = "Please Enter Values for Mandatory Fields (VLAN#, IfName and Security Level).....";
                        }
                        catch( Exception numEx )
                        {
                              mandatmsg = "Invalid VLAN# Value Entered...";                                   
                        } 
    }
                  else
                  {
                        mandatmsg = "Please Enter Values for Mandatory Fields (VLAN#, IfName and Security Level).....";
                  }

// A later missing field overwrites mandatmsg with the same text, so only one message is ever
// shown.
if( fwint.ifname.value != null && fwint.ifname.value.length() > 0 ) 
ifnm=fwint.ifname.value;
else
mandatmsg="Please Enter Values for Mandatory Fields (VLAN#, IfName and Security Level).....";

                // A security level outside 0..100 or a non-numeric one sets rangemsg. A missing
                // one sets mandatmsg, which is checked first.
                if (fwint.seclvl.value != null && fwint.seclvl.value.length() > 0 ) {
                        try {
                            if (Integer.parseInt( fwint.seclvl.value) >= 0 && Integer.parseInt( fwint.seclvl.value) <= 100 )
			{
				secl =fwint.seclvl.value;
			}
			else                            
				rangemsg = "Invalid Security Level, valid range is 0-100\n";
                        }
                        catch( Exception numEx )
                        {
                              rangemsg = "Invalid Security Level, valid range is 0-100\n";
                        }
                }
                else {
                        mandatmsg="Please Enter Values for Mandatory Fields (VLAN#, IfName and Security Level).....";
                }   
	try {
        // A null address sets ipmsg. An exception from toString sets a shorter message instead.
        // Either way ifip stays empty.
        if (fwint.ipadd.value != null ) {
					ifip =fwint.ipadd.value.toString();
				}
				else
					ipmsg = "IP Address is not entered or Invalid IP Address...";
         } catch( Exception numEx ) {
                      	ipmsg = "Invalid IP Address...";
                 }
        try {
			if (fwint.subnet.value != null ) {
					ifmask =fwint.subnet.value.toString();
				}
				else
					maskmsg = "Subnet Mask is not entered or Invalid Subnet Mask...";
         } catch( Exception numEx ) {
                             maskmsg = "Invalid Subnet Mask...";
                 }

		// The nameif command is built even when values are missing and may hold empty strings. It
		// is only turned into CLIs once mandatmsg and rangemsg are both empty.
		CmdValues cmd = new CmdValues("nameif");
		cmd.addValue("vlan_number" ,vnum);
		cmd.addValue("if_name",ifnm);
		cmd.addValue("security_lvl",secl);
		cmd.setAction(1);
		configValues.addCmdValues(cmd);

		// The ip command is added only when both the address and the mask are present. Its
		// "address" entry holds that literal keyword rather than user input.
		if(ifip.length()>0 && ifmask.length()>0)
		{
		    CmdValues cmdifip = new CmdValues("ip");
	        cmdifip.addValue("address","address");
	        cmdifip.addValue("if_name",ifnm);
	        cmdifip.addValue("fwinterfaceIP",ifip);
	        cmdifip.addValue("fwinterfaceSubnet",ifmask);
	        cmdifip.setAction(1);
	        configValues.addCmdValues(cmdifip);
		}
		// Starts at 0 so that, when no IP message exists, delivery goes ahead without a confirm
		// box.
		int  conf=0;
// Only the first failed check is shown. Example: if the IP is present but the mask is null,
// maskmsg is shown. If both are null, ipmsg is set, the mask branch is skipped, and the user is
// asked whether to continue with the nameif command alone.
if(mandatmsg.length()>0){
	Prompt.showMessageBox("Create Firewall Interface",mandatmsg,1);
}
else if(rangemsg.length()>0){
	Prompt.showMessageBox("Create Firewall Interface",rangemsg,1);
}
else if(ipmsg.length()==0 && maskmsg.length()>0){
	Prompt.showMessageBox("Create Firewall Interface",maskmsg,1);
}
else if(mandatmsg.length()==0 && rangemsg.length()==0)
{
		// Delivery continues only when showConfirmBox returns 0. In that case ifip is empty, so
		// only the nameif command exists.
		if(ipmsg.length()>0)
			conf = Prompt.showConfirmBox("CiscoView", ipmsg+"\n Proceed With Only Interface Configuration ?", 0, 3);
		if(conf==0)
		{

try
		{
			// Any CliGPBException from building or generating is caught at the end and reported in
			// a message box.
			CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
			Vector clis = cliBuilder.getClis(configValues);

			// Joins each CLI with a trailing newline, giving the text shown in the preview dialog.
			String clistr="";
                  for(int i=0;i<clis.size();i++)
                  {
                             clistr+=clis.elementAt(i)+"\n";
                  }
               if(iswiz)
{
                  // in wizard mode the CLIs are collected by the wizard instead of being delivered now
                  for(int x=0;x<clis.size();x++)
                  {
                          // Skips lines already in the wizard's shared list, so running this
                          // dialog twice adds no duplicates.
                          if(Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x))==-1)
                        Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));
                }
                Device.getDialog(_dialog).close();
}
else
{
                // The preview dialog sets this flag. It is read after openDialog returns, and the
                // CLIs are sent only when it reports true.
                Ok_flag is_ok = new Ok_flag();
Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr,_dialog,is_ok),true);
if(is_ok.getValue())
{
               // A blank messages[0][1] after trim counts as success. Otherwise that text is
               // passed to the delivery dialog in place of the success message.
               messages=  bladecfg.executeFwsmModuleCLIs(loginD,ipaddress,dc(),slotno,clis);
                 if(messages[0][1].trim().length()==0)
                 {
                                String messg = "Successfully Created The Firewall Interface";
                                Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messg,parent,_dialog,1,iswiz),true);
                 }
else
{
 Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messages[0][1],parent,_dialog,1,iswiz),true);
}
}

}
        }
catch(CliGPBException cliex)
        {
	// Shows the generator's own message, so no commands are sent or collected on this path.
	Prompt.showMessageBox("Create Firewall Interface","Unable to generate the firewall interface commands: "+cliex.getMessage(),1);
        }
		
	}
}
}
},
cancel = new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel").alias("Cancel"),7),
print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"),6),
help = new StdButtonDD(_thisElement,new ElmtConstrArg().label("help").alias("Help"),8),
});


}
});
}
},
});
// Returns this dialog so the create methods pass the constructed instance on.
return this;
}


}
