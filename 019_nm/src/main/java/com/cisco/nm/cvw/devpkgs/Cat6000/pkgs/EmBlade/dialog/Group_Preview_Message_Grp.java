/*
 * Shows a preview of CLI command text in a dialog group and records whether the user accepted it.
 * The text and a shared Ok_flag come in through create and _$acceptCArgs, which stores both before
 * m$construct builds a heading label, a property showing the text, and Confirm and Cancel buttons.
 * Both buttons close the current dialog, and only Confirm changes the flag.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

public class Group_Preview_Message_Grp  extends GroupDD   implements GeneratedIf
 
{
    private static final boolean isADP = false;

    public String messageStr;
    public Ok_flag is_ok;
    public Property_cliProp cliProp;

    public static void create(CategoryDD c, String p$messageStr, Ok_flag p$is_ok)
        throws Exception
    {

        c.h$setNamedGroup( new Group_Preview_Message_Grp( c, null)._$acceptCArgs(p$messageStr, p$is_ok ));
    }
    public Group_Preview_Message_Grp( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "Preview_Message_Grp";
    }

    public Group_Preview_Message_Grp _$acceptCArgs( String p$messageStr,Ok_flag  p$is_ok)
        throws Exception
    {
        // messageStr must be set before m$construct, which passes it to the preview property.
        messageStr = p$messageStr;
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
			     // Sets the flag before closing, so once the dialog is gone the flag already reads
			     // true.
			     protected void m$action() throws Exception
			     { 
				 is_ok.setValue(true);
				 Device.getDialog().close();
			     }
			 },
						 
			 new ButtonDD( _thisElement,
				       new ElmtConstrArg()
				       .alias( "Cancel"))
						 { 
						     // Leaves is_ok untouched, so a cancelled preview keeps whatever value
						     // the flag held before; closing the dialog is the only effect.
						     protected void m$action() throws Exception 
						     { 
							 Device.getDialog().close();
						     }
						 }});
    }
  
  
              
}
