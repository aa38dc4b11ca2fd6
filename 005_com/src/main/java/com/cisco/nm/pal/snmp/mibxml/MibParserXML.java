/*
 * Converts MIB descriptions between in-memory MibInfo objects and an XML tree rooted at a "mibs"
 * element, and keeps what it has loaded so objects can be looked up later. Loading walks each mib
 * element's scalars, tables and traps through loadTable, loadTrap and loadVariable, which in turn
 * use loadTypeInfo, loadStringTypeInfo, loadConstraintTypeInfo and readEnum. Every object built
 * this way is recorded in shared maps keyed by OID and by name. Dumping is static and mirrors that
 * path: writeMib calls writeTable, writeTrap and writeVariable, which write the type, string,
 * constraint and enum children. The lookup maps and the loaded-MIB map persist across calls, so
 * objects from several files accumulate in one instance.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.ConstraintInfo;
import com.cisco.nm.pal.snmp.PalSNMPType;
import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.StringTypeInfo;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;
import com.cisco.nm.util.XmlUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * MibParserXML is the class responsible for loading and dumping a MibInfo
 * object to and from XML.
 */
public class MibParserXML {
  // XML Tag names
  public static String MIBS_TAG = "mibs";
  /**
   * Element names shared by the load and write methods, so changing one constant changes both
   * sides of the format and makes files written earlier unreadable under the new name.
   */
  public static String MIB_TAG = "mib";
  public static String SCALARS_TAG = "scalars";
  public static String TABLES_TAG = "tables";
  public static String TABLE_TAG = "table";
  public static String ROW_TAG = "rowName";
  public static String ROW_OID_TAG = "rowOid";
  public static String ROW_DESCR_TAG = "rowDescr";
  public static String INDEX_COLS_TAG = "indexCols";
  public static String COLS_TAG = "cols";
  public static String TRAPS_TAG = "traps";
  public static String TRAP_TAG = "trap";
  public static String VB_TAG = "varbinds";
  public static String MIB_VAR_TAG = "mibVariable";
  public static String MIB_TAB_COL_TAG = "mibTableCol";

  // XML Attribute names
  public static String MIB_NAME_ATTR = "name";
  public static String MIB_OID_ATTR = "oid";
  /**
   * NAME_TAG, DEC_TAG and OID_TAG name child elements of tables, traps and variables, while
   * MIB_NAME_ATTR and MIB_OID_ATTR are attributes of the mib element itself.
   */
  public static String NAME_TAG = "name";
  public static String DEC_TAG = "descr";
  public static String OID_TAG = "objId";

  public static String EMPTY = "";
  public static String TRUE = "true";
  public static String FALSE = "false";

  /**
   * writeTable uses this value as an attribute name on an index column that is not among the
   * table's own columns; loadTable does not read it.
   */
  public static String MIB_EXT_VAR_ATTR = "true";
  public static String READABLE_TAG = "isReadable";
  public static String INDEX_TAG = "isIndex";
  
  public static String ENUM_TAG = "isEnum";
  public static String ENUM_VALS_TAG = "enum";
  public static String ENUM_VAL_TAG = "value";
  public static String ENUM_ORD_ATTR = "ord";
  public static String ENUM_SYM_ATTR = "sym";
  public static String PAL_TYPE_INFO_TAG = "palTypeInfo";
  public static String CON_TYPE_TAG = "constraintType";
  public static String MIN_ATTR = "min";
  public static String MAX_ATTR = "max";
  

  public static String STRING_TYPE_TAG = "stringTypeInfo";
  public static String STRING_TYPE_ATTR = "type";
  public static String STRING_DHINT_ATTR = "dHint";
  public static String STRING_CONV_NAME_ATTR = "convName";

  public static String SMI_TYPE_TAG = "smiType";
  public static String PAL_TYPE_TAG = "palType";

  // Holds loaded Mib information
  private Map<String, MibInfo> loadedMibs = new ConcurrentHashMap<String, MibInfo>();
  // Holds loaded objects for use in MibInfo
  private Map<String, MibObject> oidToObject = new ConcurrentHashMap<String, MibObject>();
  /**
   * Both maps are filled by loadMib(Document) and read by the getObj lookups; as
   * ConcurrentHashMaps they reject null keys and values, so every loaded object needs a non-null
   * OID and name or its put throws NullPointerException.
   */
  private Map<String, MibObject> nameToObject = new ConcurrentHashMap<String, MibObject>();
  // Location where mib xmls are kept
  private File mibXmlLocation = null;

