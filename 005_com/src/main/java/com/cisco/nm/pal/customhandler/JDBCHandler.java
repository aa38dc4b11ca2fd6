/*
 * Executes one SQL statement, taken from the CLI_COMMAND property, against a database found
 * through the device's inventory, and stores the result in the output property. configure records
 * which property names the device. handle looks up DB_URL and the login credentials, failing if
 * any of them is missing, and then reuses a transaction's JDBC connection or opens its own. A
 * result set is turned into an XML document with one row element per row and one child per column;
 * otherwise the update count is stored as a string. A connection opened without a transaction is
 * closed when handle finishes, whether it succeeds or fails.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.transaction.JDBCTransaction;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.util.config.JDBCMgmt;
import com.cisco.nm.util.types.Value;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is a general SQL handler that will connect to a database via JDBC, write data
 * and return results.
 *
 */
public class JDBCHandler extends InOutHandler {

   /**
    * This is the name of the property containg the device ID. This defaults
    * to DEVICE_ID.
    */
   public static final String DEVICE_ID_PROPERTY =
      "device_id_property";
   /**
    * Property name read in configure; its value in the handler properties is the device subject.
    */
   private String deviceIdParameterName =
      "DEVICE_ID";

   public JDBCHandler() {
      // No input property name is passed to the base handler, only the outputs property name.
      super(null, HandlerProperties.OUTPUTS);
   }

   /**
    * This method is called to get property descriptors.
    * 
    * @return property descriptors
    */
   @Override
   public HandlerPropertyDescriptor[] getPropertyDescriptors()
   {
      // The base descriptors come first, and the device-id descriptor is appended after them.
      ArrayList<HandlerPropertyDescriptor> descriptors = new ArrayList<HandlerPropertyDescriptor>(Arrays.asList(super.getPropertyDescriptors()));
      descriptors.add(new HandlerPropertyDescriptorString(
         DEVICE_ID_PROPERTY,
         HandlerPropertyDescriptorString.StringType.VariableReference,
         "DEVICE_ID"));
      return descriptors.toArray(new HandlerPropertyDescriptor[0]);
   }

   /*
    * (non-Javadoc)
    * @see com.cisco.nm.pal.handler.InOutHandler#configure(java.lang.ClassLoader, com.cisco.nm.pal.handler.ConfigureContext)
    */
   @Override
   public void configure(ClassLoader loader, ConfigureContext configureContext)
   throws HandlerException {
      /**
       * get the device_id_property if present
       */
      this.deviceIdParameterName =
         configureContext.getProperties().getProperty(
            JDBCHandler.DEVICE_ID_PROPERTY,
            "DEVICE_ID");
      // The base configuration still runs, after the device-id property name has been taken.
      super.configure(loader, configureContext);
   }

