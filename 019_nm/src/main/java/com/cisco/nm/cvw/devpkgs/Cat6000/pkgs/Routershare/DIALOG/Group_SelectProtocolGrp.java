/*
 * Builds a dialog group where the user picks a protocol and presses Details to open a dialog for
 * it. _$acceptCArgs first records the engine version name, then m$construct creates the
 * SelectProtocol choice and six buttons. The Details action reads the choice and the stored
 * version to pick between a conventional dialog and a tree dialog, and the tree dialog opens only
 * after a confirmation prompt. Setting _hasOnDisplay opts the group into m$onDisplay, which gives
 * Details its mnemonic and enables the choice.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

import javax.swing.JButton;

public class Group_SelectProtocolGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /*--- SCA elements declaration ---*/
    public String sCVEngineVersion;
    public ButtonDD ok;
    public ButtonDD DetailsLabel;
    public ButtonDD cancel;
    public ButtonDD refresh;
    public ButtonDD print;
    public ButtonDD help;
    public Property_SelectProtocol SelectProtocol;

    public static void create(CategoryDD c) throws Exception
    {
        c.h$setNamedGroup(new Group_SelectProtocolGrp(c, null).
                          _$acceptCArgs());
    }

    public Group_SelectProtocolGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        // Opts this group into the m$onDisplay hook defined below.
        _hasOnDisplay = true;
        _label = "SelectProtocolGrp";
    }

    public Group_SelectProtocolGrp _$acceptCArgs() throws Exception
    {
            // Set once per group, before m$construct creates the Details button whose action reads
            // it.
            sCVEngineVersion = getVersionName();

        m$construct();

        return this;
    }

        /**
         * Any exception from Version.name() is swallowed and the literal "NULL" is returned. That
         * text contains neither "5.0" nor "5.1", so the Details action then treats the engine as
         * new and uses the tree dialogs.
         */
        private String getVersionName()
        {
                String sVersionName = "NULL";
                try
                {
                        sVersionName = Version.name();
                }
                catch(Exception e)
                {
                }
                return sVersionName;
        }

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] {
                SelectProtocol =
                  new Property_SelectProtocol(_thisElement, new ElmtConstrArg().
                                       label("SelectProtocol").alias("SelectProtocol"))._$acceptCArgs()
                });
        // Details is an anonymous ButtonDD carrying its own action, while the other five are
        // StdButtonDD with a numeric code each.
        h$setButtons(new ButtonDD[] {
            ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok").alias("OK"),
                                 1),
            DetailsLabel =       new ButtonDD(_thisElement,
                                 new ElmtConstrArg().label("DetailsLabel").alias("Details"))
            {
                protected void m$action() throws Exception
                {
                       // The choice value is shifted by one, so value 0 reaches case 1 (NTP), 1
                       // reaches BGP4 and 2 reaches OSPF.
                       int iSelectedProtocol = SelectProtocol.value + 1;
                             int iUserResp = 0;
                             boolean iIsOldCVEngine = false;
                             // An engine counts as old when its version name contains "5.0" or
                             // "5.1" anywhere. For example, a name containing "5.1" gives iIndex51
                             // >= 0, sets the flag and takes the conventional dialog.
                             int iIndex50 = sCVEngineVersion.indexOf("5.0");
                             int iIndex51 = sCVEngineVersion.indexOf("5.1");
                             if(iIndex50 == -1 && iIndex51 == -1)
                             {
                             iIsOldCVEngine = false;
                             }
                             else
                            {
                                 iIsOldCVEngine = true;
                            }
                             switch(iSelectedProtocol)
                             {
                               case 1:
                                     //NTP
                                     if (iIsOldCVEngine ) {
                                       Device.openDialog(Dialog_NTPConventionalDlg.create(dc()), false);
                                     }
                                     else{
                           // On newer engines a confirm box comes first. Only a response of 0
                           // opens the tree dialog; any other response shows a cancellation
                           // message and opens nothing.
                           iUserResp = Prompt.showConfirmBox("CiscoView", "Dialog may take some time for initialization. Please wait!",
                                             2, 1);
                                      if (iUserResp == 0)
                                           Device.openDialog(Dialog_NTPTreeDlg.create(dc()), false);
                                     else
                                           Prompt.showMessageBox("CiscoView", "NTP details dialog launch cancelled !", 0);
                                        }
                                     break;
                                  case 2:
                                     //BGP4
                                     if (iIsOldCVEngine ) {
                                              Device.openDialog(Dialog_BGP4ConventionalDlg.create(dc()), false);
                                     }
                                     else{
                           // Same confirm-then-open pattern as the NTP case, applied to the BGP4
                           // dialogs.
                           iUserResp = Prompt.showConfirmBox("CiscoView", "Dialog may take some time for initialization. Please wait!",
                                             2, 1);
                                     if (iUserResp == 0)
                                               Device.openDialog(Dialog_BGP4TreeDlg.create(dc()), false);
                                    else
                                              Prompt.showMessageBox("CiscoView", "BGP4 details dialog launch cancelled !", 0);
                                     }
                                     break;
                                   case 3:
                                     //OSPF
                                     if (iIsOldCVEngine ) {
                                             Device.openDialog(Dialog_OSPFConventionalDlg.create(dc()), false);
                                     }
                                     else{
                           // Same confirm-then-open pattern again, for the OSPF dialogs.
                           iUserResp = Prompt.showConfirmBox("CiscoView", "Dialog may take some time for initialization. Please wait!",
                                             2, 1);
                                   if (iUserResp == 0)
                                           Device.openDialog(Dialog_OSPFTreeDlg.create(dc()), false);
                                   else
                                           Prompt.showMessageBox("CiscoView", "OSPF details dialog launch cancelled !", 0);
                                    }
                                break;
                               // Choice values outside 0 to 2 leave the Details button with no
                               // effect.
                               default:
                                break;
                             }

                }
            },
            cancel =             new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"),
                                 7),
            refresh =            new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh").alias("Refresh"),
                                 3),
            print =              new StdButtonDD(_thisElement, new ElmtConstrArg().label("print").alias("Print"),
                                 6),
            help =               new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"),
                                 8),
        });
    }

    /**
     * Looks up the live Swing component for Details through Device.getDialog(). The cast requires
     * that component to be a JButton, or a ClassCastException is thrown.
     */
    protected void m$onDisplay() throws Exception
    {
           JButton bDetailsCode = (JButton)Device.getDialog().getElement(DetailsLabel).getJComponent();
           bDetailsCode.setMnemonic('D');

           // Re-enables the protocol choice each time this hook runs.
           Device.getDialog().getElement(SelectProtocol).setEnabled(true);
    }
}
