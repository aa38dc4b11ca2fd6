/*
 * Static helpers for the DNS feature screens that build preset UI descriptors (string and password
 * fields, labels, table columns, groups), open message and file-chooser dialogs, and format text.
 * Most field and column factories use the given label as both label and alias, start values empty,
 * and add read-only or sortable options from flags. Label factories can send text through
 * wrapLabel, which widens the limit for clients other than SOL and then calls wrapText to break
 * lines at spaces. Calls share no state beyond the constant titles and the length factor.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;

import java.net.URL;

public class Util {

    /**
     * Added to the wrap length for every client type other than SOL; for example, a limit of 40
     * becomes 55.
     */
    private static final int WINDOWS_LENGTH_FACTOR          = 15;

    /**
     * Title of the modal dialog that wraps both the file and directory choosers; the next two
     * strings are passed as the chooser's own title.
     */
    private static final String TITLE_BROWSE                = "Browse";
    private static final String TITLE_BROWSE_FILE           = "Browse a File";
    private static final String TITLE_BROWSE_DIR            = "Browse a Directory";
    
    
    /**
     * Returns null whatever class is passed.
     */
    public static ModelController getDataModel(Class model) {
	return null;
    }

    /**
     * Resolves images under the dns/images/ resource folder through Descr; a null name yields
     * null, which createLabel(text, image) passes straight to setImage.
     */
    public static URL getImageURL(String fileName) {
	if (fileName == null)
	    return null;
	else
            return Descr.getInstance().getResource("dns/images/" + fileName);
    }

    public static StringFieldBD createStringField(String label) {
	return createStringField(label, true);
    }
    
    /**
     * Goes through the boolean overload with true, so a field created from only a label and a
     * width is always read-only.
     */
    public static StringFieldBD createStringField(String label, String width) {
	StringFieldBD field = createStringField(label, true);
	field.setWidth(width);
	return field;
    }
    
    public static StringFieldBD createStringField(String label, String width, boolean readonly) {
	StringFieldBD field = createStringField(label, readonly);
	field.setWidth(width);
	return field;
    }
    
    /**
     * Builds the field through StringFieldBD.create and adds exactly the given option, rather than
     * deciding read-only from a flag.
     */
    public static StringFieldBD createStringField(String label, FieldOption option) {
        StringFieldBD field = StringFieldBD.create(label, "");
        field._options.incl(option);
        return field;
    }

    public static StringFieldBD createStringField(String label, String width, FieldOption option) {
        StringFieldBD field = createStringField(label, option);
        field.setWidth(width);
        return field;
    }

    /**
     * Base factory for the other boolean-based overloads: the label doubles as alias, the value
     * starts empty, and READONLY is added only when the flag is true.
     */
    public static StringFieldBD createStringField(String label, boolean readonly) {
        StringFieldBD field = new StringFieldBD();
        field.setAlias(label);
        field.setLabel(label);
        field.setVal("");
        if(readonly)
            field._options.incl(FieldOption.READONLY);
        return field;
    }

    /**
     * Lays out a caption and a caller-supplied status label on one row. The caption sits in column
     * 0, and the status label sits in column 1 with weightx 1.0 so that it takes any extra width.
     * A null width leaves the caption at its default size.
     */
    public static GroupBD createLabelField(String alias, String width, LabelBD statusLabel) {
        LayoutConstraints lc = null;
        GroupBD statusGrp = new GroupBD();

        LabelBD label = Util.createLabel(alias);
        if (width != null)
            label.setWidth(width);
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
        statusGrp.add(label, lc);

        lc = new LayoutConstraints().setGridx(1).setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
        lc.setWeightx(1.0);
        statusGrp.add(statusLabel, lc);

        return statusGrp;
    }

    public static ColumnGroupBD createColumnGrp(String label) {
	ColumnGroupBD colGrp = new ColumnGroupBD();
	colGrp.setLabel(label);
	colGrp.setAlias(label);
	return colGrp;
    }
	
    /**
     * Sets only the label and no alias, unlike createStringColumn(alias, sampleStr, isSortable).
     */
    public static StringColumnBD createStringColumn(String label) {
	StringColumnBD column = new StringColumnBD();
	column.setLabel(label);
	return column;
    }

    public static StringColumnBD createStringColumn(String label, String width) {
	StringColumnBD column = createStringColumn(label);
	column.setWidth(width);
	return column;
    }

    public static StringColumnBD createStringColumn(String alias, boolean isSortable) {
        return createStringColumn(alias, null, isSortable);
    }

    /**
     * Writes the descriptor fields directly; a null sample string keeps the column's default
     * _sampleString.
     */
    public static StringColumnBD createStringColumn(String alias, String sampleStr, boolean isSortable) {
        StringColumnBD col = new StringColumnBD();
        col._label = alias;
        col._alias = alias;
        if (isSortable)
            col._options.incl(ColumnOption.SORTABLE);
        if (sampleStr != null)
            col._sampleString = sampleStr;
        return col;
    }
    
    public static IPAddressColumnBD createIPAddrColumn(String alias, boolean isSortable) {
        IPAddressColumnBD ipAddrCol = new IPAddressColumnBD();
        ipAddrCol.setAlias(alias);
        ipAddrCol.setLabel(alias);
        if (isSortable)
            ipAddrCol._options.incl(ColumnOption.SORTABLE);
        return ipAddrCol;
    }

    /**
     * Sets the label but no alias, and adds SORTABLE only when asked.
     */
    public static IntegerColumnBD createIntegerColumn(String label, boolean isSortable) {
	IntegerColumnBD column = new IntegerColumnBD();
	column.setLabel(label);
        if (isSortable)
            column._options.incl(ColumnOption.SORTABLE);
	return column;
    }

    public static ImgTxtColumnBD createImgTxtColumn(String label) {
	ImgTxtColumnBD column = new ImgTxtColumnBD();
	column.setLabel(label);
	return column;
    }

    public static GroupBD createGrp(ComponentBD component) {
	GroupBD container = new GroupBD();
	container.add(component);
	return container;
    }

    public static GroupBD createGrp(ComponentBD component, LayoutConstraints lc) {
	GroupBD container = new GroupBD();
	container.add(component, lc);
	return container;
    }

    /**
     * Shows an error dialog with no parent component and a fixed title; the value the dialog call
     * returns is dropped.
     */
    public static void showError(String errMsg) {
	UIDMessageDialog.showErrorDialog(
                            UIDMessageDialog.ERROR,
                            null,
                            "WebVPN Device Manager",
                            errMsg);
    }
    
    /**
     * Common method to create Password field which can be reused here by other classes
     */
    public static PasswordFieldBD createPasswordField(String label, String width) {
        PasswordFieldBD field = new PasswordFieldBD();
        field.setLabel(label);
        field.setAlias(label);
        field.setWidth(width);
        field.setVal("");
        return field;
    }

    public static LabelBD createLabel(String text) {
	LabelBD label = new LabelBD();
	label.setText(text);
	return label;
    }
    
    public static LabelBD createLabel(String text, int maxWidth) {
	LabelBD label = new LabelBD();
	label.setText(wrapLabel(text, maxWidth));
	return label;
    }
    
    public static LabelBD createLabel(String text, String image) {
	return createLabel(text, image, 0);
    }
    
    /**
     * A maxWidth of 0 or less keeps the text unwrapped, which is how createLabel(text, image)
     * calls it.
     */
    public static LabelBD createLabel(String text, String image, int maxWidth) {
	LabelBD label = new LabelBD();
	if (maxWidth > 0) {
	    label.setText(wrapLabel(text, maxWidth));
	} else {
	    label.setText(text);
	}
	label.setImage(getImageURL(image));
	return label;
    }

    /**
     * Uses the QUESTION type of the same dialog call and returns whatever the dialog reports,
     * unchanged.
     */
    public static int confirm(String task) {
        int action = UIDMessageDialog.showErrorDialog(
	                                UIDMessageDialog.QUESTION,
	                                null, 
	                                "Warning", 
	                                task);
	return action;
    }

    public static int warnPendingDelivery(String selectedTask) {
        // The task name is placed mid-sentence; for example, "Refresh" reads "...changes. Refresh
        // will refresh the application...".
        String MSG =    "You have modified the configuration. "
		      + selectedTask
		      + " will refresh the application and you will lose the changes. "
		      + "Do you want to proceed?";
	int action = UIDMessageDialog.showErrorDialog(
	                                UIDMessageDialog.QUESTION,
	                                null, 
	                                "Warning", 
	                                MSG);
	return action;
    }

    public static String wrapLabel(String str, int maxLen) {
	// For example, maxLen 30 wraps at 30 on SOL clients and at 45 on every other client type.
	int platfMaxLen = Engine.getClientType() != ClientType.SOL ? maxLen + WINDOWS_LENGTH_FACTOR : maxLen;
	return wrapText(str, platfMaxLen);
    }

    /**
     * Breaks str into lines of at most maxLen characters joined by '\n', splitting at the last
     * space within reach and cutting a word only when the window holds no space. A null str throws
     * NullPointerException at length(), and an empty str returns "". With maxLen 8 on "hello world
     * foo", the scan backs up from index 8 to the space at 5, giving "hello". The next scan starts
     * at 6 and backs up from 14 to 11, giving "world". The remaining "foo" becomes the last line.
     */
    public static String wrapText(String str, int maxLen) {
	StringBuffer sb = new StringBuffer();
	int len = str.length();
            
	// Divide the text into substrings of max length "maxLen"
	int startIdx = 0, endIdx = 0;
	// Counts emitted lines so that '\n' goes only between lines and never before the first.
	int lineIdx = 0;
            
	// Format every line except the last line
	for (lineIdx = 0; startIdx + maxLen < len; lineIdx++) {
            // The scan starts at the character just past a full line; if that character is a
            // space, the line is exactly maxLen long.
            endIdx = startIdx + maxLen;
            // Find a word delimiter
            while (str.charAt(endIdx) != ' ' && --endIdx > startIdx);
            // No delimiter found: break the word at maxLen characters
            if (startIdx == endIdx)
		endIdx = startIdx + maxLen;
            // Append '\n' (except the first line)
            if (lineIdx != 0)
		sb = sb.append('\n');
            // Now append the substring
            sb = sb.append(str.substring(startIdx, endIdx));
            // Skip the delimiter, but keep the character of a broken word
            startIdx = str.charAt(endIdx) == ' ' ? endIdx + 1 : endIdx;
	}
            
	// Now format the last line            
	if (startIdx < len) {
            // Append '\n' (except the first line)
            if (lineIdx != 0)
		sb = sb.append('\n');
            // Now append the substring
            sb = sb.append(str.substring(startIdx));
	}
        // If the last split ends on a trailing space, startIdx equals len, so the last-line block
        // adds nothing and no empty line appears.
        return sb.toString();
    }
    
    public static FileChooserDialog createFileBrowser() {
	return createFileBrowser(FileChooserDialog.LOAD);
    }

    /**
     * Wraps the chooser in a modal DialogBD titled TITLE_BROWSE; the no-argument overload passes
     * FileChooserDialog.LOAD as the mode.
     */
    public static FileChooserDialog createFileBrowser(int mode) {
	DialogBD dlg = new DialogBD();
	dlg._title = TITLE_BROWSE;
	dlg._isModal = true;
	return new FileChooserDialog(dlg, TITLE_BROWSE_FILE, "", mode);
    }

    public static FileChooserDialog createDirectoryBrowser() {
	return createDirectoryBrowser(FileChooserDialog.LOAD);
    }
    
    /**
     * Works like createFileBrowser(mode) but adds DIRECTORIES_ONLY so that only directories can be
     * chosen.
     */
    public static FileChooserDialog createDirectoryBrowser(int mode) {
	DialogBD dlg = new DialogBD();
	dlg._title = TITLE_BROWSE;
	dlg._isModal = true;
	return new FileChooserDialog(dlg, TITLE_BROWSE_DIR, "", mode, FileChooserDialog.DIRECTORIES_ONLY);
    }
    
    /**
     * Joins the array with ", " separators, so {"a","b"} gives "a, b". A null array returns null,
     * an empty array returns "", and a null element appears as the text null.
     */
    public static String createCSV(String[] arr) {
        if(arr == null)
            return null;
        
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<arr.length; i++) {
            if(i>0)
                sb.append(", ");
            sb.append(arr[i]);
        }
        return sb.toString();
        
    }

}
