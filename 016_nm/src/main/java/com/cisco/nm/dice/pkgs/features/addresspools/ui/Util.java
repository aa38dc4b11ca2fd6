/*
 * Static helpers that build preconfigured UI descriptors (fields, table columns, labels and
 * groups), resolve image resources and show message dialogs for the address-pool screens. Each
 * factory creates a fresh descriptor, copies its name into label and often alias, and applies only
 * the options its parameters ask for, so overloads differ mainly in which of width, read-only and
 * sortable they set. The dialog helpers return the dialog's integer result unchanged to the
 * caller. The digest helper and the pending-delivery check are the only methods that read device
 * state or compute data rather than build widgets.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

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

public class Util {
    
    /**
     * Prefixes "images/" unless the name already starts with it, so "add.gif" and "images/add.gif"
     * both resolve to the same resource; the name must be non-null because startsWith is called on
     * it.
     */
    public static URL getImageURL(String name) {
        if(name.startsWith("images/"))
            return Descr.getInstance().getResource(name);
        else
            return Descr.getInstance().getResource("images/" + name);
    }
    
    /**
     * Delegates with readOnly true, so a field made through this overload is read-only.
     */
    public static StringFieldBD createStringField(String alias) {
        return createStringField(alias, true);
    }
    
    /**
     * Also read-only, because it goes through the boolean overload with true before the width is
     * applied.
     */
    public static StringFieldBD createStringField(String alias, String width) {
        StringFieldBD sf = createStringField(alias, true);
        sf.setWidth(width);
        return sf;
    }
    
    public static StringFieldBD createStringField(String alias, String width, 
            boolean readOnly) {
        StringFieldBD sf = createStringField(alias, readOnly);
        sf.setWidth(width);
        return sf;
    }
    
    /**
     * Builds the field through StringFieldBD.create instead of the constructor and adds the given
     * option; unlike the boolean overload, this method itself sets no label and adds no READONLY.
     */
    public static StringFieldBD createStringField(String alias, FieldOption option) {
        
        StringFieldBD sfField = StringFieldBD.create(alias, "");
        sfField._options.incl(option);
        return sfField;
    }
    
    public static StringFieldBD createStringField(String alias, String width,
            FieldOption option) {
        StringFieldBD sf = createStringField(alias, option);
        sf.setWidth(width);
        
        return sf;
    }
    
    /**
     * Alias and label both take the same text, and the value starts as an empty string rather than
     * null; READONLY is added only when asked.
     */
    public static StringFieldBD createStringField(String alias, boolean readOnly) {
        StringFieldBD sFieldBD = new StringFieldBD();
        
        sFieldBD.setAlias(alias);
        sFieldBD.setLabel(alias);
        
        sFieldBD.setVal("");
        
        if(readOnly)
            sFieldBD._options.incl(FieldOption.READONLY);
        return sFieldBD;
    }
    
    /**
     * Unlike the string field, no initial value is set here.
     */
    public static BooleanFieldBD createBooleanField(String alias, boolean readOnly) {
        
        BooleanFieldBD bFieldBD= null;
        bFieldBD= new BooleanFieldBD();
        
        bFieldBD.setAlias(alias);
        bFieldBD.setLabel(alias);
        if(readOnly)
            bFieldBD._options.incl(FieldOption.READONLY);
        
        return bFieldBD;
    }
    
    /**
     * Lays out a caption in grid column 0 and the supplied status label in column 1 of the same
     * row; only the status cell gets weightx 1.0, so any extra horizontal space goes to it and the
     * caption keeps its own width.
     */
    public static GroupBD createLabelField(String alias, String width, LabelBD status) {
        
        LayoutConstraints lc = null;
        
        GroupBD statusGrp = new GroupBD();
        
        LabelBD statusLabel = createLabel(alias);
        
        // A null width leaves the caption at its default size.
        if(width != null)
            statusLabel.setWidth(width);
        
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setAnchor( AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
        statusGrp.add(statusLabel, lc);
        
        lc = new LayoutConstraints().setGridx(1).setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL);
        lc.setWeightx(1.0);
        
        statusGrp.add(status, lc);
        
        return statusGrp;
    }
    
    public static PasswordColumnBD createPasswordColumn(String name) {
        
        PasswordColumnBD pfieldColBD = new PasswordColumnBD();
        pfieldColBD.setLabel(name);
        
        return pfieldColBD;
    }
    
    /**
     * Sets only the label; no alias or sort option is applied.
     */
    public static StringColumnBD createStringColumn(String name) {
        
        StringColumnBD stringColumnBD = new StringColumnBD();
        stringColumnBD.setLabel(name);
        
        return stringColumnBD;
    }
    
    public static StringColumnBD createStringColumn(String name, String width) {
        
        StringColumnBD stringColumnBD = createStringColumn(name);
        stringColumnBD.setWidth(width);
        
        return stringColumnBD;
    }
    
    /**
     * Passes a null width, so no sample string is set.
     */
    public static StringColumnBD createStringColumn(String name, 
            boolean isSortable) {
        return createStringColumn(name, null, isSortable);
    }
    
    /**
     * The width argument is stored as the column's sample string rather than passed to setWidth,
     * and fields are assigned directly instead of through setters; sortable adds the SORTABLE
     * option.
     */
    public static StringColumnBD createStringColumn(String name, String width, 
            boolean isSortable) {
        StringColumnBD stringColumnBD = new StringColumnBD();
        
        stringColumnBD._label = name;
        stringColumnBD._alias = name;
        
        if(isSortable)
            stringColumnBD._options.incl(ColumnOption.SORTABLE);
        
        if(width != null)
            stringColumnBD._sampleString = width;
        
        return stringColumnBD;
    }
    
    /**
     * Sets both alias and label to the name, unlike the integer column, which gets only a label.
     */
    public static IPAddressColumnBD createIPAddrColumn(String name, 
            boolean isSortable) {
        
        IPAddressColumnBD ipColumnBD = new IPAddressColumnBD();
        ipColumnBD.setAlias(name);
        ipColumnBD.setLabel(name);
        
        if(isSortable)
            ipColumnBD._options.incl(ColumnOption.SORTABLE);
        
        return ipColumnBD;
    }
    
    public static IntegerColumnBD createIntegerColumn(String name, boolean isSortable) {
        
        IntegerColumnBD intColumnBD = new IntegerColumnBD();
        intColumnBD.setLabel(name);
        
        if(isSortable)
            intColumnBD._options.incl(ColumnOption.SORTABLE);
        
        return intColumnBD;
    }
    
    public static ImgTxtColumnBD createImgTxtColumn(String label) {
        ImgTxtColumnBD imgTxtColumnBD = new ImgTxtColumnBD();
        
        imgTxtColumnBD.setLabel(label);
        
        return imgTxtColumnBD;
    }
    
    /**
     * Here, unlike the string column, the width goes through setWidth.
     */
    public static ImgTxtColumnBD createImgTxtColumn(String name, String width, boolean isSortable) {
        ImgTxtColumnBD imageColumnBD = new ImgTxtColumnBD();
        
        imageColumnBD._label = name;
        imageColumnBD._alias = name;
        
        if(isSortable)
            imageColumnBD._options.incl(ColumnOption.SORTABLE);
        
        if(width != null)
            imageColumnBD.setWidth(width);
        
        return imageColumnBD;
    }
    
    /**
     * Wraps one component in a new group using the group's default placement.
     */
    public static GroupBD createGrp(ComponentBD comp) {
        
        GroupBD grp = new GroupBD();
        grp.add(comp);
        return grp;
    }
    
    public static GroupBD createGrp(ComponentBD comp, LayoutConstraints lc) {
        
        GroupBD grp = new GroupBD();
        grp.add(comp, lc);
        
        return grp;
    }
    
    /**
     * Shows an error dialog with no parent and a fixed title; the dialog's return value is
     * discarded.
     */
    public static void showError(String errMsg) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                null, "SSL Device Manager", errMsg);
    }
    
    /**
     * Alias and label share the name, and the value starts as an empty string.
     */
    public static PasswordFieldBD createPasswordField(String name, String width) {
        
        PasswordFieldBD pfieldBD = new PasswordFieldBD();
        pfieldBD.setLabel(name);
        pfieldBD.setAlias(name);
        pfieldBD.setWidth(width);
        pfieldBD.setVal("");
        
        return pfieldBD;
    }
    
    public static LabelBD createLabel(String name) {
        
        LabelBD labelBD = new LabelBD();
        labelBD.setText(name);
        
        return labelBD;
    }
    
    /**
     * The icon path goes through getImageURL, so a bare file name is looked up under "images/".
     */
    public static LabelBD createLabel(String name, String iconName) {
        
        LabelBD label = new LabelBD();
        label.setText(name);
        label.setImage(Util.getImageURL(iconName));
        
        return label;
    }
    
    /**
     * Shows a QUESTION dialog titled "Warning" and returns its result untouched, so callers
     * compare it against the dialog's own result codes.
     */
    public static int confirm(String msg) {
        int action =
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    null, "Warning", msg);
        
        return action;
    }
    
    public static IntegerFieldBD createIntegerField(String alias) {
        IntegerFieldBD integerFieldBD = new IntegerFieldBD();
        
        integerFieldBD.setAlias(alias);
        integerFieldBD.setLabel(alias);
        
        return integerFieldBD;
    }
    
    public static IntegerFieldBD createIntegerField(String alias, String width) {
        IntegerFieldBD integerFieldBD = createIntegerField(alias);
        integerFieldBD.setWidth(width);
        
        return integerFieldBD;
    }
    
    // Returns the MD5 digest of the text as a hex string, or null for blank input.
    public static String encryptString(String plainText) {
        
        // Blank means null or whitespace-only after trim, so "   " yields null just like null
        // itself.
        if(plainText == null || plainText.trim().length() == 0) {
            return null;
        }
        
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            
            md.reset();
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that default.
            byte[] plainTextBytes = plainText.getBytes();
            md.update(plainTextBytes, 0, plainTextBytes.length);
            byte[] mdBytes = md.digest();
            
            return Str.toHexString(mdBytes);
        } catch (NoSuchAlgorithmException e) {
            
            // If MD5 is unavailable, a QUESTION dialog with the exception message is shown and
            // null is returned, the same result as blank input.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    null, "Warning", e.getMessage());
            return null;
        }
    }
    
    /**
     * Returns 0 without showing anything when the device reports no pending delivery; otherwise it
     * asks the user and returns the dialog result, with the task name inserted into the message.
     */
    public static int warnPendingDelivery(String selectedTask) {
        
        final String MSG =
            "You have modified the configuration. " + selectedTask + 
            " will refresh the application and you will lose the changes."
            + " Do you want to proceed?";
        
        if(!Descr.getInstance()._device.hasDelivery())
            return 0;
        
        int action =
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    null, "Warning", MSG);
        
        return action;
    }
}
