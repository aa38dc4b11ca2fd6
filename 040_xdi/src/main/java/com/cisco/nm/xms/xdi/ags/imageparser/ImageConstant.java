/*
 * Defines a fixed set of 44 named constants, each pairing an int code with a label and a
 * description, with static lookups by code, by label and by array position. Each constant is
 * created during class initialization through the private three-argument constructor, which passes
 * the shared code map to the superclass; _All then lists them in code order. The label map is
 * built lazily from _All on the first label lookup or extension. extendWith appends more constants
 * at run time, registering each in both maps and rebuilding _All, so later lookups and getAll see
 * the added entries.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ImageConstant extends DescrBase {
  /**
   * Fixed so that the serialized form does not depend on a computed default identifier.
   */
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Keyed by Integer code; declared before the constants, so it is already non-null when their
   * constructors hand it to the superclass.
   */
  private static Map _ValueMap = new HashMap();

  /**
   * Stays null until the first label lookup or extension, which builds it from _All.
   */
  private static Map _LabelMap = null;
  // Enumerate Values
  
    public static final int Family_Val = 0;
    /**
     * Together with Family_Val above, these codes run from 0 through 43 with no gaps and in the
     * same order as _All, so in the base set each code equals its array position.
     */
    public static final int Version_Val = 1;
    public static final int RELEASE_Val = 2;
    public static final int Software_Name_Val = 3;
    public static final int Image_Type_Val = 4;
    public static final int Status_Val = 5;
    public static final int DEFERRALSTATUS_Val = 6;
    public static final int File_Name_Val = 7;
    public static final int File_Size_Val = 8;
    public static final int Image_Location_Val = 9;
    public static final int MD5_Checksum_Val = 10;
    public static final int MEDIA_Val = 11;
    public static final int FEATURE_Val = 12;
    public static final int RAM_Val = 13;
    public static final int MINFLASHSIZE_Val = 14;
    public static final int BOOTROM_Val = 15;
    public static final int NVRAM_Val = 16;
    public static final int MIN_BOOTFLASH_Val = 17;
    public static final int MIN_SUPERVISOR_Val = 18;
    public static final int MODULEINDEX_Val = 19;
    public static final int MODULENAME_Val = 20;
    public static final int MODULETYPE_Val = 21;
    public static final int SLOTINDEX_Val = 22;
    public static final int COMPRESSION_CODE_Val = 23;
    public static final int UPGRADETYPE_Val = 24;
    public static final int SOURCE_Val = 25;
    public static final int MICA_MIN_SYSTEM_SW_Val = 26;
    public static final int MICA_PLATFORM_SUPPORT_Val = 27;
    public static final int MCOM_MIN_SYSTEM_SW_Val = 28;
    public static final int MCOM_PLATFORM_SUPPORT_Val = 29;
    public static final int CIP_MIN_SYSTEM_SW_Val = 30;
    public static final int CIP_PLATFORM_SUPPORT_Val = 31;
    public static final int GAIA_FEATURE_Val = 32;
    public static final int COUNTRY_Val = 33;
    public static final int Software_Index_Val = 34;
    public static final int UpdatedAt_Val = 35;
    public static final int Creator_Val = 36;
    public static final int Description_Val = 37;
    public static final int Annotation_Val = 38;
    public static final int Repository_Name_Val = 39;
    public static final int Repository_Id_Val = 40;
    public static final int All_Repository_Names_Val = 41;
    public static final int IsInMultipleReps_Val = 42;
    /**
     * Highest base code; extendWith continues numbering from the last entry of _All, so a first
     * added label with no explicit value gets 44.
     */
    public static final int MAINTENANCE_VERSION_Val = 43;

    /**
     * Used only by extendWith; it passes nothing to the superclass, so extendWith fills the fields
     * and registers the entry in both maps itself.
     */
    private ImageConstant() {}

  /**
   * Used for the static constants below; it passes the shared _ValueMap to the superclass together
   * with the code, label and description.
   */
  private ImageConstant(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Adds labels[i] as new constants; values and descrs may be shorter than labels. A missing value
   * continues from the previous one: with the base set, values={100} and labels={"A","B"} give
   * A=100 and B=101, while empty values give A=44. Throws when a code is reused with a different
   * label, or when a new code reuses an existing label.
   */
  public static void extendWith(int[] values, String[] labels, 
                 String[] descrs)
    throws Exception {
    // Built here as well because the duplicate-label check below reads it.
    if (_LabelMap == null) {
      _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
    }
    // Sized for the case where every label is new; it is trimmed at the end.
    ImageConstant[] tmp = new ImageConstant[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Starting point for numbering: the code of the last entry in _All, which is 43 until an
    // extension adds more.
    int value = _All[_All.length-1]._value;
    for(int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // An explicit value resets the running counter, so later implicit codes continue from it.
      if (i < values.length) {
        value = values[i];
      } else {
         value += 1;
      }
      ImageConstant e = new ImageConstant();
      e._value = value;
      e._label = label;
      // Each accepted entry adds one key to _ValueMap, so consecutive new entries get consecutive
      // indexes; a skipped duplicate takes none.
      e._index = _ValueMap.size();
      // Without a matching description, _descr is left unset.
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      // A code already present with the same label is skipped without error, so applying the same
      // extension twice is harmless; the same code with a different label is an error.
      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((ImageConstant) o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension " +
                    e.toAsn1String());
        }
      } else {
        // For a new code, a label already in use under another code is rejected.
        Object o1 = _LabelMap.get(label);
        if (o1 != null) {
          throw new Exception("label of enumeration " + 
                    e.toAsn1String() + " already defined");
        }
        // Only new entries reach here; each is registered in both maps and appended to the working
        // array.
        _ValueMap.put(new Integer(value), e);
        _LabelMap.put(label, e);
        tmp[dst++] = e;
      }
    }
    // Replaces _All with a copy trimmed to the entries kept, so skipped duplicates leave no null
    // slots.
    _All = new ImageConstant[dst];
    System.arraycopy(tmp, 0, _All, 0, dst); 
  }

  /**
   * Instance-level lookup that answers from the same static map as lookupEnum(int).
   */
  protected Base lookup(int val) {
    return (Base) _ValueMap.get(new Integer(val));
  }

  /**
   * Delegates to the static label lookup, so it also triggers the lazy build of _LabelMap.
   */
  protected Base lookup(String label) {
  	return lookupEnum(label);
  }


    /**
     * Returns null for an unknown label; the first call builds _LabelMap from _All as it stands at
     * that moment.
     */
    public static ImageConstant  lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        }
        return (ImageConstant)  _LabelMap.get(label);
    }


    /**
     * Returns null for an unknown code and does not need _LabelMap.
     */
    public static ImageConstant lookupEnum(int val) {
        return (ImageConstant)  _ValueMap.get(new Integer(val));
    }

    /**
     * For an unknown code it returns a placeholder instead of null, e.g. 99 gives
     * "ImageConstant(99)".
     */
    public static String lookupLabel(int val) {
        Object o =  _ValueMap.get(new Integer(val));
        return (o == null) ? "ImageConstant(" + val + ")" :
            ((ImageConstant) o)._label;
    }

    /**
     * Looks up by position in _All, not by code; a null index or one out of range, such as -1 or
     * _All.length, gives null. In the base set position equals code, so 19 gives MODULEINDEX.
     */
    public static ImageConstant lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (i >= 0 && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the internal array itself, not a copy; after extendWith swaps in a new array, a
     * reference returned earlier no longer reflects the added entries.
     */
    public static ImageConstant[] getAll() {
        return _All;
    }

    /**
     * Passes the current _All, so extended entries are included.
     */
    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    /**
     * Arguments are code, label and description; each label matches its field name, while
     * descriptions may differ, e.g. MODULEINDEX has the description "INDEX".
     */
    public static final ImageConstant Family =
        new ImageConstant
        (Family_Val, "Family", "Family");
    public static final ImageConstant Version =
        new ImageConstant
        (Version_Val, "Version", "Version");
    public static final ImageConstant RELEASE =
        new ImageConstant
        (RELEASE_Val, "RELEASE", "Release");
    public static final ImageConstant Software_Name =
        new ImageConstant
        (Software_Name_Val, "Software_Name", "Software_Name");
    public static final ImageConstant Image_Type =
        new ImageConstant
        (Image_Type_Val, "Image_Type", "Image_Type");
    public static final ImageConstant Status =
        new ImageConstant
        (Status_Val, "Status", "Status");
    public static final ImageConstant DEFERRALSTATUS =
        new ImageConstant
        (DEFERRALSTATUS_Val, "DEFERRALSTATUS", "Deferral_Status");
    public static final ImageConstant File_Name =
        new ImageConstant
        (File_Name_Val, "File_Name", "File_Name");
    public static final ImageConstant File_Size =
        new ImageConstant
        (File_Size_Val, "File_Size", "File_Size");
    public static final ImageConstant Image_Location =
        new ImageConstant
        (Image_Location_Val, "Image_Location", "Image_Location");
    public static final ImageConstant MD5_Checksum =
        new ImageConstant
        (MD5_Checksum_Val, "MD5_Checksum", "MD5_Checksum");
    public static final ImageConstant MEDIA =
        new ImageConstant
        (MEDIA_Val, "MEDIA", "Media");
    public static final ImageConstant FEATURE =
        new ImageConstant
        (FEATURE_Val, "FEATURE", "Feature");
    public static final ImageConstant RAM =
        new ImageConstant
        (RAM_Val, "RAM", "RAM");
    public static final ImageConstant MINFLASHSIZE =
        new ImageConstant
        (MINFLASHSIZE_Val, "MINFLASHSIZE", "MIN_FLASH_SIZE");
    public static final ImageConstant BOOTROM =
        new ImageConstant
        (BOOTROM_Val, "BOOTROM", "BOOTROM");
    public static final ImageConstant NVRAM =
        new ImageConstant
        (NVRAM_Val, "NVRAM", "NVRAM");
    public static final ImageConstant MIN_BOOTFLASH =
        new ImageConstant
        (MIN_BOOTFLASH_Val, "MIN_BOOTFLASH", "MIN_BOOTFLASH");
    public static final ImageConstant MIN_SUPERVISOR =
        new ImageConstant
        (MIN_SUPERVISOR_Val, "MIN_SUPERVISOR", "MIN_SUPERVISOR");
    public static final ImageConstant MODULEINDEX =
        new ImageConstant
        (MODULEINDEX_Val, "MODULEINDEX", "INDEX");
    public static final ImageConstant MODULENAME =
        new ImageConstant
        (MODULENAME_Val, "MODULENAME", "MODEL");
    public static final ImageConstant MODULETYPE =
        new ImageConstant
        (MODULETYPE_Val, "MODULETYPE", "MODULE");
    public static final ImageConstant SLOTINDEX =
        new ImageConstant
        (SLOTINDEX_Val, "SLOTINDEX", "SLOTINDEX");
    public static final ImageConstant COMPRESSION_CODE =
        new ImageConstant
        (COMPRESSION_CODE_Val, "COMPRESSION_CODE", "COMPRESSION_CODE");
    public static final ImageConstant UPGRADETYPE =
        new ImageConstant
        (UPGRADETYPE_Val, "UPGRADETYPE", "UPGRADETYPE");
    public static final ImageConstant SOURCE =
        new ImageConstant
        (SOURCE_Val, "SOURCE", "SOURCE");
    public static final ImageConstant MICA_MIN_SYSTEM_SW =
        new ImageConstant
        (MICA_MIN_SYSTEM_SW_Val, "MICA_MIN_SYSTEM_SW", "MICA_MIN_SYSTEM_SW");
    public static final ImageConstant MICA_PLATFORM_SUPPORT =
        new ImageConstant
        (MICA_PLATFORM_SUPPORT_Val, "MICA_PLATFORM_SUPPORT", "MICA_PLATFORM_SUPPORT");
    public static final ImageConstant MCOM_MIN_SYSTEM_SW =
        new ImageConstant
        (MCOM_MIN_SYSTEM_SW_Val, "MCOM_MIN_SYSTEM_SW", "MCOM_MIN_SYSTEM_SW");
    public static final ImageConstant MCOM_PLATFORM_SUPPORT =
        new ImageConstant
        (MCOM_PLATFORM_SUPPORT_Val, "MCOM_PLATFORM_SUPPORT", "MCOM_PLATFORM_SUPPORT");
    public static final ImageConstant CIP_MIN_SYSTEM_SW =
        new ImageConstant
        (CIP_MIN_SYSTEM_SW_Val, "CIP_MIN_SYSTEM_SW", "CIP_MIN_SYSTEM_SW");
    public static final ImageConstant CIP_PLATFORM_SUPPORT =
        new ImageConstant
        (CIP_PLATFORM_SUPPORT_Val, "CIP_PLATFORM_SUPPORT", "CIP_PLATFORM_SUPPORT");
    public static final ImageConstant GAIA_FEATURE =
        new ImageConstant
        (GAIA_FEATURE_Val, "GAIA_FEATURE", "GAIA_FEATURE");
    public static final ImageConstant COUNTRY =
        new ImageConstant
        (COUNTRY_Val, "COUNTRY", "COUNTRY");
    public static final ImageConstant Software_Index =
        new ImageConstant
        (Software_Index_Val, "Software_Index", "Swim_Image_Index");
    public static final ImageConstant UpdatedAt =
        new ImageConstant
        (UpdatedAt_Val, "UpdatedAt", "Image updation time");
    public static final ImageConstant Creator =
        new ImageConstant
        (Creator_Val, "Creator", "User who added the image into library");
    public static final ImageConstant Description =
        new ImageConstant
        (Description_Val, "Description", "Image description string");
    public static final ImageConstant Annotation =
        new ImageConstant
        (Annotation_Val, "Annotation", "image annaotation");
    public static final ImageConstant Repository_Name =
        new ImageConstant
        (Repository_Name_Val, "Repository_Name", "Name of the repository  where image resides");
    public static final ImageConstant Repository_Id =
        new ImageConstant
        (Repository_Id_Val, "Repository_Id", "Repository Id");
    public static final ImageConstant All_Repository_Names =
        new ImageConstant
        (All_Repository_Names_Val, "All_Repository_Names", "All repository names");
    public static final ImageConstant IsInMultipleReps =
        new ImageConstant
        (IsInMultipleReps_Val, "IsInMultipleReps", "Is image existing in multiple repositories");
    public static final ImageConstant MAINTENANCE_VERSION =
        new ImageConstant
        (MAINTENANCE_VERSION_Val, "MAINTENANCE_VERSION", "MAINTENANCE_VERSION");

 
    /**
     * Declared after the constants, so its initializer sees them as non-null; moved above them, it
     * would hold nulls. It is not final because extendWith replaces it.
     */
    private static ImageConstant[] _All = {
    Family, 
    Version, 
    RELEASE, 
    Software_Name, 
    Image_Type, 
    Status, 
    DEFERRALSTATUS, 
    File_Name, 
    File_Size, 
    Image_Location, 
    MD5_Checksum, 
    MEDIA, 
    FEATURE, 
    RAM, 
    MINFLASHSIZE, 
    BOOTROM, 
    NVRAM, 
    MIN_BOOTFLASH, 
    MIN_SUPERVISOR, 
    MODULEINDEX, 
    MODULENAME, 
    MODULETYPE, 
    SLOTINDEX, 
    COMPRESSION_CODE, 
    UPGRADETYPE, 
    SOURCE, 
    MICA_MIN_SYSTEM_SW, 
    MICA_PLATFORM_SUPPORT, 
    MCOM_MIN_SYSTEM_SW, 
    MCOM_PLATFORM_SUPPORT, 
    CIP_MIN_SYSTEM_SW, 
    CIP_PLATFORM_SUPPORT, 
    GAIA_FEATURE, 
    COUNTRY, 
    Software_Index, 
    UpdatedAt, 
    Creator, 
    Description, 
    Annotation, 
    Repository_Name, 
    Repository_Id, 
    All_Repository_Names, 
    IsInMultipleReps, 
    MAINTENANCE_VERSION 
    }; 

  }