  /**
   * Constructor
   */
  public MibParserXML() {
  }

  /**
   * Sets the location to search for MIB.xml files
   */
  public void addMibLocation(File location) {
    // Only one location is kept, and a later call replaces the earlier one; loadMib(String) treats
    // it either as a directory holding the files or as the single file to load.
    mibXmlLocation = location;
  }

  /**
   * Returns the loaded MibInfo instance of the loaded MIB, given the Mib name.
   */
  public MibInfo getMibinfo(String mibName) {
    // Keyed by the mib element's name attribute; returns null for a MIB that this instance has not
    // loaded.
    return loadedMibs.get(mibName);
  }

  /**
   * Returns MibObject associated with the OID
   */
  public MibObject getObjFromOid(String oid) {
    return oid == null ? null : oidToObject.get(oid);
  }

  /**
   * Returns the MibObject associated with the given name.
   */
  public MibObject getObjFromName(String name) {
    return name == null ? null : nameToObject.get(name);
  }

  /**
   * For the given OID/Name set operates as getFromOid or getFromName.
   */
  public MibObject getObj(String oidOrName) {
    if (oidOrName == null)
      return null;
    // A dot marks an OID, e.g. "1.3.6.1.2.1.1.1" goes to the OID map while "sysDescr" goes to the
    // name map; a name that contains a dot would therefore be looked up as an OID.
    if (oidOrName.contains("."))
      return getObjFromOid(oidOrName);
    else
      return getObjFromName(oidOrName);
  }

  /**
   * Loads MibInfo from a xml file.
   */
  public boolean loadMib(File f) throws MibDataProviderException {
    try {
      // Only FileNotFoundException is wrapped, with the absolute path in the message; other
      // failures from XmlUtilities pass through unchanged.
      return loadMib(XmlUtilities.fileToDocument(f));
    } catch (FileNotFoundException e) {
      throw new MibDataProviderException("Unable to Load file: " + f.getAbsolutePath(), e);
    }
  }

  /**
   * Loads MibInfo from an XML Document
   */
  public boolean loadMib(Document doc) {
    Element mibs = doc.getDocumentElement();
    // With no root element nothing can be read, so false is returned; every other case returns
    // true, including a root with no mib elements.
    if (mibs == null)
      return false;
    List<Element> mibElements = XmlUtilities.findNodesByName(mibs, MIB_TAG);
    // Make sure the MIB in the xml file is specified
    if (mibElements != null && !mibElements.isEmpty()) {
      // Each mib element becomes its own MibInfoXML, but objects from all MIBs go into the same
      // two lookup maps, where a later put with the same OID or name replaces the earlier entry.
      for (Element mibElement : mibElements) {
        // Name
        String mibName = XmlUtilities.getAttributeValue(mibElement, MIB_NAME_ATTR);
        // OID
        String mibOID = XmlUtilities.getAttributeValue(mibElement, MIB_OID_ATTR);
        // Scalars
        List<MibVariable> scalars = new ArrayList<MibVariable>();
        // Tables
        List<MibTable> tables = new ArrayList<MibTable>();
        // Traps
        List<MibTrap> traps = new ArrayList<MibTrap>();

        // Missing scalars, tables or traps containers are treated as empty lists, so both dumped
        // files, which always contain all three, and files that leave them out will load.
        Element scalarsEle = XmlUtilities.findNodeByName(mibElement, SCALARS_TAG);
        if (scalarsEle != null) {
          List<Element> scalarEles = XmlUtilities.findNodesByName(scalarsEle, MIB_VAR_TAG);
          for (Element scalarEle : scalarEles) {
            MibVariable mv = loadVariable(scalarEle);
            scalars.add(mv);
            oidToObject.put(mv.getOID(), mv);
            nameToObject.put(mv.getName(), mv);
          }
        }

        Element tablesEle = XmlUtilities.findNodeByName(mibElement, TABLES_TAG);
        if (tablesEle != null) {
          List<Element> tableEles = XmlUtilities.findNodesByName(tablesEle, TABLE_TAG);
          for (Element tableEle : tableEles) {
            MibTable mt = loadTable(tableEle);
            tables.add(mt);
            oidToObject.put(mt.getOID(), mt);
            nameToObject.put(mt.getName(), mt);
            // Objects returned by getChildren are registered as well, so they can be found
            // directly by OID or name and not only through their table.
            for (MibObject mo : mt.getChildren()) {
              oidToObject.put(mo.getOID(), mo);
              nameToObject.put(mo.getName(), mo);
            }
          }
        }

        Element trapsEle = XmlUtilities.findNodeByName(mibElement, TRAPS_TAG);
        if (trapsEle != null) {
          List<Element> trapEles = XmlUtilities.findNodesByName(trapsEle, TRAP_TAG);
          for (Element trapEle : trapEles) {
            MibTrap mt = loadTrap(trapEle);
            traps.add(mt);
            oidToObject.put(mt.getOID(), mt);
            nameToObject.put(mt.getName(), mt);
            // Trap children are registered the same way; scalars are put first, so a child that
            // shares an OID or name with an earlier scalar or column replaces that entry.
            for (MibObject mo : mt.getChildren()) {
              oidToObject.put(mo.getOID(), mo);
              nameToObject.put(mo.getName(), mo);
            }
          }
        }
        // Stored under its name attribute, so reloading a MIB of the same name replaces the
        // previous MibInfo, while the objects it registered stay in the lookup maps unless
        // overwritten.
        MibInfo mibInfo = new MibInfoXML(mibName, mibOID, mibName, scalars, tables, traps);
        loadedMibs.put(mibName, mibInfo);
      }
    }
    return true;
  }

