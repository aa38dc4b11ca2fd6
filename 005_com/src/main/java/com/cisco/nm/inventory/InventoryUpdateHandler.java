package com.cisco.nm.inventory;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.inventory.InventoryMgmt;
import com.cisco.nm.pal.inventory.InventoryMgmtMBean;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Inventory Update action.
 *
 */
public class InventoryUpdateHandler implements Handler
{
   /**
    * The name of the input property containing the device ID for inventory
    * lookups.
    */
   public static final String DEVICE_ID_PROPERTY = "device_id_property";

   /**
    * Locates the element whose child elements each become one row.
    */
   private String         xpath;

   // The String value used as the key to retrieve the device ID. The default is DEVICE_ID.
   private String         deviceIdParameterName = "DEVICE_ID";

   // Encapsulated table management. update or insert
   private TableManager   tableManager;
   
   /**
    * All state is set in configure, which must run before handle.
    */
   public InventoryUpdateHandler()
   {
   }

   /*
    * @see com.cisco.nm.pal.handler.Handler#configure(java.lang.ClassLoader,
    *      com.cisco.nm.pal.handler.ConfigureContext)
    */
   @Override
   public void configure(ClassLoader loader, ConfigureContext configureContext)
      throws HandlerException
   {
      // Each required property below throws at configure time so a bad setup fails early rather
      // than on the first run.
      Properties properties = configureContext.getProperties();

      // Required; handle evaluates it against every output document.
      xpath = properties.getProperty("xpath");
      // An absent xpath is rejected here so xmlToMap never runs with a null path.
      if (xpath == null)
      {
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Error property 'xpath' is null.");
      }
      
      // Determine if we're inserting or updating
      String tableName = properties.getProperty("table");
      // The table name is placed into the generated SQL, so it must be present.
      if (tableName == null)
      {
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Error property 'table' is null.");
      }
      
      // Only the word yes, in any case, selects update mode; anything else inserts.
      String update = properties.getProperty("update");
      // A missing update property means insert mode.
      boolean isUpdate = (update != null && update.equalsIgnoreCase("yes")); 
      // Update mode needs where mappings; insert mode ignores any where property.
      if (isUpdate)
      {
         // The updater must exist before setMappings casts tableManager to TableUpdater.
         tableManager = new TableUpdater(tableName);
         
         // Configure where clause mappings for updates
         String whereMappings = properties.getProperty("where");
         // Without where mappings the update would have an empty where clause.
         if (whereMappings == null)
         {
            // Stops configuration when update mode has no where property.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                  "Error property 'where' is null. It must be a comma separatated list of value:column:TYPE mappings.");
         }
         // Where mappings are bound after the set mappings, in the order listed.
         setMappings(whereMappings, true);
      }
      else
      {
         // Insert mode first deletes the element's existing rows, giving a full refresh.
         tableManager = new TableInserter(tableName);
      }
      
      // Configure all mapping information for the SQL statement
      String mappings = properties.getProperty("mappings"); 
      // Mapping order fixes the order of columns and parameters in the SQL.
      if (mappings == null)
      {
         // Stops configuration when the mappings property is missing.
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Error property 'mappings' is null. It must be a comma separatated list of source:dest:TYPE mappings.");
      }
      // For example "id:Id:INTEGER, description:Descr:STRING" gives two mappings.
      setMappings(mappings, false);

      // Gets the policy parameter name which contains the target address.
      deviceIdParameterName = properties.getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID");
   }

