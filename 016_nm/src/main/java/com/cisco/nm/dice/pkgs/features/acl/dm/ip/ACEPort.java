package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

/**
 * Port filter of an ACE: an operator (for example "eq", "lt", "gt" or "range")
 * together with a port or a range of ports.
 * <BR>
 * Whether or not a mode allows a given port combination is checked elsewhere.
 */
final class ACEPort
  implements Cloneable, Serializable
{
  // Class Constants  
  public static final int UDP_PORT  = 0;
  public static final int TCP_PORT  = 1;

  // Member variable
  //
  // Lower and upper port are both kept so that port filters that overlap
  // with this port are easier to detect
  private int _port          = -1;
  /**
   * Stays -1 until setUpperPort or setRange sets it, and setPort leaves it unchanged. Because
   * equals compares it, two "eq" ports match only when their upper ports also agree.
   */
  private int _upperPort     =  -1;

  // What type of port filter I am
  private String _operator   = "";
  /**
   * Decides which name table resolves service names in the setters and getters. clear() does not
   * reset it.
   */
  private int    _portType   = 0;

  public ACEPort()
  {
    super();
  }

  // Function to completely "clear" an ACEPort entry
  public void clear()
  {
    _port = -1;
    _upperPort = -1;
    _operator = "";
  }

  private PortMapEntry[] getPortMap()
  {
    // Any value other than UDP_PORT selects the TCP table.
    if(_portType == UDP_PORT)
      return PortMap.udpPortTable;
    else
      return PortMap.tcpPortTable;
  }

  /**
   * Set port type.
   * @param type Port type. Allowed value is UDP_PORT or TCP_PORT
   */
  public void setPortType(int type)
  {
    _portType = type;
  }



  /**
   * Compare with another ACEPort object and determine what possible relations
   * this object holds with the given ACEPort object.<BR>
   *
   * @return
   *         0 - equal, or this range contains the other port(s)<BR>
   *         3 - partial overlap<BR>
   *         2 - no relation
   */
  public int compare(ACEPort acePort)
  {
    // VERY Inexact comparison
    if(isRange() || acePort.isRange() == true)
    {
      if(isRange() == true)
      {
        // OK, if acePort is a range too..then we have a summary!
        if(acePort.isRange() == true)
        {
          // Range against range, for example this 10-20: against 12-15 it gives 0, against 15-30
          // it gives 3, against 25-30 it gives 2.
          if(_port <= acePort._port && _upperPort >= acePort._upperPort)
          {
            return 0; // We have a filter that subsumes him!
          }
          else if(_port <= acePort._upperPort &&  _upperPort >= acePort._port)
          {
              // Partial overlapping range and clearly not equal
              return 3;
          }
          else
          {
              return 2; // Sorry, mutually exclusive range.
          }
        }
        else
        {
          // Only this one is a range: check whether it contains the other port
          if(_port <= acePort._port && _upperPort >= acePort._port)
          {
            return 0; // We have a filter that subsumes him!
          }

          return 2;
        }
      }
      else
      {
          // Only the other one is a range: check whether it contains this port
          if(acePort._port <= _port && acePort._upperPort >= _port)
          {
            // The result is 3 rather than 0 because this single port covers only part of the other
            // range. For example, "eq 80" against range 70-90 gives 3.
            return 3; // We have partial overlap filter that!
          }
          return 2;
      }
    }
    else
    {
      // "lt" and "gt" filters are not treated as ranges, so they relate only by exact equality.
      // "lt 100" against "eq 50" gives 2.
      if(equals(acePort) == true)
        return 0;
    }

    return 2;
  }

  public boolean equals(Object obj)
  {
    boolean acePortEquals = false;

    // Null or any other class gives false. The port type is not compared.
    if(obj == null || obj.getClass().equals(this.getClass()) == false)
    {
      acePortEquals = false;
    }
    else if(obj != null)
    {
      ACEPort acePort = (ACEPort)obj;

      acePortEquals = (_port == acePort._port &&
        _operator.equals(acePort._operator) &&
        _upperPort == acePort._upperPort);
    }

    return acePortEquals;
  }

    public boolean setPort(String port, String operatorType)
        throws DiceException
    {
        boolean status = true;
        int portNum = -1;
        try{
            // A numeric string is taken as is. Anything else is looked up as a service name in the
            // table for the current port type, so setPortType must be called before a name is
            // given.
            portNum = Integer.parseInt(port);
        }
        catch(NumberFormatException nfe){
            portNum = PortMap.findValueByKey(port, getPortMap()); 
        }
        
        if(portNum == -1){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", port);
        }
        
        if(portNum < 0 || portNum > 65535){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", port);
        }
        else if(operatorType.equals("lt") && portNum < 1){
            throw new DiceException("Invalid port number {0}. Select port number from 1 to 65535.", port);
        }
        else if(operatorType.equals("gt") && portNum > 65534){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65534.", port);
        }
        _port = portNum;
        _operator = operatorType;
        
        return status;
    }
  
    public boolean setUpperPort(String port)
        throws DiceException
    {
        boolean status = true;
        int portNum = -1;
        try{
            portNum = Integer.parseInt(port);
        }
        catch(NumberFormatException nfe){
            portNum = PortMap.findValueByKey(port, getPortMap()); 
        }
        
        if(portNum == -1){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", port);
        }
        
        if(portNum < 0 || portNum > 65535){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", port);
        }
        
        _upperPort = portNum;
        // Equal bounds collapse to "eq" and any other pair becomes "range". This compares against
        // whatever _port currently holds, so setPort should come first.
        if( _upperPort == _port ) {
            _operator = "eq";
        } else {
            _operator = "range";
        }
        
        return status;
    }
    
    public boolean setRange(String lower, String upper)
        throws DiceException
    {
        boolean status = true;
        int lowerPortNum = -1;
        try{
            lowerPortNum = Integer.parseInt(lower);
        }
        catch(NumberFormatException nfe){
            lowerPortNum = PortMap.findValueByKey(lower, getPortMap()); 
        }
        
        if(lowerPortNum == -1){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", lower);
        }
        if(lowerPortNum <0 || lowerPortNum > 65535){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", lower);
        }
        
        int upperPortNum = -1;
        try{
            upperPortNum = Integer.parseInt(upper);
        }
        catch(NumberFormatException nfe){
            upperPortNum = PortMap.findValueByKey(upper, getPortMap()); 
        }
        
        if(upperPortNum == -1){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", upper);
        }
        
        if(upperPortNum <0 || upperPortNum > 65535){
            throw new DiceException("Invalid port number {0}. Select port number from 0 to 65535.", upper);
        }
        _port =lowerPortNum;
        _upperPort =upperPortNum;
        if( _upperPort == _port ) {
            _operator = "eq";
        }
        else { 
            _operator = "range";
        }
        return status;
    }
    
  
  public String getPort()
  {
  	String port1 = null;
  	// An empty entry (_port == -1) yields "" whatever the port type.
  	if(isEmpty()) return "";
  	
  	// Use the service name only if it is supported for
  	// this port type (UDP / TCP), otherwise the number.
  	port1 = PortMap.findKeyByValue(_port, getPortMap());
  	// A name is returned only if the table has one for this number and it is supported for this
  	// port type. Otherwise the decimal number is returned.
  	if(port1 != null) {
  		if(_portType != UDP_PORT) { // = TCP_PORT
	        if(PortMap.isTcpPortSupported(port1) == true) {
	        	return port1;
	        }
  		} else {
	        if(PortMap.isUdpPortSupported(port1) == true) {
	        	return port1;
	        }
  		}
  	}
    return String.valueOf(_port);
  }
  
  public String getUpperPort()
  {
  	String port1 = null;
  	if(isEmpty()) return "";
  	
  	// Use the service name only if it is supported for
  	// this port type (UDP / TCP), otherwise the number.
  	port1 = PortMap.findKeyByValue(_upperPort, getPortMap());
  	if(port1 != null) {
  		if(_portType != UDP_PORT) { // = TCP_PORT
	        if(PortMap.isTcpPortSupported(port1) == true) {
	        	return port1;
	        }
  		} else {
	        if(PortMap.isUdpPortSupported(port1) == true) {
	        	return port1;
	        }
  		}
  	}
    return String.valueOf(_upperPort);
  }
  
    public String getPortOperator()
    {
        return _operator;
    }
    
    public boolean isEmpty()
    {
        return (_port == -1);
    }
    
  public boolean isRange()
  {
     return _operator.equals("range");
  }  
  
  public java.lang.Object clone()
  {
    ACEPort newObj = null;
    try
    {
      // A shallow copy is enough because the fields are primitives and an immutable String. If
      // cloning fails, null is returned.
      newObj = (ACEPort) super.clone();
    }
    catch(Exception e)
    {
      newObj = null;
    }
    return newObj;
  }

    public String toCLI()
    {
        if( _port == -1 ) { return ""; }
        // Gives "operator port", plus the upper port for ranges. With no service names found this
        // is "eq 80" or "range 10 20".
        StringBuffer tempString = new StringBuffer(_operator);
        tempString.append(" ").append(getPort());
        if( _operator.equals("range") ) {
            tempString.append(" ").append(getUpperPort());
        }
        return tempString.toString();     
    }

    public String toFormatedString()
    {
        if(_port == -1){ return ""; }
        StringBuffer tempString = new StringBuffer();
        // "eq" and "range" omit the operator. This gives "80", "lt 100" or " (10-20)", the last
        // with a leading space.
        if( !_operator.equals("eq") && !_operator.equals("range") ) {
            tempString.append( _operator).append(" ");
        }
        if( _operator.equals("range") ) {
            tempString.append(" (").append(getPort()).append("-").append(getUpperPort()).append(")");
        }
        else {
            tempString.append(getPort());
        }
        return tempString.toString();
    }
}