  /**
   * Loads MibInfo from a xml file. (already known location of mibs).
   */
  public boolean loadMib(String mibString) throws MibDataProviderException {
    // With a directory, mibString is a file name inside it, e.g. location "/mibs" and "IF-MIB.xml"
    // give "/mibs/IF-MIB.xml"; with a plain file path that file itself is loaded and mibString is
    // not used.
    if (mibXmlLocation != null) {
      File mibFiletoLoad = null;
      if (mibXmlLocation.isDirectory())
        mibFiletoLoad = new File(mibXmlLocation.getPath() + "/" + mibString);
      else
        mibFiletoLoad = new File(mibXmlLocation.getPath());
      return loadMib(mibFiletoLoad);
    }
    // Without a prior addMibLocation call there is nowhere to look, so the call throws rather than
    // returning false.
    throw new MibDataProviderException("Unable to load Mib. No Mib location specified", null);
  }

  /**
   * Builds a fresh document with a single mibs root and one mib child; loadMib(Document) can read
   * the result back.
   */
  public static Document dumpMib(MibInfo mib) {
    Document mibDoc = XmlUtilities.createDocument(true);
    Element mibsEle = XmlUtilities.appendElement(mibDoc, mibDoc, MIBS_TAG);
    writeMib(mibDoc, mibsEle, mib);
    return mibDoc;
  }

  /**
   * Writes the MIBs in list order under one root; an empty list yields a root with no mib
   * children, which loadMib still accepts.
   */
  public static Document dumpMib(List<MibInfo> mibs) {
    Document mibDoc = XmlUtilities.createDocument(true);
    Element mibsEle = XmlUtilities.appendElement(mibDoc, mibDoc, MIBS_TAG);
    for (MibInfo mib : mibs) {
      writeMib(mibDoc, mibsEle, mib);
    }
    return mibDoc;
  }

  /**
   * Calls MibDataProvider.getMibInfo() for each given MIB name and dumps the
   * returned MIBs out.
   */
  public static Document getAndDumpMib(List<String> mibs) {
    Document mibDoc = XmlUtilities.createDocument(true);
    try {
      // On provider failure an IllegalStateException is thrown rather than returning a partial
      // document.
      MibDataProvider mdp = MibDataProviderFactory.getProvider();
      Element mibsEle = XmlUtilities.appendElement(mibDoc, mibDoc, MIBS_TAG);
      // Each name is fetched from the provider and written in turn, so the output follows the
      // order of the list.
      for (String mib : mibs) {
        writeMib(mibDoc, mibsEle, mdp.getMibInfo(mib));
      }
    } catch (MibDataProviderException e) {
      throw new IllegalStateException("Unable to retrieve MIB information", e);
    }
    return mibDoc;
  }

