package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.xms.cliparser.CmdValues;

/**
 * Represents a single FWSM Access-Control Entry (ACE).
 */

public class PixACE implements java.io.Serializable {
  	/**
	 * Is this ACE a "deny" or a "permit" flow.
	 */
	boolean _grant = true; /* true means "permit", false means "deny" */
	/**
	 * Protocol of the ACE Rule.
	 */
	String  _protocol = new String("");
	/**
	 * Source Address for the ACE Rule.
	 */
	ACEIPAddress _source;
	/**
	 * Destination Address for the ACE Rule.
	 */
	ACEIPAddress _dest;
	/**
	 * Source Port for TCP/UDP in an ACE Rule.
	 */
    ACEPort _sourcePort;
	/**
	 * ICMP type flags; they can only be changed while the protocol is "icmp".
	 */
	boolean _echoReply = false;
	boolean _echo = false;
	/**
	 * Destination Port for TCP/UDP in an ACE Rule.
	 */
	ACEPort _destPort;
	/*
	 * Strings for automatic CLI delivery
	 */
	/**
	 * A key identifying a particular variable in the CLI template
	 */
	public static final String KEY_ACTION	= "ACLAction";
  	public static final String KEY_PERMIT_VAL  = "permit";
	  public static final String KEY_DENY_VAL  = "deny";
	 /**
	 * A key identifying a particular variable in the CLI template
	 */
	public static final String KEY_ACLPROTOCOL = "ACLProtocol";
	/**
	 * Value written for a single host address.
	 */
	public static final String KEY_HOST	 = "host";
	/**
	 * Value written for the 'any' address.
	 */
	public static final String KEY_ANY	 = "any";
	/**
	 * var keys identify the variables in output cli template.
	 */
	public static final String KEY_SOURCE_HOST	  = "SOURCE-HOST";
 	public static final String KEY_SOURCE_HOST_ADD = "SOURCE-HOST-ADD";
	public static final String KEY_SOURCE_ANY = "SOURCE-ANY";
	public static final String KEY_SOURCE_ADDRESS = "SOURCE-ADDRESS";
	public static final String KEY_SOURCE_WILDCARD = "SOURCE-WILDCARD";
	public static final String KEY_SOURCE_PORT_OPERATOR = "SOURCE-OPERATOR";
	public static final String KEY_SOURCE_PORT = "SOURCE-PORT";
	public static final String KEY_SOURCE_PORT_UPPER = "SOURCE-PORT-HIGH";
	public static final String KEY_DEST_ADDRESS	= "DEST-ADDRESS";
	public static final String KEY_DEST_WILDCARD = "DEST-WILDCARD";
	public static final String KEY_DEST_ANY	 = "DEST-ANY";
	public static final String KEY_DEST_PORT_OPERATOR = "DEST-OPERATOR";
	public static final String KEY_DEST_HOST	= "DEST-HOST";
	/**
	 * var keys identify the variables in output cli template.
	 */
	public static final String KEY_DEST_PORT	= "DEST-PORT";
	public static final String KEY_DEST_PORT_UPPER	= "DEST-PORT-HIGH";
	/**
	 * var keys identify the variables in output cli template.
	 */
   	public static final String KEY_DEST_HOST_ADD	= "DEST-HOST-ADD";
	/**
	 * Protocol name ip.
	 */
	public static final String KEY_IP		= "ip";
	/**
	 * Protocol name tcp.
	 */
	public static final String KEY_TCP		= "tcp";

	public static final String KEY_UDP		= "udp";

	public static final String KEY_ICMP	= "icmp";
	/**
	 * var keys identify the variables in output cli template.
	 */
	public static final String KEY_ICMP_TYPE	 = "ICMP-TYPE";
	/**
	 * ICMP type value echo-reply.
	 */
	public static final String KEY_ECHO_REPLY	= "echo-reply";
	/**
	 * ICMP type value echo.
	 */
	public static final String KEY_ECHO	= "echo";

	/**
	 * Constructor.
	 */
    public PixACE() {
    		/**
 			* Source Address for the ACE Rule.
 			*/
    		_source = new ACEIPAddress();
			/**
 			* Destination Address for the ACE Rule.
			*/
			_dest = new ACEIPAddress();
			/**
 			* Source Port for the ACE Rule.
 			*/
    		_sourcePort = new ACEPort();
			/**
 			* Destination Port for the ACE Rule.
 			*/
			_destPort = new ACEPort();
	}

	public boolean getGrant() {return _grant;}

	public boolean getEchoReply(){
		return _echoReply;
	}

