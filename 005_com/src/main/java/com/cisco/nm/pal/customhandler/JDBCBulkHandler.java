/*
 * Runs one SQL statement for each element of a list input against a database found through the
 * handler inventory, then reports the total update count. configure reads the device-id property
 * name and the required Velocity template. handle resolves the device, its DB_URL and login
 * credentials, and a JDBC connection, which is either borrowed from a transaction or opened
 * directly. Each item's XML is flattened into a map of escaped names to text, layered over a
 * context of handler properties and credentials, and rendered through the template into SQL.
 * Connections the handler opened itself are closed on every exit path, while those that belong to
 * a transaction stay open for it.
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
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JDBCMgmt;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.velocity.VelocityContext;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JDBCBulkHandler extends InOutHandler {

    /**
     * This is the name of the property containg the device ID. This defaults
     * to DEVICE_ID.
     */
    public static final String DEVICE_ID_PROPERTY =
        "device_id_property";
    /**
     * Name of the handler property whose value is the device subject; configure replaces it from
     * the device_id_property setting and keeps DEVICE_ID when that setting is absent.
     */
    private String deviceIdParameterName =
        "DEVICE_ID";
    private static final String TEMPLATE = "template";
    private static final String ITEMS = "items";
    /**
     * Velocity template text rendered once per item to produce its SQL; set by configure, which
     * therefore has to run before handle.
     */
    private String template;


    /**
     * Constructor.
     */
    public JDBCBulkHandler() {
        // Passes items as the input property name and the standard outputs property name to the
        // base handler.
        super(ITEMS, HandlerProperties.OUTPUTS);        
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
                    JDBCBulkHandler.DEVICE_ID_PROPERTY,
                    "DEVICE_ID");

        Properties properties = configureContext.getProperties();  
        this.template =properties.getProperty(TEMPLATE);
        // A missing template fails configuration now rather than at the first handle call; an
        // empty template is still accepted.
        if (this.template ==null){
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Error: property \'"+ TEMPLATE + "\' is null.");              

        }                 
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.handler.InOutHandler#getPropertyDescriptors()
     */
    @SuppressWarnings("unchecked")
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {

        // The descriptors are ordered with the device id first, then the base handler's
        // descriptors, then the template with an empty default.
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        result.add( new HandlerPropertyDescriptorString(
                JDBCBulkHandler.DEVICE_ID_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                "DEVICE_ID"));

        result.addAll( Arrays.asList(super.getPropertyDescriptors() ) );

        result.add( new HandlerPropertyDescriptorString(
                TEMPLATE,
                HandlerPropertyDescriptorString.StringType.VariableAssist,
                ""));
        return result.toArray( new HandlerPropertyDescriptor[0]);
    }




    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.handler.InOutHandler#handle(com.cisco.nm.pal.run.ThreadLocalUtils, com.cisco.nm.pal.handler.HandlerContext, com.cisco.nm.pal.handler.HandlerProperties)
     */
    @Override
    public void handle(
            ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties
    ) throws HandlerException {

        ///////////////
        // Setup database connection using URL and login credentials
        // from inventory
        ///////////////
        String subject =
            handlerProperties.getProperty(deviceIdParameterName);
        // All three values are fetched in one inventory call for the subject and are used as
        // returned, with no null check before they reach DriverManager.
        CredentialValues inventoryProperties =
            handlerContext.getHandlerInventory().getCredentials(
                    subject,
                    new String[]{"DB_URL", "DB_LOGIN_USERNAME", "DB_LOGIN_PASSWORD"});
        String dbURL = inventoryProperties.getCredentialValue("DB_URL");
        String dbUsername = inventoryProperties.getCredentialValue("DB_LOGIN_USERNAME");
        String dbPassword = inventoryProperties.getCredentialValue("DB_LOGIN_PASSWORD");

        /**
         * get database transaction if present
         */
        JDBCTransaction jdbcTransaction = null;
        // A transaction registered for this subject takes priority; otherwise the one registered
        // under the empty-string key is used, if there is one.
        Transaction transaction =
            handlerContext.getTransactionProvider().getTransaction(
                    "JDBC",
                    new Value(subject));
        if(transaction == null){
            transaction =
                handlerContext.getTransactionProvider().getTransaction(
                        "JDBC",
                        new Value(""));
        }
        if(transaction != null){
            // Any other transaction type is rejected, because only a JDBCTransaction can hold and
            // share a connection.
            if(!(transaction instanceof JDBCTransaction)){
                throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Unspported transaction type, expected DatabaseTransaction got "+
                    transaction.getClass().getName());
            }
            jdbcTransaction = (JDBCTransaction)transaction;
        }

        /**
         * if transaction didn't supply a connection then we create and
         * connection
         */
        Connection connection = null;
        if(jdbcTransaction != null){
            connection = jdbcTransaction.getConnection();
        }
        // A connection is opened here only when no transaction supplied one.
        if(connection == null){
            try {
                // Load known driver classes
                JDBCMgmt.instance().initializeDriverClasses();

                // Get a connection
                connection = DriverManager.getConnection(dbURL, dbUsername, dbPassword);
                
                // if we have a database transactiion then we need to make
                // sure it has this connection so that other calls will 
                // use it
                if(jdbcTransaction != null){
                    // Auto-commit is turned off before the connection is stored in the
                    // transaction, so statements are not committed one by one and later calls
                    // sharing the transaction reuse this same connection.
                    connection.setAutoCommit(false);
                    jdbcTransaction.setConnection(connection);
                }
               
            } catch (SQLException sqle) {

                // The failure happens before any connection exists, so nothing needs closing on
                // this path.
                throw new HandlerException(
                        HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "Unable to create database connection for URL: "+
                        dbURL+" -- "+sqle.getMessage(), sqle);          
            } 
        }

        ///////////////
        // Process SQL 
        ///////////////
        Value input           = handlerProperties.getPropertyValue(ITEMS);
        
        if(input==null){
            // The connection is closed by hand here because the try/finally that cleans up later
            // has not started yet; a transaction's connection stays open.
            if (connection!=null && jdbcTransaction==null) {
                try { connection.close(); }
                catch(SQLException sqle) { }
            }
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
            "Error: parameter items is missing");           
        }
        
        // declare items 
        List<Value> items =  null;
        try{
            // cast input to internal list
            items = input.asInternalList();
        } 
        catch (TypeException e) {
            // An items value that cannot be read as a list also closes a handler-owned connection
            // before the handler fails.
            if (connection!=null && jdbcTransaction==null) {
                try { connection.close(); }
                catch(SQLException sqle) { }
            }
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    e.getMessage(), e); 
        }


        // Built once and shared by every row; it resolves names from the handler properties, then
        // from the subject's credentials, so templates can use both alongside the row's own
        // fields.
        HandlerPropertiesVelocityContext innerVelocityContext = new HandlerPropertiesVelocityContext(
                subject,
                handlerProperties,
                handlerContext.getFunctionContext().getCredentialProvider());


        // statement
        Statement statement=null;
        // Sum of the non-negative update counts over all rows; for example, rows updating 2, 0 and
        // 3 give 5.
        int totalUpdates = 0;
        try{
            for(Value row : items){
                Map<String, String> values;
                try {
                    // An item that cannot be read as XML aborts the whole run, and statements
                    // already executed for earlier rows are not undone here.
                    values = xmlToMap(row.asInternalXml());
                } catch (TypeException e) {
                    throw new HandlerException(
                            HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                            e.getMessage(), e);

                }
                // The row map is the local layer and the handler context is chained beneath it, so
                // a row field shadows a property or credential that has the same name.
                VelocityContext velocityValues = new VelocityContext(values, innerVelocityContext);

                String sql = utils.applyVelocityTemplate(template, "PAL", velocityValues);
                try {

                    // Create a statement to our database
                    statement = connection.createStatement();

                    // Each row gets its own statement, which the finally below closes whether or
                    // not execution succeeded.
                    statement.execute(sql);
                    int updateCount = statement.getUpdateCount();
                    // Under JDBC, getUpdateCount returns -1 when the result is a result set or
                    // there is no count, so such rows add nothing to the total.
                    if( updateCount< 0){
                        // If the statement does not return a count
                    } else{ 
                        totalUpdates = totalUpdates + updateCount;
                    }
                } catch (SQLException ex) {
                    throw new HandlerException(
                            HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                            "Unable to create/execute SQL: "+ sql + " : "+ ex.getMessage(), ex);        
                } finally {
                    if (statement != null) {
                        try { statement.close(); }
                        catch(SQLException sqle) { } }                    
                }

            }
        } finally {
            // cleanup
            if (connection!=null && jdbcTransaction==null) {
                // Runs after the last row or on the first failure, and closes only a connection
                // that this handler opened without a transaction.
                try { connection.close(); }
                catch(SQLException sqle) { } 
            } 
        }
        
        // The total is written as a decimal string such as "5"; if any row fails, an exception is
        // thrown earlier and nothing is written.
        handlerProperties.setOutputProperty(""+totalUpdates);

    }

    /**
     * Flattens one item into a map from tag names to text. Only the direct element children of the
     * root element, or of a document's root, become entries, keyed by tag name with the content of
     * their text nodes. Other node kinds are skipped, and when a tag repeats, its last value wins.
     */
    protected  Map<String, String> xmlToMap(Node xml) throws HandlerException 
    {
        Map<String, String> map= new HashMap<String, String>();            
        try{ 
            /*
             * First check to see if there is a document element
             */
            Element root = null;

            if (xml instanceof Document) {
                root = ((Document)xml).getDocumentElement();
            } else if (xml instanceof Element) {
                root = (Element)xml;
            }
            
            if  (root == null) {
                // Any node that is neither a Document nor an Element, and any Document without a
                // root element, is rejected.
                throw new HandlerException(
                        HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "Error: Failed to find document element in XML input.");                
            }
            Node mapItem = root.getFirstChild();
            while (mapItem != null) {                               
                if (mapItem instanceof Element) {
                    String text = XmlUtilities.getTextNodes(mapItem);
                    // escapeSql doubles single quotes, so O'Brien becomes O''Brien and the value
                    // can sit inside a quoted SQL literal in the template.
                    map.put(mapItem.getNodeName(), StringEscapeUtils.escapeSql(text));
                }                               
                mapItem = mapItem.getNextSibling();
            }
            return map;             
        } catch(DOMException de){
            // DOM errors are rethrown with their message only.
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    de.getMessage());
        }
    }

}
