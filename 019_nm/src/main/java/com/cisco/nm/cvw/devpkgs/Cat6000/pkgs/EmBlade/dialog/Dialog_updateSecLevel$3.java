/*
 * Runs when OK is pressed in the Modify Firewall Interface dialog. It compares the edited security
 * level, IP address and mask with the originals in the owner's inputstr, validates them, and
 * collects nameif and ip commands into a ConfigValues. Flags for unchanged values and for errors
 * then decide whether to stop, ask for confirmation or go on. CliBuilder turns the collected
 * values into CLI lines. In wizard mode these are merged into the shared
 * Dialog_wizDialog.fwsm_clis list; otherwise they are previewed and, if accepted, sent to the
 * module through Blade_Config.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

import java.util.StringTokenizer;
import java.util.Vector;

class Dialog_updateSecLevel$3 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
{
    private final Dialog_updateSecLevel$2 group;

    Dialog_updateSecLevel$3(Dialog_updateSecLevel$2 parentGroup, com.cisco.nm.cvw.cddbase.dlg.ElementDD $parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg $args)
        throws Exception
    {
        super($parent, $args);
        group = parentGroup;
    }

    protected void m$action()  throws Exception
    {
 String syntaxfile = "7.5(1)"; //$NON-NLS-1$
 String devType = "6000"; //$NON-NLS-1$
 String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/"; //$NON-NLS-1$
 ConfigValues configValues = new ConfigValues();
 Blade_Config bladecfg = new Blade_Config();
 String[][] messages =new String[1][2];
String sec_msg = "";
 String ip_msg="";
 String rangemsg = "";
 String vnum = "";
 String ifnm="";
 String secl="";
 String ifip="";
 String ifmask="";
 String cli="";
 boolean Sec_flg_chk = false;
 boolean IP_flg_chk = false;
 boolean sflg = false;
 boolean iflg = false;
    // In wizard mode the first four characters of the stored value are dropped before it is used
    // as vlan_number, so a six-character value keeps only its last two.
    if(group.category.owner.iswiz)
       vnum = group.category.owner.inputstr[0][0].substring(4);
    else
       vnum = group.category.owner.inputstr[0][0];
   ifnm = group.category.owner.inputstr[0][1];
 secl = group.category.owner.inputstr[0][2];
 ifip = group.category.owner.inputstr[0][3];
 ifmask = group.category.owner.inputstr[0][4];
    String nsecl = "";
    String nipadd = "";
    String nmask  = "";
 nsecl = group.updfwint.seclvl.value;
    // The catch only records text in ip_msg, and the checks below still run with whatever was
    // read.
    try{
        if(group.updfwint.ipadd.value != null){
            nipadd = group.updfwint.ipadd.value.toString();
       }
       if( group.updfwint.subnet.value != null){
           nmask = group.updfwint.subnet.value.toString();
        }
     }
  catch(Exception numEx){
     ip_msg = "Invalid IP Address/Mask Values...\n";
  }

 // *************Checking for Security Level Value*******************
 if(secl.equals(nsecl)){
     // An unchanged level is not an error. It only sets Sec_flg_chk, which later leads to a
     // confirmation or, if the IP is unchanged too, to an early return.
     Sec_flg_chk = true;
     sec_msg ="No change in the Security Level Value";
                          }
 else if(!((nsecl.length() == 0) || (nsecl == null))){
       try{
 // The range is 0 to 100 inclusive, so "100" adds a nameif command. "101" sets sflg, and so does
 // "ab" through the parse exception caught below.
 if(Integer.parseInt(nsecl) >=0 && Integer.parseInt(nsecl) <=100){
                    CmdValues cmd = new CmdValues("nameif"); //$NON-NLS-1$
                    cmd.addValue("vlan_number", vnum); //$NON-NLS-1$
                    cmd.addValue("if_name", ifnm); //$NON-NLS-1$
                    cmd.addValue("security_lvl", nsecl); //$NON-NLS-1$
                    cmd.setAction(1);
                    configValues.addCmdValues(cmd);      
                    
           }
 else{
                   sflg = true;
                   rangemsg = "Invalid Security Level, valid range is 0-100\n";
                     Prompt.showMessageBox("Modify Firewall Interface",rangemsg,1);
 }
 }
 catch(Exception numEx){
                sflg = true;
                rangemsg = "Invalid Security Level, valid range is 0-100\n";
               Prompt.showMessageBox("Modify Firewall Interface",rangemsg,1);
    }                      
 }
 else{
                sflg = true;
                rangemsg="No Security Level Entered...\n";
                 Prompt.showMessageBox("Modify Firewall Interface",rangemsg,1);
                   
         }
 // ******************Checking for IP address and Mask**************************
if(ifip.equals(nipadd) && ifmask.equals(nmask)){
      // Address and mask count as unchanged only when both match. Changing just the mask falls
      // through to the branches below, which need a non-empty address.
      IP_flg_chk = true;
      ip_msg="No change in IP Address/Mask values";
 }
else if(!((nipadd.length() == 0) || (nipadd == null))){
 // An address without a mask is rejected; with both present, one ip command carries the interface
 // name, address and mask.
 if (( nmask.length()==0) || nmask == null) {
             iflg = true;
             rangemsg="Subnet Mask is not Entered or Invalid Subnet Mask...";
              Prompt.showMessageBox("Modify Firewall Interface",rangemsg,1);
   }
    else  if(nipadd.length() >0 && nmask.length() >0 ){
      CmdValues cmdifip = new CmdValues("ip"); //$NON-NLS-1$
      cmdifip.addValue("address", "address"); //$NON-NLS-1$ //$NON-NLS-2$
      cmdifip.addValue("if_name", ifnm); //$NON-NLS-1$
      cmdifip.addValue("fwinterfaceIP", nipadd); //$NON-NLS-1$
      cmdifip.addValue("fwinterfaceSubnet", nmask); //$NON-NLS-1$
      cmdifip.setAction(1);
      configValues.addCmdValues(cmdifip);
      
      }      
 }
  else{
           iflg = true;
             rangemsg="IP Address is not Entered or Invalid IP Address...";
             Prompt.showMessageBox("Modify Firewall Interface",rangemsg,1);
         
// *************if No change in Security Level & IP Adress************************
  }
// conf stays 0 unless a confirm box is shown, so only a non-zero answer from showConfirmBox
// cancels below.
int conf = 0;         
if(Sec_flg_chk && !IP_flg_chk && !iflg){
   conf = Prompt.showConfirmBox("Modify Firewall Interface",sec_msg+"\n Proceed With Updating IP Address ?", 0,3);
       }
else if(!Sec_flg_chk && IP_flg_chk && !sflg){
    conf = Prompt.showConfirmBox("Modify Firewall Interface",ip_msg+"\n Proceed With Updating Security Level ?",0,3);
   }
else if(Sec_flg_chk && IP_flg_chk){
    Prompt.showMessageBox("Modify Firewall Interface"," No Change in Security Level & IP Address Values...",1);
 }

// Past this test, configValues holds at least one command, because a level that is neither
// unchanged nor flagged was added, and so was an IP that is neither unchanged nor flagged.
if((Sec_flg_chk && IP_flg_chk) || sflg || iflg || conf != 0){
return;
 }
else
 {
try {
        
        // A CliGPBException from generation is shown in a message box below; other exceptions
        // leave m$action.
        CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType,
            grammarPath);
        Vector clis = cliBuilder.getClis(configValues);
        String clistr = "";
       for(int i =0; i < clis.size(); i++)
          {
            clistr = clistr + clis.elementAt(i) + "\n";
          }
       
        // In wizard mode nothing is sent to the device. Each generated line not already in the
        // shared list is appended, and then the dialog closes.
        if(group.category.owner.iswiz){
            for(int x=0;x<clis.size();x++){
               if(Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x)) == -1){
                  // For a nameif line the second token becomes lvlid: for "nameif A B C" it is
                  // "A". The removal pads both sides with spaces, so "A" matches only as a whole
                  // token and not inside "AB".
                  if(((String)clis.elementAt(x)).indexOf("nameif") != -1 ){
            
                      StringTokenizer st=new StringTokenizer((String)clis.elementAt(x), " ");
                    String tcli = "";
                     
                      String lvlid = "";
                      String  lvnm = "";
                      int cnt=0; 
                      while(st.hasMoreTokens()){
                         tcli = st.nextToken();
                          if(cnt == 1)
                             lvlid = tcli;
                          if(cnt == 2)
                             lvnm = tcli;
                          cnt = cnt+1;
                         }
                   // drop earlier wizard CLIs for the same VLAN before adding the new one
                   for(int m=0;m<Dialog_wizDialog.fwsm_clis.size();m++){
                          // After a removal the index steps back so the element shifted into
                          // slot m is checked too.
                          if((" " + (String)Dialog_wizDialog.fwsm_clis.elementAt(m) + " ").indexOf(" " + lvlid + " ") != -1)
                              Dialog_wizDialog.fwsm_clis.removeElementAt(m--);
                      }
                    
                    }
                   
                   // Adding after the removals makes a new nameif line replace earlier entries
                   // that share its second token.
                   Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));
                }
        }
            Device.getDialog(group.category._dialog).close();
            return; 
           }
        
       // The CLIs are sent only if this flag, handed to the preview dialog, reads true once
       // openDialog returns.
       Ok_flag is_ok = new Ok_flag();
        
        Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(), clistr, group.category._dialog,is_ok), true);
         if(is_ok.getValue()){
           messages = bladecfg.executeFwsmModuleCLIs(group.category.owner.loginD,group.category.owner.ipaddress, dc(), group.category.owner.slotno, clis);
           // A blank messages[0][1] after trimming counts as success; either way the delivery
           // dialog opens, with the success text or with that error text.
           if(messages[0][1].trim().length() == 0){
             String messg = "Successfully Updated The Configuration";     //Success Message
             Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(dc(), group.category.owner.loginD, group.category.owner.slotno, messg,group.category.owner.parent,group.category._dialog,1,group.category.owner.iswiz), true);
              
            }
            else
              Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(dc(), group.category.owner.loginD, group.category.owner.slotno, messages[0][1],group.category.owner.parent,group.category._dialog,1,group.category.owner.iswiz), true);   
        }
         
     } catch (CliGPBException e) {
         Prompt.showMessageBox("Modify Firewall Interface","Unable to generate the CLI commands: " + e.getMessage(),1);
     } 
   }

    }
}
