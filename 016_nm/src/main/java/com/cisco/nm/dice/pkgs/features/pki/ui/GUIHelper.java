package com.cisco.nm.dice.pkgs.features.pki.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.env.ApplicationFrameIf;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.ReadonlyBooleanFieldBD;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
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
import java.util.StringTokenizer;

/**
 * This class provides a collection of methods that wrap UID calls
 * for similar tasks such as creating a {@link StringFieldBD}.
 *
 */
public class GUIHelper
{
	/**
	 * Prepended to every image lookup in getImageURL, so "icon.gif" and "images/icon.gif" both
	 * resolve to "pki/images/icon.gif".
	 */
	private static final String PKI_IMAGE_PATH_PREFIX = "pki/";
	/**
	 * Added to maxLen in wrapLabel for every client type other than SOL, not only Windows. For
	 * example, a maxLen of 40 becomes 55.
	 */
	private static final int WINDOWS_LENGTH_FACTOR = 15;
	private static final String TITLE_BROWSE = "Browse";
	private static final String TITLE_BROWSE_FILE   = "Browse a File";
	private static final String TITLE_BROWSE_DIR    = "Browse a Directory";

	/**
	 * The refresh runs on a new thread, so this method returns before the refresh starts or
	 * finishes. The final copies let the anonymous thread class capture the arguments.
	 */
	public static void refreshFrame(Device device, boolean promptWarning)
	{
		// The refresh takes the opposite flag: promptWarning true means a refresh that is not
		// silent.
		final boolean isSilent = !promptWarning;
		final Device fDevice = device;
		Thread thrd = new Thread()
		{
			public void run()
			{
				ApplicationFrameIf appIf = DMHelper.getTrustpointDM(fDevice).env.getAppIf();
				appIf.refresh(isSilent);
			}
		};
		thrd.start();
	}

	/**
	 * Returns the <code>URL</code> of an image asset given the name of
	 * the <code>fileName</code>. If <code>fileName</code> begins
	 * with "images/" then the URL of the image is returned. Otherwise,
	 * "images/" is prefixed to the <code>fileName</code> and then the
	 * URL of the image is returned.
	 *
	 * @param fileName name of the image file.
	 * @return the URL of the image.
	 */
	public static URL getImageURL(String fileName) {
		// Check if param is null
		if (fileName == null ) {
			// A null name gives a null URL instead of an exception, so createLabel(text, null)
			// leaves the label without an image.
			return null;
		}

		// Check if filename begins with "images/"
		if (fileName.startsWith("images/")) {
			return Descr.getInstance().getResource(PKI_IMAGE_PATH_PREFIX +
				fileName);
		} else {
			return Descr.getInstance().getResource(PKI_IMAGE_PATH_PREFIX +
				"images/" + fileName);
		}
	}

	/**
	 * Wraps the UID call that creates a read only text field. The label
	 * is used as both alias and label of the field.
	 *
	 * @param label alias of the field
	 *
	 * @return an instance of {@link StringFieldBD}
	 */
	public static StringFieldBD createStringField(String label) {
		// The one-argument form is always read-only, as is the (label, width) overload.
		return createStringField(label, true);

	}

	public static StringFieldBD createStringField(String label, String width) {
		StringFieldBD field = createStringField(label, true);
		field.setWidth(width);
		return field;
	}

	public static StringFieldBD createStringField(String label, String width, boolean readonly)
	{
		StringFieldBD field = createStringField(label, readonly);
		field.setWidth(width);
		return field;
	}

	public static StringFieldBD createStringField(String label, FieldOption option) {
		// This path uses StringFieldBD.create instead of the setters that the boolean overload
		// calls. Only the given option is added, so the field is read-only only if READONLY is
		// passed.
		StringFieldBD field = StringFieldBD.create(label, "");
		field._options.incl(option);
		return field;
	}

	public static StringFieldBD createStringField(String label, String width, FieldOption option)
	{
		StringFieldBD field = createStringField(label, option);
		field.setWidth(width);
		return field;
	}

