/*
 * Shows a preview of CLI command text, records whether the user accepted it, and keeps a reference
 * to a parent dialog. _$acceptCArgs stores the text, the parent and the shared Ok_flag before
 * m$construct builds a heading label, the preview property, and Confirm and Cancel buttons.
 * Confirm sets the flag and closes only the current dialog. Cancel closes the current dialog and
 * then the parent as well.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

public class Group_Preview_Message_Grp1
    extends GroupDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public String messageStr;
    public DialogDD parent;
    public Ok_flag is_ok;
    public Property_cliProp cliProp;

    public static void create(CategoryDD c, String p$messageStr, DialogDD p$parent, Ok_flag p$is_ok)
        throws Exception
    {

        c.h$setNamedGroup( new Group_Preview_Message_Grp1( c, null)._$acceptCArgs(p$messageStr, p$parent, p$is_ok ));
    }
    public Group_Preview_Message_Grp1( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "Preview_Message_Grp1";
    }

    public Group_Preview_Message_Grp1 _$acceptCArgs( String p$messageStr, DialogDD p$parent, Ok_flag p$is_ok)
        throws Exception
    {
        // All three values must be stored before m$construct: it reads messageStr for the preview
        // property, and the button actions use parent and is_ok.
        messageStr = p$messageStr;
        parent = p$parent;
        is_ok = p$is_ok;
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[]
        {
	    new LabelDD( _thisElement,	new ElmtConstrArg()	.alias( "Preview CLI Commands                                                \n")),

            cliProp =
	      new Property_cliProp( _thisElement,new ElmtConstrArg().label( "cliProp"))._$acceptCArgs( messageStr)
            });

		// Buttons being AFTER the message
    	h$setButtons(new ButtonDD[]
        				       {
					new ButtonDD( _thisElement, new ElmtConstrArg() .alias( "Confirm")) 
				           {
                        				protected void m$action() throws Exception
                        				{ 
                        				    // The flag is set before the close call, and the
                        				    // parent dialog stays open after a Confirm.
                        				    is_ok.setValue(true);
				                                    Device.getDialog().close();
			                                }
			                        },
						 
				   	new ButtonDD( _thisElement,
                        				     new ElmtConstrArg()
                                   				.alias( "Cancel"))
                        				{ 
							 // Closes the current dialog first and then the parent given to
							 // create, so cancelling here leaves neither open; is_ok is not
							 // changed.
							 protected void m$action() throws Exception 
                        				     { 
								 Device.getDialog().close();
								 Device.getDialog(parent).close();
                            				}
							 }});
    }
  
  
              
}
