/*
 * Shows a "Modify SVI" dialog for one VLAN interface and, when the user presses OK, sends the
 * needed CLI changes to a service blade. The create methods build the dialog from login data,
 * slot, blade IP address and the interface's current values. m$construct fills one category with a
 * group that holds the current VLAN id, IP, mask and state, and adds OK, Cancel, Print and Help
 * buttons. The OK action compares the edited values with the originals, builds the interface and
 * address commands, adds a shut or no-shut line, shows them for preview, and only after
 * confirmation runs them through Blade_Config and reports the outcome.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

public class Dialog_updateSVI extends DialogDD implements  GeneratedIf
{
     /**
      * Builds the dialog with an explicit device context and passes it through
      * Device.getEffDialogDD, which returns the dialog the caller should open.
      */
     public static DialogDD create( DeviceContext dc,
                                   com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo p$loginD,
                                   String p$slotno,
                                   String p$ipaddress,
                                   String[][] p$inputstr,
                                   DialogDD p$parent )
        throws Exception
    {
        return Device.getEffDialogDD( new Dialog_updateSVI( dc,
                                                 p$loginD,
                                                 p$slotno,
                                                 p$ipaddress,
                                                 p$inputstr,
                                                 p$parent ) );
    }

    /**
     * Same as the other factory, but passes a null device context to the constructor.
     */
    public static DialogDD create( com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo p$loginD,
                                   String p$slotno,
                                   String p$ipaddress,
                                   String[][] p$inputstr,
                                   DialogDD p$parent )
        throws Exception
    {
        return Device.getEffDialogDD( new Dialog_updateSVI( null,
                                                 p$loginD,
                                                 p$slotno,
                                                 p$ipaddress,
                                                 p$inputstr,
                                                 p$parent ) );
    }

    /**
     * Builds the dialog's content and returns this dialog. It reads inputstr[0][0] to
     * inputstr[0][3], so inputstr must already hold a first row of at least four entries.
     */
    protected DialogDD m$construct()
        throws Exception
    {


        // Inside the anonymous category, group and button classes, "this" means the inner object,
        // so the dialog is captured in a final local for them to use.
        final Dialog_updateSVI _thisDialog = this;
        _descriptor = Descriptor._Object;
        _dialog = _thisDialog;

        // The same text is used as the caption of the message boxes shown by the OK action.
        _title = "Modify SVI";

        // The dialog has a single category with one inline group, so the group's elements and
        // buttons make up the whole visible form.
        h$setCategories( new CategoryDD[] {

                         new CategoryDD( _thisDialog, "", ": Modify SVI", "cvcat:cat6kios_svi_modify" )
                         {

                             protected void m$construct()
                                 throws Exception
                             {

                                 h$setInlineGroup( new GroupDD( _category ) {

                                     protected void m$construct()
                                         throws Exception
                                     {

                                         // The group element receives the original VLAN id, IP
                                         // address, mask and state from inputstr row 0 as its
                                         // starting values; the OK action later compares its
                                         // fields against that same row.
                                         h$setElements( new ElementDD[] {

                                                            svis = new Group_updateSviVlanGrp( _thisElement, new ElmtConstrArg().label( "svis" ) )
                                                                ._$acceptCArgs( inputstr[0][0], inputstr[0][1],
                                                                                inputstr[0][2], inputstr[0][3]

                                                                )

                                                        } );

                                         h$setButtons( new ButtonDD[] {

                                                           new  ButtonDD( _thisElement, new ElmtConstrArg().alias( "OK" ) )
                                                           {
                                                               // Runs when OK is pressed. It collects the edited
                                                               // values, decides whether anything changed, checks
                                                               // the IP and mask, and then previews, sends and
                                                               // reports the commands in that order. Each stop (no
                                                               // change, bad mask, declined confirmation, declined
                                                               // preview) ends the action without sending anything.
                                                               protected void m$action()
                                                                   throws Exception
                                                               {
                                                                   // These three values set up the CliBuilder below: a
                                                                   // syntax identifier, a device type and the resource
                                                                   // path to the grammar files.
                                                                   String syntaxfile = "7.5(1)";
                                                                   String devType = "6000";
                                                                   String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
                                                                   Blade_Config bladecfg = new Blade_Config( );

                                                                   // Replaced by the array that executeCsmModuleCLIs
                                                                   // returns; only entry [0][1], the error text, is
                                                                   // read.
                                                                   String messages[][] = new String[1][2];
                                                                   String mandatmsg = "";
                                                                   String rangemsg = "";
                                                                   String ipmsg = "";
                                                                   String maskmsg = "";
                                                                   String gatemsg = "";
                                                                   String vlid = "";
                                                                   String vlip = "";
                                                                   String vlmask = "";
                                                                   String vlstate = "";

                                                                   // The original values come from the same row that
                                                                   // seeded the group, so they match what the form
                                                                   // first showed.
                                                                   vlid = inputstr[0][0];
                                                                   vlip = inputstr[0][1];
                                                                   vlmask = inputstr[0][2];
                                                                   vlstate = inputstr[0][3];

                                                                   String cvlid = "";
                                                                   String cvlip = "";
                                                                   String cvlmask = "";
                                                                   String cvlstate = "";
                                                                   // A null field value leaves cvlip empty and records
                                                                   // a "not entered" message. An exception while
                                                                   // reading gives the "invalid" message instead. An
                                                                   // empty ipmsg therefore means the IP was read.
                                                                   try
                                                                   {
                                                                       if ( svis.vipadd.value != null )
                                                                           cvlip = svis.vipadd.value.toString();
                                                                       else
                                                                       { ipmsg = "IP Address is not entered or Invalid IP Address...\n";
                                                                       }
                                                                   }

                                                                   catch ( Exception numEx )
                                                                   {   ipmsg = "Invalid IP Address Entered...\n"; }

                                                                   // Handled the same way as the IP address: cvlmask
                                                                   // stays empty whenever maskmsg gets text.
                                                                   try
                                                                   {

                                                                       if ( svis.vmask.value != null )
                                                                           cvlmask = svis.vmask.value.toString();
                                                                       else
                                                                       { maskmsg = "Subnet Mask is not entered or Invalid Subnet Mask...\n";
                                                                       }
                                                                   }
                                                                   catch ( Exception numEx )
                                                                   { maskmsg = "Invalid Subnet Mask Entered...\n";  }


                                                                   // A state value of 0 maps to the no-shut line and
                                                                   // any other value to the shut line. The text,
                                                                   // leading space included, is later inserted into the
                                                                   // CLI list as it stands.
                                                                   if ( svis.vstate.value == 0 )
                                                                       cvlstate = " no shut";
                                                                   else
                                                                       cvlstate = " shut" ;

                                                                   boolean is_status_changed = false ;
                                                                   // Because && binds tighter than ||, this is true for
                                                                   // an original "Up" with the new value 1 (shut), or
                                                                   // an original "Down" with the new value 0 (no shut).
                                                                   // For example, an original "Up" with value 0 counts
                                                                   // as unchanged.
                                                                   if ( ( ( vlstate.indexOf( "Up" ) !=-1 ) && ( svis.vstate.value == 1 ) ) || ( vlstate.indexOf( "Down" ) !=-1 ) && ( svis.vstate.value == 0 ) )
                                                                       is_status_changed = true;


                                                                   // Nothing is sent when the IP and mask both equal
                                                                   // the originals and the state did not flip. A blank
                                                                   // IP or mask read compares unequal to a non-empty
                                                                   // original, so it counts as a change.
                                                                   if ( ( vlip.equals( cvlip ) && vlmask.equals( cvlmask ) ) && ( !is_status_changed ) )
                                                                   {
                                                                       String disp_msg1 = "There is no change in the Configuration Values";
                                                                       Prompt.showMessageBox( "Modify SVI", disp_msg1, 1 );
                                                                   }
                                                                   else
                                                                   {

                                                                       // The top command is "interface vlan <id>" for the
                                                                       // original VLAN id. Every generated change is nested
                                                                       // under it, so the id itself cannot be changed here.
                                                                       ConfigValues configValues = new ConfigValues();
                                                                       CmdValues cmd = new CmdValues( "interface" );
                                                                       cmd.addValue( "vlan", "vlan" );
                                                                       cmd.addValue( "vlan_num", vlid );

                                                                       cmd.setAction( 1 );
                                                                       configValues.addCmdValues( cmd );

                                                                       ConfigValues subcfg = new ConfigValues();

                                                                       // An address subcommand is added only when the IP or
                                                                       // mask differs from the original and both new values
                                                                       // are non-empty. If the IP changed but the mask
                                                                       // could not be read, no address line is made.
                                                                       if ( !( cvlip.equals( vlip ) && cvlmask.equals( vlmask ) ) && ( ( cvlip.length() > 0 ) && ( cvlmask.length() > 0 ) ) )
                                                                       {

                                                                           CmdValues subcmd = new CmdValues( "ip" );
                                                                           subcmd.addValue( "address", "address" );
                                                                           subcmd.addValue( "sviIntIP", cvlip );
                                                                           subcmd.addValue( "sviIntSubnet", cvlmask );
                                                                           subcmd.setAction( 1 );
                                                                           subcfg.addCmdValues( subcmd );
                                                                       }

                                                                       // The address command, if any, becomes a mode
                                                                       // command of the interface. The builder then emits
                                                                       // it after the interface line; with an empty subcfg
                                                                       // only the interface line is produced.
                                                                       cmd.setModeCmdsValues( subcfg );
                                                                       // Starting at 0 means that when the IP was read
                                                                       // without a problem, the confirm box is skipped and
                                                                       // delivery goes ahead.
                                                                       int conf = 0 ;
                                                                       // A valid IP with a bad or missing mask ends the
                                                                       // action after showing the mask message.
                                                                       if ( ( ipmsg.length() == 0 && maskmsg.length() > 0 ) )
                                                                       {
                                                                           Prompt.showMessageBox( "Modify SVI", maskmsg, 1 );
                                                                       }
                                                                       else
                                                                       {
                                                                           // An IP problem, with or without a mask problem,
                                                                           // asks whether to go on without address
                                                                           // configuration; only a result of 0 lets delivery
                                                                           // continue.
                                                                           if ( ipmsg.length() > 0 )
                                                                               conf = Prompt.showConfirmBox( "CiscoView", ( ipmsg + "Proceed Without IP Address Configuration ?" ), 0, 3 ) ;
                                                                           if ( conf == 0 )
                                                                           {
                                                                               try
                                                                               {
                                                                                   // Turns the ConfigValues tree into a Vector of CLI
                                                                                   // lines, with the interface line first.
                                                                                   CliBuilder cliBuilder = new CliBuilder( syntaxfile, devType,
                                                                                                                           grammarPath );
                                                                                   Vector clis = cliBuilder.getClis( configValues );
                                                                                   String clstr = "";
                                                                                   // the shutdown state goes right after the interface line, or after the address line when one is generated
                                                                                   if ( vlip.length() > 0 && vlmask.length() > 0 )
                                                                                   {
                                                                                       // In the CLI list, index 0 is the interface line and
                                                                                       // index 1 is the address line when one was
                                                                                       // generated. The shut or no-shut line therefore goes
                                                                                       // at index 1 when no address line was generated and at
                                                                                       // index 2 after a new address line.
                                                                                       if ( ( cvlip.equals( vlip ) && cvlmask.equals( vlmask ) ) || cvlip.length() == 0 || cvlmask.length() == 0 )
                                                                                           clis.insertElementAt( cvlstate, 1 ) ;
                                                                                       else
                                                                                           clis.insertElementAt( cvlstate, 2 ) ;
                                                                                   }
                                                                                   else if ( cvlip.length() > 0 && cvlmask.length() > 0 )
                                                                                   {
                                                                                       // This branch is reached when the original IP or
                                                                                       // mask was blank and both new values are present.
                                                                                       // Then the new address differs from the original, an
                                                                                       // address line was generated, and the state line
                                                                                       // goes at index 2.
                                                                                       if ( cvlip.equals( vlip ) && cvlmask.equals( vlmask ) )
                                                                                           clis.insertElementAt( cvlstate, 1 ) ;
                                                                                       else
                                                                                           clis.insertElementAt( cvlstate, 2 ) ;
                                                                                   }
                                                                                   else
                                                                                       clis.insertElementAt( cvlstate, 1 ) ;

                                                                                   // Joins every line, the inserted state line
                                                                                   // included, with newlines to form the preview text.
                                                                                   String clistr = "";
                                                                                   for ( int i = 0 ; i < clis.size(); i++ )
                                                                                   {
                                                                                       clistr += clis.elementAt ( i ) + "\n";
                                                                                   }
                                                                                   // The preview dialog sets this flag. It is read
                                                                                   // after openDialog returns, and the commands run
                                                                                   // only when the user accepted the preview.
                                                                                   Ok_flag is_ok = new Ok_flag();
                                                                                   com.cisco.nm.cvw.devapi.Device.openDialog( Dialog_Preview_Message_Dlg1.create( dc(), clistr,  _dialog, is_ok ), true );

                                                                                   if ( is_ok.getValue() )
                                                                                   {
                                                                                       // Sends the same clis vector that was previewed,
                                                                                       // using the login data, blade IP address and slot
                                                                                       // number. The returned [0][1] entry carries any
                                                                                       // error text.
                                                                                       messages = bladecfg.executeCsmModuleCLIs ( loginD, ipaddress, dc(), slotno, clis );

                                                                                       // Blank or whitespace-only error text counts as
                                                                                       // success. Either way the delivery dialog gets the
                                                                                       // parent and this dialog along with the message to
                                                                                       // show.
                                                                                       if ( messages[0][1].trim().length() == 0 )
                                                                                       {

                                                                                           String messg = "Successfully Modified SVI...";
                                                                                           com.cisco.nm.cvw.devapi.Device.openDialog( Dialog_Svi_Cli_Delivery_Dlg1.create( dc(), loginD, slotno, messg, parent, _dialog ), true );
                                                                                       }
                                                                                       else
                                                                                           com.cisco.nm.cvw.devapi.Device.openDialog( Dialog_Svi_Cli_Delivery_Dlg1.create( dc(), loginD, slotno, messages[0][1], parent, _dialog ), true );
                                                                                   }
                                                                               }
                                                                               catch ( CliGPBException e )
                                                                               {
                                                                                   // A CliGPBException is thrown if building or sending
                                                                                   // the CLI fails. It is reported through a separate
                                                                                   // dialog using the exception's message.
                                                                                   com.cisco.nm.cvw.devapi.Device.openDialog( Dialog_Cli_Delivered_Message_Dlg.create( dc(), e.getMessage()
                                                                                   ) , true );
                                                                               }
                                                                           }
                                                                       }

                                                                   }

                                                               }
                                                           },


                                                           cancel = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "cancel" ).alias( "Cancel" ),
                                                                                     7 ),


                                                           print = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "print" ),
                                                                                    6 ),




                                                           help = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "help" ).alias( "Help" ),
                                                                                   8 )

                                                       } );

                                     }

                                     // Assigned while the button array is built, so they are null
                                     // until m$construct has run.
                                     public ButtonDD

                                        cancel,

                                        print,


                                        help;

                                     // Assigned while the element array is built. The OK action
                                     // reads its vipadd, vmask and vstate fields.
                                     public Group_updateSviVlanGrp

                                        svis;

                                 } );

                             }

                         }


        } );






        // Returns this same object, so a caller gets back the dialog it started from.
        return this;
    }


    /**
     * Only stores the arguments; the form itself is built by m$construct.
     */
    public Dialog_updateSVI( DeviceContext dc,
                                com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo p$loginD,
                                String p$slotno,
                                String p$ipaddress,
                                String[][] p$inputstr,
                                DialogDD p$parent )
        throws Exception
    {
        super( dc );

        loginD = p$loginD;
        slotno = p$slotno;
        ipaddress = p$ipaddress;

        inputstr = p$inputstr;
        parent = p$parent;



    }


    private static final boolean isADP = false;


    /**
     * Login data passed on to Blade_Config and to the delivery dialog.
     */
    public credInfo
        loginD;
    public String
        slotno;
    public String

        ipaddress;
    /**
     * Row 0 holds the original VLAN id, IP address, mask and state text in that order. The state
     * text is searched for "Up" or "Down".
     */
    public String[][]
        inputstr;
    /**
     * Passed on to the delivery dialog along with this dialog.
     */
    public DialogDD
        parent;

}