  /**
   * Emits the name and OID as attributes, then the scalars, tables and traps containers, each
   * written even when empty; scalars use mibVariable elements, which is what loadMib reads.
   */
  public static Element writeMib(Document doc, Element mibsEle, MibInfo mib) {
    Element mibEle = XmlUtilities.appendElement(doc, mibsEle, MIB_TAG);
    XmlUtilities.setAttributeValue(doc, mibEle, MIB_NAME_ATTR, mib.getMibName());
    XmlUtilities.setAttributeValue(doc, mibEle, MIB_OID_ATTR, mib.getOID());
    Element sclarsEle = XmlUtilities.appendElement(doc, mibEle, SCALARS_TAG);
    for (MibVariable mv : mib.getScalars()) {
      Element sclarEle = XmlUtilities.appendElement(doc, sclarsEle, MIB_VAR_TAG);
      writeVariable(sclarEle, mv);
    }
    Element tablesEle = XmlUtilities.appendElement(doc, mibEle, TABLES_TAG);
    for (MibTable table : mib.getTables()) {
      writeTable(tablesEle, table);
    }
    Element trapsEle = XmlUtilities.appendElement(doc, mibEle, TRAPS_TAG);
    for (MibTrap trap : mib.getTraps()) {
      writeTrap(trapsEle, trap);
    }
    return mibEle;
  }

  /**
   * Writes name, descr and objId plus the row's name, OID and description as text children, which
   * loadTable reads back by tag name; getRowDetails() must be non-null because it is dereferenced
   * directly.
   */
  public static Element writeTable(Element tablesEle, MibTable mt) {
    Document doc = tablesEle.getOwnerDocument();
    Element tableElement = XmlUtilities.appendElement(doc, tablesEle, TABLE_TAG);
    XmlUtilities.appendTextElement(doc, tableElement, NAME_TAG, mt.getName(), EMPTY);
    XmlUtilities.appendTextElement(doc, tableElement, DEC_TAG, mt.getDescription(), EMPTY);
    XmlUtilities.appendTextElement(doc, tableElement, OID_TAG, mt.getOID(), EMPTY);
    XmlUtilities.appendTextElement(doc, tableElement, ROW_TAG, mt.getRowName(), EMPTY);
    XmlUtilities.appendTextElement(doc, tableElement, ROW_OID_TAG, mt.getRowDetails().getOID(), EMPTY);
    XmlUtilities.appendTextElement(doc, tableElement, ROW_DESCR_TAG, mt.getRowDetails().getDescription(), EMPTY);

    // Index columns go first, in their own indexCols container. An index column that is also a
    // regular column is written under both containers, and one that is not gets the
    // MIB_EXT_VAR_ATTR attribute.
    List<MibTableColumn> indexCols = mt.getIndexColumns();
    if (!indexCols.isEmpty()) {
      Element idxColsElement = XmlUtilities.appendElement(doc, tableElement, INDEX_COLS_TAG);
      Iterator<MibTableColumn> indexIterator = indexCols.iterator();
      while (indexIterator.hasNext()) {
        MibVariable col = indexIterator.next();
        Element colEle = XmlUtilities.appendElement(doc, idxColsElement, MIB_TAB_COL_TAG);
        if (!mt.getColumns().contains(col))
          XmlUtilities.setAttributeValue(doc, colEle, MIB_EXT_VAR_ATTR, TRUE);
        writeVariable(colEle, col);
      }
    }
    // Regular columns are written in the collection's iteration order; the container is left out
    // when there are none, and loadTable then yields an empty list.
    Collection<MibTableColumn> cols = mt.getColumns();
    if (!cols.isEmpty()) {
      Element colsElement = XmlUtilities.appendElement(doc, tableElement, COLS_TAG);
      Iterator<MibTableColumn> colIterator = cols.iterator();
      while (colIterator.hasNext()) {
        MibVariable col = colIterator.next();
        Element colEle = XmlUtilities.appendElement(doc, colsElement, MIB_TAB_COL_TAG);
        writeVariable(colEle, col);
      }
    }
    return tableElement;
  }

