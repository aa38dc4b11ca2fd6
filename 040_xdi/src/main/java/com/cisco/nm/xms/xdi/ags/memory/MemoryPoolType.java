/*
 * Defines an extensible enumeration of memory pool kinds built on DescrBase, with fixed values 0
 * to 13 plus dynamic at -1. Each constant's constructor hands the shared _ValueMap to DescrBase.
 * _LabelMap is built lazily from _All the first time a label is looked up or the set is extended.
 * extendWith grows _All and both maps at run time, and the lookup methods resolve a member by
 * numeric value, by label or by position in _All.
 */
package com.cisco.nm.xms.xdi.ags.memory;

public final class MemoryPoolType
  extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be initialized before the constants below, because their constructors receive it
     * during static initialization, and Java runs static initializers in text order.
     */
    private static java.util.Map _ValueMap = 
        new java.util.HashMap();
    /**
     * Left null until first needed, so it is built from _All only after _All, which is initialized
     * last, exists.
     */
    private static java.util.Map _LabelMap = null;

    public static final int unknown_Val = 0;
    public static final int other_Val = 1;
    public static final int processorMemory_Val = 2;
    public static final int ioMemory_Val = 3;
    public static final int pciMemory_Val = 4;
    public static final int fastMemory_Val = 5;
    public static final int multibusMemory_Val = 6;
    public static final int interruptStackMemory_Val = 7;
    public static final int processStackMemory_Val = 8;
    public static final int localExceptionMemory_Val = 9;
    public static final int virtualMemory_Val = 10;
    public static final int reservedMemory_Val = 11;
    public static final int imageMemory_Val = 12;
    public static final int asicMemory_Val = 13;
    /**
     * This is the only negative value. Because dynamic sits last in _All, its -1 is where
     * extendWith starts counting when values run out.
     */
    public static final int dynamic_Val = -1;

    private MemoryPoolType() {}

    private MemoryPoolType(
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
        MemoryPoolType[] tmp = new MemoryPoolType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Auto-numbering continues from the last member's value, here dynamic's -1. So
        // extendWith(new int[0], new String[]{"x"}, new String[0]) gives x the value 0, the same
        // number as unknown_Val.
        int value = (_All[_All.length - 1])._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
              value = values[i];
            else
              value++;
            MemoryPoolType e = new MemoryPoolType();
            e._value = value;
            e._label = label;
            // The new member's index is the number of entries in _ValueMap before it is stored.
            e._index = _ValueMap.size();
            // Descriptions are optional per label; when descrs is shorter, later members get none
            // assigned here.
            if (i < descrs.length)
              e._descr = descrs[i];
            Object o = _ValueMap.put(new Integer(value), e);
            // Map.put returns the member already under this value, and that member is put back so
            // it wins. If processorMemory is already stored under 2, passing values {2} with
            // labels {"processorMemory"} adds nothing.
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                if (((MemoryPoolType) o)._label.equals(label) == false)
                  throw new Exception(
                     new StringBuffer().append("inconsistent enumeration extension ")
                          .append(e.toAsn1String())
                          .toString());
            } else {
                // The label is bound to another value, so the old label entry is restored and the
                // new value entry removed before throwing.
                Object p = _LabelMap.put(label, e);
                if (p != null) {
                  _LabelMap.put(label, p);
                  _ValueMap.remove(new Integer(value));
                  throw new Exception(
                     new StringBuffer().append("label of enumeration ")
                          .append(e.toAsn1String())
                          .append(" already defined")
                          .toString());
                }
                // Only members that are new in both maps are appended, so dst may end below
                // tmp.length.
                tmp[dst++] = e;
            }
        }
        // Copies just the filled prefix, so skipped duplicates leave no null slots in _All.
        _All = new MemoryPoolType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return ((com.cisco.nm.util.enum_.Base)
                   _ValueMap.get(new Integer(value)));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static MemoryPoolType lookupEnum(String label)
    {
        if (_LabelMap == null)
          _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return ((MemoryPoolType) _LabelMap.get(label));
    }

    public static MemoryPoolType lookupEnum(int value)
    {
        return ((MemoryPoolType) _ValueMap.get(new Integer(value)));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unregistered value still gets a printable label, e.g. lookupLabel(20) returns
        // "MemoryPoolType(20)".
        if (o == null)
          return (new StringBuffer()
                     .append("MemoryPoolType")
                     .append("(")
                     .append(value)
                     .append(")")
                     .toString());
        else
          return ((MemoryPoolType) o)._label;
    }

    public static MemoryPoolType lookupIndex (Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            // Resolves by position, not by value: an index of 14 returns dynamic even though its
            // value is -1. A null, negative or too-large index gives null.
            if (0 <= i && i < _All.length)
              return (_All[i]);
        }
        return (null);
    }

    /**
     * Returns the live _All array, so writing into it changes what lookupIndex and later
     * extendWith calls see.
     */
    public static MemoryPoolType[] getAll() {
        return (_All);
    }

    public static String toAsn1Syntax() {
        return (com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All));
    }

    public static final MemoryPoolType unknown =
      new MemoryPoolType(
          unknown_Val, "unknown", "unknown");

    public static final MemoryPoolType other =
      new MemoryPoolType(
          other_Val, "other", "none of the following");

    public static final MemoryPoolType processorMemory =
      new MemoryPoolType(
          processorMemory_Val, "processorMemory", "processorMemory");

    public static final MemoryPoolType ioMemory =
      new MemoryPoolType(
          ioMemory_Val, "ioMemory", "ioMemory");

    public static final MemoryPoolType pciMemory =
      new MemoryPoolType(
          pciMemory_Val, "pciMemory", "pciMemory");

    public static final MemoryPoolType fastMemory =
      new MemoryPoolType(
          fastMemory_Val, "fastMemory", "fastMemory");

    public static final MemoryPoolType multibusMemory =
      new MemoryPoolType(
          multibusMemory_Val, "multibusMemory", "multibusMemory");

    public static final MemoryPoolType interruptStackMemory =
      new MemoryPoolType(
          interruptStackMemory_Val, "interruptStackMemory", "interruptStackMemory");

    public static final MemoryPoolType processStackMemory =
      new MemoryPoolType(
          processStackMemory_Val, "processStackMemory", "processStackMemory");

    public static final MemoryPoolType localExceptionMemory =
      new MemoryPoolType(
          localExceptionMemory_Val, "localExceptionMemory", "localExceptionMemory");

    public static final MemoryPoolType virtualMemory =
      new MemoryPoolType(
          virtualMemory_Val, "virtualMemory", "virtualMemory");

    public static final MemoryPoolType reservedMemory =
      new MemoryPoolType(
          reservedMemory_Val, "reservedMemory", "reservedMemory");

    public static final MemoryPoolType imageMemory =
      new MemoryPoolType(
          imageMemory_Val, "imageMemory", "imageMemory");

    public static final MemoryPoolType asicMemory =
      new MemoryPoolType(
          asicMemory_Val, "asicMemory", "asicMemory");

    public static final MemoryPoolType dynamic =
      new MemoryPoolType(
          dynamic_Val, "dynamic", "dynamic");

    /**
     * The order here fixes each member's position for lookupIndex and makes dynamic the starting
     * value for extendWith auto-numbering.
     */
    private static MemoryPoolType[] _All = {
        unknown,
        other,
        processorMemory,
        ioMemory,
        pciMemory,
        fastMemory,
        multibusMemory,
        interruptStackMemory,
        processStackMemory,
        localExceptionMemory,
        virtualMemory,
        reservedMemory,
        imageMemory,
        asicMemory,
        dynamic,
    };

}
