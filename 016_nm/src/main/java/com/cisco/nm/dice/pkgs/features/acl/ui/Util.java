/*
 * Static factories that build UI descriptor objects (text, boolean and password fields, table
 * columns, labels and groups) and open message dialogs, keeping no state between calls. Most
 * string-field overloads funnel into createStringField(String, boolean), which sets alias and
 * label to the same text, starts with an empty value and can add READONLY; the width variants call
 * it first and then apply the width. Column factories add SORTABLE only when the caller asks for
 * it.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComponentBD;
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
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class Util {
	/**
	 * The single-argument form makes the field read-only, so an editable field needs the boolean
	 * or FieldOption overloads.
	 */
	public static StringFieldBD createStringField(String text) {
		return createStringField(text, true);
	} 
	
	/**
	 * Also read-only, because it delegates with isReadOnly set to true.
	 */
	public static StringFieldBD createStringField(String text, String width) {
		StringFieldBD stringFieldBD1 = createStringField(text, true); 
		stringFieldBD1.setWidth(width);
		return stringFieldBD1;
	}
	
	public static StringFieldBD createStringField(String text, String width, boolean isReadOnly) {
		StringFieldBD stringFieldBD1 = createStringField(text, isReadOnly); 
		stringFieldBD1.setWidth(width);
		return stringFieldBD1;
	}
	
	/**
	 * Built through StringFieldBD.create rather than the common path, and only the given option is
	 * added, so the field is editable unless that option says otherwise.
	 */
	public static StringFieldBD createStringField(String text, FieldOption opt) {
		StringFieldBD stringFieldBD1 = StringFieldBD.create(text, "");	
		stringFieldBD1._options.incl(opt);
		return stringFieldBD1;
	}
	
	public static StringFieldBD createStringField(String text, String width, FieldOption opt) {
		StringFieldBD stringFieldBD1 = createStringField(text, opt);
		stringFieldBD1.setWidth(width);
		return stringFieldBD1;
	}
	
	/**
	 * Alias and label are both set to the text, so the caption also serves as the field's lookup
	 * name.
	 */
	public static StringFieldBD createStringField(String text, boolean isReadOnly) {
		StringFieldBD stringFieldBD1 = new StringFieldBD();
		stringFieldBD1.setAlias(text);
		stringFieldBD1.setLabel(text);
		stringFieldBD1.setVal("");
		if (isReadOnly) {
			stringFieldBD1._options.incl(FieldOption.READONLY);
		}
		return stringFieldBD1;
	}	
	
	public static BooleanFieldBD createBooleanField(String text, boolean isReadOnly) {
		BooleanFieldBD booleanFieldBD1 = null;
		booleanFieldBD1 = new BooleanFieldBD();
		booleanFieldBD1.setAlias(text);
		booleanFieldBD1.setLabel(text);
		if (isReadOnly) {
			booleanFieldBD1._options.incl(FieldOption.READONLY);
		}
		return booleanFieldBD1;
	}
	
	/**
	 * Builds a one-row, two-cell grid: the caption goes at gridx 0 and the caller's label at gridx
	 * 1. Only the second cell has weightx 1.0, so any extra horizontal space goes to the value and
	 * not the caption. A null width leaves the caption at its default width.
	 */
	public static GroupBD createLabelField(final String labelStr, final String width, LabelBD labelBD) {
		LayoutConstraints _lc = null;
		GroupBD groupBD1 = new GroupBD();

		LabelBD labelBD1 = createLabel(labelStr);
		if(width != null)
			labelBD1.setWidth(width);
		_lc = new LayoutConstraints().setGridx(0).setGridy(0);
		_lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
		groupBD1.add(labelBD1, _lc);

		_lc = new LayoutConstraints().setGridx(1).setGridy(0);
		_lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
		_lc.setWeightx(1.0);
		groupBD1.add(labelBD, _lc);
		
		return groupBD1;
	}	
	
	/**
	 * Sets the label only and leaves the alias unset, unlike the three-argument overload.
	 */
	public static StringColumnBD createStringColumn(String text) {
		StringColumnBD stringColumn = new StringColumnBD();
		stringColumn.setLabel(text);
		return stringColumn;
	}
	
	public static StringColumnBD createStringColumn(String text, String width) {
		StringColumnBD stringColumn = createStringColumn(text);
		stringColumn.setWidth(width);
		return stringColumn;
	}
	
	public static StringColumnBD createStringColumn(String text, boolean isSortable) {
		return createStringColumn(text, null, isSortable);
	}

	/**
	 * Writes _label and _alias directly, so both equal the text. A null sampleString keeps the
	 * column's default sample string.
	 */
	public static StringColumnBD createStringColumn(String text,
			String sampleString, boolean isSortable) {
		StringColumnBD stringColumn = new StringColumnBD();
		
		stringColumn._label = text;
		stringColumn._alias = text;
		if(isSortable) {
			stringColumn._options.incl(ColumnOption.SORTABLE);
		}
		if (null != sampleString)
			stringColumn._sampleString = sampleString;
	
		return stringColumn;
	}	

	public static IPAddressColumnBD createIPAddrColumn(String text, boolean isSortable) {
		IPAddressColumnBD ipAddresscolumnBD = new IPAddressColumnBD();
		
		ipAddresscolumnBD.setAlias(text);
		ipAddresscolumnBD.setLabel(text);
		if(isSortable) {
			ipAddresscolumnBD._options.incl(ColumnOption.SORTABLE);
		}
		return ipAddresscolumnBD;
	}
	
	/**
	 * Only the label is set here, so this column has no alias, unlike the IP address column.
	 */
	public static IntegerColumnBD createIntegerColumn(String text, boolean isSortable) {
		IntegerColumnBD integerColumn = new IntegerColumnBD();
		integerColumn.setLabel(text);
		if(isSortable) {
			integerColumn._options.incl(ColumnOption.SORTABLE);
		}
		return integerColumn;
	}

	public static ImgTxtColumnBD createImgTxtColumn(String label) {
		ImgTxtColumnBD imgTxtColumn = new ImgTxtColumnBD();
		imgTxtColumn.setLabel(label);
		return imgTxtColumn;
	}
	
	/**
	 * A null width leaves the column's default width, and the alias is set to the label.
	 */
	public static ImgTxtColumnBD createImgTxtColumn(String label, String width, boolean sortable) {
		ImgTxtColumnBD imgTxtColumn = new ImgTxtColumnBD();
		imgTxtColumn._label = label;
		imgTxtColumn._alias = label;
        if(null != width){
			imgTxtColumn.setWidth(width);
		}
		if(sortable) {
			imgTxtColumn._options.incl(ColumnOption.SORTABLE);
		}
		return imgTxtColumn;
	}	
	
	/**
	 * Adds the component without layout constraints, so the group's default placement applies.
	 */
	public static GroupBD createGrp(ComponentBD componentBD) {
		GroupBD groupBD1 = new GroupBD();
		groupBD1.add(componentBD);
		return groupBD1;
	} 	
	
	public static GroupBD createGrp(ComponentBD componentBD, LayoutConstraints _lc) {
		GroupBD groupBD = new GroupBD();
		groupBD.add(componentBD, _lc);
		return groupBD;
	}
	
	/**
	 * Uses the ERROR type with a null parent and a fixed title, so only the message varies between
	 * calls.
	 */
	public static void showError(String message)  {
		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "SSL Device Manager", message);
	}
	
	// UI Utils
	public static PasswordFieldBD createPasswordField(String text,String width) {
		PasswordFieldBD passwordFieldBD1 = null;
		passwordFieldBD1 = new PasswordFieldBD();
		passwordFieldBD1.setLabel(text);
		passwordFieldBD1.setAlias(text);
		passwordFieldBD1.setWidth(width);
		passwordFieldBD1.setVal("");
		return passwordFieldBD1;
	}
	
	public static LabelBD createLabel(String labelTxt) {
		LabelBD labelBD = new LabelBD();
		labelBD.setText(labelTxt);
		return labelBD;
	}
	
	/**
	 * Opens a QUESTION-type dialog titled "Warning" and passes back the int it returns unchanged,
	 * so callers must read the user's answer from that value.
	 */
	public static int confirm(String msg) {
		int resp = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,null,"Warning",msg);
		return resp;
	}	
	
}
