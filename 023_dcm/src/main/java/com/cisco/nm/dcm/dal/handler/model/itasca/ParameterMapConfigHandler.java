/*
 * Applies create, update and delete requests for parameter-map table rows to the parameter-map
 * data model held in a DiceContainer. Each of create, update and delete converts the incoming
 * ConfigTableEntry with DALConfigEntryTable.rmo2Dal, checks the table name and object id, and
 * passes the row to operParameterMap with the operation "add", "update" or "delete".
 * operParameterMap finds or builds the ParameterMap named by the object id and dispatches on its
 * Type attribute to one setter routine per map kind. It then stores the map in the model's
 * _parameterMaps, or removes it. A null result means the request was applied or ignored, a
 * ConfigErrorItem carries a rejection message, and number-parse failures leave as exceptions; one
 * shared handler is built lazily and decides its logging once.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMap;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapType;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMaps;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

/**
 * Reached only through instance(); the private constructor stops other code from building further
 * handlers, so the dolog flag and table-name fields exist once per class loader.
 */
public class ParameterMapConfigHandler extends BaseConfigHandler {
    /**
     * Set on the first call to instance() and read under the class lock, because instance() is
     * static synchronized.
     */
    private static ParameterMapConfigHandler instance;
    /**
     * Static because logit is static and runs from instance() before any handler object exists.
     */
    static Logger logger   =  Logger.getLogger(ParameterMapConfigHandler.class);


    /**
     * Computed once in the constructor, so changing the logger level later does not change it for
     * the shared instance; every per-call trace message tests it first, while the message in
     * instance() does not.
     */
    private boolean dolog = false;

    /**
     * check_table compares incoming table names with these eight values using case-sensitive
     * equals; a row from any other table makes create, update and delete return null without
     * touching the model.
     */
    public String TABLE_CONNECTION_PARAMETERMAP     =   "Connectionparametermap";
    public String TABLE_HTTP_PARAMETERMAP           =   "Httpparametermap";
    public String TABLE_OPTIMIZATION_PARAMETERMAP   =   "Optimizationparametermap";
    public String TABLE_GENERIC_PARAMETERMAP        =   "Genericparametermap";
    public String TABLE_H323_PARAMETERMAP           =   "H323parametermap";
    public String TABLE_RTSP_PARAMETERMAP           =   "Rtspparametermap";
    public String TABLE_SIP_PARAMETERMAP            =   "Sipparametermap";
    public String TABLE_SKINNY_PARAMETERMAP         =   "Skinnyparametermap";

    /**
     * Neither SSL name is tested by check_table, so rows from these two tables end with a null
     * result before operParameterMap is called.
     */
    public String TABLE_SSLPARAMMAP         =   "Sslparametermap";
    public String TABLE_SSLPARAMMAPCIPHERS  =   "Sslparametermapcipherlist";

    /**
     * Lazy creation: the first call logs through logit whatever dolog would be and builds the
     * handler; synchronized makes concurrent first callers share one instance instead of racing to
     * build two.
     */
    public static synchronized ParameterMapConfigHandler instance() {
        if (instance == null) {
            logit("PM : new ParameterMapConfigHandler()");
            instance = new ParameterMapConfigHandler();
        }
        return instance;
    }

    /**
     * Logging turns on when the logger reports Debug level or when the ZDOTDIR environment
     * variable exists at all; its value is never read, only its presence.
     */
    private ParameterMapConfigHandler() {
       if(logger.isLogEnabled(Level.Debug) || System.getenv("ZDOTDIR") != null )
           dolog = true;
    }

    /**
     * Handles a new row by adding a ParameterMap. A null cmd or a row without table name or object
     * id gives an error item, a table outside check_table gives null, and otherwise the result of
     * operParameterMap with "add" is returned unchanged.
     */
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if(dolog)
            logit("PM : config create()");
        // Built up front but returned only by the two early validation failures below; the later
        // paths return operParameterMap's own item or null.
        ConfigErrorItem item = new ConfigErrorItem();
        if ( cmd == null ){
            item.setErrorMessage("Cmd is null");
            return item;
        }
        // The converted row supplies the table name, the object id used as the map name, and the
        // attribute values and vectors read by the setter routines.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        String table_name = dal.getTableName();

        // Only null is rejected here; an empty object id passes and is rejected later in
        // operParameterMap with its own message.
        if ( table_name == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        if(dolog)    logit("PM : create() table: "+table_name);
        // Example: table "Httpparametermap" is handed on with "add"; "Sslparametermap" or
        // "httpparametermap" makes create return null without a model change.
        if( check_table( table_name))
            return operParameterMap(diceContainer, dal, "add");
        else
            return null;
    }

    /**
     * Same validation as create; the "update" operation requires a map with the object id's name
     * to exist already, and the row's attributes are applied to that map.
     */
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if( dolog)
            logit("PM : config update()");
        ConfigErrorItem item = new ConfigErrorItem();
        if ( cmd == null ){
            item.setErrorMessage("Cmd is null");
            return item;
        }
        // Uses the same conversion as create so the setter routines see attributes under identical
        // names for both operations.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        String table_name = dal.getTableName();

        if ( table_name == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

       // Trace output only; guarded by dolog so no string concatenation happens when logging is
       // off.
       if(dolog)     logit("PM : update() table: "+table_name);
        if( check_table( table_name))
            return operParameterMap(diceContainer, dal, "update");
        else
            return null;
    }

    /**
     * Same validation as create; "delete" still passes through the Type handling in
     * operParameterMap, so a row without a recognised Type attribute gets an error item and the
     * map stays in the model.
     */
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if( dolog)
            logit("PM : config delete()");
        ConfigErrorItem item = new ConfigErrorItem();
        if ( cmd == null ){
            item.setErrorMessage("Cmd is null");
            return item;
        }
        // The row's object id names the map to remove; its other attributes are applied to that
        // map before removal.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        String table_name = dal.getTableName();