	/**
	 * Alias and label are both set to the same string, and the value starts as "" and not null.
	 * READONLY is added only when readonly is true.
	 */
	public static StringFieldBD createStringField(String label, boolean readonly) {
		StringFieldBD field = new StringFieldBD();
		field.setAlias(label);
		field.setLabel(label);
		field.setVal("");

		if (readonly)
			field._options.incl(FieldOption.READONLY);

		return field;
	}

	/**
	 * Creates a read only <code>BooleanField</code> with the given alias
	 * <code>label</code>
	 *
	 * @param label alias for the BooleanField
	 *
	 * @return an instance of BooleanField
	 */
	public static ReadonlyBooleanFieldBD createROBooleanField(String label) {
		// Only the alias is set; this field has no label, unlike createBooleanField.
		ReadonlyBooleanFieldBD field = new ReadonlyBooleanFieldBD();

		field.setAlias(label);

		return field;
	}

	/**
	 * Overload of createROBooleanField(String) method.
	 *
	 * @param label alias for the BooleanField.
	 * @param sampleStr for setting the width.
	 *
	 * @return an instance of <code>BooleanField</code>
	 */
	public static ReadonlyBooleanFieldBD createROBooleanField
		(String label, String sampleStr) {

		ReadonlyBooleanFieldBD field = createROBooleanField(label);
		field.setWidth(sampleStr);

		return field;
	}

	/**
	 * Creates a <code>BooleanField</code> with the given alias
	 * <code>label</code>
	 *
	 * @param  label alias and label of the field
	 * @param  readonly set <code>true</code> to make the field read only
	 *
	 * @return an instance of BooleanField
	 */
	public static  BooleanFieldBD createBooleanField
		(String label, boolean readonly) {
		BooleanFieldBD field = null;
		field = new BooleanFieldBD();

		field.setAlias(label);
		field.setLabel(label);

		if (readonly)
			field._options.incl(FieldOption.READONLY);

		return field;
	}

	/**
	 * Creates a <code>Group</code> with a <code>Label</code>
	 * and the given status label
	 */
	public static GroupBD createLabelField(String alias,
		 String width, LabelBD statusLabel) {

		LayoutConstraints lc = null;
		GroupBD statusGrp = new GroupBD();

		// Alias
		LabelBD label = GUIHelper.createLabel(alias);
		// A null width leaves the label at its default width.
		if (width != null) {
			label.setWidth(width);
		}
		lc = new LayoutConstraints().setGridx(0).setGridy(0);
		lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
		statusGrp.add(label, lc);

		// Status field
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
	 * Only the label is set, so this column has no alias, unlike the (alias, isSortable)
	 * overloads.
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
		// Passing null as sampleStr leaves the column width at its default.
		return createStringColumn(alias, null, isSortable);
	}

	/**
	 * This overload assigns the fields directly, and the same string becomes both label and alias.
	 * A null sampleStr leaves _sampleString untouched.
	 */
	public static StringColumnBD createStringColumn
		(String alias, String sampleStr, boolean isSortable) {

		StringColumnBD col = new StringColumnBD();

		// Setup label and alias
		col._label = alias;
		col._alias = alias;

		// Make it sortable
		if (isSortable) {
			col._options.incl(ColumnOption.SORTABLE);
		}

		// Set the width if sampleStr is specified
		if (sampleStr != null) {
			col._sampleString = sampleStr;
		}

		return col;
	}

	/**
	 * Creates an IPAddressColumn with given alias. The alias
	 * is also used as its label. If <code>isSortable</code> is
	 * true, then the column's SORTABLE option is turned on.
	 *
	 * @param  alias
	 * @param  isSortable
	 * @return an instance of IPAddressColumn
	 */
	public static IPAddressColumnBD createIPAddrColumn
		(String alias, boolean isSortable) {
		IPAddressColumnBD ipAddrCol = new IPAddressColumnBD();
		ipAddrCol.setAlias(alias);
		ipAddrCol.setLabel(alias);
		if (isSortable) {
			ipAddrCol._options.incl(ColumnOption.SORTABLE);
		}
		return ipAddrCol;
	}

