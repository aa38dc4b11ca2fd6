package com.cisco.nm.dice.pkgs.cssmgr.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;

import java.net.URL;

/**
 * CSS Util class that used to create common components
 */
public class Util {
    /**
     * Lower length bound for the three-argument validateField, so a value that is empty after
     * trimming is rejected.
     */
    private static final int MIN_LENGTH=1;

    /**
     * Indexed by getSvcImage: 0 alive and active, 1 down, 2 dying, 3 suspended and susp/init.
     */
    private static final String svcOperStatusImages[] = {
      "status/active16.gif",
      "status/down16.gif",
      "status/dying16b.gif",
      "status/suspend16.gif"
    };

    /*
     * Return StringFieldBD with the given label and it's options set to
     * readonly
     * @param label
     * @return StringFieldBD
     */
    public static StringFieldBD createROStringField(String label) {
        StringFieldBD field = new StringFieldBD();
        field.setAlias(label);
        field._options.incl(FieldOption.READONLY);
        return field;
    }
    /*
     * Retuen StringFieldBD with the gived label
     * @param label
     * @return StringFieldBD
     */
    public static StringFieldBD createStringField(String label) {
        StringFieldBD field = new StringFieldBD();
        field.setAlias(label);
        return field;
    }
    /*
     * Return StringFieldBD with the given label and readonly option
     * @param label
     * @param readonly
     * @return StringFieldBD
     */
    public static StringFieldBD createStringField(String label, boolean readonly) {
        if (readonly)
            return createROStringField(label);
        else
            return createStringField(label);
    }

    /*
     * return GroupBD holding a LabelBD with auto wraping text
     * @param text - text
     * @param strLen - length of the label
     * @return GroupBD
     */
    public static GroupBD getLabelInGroup(String text, int strLen) {
        GroupBD grp = new GroupBD();
        grp.add(getLabel(text, strLen));
        return grp;
    }
    /*
     * return LabelBD with auto wraping text
     * @param text - text
     * @param strLen - length of the label
     * @return LabelBD
     */
    public static LabelBD getLabel(String text, int strLen) {
        // Inserts one break per full strLen of the original length, so strLen must be positive or
        // the division throws ArithmeticException. Example: "hello world foo" with strLen 8 gives
        // 1 break; the probe at index 7 is 'o', so it backs up to the space at 5 and inserts "\n"
        // after it, giving "hello \nworld foo".
        LabelBD nlabel = new LabelBD();
        nlabel.setText(wrapText(text, strLen));
        return nlabel;
    }

    // Wrap text by inserting line breaks
    public static String wrapText(String text, int strLen) {
        // Same break rule as getLabel, returning the wrapped text instead of a label.
        int len = text.length();
        int numOfCtrl = len / strLen;
        StringBuffer sb = new StringBuffer(text);
        int j=0, k=strLen-1;
        while (j<numOfCtrl) {
            if (sb.charAt(k) != ' ') {
                int l = k;
                while (l >= 0 && sb.charAt(l) != ' ')
                    --l;
                sb.insert(l < 0 ? k+1 : l+1, "\n");
            } else {
                // When the probe lands on a space, the break goes before that space, so the space
                // starts the next line.
                sb.insert(k, "\n");
            }
            ++j;
            // The next probe is strLen further along the buffer, which now holds the newlines
            // inserted so far.
            k += strLen;
        }
        return sb.toString();
    }
    /**
     * Get fileName as resources and get the URL of it
     * @param fileName - file name
     * @return URL
     */
    public static URL getImageURL(String fileName) {
        // A null name gives a null URL, which getImageTxt passes on to ImgTxt.
        if (fileName == null) return null;

        // Names resolve under images/ and an existing prefix is not doubled: "up.gif" and
        // "images/up.gif" both give "images/up.gif".
        if (fileName.startsWith("images/"))
            return Descr.getInstance().getResource(fileName);
        else
            return Descr.getInstance().getResource("images/"+fileName);
    }