	/**
	 * Allowed only while the protocol is exactly "icmp".
	 */
	public void setEchoReply(boolean echoReply) throws DiceException {
		if(_protocol.equals("icmp") == false)
			throw new DiceException( "Cannot set Echo-Reply for protocol {0}.", _protocol ) ;
		_echoReply = echoReply;
	}

	public boolean getEcho(){
		return _echo;
	}

	public void setEcho(boolean echo) throws DiceException {
		if(_protocol.equals("icmp") == false)
			throw new DiceException( "Cannot set Echo-Reply for protocol {0}.", _protocol ) ;
		_echo = echo;
	}

	/**
	 * Has no body; setters call it after they change state.
	 */
	private void notifyChange() {
	}

	public void setGrant(boolean grant)  throws DiceException {_grant = grant;notifyChange();}

	public String getProtocol() {return _protocol;}
	/**
	 *
	 * Sets The Protocol if the validity of the protocol is checked successfully,
	 * Protocol are "ip/tcp/udp/icmp" or a protocol number up to 255.
	 *
	 * @param protocol ip/tcp/udp/icmp or protocol number	 */
	public void setProtocol(String protocol) throws DiceException {

		if(protocol == null)
			throw new DiceException( "Null protocol passed in PixACE.setProtocol method." );

		if(protocol.equals(KEY_IP) || protocol.equals(KEY_TCP) || protocol.equals(KEY_UDP) || protocol.equals(KEY_ICMP)){
			_protocol = protocol;
			if(protocol.equals(KEY_TCP)){
				_sourcePort.setPortType(ACEPort.TCP_PORT);
				_destPort.setPortType(ACEPort.TCP_PORT);
			}
			else if(protocol.equals(KEY_UDP)){
				_sourcePort.setPortType(ACEPort.UDP_PORT);
				_destPort.setPortType(ACEPort.UDP_PORT);
			}
		} else{
			try{
				int protoNum = Integer.parseInt(protocol);
				if(protoNum < 0 || protoNum > 255){
					 throw new DiceException( "Invalid protocol {0}.", protocol);
				} else {
		 		//to get the protocol name
				String protocolName = PortMap.findKeyByValue(protoNum,PortMap.ipProtTable);

				if(protoNum == 0){
					_protocol = protocol;
					protocolName = null;
				}

				if(protocolName != null) {
					if(protocolName.equals(KEY_TCP)){
						_sourcePort.setPortType(ACEPort.TCP_PORT);
						_destPort.setPortType(ACEPort.TCP_PORT);
					} else if(protocolName.equals (KEY_UDP)){
						_sourcePort.setPortType(ACEPort.UDP_PORT);
						_destPort.setPortType(ACEPort.UDP_PORT);
					}
					_protocol = protocolName;
					}
				else {
				_protocol = protocol;
				}
			}
		}
		catch(NumberFormatException nfe){
			throw new DiceException( "Invalid protocol {0}.", protocol);
		 }
		}
		if(!_protocol.equals(KEY_ICMP)){
			_echoReply = false;
			_echo = false;
		}
		notifyChange();
	}

     /**
      * Return the SOURCE ADDRESS of this ACE.
      */
	public String getSourceAddress(){
		return _source.getIPAddress();
	}
	  /**
      * Set the SOURCE ADDRESS for this ACE.
      */
	public void setSourceAddress( String sourceAddress, String netmask) throws DiceException {
		_source.setIPAddress(sourceAddress,netmask);
		notifyChange();
	}

	public void setSourceAny() throws DiceException{
		_source.setAny();
		notifyChange();
	}

	public boolean isSourceAny(){
		return _source.isAny();
	}

	public String getSourceMask() {
	  	return _source.getWildcardMask();
	  }

	public void setSourceHost(String source) {
		_source.setHost(source);
		notifyChange();
	}

	public boolean isSourceHost(){
		return _source.isHost();
	}

	public String getSourcePort() {
		return _sourcePort.getPort();
	 }

	public String getSourcePortOperator(){
		return _sourcePort.getPortOperator();
	}

	/**
	 * The protocol must already be exactly "tcp" or "udp", so setProtocol has to run before any
	 * port setter. The same applies to the other port setters below.
	 */
	public void setSourcePort(String port, String oper) throws DiceException{
		if(!_protocol.equals(KEY_TCP) && !_protocol.equals(KEY_UDP)){
			throw new DiceException( "Cannot set port for the protocol {0}.", _protocol ) ;
		}
		_sourcePort.setPort(port,oper);
		notifyChange();
	 }

