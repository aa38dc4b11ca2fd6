/*
 * Shows a module's running configuration in a resizable dialog with a read-only text area, and
 * lets the user save that text to a file. The static show methods build the dialog. When the
 * module name contains "CSM", the constructor first narrows the text to this slot's module block,
 * then calls init to build the widgets. The narrowed text is kept in _showRun, and both the text
 * area and saveToFile use it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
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
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

public class ShowRun extends DialogBD {
	
	TextAreaFieldBD _clis;
	LabelBD _label;
	Device _device;
	String _showRun;
	String _modName;
	ButtonBD _closeBtn;
	ButtonBD _saveToFileBtn;
	ButtonBD _helpBtn;
	
	String _devTitle = "Supervisor";

	/**
	 * Any exception here, including one from a null modName, is only logged, so the dialog can
	 * come back without its widgets built.
	 */
	public ShowRun(String showRun, String modName) {
		
		try {
		if(modName.indexOf("CSM")!=-1)
			showRun = getCSMRunningConfig(showRun);			
		_showRun = showRun;
		 _modName = modName;
			_title = "Show Run for the " + _modName;
			init();
		} catch(Exception ex) {
			Log.printStackTrace(ex);
		}
	}
	
	public static int show(String showRun) {
		return show(showRun, "Module");
	}
	
	public static int show(String showRun, String modName) {
		ShowRun dlg = new ShowRun(showRun, modName);
		dlg.setSize(470, 350);
		dlg.setResizable(true);
		dlg.open(false); //Non-Blocking
		return dlg.getAction();
	}
	
	private void init() throws Exception {
		_label = new LabelBD();
		_label.setText("Running Config of the " + _modName);

		_clis = new TextAreaFieldBD();
		_clis.setVal(_showRun);
		_clis._options.incl(FieldOption.READONLY);
		
		final DialogBD showRunDlg = this;
		
		_closeBtn = new ButtonBD() {
			public void m$action() {
				showRunDlg.doCancel();
			}			
		};
		_closeBtn.setLabel("Close");
	    
	    _saveToFileBtn = new ButtonBD() {
			public void m$action() {
				ShowRun.this.saveToFile();
			}			
		};
		_saveToFileBtn.setLabel("Save to File...");

	    _helpBtn = new StdButtonBD(ButtonType.HELP);
		setHelpTag("run_config_device");
	    
		_buttons = new ButtonBD[] { _saveToFileBtn, _closeBtn, _helpBtn };

			// The label row has zero vertical weight and the text area row has weight 1.0, so on
			// resize all extra height goes to the text area.
			add(_label, new LayoutConstraints()
			.setGridx(0).setGridy(0)
			.setInsets(10, 10, 10, 10)
			.setWeightx(1.0).setWeighty(0.0)
			.setFill(FillType.BOTH)
		    .setAnchor(AnchorType.NORTH));
		add(_clis, new LayoutConstraints()
			.setGridx(0).setGridy(1)
			.setInsets(2, 2, 2, 2)
			.setWeightx(1.0).setWeighty(1.0)
			.setFill(FillType.BOTH)
			.setAnchor(AnchorType.NORTH));
		
	}
	
	private void saveToFile() {
		Date myDate = new Date();
		String myDateString = DateFormat.getDateTimeInstance().format(myDate);
		String myDateOnly = DateFormat.getDateInstance().format(myDate);
		// The default name joins the cleaned module name and the locale's short date; for example,
		// module "Slot 4" gives "ShowRun-Slot_4-<date>.txt".
		String fName = "ShowRun-" + formatFileName(_modName) + "-" + myDateOnly + ".txt";
		FileChooserDialog fileDialog = new FileChooserDialog(this,
				 							      	"Save As",
				 							      	fName,
				 							      	FileChooserDialog.SAVE);
		int returnVal = fileDialog.show();
		if(returnVal != FileChooserDialog.APPROVE) return;
		FileOutputStream outputStream = null;
		PrintWriter writer = null;
		try {
			outputStream = new FileOutputStream(fileDialog.getSelectedFile());
			writer = new PrintWriter(outputStream);
			// The file holds a two-line header with the full date and time, a dashed rule, and
			// then the same config text the dialog shows.
			writer.println("Configuration commands for the " + _modName);
			writer.println("saved on " + myDateString);
			writer.println("----------------------------------------------------------------------------");
			writer.println(_showRun);
		}
		catch(FileNotFoundException fnfe) {
			Log.printStackTrace(fnfe);
		}
		catch(IOException ioEx) {
			Log.printStackTrace(ioEx);
		}
		catch(Exception ex) {
			Log.printStackTrace(ex);
		}
		finally {
			if (writer != null)
				writer.close();
			if(outputStream != null) {
	    		try {
					outputStream.close();
				}
				catch (IOException e) {
					Log.printStackTrace(e);
				}    	    		
	   		}
		}
	}
	
	private String formatFileName(String fName) {
		// Trims the name, then replaces colons and spaces with underscores; for example, " Slot
		// 4:1 " becomes "Slot_4_1".
		String retfName = fName.trim().replace(':', '_');
		retfName = retfName.replace(' ', '_');
		return retfName;
	}

	/**
	 * Cuts out of the supervisor config the block that starts at this slot's module header and
	 * ends before the first later line that neither starts with whitespace nor starts with '!';
	 * returns "" when no header matches.
	 */
	String getCSMRunningConfig(String supShowRun){

		int sidx = 0;
		int eidx = supShowRun.length();
		int idx = 0;
		String header = "module ContentSwitchingModule " + com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo;
		// A header at the very end of the text is accepted; with slot 1, a match inside slot 12's
		// header is passed over because '2' follows it.
		sidx = supShowRun.indexOf(header);
		// skip headers of other slots that share this slot number as a prefix
		while(sidx != -1 && sidx + header.length() < supShowRun.length()
				&& !Character.isWhitespace(supShowRun.charAt(sidx + header.length())))
			sidx = supShowRun.indexOf(header, sidx + 1);
		if(sidx != -1)
		{
			int counter = sidx;
			
			// the module block goes on while following lines are indented or '!'
			while(((idx = supShowRun.indexOf('\n', counter))!= -1) && idx != supShowRun.length() - 1)
			{
                // If the newline found is the last character, the loop stops and eidx stays at the
                // text length, so the block runs to the end.
                if(Character.isWhitespace(supShowRun.charAt(idx + 1)))
                	counter = idx + 1;
                else
                	if(supShowRun.charAt(idx + 1) == '!')
                		counter = idx + 1;
                	else{
                		// eidx points at the newline itself, so the block leaves off that line
                		// break; for example, "...\n!\nvlan 10" yields text ending in "\n!".
                		eidx = idx;
                		break;
                	}			
			}
		}
		else
			return "";
		
		return supShowRun.substring(sidx,eidx);		
	}
}