   /*
    * (non-Javadoc)
    * @see com.cisco.nm.pal.handler.InOutHandler#handle(com.cisco.nm.pal.run.ThreadLocalUtils, com.cisco.nm.pal.handler.HandlerContext, com.cisco.nm.pal.handler.HandlerProperties)
    */
	public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException {
      // Work out the device
      String subject = handlerProperties.getProperty(deviceIdParameterName);

      CredentialValues inventoryProperties = handlerContext
            .getHandlerInventory().getCredentials(subject,
                  new String[] { "DB_URL",
                        "DB_LOGIN_USERNAME", "DB_LOGIN_PASSWORD" });
		// Each credential must be non-null, or handle stops with ERROR_INVENTORY_LOOKUP before any
		// connection is attempted.
		String dbURL = getRequiredInventory(inventoryProperties,
				"DB_URL");
		String dbUsername = getRequiredInventory(inventoryProperties,
				"DB_LOGIN_USERNAME");
		String dbPassword = getRequiredInventory(inventoryProperties,
				"DB_LOGIN_PASSWORD");
      // The SQL text is used exactly as given in CLI_COMMAND; a missing value fails with
      // ERROR_HANDLER_ERROR.
      String sqlQuery = getRequiredProperty(handlerProperties, "CLI_COMMAND");

      /**
       * get database transaction if present
       */
      JDBCTransaction jdbcTransaction = null;
      // The subject's own transaction is tried first, then the one registered under the
      // empty-string key.
      Transaction transaction = handlerContext.getTransactionProvider()
            .getTransaction("JDBC", new Value(subject));
      if (transaction == null) {
         transaction = handlerContext.getTransactionProvider().getTransaction(
               "JDBC", new Value(""));
      }
      if (transaction != null) {
         if (!(transaction instanceof JDBCTransaction)) {
            throw new HandlerException(
                  HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                  "Unspported transaction type, expected DatabaseTransaction got "
                  + transaction.getClass().getName());
         }
         jdbcTransaction = (JDBCTransaction) transaction;
      }

      /**
       * if transaction didn't supply a connection then we create and
       * connection
       */
      Connection connection = null;
      if (jdbcTransaction != null) {
         connection = jdbcTransaction.getConnection();
      }
      if (connection == null) {
         try {
            // Load known driver classes
            JDBCMgmt.instance().initializeDriverClasses();
            // Get a connection
            connection = DriverManager.getConnection(dbURL, dbUsername,
                  dbPassword);

            // if we have a database transactiion then we need to make
            // sure it has this connection so that other calls will
            // use it
            if (jdbcTransaction != null) {
               // Auto-commit is turned off before the connection is stored, so committing is left
               // to the transaction, and other calls sharing it reuse this connection.
               connection.setAutoCommit(false);
               jdbcTransaction.setConnection(connection);
            }

         } catch (SQLException sqle) {
            throw new HandlerException(
                  HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                  "Unable to create database connection for URL: " + dbURL
                  + " -- " + sqle.getMessage(), sqle);
         }
         
      }

      Statement statement = null;
      ResultSet resultSet = null;
      try {
         // Create a statement to our database
         statement = connection.createStatement();

         // execute query and get the result set
         statement.execute(sqlQuery);
         // Only the first result of the statement is read: a non-null result set means a query,
         // and null means an update count.
         resultSet = statement.getResultSet();

         if (resultSet!=null) {
            // If the statement returns row results set, form a document from
            // the result set
				handlerProperties.setPropertyValue(getOutPropertyName(),
						new Value(resultSetAsDocument(utils, resultSet), false));

         } else { 
            // If the statement does not return a result set
            int updateCount = statement.getUpdateCount();
            // Stored as a decimal string, for example "3" when three rows changed.
            handlerProperties.setProperty(getOutPropertyName(), ""+updateCount);
         }        

      } catch (SQLException sqle) {
         // The message carries the full SQL text followed by the driver's message.
         throw new HandlerException(
               HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Unable to create/execute SQL: "+ sqlQuery + " -- " + sqle.getMessage(), sqle);        
      } finally {
         // cleanup
         if (resultSet!=null) {
            try { resultSet.close(); }
            catch(SQLException sqle) { } }
         if (statement != null) {
            try { statement.close(); }
            catch(SQLException sqle) { } }
         // A connection that belongs to a transaction is left open for the transaction to keep
         // using and to finish.
         if (connection!=null && jdbcTransaction==null) {
            try { connection.close(); }
            catch(SQLException sqle) { } 
         } 
      }
         
	}

    /**
     * Builds a document whose resultSet root holds one row element per row, each row having one
     * child element per column named after that column. Every value goes into a CDATA section, and
     * SQL NULL is written as the text NULL. The result set is read to its end but is not closed
     * here.
     */
    public Document resultSetAsDocument(ThreadLocalUtils utils, ResultSet rs) throws SQLException {
		Document doc = utils.getBuilder().newDocument();

        Element results = doc.createElementNS(null, "resultSet");
        doc.appendChild(results);
        ResultSetMetaData rsmd = rs.getMetaData();
        int colCount = rsmd.getColumnCount();
        while (rs.next()) {
            Element row = doc.createElementNS(null, "row");
            results.appendChild(row);
            // JDBC column indexes start at 1, so i runs from 1 to colCount inclusive.
            for (int i = 1; i <= colCount; i++) {
                String columnName = rsmd.getColumnName(i);
                Object value = rs.getObject(i);
                Element node2;
                try {
                    node2 = doc.createElementNS(null, columnName);
                } catch (DOMException de) {
                    // A column name that is not a legal XML element name makes createElementNS
                    // throw, so a sanitized name is used instead.
                    node2 = doc.createElementNS(null, toElementName(columnName));
                }
                String valueString;
                if (value == null) {
                    valueString = "NULL";
                } else {
                    valueString = value.toString();
                }
                node2.appendChild(doc.createCDATASection(valueString));
                row.appendChild(node2);
            }
        }
        return doc;
    }

   private static String toElementName(String name)
   {
      // Every character other than a letter, digit, underscore, dot or hyphen becomes an
      // underscore; for example, COUNT(*) becomes COUNT___.
      String cleaned = name == null ? "" : name.replaceAll("[^A-Za-z0-9_.-]", "_");
      // A name that is empty, or that starts with anything other than a letter or underscore, gets
      // a leading underscore, so "1st col" becomes _1st_col and null becomes _.
      if (cleaned.length() == 0
            || !(Character.isLetter(cleaned.charAt(0)) || cleaned.charAt(0) == '_'))
      {
         cleaned = "_" + cleaned;
      }
      return cleaned;
   }

   private String getRequiredProperty(HandlerProperties properties, String property)
   throws HandlerException
   {
      String value = properties.getProperty(property);
      // Only an absent property fails here; an empty string is returned as is.
      if (value == null)
      {
         throw new HandlerException(
               HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Required property " + property + " is missing");
      }
      return value;
   }

   private String getRequiredInventory(CredentialValues properties, String property)
   throws HandlerException
   {
      String value = properties.getCredentialValue(property);
      // The error code is ERROR_INVENTORY_LOOKUP, so a missing credential can be told apart from a
      // missing handler property.
      if (value == null)
      {
         throw new HandlerException(
               HandlerException.HandlerErrorCode.ERROR_INVENTORY_LOOKUP,
               "Required inventory " + property + " is missing");
      }
      return value;
   }


}
