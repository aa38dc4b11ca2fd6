/*
 * Provides an uneditable selector field whose text is set from a color chooser shown in a dialog.
 * The one-argument constructor builds a "..." menu button that opens the dialog; the two-argument
 * constructor uses a button the caller supplies instead. After the dialog's open returns with
 * action 0, the chooser's color is written into the field as its toString text.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColorChooserBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;

import java.awt.Color;

//##################################################################################################

/**
 * a utility to use for color pickers that bring up a color dialog
 */
public class ColorSelector extends SelectorFieldBD
{
    ColorChooserBD _chooserBD;

    public ColorSelector(ColorChooserBD chooserBD, MenuButtonBD menuBtn) {
	_chooserBD = chooserBD;
	_menuBtn = menuBtn;
	_options.incl(FieldOption.UNEDITABLE);
    }

    public ColorSelector(ColorChooserBD chooserBD) {
	_chooserBD = chooserBD;
	_options.incl(FieldOption.UNEDITABLE);
	_menuBtn = new MenuButtonBD() {
		public void m$action() {
		    openColorChooserDlg();
		}
	    };
	_menuBtn.setLabel("...");
    }

    public void setMenu(MenuButtonBD menuBtn) {
	_menuBtn = menuBtn;
    }
    
    public void openColorChooserDlg() {
	try {
	    final ColorSelector finalSel = this;
	    DialogBD dbd = new DialogBD() {
		    public void validate() throws Exception {
			// Dialog validation is passed on to this selector's validate, which is empty here but
			// can be overridden.
			finalSel.validate();
		    }
		};
	    dbd._title = "Chooser a Color";
	    dbd.add(_chooserBD);
	    dbd._buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};

	    dbd.open();
	    // Only action 0 applies the chosen color; any other action leaves the field value as it
	    // was.
	    if (dbd.getAction() == 0) {
		setColor(_chooserBD.getVal());
	    }
	} catch (Throwable e) {
	    // rethrow without declaring checked exceptions
	    throw sneakyThrow(e);
	}
    } 

    public void setColor(Color color) {
	// This stores Color.toString() text, such as "java.awt.Color[r=255,g=0,b=0]", and a null color
	// throws NullPointerException.
	setVal(color.toString());
    } 

    public void validate() throws Exception {
    }

    /**
     * The cast to the inferred type T is unchecked, so any Throwable, checked or not, propagates
     * without a throws clause. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
}
