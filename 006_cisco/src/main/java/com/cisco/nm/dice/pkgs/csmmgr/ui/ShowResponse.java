/*
 * Shows a dialog titled Save to Startup with a read-only HTML text area holding the given device
 * response. A Close button cancels the dialog, and a Help button is added only when a help tag is
 * given. The static show methods build, size and open the dialog and return getAction().
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.util.Log;

public class ShowResponse extends DialogBD {

	TextAreaFieldBD _devResponse;

	LabelBD 	_labelBD;

	Device _device;

	String _respStr;

	ButtonBD _closeBtn;
	ButtonBD _saveToFileBtn;
	ButtonBD _helpBtn;
	
	
	/**
	 * Errors from init are logged and not rethrown, so a caller may get a dialog that is only
	 * partly built.
	 */
	public ShowResponse(String respStr, 
			String helpTag) 
	{
		super();

		try 
		{
			_respStr = respStr;
			_title = "Save to Startup";
			init(helpTag);
		} 
		catch (Exception ex) 
		{
			Log.printStackTrace(ex);
		}
	}

	public static int show(String respStr) {
		return show(respStr, null);
	}
	
	public static int show(String respStr, String helpTag) 
	{
		ShowResponse dlg = new ShowResponse(respStr, helpTag);
		dlg.setSize(470, 350);
		dlg.setResizable(true);
		dlg.open(false);
		return dlg.getAction();
	}

	private void init(String helpTag) throws Exception 
	{
		_labelBD = new LabelBD();
		_labelBD.setText("Response from the device for save to startup");
		
		_devResponse = new TextAreaFieldBD();
		_devResponse.setVal(_respStr);
		_devResponse._options.incl(FieldOption.READONLY);
		_devResponse._options.incl(FieldOption.HTML);

		// Inside the anonymous button, this means the button, so the dialog is kept in a final
		// local for doCancel.
		final DialogBD showResponseDlg = this;
		
		_closeBtn = new ButtonBD() 
		{
			public void m$action() 
			{
				showResponseDlg.doCancel();
			}
		};
		_closeBtn.setLabel("Close");

		// With a null tag the dialog has only the Close button and no help tag is set.
		if(helpTag != null) {
			_helpBtn = new StdButtonBD(ButtonType.HELP);
			setHelpTag(helpTag);
			_buttons = new ButtonBD[] { _closeBtn, _helpBtn };
		} else {
			_buttons = new ButtonBD[] { _closeBtn };
		}

		add(_labelBD, 
				new LayoutConstraints().setGridx(0).setGridy(0)
				.setInsets(10, 10, 10, 10).setWeightx(1).setWeighty(0)
				.setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));

		// The text area sits below the label and, with weighty 1 against the label's 0, takes all
		// extra height when the dialog is resized.
		add(_devResponse, 
				new LayoutConstraints().setGridx(0).setGridy(1).setInsets(2, 2, 2, 2)
				.setWeightx(1).setWeighty(1).setFill(FillType.BOTH)
				.setAnchor(AnchorType.NORTH)
		);
	}

}