	/**
	 * Creates a <code>IntegerColumn</code> with the given label
	 *
	 * @param label  label of the column
	 * @param isSortable	<code>true</code> to sort the column,
	 *                              otherwise <code>false</code>
	 *
	 * @return an instance of IntegerColumn
	 */
	public static IntegerColumnBD createIntegerColumn(String label,
			boolean isSortable) {

		IntegerColumnBD column = new IntegerColumnBD();
		// Only the label is set; no alias is given to integer columns.
		column.setLabel(label);

		if (isSortable)
			column._options.incl(ColumnOption.SORTABLE);

		return column;
	}

	/**
	 * Creates a <code>ImgTxtColumn</code> with a label.
	 *
	 * @param label column label
	 * @return an instance of <code>ImgTxtColumn</code>
	 */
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

	public static void showError(String errMsg) {
		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
			"SSL Device Manager", errMsg);
	}

	public static PasswordFieldBD createPasswordField(String label, String width) {
		PasswordFieldBD field = new PasswordFieldBD();
		field.setLabel(label);
		field.setAlias(label);
		field.setWidth(width);
		field.setVal("");
		return field;
	}

	/**
	 * Creates a <code>LabelBD</code> with a text set
	 *
	 * @param text  text of the label
	 *
	 * @return an instance of LabelBD
	 */
	public static LabelBD createLabel(String text) {
		LabelBD label = new LabelBD();
		label.setText(text);
		return label;
	}

	/**
	 * Creates a <code>LabelBD</code> with a text set
	 *
	 * @param text  text of the label
	 * @param maxWidth max. chars allowed in a line
	 *
	 * @return an instance of LabelBD
	 */
	public static LabelBD createLabel(String text, int maxWidth) {
		LabelBD label = new LabelBD();
		label.setText(wrapLabel(text, maxWidth));
		return label;
	}

	public static LabelBD createLabel(String text, String image) {
		return createLabel(text, image, 0);
	}

	public static LabelBD createLabel(String text, String image, int maxWidth) {
		LabelBD label = new LabelBD();
		// A maxWidth of 0 or less means the text is used unwrapped; the two-argument overload
		// passes 0.
		if (maxWidth > 0) {
			label.setText(wrapLabel(text, maxWidth));
		} else {
			label.setText(text);
		}
		label.setImage(getImageURL(image));
		return label;
	}

	public static int confirm(String task) {
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
			null, "Warning", task);
		return action;
	}

	public static int warnPendingDelivery(Device device, String selectedTask) {

		String MSG = "You have modified the configuration. " + selectedTask
			+ " will refresh the application and you will lose the changes. " +
			"Do you want to proceed?";

		// Returns 0 without showing any dialog when the device has no pending delivery. Otherwise
		// the caller gets whatever the warning dialog returns.
		if (!device.hasDelivery())
			return 0;

		int action = UIDMessageDialog.showErrorDialog(
			UIDMessageDialog.QUESTION, null, "Warning", MSG);
		return action;
	}

	/**
	 * This method modifies the input string to filter out the password
	 * information and returns it.
	 *
	 * @param text	URLs with password information
	 *
	 * @return	a string with the password information stripped
	 */
	public static String stripPassword(String text) {
		// A null text throws when the tokenizer is built, before the "://" check.
		StringBuffer sb	= new StringBuffer();
		StringTokenizer st = new StringTokenizer(text, " ");
		String token = null;

		// Text with no "://" is returned exactly as given, spacing included.
		if (text.indexOf("://") == -1) {
			return text;
		}

		while (st.hasMoreTokens()) {
			token	= st.nextToken();

			try	{
				sb.append(URI.stripPassword(token)+" ");
			}
			catch (Exception e) {
				// A token that URI.stripPassword cannot handle is dropped from the output
				// entirely.
				sb.append("");
			}
		}

		return sb.toString();
	}

	/**
	 * Returns a string with each line limited to
	 * the max specified width, such that the text
	 * is displayed in multi-line.
	 *
	 * @param	text string to wrap
	 * @param	maxLen max. len in a line
	 *
	 * @return	a string with multiple lines
	 */
	public static String wrapLabel(String text, int maxLen) {

		// Widen the line for clients other than Solaris
		int platfMaxLen = (Engine.getClientType() != ClientType.SOL)
					? maxLen+WINDOWS_LENGTH_FACTOR : maxLen;

		return wrapText(text, platfMaxLen);
	}

	/**
	 * Returns a string with each line limited to
	 * the max specified width, such that the text
	 * is displayed in multi-line.
	 *
	 * @param	text string to wrap
	 * @param	maxLen max. len in a line
	 *
	 * @return	a string with multiple lines
	 */
	public static String wrapText(String text, int maxLen) {

		// maxLen must be positive. Empty text returns "".
		StringBuffer sb = new StringBuffer();
		int len = text.length();
		int startIdx  = 0;
		int endIdx    = 0;
		int lineIdx = 0;

		// Lines are cut only while more than maxLen characters remain; the rest is appended after
		// the loop. For example, "aaa bbb ccc" with maxLen 5 gives "aaa\nbbb\nccc".
		for (lineIdx = 0; (startIdx+maxLen) < len; lineIdx++) {

			endIdx = startIdx+maxLen;

			// Scans back from startIdx+maxLen, which is always below len here, to the last space
			// after startIdx. A space at startIdx itself is never used as a break.
			while(text.charAt(endIdx)  != ' '
					&& --endIdx > startIdx);

			// No usable space was found, so the word is cut hard at maxLen characters and no
			// character is skipped.
			if (startIdx == endIdx)
				endIdx = startIdx+maxLen;

			if (lineIdx != 0)
				sb = sb.append('\n');

			sb = sb.append(text.substring(startIdx, endIdx));

			// updated the startIdx for next line, skipping the space at the break
			startIdx = (text.charAt(endIdx) == ' ') ? endIdx+1 : endIdx;
		}

		// The tail holds at most maxLen characters and is added as the last line.
		if (startIdx < len) {

			if (lineIdx != 0)
				sb = sb.append('\n');

			sb = sb.append(text.substring(startIdx));
		}

		return sb.toString();
	}

	/**
	 * Creates a <code>FileChooserDialog</code> with the specified
	 * dialog type and title
	 *
	 * @return  an instance of FileChooserDialog
	 */
	public static FileChooserDialog createFileBrowser() {
		// Defaults to a LOAD chooser.
		return createFileBrowser(FileChooserDialog.LOAD);
	}

	/**
	 * Creates a <code>FileChooserDialog</code> with the specified
	 * dialog type and title
	 *
	 * @param   type dialog type to load or save
	 *
	 * @return  an instance of FileChooserDialog
	 */
	public static FileChooserDialog createFileBrowser(int type) {
		DialogBD dlg = new DialogBD();
		// The dialog frame and the chooser get different titles: "Browse" for the frame and
		// "Browse a File" for the chooser. Both browsers are modal.
		dlg._title = TITLE_BROWSE;
		dlg._isModal = true;

		return new FileChooserDialog(dlg, TITLE_BROWSE_FILE, "", type);
	}

	/**
	 * Creates a <code>FileChooserDialog</code> with the specified
	 * dialog type and title
	 *
	 * @return  an instance of FileChooserDialog
	 */
	public static FileChooserDialog createDirectoryBrowser() {
		return createDirectoryBrowser(FileChooserDialog.LOAD);
	}

	/**
	 * Creates a <code>FileChooserDialog</code> with the specified
	 * dialog type and title
	 *
	 * @param   type dialog type to load or save
	 *
	 * @return  an instance of FileChooserDialog
	 */
	public static FileChooserDialog createDirectoryBrowser(int type) {
		DialogBD dlg = new DialogBD();
		dlg._title = TITLE_BROWSE;
		dlg._isModal = true;

		// Unlike createFileBrowser, this chooser is limited to directories only.
		return new FileChooserDialog(dlg, TITLE_BROWSE_DIR, "", type,
			FileChooserDialog.DIRECTORIES_ONLY);
	}

 }