  /**
   * Rebuilds a table from the elements writeTable emits, with each column element passed through
   * loadVariable and cast to MibTableColumn. The cast relies on loadVariable building a
   * MibTableColumnXML, which it does only when the element has an isIndex child, as writeVariable
   * writes for MibTableColumn values.
   */
  public static MibTable loadTable(Element tableEle) {
    String name = XmlUtilities.getNodeContentsByName(tableEle, NAME_TAG);
    String descr = XmlUtilities.getNodeContentsByName(tableEle, DEC_TAG);
    String oid = XmlUtilities.getNodeContentsByName(tableEle, OID_TAG);

    String rowName = XmlUtilities.getNodeContentsByName(tableEle, ROW_TAG);
    String rowOid = XmlUtilities.getNodeContentsByName(tableEle, ROW_OID_TAG);
    String rowDescr = XmlUtilities.getNodeContentsByName(tableEle, ROW_DESCR_TAG);
    // The row is kept as a plain object that holds only name, OID and description.
    MibObject rowObject = new BaseMibObjectXML(rowName, rowOid, rowDescr);

    List<MibTableColumn> indexcols = new ArrayList<MibTableColumn>();
    Element idxColsEle = XmlUtilities.findNodeByName(tableEle, INDEX_COLS_TAG);
    if (idxColsEle != null) {
      List<Element> allCols = XmlUtilities.findNodesByName(idxColsEle, MIB_TAB_COL_TAG);
      for (Element vb : allCols) {
        indexcols.add((MibTableColumn) loadVariable(vb));
      }
    }

    List<MibTableColumn> cols = new ArrayList<MibTableColumn>();
    Element colsEle = XmlUtilities.findNodeByName(tableEle, COLS_TAG);
    if (colsEle != null) {
      List<Element> allCols = XmlUtilities.findNodesByName(colsEle, MIB_TAB_COL_TAG);
      for (Element vb : allCols) {
        cols.add((MibTableColumn) loadVariable(vb));
      }
    }
    // Index and regular columns are loaded into separate lists; the attribute written on external
    // index columns is not consulted here.
    MibTable mt = new MibTableXML(name, oid, descr, null, cols, indexcols, rowObject);
    return mt;
  }

  /**
   * Name, descr and objId are text children; varbinds are written as mibVariable elements only
   * when there is at least one, and loadTrap treats a missing varbinds element as an empty list.
   */
  public static Element writeTrap(Element trapsEle, MibTrap mt) {
    Document doc = trapsEle.getOwnerDocument();
    Element trapEle = XmlUtilities.appendElement(doc, trapsEle, TRAP_TAG);
    XmlUtilities.appendTextElement(doc, trapEle, NAME_TAG, mt.getName(), EMPTY);
    XmlUtilities.appendTextElement(doc, trapEle, DEC_TAG, mt.getDescription(), EMPTY);
    XmlUtilities.appendTextElement(doc, trapEle, OID_TAG, mt.getOID(), EMPTY);
    List<MibVariable> varbinds = mt.getVarbinds();
    if (!varbinds.isEmpty()) {
      Element vbsEle = XmlUtilities.appendElement(doc, trapEle, VB_TAG);
      for (MibVariable mv : varbinds) {
        Element vbEle = XmlUtilities.appendElement(doc, vbsEle, MIB_VAR_TAG);
        writeVariable(vbEle, mv);
      }
    }
    return trapEle;
  }

  public static MibTrap loadTrap(Element trapEle) {
    String name = XmlUtilities.getNodeContentsByName(trapEle, NAME_TAG);
    String descr = XmlUtilities.getNodeContentsByName(trapEle, DEC_TAG);
    String oid = XmlUtilities.getNodeContentsByName(trapEle, OID_TAG);
    List<MibObject> varbinds = new ArrayList<MibObject>();
    Element vbs = XmlUtilities.findNodeByName(trapEle, VB_TAG);
    if (vbs != null) {
      List<Element> mvs = XmlUtilities.findNodesByName(vbs, MIB_VAR_TAG);
      for (Element vb : mvs) {
        varbinds.add(loadVariable(vb));
      }
    }
    // Varbinds go through loadVariable, so each keeps its full type and enum data.
    MibTrap mt = new MibTrapXML(name, oid, descr, null, varbinds);
    return mt;
  }

