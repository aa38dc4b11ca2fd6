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

/**
 * Base class for color selection fields. The user sees an uneditable text field
 * holding the value, in the format of <code>Color.toString()</code>, and a menu
 * button that opens a color chooser dialog.
 * 
 * Subclasses may override {@link #validate()}, which should ensure that the
 * value <code>_val</code> (eq. the current string in the text field) is valid.
 */

public class ColorSelector extends SelectorFieldBD
{

	/** dialog we will be opening */

	ColorChooserBD _chooserBD;

	/** ctor 1. Specify a menu button */

	public ColorSelector(ColorChooserBD chooserBD, MenuButtonBD menuBtn)
	{
		// This menu button is used as given. It opens the dialog only if its own action calls
		// openColorChooserDlg.
		super();
		_chooserBD = chooserBD;
		_menuBtn = menuBtn;

		// unedittable text area
		_options.incl(FieldOption.UNEDITABLE);
	}

	/** ctor 2. Use default menu button ("...") */

	public ColorSelector(ColorChooserBD chooserBD)
	{
		_chooserBD = chooserBD;

		// unedittable text area
		_options.incl(FieldOption.UNEDITABLE);

		_menuBtn = new MenuButtonBD()
		{
			/** open the color chooser dialog */

			public void m$action()
			{
				openColorChooserDlg();
			}
		};
		_menuBtn.setLabel("...");
	}

	/** set the menu button */

	public void setMenu(MenuButtonBD menuBtn)
	{
		_menuBtn = menuBtn;
	}

	/** pop color chooser dialog */

	public void openColorChooserDlg()
	{
		try
		{
			// The anonymous dialog's own validate would shadow this one, so the outer selector is
			// captured explicitly.
			final ColorSelector finalSel = this;

			DialogBD dbd = new DialogBD()
			{
				/** opportunity for validate the choosen color */

				public void validate() throws Exception
				{
					finalSel.validate();
				}
			};

			dbd._title = "Chooser a Color";
			dbd.add(_chooserBD);
			dbd._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };

			dbd.open();

			// action 0 is the OK button
			if (dbd.getAction() == 0)
			{
				// Only OK (action 0) updates the value. Cancel leaves the field as it was.
				setColor(_chooserBD.getVal());
			}
		}
		catch (Throwable thrown)
		{
			// Checked exceptions from the dialog pass through unchanged without being declared.
			// rethrow never returns.
			throw rethrow(thrown);
		}
	}

	public void setColor(Color color)
	{
		// set value

		setVal(color.toString());
	}

	/**
	 * This method should ensure that the value <code>_val</code> (eq. the current
	 * string in the text field) is valid.
	 */

	public void validate() throws Exception
	{

	}

	/** rethrows a checked exception without declaring it */

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original Throwable is thrown as is.
		throw (T) thrown;
	}
}