    /**
     * Get the ImageText for the gived parameters 
     * @param text
     * @param image
     * @return ImgTxt
     */
    public static ImgTxt getImageTxt(String text, String image) {
        ImgTxt img = new ImgTxt(Util.getImageURL(image), text, true);
        return img;
    }

    /*
     * Return BooleanFieldBD object whith value and label
     * @param label 
     * @param value
     * @return BooleanFieldBD
     */
    public static BooleanFieldBD getBooleanField (String label, boolean value) {
        BooleanFieldBD _field = new BooleanFieldBD();
        _field._value = value;
        _field._alias = label;
        return _field;
    }
    /*
     * Return IntegerFieldBD object with substantial label, value and options
     * @param label
     * @param value
     * @param readOnly
     * @return IntegerFieldBD
     */
    public static IntegerFieldBD getIntegerField (String label, int value, boolean readOnly) {
        IntegerFieldBD _field = new IntegerFieldBD();
        _field._alias = label;
        _field.setVal(value);
        // Widths are sample strings: seven X's for integer fields here and sixteen for string
        // fields.
        _field.setWidth("XXXXXXX");
        if (readOnly)
            _field._options.incl(FieldOption.READONLY);
        return _field;
    }
    /*
     * Return IntegerFieldBD object with substantial label, value, width and 
     * options
     * @param label
     * @param value
     * @param width
     * @param readOnly
     * @return IntegerFieldBD
     */
    public static IntegerFieldBD getIntegerField (String label, int value, String width, boolean readOnly) {
        IntegerFieldBD _field = new IntegerFieldBD();
        _field._alias = label;
        _field.setVal(value);
        _field.setWidth(width);
        if (readOnly)
            _field._options.incl(FieldOption.READONLY);
        return _field;
    }
    /*
     * Return StringFieldBD object with substantial label, value and options
     * @param label
     * @param value
     * @param readOnly
     * @return StringFieldBD
     */
    public static StringFieldBD getStringField (String label, String value, boolean readOnly) {
        StringFieldBD _field = new StringFieldBD();
        _field._alias = label;
        _field.setVal(value);
        _field.setWidth("XXXXXXXXXXXXXXXX");
        if (readOnly)
            _field._options.incl(FieldOption.READONLY);
        return _field;
    }
    /*
     * Return StringFieldBD object with substantial label, value, width and 
     * options
     * @param label
     * @param value
     * @param width
     * @param readOnly
     * @return StringFieldBD
     */
    public static StringFieldBD getStringField (String label, String value, String width, boolean readOnly) {
        StringFieldBD _field = new StringFieldBD();
        _field._alias = label;
        _field.setVal(value);
        _field.setWidth(width);
        if (readOnly)
            _field._options.incl(FieldOption.READONLY);
        return _field;
    }
    /*
     * remove the quote in the string
     * @param value
     * @return String
     */
    public static String undoQuote (String value) {
        // Trims, then drops one pair of surrounding quotes: "  \"abc\" " gives abc. A blank value
        // is returned untrimmed, and a lone quote is kept because length must exceed 1. A null
        // value throws NullPointerException.
        String value_trim = value.trim();
        if (value_trim.length()==0) return value;
        if (value_trim.length() > 1 && value_trim.charAt(0)=='"' && value_trim.charAt(value_trim.length()-1)=='"') {
            return (value_trim.substring(1, value_trim.length()-1));
        } else {
            return (value_trim);
        }
    }
    /*
     * add quote to string
     * 
     * @param value
     * @return String
     */
    public static String doQuote (String value) {
        // Trims and wraps in quotes unless the value already starts and ends with one: abc gives
        // "abc". A blank value is returned as given.
        String value_trim = value.trim();
        if (value_trim.length()==0) return value;
        if (value_trim.charAt(0)=='"' && value_trim.charAt(value_trim.length()-1)=='"') {
            return (value_trim);
        } else {
            StringBuffer strBuf = new StringBuffer();
            strBuf.append("\"");
            strBuf.append(value_trim);
            strBuf.append("\"");
            return strBuf.toString();
        }
    }
    /**
     * validate for the given field for a Domain
     * @param value - domain value
     * @param fieldName  - field name
     * @param min
     * @param max
     * @exception DiceException
     */
    public static void validateField (String value, String fieldName,
                                      int min, int max) throws DiceException {
        // Checks run on the trimmed value, so outer spaces pass and inner spaces fail. The first
        // rule broken decides the message. Length bounds are inclusive: min 1 and max 32 accept 1
        // to 32 characters.
        if (value == null)  throw new DiceException( fieldName+" is null");
        value = value.trim();
        if (value.indexOf(" ") > -1) {
            throw new DiceException(fieldName + " cannot contain spaces");
        }
        if (value.indexOf("?") > -1) {
            throw new DiceException(fieldName + " cannot contain '?' special character");
        }
        if ((min <= value.length()) && (max >= value.length())) {
        } else {
            throw new DiceException(fieldName+" cannot exceed range ("+min+" to "+max+")");
        }
    }
    /**
     * validate for the given field
     * @param value - domain value
     * @param fieldName  - field name
     * @param max
     * @exception DiceException
     */