  /**
   * Writes the child elements that loadVariable expects, in the order name, descr, objId,
   * isReadable, isEnum, enum values, palTypeInfo, then isIndex for table columns only.
   */
  public static Element writeVariable(Element parent, MibVariable mv) {
    Document doc = parent.getOwnerDocument();
    XmlUtilities.appendTextElement(doc, parent, NAME_TAG, mv.getName(), EMPTY);
    XmlUtilities.appendTextElement(doc, parent, DEC_TAG, mv.getDescription(), EMPTY);
    XmlUtilities.appendTextElement(doc, parent, OID_TAG, mv.getOID(), EMPTY);
    XmlUtilities.appendTextElement(doc, parent, READABLE_TAG, mv.canRead() ? TRUE : FALSE, FALSE);
    
    XmlUtilities.appendTextElement(doc, parent, ENUM_TAG, mv.isEnum() ? TRUE : FALSE, FALSE);
    // Enum values come from the MibDataProvider by OID rather than from the variable, so dumping
    // an enum variable needs a working provider.
    if(mv.isEnum()){
    	writeEnum(parent, mv);
    }
    // palTypeInfo is always written, and writeTypeInfo dereferences the type info at once, so
    // getTypeInfo() must be non-null here.
    Element typeEle = XmlUtilities.appendElement(doc, parent, PAL_TYPE_INFO_TAG);
    writeTypeInfo(typeEle, mv.getTypeInfo());

    // Table columns also record whether they are index columns
    if (mv instanceof MibTableColumn) {
      // The presence of this element alone makes loadVariable build a column instead of a plain
      // variable.
      XmlUtilities.appendTextElement(doc, parent, INDEX_TAG, ((MibTableColumn) mv).isIndex() ? TRUE : FALSE);
    }
    return parent;
  }

  public static MibVariable loadVariable(Element variableEle) {
    MibVariableXML toReturn = null;
    String name = XmlUtilities.getNodeContentsByName(variableEle, NAME_TAG);
    String descr = XmlUtilities.getNodeContentsByName(variableEle, DEC_TAG);
    String oid = XmlUtilities.getNodeContentsByName(variableEle, OID_TAG);
    // Boolean.valueOf yields true only for "true", ignoring case; a missing or any other value
    // reads as false.
    Boolean readable = Boolean.valueOf(XmlUtilities.getNodeContentsByName(variableEle, READABLE_TAG));
    Element typeEle = XmlUtilities.findNodeByName(variableEle, PAL_TYPE_INFO_TAG);
    PalSNMPTypeInfo type = loadTypeInfo(typeEle);
    // The isIndex element's presence, not its value, picks the class: with it the result is a
    // MibTableColumnXML whose index flag comes from the text, so "false" still yields a column.
    Element indexEle = XmlUtilities.findNodeByName(variableEle, INDEX_TAG);
    if (indexEle != null) {
      Boolean index = Boolean.valueOf(XmlUtilities.getTextContent(indexEle));
      toReturn = new MibTableColumnXML(name, oid, descr, type, readable, index);
    } else {
      toReturn = new MibVariableXML(name, oid, descr, type, readable);
    }
    // Enum values are read only when the built object reports isEnum(); the isEnum text written by
    // writeVariable is not read here.
    if(toReturn.isEnum()){
    	toReturn.setEnumValues(readEnum(variableEle));
    }
    return toReturn;
  }

  public static Element writeTypeInfo(Element parent, PalSNMPTypeInfo typeInfo) {
    Document doc = parent.getOwnerDocument();
    // Stores enum constant names; loadTypeInfo maps them back with valueOf, so renaming an SMIType
    // or PalSNMPType constant makes existing files fail to load.
    XmlUtilities.setAttributeValue(doc, parent, SMI_TYPE_TAG, typeInfo.getBaseType().name());
    XmlUtilities.setAttributeValue(doc, parent, PAL_TYPE_TAG, typeInfo.getPalType().name());

    // String and constraint children are optional; each writer emits nothing when given null.
    writeStringTypeInfo(parent, typeInfo.getStringInfo());
    writeConstraintTypeInfo(parent, typeInfo.getConstraintInfo());

    return parent;
  }