	public void setSourcePortRange(String lower, String upper) throws DiceException {
		if(!_protocol.equals(KEY_TCP) && !_protocol.equals(KEY_UDP)){
			throw new DiceException( "Cannot set port for the protocol {0}.", _protocol ) ;
		}
		_sourcePort.setRange( lower, upper );
		notifyChange();
	}

	public String getDestAddress() {
		return _dest.getIPAddress();
	}

	public void setDestAddress(String destAddress,String netmask) throws DiceException{
		_dest.setIPAddress(destAddress,netmask);
		notifyChange();
	}

	public String getDestMask() {
		return _dest.getWildcardMask();
	}

	public void setDestAny() {
		_dest.setAny();
	}

	public boolean isDestAny(){
		return _dest.isAny();
	}

	public void setDestHost(String dest) {
		_dest.setHost( dest);
		notifyChange();
	}

	public boolean isDestHost(){
		return _dest.isHost();
	}

	public String getDestPort() {
		return _destPort.getPort();
	 }

	public String getDestPortOperator(){
		return _destPort.getPortOperator();
     }

	public void setDestPort(String destPort, String oper) throws DiceException{
		if(!_protocol.equals(KEY_TCP) && !_protocol.equals(KEY_UDP)){
			throw new DiceException( "Cannot set port for the protocol {0}.", _protocol ) ;
		}
		_destPort.setPort(destPort,oper);
		notifyChange();
 	}

   public void setDestPortRange(String lower, String upper)  throws DiceException {
		if(!_protocol.equals(KEY_TCP) && !_protocol.equals(KEY_UDP)){
			throw new DiceException( "Cannot set port for the protocol {0}.", _protocol ) ;
		}
		_destPort.setRange( lower, upper );
		notifyChange();
	 }
     /**
      * Key values for automatic CLI delivery
      */
     public void generateDelivery( CmdValues cmdVal )
     {
         if ( _grant )
         	cmdVal.addValue( KEY_ACTION, KEY_PERMIT_VAL );
         else
         	cmdVal.addValue( KEY_ACTION, KEY_DENY_VAL );
         cmdVal.addValue( KEY_ACLPROTOCOL, _protocol );
         // setAny clears the host flag, so an entry reached through these setters is never both
         // host and any.
         if ( isSourceHost() ) {
		 		 cmdVal.addValue( KEY_SOURCE_HOST, KEY_HOST );
            cmdVal.addValue( KEY_SOURCE_HOST_ADD, getSourceAddress()	);
       }
         else {
          	if(isSourceAny()) {
          		cmdVal.addValue( KEY_SOURCE_ANY, KEY_ANY );
          	}
          	else{
            	cmdVal.addValue( KEY_SOURCE_ADDRESS, getSourceAddress()	);
            	cmdVal.addValue( KEY_SOURCE_WILDCARD, getSourceMask() );
          	}
         }
         if ( !_sourcePort.isEmpty()) {
            cmdVal.addValue( KEY_SOURCE_PORT_OPERATOR, _sourcePort.getPortOperator() );
			cmdVal.addValue( KEY_SOURCE_PORT, String.valueOf(_sourcePort.getPort()) );
	     	 if (_sourcePort.isRange())
	     		 cmdVal.addValue( KEY_SOURCE_PORT_UPPER, String.valueOf(_sourcePort.getUpperPort()) );
         }
         if ( isDestHost() ) {
		 		 cmdVal.addValue( KEY_DEST_HOST, KEY_HOST );
            cmdVal.addValue( KEY_DEST_HOST_ADD, getDestAddress() );
         } else {
         	if(isDestAny())
         		 cmdVal.addValue( KEY_DEST_ANY, KEY_ANY );
         	else{
          	cmdVal.addValue( KEY_DEST_ADDRESS, getDestAddress() );
 		 		cmdVal.addValue( KEY_DEST_WILDCARD, getDestMask() );
         	}
         }
         if ( !_destPort.isEmpty()) {
            cmdVal.addValue( KEY_DEST_PORT_OPERATOR, _destPort.getPortOperator() );
            cmdVal.addValue( KEY_DEST_PORT, String.valueOf(_destPort.getPort()) );

         	 if (_destPort.isRange())
         		 cmdVal.addValue( KEY_DEST_PORT_UPPER, String.valueOf(_destPort.getUpperPort()) );
         }
         // If both ICMP flags are set, only echo-reply is written.
         if( _echoReply )
         	cmdVal.addValue( KEY_ICMP_TYPE, KEY_ECHO_REPLY );
		 else if( _echo )
			cmdVal.addValue( KEY_ICMP_TYPE, KEY_ECHO );
         
     }
};