   /*
    * @see com.cisco.nm.pal.handler.Handler#getPropertyDescriptors()
    */
   @Override
   public HandlerPropertyDescriptor[] getPropertyDescriptors()
   {
      // Lists the properties that configure reads; only the device id property has a default.
      return new HandlerPropertyDescriptor[]
      {
         new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference, "DEVICE_ID"),
         new HandlerPropertyDescriptorString("xpath", HandlerPropertyDescriptorString.StringType.Normal),
         new HandlerPropertyDescriptorString("table", HandlerPropertyDescriptorString.StringType.Normal),
         new HandlerPropertyDescriptorString("update", HandlerPropertyDescriptorString.StringType.Normal),
         new HandlerPropertyDescriptorString("where", HandlerPropertyDescriptorString.StringType.Normal),
         new HandlerPropertyDescriptorString("mappings", HandlerPropertyDescriptorString.StringType.Normal)
      };
   }
   
   /**
    * Set an of column mapping based on passed in string or substring.
    * Each portion of the mapping is mapped to an internal TableManager
    * object which uses JDBC's prepare statement 
    * @param mappings - column mappings
    * @param where - true if the mapping is to be used in an update
    * @throws HandlerException
    */
   protected void setMappings(String mappings, boolean where) throws HandlerException
   {
      // Remove white space from the beginning and end
      mappings = mappings.replaceFirst("^\\s+", "");
      // Trimming both ends keeps the first and last entries from holding stray spaces.
      mappings = mappings.replaceFirst("\\s+$", "");
      
      // Split the string based on comma separators (allowing spaces)
      String mappingEntries[] = mappings.split("\\s*,\\s*");
      // A trailing comma gives no extra entry, since split drops trailing empty strings.
      for (String entry: mappingEntries)
      {
         // Split this mapping into a source:dest:type string
         String fields[] = entry.split("\\s*:\\s*");
         // Each entry needs exactly three colon-separated parts; a bad type is only caught later
         // when ColumnMapping parses it.
         if (fields.length != 3)
         {
            // Stops setup when an entry does not split into exactly three parts.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                  "Error: mappings must be source:dest:type : " + entry);
         }
         // The cast holds only because configure creates a TableUpdater before passing true.
         if (where)
         {
            ((TableUpdater) tableManager).addWhereMapping(fields[0], fields[1], fields[2]);
         }
         else
         {
            // Mappings accumulate, so calling configure twice on one instance adds duplicate
            // columns.
            tableManager.addMapping(fields[0], fields[1], fields[2]);
         }
         
      }
   }
   
   /*
    * Inserts data into table
    * @see com.cisco.nm.pal.handler.Handler#handle(com.cisco.nm.pal.run.ThreadLocalUtils,
    *      com.cisco.nm.pal.handler.HandlerContext,
    *      com.cisco.nm.pal.handler.HandlerProperties)
    */
   @Override
   public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
         HandlerProperties handlerProperties) throws HandlerException
   {
      // Get database properties
      InventoryMgmtMBean mgmt = InventoryMgmt.instance();
      // Connection settings are read on every call, so changes to them apply to the next run.
      String dbUrl = mgmt.getDbUrl();
      // Read together with the URL and password just before connecting.
      String dbUsername = mgmt.getDbUsername();
      // Read each call, with no caching between runs.
      String dbPassword = mgmt.getDbPassword();

      // Get device inventory ID for policy parameter which contains the target address
      String subject = handlerProperties.getProperty(deviceIdParameterName);
      // Both attributes are requested so the fallback below has a value to use.
      CredentialValues inventoryProperties = handlerContext.getHandlerInventory().getCredentials(subject,
            new String[] { "CLI_ADDRESS", "DEVICE_ID" });

      // Get device address
      String agentAddress = inventoryProperties.getCredentialValue("CLI_ADDRESS");
      // An empty or missing CLI address falls back to the device id as the element name.
      if (agentAddress == null || agentAddress.length() == 0)
      {
         // Catch case where deviceIdParameterName specifies DEVICE_ID
         agentAddress = inventoryProperties.getCredentialValue("DEVICE_ID");
      }

      // Turn the output into a list of maps
      String output = handlerProperties.getProperty(HandlerProperties.OUTPUTS);
      // Parsed before connecting, so bad XML fails without opening a database connection.
      List<Map<String, String>> values = xmlToMap(output);

      // Declared outside the try so finally can close it.
      Connection conn = null;
      // SQL errors raised here become handler errors; TableManager rolls back its own failures.
      try
      {
         // A new connection per call; none is pooled or shared here.
         conn = DriverManager.getConnection(dbUrl, dbUsername, dbPassword);

         // The whole inventory write is one transaction, rolled back
         // if the entire operation didn't succeed
         conn.setAutoCommit(false);
         
         // Insert rows correspond to output options in XML.
         tableManager.insertInventory(conn, agentAddress, values);
            
         // Disconnect
         conn.close();
      }
      catch (SQLException sqle)
      {
         // The message includes the database URL but not the credentials.
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Unable to create database connection for: " + dbUrl + " : " + sqle.getMessage(), sqle);
      }
      finally
      {
         // Make sure the connection is released when the update failed
         if (conn != null)
         {
            // Closing a second time after the close above is harmless for a JDBC connection.
            try
            {
               // Errors from close are ignored so they cannot hide the original failure.
               conn.close();
            }
            catch (SQLException ignored)
            {
            }
         }
      }

      // Pass through
      handlerProperties.setOutputProperty("TRUE");
   }
   

   /**
    * Convert string into an inventory.
    * Will loop through all children of the node found at the configured
    * xpath and create a list of maps as below, one map per child element,
    * keyed by the names of its child elements.
    * <pre>
    * <data>
    *   <list>
    *     <map>
    *        <id>1</id>
    *        <description>FastEthernet0</description>
    *        <length>162938</length>
    *     </map>
    *     <map>
    *        <id>2</id>
    *        <description>FastEthernet1</description>
    *        <length>544444</length>
    *     </map>
    *  </list>
    * </data>
    * </pre>
    * @throws HandlerException if conversion failed.
    */
   @SuppressWarnings("unchecked")
   protected List<Map<String, String>> xmlToMap(String xml) throws HandlerException
   {
      // Stays empty when the found node has no element children, which leads to no row operations.
      List<Map<String, String>> results = new ArrayList<Map<String, String>>();
      
      try
      {
         // Parse errors from this call are not DOMException and are not caught here.
         Document doc = XmlUtilities.stringToDocument(xml);
         // Only the first matching node is used.
         Node listNode = XmlUtilities.getNodeForXPath(XmlUtilities.getXPathContext(), xpath, doc);
         // A missing node is an error rather than an empty result.
         if (listNode == null)
         {
            // Reports the xpath so the configuration can be checked.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Error: Failed to find " 
                  + xpath + " in XML input.");
         }
         
         // Convert the list into list of maps
         for (Node listItem = listNode.getFirstChild(); 
              listItem != null; 
              listItem = listItem.getNextSibling()) 
         {
            // Text and comment nodes between rows are skipped.
            if (listItem instanceof Element)
            {
               // One map per row element, keyed by child element name.
               Map<String, String> map = new HashMap<String, String>();
               
               // Walks the row's direct children only; deeper nesting is read as text by
               // getTextNodes.
               for (Node mapItem = listItem.getFirstChild(); 
                    mapItem != null;
                    mapItem = mapItem.getNextSibling()) 
               {
                  // Only element children become columns.
                  if (mapItem instanceof Element)
                  {
                     // A repeated child name keeps the last value.
                     map.put(mapItem.getNodeName(), XmlUtilities.getTextNodes(mapItem));
                  }
               }
               
               // Row order follows document order.
               results.add(map);
            }         
         }        
      }
      catch (DOMException de)
      {
         // Only the message is kept; the DOMException is not attached as a cause.
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, de.getMessage());
      }
      // Never null.
      return results;
   }
}
