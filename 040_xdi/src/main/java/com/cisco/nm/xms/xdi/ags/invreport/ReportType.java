/*
 * Defines an extensible enumeration of inventory report kinds built on DescrBase, starting with
 * Hardware, Software and Detailed_Device at values 0, 1 and 2. _ValueMap maps values to members.
 * _LabelMap maps labels to members and is built lazily from _All on the first label lookup or
 * extension. _All keeps members in position order. extendWith adds members to all three at run
 * time, and the lookup methods read them by value, label or position.
 */
package com.cisco.nm.xms.xdi.ags.invreport;

public final class ReportType
  extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants, which pass it to the DescrBase constructor while the class is
     * initialized.
     */
    private static java.util.Map _ValueMap = 
        new java.util.HashMap();
    private static java.util.Map _LabelMap = null;

    public static final int Hardware_Val = 0;
    public static final int Software_Val = 1;
    public static final int Detailed_Device_Val = 2;

    private ReportType() {}

    private ReportType(
            int value,
            String label,
            String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(
            int[] values,
            String[] labels,
            String[] descrs)
      throws Exception
    {
        if (_LabelMap == null)
          _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        // Sized for the worst case, where every new label is appended.
        ReportType[] tmp = new ReportType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Labels past the end of values continue from the previous value, starting at the last
        // member's value. For example, extendWith(new int[]{10}, new String[]{"A","B"}, new
        // String[0]) gives A the value 10 and B the value 11; with no values at all, A would take
        // 3.
        int value = (_All[_All.length - 1])._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
              value = values[i];
            else
              value++;
            ReportType e = new ReportType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
              e._descr = descrs[i];
            Object o = _ValueMap.put(new Integer(value), e);
            // An existing member under this value is put back so it wins. Repeating the same label
            // is skipped quietly, while a different label throws.
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                if (((ReportType) o)._label.equals(label) == false)
                  throw new Exception(
                     new StringBuffer().append("inconsistent enumeration extension ")
                          .append(e.toAsn1String())
                          .toString());
            } else {
                Object p = _LabelMap.put(label, e);
                // The label already belongs to another value, so both maps are rolled back before
                // throwing.
                if (p != null) {
                  _LabelMap.put(label, p);
                  _ValueMap.remove(new Integer(value));
                  throw new Exception(
                     new StringBuffer().append("label of enumeration ")
                          .append(e.toAsn1String())
                          .append(" already defined")
                          .toString());
                }
                tmp[dst++] = e;
            }
        }
        // Trims to the members actually added.
        _All = new ReportType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return ((com.cisco.nm.util.enum_.Base)
                   _ValueMap.get(new Integer(value)));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static ReportType lookupEnum(String label)
    {
        if (_LabelMap == null)
          _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return ((ReportType) _LabelMap.get(label));
    }

    public static ReportType lookupEnum(int value)
    {
        return ((ReportType) _ValueMap.get(new Integer(value)));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unregistered values still print, e.g. lookupLabel(7) gives "ReportType(7)".
        if (o == null)
          return (new StringBuffer()
                     .append("ReportType")
                     .append("(")
                     .append(value)
                     .append(")")
                     .toString());
        else
          return ((ReportType) o)._label;
    }

    public static ReportType lookupIndex (Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range position gives null; with only the three base members,
            // positions 0 to 2 resolve.
            if (0 <= i && i < _All.length)
              return (_All[i]);
        }
        return (null);
    }

    /**
     * Hands out the live array, not a copy.
     */
    public static ReportType[] getAll() {
        return (_All);
    }

    public static String toAsn1Syntax() {
        return (com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All));
    }

    public static final ReportType Hardware =
      new ReportType(
          Hardware_Val, "Hardware", "Hardware");

    public static final ReportType Software =
      new ReportType(
          Software_Val, "Software", "Software");

    public static final ReportType Detailed_Device =
      new ReportType(
          Detailed_Device_Val, "Detailed_Device", "Detailed_Device");

    /**
     * The array order sets the positions used by lookupIndex and the last value that extendWith
     * counts on from.
     */
    private static ReportType[] _All = {
        Hardware,
        Software,
        Detailed_Device,
    };

}