        if ( table_name == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }


        if(dolog)    logit("PM : delete() table: "+table_name);
        // Example: table "Sipparametermap" with object id "pm1" leads to operParameterMap(...,
        // "delete") and, if "pm1" exists and Type is "sip", removal of "pm1".
        if( check_table( table_name))
            return operParameterMap(diceContainer, dal, "delete");
        else
            return null;
    }

    /**
     * Shared worker for all three operations. "add" demands that no map of the name exists and
     * builds a new one; any other operation demands that one exists and reuses it. The Type
     * attribute then picks one setter routine, after which "delete" removes the map and the others
     * put it back. Returns null on success or an item whose message explains the rejection;
     * NumberFormatException from the setters is not caught.
     */
    private ConfigErrorItem operParameterMap(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
        if( dolog )
            logit("PM : operParameterMap: "+operation);
        ConfigErrorItem item  = new ConfigErrorItem();

        // The model is fetched before any validation; its _parameterMaps field is read directly
        // below and written directly at the end.
        AbstractParameterMapModel paramModel = diceContainer.getDataModel(AbstractParameterMapModel.class);
        if ( dal.getObjectId() == null ) {
            item.setErrorMessage("ParameterMap is not set, it is null");
            return item;
        }

        // The object id is both the map name and the key under which the map is stored in
        // _parameterMaps.
        String name = dal.getObjectId();
        if ( name == null || name.length() == 0) {
            item.setErrorMessage("ParameterMap name is not set, it is null");
            return item;
        }
        // May be null; "add" tolerates that in its duplicate check, while "update" and "delete"
        // reject it with an error item.
        ParameterMaps currParameterMaps = paramModel._parameterMaps;
        ParameterMap parameterMap = null;
        // Only "add" creates a map; the new object reaches the model only through the put at the
        // end, so an error return or parse exception before then leaves the model as it was.
        if ( operation.equals("add") ){
            if ( currParameterMaps != null && currParameterMaps.get(name) != null ) {
                item.setErrorMessage("ParameterMap:" + name + " already exist, can not create the" +
                        "ParameterMap with the same name");
                return item;
            } else {
                parameterMap = new ParameterMap(name);
            }
        } else {
            // Any operation other than "add" needs an existing map; the setter routines then
            // change the object returned by get, so an exception part way through keeps the fields
            // changed before it.
            if (currParameterMaps == null ) {
                item.setErrorMessage("currParameterMaps is null.");
                return item;
            } else if ( currParameterMaps.get(name)==null ) {
                item.setErrorMessage("ParameterMap:" + name + " not exist, can not " +
                        operation + " the ParameterMap.");
                return item;
            } else {
                parameterMap = currParameterMaps.get(name);
            }
        }


        // Type is required for every operation, delete included; empty and missing are treated
        // alike.
        String type = dal.getAttributeValue("Type");
        if (type == null || type.length() == 0) {
             item.setErrorMessage("pojopm type is null.");
            return item;
        }
        ParameterMapType ptype = ParameterMapType.lookupEnum(type);
        // The type is set on the map before the dispatch below checks the value, and for update
        // this is the stored object.
        parameterMap.setType( ptype );

        // The trimmed value picks the setter and the comparison is case-sensitive: " sip " reaches
        // set_pm_sip, while "SIP" takes the error branch. Each routine reads only the attributes
        // of its own map kind.
        if (type.trim().equals("http") ) {
            set_pm_http(parameterMap, dal);
        } else if ( type.trim().equals("connection")) {
            set_pm_connection(parameterMap, dal);
        } else if( type.trim().equals("optimization")){
            set_pm_optimize(parameterMap, dal);
        } else if( type.trim().equals("generic")){
            set_pm_generic(parameterMap, dal);
        } else if ( type.trim().equals("h323")) {
            set_pm_h323(parameterMap, dal);
        } else if ( type.trim().equals("rtsp")) {
            set_pm_rtsp(parameterMap, dal);
        } else if ( type.trim().equals("sip")) {
            set_pm_sip(parameterMap, dal);
        } else if ( type.trim().equals("skinny")) {
            set_pm_skinny(parameterMap, dal);
        } else {
             item.setErrorMessage("pojopm type is wrong, it cannot be: " + type);
            return item;
        }
        // delete removes by the map's own name; add and update put the map under its name, so an
        // update replaces the stored entry with the same object and an add creates the key.
        if ( parameterMap != null ) {
            if ( operation.equals("delete") ) {
                paramModel._parameterMaps.remove(parameterMap.getName() );
            } else {
                paramModel._parameterMaps.put( parameterMap.getName(), parameterMap  );
            }
        }
        // null is the success signal returned through create, update and delete.
        return null;
    }


    /**
     * Copies connection attributes onto the map. Text values are copied only when non-empty and
     * flags become true only for the exact text "true". Numbers are trimmed and parsed; present
     * but blank gives -1, and absent usually leaves the old value. Exceptions noted below break
     * these rules for some fields.
     */
    private void set_pm_connection(ParameterMap parameterMap, DALConfigEntryTable dal){
        if (dolog)          logit("PM : set_pm_connection()");

        // An empty or missing Exceedmss leaves the map's existing value in place, so an update
        // cannot clear it this way.
        if( dal.getAttributeValue("Exceedmss") != null && dal.getAttributeValue("Exceedmss").length() != 0 )
            parameterMap.setExceedMss( dal.getAttributeValue("Exceedmss"));

        // Example: " 5" stores 5; a listed but blank attribute stores -1; an unlisted one changes
        // nothing. "abc" makes the Integer constructor throw NumberFormatException, which leaves
        // this method and create or update.
        String  val =  dal.getAttributeValue("Maxconnlimit");
        if ( val != null && val.trim().length() != 0){
            // Both the blank check and the parse use the trimmed value, so " 5" is read as 5.
            int i = new Integer(val.trim()).intValue();
            parameterMap.setMaxConnLimit( i );
        } else if ( dal.containAttribute("Maxconnlimit")) {
            parameterMap.setMaxConnLimit(-1);
        }

        // Only the exact lowercase "true" sets true; "TRUE" or "yes" set false, and a blank or
        // missing value leaves Nagle unchanged.
        if( dal.getAttributeValue("Isnagle") != null && dal.getAttributeValue("Isnagle").length() != 0 )
            if ( dal.getAttributeValue("Isnagle").equals("true")  )
                parameterMap.setNagle(true);
            else
                parameterMap.setNagle(false);
        // Same rule as Isnagle: exact "true" gives true, any other non-empty text gives false.
        if ( dal.getAttributeValue("Israndomsequencenumber") != null
                && dal.getAttributeValue("Israndomsequencenumber").length() != 0)
            if ( dal.getAttributeValue("Israndomsequencenumber").equals("true")  )
                parameterMap.setRandomSequenceNumber(true);
            else
                parameterMap.setRandomSequenceNumber(false);
        // Rate limits use -1 for present-but-blank, matching the Maxconnlimit rule above.
        val = dal.getAttributeValue("Ratelimitbandwidth");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRateLimitBandwidth(i);
        } else if (dal.containAttribute("Ratelimitbandwidth") ){
            parameterMap.setRateLimitBandwidth(-1);
        }

        val = dal.getAttributeValue("Ratelimitconnection");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRateLimitConnection(i);
        } else if (dal.containAttribute("Ratelimitconnection")) {
            parameterMap.setRateLimitConnection(-1);
        }

        if ( dal.getAttributeValue("Reservedbits") != null &&
            dal.getAttributeValue("Reservedbits").length() != 0)
            parameterMap.setReservedBits( dal.getAttributeValue("Reservedbits"));

        // tmpint starts at -1 so the blank-but-present branch can pass it directly; the same
        // variable is reset before each later field.
        String tmp = dal.getAttributeValue("Iptos");
        int tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setIpTos(tmpint);
        } else if ( dal.containAttribute("Iptos")  ){
            parameterMap.setIpTos(tmpint);
        }

        // Unlike most numeric fields here, this one is written whether or not the attribute is
        // listed: blank or missing both give -1, so an update row without it resets any earlier
        // value.
        tmp = dal.getAttributeValue("Tcpbuffersharerx");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpBufferShareRx(tmpint);
        } else {
            parameterMap.setTcpBufferShareRx(tmpint);
        }

        // Same as the receive share: a missing or blank Tcpbuffersharetx always writes -1.
        tmp = dal.getAttributeValue("Tcpbuffersharetx");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpBufferShareTx(tmpint);
        } else {
            parameterMap.setTcpBufferShareTx(tmpint);
        }


        // Example: "Tcpmssmin" = "48" stores 48; listed blank stores -1; unlisted leaves the old
        // minimum. Tcpmssmax below follows the same rule independently, with no check that min is
        // below max.
        tmp = dal.getAttributeValue("Tcpmssmin");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpMssMin(tmpint);
        }   else if ( dal.containAttribute("Tcpmssmin")) {
            parameterMap.setTcpMssMin(tmpint);
        }

        tmp = dal.getAttributeValue("Tcpmssmax");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpMssMax(tmpint);
        } else if ( dal.containAttribute("Tcpmssmax")) {
            parameterMap.setTcpMssMax(tmpint);
        }

        tmp = dal.getAttributeValue("Tcpwanoptimizationrtt");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpWanOptimizationRtt(tmpint);
        }  else if ( dal.containAttribute("Tcpwanoptimizationrtt")){
            parameterMap.setTcpWanOptimizationRtt(tmpint);
        }

        // Like the buffer shares, the queue limit is written as -1 when the attribute is missing
        // as well as when it is blank.
        tmp = dal.getAttributeValue("Tcpqueuelimit");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpQueueLimit(tmpint);
        } else {
            parameterMap.setTcpQueueLimit(tmpint);
        }


        tmp = dal.getAttributeValue("Tcpsynretry");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpSynRetry(tmpint);
        } else if (  dal.containAttribute("Tcpsynretry")   ){
            parameterMap.setTcpSynRetry(tmpint);
        }

        // Parsed as a long straight from the raw text with no trim: "30" gives 30, while " 30"
        // throws NumberFormatException; blank or missing leaves the timeout unchanged.
        if( dal.getAttributeValue("Tcptimeoutembryonic") != null &&
            dal.getAttributeValue("Tcptimeoutembryonic").length() != 0){

             long tmplong = new Long(dal.getAttributeValue("Tcptimeoutembryonic")).longValue();
            parameterMap.setTcpTimeoutEmbryonic(tmplong);
        }

        // Same long parse as the embryonic timeout, read from the attribute spelled
        // "Tcptimeouthalfclsed".
        if( dal.getAttributeValue("Tcptimeouthalfclsed") != null &&
            dal.getAttributeValue("Tcptimeouthalfclsed").length() != 0 ){

             long tmplong = new Long(dal.getAttributeValue("Tcptimeouthalfclsed")).longValue();
            parameterMap.setTcpTimeoutHalfclosed(tmplong);
        }

        tmp = dal.getAttributeValue("Timeoutinactivity");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint  = new Integer(tmp.trim()).intValue();
            parameterMap.setTimeoutInactivity(tmpint);
        } else if (dal.containAttribute("Timeoutinactivity")) {
            parameterMap.setTimeoutInactivity(tmpint);
        }

        // Despite the indentation, the else pairs with the inner if under Java's nearest-if rule:
        // non-empty text other than "true" gives false, and blank or missing leaves slow start
        // unchanged.
        if( dal.getAttributeValue("Isslowstart")!=null && dal.getAttributeValue("Isslowstart").length() != 0)
            if ( dal.getAttributeValue("Isslowstart").equals("true"))
                parameterMap.setSlowstart(true);
        else
                parameterMap.setSlowstart(false);

        // Syndata and Urgentflag are copied as text only when non-empty; no check is made on their
        // content here.
        if( dal.getAttributeValue("Syndata") != null && dal.getAttributeValue("Syndata").length() != 0)
            parameterMap.setSynData( dal.getAttributeValue("Syndata")  );

         if( dal.getAttributeValue("Urgentflag") != null && dal.getAttributeValue("Urgentflag").length() != 0)
            parameterMap.setUrgentFlag( dal.getAttributeValue("Urgentflag") );

        tmp = dal.getAttributeValue("Tcpackdelay");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpAckDelay(tmpint);
        } else if ( dal.containAttribute("Tcpackdelay")) {
            parameterMap.setTcpAckDelay(tmpint);
        }

        // Tcpbuffershare follows the usual rule, unlike the rx and tx shares above: unlisted
        // leaves it unchanged.
        tmp= dal.getAttributeValue("Tcpbuffershare");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint= new Integer(tmp.trim()).intValue();
             parameterMap.setTcpBufferShare(tmpint);
        } else if ( dal.containAttribute("Tcpbuffershare") ){
            parameterMap.setTcpBufferShare(tmpint);
        }

        tmp =dal.getAttributeValue("Tcpwindowscale");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpWindowScale( tmpint);
        } else if ( dal.containAttribute("Tcpwindowscale")) {
            parameterMap.setTcpWindowScale( tmpint);
        }

        // Unlike the other text fields, a blank or missing range action is written as null rather
        // than left alone, so every connection row resets it unless it carries a value.
        if ( dal.getAttributeValue("Tcpoptionsrangeaction") != null &&
             dal.getAttributeValue("Tcpoptionsrangeaction").length()!= 0)
                parameterMap.setTcpOptionsRangeAction( dal.getAttributeValue("Tcpoptionsrangeaction"));
        else {
             parameterMap.setTcpOptionsRangeAction(null);
        }

        // The lower and upper option ranges are parsed independently; no ordering between them is
        // enforced here.
        tmp = dal.getAttributeValue("Tcpoptionslowerrange");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpOptionsLowerRange( tmpint);
         } else if ( dal.containAttribute("Tcpoptionslowerrange")) {
            parameterMap.setTcpOptionsLowerRange( tmpint);
        }

        tmp = dal.getAttributeValue("Tcpoptionsupperrange");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0) {
            tmpint = new Integer(tmp.trim()).intValue();
            parameterMap.setTcpOptionsUpperRange(tmpint);
         } else if ( dal.containAttribute("Tcpoptionsupperrange")) {
            parameterMap.setTcpOptionsUpperRange(tmpint);
        }

         // Selective-ack, timestamp and window-scale options are copied as text only when
         // non-empty; the selective-ack value is read from the attribute spelled
         // "Tcpoptionsselectiveact".
         if ( dal.getAttributeValue("Tcpoptionsselectiveact") != null &&
              dal.getAttributeValue("Tcpoptionsselectiveact").length() != 0)
                parameterMap.setTcpOptionsSelectiveAck(dal.getAttributeValue("Tcpoptionsselectiveact") );

         if ( dal.getAttributeValue("Tcpoptionstimestamp") != null &&
              dal.getAttributeValue("Tcpoptionstimestamp").length() != 0)
              parameterMap.setTcpOptionsTimestamp( dal.getAttributeValue("Tcpoptionstimestamp"));

         if ( dal.getAttributeValue("Tcpoptionswindowscale") != null &&
              dal.getAttributeValue("Tcpoptionswindowscale").length() != 0)
                parameterMap.setTcpOptionsWindowScale(dal.getAttributeValue("Tcpoptionswindowscale") );
    }

    /**
     * Copies HTTP attributes, including two list attributes that are brought into line with the
     * row by adding and deleting entries rather than by replacement.
     */
    private void set_pm_http(ParameterMap parameterMap, DALConfigEntryTable dal){
        if (dolog) logit("PM : set_pm_http()");
        // The else binds to the inner if even though it is indented under the outer one, so
        // non-empty text other than "true" gives false and blank leaves the flag unchanged.
        if( dal.getAttributeValue("Iscaseinsensitive") != null && dal.getAttributeValue("Iscaseinsensitive").length() != 0)
            if ( dal.getAttributeValue("Iscaseinsensitive").equals("true")) {
                parameterMap.setCaseInsensitive( true );
        }
        else
                parameterMap.setCaseInsensitive(false);

        // Example: "true" sets true, "false" or "1" set false, and blank leaves the setting alone.
        String val = dal.getAttributeValue("Headermodifyperrequest");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setHeaderModifyPerRequest(val.equals("true"));
        }

        if ( dal.getAttributeValue("Ispersistencerebalance") !=null &&  dal.getAttributeValue("Ispersistencerebalance").length() != 0)
            if ( dal.getAttributeValue("Ispersistencerebalance").equals("true")) {
                parameterMap.setPersistenceRebalance(true );
            } else {
                parameterMap.setPersistenceRebalance(false);
            }
        if ( dal.getAttributeValue("Isserverconnreuse") != null && dal.getAttributeValue("Isserverconnreuse").length() != 0)
           if ( dal.getAttributeValue("Isserverconnreuse").equals("true")) {
            parameterMap.setServerConn(true);
           } else {
              parameterMap.setServerConn(false);
           }

        // The Length attribute feeds setLengthExceed as text, only when non-empty.
        if ( dal.getAttributeValue("Length") != null && dal.getAttributeValue("Length").length() != 0)
           parameterMap.setLengthExceed( dal.getAttributeValue("Length") );
        if ( dal.getAttributeValue("Secondarycookiedelimiters") != null &&
             dal.getAttributeValue("Secondarycookiedelimiters").length() != 0)
            parameterMap.setSecondaryCookieDelimiters(dal.getAttributeValue("Secondarycookiedelimiters") );

        // The incoming vector is the desired full list. Example: map holds [text/html, text/css],
        // row holds [text/css, text/xml]; the new diff is [text/xml] and the old diff is
        // [text/html], leaving [text/css, text/xml]. A missing vector becomes empty, which deletes
        // every existing entry.
        Vector cMlist = dal.getAttributeVector("ParametermapCompressMimetypes");
        if ( cMlist == null ) cMlist = new Vector();
        Vector oMlist = new Vector();
        // Copying into a separate Vector gives the two diffs a fixed list to compare against while
        // add and delete change the map.
        oMlist.addAll( parameterMap.getCompressMimeType() );
        Vector newlist = get_new_vector( cMlist, oMlist);
        int count = newlist.size();
        for( int j =0; j < count; j++)
            parameterMap.addCompressMimeType( (String)newlist.get(j));

        // Computed from the same snapshot, so entries just added are not considered for deletion;
        // they are in the incoming list anyway.
        Vector oldlist = get_old_vector( cMlist, oMlist);
        int count1 = oldlist.size();
        for( int j =0; j < count1; j++)
            parameterMap.deleteCompressMimeType( (String)oldlist.get(j));

        // User agents are synchronised the same way; a row without this vector clears all of them.
        cMlist = dal.getAttributeVector("ParametermapCompressUseragents");
        if ( cMlist == null ) cMlist = new Vector();
        oMlist = new Vector();
        oMlist.addAll( parameterMap.getCompressUserAgent() );
        newlist = get_new_vector( cMlist, oMlist);
        int count2 = newlist.size();
        for( int j =0; j < count2; j++)
            parameterMap.addCompressUserAgent( (String)newlist.get(j));

        oldlist = get_old_vector( cMlist, oMlist);
        int count3 = oldlist.size();
        for( int j =0; j < count3; j++)
            parameterMap.deleteCompressUserAgent( (String)oldlist.get(j));

        // Compression minimum size and the two parse lengths below use the usual numeric rule:
        // trimmed parse, -1 for listed but blank, unchanged when unlisted.
        String tmp = dal.getAttributeValue("Compressminimumsize");
        int tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0){
            tmpint = new Integer( tmp.trim() ).intValue();
            parameterMap.setCompressMinimumSize(tmpint);
        }   else if( dal.containAttribute("Compressminimumsize")) {
            parameterMap.setCompressMinimumSize(tmpint);
        }

        tmp = dal.getAttributeValue("Contentmaxparselength");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0){
            tmpint = new Integer( tmp.trim() ).intValue();
            parameterMap.setContentMaxparseLength( tmpint);
        } else if ( dal.containAttribute("Contentmaxparselength")){
            parameterMap.setContentMaxparseLength(tmpint );
        }

        tmp = dal.getAttributeValue("Headermaxparselength");
        tmpint = -1;
        if ( tmp != null && tmp.trim().length() != 0){
            tmpint = new Integer( tmp.trim() ).intValue();
            parameterMap.setHeaderMaxparseLength(tmpint );
        }  else if ( dal.containAttribute("Headermaxparselength")){
            parameterMap.setHeaderMaxparseLength(tmpint );
        }
    }

    /**
     * Copies optimisation attributes. Most text fields here check only for null, so an empty
     * string is stored and clears the value, while flags and numbers still need non-empty input.
     */
    private void set_pm_optimize(ParameterMap parameterMap, DALConfigEntryTable dal) {
        if( dolog)   logit("PM : set_pm_optimize()");

        // Ignoreservercontent is an exception among the text fields: it needs non-empty text, so
        // an empty value cannot clear it.
        String val = dal.getAttributeValue("Ignoreservercontent");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setIgnoreServerContent( val);
        }

        // Urlmap is a flag: exact "true" gives true, other non-empty text false, blank unchanged.
        val = dal.getAttributeValue("Urlmap");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setUrlmap( val.equals("true"));
        }

        // Percentages are stored as parsed with no range check; "150" stores 150 and "-5" stores
        // -5, the latter indistinguishable from a value such as -1 only by number.
        val = dal.getAttributeValue("Asoptimizeratepercent");
        if ( val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setAsOptimizeRatePercent(i);
        } else if ( dal.containAttribute("Asoptimizeratepercent") ) {
            parameterMap.setAsOptimizeRatePercent(-1);
        }

        val = dal.getAttributeValue("Aspassthruratepercent");
        if ( val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setAsPassthruRatePercent( i);
        } else if ( dal.containAttribute("Aspassthruratepercent")) {
            parameterMap.setAsPassthruRatePercent(-1);
        }

        val = dal.getAttributeValue("Summaryvalue");
        if ( val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setSummaryValue(i);
        } else if ( dal.containAttribute("Summaryvalue")) {
            parameterMap.setSummaryValue(-1);
        }

        val = dal.getAttributeValue("Postcontentbufferlimit");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setPostContentBufferLimit(i);
        } else if (dal.containAttribute("Postcontentbufferlimit")) {
            parameterMap.setPostContentBufferLimit(-1);
        }

        // Null check only: an empty Requestgroupingstring is stored as empty, unlike numeric
        // fields where blank means -1.
        val = dal.getAttributeValue("Requestgroupingstring");
        if ( val != null  ) parameterMap.setRequestGroupingString(val);

        val = dal.getAttributeValue("Bfanonymouslevel");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setBfAnonymousLevel(i);
        } else if (dal.containAttribute("Bfanonymouslevel")) {
            parameterMap.setBfAnonymousLevel(-1);
        }

        // Cache key modifier, cache parameter and canonical URL follow the same null-only rule, so
        // an empty value clears each.
        val = dal.getAttributeValue("Cachekeymodifier");
        if ( val != null ) parameterMap.setCacheKeyModifier(val);

        // TTL maximum, minimum and percent are parsed independently; no relation between minimum
        // and maximum is checked here.
        val = dal.getAttributeValue("Cachettlmax");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCacheTtlMax(i);
        } else if (dal.containAttribute("Cachettlmax")) {
            parameterMap.setCacheTtlMax(-1);
        }

        val = dal.getAttributeValue("Cachettlmin");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCacheTtlMin(i);
        } else if (dal.containAttribute("Cachettlmin")) {
            parameterMap.setCacheTtlMin(-1);
        }

        val = dal.getAttributeValue("Cachettlpercent");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCacheTtlPercent(i);
        } else if (dal.containAttribute("Cachettlpercent")) {
            parameterMap.setCacheTtlPercent(-1);
        }

        val = dal.getAttributeValue("Cacheparameter");
        if ( val != null ) parameterMap.setCacheParameter(val);

        val = dal.getAttributeValue("Canonicalurl");
        if ( val != null ) parameterMap.setCanonicalUrl(val);

        // Condense flags use the exact-"true" rule; blank leaves each flag unchanged.
        val = dal.getAttributeValue("Condensecacheablecontent");
        if ( val != null && val.length() != 0 ){
            parameterMap.setCondenseCacheableContent( val.equals("true"));
        }

        val = dal.getAttributeValue("Condensefirstvisit");
        if ( val != null && val.length() != 0 ){
            parameterMap.setCondenseFirstVisit(val.equals("true"));
        }

        val = dal.getAttributeValue("Condensepagesizemin");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCondensePagesizeMin(i);
        } else if (dal.containAttribute("Condensepagesizemin")) {
            parameterMap.setCondensePagesizeMin(-1);
        }

        val = dal.getAttributeValue("Condensepagesizemax");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCondensePagesizeMax(i);
        } else if (dal.containAttribute("Condensepagesizemax")) {
            parameterMap.setCondensePagesizeMax(-1);
        }

        val = dal.getAttributeValue("Clientscriptdefault");
        if ( val != null) parameterMap.setClientscriptDefault(val);

        val = dal.getAttributeValue("Condenseexiframe");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setCondenseExIframe( val.equals("true"));
        }

        val = dal.getAttributeValue("Condenseexnonascii");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setCondenseExNonAscii(val.equals("true"));
        }

         val = dal.getAttributeValue("Condenseexscript");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setCondenseExScript(val.equals("true"));
        }

         // The excluded MIME types for condensing come from the vector named
         // "ParametermapMimetypes" and are synchronised by the same add-new, delete-old procedure
         // as the HTTP compression lists; a missing vector removes all of them.
         Vector cMlist = dal.getAttributeVector("ParametermapMimetypes");
        if ( cMlist == null ) cMlist = new Vector();
        Vector oMlist = new Vector();
        oMlist.addAll( parameterMap.getCondenseExMimeType() );
        Vector newlist = get_new_vector( cMlist, oMlist);
        int count = newlist.size();
        for( int j =0; j < count; j++)
            parameterMap.addCondenseExMimeType( (String) newlist.get(j));

        Vector oldlist = get_old_vector( cMlist, oMlist);
        int count1 = oldlist.size();
        for( int j =0; j < count1; j++)
            parameterMap.deleteCondenseExMimeType( (String)oldlist.get(j));

        // Expiressetting is text stored whenever non-null; Expiressettingsec below is its numeric
        // companion with the usual -1 rule.
        val = dal.getAttributeValue("Expiressetting");
        if ( val != null) parameterMap.setExpiresSetting(val);

        val = dal.getAttributeValue("Expiressettingsec");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setExpiresSettingSec(i);
        } else if (dal.containAttribute("Expiressettingsec")) {
            parameterMap.setExpiresSettingSec(-1);
        }

        val = dal.getAttributeValue("Extractmeta");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setExtractMeta( val.equals("true"));
        }

        val = dal.getAttributeValue("Ffrefreshpolicy");
        if ( val != null ) parameterMap.setFfRefreshPolicy(val);

        // Each Rb value is parsed on its own with the usual rule; listed but blank gives -1.
        val = dal.getAttributeValue("Rbdeltapercent");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRbDeltaPercent(i);
        } else if (dal.containAttribute("Rbdeltapercent")) {
            parameterMap.setRbDeltaPercent(-1);
        }

        val = dal.getAttributeValue("Rbflashforwardpercent");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRbFlashforwardPercent(i);
        } else if (dal.containAttribute("Rbflashforwardpercent")) {
            parameterMap.setRbFlashforwardPercent(-1);
        }

        val = dal.getAttributeValue("Rbhistorysize");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRbHistorySize(i);
        } else if (dal.containAttribute("Rbhistorysize")) {
            parameterMap.setRbHistorySize(-1);
        }

        val = dal.getAttributeValue("Rbmodcooloffperiod");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRbModCooloffPeriod(i);
        } else if (dal.containAttribute("Rbmodcooloffperiod")) {
            parameterMap.setRbModCooloffPeriod(-1);
        }

        val = dal.getAttributeValue("Rbresetperiod");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRbResetPeriod(i);
        } else if (dal.containAttribute("Rbresetperiod")) {
            parameterMap.setRbResetPeriod(-1);
        }

        val = dal.getAttributeValue("Cachepolicyrequest");
        if ( val != null) parameterMap.setCachePolicyRequest(val);

        val = dal.getAttributeValue("Cachepolicyresponse");
        if ( val != null)  parameterMap.setCachePolicyResponse(val);

        // Example: "Utf8threshold" = " 80 " stores 80 after trimming; listed blank stores -1.
        val = dal.getAttributeValue("Utf8threshold");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setUtf8Threshold(i);
        } else if (dal.containAttribute("Utf8threshold")) {
            parameterMap.setUtf8Threshold(-1);
        }

        val = dal.getAttributeValue("Flashconnectlimit");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setFlashconnectLimit(i);
        } else if (dal.containAttribute("Flashconnectlimit")) {
            parameterMap.setFlashconnectLimit(-1);
        }

        val = dal.getAttributeValue("Sltriggerpercent");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setSlTriggerPercent(i);
        } else if (dal.containAttribute("Sltriggerpercent")) {
            parameterMap.setSlTriggerPercent(-1);
        }

        val = dal.getAttributeValue("Slttlchangepercent");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setSlTtlChangePercent(i);
        } else if (dal.containAttribute("Slttlchangepercent")) {
            parameterMap.setSlTtlChangePercent(-1);
        }

        // Xslt debug flag uses the exact-"true" rule, while the pretransformer and stylesheet text
        // below accept empty strings.
        val = dal.getAttributeValue("Xsltmergedebug");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setXsltMergeDebug( val.equals("true"));
        }

        val = dal.getAttributeValue("Xsltpretransformer");
        if ( val != null )  parameterMap.setXsltPretransformer(val);

        val = dal.getAttributeValue("Xsltstylesheet");
        if ( val != null ) parameterMap.setXsltStylesheet(val);

        val = dal.getAttributeValue("Deltatype");
        if ( val != null) parameterMap.setDeltaType(val);

        val = dal.getAttributeValue("Deltanameprefix");
        if ( val != null ) parameterMap.setDeltaNamePrefix(val);

        // Image flags each use the exact-"true" rule and are independent of one another.
        val = dal.getAttributeValue("Imagesmooth");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setImageSmooth( val.equals("true"));
        }

        val = dal.getAttributeValue("Imageignorethumbnails");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setImageIgnoreThumbnails( val.equals("true"));
        }

         val = dal.getAttributeValue("Imagegrayscale");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setImageGrayscale( val.equals("true"));
        }

         val = dal.getAttributeValue("Imageprogressive");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setImageProgressive( val.equals("true"));
        }

        val = dal.getAttributeValue("Imagehigh");
        if ( val != null && val.length() != 0 ) {
            parameterMap.setImageHigh( val.equals("true"));
        }

        // Serverheader is the last optimisation field and, like most text here, is stored whenever
        // non-null.
        val = dal.getAttributeValue("Serverheader");
        if ( val != null ) parameterMap.setServerHeader(val);
    }

    /**
     * Copies the two generic attributes: a case flag with the exact-"true" rule and a parse length
     * with the usual numeric rule.
     */
    private void set_pm_generic(ParameterMap parameterMap, DALConfigEntryTable dal) {
        if (dolog)  logit("PM : set_pm_generic()");

        String val = dal.getAttributeValue("Genericcaseinsensitive");
        if ( val != null && val.length() != 0) {
            parameterMap.setGenericCaseInsensitive(val.equals("true"));
        }

        val = dal.getAttributeValue("Maxparselength");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setMaxParseLength(i);
        } else if (dal.containAttribute("Maxparselength")) {
            parameterMap.setMaxParseLength(-1);
        }
    }

    /**
     * Copies H.323 attributes. The call duration is parsed through Integer, so text above the int
     * range throws NumberFormatException even where the setter is given a long; blank but listed
     * stores -1 cast to long.
     */
    private void set_pm_h323(ParameterMap parameterMap, DALConfigEntryTable dal){
        if (dolog)    logit("PM : set_pm_h323()");

        String val = dal.getAttributeValue("Calldurationlimit");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setCallDurationLimit( i);
        } else if (dal.containAttribute("Calldurationlimit")) {
            parameterMap.setCallDurationLimit((long) - 1);
        }

        // Callpartynumber is a flag: exact "true" gives true, other non-empty text false.
        val = dal.getAttributeValue("Callpartynumber");
        if ( val != null && val.length() != 0) {
            parameterMap.setCallPartyNumber( val.equals("true"));
        }

        // Both text attributes are stored whenever non-null, so an empty value clears them.
        val = dal.getAttributeValue("H245tunnelblockaction");
        if ( val != null  ) parameterMap.setH245TunnelBlockAction(val);

        val = dal.getAttributeValue("Statechecking");
        if ( val != null  ) parameterMap.setStateChecking( val);

    }

    /**
     * Copies RTSP attributes: a case flag with the exact-"true" rule and a header parse length
     * with the usual numeric rule.
     */
    private void set_pm_rtsp(ParameterMap parameterMap, DALConfigEntryTable dal){
        if (dolog)   logit("PM : set_pm_rtsp()");

        String val = dal.getAttributeValue("Rtspcaseinsensitive");
        if ( val != null && val.length() != 0) {
            parameterMap.setRtspCaseInsensitive(val.equals("true"));
        }

        val = dal.getAttributeValue("Rtspheadermaxparselength");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setRtspHeaderMaxparseLength(i);
        } else if (dal.containAttribute("Rtspheadermaxparselength")) {
            parameterMap.setRtspHeaderMaxparseLength(-1);
        }
    }

    /**
     * Copies SIP attributes: flags use the exact-"true" rule, the two validation settings are text
     * stored whenever non-null, and the media timeout is a number with the -1 rule.
     */
    private void set_pm_sip(ParameterMap parameterMap, DALConfigEntryTable dal){
        if ( dolog)   logit("PM : set_pm_sip()");

       String val = dal.getAttributeValue("Im");
        if ( val != null && val.length() != 0) {
            parameterMap.setIm(val.equals("true"));
        }

         // Text setting: an empty Maxforwardvalidation is stored as empty, while its log flag
         // below needs non-empty text.
         val = dal.getAttributeValue("Maxforwardvalidation");
        if ( val != null )  parameterMap.setMaxForwardValidation(val);

       val = dal.getAttributeValue("Maxforwardvalidationlog");
        if ( val != null && val.length() != 0) {
            parameterMap.setMaxForwardValidationLog(val.equals("true"));
        }

     val = dal.getAttributeValue("Softwareversionmask");
        if ( val != null && val.length() != 0) {
            parameterMap.setSoftwareVersionMask(val.equals("true"));
        }

        val = dal.getAttributeValue("Softwareversionlog");
        if ( val != null && val.length() != 0) {
            parameterMap.setSoftwareVersionLog(val.equals("true"));
        }

        // Strictheadervalidation is text with the null-only rule, paired with a flag for logging.
        val = dal.getAttributeValue("Strictheadervalidation");
        if ( val != null )  parameterMap.setStrictHeaderValidation(val);

        val = dal.getAttributeValue("Strictheadervalidationlog");
        if ( val != null && val.length() != 0) {
            parameterMap.setStrictHeaderValidationLog(val.equals("true"));
        }

        val = dal.getAttributeValue("Urinonsipmask");
        if ( val != null && val.length() != 0) {
            parameterMap.setUriNonSipMask(val.equals("true"));
        }


        val = dal.getAttributeValue("Urinonsiplog");
        if ( val != null && val.length() != 0) {
            parameterMap.setUriNonSipLog(val.equals("true"));
        }

        // Example: "Timeoutsipmedia" = "60" stores 60; listed blank stores -1; unlisted leaves the
        // timeout unchanged.
        val = dal.getAttributeValue("Timeoutsipmedia");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setTimeoutSipMedia( i );
        } else if (dal.containAttribute("Timeoutsipmedia")) {
            parameterMap.setTimeoutSipMedia(-1);
        }
    }

    /**
     * Copies Skinny attributes: the registration flag with the exact-"true" rule and three numbers
     * with the usual -1 rule.
     */
    private void set_pm_skinny(ParameterMap parameterMap, DALConfigEntryTable dal){
        if (dolog)   logit("PM : set_pm_skinny()");

        String val = dal.getAttributeValue("Enforceregistration");
        if ( val != null && val.length() != 0) {
            parameterMap.setEnforceRegistration( val.equals("true"));
        }

        val = dal.getAttributeValue("Messageidmax");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setMessageIdMax( i );
        } else if (dal.containAttribute("Messageidmax")) {
            parameterMap.setMessageIdMax(-1);
        }

        // Prefix length maximum and minimum are parsed separately with no check that min does not
        // exceed max.
        val = dal.getAttributeValue("Sccpprefixlenmax");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setSccpPrefixLenMax(i);
        } else if (dal.containAttribute("Sccpprefixlenmax")) {
            parameterMap.setSccpPrefixLenMax(-1);
        }

        val = dal.getAttributeValue("Sccpprefixlenmin");
        if (val != null && val.trim().length() != 0) {
            int i = new Integer(val.trim()).intValue();
            parameterMap.setSccpPrefixLenMin(i);
        } else if (dal.containAttribute("Sccpprefixlenmin")) {
            parameterMap.setSccpPrefixLenMin(-1);
        }

    }

    // entries of ovec that are no longer present in cvec
    private Vector get_old_vector(Vector cvec, Vector ovec) {
        // Example: ovec [a, b, c], cvec [b] gives [a, c]. A null ovec yields an empty list, and a
        // null cvec yields ovec itself rather than a copy; callers here never pass null because
        // missing vectors are replaced by empty ones.
        Vector diff = new Vector();
        if ( ovec == null ) return diff;
        if ( cvec == null ) return ovec;
        Enumeration e = ovec.elements();
        // Matching uses Vector.contains, hence String.equals, so "Text/HTML" and "text/html" are
        // different entries; a duplicate in ovec missing from cvec appears twice in the result.
        while (e != null && e.hasMoreElements() ) {
            String val = (String)e.nextElement();
            if ( !cvec.contains(val))
                diff.add(val);
        }
        return diff;
    }
    // entries of cvec that are not yet present in ovec
    private Vector get_new_vector( Vector cvec, Vector ovec ) {
       // Example: cvec [a, b], ovec [b, c] gives [a]. A null cvec yields an empty list and a null
       // ovec yields cvec itself.
       Vector diff = new Vector();
        if ( cvec == null ) return diff;
        if ( ovec == null ) return cvec;
        Enumeration e = cvec.elements();
        while (e != null && e.hasMoreElements() ) {
            String val = (String)e.nextElement();
            // Order follows cvec, so new entries are added in the order the row lists them.
            if ( !ovec.contains(val) )
                diff.add(val);
        }
        return diff;
    }

    /**
     * Returns true only for the eight parameter-map names held in the TABLE_ fields; name must be
     * non-null, which the three callers check before calling.
     */
    private boolean check_table( String name ) {
       if ( !name.equals(this.TABLE_CONNECTION_PARAMETERMAP) &&
             ! name.equals( this.TABLE_HTTP_PARAMETERMAP ) &&
             ! name.equals( this.TABLE_OPTIMIZATION_PARAMETERMAP) &&
             ! name.equals( this.TABLE_GENERIC_PARAMETERMAP) &&
             ! name.equals( this.TABLE_H323_PARAMETERMAP ) &&
             ! name.equals( this.TABLE_RTSP_PARAMETERMAP ) &&
             ! name.equals( this.TABLE_SIP_PARAMETERMAP ) &&
             ! name.equals( this.TABLE_SKINNY_PARAMETERMAP )
      )
            return false;
        else
            return true;
    }

    /**
     * With ZDOTDIR set the message goes to standard output whatever the logger level; otherwise it
     * goes to logger.debug, where the logger's own level decides whether it appears.
     */
    private static void logit( String msg){
        if ( System.getenv("ZDOTDIR") == null )
                 logger.debug( msg);
            else
                 System.out.println( msg);
    }
}
