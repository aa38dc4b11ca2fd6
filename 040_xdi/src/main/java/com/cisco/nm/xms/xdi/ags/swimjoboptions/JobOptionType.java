/*
 * Defines the job-option enumeration: 24 built-in members valued 0 to 23, each labelled and
 * described by its own name, plus any members added later through extendWith. Values map to
 * members through _ValueMap, labels through _LabelMap, which is built on first need, and list
 * positions through _All. extendWith checks each new entry against both maps, records accepted
 * entries in them, and finally swaps _All for a longer array, so lookups by value, label or index
 * all see the additions afterwards.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class JobOptionType extends DescrBase
{

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be initialized before the constant declarations below, because each constant's
     * constructor hands this map to the superclass during class initialization.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null until lookupEnum(String) or extendWith first needs it, then built from _All by
     * constructLabelMap.
     */
    private static Map _LabelMap = null;

    private JobOptionType()
    {
    }

    private JobOptionType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extend the enumerated values with label
     * @param value int[]
     * @param label String[]
     * @param comment String[]
     * @throws Exception
     */
    public static void extendWith(int[] value, String[] label, String[] comment) throws Exception
    {
        // init _LabelMap
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // find sequential index
        JobOptionType tmp[] = new JobOptionType[_All.length + label.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Values not given explicitly count up from the previous one: with value {} and labels {X,
        // Y}, X gets 24 and Y gets 25; with value {40} and labels {X, Y}, X gets 40 and Y gets 41.
        int val = _All[_All.length - 1]._value;
        for (int i = 0; i < label.length; i++) {
            String lab = label[i];
            if (i < value.length) {
                val = value[i];
            } else {
                val++;
            }
            JobOptionType r = new JobOptionType();
            r._value = val;
            r._label = lab;
            // Read before the put, so it counts the entries already in _ValueMap; it lines up with
            // the member's slot in _All only while both hold the same members.
            r._index = _ValueMap.size();
            // Labels past the end of the comment array get no description from this call.
            if (i < comment.length) {
                r._descr = comment[i];
            }

            // insert _All entry if not duplicated
            Object o = _ValueMap.put(new Integer(val), r);
            if (o != null)
            {
                // already exists
                _ValueMap.put(new Integer(val), o);
                if (!((JobOptionType) o)._label.equals(lab))
                {
                    // inconsistent definition
                    throw new Exception("inconsistent enumeration extension " + r.toAsn1String());
                }
            } else
            {
                // check if label duplicated
                if (_LabelMap.containsKey(lab))
                {
                    // Removes the entry put above so the value map does not keep a member whose
                    // label clashes; members accepted earlier in this call stay in both maps even
                    // though _All is not replaced.
                    _ValueMap.remove(new Integer(val));
                    throw new Exception("label of enumeration " +
                            r.toAsn1String() + " already defined");
                }
                // new entry
                _LabelMap.put(lab, r);
                // Only entries that are new by both value and label reach _All, so dst ends at the
                // old _All length plus the count of such entries.
                tmp[dst++] = r;
            }

        }
        // Trims the working array to the filled slots; arrays returned earlier by getAll keep the
        // old contents.
        _All = new JobOptionType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static JobOptionType lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (JobOptionType) _LabelMap.get(label);
    }

    public static JobOptionType lookupEnum(int value)
    {
        return (JobOptionType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values yield a placeholder instead of null; for example, lookupLabel(99) gives
        // JobOptionType(99) unless 99 has been added.
        return o == null ? "JobOptionType(" + value + ")" : ((JobOptionType) o)._label;
    }

    public static JobOptionType lookupIndex(Integer index)
    {
        if (index != null) {
            int val = index.intValue();
            // The index is a position in _All, not a value; the two coincide for the 24 built-ins,
            // but added members may differ, for example value 40 at index 24.
            if (0 <= val && val < _All.length)
                return _All[val];
        }
        return null;
    }

    public static JobOptionType[] getAll()
    {
        // Returns the live array, not a copy, so writing into it changes what lookupIndex and
        // toAsn1Syntax see.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Values run from 0 to 23 in the same order the members are listed in _All.
     */
    public static final int JobDescription_Val = 0;
    public static final int JobMailID_Val = 1;
    public static final int OS_Val = 2;
    public static final int JobDirectory_Val = 3;
    public static final int TftpDirectory_Val = 4;
    public static final int JobPreScript_Val = 5;
    public static final int JobPostScript_Val = 6;
    public static final int InsertBootCommand_Val = 7;
    public static final int TftpFallback_Val = 8;
    public static final int HaltUponError_Val = 9;
    public static final int BackUpCurrentImage_Val = 10;
    public static final int RebootImmediately_Val = 11;
    public static final int UpgradeMode_Val = 12;
    public static final int ImportMode_Val = 13;
    public static final int RebootMode_Val = 14;
    public static final int CfgXferProtocolOrder_Val = 15;
    public static final int ImgXferProtocolOrder_Val = 16;
    public static final int RMEUserName_Val = 17;
    public static final int CCOUsername_Val = 18;
    public static final int CCOPassword_Val = 19;
    public static final int JobTacacsUname_Val = 20;
    public static final int JobTacacsPwd_Val = 21;
    public static final int JobTacacsEnUname_Val = 22;
    public static final int JobTacacsEnPwd_Val = 23;

    public static final JobOptionType JobDescription = new JobOptionType(JobDescription_Val, "JobDescription", "JobDescription");
    public static final JobOptionType JobMailID = new JobOptionType(JobMailID_Val, "JobMailID", "JobMailID");
    public static final JobOptionType OS = new JobOptionType(OS_Val, "OS", "OS");
    public static final JobOptionType JobDirectory = new JobOptionType(JobDirectory_Val, "JobDirectory", "JobDirectory");
    public static final JobOptionType TftpDirectory = new JobOptionType(TftpDirectory_Val, "TftpDirectory", "TftpDirectory");
    public static final JobOptionType JobPreScript = new JobOptionType(JobPreScript_Val, "JobPreScript", "JobPreScript");
    public static final JobOptionType JobPostScript = new JobOptionType(JobPostScript_Val, "JobPostScript", "JobPostScript");
    public static final JobOptionType InsertBootCommand = new JobOptionType(InsertBootCommand_Val, "InsertBootCommand", "InsertBootCommand");
    public static final JobOptionType TftpFallback = new JobOptionType(TftpFallback_Val, "TftpFallback", "TftpFallback");
    public static final JobOptionType HaltUponError = new JobOptionType(HaltUponError_Val, "HaltUponError", "HaltUponError");
    public static final JobOptionType BackUpCurrentImage = new JobOptionType(BackUpCurrentImage_Val, "BackUpCurrentImage", "BackUpCurrentImage");
    public static final JobOptionType RebootImmediately = new JobOptionType(RebootImmediately_Val, "RebootImmediately", "RebootImmediately");
    public static final JobOptionType UpgradeMode = new JobOptionType(UpgradeMode_Val, "UpgradeMode", "UpgradeMode");
    public static final JobOptionType ImportMode = new JobOptionType(ImportMode_Val, "ImportMode", "ImportMode");
    public static final JobOptionType RebootMode = new JobOptionType(RebootMode_Val, "RebootMode", "RebootMode");
    public static final JobOptionType CfgXferProtocolOrder = new JobOptionType(CfgXferProtocolOrder_Val, "CfgXferProtocolOrder", "CfgXferProtocolOrder");
    public static final JobOptionType ImgXferProtocolOrder = new JobOptionType(ImgXferProtocolOrder_Val, "ImgXferProtocolOrder", "ImgXferProtocolOrder");
    public static final JobOptionType RMEUserName = new JobOptionType(RMEUserName_Val, "RMEUserName", "RMEUserName");
    public static final JobOptionType CCOUsername = new JobOptionType(CCOUsername_Val, "CCOUsername", "CCOUsername");
    public static final JobOptionType CCOPassword = new JobOptionType(CCOPassword_Val, "CCOPassword", "CCOPassword");
    public static final JobOptionType JobTacacsUname = new JobOptionType(JobTacacsUname_Val, "JobTacacsUname", "JobTacacsUname");
    public static final JobOptionType JobTacacsPwd = new JobOptionType(JobTacacsPwd_Val, "JobTacacsPwd", "JobTacacsPwd");
    public static final JobOptionType JobTacacsEnUname = new JobOptionType(JobTacacsEnUname_Val, "JobTacacsEnUname", "JobTacacsEnUname");
    public static final JobOptionType JobTacacsEnPwd = new JobOptionType(JobTacacsEnPwd_Val, "JobTacacsEnPwd", "JobTacacsEnPwd");

    /**
     * Declared after the constants because static initializers run in source order; placed
     * earlier, this array would hold nulls.
     */
    private static JobOptionType[] _All = {JobDescription, JobMailID,
                                          OS, JobDirectory,
                                          TftpDirectory, JobPreScript,
                                          JobPostScript, InsertBootCommand,
                                          TftpFallback, HaltUponError,
                                          BackUpCurrentImage, RebootImmediately,
                                          UpgradeMode, ImportMode,
                                          RebootMode, CfgXferProtocolOrder,
                                          ImgXferProtocolOrder, RMEUserName,
                                          CCOUsername, CCOPassword,
                                          JobTacacsUname, JobTacacsPwd,
                                          JobTacacsEnUname, JobTacacsEnPwd};

}