  public static PalSNMPTypeInfo loadTypeInfo(Element typeEle) {
    PalSNMPTypeInfo typeInfo = null;
    // A missing palTypeInfo element gives null type info. When present, the smiType and palType
    // attributes must name existing constants or valueOf throws IllegalArgumentException.
    if (typeEle != null) {
      PalSNMPTypeInfo.SMIType baseType = PalSNMPTypeInfo.SMIType.valueOf(XmlUtilities.getAttributeValue(typeEle,
          SMI_TYPE_TAG));
      PalSNMPType palType = PalSNMPType.valueOf(XmlUtilities.getAttributeValue(typeEle, PAL_TYPE_TAG));

      Element strTypeEle = XmlUtilities.findNodeByName(typeEle, STRING_TYPE_TAG);
      StringTypeInfo sti = loadStringTypeInfo(strTypeEle);
      Element constraintEle = XmlUtilities.findNodeByName(typeEle, CON_TYPE_TAG);
      ConstraintInfo ci = loadConstraintTypeInfo(constraintEle);
      // The constructor is chosen by which optional parts were found, so a string-only type keeps
      // no constraint and a constraint-only type keeps no string info.
      if (ci != null && sti != null)
        typeInfo = new PalSNMPTypeInfo(palType, baseType, ci, sti);
      else if (ci == null && sti != null)
        typeInfo = new PalSNMPTypeInfo(palType, baseType, sti);
      else if (ci != null)
        typeInfo = new PalSNMPTypeInfo(palType, baseType, ci);
      else
        typeInfo = new PalSNMPTypeInfo(palType, baseType, ci);
    }
    return typeInfo;
  }

  /**
   * Returns the created element, or null when sti is null and nothing was written.
   */
  public static Element writeStringTypeInfo(Element parent, StringTypeInfo sti) {
    Element stringTypeEle = null;
    if (sti != null) {
      stringTypeEle = XmlUtilities.appendElement(parent.getOwnerDocument(), parent, STRING_TYPE_TAG);
      Document doc = parent.getOwnerDocument();
      XmlUtilities.setAttributeValue(doc, stringTypeEle, STRING_TYPE_ATTR, sti.getType().name());
      XmlUtilities.setAttributeValue(doc, stringTypeEle, STRING_CONV_NAME_ATTR, sti.getTcName());
      XmlUtilities.setAttributeValue(doc, stringTypeEle, STRING_DHINT_ATTR, sti.getDisplayHint());
    }
    return stringTypeEle;
  }

  public static StringTypeInfo loadStringTypeInfo(Element stringTypeEle) {
    StringTypeInfo stringTypeInfo = null;
    if (stringTypeEle != null) {
      // The type attribute must match a StringType constant. No hint and no name gives
      // StringTypeInfo(st), a name alone adds tcName, and any hint uses the three-argument form
      // even when tcName is null.
      StringTypeInfo.StringType st = StringTypeInfo.StringType.valueOf(XmlUtilities.getAttributeValue(stringTypeEle,
          STRING_TYPE_ATTR));
      String tcName = XmlUtilities.getAttributeValue(stringTypeEle, STRING_CONV_NAME_ATTR);
      String dispHint = XmlUtilities.getAttributeValue(stringTypeEle, STRING_DHINT_ATTR);
      if (dispHint == null) {
        if (tcName == null) {
          stringTypeInfo = new StringTypeInfo(st);
        } else {
          stringTypeInfo = new StringTypeInfo(st, tcName);
        }
      } else {
        stringTypeInfo = new StringTypeInfo(st, dispHint, tcName);
      }
    }
    return stringTypeInfo;
  }
  
