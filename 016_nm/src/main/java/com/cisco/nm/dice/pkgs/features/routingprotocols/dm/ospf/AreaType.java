package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/*** BEGIN Enum Section *********************************************/

public final class  AreaType extends DescrBase
{

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must stay above the constants below: static fields initialise in source order, and each
     * constant's constructor registers itself in this map.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

     
   /*** Enumerated Values *****************************************/
  // Enumeration values defining constants.
  public static final int normal_Val = 1;

  // Enumeration values defining constants.
  public static final int stub_Val = 2;

  // Enumeration values defining constants.
  public static final int totally_stubby_Val = 3;

   
   /*** Private Constructors *****************************************/
   private AreaType () {}
   private AreaType (int value, String label, String descr) {
      super(_ValueMap, value, label, descr);
   }
   
   /*** Public Methods ***********************************************/

   // must be public ! -> otherwise extending not possible from outside
   public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
   {
   // extendWith implementation :
   
   // constructLabelMap must have been invoked when entering this method !
   if (_LabelMap == null) {
      // Built from _All at this moment, so it holds every label present before any extension.
      _LabelMap = constructLabelMap(_All); // add labels once!
   }
   
   // extending _All
   AreaType[] tmp = new AreaType[_All.length+labels.length];
   // copy '_All' values to 'tmp'
   System.arraycopy(_All, 0, tmp, 0, _All.length);
   // copy extensions to 'tmp'
   int dst = _All.length; // index in 'tmp'
   // Values not given continue from the last entry: with no values and two labels, the new entries
   // get 4 and 5.
   int value = _All[_All.length-1]._value; // last value
   for (int i = 0; i < labels.length; i++) {
      // label
      String label = labels[i];

      // value
      if (i < values.length) { value = values[i]; }
      else                   { value++; }

      // create enumeration
      AreaType e = new AreaType();
      e._value = value;
      e._label = label;
      // Taken before the put, so the first new entry gets index 3, its position in _All.
      e._index = _ValueMap.size();
      if (i  < descrs.length)
         e._descr = descrs[i];
      
      // add labels or throw exception
      Object o;
      // add value
      if ((o = _ValueMap.get(new Integer(value))) != null) {
         // value already defined
         if (!((AreaType) o)._label.equals(label)) {
            // different label => throw exception !
            throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
         }
         // identical values and label => leave table unmodified
      }
      else {
         // add label
         if ((o = _LabelMap.get(label)) != null) {
            // label already defined => throw exception !
            throw new Exception("label of enumeration " + e.toAsn1String()
                    + " already defined");
         }
         _LabelMap.put(label, e);
         _ValueMap.put(new Integer(value), e);
         tmp[dst++] = e;
      }
   }
   // copy 'tmp' to new '_All'
   _All = new AreaType[dst];
   System.arraycopy(tmp, 0, _All, 0, dst);
   }
    
   protected Base lookup ( int value )
   {
 // lookup implementation

         return (Base) _ValueMap.get(new Integer(value));

    
   }
    
   protected Base lookup ( String label )
   {
 // lookup implementation

         return lookupEnum(label);

    
   }
    
   public static AreaType lookupEnum ( String label )
   {
 // lookupEnum implementation
 // enter: string
 // leave: enum 

      if (_LabelMap == null) {
         _LabelMap = constructLabelMap(_All); // add labels once!
      }
      return (AreaType) _LabelMap.get(label);
   
    
   }
    
   public static AreaType lookupEnum ( int value )
   {
 // lookupEnum implementation

         return (AreaType) _ValueMap.get(new Integer(value));

    
   }
    
   public static String lookupLabel( int intValue )
   {
 // lookupLabel implementation

     Object o = _ValueMap.get(new Integer(intValue));
     // An unknown value still yields a text, e.g. "AreaType(9)".
     return (o == null) ? "AreaType(" + intValue + ")" : ((AreaType) o)._label;

    
   }
    
   /**
    * The index is the position in getAll(), not the value: index 0 gives normal, whose value is 1.
    */
   public static AreaType lookupIndex( Integer index )
   {
     if (index != null) {
       int i = index.intValue();
       if (0 <= i && i < _All.length)
         return _All[i];
     }
     return null;
   }
    
   // const accessor
   public static AreaType[] getAll()
   {
      // Returns the live array, so callers must not change it; extendWith replaces it with a new
      // one.
      return _All;
   }
    
   public static String toAsn1Syntax()
   {
      return Base.toAsn1Syntax(_All);
   }
    
   /**
    * _All, declared after these constants, lists them in this order, which is the order
    * lookupIndex uses.
    */
   public static final AreaType normal = new AreaType(1, "normal", "Normal");
   
   public static final AreaType stub = new AreaType(2, "stub", "Stub");
   
   public static final AreaType totally_stubby = new AreaType(3, "totally_stubby", "Totally Stub");
    
   /*** Private Instance Variables ***********************************/

            private static AreaType[] _All = {
   normal
            ,stub
            ,totally_stubby
         };

}
/*** END Enum Section **********************************************/
