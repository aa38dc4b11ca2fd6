/*
 * Represents one certificate-map match rule: an attribute code, a condition code and a value. The
 * integer codes index parallel arrays, where the CFG_STRS arrays hold command keywords, the plain
 * STRS arrays hold display text, and index 0 is a placeholder. Construction from parsed CmdValues
 * maps keywords back to codes. Date attributes are parsed into a Date and limited to years
 * 1993–2035, while other values are checked as command phrases and stored in lowercase. setVal
 * enforces which conditions suit which attributes, and generateCfg turns codes back into keywords,
 * writing dates in GMT labelled UTC.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.certmap;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class CertificateMapCriterion implements Serializable {

  public final static int  CERT_ATTR_SUBJECT_NAME           = 1;
  public final static int  CERT_ATTR_ALT_SUBJECT_NAME       = 2;
  public final static int  CERT_ATTR_NAME                   = 3;
  public final static int  CERT_ATTR_UNSTRUCT_NAME          = 4;
  public final static int  CERT_ATTR_ISSUER_NAME            = 5;
  public final static int  CERT_ATTR_VALID_START            = 6;
  public final static int  CERT_ATTR_EXPIRES_ON             = 7;

  public final static int  VALID_DATE_RANGE_START           = 1993;
  public final static int  VALID_DATE_RANGE_END             = 2035;

  public final static String[]  CERT_ATTR_CFG_STRS = {
    "",
    "subject-name",
    "alt-subject-name",
    "name",
    "unstructured-subject-name",
    "issuer-name",
    "valid-start",
    "expires-on"
  };

  public final static String[]  CERT_ATTR_STRS = {
    "",
    "Subject name",
    "Alternate subject name",
    "Any subject name field",
    "Unstructured subject name",
    "Issuer name",
    "Valid start date",
    "Expiry date"
  };

  public final static int  MATCH_CONTAINS               = 1;
  public final static int  MATCH_NOT_CONTAINS           = 2;
  public final static int  MATCH_EQUALS                 = 3;
  public final static int  MATCH_NOT_EQUALS             = 4;
  public final static int  MATCH_GREATER_THAN           = 5;
  public final static int  MATCH_LESS_THAN              = 6;

  public final static String[]  MATCH_CFG_STRS = {
    "",
    "co",
    "nc",
    "eq",
    "ne",
    "ge",
    "lt"
  };

  public final static String[]  MATCH_STRS = {
    "",
    "contains",
    "not contains",
    "equals",
    "not equals",
    "greater than or equals",
    "less than"
  };

  int    certAttr, matchCondition;
  Object matchVal;

  /**
   * Construct an object from a command values.  CmdValues is generated from
   * parsing a command string.
   */
  CertificateMapCriterion(CmdValues  cmd)
  throws Exception {
    // The command name selects the attribute and the "condition" value selects the condition, each
    // by its position in the keyword arrays. lookupEnum returns -1 for an unknown keyword.
    this(lookupEnum(CERT_ATTR_CFG_STRS, cmd.getCmdName()), 
      lookupEnum(MATCH_CFG_STRS, cmd.getValue("condition")),
      cmd.getValue("matchVal"));
  }

  public CertificateMapCriterion(int attr, int condition, String value)
  throws Exception {
    Object  valueObj = null;
    Date  dateObj = null;
    // parseDate throws when a string parses leniently but not strictly, and returns null when no
    // format fits. Each case gets its own message here.
    if (attr == CERT_ATTR_VALID_START || attr == CERT_ATTR_EXPIRES_ON) {
      try {
        dateObj = parseDate(value);
      } catch (DiceException  ex) {
        throw new DiceException(CERT_ATTR_STRS[attr] + " is invalid.");
      }
      if (dateObj == null) {
        throw new DiceException(CERT_ATTR_STRS[attr] + " format is invalid.");
      }
      // The year is read in the default time zone. For example, a date in 1992 or 2036 is
      // rejected.
      Calendar  cal = Calendar.getInstance();
      cal.setTime(dateObj);
      int year = cal.get(Calendar.YEAR);
      if (year < VALID_DATE_RANGE_START || year > VALID_DATE_RANGE_END) {
        throw new DiceException(CERT_ATTR_STRS[attr] + " is invalid.\nValid year range is " 
            + VALID_DATE_RANGE_START + " - " + VALID_DATE_RANGE_END + ".");
      }
      valueObj = dateObj;
    } else {
      // The stored value is lowercased, while the phrase check runs on the original text.
      valueObj = value.toLowerCase();
      if (!DMHelper.isValidCmdPhrase(value)) {
        throw new DiceException("Match value is invalid.");
      }
    }
    setVal(attr, condition, valueObj);
  }

  /**
   * Takes the value as given, with no date parsing, year check or phrase check. Only setVal's
   * condition rules apply.
   */
  public CertificateMapCriterion(int attr, int condition, Object value)
  throws DiceException {
    setVal(attr, condition, value);
  }

  /**
   * Date attributes accept equals, not-equals, greater-or-equal and less-than, which rules out
   * contains and not-contains. Every other attribute accepts any condition except greater-or-equal
   * and less-than.
   */
  void setVal(int attr, int condition, Object value)
  throws DiceException {
    if (attr == CERT_ATTR_VALID_START || attr == CERT_ATTR_EXPIRES_ON) {
      if (condition != MATCH_EQUALS && condition != MATCH_NOT_EQUALS
          && condition != MATCH_GREATER_THAN && condition != MATCH_LESS_THAN) {
        throw new DiceException("Match condition is invalid.");
      }
    } else if (condition == MATCH_GREATER_THAN || condition == MATCH_LESS_THAN) {
      throw new DiceException("Match condition is invalid.");
    }
    certAttr = attr;
    matchCondition = condition;
    matchVal = value;
  }

  public int getCertAttr() {
    return certAttr;
  }

  public String getCertAttrStr() {
    return lookupEnum(CERT_ATTR_STRS, certAttr);
  }

  public int getMatchCondition() {
    return matchCondition;
  }

  public String getMatchConditionStr() {
    return lookupEnum(MATCH_STRS, matchCondition);
  }

  public Object getMatchVal() {
    return matchVal;
  }

  /**
   * Dates are shown in the default time zone, whereas getDateCfg writes configuration in GMT.
   */
  public String getMatchValStr() {
    if (certAttr != CERT_ATTR_VALID_START && certAttr != CERT_ATTR_EXPIRES_ON) {
      return matchVal.toString();
    }
    SimpleDateFormat  formatter = new SimpleDateFormat("MMM d yyyy HH:mm:ss zzz");
    return formatter.format((Date) matchVal);
  }

  /**
   * Two criteria are equal when attribute, condition and value all match, with Date values
   * compared to the millisecond. Vector.contains and removeElement in CertificateMapEntry rely on
   * this.
   */
  public boolean equals(Object  obj) {
    CertificateMapCriterion  criterion = (CertificateMapCriterion) obj;
    return (certAttr == criterion.certAttr 
       && matchCondition == criterion.matchCondition
       && matchVal.equals(criterion.matchVal));
  }

  ////////////////////////////////////////////////////////////////////////////
  // Static class services section
  ////////////////////////////////////////////////////////////////////////////

  public static String squeezeWhiteSpaces(String str) {
     try {
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(str.trim(), " ");

        while (st.hasMoreTokens())
           sb = sb.append(st.nextToken()).append(' ');
           
        return sb.toString().trim();
     } catch (Exception e) {
        return str;
     }
  }     

  /**
   * Tries each pattern in turn. A lenient parse failure moves on to the next pattern. A lenient
   * success followed by a strict failure, such as "Feb 30 2010", throws at once. The loop does not
   * stop on success, so the result comes from the last pattern that parsed. That lets longer
   * patterns override shorter ones that only matched a prefix, such as a date followed by a time.
   * Null means no pattern matched.
   */
  public static Date parseDate(String dateStr) throws DiceException {
    Date  date = null;
    SimpleDateFormat  formatter = null;
    String[]  formats = {"MMM d yyyy", "d MMM yyyy", "MMM d yyyy HH:mm:ss", 
        "d MMM yyyy HH:mm:ss", "MMM d yyyy HH:mm:ss zzz", "d MMM yyyy HH:mm:ss zzz",
        "MMM d yyyy zzz", "d MMM yyyy zzz"};
    dateStr = squeezeWhiteSpaces(dateStr);
    for (int idx = 0; idx < formats.length; idx++) {
      try {
        formatter = new SimpleDateFormat(formats[idx]);
        formatter.setLenient(true);
        date = formatter.parse(dateStr);
        try {
          formatter.setLenient(false);
          date = formatter.parse(dateStr);
        } catch (Exception  ex) {
          throw new DiceException("Date is invalid.");
        }
      } catch (Exception  ex) {
        if (ex instanceof DiceException) {
          throw (DiceException) ex;
        }
        continue;
      }
    }
    return date;
  }

  /**
   * Maps each condition to its opposite, as used by the conflict checks in
   * CertificateMapEntry.isValid. Unknown codes give -1.
   */
  public static int getContrary(int matchCondition) {
    switch(matchCondition) {
    case MATCH_CONTAINS:        return MATCH_NOT_CONTAINS; 
    case MATCH_NOT_CONTAINS:    return MATCH_CONTAINS;
    case MATCH_EQUALS:          return MATCH_NOT_EQUALS;
    case MATCH_NOT_EQUALS:      return MATCH_EQUALS;
    case MATCH_GREATER_THAN:    return MATCH_LESS_THAN;
    case MATCH_LESS_THAN:       return MATCH_GREATER_THAN;
    default:                    return -1;
    }
  }

  /**
   * Returns the position of the exact match, or -1 if there is none.
   */
  public static int lookupEnum(String[] ss, String str) {
    for(int idx = 0; idx < ss.length; idx++) {
      if(ss[idx].equals(str)) return idx;
    }
    return -1;
  }

  /**
   * Returns null for an index outside the array rather than throwing.
   */
  public static String lookupEnum(String[] ss, int val) {
    if(val <= -1 || val >= ss.length) return null;
    return ss[val];
  }

  ////////////////////////////////////////////////////////////////////////////
  // Configuration services section
  ////////////////////////////////////////////////////////////////////////////

  CmdValues generateCfg() {
    // The attribute keyword becomes the command name, with the condition keyword and the value as
    // its parameters.
    CmdValues  cmd = new CmdValues(lookupEnum(CERT_ATTR_CFG_STRS, certAttr));
    cmd.setValue("condition", lookupEnum(MATCH_CFG_STRS, matchCondition));
    String  value = "";
    if (certAttr != CERT_ATTR_VALID_START && certAttr != CERT_ATTR_EXPIRES_ON) {
      value = matchVal.toString();
    } else {
      value = getDateCfg((Date) matchVal);
    }
    cmd.setValue("matchVal", value);
    return cmd;
  }

  CmdValues generateDeleteCfg() {
    CmdValues  cmd = generateCfg();
    // action 2: delete
    cmd.setAction(2);
    return cmd;
  }

  /**
   * Formats the stored date in GMT and relabels the zone, giving output such as "Jan 5 2010
   * 10:00:00 UTC".
   */
  String getDateCfg(Date  dateVal) {
    SimpleDateFormat  formatter = new SimpleDateFormat("MMM d yyyy HH:mm:ss zzz");
    TimeZone tz = TimeZone.getTimeZone("GMT");
    formatter.setTimeZone(tz);
    String dateCfg = formatter.format((Date)matchVal);
    dateCfg = dateCfg.replaceAll("GMT", "UTC");
    return dateCfg;
  }

}
