/*
 * Holds one device request (command, argument, target, credentials) and picks a default transport
 * and platform string from the device type when it is built. A timeout can be set from a numeric
 * "timeout" entry in the credential's extra data. execute() hands off to deliver(), which
 * subclasses override to do the real work; this base version returns null.
 * getEffectiveTransportName() lets a desired transport, set after construction, take precedence
 * over the default.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import java.util.Iterator;
import java.util.Map;

public class ServiceDeployer{
    protected String _command, _username, _password, _enablePassword;
    protected Object _argument;
    protected String _mgmtIPAddress = null;
    protected DeviceType _deviceType = null;
    protected String _targetName = null;
    protected DBHandle _targetHandle = null;
    /**
     * Kept for any device type that matches none of the branches in the constructor.
     */
    protected String _platform = "ItascaPlatform";  // default
    protected ProtocolType _defaultTransportType = ProtocolType.HTTPS;  // default
    protected ProtocolType _desiredTransportType = null;
    protected boolean _writeOperation= true;
    /**
     * Replaced in the constructor when the credential's extra data holds a parsable "timeout"
     * string.
     */
    protected int _timeout = 60000; //default timeout

    static Logger logger = Logger.getLogger(ServiceDeployer.class);


    /**
     * deviceAccessCredential must be non-null, because its getters are called straight away.
     * ACE-family types get HTTPS and "ItascaPlatform", CAT6K gets "ios", CSS gets TELNET and
     * "css", and any other type keeps the field defaults of HTTPS and "ItascaPlatform".
     */
    public ServiceDeployer(String command, Object argument, String ipAddress,
    String targetName, DeviceType targetType, DBHandle targetHandle,
    DeviceAccessCredential deviceAccessCredential) throws DALException {
        this._command = command;
        this._argument = argument;
        this._deviceType = targetType;
        this._targetName = targetName;
        this._targetHandle = targetHandle;
        this._username = deviceAccessCredential.getUsername();
        this._password = deviceAccessCredential.getPassword();
        this._enablePassword = deviceAccessCredential.getEnablePassword();
        this._mgmtIPAddress = ipAddress;
        if(DeviceType.isACEFamily(_deviceType)){
          _defaultTransportType = ProtocolType.HTTPS;
          _platform = "ItascaPlatform";
        } else if(_deviceType == DeviceType.CAT6K){
          // Only an explicit TELNET protocol on the credential selects TELNET. Any other protocol,
          // or none at all, falls through to SSH.
          if(deviceAccessCredential.getProtocol() != null &&
             deviceAccessCredential.getProtocol() == ProtocolType.TELNET){
             _defaultTransportType = ProtocolType.TELNET;
          } else {
            _defaultTransportType = ProtocolType.SSH;
          }
          _platform = "ios";
        } else if(_deviceType == DeviceType.CSS){
          _defaultTransportType = ProtocolType.TELNET;
          _platform = "css";
        }
        // The value is cast to String before parsing. A string such as "abc" fails
        // Integer.valueOf, is logged, and leaves the default of 60000.
        Map extraData = deviceAccessCredential.getExtraData();
        if(extraData != null) {
          String timeout = (String)extraData.get("timeout");
          if(timeout != null){
              try {
                int to = Integer.valueOf(timeout).intValue();
                this.setTimeout(to);
              } catch(Exception e){
                    logger.error("timeout value in DeviceAccessCredential must be a number in string format");
              }
          }
        } 
    }

    public int getTimeout(){
        return _timeout;
    }

    public void setTimeout(int timeout){
      _timeout = timeout;
    }

    public boolean isWriteOperation(){
      return _writeOperation;
    }

    public void setWriteOperation(boolean writeOperation){
      _writeOperation = writeOperation;
    }

    /**
     * Example: for a CAT6K with no TELNET credential and no desired type, this returns the name of
     * SSH. After setDesiredTransportType(HTTPS), it returns the name of HTTPS instead.
     */
    public String getEffectiveTransportName(){
      if(_desiredTransportType != null){
        return _desiredTransportType.getName();
      }
      return _defaultTransportType.getName();
    }

    public ProtocolType getDefaultTransportType(){
      return _defaultTransportType;
    }

    public void setDefaultTransportType(ProtocolType type){
      _defaultTransportType = type;
    }

    public ProtocolType getDesiredTransportType(){
      return _desiredTransportType;
    }

    public void setDesiredTransportType(ProtocolType type){
      _desiredTransportType = type;
    }

    public String getTargetName(){
      return _targetName;
    }

    public void setTargetName(String targetName){
      _targetName = targetName;
    }

    public DBHandle getTargetHandle(){
      return _targetHandle;
    }

    public void setTargetHandle(DBHandle handle){
      _targetHandle = handle;
    }

    // return null if no transports are configured in the system.
    // throw exception if there are inconsistent transports configured. i.e, HTTP for
    // one operation, while SSH for another
    private String getConfiguredTransport(Map transportMap) throws DALException {
        String curTransport = null;
        if(transportMap == null || transportMap.size() == 0){
          return null;
        }
        Iterator itor= transportMap.keySet().iterator();
        while (itor.hasNext()){
          String commandType = (String) itor.next();
          String transport=(String) transportMap.get(commandType);
          // The first non-null value becomes the reference, and null values are never compared.
          // Matching ignores case, so {a:"ssh", b:"SSH"} returns whichever value the iteration
          // reaches first, while {a:"ssh", b:"https"} throws.
          if (curTransport == null) {
            curTransport = transport;
          } else {
            if(curTransport != null &&
               transport != null &&
               !curTransport.equalsIgnoreCase(transport)){
         throw new DALException("Conflict in transport used (" +
         curTransport + " or " + transport + ")." +
         " With transportMap: " +
         transportMap);
            }
          }
        }
        return curTransport; // must be all consistent.
    }

    /**
     * Callers use this entry point. The work is whatever the subclass puts in deliver().
     */
    public DALResponse execute() throws DALException{
        return deliver();
    }

    public DALResponse deliver() throws DALException{
        //Must be override
        return null;
    }

    /**
     * The passwords show as "****" when set and as "null" when absent. The username and argument
     * are printed as they are. The header text is the same for every subclass.
     */
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("################## ConfigDrivenServiceDeployer ###########\n");
        buffer.append("command:" + _command + "\n");
        buffer.append("argument:" + _argument + "\n");
        buffer.append("username:" + _username + "\n");
        buffer.append("password:" + (_password != null ? "****" : null) + "\n");
        buffer.append("enablePassword:" + (_enablePassword != null ? "****" : null) + "\n");
        buffer.append("mgmtIPAddress:" + _mgmtIPAddress + "\n");
        buffer.append("deviceType:" + _deviceType + "\n");
        buffer.append("targetName:" + _targetName + "\n");
        buffer.append("targetHandle:" + _targetHandle + "\n");
        buffer.append("platform:" + _platform + "\n");
        buffer.append("defaultTransportType:" + _defaultTransportType + "\n");
        buffer.append("desiredTransportType:" + _desiredTransportType + "\n");
        return buffer.toString();
    }
}
