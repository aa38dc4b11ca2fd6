package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Holds mapping information read from the &lt;mapping-info&gt; elements
 *  below the configuration node passed to {@link #init}.
 *
 *  <P>Each of these elements has the following sub-elements:
 *  <dl>
 *  <dt>&lt;fields&gt;</dt>
 *  <dd>collection of &lt;field&gt; elements that define:
 *    <dl>
 *    <dt>name</dt><dd>the field name</dd>
 *    <dt>size</dt><dd>size of the field</dd>
 *    <dt>type</dt><dd>type of the field (integer, ipaddress, mapped-string)</dd>
 *    </dl></dd>
 *  <dt>&lt;aggregation-schemes&gt;</dt>
 *  <dd>collection of &lt;aggregation-scheme&gt; elements that define:
 *    <dl>
 *    <dt>id</dt><dd>the aggregation scheme id used for mapping names to numbers</dd>
 *    <dt>number</dt><dd>the number on binary files that indicates which aggregation scheme</dd>
 *    </dl>
 *  <P>These elements have sub-elements, each of which define a
 *    further pad of bytes that must be added to the aggregation scheme after
 *    that particular field.
 *  <BR>Elements are:
 *    <dl>
 *    <dt>&lt;additional-padding-after-field&gt;</dt>
 *    <dd><dl>
 *      <dt>field</dt><dd>gives name of the field after which bytes will be added</dd>
 *      <dt>bytes</dt><dd>number of bytes to add</dd>
 *      </dl></dd>
 *      </dl>
 *      </dd>
 *  </dl>
 *  In order to save work at runtime, the BinaryOutputMappingInfo entries
 *  are maintained in parsed form.
 *
 *  <P>Note: the config file can have multiple of these constructs,
 *  but they must have unique aggregation scheme ids.
 *
 */
public class BinaryOutputMappingInfo 
{
  /** Stores the size and type of a field */
  public static class FieldInfo {
    public static final int INTEGER_TYPE = 1;
    public static final int IPADDRESS_TYPE = 2;
    public static final int MAPPED_STRING_TYPE = 3;
    
    public final String name;
    public final int size;
    public final int type;
    
    public FieldInfo(String name, int size, int type) {      
      this.name = name; this.size = size; this.type = type;
    }    
  }
  
  /** Stores information about a field that needs additional padding */
  public static class AdditionalPadding {
    public final String field;
    public final int bytes;
    
    public AdditionalPadding(Node node) throws ConfigurationException
    {
      NamedNodeMap attrs = node.getAttributes();
      
      // A missing field or bytes attribute makes getNamedItem return null and throws a
      // NullPointerException, not a ConfigurationException.
      field = attrs.getNamedItem("field").getNodeValue();
      
      try {
      // Only a number that is not a valid integer is rejected; negative counts are accepted.
      bytes = Integer.parseInt(attrs.getNamedItem("bytes").getNodeValue());
      } catch (NumberFormatException nfe) {
        throw new ConfigurationException("invalid byte size in skip-bytes-after-field: "+nfe);
      }
    }      
  }
  
  /** Stores field info keyed by agg scheme id
   */
  private static final Map aggSchemeIdToMappingInfoMap_ = new HashMap();
  
  /** Parses the &lt;mapping-info&gt;
   *  entries and uses these to populate
   *  BinaryOutputMappingInfo instances, one per &lt;aggregation-scheme&gt;
   *  
   * @param ctor The W3C node
   * @param config The collector Configuration instance
   */
  public static void init(Node ctor, Configuration config)
    throws ConfigurationException
  {
    NodeList mappingInfoEntries = ((Element)ctor).getElementsByTagName("mapping-info");
    
    for (int i = 0; i < mappingInfoEntries.getLength(); ++i) {
      // getElementsByTagName searches all descendants, so nested mapping-info elements are picked
      // up as well.
      Node mappingInfoEntry = mappingInfoEntries.item(i);
      
      //fields element contains all the field definitions
      NodeList fieldsEntry = ((Element) mappingInfoEntry).getElementsByTagName("fields");
      if (fieldsEntry.getLength() == 0) {
        throw new ConfigurationException("mapping-info fields not found");
      }
      //iterate over the user defined field entries
      Map fieldMap = new HashMap();
      // Only the first <fields> element is read; any further ones are ignored.
      NodeList fieldsList = ((Element)fieldsEntry.item(0)).getElementsByTagName("field");
      for (int j = 0; j < fieldsList.getLength(); ++j) {
        Node fieldEntry = fieldsList.item(j);
                                   
        NamedNodeMap attrs = fieldEntry.getAttributes();

        String name = attrs.getNamedItem("name").getNodeValue();

        int size;
        try {
          size = Integer.parseInt(attrs.getNamedItem("size").getNodeValue());
        }
        catch (NumberFormatException nfe) {
          throw new ConfigurationException("invalid field size: "+nfe);
        }

        String tstr = attrs.getNamedItem("type").getNodeValue();          
        int type;
        if (tstr.equals("integer"))
          type = FieldInfo.INTEGER_TYPE;
        else if (tstr.equals("ipaddress"))
          type = FieldInfo.IPADDRESS_TYPE;
        else if (tstr.equals("mapped-string"))
          type = FieldInfo.MAPPED_STRING_TYPE;
        else
          throw new ConfigurationException("invalid type: "+tstr);
        
        // A field name that appears twice keeps its last definition.
        fieldMap.put(name,
            new FieldInfo(name, size, type));
      }

      //aggregation scheme definitions
      NodeList schemesEntry = ((Element)mappingInfoEntry).getElementsByTagName("aggregation-schemes");
      if (schemesEntry.getLength() == 0) {
        throw new ConfigurationException("aggregation-schemes not found");
      }
      // Only the first <aggregation-schemes> element is read.
      NodeList schemesList = ((Element)schemesEntry.item(0)).getElementsByTagName("aggregation-scheme");
      for (int j = 0; j < schemesList.getLength(); ++j) {
        Node scheme = schemesList.item(j);

        NamedNodeMap attrs = scheme.getAttributes();

        String aggid = attrs.getNamedItem("id").getNodeValue();

        int aggnum;
        try {
          aggnum = Integer.parseInt(attrs.getNamedItem("number").getNodeValue());
        }
        catch (NumberFormatException nfe) {
          throw new ConfigurationException("invalid agg scheme numeric id: "+nfe.toString());
        }


        NodeList additionalPaddingsList = ((Element) scheme).getElementsByTagName("additional-padding-after-field");
        // Padding is keyed by field name, so two entries for the same field keep only the last
        // one.
        Map additionalPaddings = new HashMap(0);
        for (int k = 0; k < additionalPaddingsList.getLength(); ++k) {
          AdditionalPadding a = new AdditionalPadding(additionalPaddingsList.item(k));
          additionalPaddings.put(a.field, a);
        }        

        // Every scheme in this mapping-info shares one fieldMap instance, while each scheme gets
        // its own padding map.
        BinaryOutputMappingInfo info = new BinaryOutputMappingInfo(
            aggnum, fieldMap, additionalPaddings);
        
        // Scheme ids must be unique across all mapping-info elements. A duplicate throws, but only
        // after it has already replaced the earlier entry in the static map.
        BinaryOutputMappingInfo prev  = (BinaryOutputMappingInfo) aggSchemeIdToMappingInfoMap_.put(aggid, info);
        if (prev != null)
          throw new ConfigurationException("duplicate aggregation-scheme in binary-output-mapping-info: "+aggid);              
      }
    }
  }
  
  /** Retrieve the BinaryOutputMappingInfo for a given aggregation scheme id
   * 
   * @param tag The aggregation scheme id
   * @return  The found BinaryOutputMappingInfo, or null if not found.
   */
  public static BinaryOutputMappingInfo get(String tag)
  {
    // The map is static and filled only by init, so this returns null until init has run.
    return (BinaryOutputMappingInfo) aggSchemeIdToMappingInfoMap_.get(tag);
  }
  
  private final int aggSchemeNumber_;
  private final Map fieldNameToFieldInfoMap_;
  private final Map fieldNameToAdditionalPaddingMap_;
  
  public BinaryOutputMappingInfo(int aggSchemeNumber,
      Map fieldNameToFieldInfo,
      Map fieldNameToAdditionalPadding)
  {
    aggSchemeNumber_ = aggSchemeNumber;
    fieldNameToFieldInfoMap_ = fieldNameToFieldInfo;
    fieldNameToAdditionalPaddingMap_ = fieldNameToAdditionalPadding;
  }

  /** Retrieve the field information by field name. Returns null
   *  if the field is not defined.
   */
  public FieldInfo getFieldInfo(String field) {
    return (FieldInfo)fieldNameToFieldInfoMap_.get(field);
  }
  
  /** Retrieve the integer id for this aggregation scheme. This is
   *  the number that will appear in the binary output file.
   */
  public int getAggSchemeNumber()
  {
    return aggSchemeNumber_;
  }

  /** Additional padding bytes that follow after a field. 
   * @param field The field name to check
   * @return The number of additional bytes to follow after the field,
   *         or 0 if none are defined. 
   */
  public int additionalPadBytesAfterField(String field)
  {
    AdditionalPadding a = 
      (AdditionalPadding)fieldNameToAdditionalPaddingMap_.get(field);
    
    if (a == null)
      return 0;
    return a.bytes;
  }
}
