/*
 * Holds the objects of one MIB module and links them into a shared object-identifier tree rooted
 * at OBJECT.ROOT. createObjects sizes the arrays from _numberOfObjs and runs the createObjs hook,
 * which does nothing here. An override fills it with calls to the oObj, tObj, iObj, aObj or
 * defineObj helpers. Each helper appends an object to _objects and records its base either as a
 * sub-identifier path or as an encoded index. resolveObjects must come after createObjects and
 * turns those encodings into parent, sibling, index and augments links with help from a MibInfo. A
 * module can also be saved to and read back from a gzip-compressed serialized file.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * An instance of the <CODE>Mib</CODE> class represents a collection of
 * OBJECTs loaded from a mib.
 */
  public class Mib
    implements Serializable
    {
    transient Mib _prev = null;
    public String toString()
	{
	return getClass().getName() + " (" + _sourcename + ")";
	}
  
    private boolean
    _objectsAreCreated = false;
  /**
   * Runs createObjs at most once, into arrays sized from _numberOfObjs, so that count must be at
   * least the number of definitions or the appends run past the end. _currIdx starts at -1 because
   * the helpers pre-increment it, putting the first definition at index 0.
   */
  void
    createObjects()
    {
    if(_objectsAreCreated) return;
    _objectsAreCreated = true;
    _objects = new OBJECT[ _numberOfObjs ];
    _baseIdxs = new int[ _numberOfObjs ];
    _currIdx = -1;
    createObjs();
    }

    /**  
     * Serializes this Mib object to the provided file
     *
     * @param filename the Name of the file to be used for serializing
     *
     * @return void. Result is a serialized file.
     */

  void
    writeObjects(String filename)
    {
    FileOutputStream fout = null;
    ObjectOutputStream out = null;
    try
      {
      // Serialization goes through gzip and buffering, so only a matching chain such as the one in
      // readObjects can read the file back; errors are printed, not thrown.
      fout = new FileOutputStream(filename);
      out =
        new ObjectOutputStream(
          new GZIPOutputStream(
            new BufferedOutputStream(
              fout)));
      out.writeObject(this);
      out.close();
      out = null;
      }
    catch(Exception ex)
      {
      ex.printStackTrace();
      }
    finally
      {
      if(out!=null)
        try { out.close(); } catch(Exception ex) { }
      if(fout!=null)
        try { fout.close(); } catch(Exception ex) { }
      }
    }

    /**
     * Deserializes the data in given file
     *
     * @param filename the Name of the file to be used for de-serializing
     *
     * @return the mib object associated with the file after de-serialization
     */

  static Mib
    readObjects(String filename)
    {
    FileInputStream fin = null;
    try
      {
      fin = new FileInputStream(filename);
      ObjectInputStream in =
        new ObjectInputStream(
          new GZIPInputStream(
            new BufferedInputStream(
              fin)));
      // Any failure, such as a missing file, data that is not gzip, or a class that cannot be
      // loaded or cast, is printed and yields null.
      Mib mib = (Mib)in.readObject();
      in.close();
      return mib;
      }
    catch(Exception ex)
      {
      ex.printStackTrace();
      return null;
      }
    finally
      {
      if(fin!=null)
        try { fin.close(); } catch(Exception ex) { }
      }
    }


  /**
   * Resolves in four passes: external references, then parent and sibling links, table index lists
   * and augments targets. Throughout, a non-negative code indexes _objects and a negative code k
   * outside the reserved x range selects _extObjects[-k-1], so -1 picks slot 0 and -3 picks slot
   * 2. The external pass comes first because every later pass reads those slots.
   */
  void
    resolveObjects(MibInfo mibInfo)
    {
    // first, resolve all external (used mib) references
    if(_extObjRefs!=null)
      {
      _extObjects = new OBJECT[_extObjRefs.length];
      for(int i=0; i<_extObjRefs.length; i++)
        {
        // A failed lookup is reported as module name plus reference and leaves the slot null, so
        // objects based on it get a null base and join no child chain.
        try
          { _extObjects[i] = mibInfo.lookup(_extObjRefs[i]); }
        catch(Exception ex)
          { mibInfo.unresolvableExternal(_name+"."+_extObjRefs[i]); }
        }
      }

    // resolve parent-child relations (_base, _subId, and _lastChild)
    for(int i=0; i<_objects.length; i++)
      {
      OBJECT obj = _objects[i];
      OBJECT base;
      // For a prefix, the first entry is the base code, with xROOT meaning the tree root; the
      // middle entries are child sub-identifiers walked from there, and the last is the object's
      // own sub-identifier. For {3, 1, 2, 7} the walk starts at _objects[3], steps to child 1 and
      // then to its child 2, building a new OBJECT wherever child returns null, and the object
      // ends with that node as base and _subId 7.
      if(obj._base instanceof UnresolvedBaseOBJECT)
        {
        int[] subids = ((UnresolvedBaseOBJECT)obj._base)._subIds;
        int len = subids.length-1;
        int baseIdx = subids[0];
        base = (baseIdx>=0)   ? _objects[baseIdx] :
               (baseIdx==xROOT) ? OBJECT.ROOT :
                         _extObjects[(-baseIdx)-1];
        for(int idx=1; base!=null && idx<len; idx++)
          {
          int subid = subids[idx];
          OBJECT child = base.child(subid);
          if(child==null)
            child = new OBJECT(base, subid);
          base = child;
          }
        obj._base = base;
        obj._subId = subids[len];
        }
      else
        {
        int baseIdx = _baseIdxs[i];
        base = (baseIdx>=0) ? _objects[baseIdx] : _extObjects[(-baseIdx)-1];
        obj._base = base;
        }
      // Pushing onto the base's chain links each child to the previous _lastChild, so walking back
      // from _lastChild visits children in reverse definition order.
      if(base!=null)
        {
        obj._prevSibling = base._lastChild;
        base._lastChild = obj;
        }
      }

    // resolve row-indices
    if(_objIdxs!=null)
      {
      for(int i=0; i<_objIdxs.length; i++)
        {
        // A row holds the _objects index of an IndexEntryOBJECT followed by one code per index
        // column, so a row of length n gives n-1 index objects.
        short[] indices = _objIdxs[i];
        OBJECT[] arr = new OBJECT[indices.length-1];
        for(int j=1; j<indices.length; j++)
          {
          int objIdx = indices[j];
          if(objIdx>=0)
            { arr[j-1] = _objects[objIdx]; }
          else if(objIdx<=xPSEUDO_OBJECT) // pseudo objects for the basic index types
            {
            // Codes at or below xPSEUDO_OBJECT, which equals xIpAddress, are the reserved x codes
            // and map to the shared INDEX_ objects for basic types.
            OBJECT typ = null;
            switch(objIdx)
              {
              case xINTEGER: typ = INDEX_INTEGER; break;
              case xOCTET_STRING: typ = INDEX_OCTET_STRING; break;
              case xOBJECT_IDENTIFIER: typ = INDEX_OBJECT_IDENTIFIER; break;
              case xNetworkAddress: typ = INDEX_NetworkAddress; break;
              case xIpAddress: typ = INDEX_IpAddress; break;
              }
            arr[j-1] = typ;
            }
          else
            { arr[j-1] = _extObjects[(-objIdx)-1]; }
          }
        ((IndexEntryOBJECT)_objects[indices[0]])._indexes = arr;
        }
      }

    // resolve augments-objects
    if(_objAugs!=null)
      {
      // _objAugs holds flat pairs of entry index and target code, and the length-1 bound skips an
      // unpaired last element. For {4, -2}, _objects[4] must be an AugmentsEntryOBJECT and gets
      // _extObjects[1] as its target.
      for(int i=0, len=_objAugs.length-1; i<len; i+=2)
        {
        AugmentsEntryOBJECT obj = (AugmentsEntryOBJECT)_objects[_objAugs[i]];
        int objIdx = _objAugs[i+1];
        if(objIdx>=0)
          { obj._augments = _objects[objIdx]; }
        else
          { obj._augments = _extObjects[(-objIdx)-1]; }
        }
      }

    // Both arrays serve only definition and resolution, so they are released once the links are
    // set.
    _baseIdxs = null;
    _extObjects = null;
    }

  /**
   * Get name of this mib
   */
  public String
    name()
    {
    return _name;
    }

  /**
   * Get name of source file for this mib
   */
  public String
    sourcename()
    {
    return _sourcename;
    }

  /*
   * Get references; none by default
   */
  public DRef[]
    getReferences()
    {
    return null;
    }

  /*
   * Hook for subclasses to define their objects
   */

  protected void
    createObjs()
    {   }

  /*
   * definition of objects
   */

  private void
    appObj(OBJECT o, 
           String descriptor,
           int[] prefix,
           byte access)
    {
    // A prefix-defined base is unknown until resolveObjects, so a placeholder holding the path is
    // stored. Each object takes the next slot, so definition order fixes the index that base
    // codes, _objIdxs and _objAugs refer to.
    o._descriptor = descriptor;
    o._access = access;
    o._mib = this;
    o._base = new UnresolvedBaseOBJECT(prefix);
    _objects[++_currIdx] = o;
    }


  private void
    appObj(OBJECT o, 
           String descriptor,
	   String alias,
           int[] prefix,
           byte access)
    {
    o._descriptor = descriptor;
    o._alias = alias;
    o._access = access;
    o._mib = this;
    o._base = new UnresolvedBaseOBJECT(prefix);
    _objects[++_currIdx] = o;
    }

  /**
   * With a numeric base, the code is stored in _baseIdxs at the object's own position for
   * resolveObjects, so base 5 later means _objects[5] and base -1 the first external reference.
   */
  private void
    appObj(OBJECT o,
           String descriptor, 
           int base, 
           int subid, 
           byte access)
    {
    o._descriptor = descriptor;
    o._subId = subid;
    o._access = access;
    o._mib = this;
    _objects[++_currIdx] = o;
    _baseIdxs[_currIdx] = base;
    }

  private void
    appObj(OBJECT o,
           String descriptor,
	   String alias,
           int base, 
           int subid, 
           byte access)
    {
    o._descriptor = descriptor;
    o._alias = alias;
    o._subId = subid;
    o._access = access;
    o._mib = this;
    _objects[++_currIdx] = o;
    _baseIdxs[_currIdx] = base;
    }

  /**
   * oObj builds a plain OBJECT, tObj a TypeOBJECT with the given syntax, iObj an IndexEntryOBJECT
   * filled later from _objIdxs and aObj an AugmentsEntryOBJECT filled later from _objAugs;
   * overloads differ only by alias and by prefix path versus base code.
   */
  protected void
    oObj(String descriptor, 
         int[] prefix, 
         byte access)
    {
    OBJECT o = new OBJECT();
    appObj(o, descriptor, prefix, access);
    }

  protected void
    oObj(String descriptor, 
         String alias,
         int[] prefix, 
         byte access)
    {
    OBJECT o = new OBJECT();
    appObj(o, descriptor, alias, prefix, access);
    }

  protected void
    oObj(String descriptor, 
         int base, 
         int subid, 
         byte access)
    {
    OBJECT o = new OBJECT();
    appObj(o, descriptor, base, subid, access);
    }
   
  protected void
    oObj(String descriptor, 
         String alias,
         int base, 
         int subid, 
         byte access)
    {
    OBJECT o = new OBJECT();
    appObj(o, descriptor, alias, base, subid, access);
    }
   
  protected void
    tObj(String descriptor, 
         int base, 
         int subid, 
         byte access,
         SnmpType type)
    {
    TypeOBJECT o = new TypeOBJECT(type);
    appObj(o, descriptor, base, subid, access);
    }
   
  protected void
    tObj(String descriptor, 
         String alias,
         int base, 
         int subid, 
         byte access,
         SnmpType type)
    {
    TypeOBJECT o = new TypeOBJECT(type);
    appObj(o, descriptor, alias, base, subid, access);
    }
   
  protected void
    iObj(String descriptor, 
         int base, 
         int subid, 
         byte access)
    {
    IndexEntryOBJECT o = new IndexEntryOBJECT();
    appObj(o, descriptor, base, subid, access);
    }
   
  protected void
    iObj(String descriptor, 
         String alias,
         int base, 
         int subid, 
         byte access)
    {
    IndexEntryOBJECT o = new IndexEntryOBJECT();
    appObj(o, descriptor, alias, base, subid, access);
    }
   
  protected void
    aObj(String descriptor, 
         int base, 
         int subid, 
         byte access)
    {
    AugmentsEntryOBJECT o = new AugmentsEntryOBJECT();
    appObj(o, descriptor, base, subid, access);
    }

  protected void
    aObj(String descriptor, 
         String alias,
         int base, 
         int subid, 
         byte access)
    {
    AugmentsEntryOBJECT o = new AugmentsEntryOBJECT();
    appObj(o, descriptor, alias, base, subid, access);
    }

  /**
   * Sets units on the most recently defined object, so it must follow a definition call.
   */
  protected void
    units(String units)
    {
    _objects[_currIdx]._units = units;
    }
  /**
   * static factory methods, for creating components
   */
  protected static OBJECT
    createOBJECT(String descriptor, byte access)
    {
    // The static factories build detached objects with no module or base; defineObj later attaches
    // one and gives it the next slot, by prefix path or by base code.
    OBJECT o = new OBJECT();
    o._descriptor = descriptor;
    o._access = access;
    return o;
    }

  protected static OBJECT
    createOBJECT(String descriptor, String alias, byte access)
    {
    OBJECT o = new OBJECT();
    o._descriptor = descriptor;
    o._alias = alias;
    o._access = access;
    return o;
    }

  protected static TypeOBJECT
    createTypeOBJECT(String descriptor, byte access, SnmpType type)
    {
    TypeOBJECT o = new TypeOBJECT(type);
    o._descriptor = descriptor;
    o._access = access;
    return o;
    }
  protected static TypeOBJECT
    createTypeOBJECT(String descriptor, String alias, byte access, SnmpType type)
    {
    TypeOBJECT o = new TypeOBJECT(type);
    o._descriptor = descriptor;
    o._alias = alias;
    o._access = access;
    return o;
    }

  protected static IndexEntryOBJECT
    createIndexEntryOBJECT(String descriptor, byte access)
    {
    IndexEntryOBJECT o = new IndexEntryOBJECT();
    o._descriptor = descriptor;
    o._access = access;
    return o;
    }

  protected static IndexEntryOBJECT
    createIndexEntryOBJECT(String descriptor, String alias, byte access)
    {
    IndexEntryOBJECT o = new IndexEntryOBJECT();
    o._descriptor = descriptor;
    o._alias = alias;
    o._access = access;
    return o;
    }

  protected static AugmentsEntryOBJECT
    createAugmentsEntryOBJECT(String descriptor, byte access)
    {
    AugmentsEntryOBJECT o = new AugmentsEntryOBJECT();
    o._descriptor = descriptor;
    o._access = access;
    return o;
    }
  
  protected static AugmentsEntryOBJECT
    createAugmentsEntryOBJECT(String descriptor, String alias, byte access)
    {
    AugmentsEntryOBJECT o = new AugmentsEntryOBJECT();
    o._descriptor = descriptor;
    o._alias = alias;
    o._access = access;
    return o;
    }
  
  /**
   * methods for defining components.
   */
  protected void
    defineObj(OBJECT o, int[] prefix)
    {
    o._base = new UnresolvedBaseOBJECT(prefix);
    o._mib = this;
    _objects[++_currIdx] = o;
    }

  protected void
    defineObj(OBJECT o, 
              int base, 
              int subid)
    {
    o._subId = subid;
    o._mib = this;
    _objects[++_currIdx] = o;
    _baseIdxs[_currIdx] = base;
    }

  /*
   * mib contents
   */
  public OBJECT[] _objects;
  protected String _name;
  protected String _sourcename;
  /**
   * Read by MibAPI.addMib, which loads each listed module before this one.
   */
  protected String[] _usedMibs;
  /**
   * Position i here becomes _extObjects[i] during resolution, addressed by code -(i+1).
   */
  protected String[] _extObjRefs;

  /**
   * Must be set before createObjects, which sizes _objects and _baseIdxs from it.
   */
  protected int _numberOfObjs;
  private int[] _baseIdxs;
  private int _currIdx;
  protected short[][] _objIdxs;
  protected short[] _objAugs;
  private OBJECT[] _extObjects; // temp refs to used mib objs
  
  /**
   * definitions of "pre-defined" TypeOBJECTs for indexes
   */
  protected static final TypeOBJECT INDEX_INTEGER = new TypeOBJECT("INTEGER", SnmpType.INTEGER);
  /**
   * Shared by every module, so index columns of one basic type all point at the same object.
   */
  protected static final TypeOBJECT INDEX_OCTET_STRING = new TypeOBJECT("OCTET_STRING", SnmpType.OCTET_STRING);
  protected static final TypeOBJECT INDEX_OBJECT_IDENTIFIER = new TypeOBJECT("OBJECT_IDENTIFIER", SnmpType.OBJECT_IDENTIFIER);
  protected static final TypeOBJECT INDEX_NetworkAddress = new TypeOBJECT("NetworkAddress", SnmpType.NetworkAddress);
  protected static final TypeOBJECT INDEX_IpAddress = new TypeOBJECT("IpAddress", SnmpType.IpAddress);

  /**
   * Reserved codes start at the smallest short value and rise by one, so they cannot clash with
   * non-negative local indexes.
   */
  protected static final short xROOT = -32768;
  protected static final short xINTEGER = -32767;
  protected static final short xOCTET_STRING = -32766;
  protected static final short xOBJECT_IDENTIFIER = -32765;
  protected static final short xNetworkAddress = -32764;
  protected static final short xIpAddress = -32763;
  static final short xPSEUDO_OBJECT = -32763;

  }
