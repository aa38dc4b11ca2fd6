/*
 * Static helpers for building UID widgets: string, boolean, integer and password fields, table
 * columns, labels and one-component groups, each with its label, alias, width, read-only or
 * sortable options set. They also show error, question and pending-change dialogs, resolve image
 * names under "images/" through Descr, and return a string's MD5 digest as hex. The overloads
 * mostly delegate to the fuller versions and then add a width or option.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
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
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordColumnBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Str;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util
{
	public static URL getImageURL (String filename) {
		// Prefixes the path only when it is missing, so "a.gif" and "images/a.gif" resolve to the
		// same resource.
		if (filename.startsWith("images/"))
			return Descr.getInstance().getResource (filename);
		else
			return Descr.getInstance().getResource (
				"images/" + filename);
	}
	
	public static StringFieldBD createStringField (String mibname) {
        // Fields made through this overload are read-only.
        return createStringField (mibname, true);
    }
	
	public static StringFieldBD createStringField (String mibname, String width) {
	     // Also read-only; only the width is added.
	     StringFieldBD field = createStringField (mibname, true);
             field.setWidth(width);
	     return field;
	}
	
	public static StringFieldBD createStringField (String mibname, String width, boolean readonly) {
	     StringFieldBD field = createStringField (mibname, readonly);
             field.setWidth(width);
	     return field;
	}
	
    /**
     * Built through StringFieldBD.create with an empty value, plus the one given option.
     */
    public static StringFieldBD createStringField (String mibname, FieldOption option) {
        StringFieldBD field = StringFieldBD.create (mibname, "");
        field._options.incl(option);
        return field;
    }
    
	public static StringFieldBD createStringField (String mibname, String width, FieldOption option) {
	     StringFieldBD field = createStringField (mibname, option);
             field.setWidth(width);
	     return field;
	}

	/**
	 * The label doubles as the alias, and the field starts with the empty string.
	 */
	public static StringFieldBD createStringField (String label, boolean readonly) {
		StringFieldBD field = new StringFieldBD();
		field.setAlias (label);
		field.setLabel (label);
		field.setVal ("");	
		if (readonly)
			field._options.incl(FieldOption.READONLY);
		return field;
	}

	/**
	 * Unlike the string field, no initial value is set.
	 */
	public static BooleanFieldBD createBooleanField (String label, boolean readonly) {
		BooleanFieldBD field = null;
		field = new BooleanFieldBD();
		field.setAlias (label);
		field.setLabel (label);
		if (readonly)
			field._options.incl(FieldOption.READONLY);
		return field;
	}
	
	/**
	 * Builds a one-row group: the text label in column 0 and statusLabel in column 1. Only the
	 * second column has weightx 1.0, so it takes any extra width. A null fieldwidth keeps the
	 * label's own width.
	 */
	public static GroupBD createLabelField (String alias, String fieldwidth, LabelBD statusLabel) 
	{
		LayoutConstraints lc = null;
		GroupBD statusGrp = new GroupBD();
		LabelBD label = createLabel(alias);
		if ( fieldwidth != null ) {
			label.setWidth(fieldwidth);
		}
		lc = new LayoutConstraints().setGridx(0).setGridy(0);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setFill(FillType.HORIZONTAL);
		statusGrp.add(label, lc);

		lc = new LayoutConstraints().setGridx(1).setGridy(0);
		lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
		lc.setWeightx(1.0);
		statusGrp.add(statusLabel, lc);
		return statusGrp;
	}
	
    public static PasswordColumnBD createPasswordColumn (String mibname) {
        PasswordColumnBD column = new PasswordColumnBD();
        column.setLabel (mibname);
        return column;
    }
		
    public static StringColumnBD createStringColumn (String mibname) {
        StringColumnBD column = new StringColumnBD();
        column.setLabel (mibname);
        return column;
    }
    
    public static StringColumnBD createStringColumn (String mibname, String width) {
        StringColumnBD column = createStringColumn(mibname);
        column.setWidth (width);
        return column;
    }
    
    public static StringColumnBD createStringColumn (String alias, boolean isSortable) {
        // Delegates with no sample string.
        return createStringColumn(alias, null, isSortable);
    }

    public static StringColumnBD createStringColumn (
                            String alias, String sampleStr, boolean isSortable) {
        StringColumnBD col = new StringColumnBD();
        // The fields are written directly; the sample string is set only when one is given.
        col._label = alias;
        col._alias = alias;
        if (isSortable) col._options.incl(ColumnOption.SORTABLE);
        if (sampleStr != null) col._sampleString = sampleStr;
        return col;
    }
    
    public static IPAddressColumnBD createIPAddrColumn(String alias, boolean isSortable){
        IPAddressColumnBD ipAddrCol = new IPAddressColumnBD();
        ipAddrCol.setAlias(alias);
        ipAddrCol.setLabel(alias);
        if (isSortable) {
            ipAddrCol._options.incl(ColumnOption.SORTABLE);
        }
        return ipAddrCol;
    }
    
    public static IntegerColumnBD createIntegerColumn(String alias, boolean isSortable){
        IntegerColumnBD column = new IntegerColumnBD();
        // Only the label is set here, not the alias.
        column.setLabel(alias);
        if (isSortable) {
            column._options.incl(ColumnOption.SORTABLE);
        }
        return column;
    }
    
    public static ImgTxtColumnBD createImgTxtColumn(String mibname) {
        ImgTxtColumnBD column = new ImgTxtColumnBD();
        column.setLabel (mibname);
        return column;
    }
   
    public static ImgTxtColumnBD createImgTxtColumn (
            String alias, String sampleStr, boolean isSortable) {
        ImgTxtColumnBD column = new ImgTxtColumnBD();
        column._label = alias;
        column._alias = alias;
        // The sample string serves as the column width.
        if (sampleStr != null) column.setWidth(sampleStr);
        if (isSortable) column._options.incl(ColumnOption.SORTABLE);
      return column;
    }
   
   public static GroupBD createGrp (ComponentBD component) {
       GroupBD container = new GroupBD();
       container.add(component);
       return container;
   }

   public static GroupBD createGrp (ComponentBD component, LayoutConstraints lc) {
       GroupBD container = new GroupBD();
       container.add(component, lc);
       return container;
   }
   
   public static void showError (String errMsg) {
	   // Uses a fixed title and no parent frame.
	   UIDMessageDialog.showErrorDialog(
                              UIDMessageDialog.ERROR, null,
                              "SSL Device Manager", errMsg);
   }
   
    public static PasswordFieldBD createPasswordField (String alias, String width) 
    {
        PasswordFieldBD field = new PasswordFieldBD();
        field.setLabel(alias);
        field.setAlias(alias);
        field.setWidth(width);
        field.setVal("");
        return field;
    }

	public static LabelBD createLabel(String str)
    {
        LabelBD label = new LabelBD();
        label.setText(str);
        return label;
    }
    
    public static LabelBD createLabel(String str, String icon)
    {
        LabelBD label = new LabelBD();
        label.setText(str);
        label.setImage(Util.getImageURL(icon));
        return label;
    }
        
    public static int confirm(String mssg) {
        // Returns whatever value the question dialog reports for the user's choice.
        int action = UIDMessageDialog.showErrorDialog(
        							   UIDMessageDialog.QUESTION,
        							   null, "Warning", mssg);
       return action;
    } 
    
    public static int warnPendingDelivery (String selectedTask) {
        // For example, a task "Refresh" reads "... Refresh will refresh the application ...".
        String MSG = "You have modified the configuration. " +
         selectedTask +  " will refresh the application " +
         "and you will lose the changes. " +
         "Do you want to proceed?";   		 

        // Returns 0 without prompting when the current device has no pending delivery; otherwise
        // it returns the dialog's result.
        if (!Descr.getInstance()._device.hasDelivery()) return 0;
        int action = UIDMessageDialog.showErrorDialog(
                                   UIDMessageDialog.QUESTION,
                                   null, "Warning", MSG);
       return action;
    } 
    
	public static IntegerFieldBD createIntegerField (final String mibname)
	{
		IntegerFieldBD field = new IntegerFieldBD();
		field.setAlias (mibname);
        field.setLabel (mibname);
        return field;
	}

    public static IntegerFieldBD createIntegerField (String mibname,String width)
    {
        IntegerFieldBD field = createIntegerField(mibname);
        field.setWidth(width);
        return field;
    }

   public static String encryptString(String s)
    {
	   // Null, empty and all-blank input give null rather than a digest.
	   if ((s == null) || (s.trim().length() == 0))
        {
            return null;
        }

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            // The bytes come from the platform default charset, so the digest of non-ASCII text
            // depends on that setting.
            byte[] pass = s.getBytes();
            md.update (pass, 0, pass.length);
            byte[] mdbytes = md.digest();
	    return Str.toHexString(mdbytes);
        }
        catch (NoSuchAlgorithmException ex)
        {
            // If MD5 is unavailable, the exception message is shown and null is returned.
            UIDMessageDialog.showErrorDialog(
                                           UIDMessageDialog.QUESTION,
                                           null, "Warning", ex.getMessage());
            return null;
        }
    }
   
   public static boolean confirmDelete (String dlgTitle, Object [][] srows) throws com.cisco.nm.dice.DiceException
   {	 	  
	   try {
	   	   // With no rows there is nothing to confirm, so it returns false without showing a
	   	   // dialog.
	   	   if ((srows == null) || srows.length == 0)
   	      		return false;   	
   		   // Joins the first cell of each row, so rows {{"a"},{"b"}} give "a, b". Each first cell
   		   // must be a String or the cast fails.
   		   StringBuffer buff = new StringBuffer((String)srows[0][0]);
   		   for (int i = 1; i < srows.length; i++) {
               buff.append(", ");
               buff.append((String) srows[i][0]);
   		    } 
           // The exception is thrown and caught at once, so its getMessage() supplies the question
           // text for the dialog.
           throw new DiceException( "Are you sure you want to delete {0} ?", buff.toString() );
	   } catch (DiceException de) {	
		         UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, dlgTitle, de.getMessage());
                 // True only when the user clicks Yes; any other answer gives false.
                 return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
	   }  
   }
    
}
