package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;

/**
	 * Class to handle a TCP/UDP port and its operator. This class is a part of PixACE
	 */

final class ACEPort implements java.io.Serializable {
	/**
	 * port For the UDP/TCP in an ACE Rule.
	 * identifies the 'from' port if _operator is 'range'.
	 */
	 private int _port = -1;

	/**
	 * Upper port For the UDP/TCP in an ACE Rule.
	 * identifies the 'to' port if _operator is 'range' else ignored.
	 */
	 private int _upperPort = -1;

	/**
	 * PortOperator the short hand description for the port range validation
	 */
	 private String _operator = new String("");

	/**
	 * protocol type, used to select the port name table.
	 */
	private int _portType = 0;


	/**
	 * port type UDP
	 */
	public static final int UDP_PORT = 0;
	/**
	 * port type TCP
	 */
	public static final int TCP_PORT = 1;

	/**
	 * operation to compare the port number is equal.
	 */
	public static final String KEY_EQ			 = "eq";
	/**
	 * operation to compare the port number is greaterthan.
	 */
	public static final String KEY_GT			 = "gt";
	/**
	 * operation to compare the port number is less than.
	 */
	public static final String KEY_LT			 = "lt";
	/**
	 * operation to compare the port number is number not equal.
	 */
	public static final String KEY_NEQ		   = "neq";
	/**
	 * operation to compare the port number is range .
	 */
	public static final String KEY_RANGE	  = "range";


  	/**
  	 * Port type is kept, so names still resolve against the same table afterwards.
  	 */
  	public void clear() {
	  	  _port = -1;
	  	  _upperPort = -1;
	  	  _operator = "";
  	}

  	/**
  	 * Return the PortMap object as per the port Type.
  	 */

  	private PortMapEntry[]  getPortMap( ){
  		// Every type other than UDP_PORT selects the TCP table.
  		if(_portType == UDP_PORT)
  		return PortMap.udpPortTable;
  	return PortMap.tcpPortTable;
  	}

  	/**
  	 * Sets the type of port based on the given int (TCP or UDP)
  	 */

  	public void setPortType(int type)
  	{
  		_portType = type;
  	}

  	/**
  	 * Port type is not compared, so tcp 80 and udp 80 are equal.
  	 */
  	public boolean equals(Object obj) {
  		if (obj == null || obj.getClass().equals(this.getClass()) == false)
  			return false;
  		ACEPort portToCmp = (ACEPort)obj;
  		return (this._port == portToCmp._port && this._operator.equals(portToCmp._operator) && this._upperPort == portToCmp._upperPort);
  	}
  	/**
	 *
	 * Sets The port Address, and its operator Key Also Validate the port.
	 *
	 * @param port port
	 * @param oper KEY for operator type
	 */

	public void setPort(String port,String oper) throws DiceException {
		// The port is a number or a service name looked up in the table for the current port type,
		// so setPortType must come first (type 0, the default, is UDP). A lookup result of -1
		// means the name is unknown; a parsed "-1" is rejected the same way. Only eq, gt, lt and
		// neq are accepted here; ranges go through setRange or setUpperPort. The operator is
		// checked before either field is written, so a bad operator leaves both unchanged.
		int portNum = -1;
		try{
			/* if this is an integer - no lookup, and check range */
			portNum = Integer.parseInt(port);

		}catch( NumberFormatException nfe ) {
			if (Descr.service)
			Log.println("Not a port number checking for udp port name");
			/* if this is a name - convert to an int */
			portNum = PortMap.findValueByKey(port, getPortMap() );
		}
		if( portNum == -1 ) {
			if (Descr.service)
			Log.println("Port name is not a valid port");
				throw new DiceException( "Invalid port {0} for {1} protocol.", port, _portType == UDP_PORT ? "udp" : "tcp");
			}
		/*
		 * the portNum should be within 2^16.
		 * check the validity of the port number.
		 */
		if( (portNum < 0) || (portNum > 65535) ) {
			if (Descr.service)
			Log.println("Port number is out of range");
	   		 throw new DiceException( "Invalid port {0} for {1} protocol.", port, _portType == UDP_PORT ? "udp" : "tcp");
		   }

		if((oper.equals(KEY_EQ)) || (oper.equals(KEY_GT)) ||
			(oper.equals(KEY_LT)) || (oper.equals(KEY_NEQ))) {
		    _operator = oper;
	    }
		else{
			 throw new DiceException( "Invalid port operator {0}.", oper);
	    }
	    /* all well - let us set the port Number */
	    _port = portNum;
	   }

	/**
	 * Compares against the current _port, so setPort must run first. Equal bounds collapse to eq,
	 * otherwise the operator becomes range, replacing whatever setPort stored.
	 */
	public void setUpperPort( String port ) throws DiceException {
	  	  int portNum = -1;
		  try{
             /* if this is an integer - no lookup, and check range */
           portNum = Integer.parseInt( port );
      }catch( NumberFormatException nfe ){
	         	if (Descr.service)
                 Log.println("Not a port number checking for udp port name");
	         	/* if this is an name - convert to an int */
			    portNum = PortMap.findValueByKey( port, getPortMap() );
		 }
		 if( portNum == -1 ){
		 		if (Descr.service)
		 		Log.println("Port name is not a valid port");
		        throw new DiceException( "Invalid port {0} for {1} protocol.", port, _portType == UDP_PORT ? "udp" : "tcp");
         }
			/*
			 * the portNum should be within 2^16.
			* check the validity of the port number.
			*/
	  	 if( !((portNum < 0) || (portNum > 65535)) ){
	  	    /* all well - let us set the port Number */
	  	   _upperPort = portNum;
        	if (_upperPort == _port)
            	_operator = KEY_EQ;
      	else
            	_operator = KEY_RANGE;
	  	  }
		  else{
	  	  	if (Descr.service)
	  	  	Log.println("Port number is out of range");
		    throw new DiceException( "Invalid port {0} for {1} protocol.", port, _portType == UDP_PORT ? "udp" : "tcp");
         }
        }