  public static Element writeConstraintTypeInfo(Element parent, ConstraintInfo ci) {
    Element constriantEle = null;
    if (ci != null) {
      constriantEle = XmlUtilities.appendElement(parent.getOwnerDocument(), parent, CON_TYPE_TAG);
      // When min and max are both zero or negative, the value size is written as both bounds, e.g.
      // min 0, max 0 and size 8 write min="8" max="8"; otherwise min and max are written as they
      // are.
      if(ci.getValueMin() <= 0 && ci.getValueMax() <= 0){
      	XmlUtilities.setAttributeValue(parent.getOwnerDocument(), constriantEle, MIN_ATTR, String.valueOf(ci.getValueSize()));
      	XmlUtilities.setAttributeValue(parent.getOwnerDocument(), constriantEle, MAX_ATTR, String.valueOf(ci.getValueSize()));
      }
      else{
      	XmlUtilities.setAttributeValue(parent.getOwnerDocument(), constriantEle, MIN_ATTR, String.valueOf(ci.getValueMin()));
      	XmlUtilities.setAttributeValue(parent.getOwnerDocument(), constriantEle, MAX_ATTR, String.valueOf(ci.getValueMax()));
      }
    }
    return constriantEle;
  }

  public static ConstraintInfo loadConstraintTypeInfo(Element constriantEle) {
    ConstraintInfo ci = null;
    if (constriantEle != null) {
      // Missing bounds default to "0", and a non-numeric value makes Long.parseLong throw
      // NumberFormatException. Both go to ConstraintInfo(min, max), so the size case above reads
      // back as min 8 and max 8.
      long min = Long.parseLong(XmlUtilities.getAttributeValue(constriantEle, MIN_ATTR, "0"));
      long max = Long.parseLong(XmlUtilities.getAttributeValue(constriantEle, MAX_ATTR, "0"));
      ci = new ConstraintInfo(min,max);
    }
    return ci;
  }
  
  /**
   * Returns an empty map, never null, when the variable has no enum element.
   */
  public static Map<Integer, String> readEnum(Element varEle)
  {
	  Map<Integer, String> enumVals = new HashMap<Integer, String>();
	  Element enumEle = XmlUtilities.findNodeByName(varEle, ENUM_VALS_TAG);
	  if (enumEle != null) {
		 List<Element> enumVals_ = XmlUtilities.findNodesByName(enumEle, ENUM_VAL_TAG);
		 for(Element enumValEle : enumVals_){
			  // A value with no ord defaults to ordinal 1 and one with no sym to "Unknown"; a
			  // non-numeric ord throws NumberFormatException, and a repeated ordinal keeps the
			  // last symbol read.
			  int ordinal = Integer.parseInt(XmlUtilities.getAttributeValue(enumValEle, ENUM_ORD_ATTR,"1"));
			  String symValue = XmlUtilities.getAttributeValue(enumValEle, ENUM_SYM_ATTR,"Unknown");
			  enumVals.put(ordinal, symValue);
		  }  
	  }
	  return enumVals;
  }
  
  /**
   * Writes the provider's enum map for the variable's OID as value elements with ord and sym
   * attributes. It returns the enum container, or null when the variable is not an enum or the
   * provider returns null. Provider failures become IllegalStateException, which writeVariable
   * does not catch, so the whole dump stops.
   */
  public static Element writeEnum(Element parent, MibVariable ci)
  {
	  Element enumtEle = null;
	  if (ci.isEnum()) {
		  try {
			MibDataProvider mdp = MibDataProviderFactory.getProvider();
			Map<Integer, String> enumVals = mdp.getEnumValues(ci.getOID());
			if(enumVals != null){
			  enumtEle = XmlUtilities.appendElement(parent.getOwnerDocument(), parent, ENUM_VALS_TAG);
			  for(Map.Entry<Integer, String> curEnum : enumVals.entrySet()){
				  Element enumEle = XmlUtilities.appendElement(parent.getOwnerDocument(), enumtEle, ENUM_VAL_TAG);
				  XmlUtilities.setAttributeValue(parent.getOwnerDocument(), enumEle, ENUM_ORD_ATTR, String.valueOf(curEnum.getKey()));
				  XmlUtilities.setAttributeValue(parent.getOwnerDocument(), enumEle, ENUM_SYM_ATTR, curEnum.getValue());
			  }
			}
		} catch (MibDataProviderException e) {
			throw new IllegalStateException("Unable to retrieve enum values for " + ci.getOID(), e);
		}			
	  }
	  return enumtEle;
  }
}
