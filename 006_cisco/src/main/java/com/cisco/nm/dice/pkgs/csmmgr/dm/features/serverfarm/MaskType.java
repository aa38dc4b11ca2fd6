package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of mask types. Each constant registers itself in _ValueMap through the DescrBase
 * constructor.
 */
public final class MaskType extends DescrBase {

   static final long serialVersionUID = -4763238605719389509L;

   /**
    * This map must be declared above the constants so it exists when their constructors register
    * into it.
    */
   private static Map _ValueMap = new HashMap();

   private MaskType() { }

   private MaskType(int value, String label, String descr)
   {
      super(_ValueMap, value, label, descr);
   }

   /***********************************************************************************
    * Allows to extend MaskType set with new labels.
    * 
    * Calling this function before any other operations follow as this method
    * changes the returned set returned by getAll() (and some others) methods.
    *
    * @param values: the values of the labels, e.g. [ 10, 23, 24, ... ]. Labels
    * without a given value follow the previous value.
    *
    * @param labels: the labels of the extension, e.g. [ 'foo', 'bar', 'kaa', ... ]
    *
    * @throws Exception if any of the extensions isa deemed to be in conflict with
    * existing values or labels.
    ***********************************************************************************/
   public static void extendWith(int[] values, String[] labels, String[] descrs)
         throws Exception
   {
      // The label map is built lazily from _All before the duplicate-label checks use it.
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);

      // Sized for the worst case. Entries skipped as redundant leave unused slots that are trimmed
      // below.
      MaskType[] tmp = new MaskType[_All.length + labels.length];
      System.arraycopy(_All, 0, tmp, 0, _All.length);
      int dst = _All.length;

      // Labels beyond values.length continue from the previous value. For example, with a last
      // value of 3, values [10] and labels [a, b] give a=10 and b=11. With no values they give a=4
      // and b=5.
      int value = _All[_All.length - 1]._value;
      for (int i = 0; i < labels.length; i++)
      {
         String label = labels[i];

         if (i < values.length)
            value = values[i];
         else
            value++;

         MaskType e = new MaskType();
         e._value = value;
         e._label = label;
         // The index is the number of values registered so far; the first extension of the three
         // constants gets 3.
         e._index = _ValueMap.size();
         // When descrs is shorter than labels, the remaining entries get no description.
         if( i < descrs.length ) e._descr=descrs[i];

         // A value that already exists with the same label is skipped and not added to _All. The
         // same value with a different label throws.
         Object o = _ValueMap.get(new Integer(value));
         if (o != null)
         {
            // value already defined

            if (!((MaskType)o)._label.equals(label)) // make sure not
                                                      // different label
               throw new Exception(
                     "inconsistent enumeration extension "
                           + e.toAsn1String());
            // otherwise quitely ignore redundant definitio

            continue;
         }

         // A new value that reuses an existing label throws.
         Object l = _LabelMap.get(label);
         if (l != null)
         {
            // used label
            throw new Exception("label of enumeration " + e.toAsn1String()
                  + " already defined");
         }

         _LabelMap.put(label, e);
         _ValueMap.put(new Integer(value), e);
         tmp[dst++] = e;
      }

      // _All is replaced by a trimmed copy. Arrays returned by earlier getAll() calls keep the old
      // contents.
      _All = new MaskType[dst];
      System.arraycopy(tmp, 0, _All, 0, dst);
   }

   protected Base lookup(int value)
   {
      return (Base)_ValueMap.get(new Integer(value));
   }

   protected Base lookup(String label)
   {
      return lookupEnum(label);
   }

   public static MaskType lookupEnum(String label)
   {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      // Returns null for an unknown label.
      return (MaskType)_LabelMap.get(label);
   }
   
   public static MaskType lookupEnum(int value)
   {
      return (MaskType) _ValueMap.get(new Integer(value));
   }

   public static String lookupLabel(int value)
   {
      Object o = _ValueMap.get(new Integer(value));
      // An unknown value gives a placeholder label; for example, 9 gives "MaskType(9)".
      return (o == null ? new StringBuffer("MaskType(").append(
            value).append(")").toString() : ((MaskType) o)
            ._label);
   }

   /**
    * The index is a position in _All. A null or out-of-range index yields null.
    */
   public final static MaskType lookupIndex(Integer index)
   {
      if( index != null )
      {
         int i = index.intValue();
         if( 0 <= i &&  i < _All.length ) return _All[i];
      }
      return null;
   }

   public static MaskType[] getAll()
   {
      // Returns the internal array itself, not a copy.
      return _All;
   }

   public static String toAsn1Syntax()
   {
      return Base.toAsn1Syntax(_All);
   }

   public final static int both_Val = 1;
   final public static MaskType both = new MaskType(both_Val, "both", "Both");

   public final static int source_Val = 2;
   final public static MaskType source = new MaskType(source_Val, "source", "Source");

   public final static int destination_Val = 3;
   final public static MaskType destination = new MaskType(destination_Val, "destination", "Destination");

   /**
    * Must follow the constants so they are non-null here. This order fixes their indices: both 0,
    * source 1, destination 2.
    */
   private static MaskType _All[] = new MaskType[] { both, source, destination };

   /***********************************************************************************
    * Construction of the label map is postponed until it is actually needed. This
    * reduces the amount of execution initializing enumeration classes.
    ***********************************************************************************/
   private static Map _LabelMap = null;
}
