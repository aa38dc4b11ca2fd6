/*
 * Builds one wizard page for the blade's HTTP server, with a status property seeded from the state
 * text that fwdb reports. create makes the group, fills its fields through _$acceptCArgs and
 * registers it with the category. _$acceptCArgs reads that state before m$construct builds the
 * elements and buttons. Finish rewrites the queued blade commands, previews both command lists
 * and, once confirmed, delivers them through Blade_Config. The Finish handler reads and edits the
 * static lists of Dialog_wizDialog, not the fwsm_clis and sup_clis fields set here.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_confHttpServWizGrp extends GroupDD
   implements GeneratedIf
{
   public Fw_DB fwdb;
   public credInfo loginD;
   public String slotno;
   public String ipaddress;
   /**
    * Holds the state text read from fwdb. Finish tests it only for the substrings "enable" and
    * "disable".
    */
   public String servstate;
   public DialogDD parent;
   public Vector fwsm_clis;
   public Vector sup_clis;
   
   public ButtonDD back;
   public ButtonDD finish;
   public ButtonDD cancel;
   public ButtonDD print;
   public ButtonDD help;
   public Property_statusProp statstr;
   private static final boolean isADP = false;
  
  /**
   * Builds the group with no constructor arguments, passes the wizard data through _$acceptCArgs
   * and registers the result as a named group of the parent category.
   */
  public static void create ( CategoryDD parent , 
                               Fw_DB fwdb , credInfo loginD , 
                               String slotno , String ipaddress ,
                               DialogDD parentdlg , Vector fwsm_clis , 
                               Vector sup_clis )
  throws Exception
  {
    parent.h$setNamedGroup( 
      new Group_confHttpServWizGrp( parent, null )._$acceptCArgs( fwdb , loginD , 
       slotno , ipaddress , parentdlg ,fwsm_clis , sup_clis ) );
  }
  
   public Group_confHttpServWizGrp ( ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);

      //<gensrc>
      _descriptor = Descriptor._Object;
      _hasOnDisplay = true;
      //</gensrc>

      _label = "confHttpServWizGrp";
   }

   /**
    * Returns this so create can chain it after the constructor. servstate is set before
    * m$construct because the status property takes it as its starting value.
    */
   public Group_confHttpServWizGrp _$acceptCArgs ( Fw_DB fwdb , credInfo loginD , String slotno , String ipaddress , DialogDD parent , Vector fwsm_clis , Vector sup_clis )
      throws Exception
   {
      //<gensrc>
      this.fwdb = fwdb ;
      this.loginD = loginD ;
      this.slotno = slotno ;
      this.ipaddress = ipaddress ;
      this.parent = parent ;
      this.fwsm_clis = fwsm_clis ;
      this.sup_clis = sup_clis ;
      //</gensrc>
      
      servstate = fwdb.getHttpServerState();
       m$construct();

      //<gensrc>
      return this;
      //</gensrc>
   }

   protected void m$construct ( )
      throws Exception
   {
      //<gensrc>
      h$setElements(new ElementDD[] {
         statstr = new Property_statusProp(_thisElement, new ElmtConstrArg().label("statstr"))._$acceptCArgs("HTTP Server Status",servstate),
      });
      h$setButtons(new ButtonDD[] {
         back =
            new ButtonDD(_thisElement, new ElmtConstrArg().label("back").alias("Back")) {
            protected void m$action() throws Exception  {
                // Switches the category of the dialog that holds parent to index 3, then refreshes
                // the current dialog.
                Device.getDialog(parent).getCategory().switchTo(3);
	        Device.getDialog().refresh(); 
      }}
      ,
         finish =
            new ButtonDD(_thisElement, new ElmtConstrArg().label("finish").alias("Finish")) {
      protected void m$action() throws Exception  {  
      
      int x,y,i;
    
      String stat_str = "";
      
      // drop any earlier http server command before queuing the new one
      for(i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++)
      {
         // Any queued command that contains "http server" is removed here, so the list holds at
         // most the single command this page adds below.
         if(((String)Dialog_wizDialog.fwsm_clis.elementAt(i)).indexOf("http server") != -1)
         {
            Dialog_wizDialog.fwsm_clis.removeElementAt(i);
            // Stepping back re-checks the slot that the next element has just shifted into. With
            // matches at 2 and 3, removing 2 moves the old 3 into slot 2, and i-- with i++ checks
            // slot 2 again.
            i--;
         }
      }
     try{
         // A value of 0 picks the enable command, and any other value picks its negation.
         if(statstr.value == 0)
            stat_str = "http server enable";
         else
            stat_str = "no http server enable";
               
         // A command is queued only when the choice differs from the current state. With "enabled"
         // and value 1 it queues "no http server enable". With "disabled" and value 0 it queues
         // "http server enable". If servstate has neither word, nothing is queued.
         if((servstate.indexOf("enable") != -1 && statstr.value != 0 ) || 
            (servstate.indexOf("disable") != -1 && statstr.value == 0) )
         {
              Vector vec_cli = new Vector();
              vec_cli.addElement(stat_str);
   
              String clistr = "";
              for(i=0;i<vec_cli.size();i++)
              {
   	         clistr += vec_cli.elementAt(i) + "\n";
              }

              for(x=0;x<vec_cli.size();x++)
	      {
	        // Adds the command only when an equal string is not already in the list.
	        if(Dialog_wizDialog.fwsm_clis.indexOf(vec_cli.elementAt(x)) == -1)
 		   Dialog_wizDialog.fwsm_clis.addElement(vec_cli.elementAt(x));
	      }
          }      
      }catch(Exception e){}
      
     Vector prev_clis = new Vector();
     String deliv_messages = "";
     // Made before delivery so the catch block can read [0][0] even when the first call fails
     // before assigning a result.
     String[][] messages = new String[1][2];
     Blade_Config bladecfg = new Blade_Config();
       
       // The preview text lists a header, the supervisor commands, a second header and the blade
       // commands, each followed by a newline.
       prev_clis.addElement("Supervisor CLI Commands: \n");
       
       for(x=0;x<Dialog_wizDialog.sup_clis.size();x++)
       {
	   prev_clis.addElement(Dialog_wizDialog.sup_clis.elementAt(x));
       }
       
       prev_clis.addElement("\nFirewall Blade CLI Commands: \n");
       
       for(y=0;y<Dialog_wizDialog.fwsm_clis.size();y++)
       {
	   prev_clis.addElement(Dialog_wizDialog.fwsm_clis.elementAt(y));
       }
       
       String clistr1 = "";
       
       for(i=0;i<prev_clis.size();i++)
       {
	    clistr1 += prev_clis.elementAt(i) + "\n";
       }
       
       Ok_flag is_ok = new Ok_flag();
       
       // is_ok is read right after this call, so the choice made in the preview decides whether
       // anything is sent.
       Device.openDialog(Dialog_Preview_Message_Dlg.create(dc(),clistr1,is_ok),true);
       
       if(is_ok.getValue())
       {
         // With both lists empty there is nothing to send, so only a message box appears.
         if(Dialog_wizDialog.sup_clis.size() == 0 && Dialog_wizDialog.fwsm_clis.size() == 0)
         {
             String errmsg = "No Change In The Existing Configuration...";

	     Prompt.showMessageBox("Preview CLI Command(s)",errmsg,1);
         }
         else
         {
            try{

 	       // Supervisor commands go out before blade commands. Element [0][1] of each result is
 	       // appended to the delivery text.
 	       messages = bladecfg.executeSupModuleCLIs(loginD,ipaddress,dc(),
                                                        slotno,Dialog_wizDialog.sup_clis);

	       deliv_messages = messages[0][1] + "\n";

               messages = bladecfg.executeFwsmModuleCLIs(loginD,ipaddress,
                                             dc(),slotno,Dialog_wizDialog.fwsm_clis);	

 	       deliv_messages =  deliv_messages+ messages[0][1] ;

               // Empty or whitespace-only combined output counts as success. Any other text is
               // shown in the same delivery dialog.
               if(deliv_messages.trim().length() == 0)
               {
                  String messg = "Configuration Completed Successfully...";
                  Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messg,parent,0,true),true);
               }
               else
               {
                  Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,deliv_messages,parent,0,true),true);
               }
            }
            catch(Exception e)
            {
               // On any failure during delivery, element [0][0] of the last assigned result is
               // shown, or the exception text when that element is empty.
               String errtxt = (messages[0][0] != null) ? messages[0][0] : e.toString();
               Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(),errtxt),true);
            }        
         }
       }      
      }},
         cancel =
            new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),
         print =
            new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
         help =
            new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8),
      });
      //</gensrc>
   }

   /**
    * Installs a TreeRenderer with argument 4 on the shared wizard tree each time this page is
    * displayed.
    */
   protected void m$onDisplay ( )
      throws Exception
   {
      //<gensrc>

      //<gensrcsub>
      Dialog_wizDialog.myWizard.setCellRenderer(new TreeRenderer(4));
      //</gensrcsub>
      //</gensrc>
   }
}
