/*
 * Defines a closed set of image kinds as singleton constants, each holding an int value, a label
 * and a description, and offers lookups by value, label and table position. Value lookups go
 * through a value map handed to the base constructor, label lookups use a label map built lazily
 * from the _All table, and position lookups index _All directly. extendWith can grow the set at
 * run time, updating both maps and replacing _All with a longer array. For the built-in entries
 * the value equals the position in _All, so CIP is both value 32 and index 32.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import java.util.HashMap;
import java.util.Map;

public final class ImageType extends com.cisco.nm.util.enum_.DescrBase
{

    static final long	serialVersionUID	= -4763238605719389509L;
    
    /**
     * Must be declared before the constants below, because static fields initialize in text order;
     * moved after them, the constructor would hand a null map to the base class.
     */
    private static Map	_ValueMap	= new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first runs, then is built from whatever
     * _All holds at that moment.
     */
    private static Map	_LabelMap	= null;

    /**
     * Values run 0 to 40 without gaps, in the same order as _All.
     */
    public static final int CE_ACNS_SW_Val = 0;
    public static final int CE_ACNS_CONV_SW_Val = 1;
    public static final int CSS_SW_Val = 2;
    public static final int PIX_SW_Val = 3;
    public static final int ACCESS700_SW_Val = 4;
    public static final int AP340_SW_Val = 5;
    public static final int AP350_SW_Val = 6;
    public static final int AP1200_SW_Val = 7;
    public static final int AP1100_SW_Val = 8;
    public static final int AP1300_SW_Val = 9;
    public static final int AP1400_SW_Val = 10;
    public static final int CATALYST_1900ENT_Val = 11;
    public static final int CATALYST_2820ENT_Val = 12;
    public static final int FDDI_CDDI_Val = 13;
    public static final int SUPERVISOR_Val = 14;
    public static final int SUPERVISOR3_Val = 15;
    public static final int TOKENRING_Val = 16;
    public static final int BLADERUNNER_Val = 17;
    public static final int UNKNOWN_Val = 18;
    public static final int SUPERVISOR4000_Val = 19;
    public static final int SUPERVISOR6000_Val = 20;
    public static final int SUPERVISOR2G_Val = 21;
    public static final int SUPERVISOR2_6000_Val = 22;
    public static final int SUPERVISOR3_6000_Val = 23;
    public static final int ATM_WTALL_Val = 24;
    public static final int ATM_WBLANE_Val = 25;
    public static final int ATM_WTOKEN_Val = 26;
    public static final int ATM_WBPVC_Val = 27;
    public static final int BOOT_LOADER_Val = 28;
    public static final int SYSTEM_SW_Val = 29;
    public static final int MICA_Val = 30;
    public static final int MICROCOM_Val = 31;
    public static final int CIP_Val = 32;
    public static final int VPN3000_SW_Val = 33;
    public static final int VPN3005_SW_Val = 34;
    public static final int MDS9100_SYS_SW_Val = 35;
    public static final int MDS9100_KS_SW_Val = 36;
    public static final int MDS9200_SYS_SW_Val = 37;
    public static final int MDS9200_KS_SW_Val = 38;
    public static final int MDS9500_SYS_SW_Val = 39;
    public static final int MDS9500_KS_SW_Val = 40;

    /**
     * Used only by extendWith, which fills the fields itself and puts the entry into both maps
     * instead of going through the base constructor.
     */
    private ImageType()
    {
    }

    private ImageType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    // Appends new entries; where no value is given, values continue from the previous one.
    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        // Built before new entries are added so the duplicate-label check below sees every
        // existing label.
        if(_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        // Sized for every new label; entries skipped as duplicates leave unused slots that are
        // dropped at the end.
        ImageType tmp[] = new ImageType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering starts from the last entry's value, so with no explicit values the built-in
        // table continues at 41, 42 and so on.
        int value = _All[_All.length - 1]._value;
        for(int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            // Explicit values apply to the first values.length labels, and later labels count on
            // from the last value used: with values {50} and labels {A, B}, A gets 50 and B gets
            // 51.
            if(i < values.length)
            {
                value = values[i];
            } else
            {
                value++;
            }
            ImageType entry = new ImageType();
            entry._value = value;
            entry._label = label;
            entry._index = _ValueMap.size();
            // A shorter descrs array leaves the remaining entries without a description.
            if(i < descrs.length)
                entry._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // An existing value with the same label is skipped, so repeating an extension adds
            // nothing; the same value under a different label is rejected.
            if(o != null)
            {
                if(!((ImageType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + entry.toAsn1String());
                continue;
            }
            // A new value may not reuse a label already in the table.
            if(_LabelMap.containsKey(label))
                throw new Exception("label of enumeration " + entry.toAsn1String() + " already defined");
            _LabelMap.put(label, entry);
            _ValueMap.put(new Integer(value), entry);
            tmp[dst++] = entry;
        }

        // Trimmed to the entries actually added, so getAll and lookupIndex never see empty slots.
        _All = new ImageType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Protected counterpart of lookupEnum(int), resolving a value against the same map.
     */
    protected com.cisco.nm.util.enum_.Base lookup(int value)
    {
        return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label)
    {
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label; the first call builds the label map from _All.
     */
    public static ImageType lookupEnum(String label)
    {
        if(_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return (ImageType)_LabelMap.get(label);
    }

    /**
     * Returns null for a value not in the table, such as 99 before any extension.
     */
    public static ImageType lookupEnum(int value)
    {
        return (ImageType)_ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown value such as 99 yields the text ImageType(99).
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        if(o == null)
        {
            return "ImageType(" + value + ")";
        } else
        {
            return ((ImageType)o)._label;
        }
    }

    /**
     * Looks up by position in _All, not by value; null or an index outside 0 to length minus one
     * gives null. After an extension whose only new entry has value 50, index 41 finds it while
     * lookupEnum(41) finds nothing.
     */
    public static ImageType lookupIndex(Integer index)
    {
        if(index != null)
        {
            int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the live table rather than a copy, so writing into it changes what lookupIndex
     * returns; extendWith replaces it with a new array.
     */
    public static ImageType[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        // Renders the whole current table, extensions included, through the shared base helper.
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    public static final ImageType CE_ACNS_SW = new ImageType(CE_ACNS_SW_Val, "CE_ACNS_SW", "CONTENT ENGINE ACNS SW");
    public static final ImageType CE_ACNS_CONV_SW = new ImageType(CE_ACNS_CONV_SW_Val, "CE_ACNS_CONV_SW", "CONTENT ENGINE ACNS CONVERSION SW");
    public static final ImageType CSS_SW = new ImageType(CSS_SW_Val, "CSS_SW", "CONTENT SERVICES SWITCHING SW");
    public static final ImageType PIX_SW = new ImageType(PIX_SW_Val, "PIX_SW", "PIX FIREWALL SW");
    public static final ImageType ACCESS700_SW = new ImageType(ACCESS700_SW_Val, "ACCESS700_SW", "700 SERIES SW");
    public static final ImageType AP340_SW = new ImageType(AP340_SW_Val, "AP340_SW", "AIRONET AP340 SERIES SW");
    public static final ImageType AP350_SW = new ImageType(AP350_SW_Val, "AP350_SW", "AIRONET AP350 SERIES SW");
    public static final ImageType AP1200_SW = new ImageType(AP1200_SW_Val, "AP1200_SW", "AIRONET AP1200 SERIES SW");
    public static final ImageType AP1100_SW = new ImageType(AP1100_SW_Val, "AP1100_SW", "AIRONET AP1100 SERIES SW");
    public static final ImageType AP1300_SW = new ImageType(AP1300_SW_Val, "AP1300_SW", "AIRONET AP1300 SERIES SW");
    public static final ImageType AP1400_SW = new ImageType(AP1400_SW_Val, "AP1400_SW", "AIRONET AP1400 SERIES SW");
    public static final ImageType CATALYST_1900ENT = new ImageType(CATALYST_1900ENT_Val, "CATALYST_1900ENT", "Catalyst 1900 EN");
    public static final ImageType CATALYST_2820ENT = new ImageType(CATALYST_2820ENT_Val, "CATALYST_2820ENT", "Catalyst 2820 EN");
    public static final ImageType FDDI_CDDI = new ImageType(FDDI_CDDI_Val, "FDDI_CDDI", "FDDI/CDDI");
    public static final ImageType SUPERVISOR = new ImageType(SUPERVISOR_Val, "SUPERVISOR", "Supervisor");
    public static final ImageType SUPERVISOR3 = new ImageType(SUPERVISOR3_Val, "SUPERVISOR3", "Supervisor3");
    public static final ImageType TOKENRING = new ImageType(TOKENRING_Val, "TOKENRING", "TOKENRING");
    public static final ImageType BLADERUNNER = new ImageType(BLADERUNNER_Val, "BLADERUNNER", "GigabitEthernet");
    public static final ImageType UNKNOWN = new ImageType(UNKNOWN_Val, "UNKNOWN", "UNKNOWN");
    public static final ImageType SUPERVISOR4000 = new ImageType(SUPERVISOR4000_Val, "SUPERVISOR4000", "4000-Supervisor");
    public static final ImageType SUPERVISOR6000 = new ImageType(SUPERVISOR6000_Val, "SUPERVISOR6000", "6000-Supervisor");
    public static final ImageType SUPERVISOR2G = new ImageType(SUPERVISOR2G_Val, "SUPERVISOR2G", "SupervisorG");
    public static final ImageType SUPERVISOR2_6000 = new ImageType(SUPERVISOR2_6000_Val, "SUPERVISOR2_6000", "6000-Supervisor2");
    public static final ImageType SUPERVISOR3_6000 = new ImageType(SUPERVISOR3_6000_Val, "SUPERVISOR3_6000", "6000-Supervisor3");
    public static final ImageType ATM_WTALL = new ImageType(ATM_WTALL_Val, "ATM_WTALL", "ATM-wtall");
    public static final ImageType ATM_WBLANE = new ImageType(ATM_WBLANE_Val, "ATM_WBLANE", "ATM-wblane");
    public static final ImageType ATM_WTOKEN = new ImageType(ATM_WTOKEN_Val, "ATM_WTOKEN", "ATM-wtoken");
    public static final ImageType ATM_WBPVC = new ImageType(ATM_WBPVC_Val, "ATM_WBPVC", "ATM-wbpvc");
    public static final ImageType BOOT_LOADER = new ImageType(BOOT_LOADER_Val, "BOOT_LOADER", "BOOT LOADER");
    public static final ImageType SYSTEM_SW = new ImageType(SYSTEM_SW_Val, "SYSTEM_SW", "SYSTEM SW");
    public static final ImageType MICA = new ImageType(MICA_Val, "MICA", "MICA MODEM PORTWARE");
    public static final ImageType MICROCOM = new ImageType(MICROCOM_Val, "MICROCOM", "MICROCOM 56K MODEM FW");
    public static final ImageType CIP = new ImageType(CIP_Val, "CIP", "CIP MICROCODE");
    public static final ImageType VPN3000_SW = new ImageType(VPN3000_SW_Val, "VPN3000_SW", "VPN 3000");
    public static final ImageType VPN3005_SW = new ImageType(VPN3005_SW_Val, "VPN3005_SW", "VPN 3005");
    public static final ImageType MDS9100_SYS_SW = new ImageType(MDS9100_SYS_SW_Val, "MDS9100_SYS_SW", "MDS 9100 Series System SW");
    public static final ImageType MDS9100_KS_SW = new ImageType(MDS9100_KS_SW_Val, "MDS9100_KS_SW", "MDS 9100 Series Kickstart SW");
    public static final ImageType MDS9200_SYS_SW = new ImageType(MDS9200_SYS_SW_Val, "MDS9200_SYS_SW", "MDS 9200 Series System SW");
    public static final ImageType MDS9200_KS_SW = new ImageType(MDS9200_KS_SW_Val, "MDS9200_KS_SW", "MDS 9200 Series Kickstart SW");
    public static final ImageType MDS9500_SYS_SW = new ImageType(MDS9500_SYS_SW_Val, "MDS9500_SYS_SW", "MDS 9500 Series System SW");
    public static final ImageType MDS9500_KS_SW = new ImageType(MDS9500_KS_SW_Val, "MDS9500_KS_SW", "MDS 9500 Series Kickstart SW");
    /**
     * Declared after the constants so it is filled with constructed objects; its order sets the
     * index each entry has in lookupIndex.
     */
    private static ImageType _All[] = {
        CE_ACNS_SW, CE_ACNS_CONV_SW, CSS_SW, PIX_SW, ACCESS700_SW, AP340_SW, AP350_SW, AP1200_SW, AP1100_SW, AP1300_SW, 
        AP1400_SW, CATALYST_1900ENT, CATALYST_2820ENT, FDDI_CDDI, SUPERVISOR, SUPERVISOR3, TOKENRING, BLADERUNNER, UNKNOWN, SUPERVISOR4000, 
        SUPERVISOR6000, SUPERVISOR2G, SUPERVISOR2_6000, SUPERVISOR3_6000, ATM_WTALL, ATM_WBLANE, ATM_WTOKEN, ATM_WBPVC, BOOT_LOADER, SYSTEM_SW, 
        MICA, MICROCOM, CIP, VPN3000_SW, VPN3005_SW, MDS9100_SYS_SW, MDS9100_KS_SW, MDS9200_SYS_SW, MDS9200_KS_SW, MDS9500_SYS_SW, 
        MDS9500_KS_SW
    };

}