  	/**
  	 * Both bounds are parsed and range-checked before either is stored, so a DiceException leaves
  	 * the port unchanged. Equal bounds become eq, e.g. ("80", "80") prints as "eq 80". Returns
  	 * true on every path that does not throw.
  	 */
  	public boolean setRange( String lower, String upper ) throws DiceException {
			int lowerPortNum = -1;
    	try{
			/* if this is an integer - no lookup, and check range */
            	lowerPortNum = Integer.parseInt( lower );
      	}catch( NumberFormatException nfe ){
		 		if (Descr.service)
		 		Log.println("Not a port number checking for udp port name");
				/* if this is an name - convert to an int */
				lowerPortNum = PortMap.findValueByKey( lower, getPortMap() );
		}
		if( lowerPortNum == -1 ) {
			if ( Descr.service )
			Log.println( "Port name is not a standard port name" );
			throw new DiceException( "Invalid port {0} for {1} protocol.", lower, _portType == UDP_PORT ? "udp" : "tcp" );
		}
		/*
		  * the portNum should be within 2^16.
		   * check the validity of the port number.
		   */
		if( (lowerPortNum < 0) || (lowerPortNum > 65535) ){
			if (Descr.service)
			Log.println("Port number is out of range");
			throw new DiceException( "Invalid port {0} for {1} protocol.", lower, _portType == UDP_PORT ? "udp" : "tcp");
		}
 	int upperPortNum = -1;
		try{
			/* if this is an integer - no lookup, and check range */
			upperPortNum = Integer.parseInt( upper );
		}catch( NumberFormatException nfe ){
 			if (Descr.service)
 			Log.println("Not a port number checking for udp port name");
 			/* if this is an name - convert to an int */
 			upperPortNum = PortMap.findValueByKey( upper, getPortMap() );
 		}
 		if( upperPortNum == -1 ){
 			if (Descr.service)
 			Log.println("Port name is not a standard port name ");
 			throw new DiceException( "Invalid port {0} for {1} protocol.", upper, _portType == UDP_PORT ? "udp" : "tcp");
 		}
 		/*
 		 * the portNum should be within 2^16.
 		* check the validity of the port number.
 		*/
 		if( (upperPortNum < 0) || (upperPortNum > 65535) ){
 			if (Descr.service)
 			Log.println("Port number is out of range");
 			throw new DiceException( "Invalid port {0} for {1} protocol.", upper, _portType == UDP_PORT ? "udp" : "tcp");
 		}
 		/* all well - let us set the port Number */
 		_port = lowerPortNum;
 		_upperPort = upperPortNum;
        	if (_upperPort == _port)
            	_operator = KEY_EQ;
     		else
            	_operator = KEY_RANGE;
 		return true;
  	}

  	/**
  	 * Prints the table's service name when there is one, else the number. The table follows the
  	 * port type, so changing the type can change the output for the same number.
  	 */
  	public String getPort(){
		if ( isEmpty() )
			 return "";
  		String port = PortMap.findKeyByValue( _port, getPortMap() );
		if (port != null)
			return port;
		else
			return String.valueOf( _port );
    	}

	public String getUpperPort(){
		if ( isEmpty() )
			 return "";
  		String port = PortMap.findKeyByValue( _upperPort, getPortMap() );
		if (port != null)
			return port;
		else
			return String.valueOf( _upperPort );
    	}

  	public String getPortOperator(){
			return _operator;
    }

	/**
	 * -1 marks an unset port; clear() restores it. Only the lower port is tested.
	 */
	public boolean isEmpty() {
		return _port == -1;
	}

  	public boolean isRange()	{
    	  return _operator.equals(KEY_RANGE);
   	  }

	/* generate a CLI.
	 * CLI should look like the following:
	 * <pre>
	 * if (port not activated)
	 *   then ""
	 * </pre>
	 */
     	public String toCLI(){
     		if( _port == -1 ) return "";
     		 StringBuffer tempString = new StringBuffer( _operator );
    		tempString.append(" ").append(getPort());
    		if(_operator.equals(KEY_RANGE)){
       		  tempString.append(" ").append( getUpperPort() );
       	 	 }
     		return tempString.toString();
     	}

	/**
	 * eq shows the bare port, range shows "(low-high)", and other operators are written before the
	 * port.
	 */
	public String toFormatedString(){
		if( _port == -1 ) return "";
		StringBuffer tempString = new StringBuffer();

		if(!_operator.equals(KEY_EQ) && !_operator.equals(KEY_RANGE))
			tempString.append( _operator ).append(" ");

		if(_operator.equals(KEY_RANGE)){

			tempString.append(" ").append("(").append(getPort()).append("-");
			tempString.append( getUpperPort() ).append(")");
		}
		else{
			tempString.append( getPort() );
			}
		return tempString.toString();
	}
};