    public static void validateField (String value, String fieldName,
                                      int max) throws DiceException {

        if (value == null)   throw new DiceException( fieldName+" is null");
        value = value.trim();
        if (value.indexOf(" ") > -1) {
            throw new DiceException(fieldName + " cannot contain spaces");
        }
        if (value.indexOf("?") > -1) {
            throw new DiceException(fieldName + " cannot contain '?' special character");
        }

        // Same rules as above with the lower bound fixed at MIN_LENGTH.
        if ((MIN_LENGTH <= value.length()) && (max >= value.length())) {
        } else {
            throw new DiceException(fieldName+" cannot exceed range ("+MIN_LENGTH+" to "+max+")");
        }
    }

    /**
     * Case-insensitive map from a device state to display text: "active" shows as "Alive" and
     * "susp/init" as "Suspended". An unknown state gives an empty string and null throws
     * NullPointerException.
     */
    public static String getSvcState(String state){
      if (state.equalsIgnoreCase("suspended")){
        return "Suspended" ;
      }
      else if (state.equalsIgnoreCase("alive")){
        return "Alive" ;
      }
      else if (state.equalsIgnoreCase("active")){
        return "Alive" ;
      }
      else if (state.equalsIgnoreCase("down")){
        return "Down" ;
      }
      else if (state.equalsIgnoreCase("dying")){
        return "Dying" ;
      }
      else if (state.equalsIgnoreCase("susp/init")){
        return "Suspended" ;
      }
      return "" ;
    }

    /**
     * Mirrors the getSvcState mapping and returns null for an unknown state, so new states must be
     * added to both methods.
     */
    public static java.net.URL getSvcImage(String state){
      if (state.equalsIgnoreCase("suspended")){
        return Descr.getInstance().getResource( "images/" + svcOperStatusImages[3]);
      }
      else if (state.equalsIgnoreCase("alive")){
        return Descr.getInstance().getResource("images/" + svcOperStatusImages[0])   ;
      }
      else if (state.equalsIgnoreCase("active")){
        return Descr.getInstance().getResource("images/" + svcOperStatusImages[0])   ;
      }
      else if (state.equalsIgnoreCase("down")){
        return Descr.getInstance().getResource("images/" + svcOperStatusImages[1])   ;
      }
      else if (state.equalsIgnoreCase("dying")){
        return Descr.getInstance().getResource("images/" + svcOperStatusImages[2])   ;
      }
      else if (state.equalsIgnoreCase("susp/init")){
        return Descr.getInstance().getResource("images/" + svcOperStatusImages[3])   ;
      }
      return null ;
    }

    /**
     * Indexed directly by interface status value: 0 and 2 show down.gif and 1 shows up.gif.
     */
    public static String [] ifStatusImages = {
        "down.gif",
        "up.gif",
        "down.gif" };

    /**
     * An imageIndex outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static ImgTxt getifstatusImgTxt(int imageIndex, String descr){
        return new ImgTxt( Util.getImageURL(ifStatusImages[imageIndex]), descr);
    }
}
