/*
 * Models one entry of an access list for a command generator. An entry is one of four kinds: an
 * extended rule with action, protocol, source and destination addresses, ports, object groups and
 * ICMP codes; an ethertype rule with action and protocol; a remark; or a resequence request. The
 * constructor's type code (0 extended, 1 remark, 2 resequence, 3 ethertype) sets the kind flag,
 * and the getters, equals and generateDelivery branch on those flags. Protocol and sequence
 * setters check their input and throw DiceException, while address work goes to ACEIPAddress and
 * is skipped when that object is null. generateDelivery then turns the stored fields into named
 * values in a CmdValues, using the KEY constants as names and, for keywords, also as values.
 */
package com.cisco.nm.dice.pkgs.features.mpcacl.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

/**
 * Implements Serializable, so every non-transient instance field is part of the serialized form,
 * including _acl and both ACEIPAddress objects; when non-null, those objects must be serializable
 * too for writing to succeed.
 */
public class MpcACE   implements Serializable {

        //mpcExtendedACE variables

        //our ACL
        private MpcACL _acl;
        //line number
        private int _number = 0;
        //permit
        boolean _permit = true;
        //protocol
        String _protocol = "";
        //source
        public ACEIPAddress _source;
        //destination
        public ACEIPAddress _dest;

        /**
         * Kind flags. Each type-coded constructor sets at most one of them, and the no-argument
         * constructor sets none; the is-methods read them directly, except that isRemark also
         * checks the remark text.
         */
        boolean _isExtended  	= false;
        boolean _isEthertype	= false;  
        /**
         * isRemark reports this flag only when _remark is null or non-empty; the remark
         * constructor sets the flag and the text together, and only for non-empty text.
         */
        boolean _isRemark    	= false;  	
        String  _remark      	= "";

        /**
         * Set only by the resequence constructor, which stores its start and step without the
         * range checks of setStartSeq and setStepSize.
         */
        boolean _isResequence 	= false;
        String  _resequence		= "";
        /**
         * Both stay 0 until set; the setters accept only values of 1 or more, and generateDelivery
         * emits them as decimal text.
         */
        int     _startSeq	= 0;
        int     _step		= 0;

        /**
         * Null means the entry has no source port; isSourcePort and generateDelivery test only for
         * null, so an empty string still counts as a port.
         */
        String _sourcePort	= null;
        /**
         * Emitted next to the source port, and also as the value of the range key when _range is
         * set.
         */
        String _portOperator;
        /**
         * Numeric bounds of a source port range; the long constructor fills them by parsing
         * decimal strings.
         */
        int _minPortRange  = 0;
        int _maxPortRange = 0;
        /**
         * Raised by setMaxPortRange for any positive maximum and never lowered there; only
         * setIsRange can clear it.
         */
        boolean _range = false;

        /**
         * Destination counterparts of the source port fields; _destrange is raised by
         * setDestMaxPortRange in the same way.
         */
        String _destPort = null;
        String _destportOperator;
        int _destminPortRange  = 0;
        int _destmaxPortRange = 0;
        boolean _destrange = false;


        /**
         * Object-group names. They are null by default, and generateDelivery emits each one only
         * when it is non-empty.
         */
        String _svcObjectGroupName = null;
        String _srcnwObjectGroupName = null;
        String _destnwObjectGroupName = null;

        //ICMP-attributes
        String _icmptype = null;
        /**
         * ICMP code settings: an operator, a single code text, or numeric min and max bounds. The
         * bounds are emitted only when the operator is exactly "range" and the code text is empty.
         */
        String _icmpMsgCodeOperator = null;
        String _icmpMsgCode= null;
        int _icmpMinMsgCode = 0;
        int _icmpMaxMsgCode = 0;

        /**
         * delivery key " KEY_ACTION
         */
        public static final String KEY_ACTION         = "ACLAction";
        /**
         * delivery key " KEY_PERMIT_VAL
         */
        public static final String KEY_PERMIT_VAL     = "permit";
        /**
         * delivery key " KEY_DENY_VAL
         */
        public static final String KEY_DENY_VAL       = "deny";
        /**
         * delivery key " KEY_ACLPROTOCOL
         */
        public static final String KEY_ACLPROTOCOL    = "ACLProtocol";        
        /**
         * delivery key " KEY_HOST
         */
        public static final String KEY_HOST           = "host";
        /**
         * delivery key " KEY_ANY
         */
        public static final String KEY_ANY            = "any";
        /**
         * delivery key " KEY_SOURCE_HOST
         */
        public static final String KEY_SOURCE_HOST    		= "SOURCE-HOST";
        /**
         * Name under which generateDelivery puts the source host address, alongside
         * KEY_SOURCE_HOST, whose value is the word host.
         */
        public static final String KEY_SOURCE_HOST_ADD    	= "SOURCE-HOST-ADD";
        /**
         * delivery key " KEY_SOURCE_ANY
         */
        public static final String KEY_SOURCE_ANY     = "SOURCE-ANY";
        /**
         * delivery key " KEY_SOURCE_ADDRESS
         */
        public static final String KEY_SOURCE_ADDRESS = "SOURCE-ADDRESS";
        /**
         * delivery key " KEY_SOURCE_WILDCARD
         */
        public static final String KEY_SOURCE_WILDCARD= "SOURCE-WILDCARD";
        /**
         * delivery key " KEY_SOURCE_PORT_OPERATOR
         */
        public static final String KEY_SOURCE_PORT_OPERATOR= "portOp";
        /**
         * delivery key " KEY_SOURCE_PORT
         */
        public static final String KEY_SOURCE_PORT= "SOURCE-PORT";

        /**
         * Name of the source range entry; generateDelivery stores the source port operator text
         * under it, not a fixed word.
         */
        public static final String KEY_RANGE = "range";
        /**
         * Names for the lower and upper source port bounds, which are written as decimal text.
         */
        public static final String KEY_SOURCE_PORT_LOWER= "minPort";
        public static final String KEY_SOURCE_PORT_UPPER= "maxPort";

        /**
         * delivery key " KEY_DEST_ADDRESS
         */
        public static final String KEY_DEST_ADDRESS = "DEST-ADDRESS";   

        /**
         * delivery key " KEY_DEST_WILDCARD
         */
        public static final String KEY_DEST_WILDCARD= "DEST-WILDCARD";

        /**
         * delivery key " KEY_DEST_ANY
         */
        public static final String KEY_DEST_ANY     = "DEST-ANY";

        /**
         * delivery key " KEY_DEST_HOST
         */
        public static final String KEY_DEST_HOST    = "DEST-HOST";

        /**
         * delivery key " KEY_DEST_PORT
         */
        public static final String KEY_DEST_PORT    = "DEST-PORT";
        /**
         * Destination port names. generateDelivery writes the last two as the literals
         * "destminPort" and "destmaxPort" rather than through these constants, so changing their
         * text here does not change what is emitted.
         */
        public static final String KEY_DEST_PORT_OPERATOR = "destportOp";
        public static final String KEY_DEST_PORT_LOWER= "destminPort";
        public static final String KEY_DEST_PORT_UPPER= "destmaxPort";

        /**
         * delivery key " KEY_DEST_HOST_ADD
         */
        public static final String KEY_DEST_HOST_ADD= "DEST-HOST-ADD";



        /**
         * delivery value " KEY_IP
         */
        public static final String KEY_IP  = "ip";

        /**
         * delivery value " KEY_TCP
         */
        public static final String KEY_TCP = "tcp";

        /**
         * delivery value " KEY_UDP
         */
        public static final String KEY_UDP = "udp";

        /**
         * delivery value " KEY_ICMP
         */
        public static final String KEY_ICMP= "icmp";

        /**
         * delivery value " KEY_AH
         */
        public static final String KEY_AH = "ah";

        /**
         * delivery value " KEY_EIGRP
         */
        public static final String KEY_EIGRP = "eigrp";

        /**
         * delivery value " KEY_ESP
         */
        public static final String KEY_ESP = "esp";

        /**
         * delivery value " KEY_GRE
         */
        public static final String KEY_GRE = "gre";

        /**
         * delivery value " KEY_IGMP
         */
        public static final String KEY_IGMP = "igmp";

        /**
         * delivery value " KEY_IPINIP
         */
        public static final String KEY_IPINIP = "ip-in-ip";

        /**
         * delivery value " KEY_OSPF
         */
        public static final String KEY_OSPF = "ospf";

        /**
         * delivery value " KEY_PIM
         */
        public static final String KEY_PIM = "pim";

        /**
         * Ethertype Constants
         */
        public static final String KEY_BDPU= "bpdu";
        /**
         * Together with KEY_ANY and KEY_BDPU, these are the only protocol texts
         * setProtocolEthertype accepts.
         */
        public static final String KEY_IPV6= "ipv6";
        public static final String KEY_MPLS= "mpls";

        /**
         * delivery key " KEY_ICMP_TYPE
         */
        public static final String KEY_ICMP_TYPE= "ICMP-TYPE";
        /**
         * delivery key " KEY_REMARKSTR
         */
        public static final String KEY_REMARKSTR       = "RemarkString";
        /**
         * delivery key " KEY_REMARK
         */
        public static final String KEY_REMARK       = "remark";
        /**
         * delivery key " KEY_EXTENDED
         */
        public static final String KEY_EXTENDED      = "extended";
        /*
         * delivery key " KEY_ETHERTYPE
         */
        public static final String KEY_ETHERTYPE       = "ethertype";
        /**
         * delivery key " KEY_LINE
         */
        public static final String KEY_LINE        = "lineNum";
        /**
         * Used as both name and value, and added together with KEY_LINE only when the line number
         * is non-zero.
         */
        public static final String KEYWORD_LINE        = "line";

        /**
         * Names for a resequence entry's start and step, both emitted as decimal text.
         */
        public static final String KEY_START        = "StartSeq";

        public static final String KEY_STEP        = "StepSize";
        /**
         * delivery key " KEY_RESEQUENCE
         */
        public static final String KEY_RESEQUENCE       = "resequence";
        
        /**
         * Creates an entry of no kind with empty address objects, so the address setters act on
         * them. Every kind flag stays false, which makes generateDelivery emit nothing and makes
         * equals with another kindless entry return true.
         */
        public MpcACE () {
                super();
                _source = new ACEIPAddress();
                _dest = new ACEIPAddress();
        }

        // type 0: extended, 3: ethertype
        public MpcACE (int type,int number, boolean permit) {
                super();
                // Type 0 keeps the line number, type 3 drops it, and any other code leaves every
                // kind flag false without logging. Unlike the no-argument constructor, _source and
                // _dest stay null here, so the address setters do nothing until setSource or
                // setDestination supplies objects.
                if (type == 0) {                	
                        _isExtended = true;
                        this._number = number;
                }  else if(type == 3) {
                        _isEthertype = true;
                }
                // The action is stored whatever the type code was.
                this._permit = permit;
        }

        // type 0: extended, 3: ethertype
        public MpcACE (int type,int number, boolean permit, String protocol, 
                        ACEIPAddress source, ACEIPAddress dest, String srcport,String portOp, 
                        String min, String max, String destport,String destportOp,String destmin,String destmax) throws DiceException{
                super();
                // Any type other than 0 or 3 only logs "wrong type", leaving no kind flag set and
                // _permit at its default of true.
                if (type == 0) {                	
                        _isExtended = true;
                        this._number = number;
                        this._permit = permit;
                        // The protocol is checked before anything else, so an invalid one throws
                        // DiceException before any address or port is stored.
                        setProtocolExtended(protocol);
                        // The address objects are stored by reference as passed; a null here makes
                        // the matching getters return "" or false and the setters do nothing.
                        this._source = source;
                        this._dest = dest;

                        setSourcePort(srcport);
                        setPortOperator(portOp);
                        // Port bounds arrive as decimal strings. Null or empty skips them and
                        // leaves 0, while non-numeric text throws NumberFormatException, which is
                        // not a DiceException. For example, min "1024" and max "2048" store 1024
                        // and 2048, and the positive maximum also raises the range flag.
                        if (min != null && min.length() > 0) 
                                setMinPortRange(new Integer(min).intValue());
                        if (max != null && max.length() > 0)
                                setMaxPortRange(new Integer(max).intValue());
                        
                        // Destination port fields follow the same rules as the source ones,
                        // including the range flag raised by a positive maximum.
                        setDestPort(destport);
                        setDestPortOperator(destportOp);
                        if (destmin != null && destmin.length() > 0) 
                                setDestMinPortRange(new Integer(destmin).intValue());
                        if (destmax != null && destmax.length() > 0)
                                setDestMaxPortRange(new Integer(destmax).intValue());
                        
                }  else if(type == 3) {
                        // For an ethertype entry the line number and every address and port
                        // argument are ignored.
                        _isEthertype = true;
                        this._permit = permit;
                        setProtocolEthertype(protocol);
                        // An ethertype entry has no addresses. The source getters then return ""
                        // or false, and setDestHost does nothing.
                        this._source = null;
                        this._dest = null;
                }
                else
                        Log.println("wrong type");
        }

        public MpcACE (int type,int number, String permit, String protocol, 
                        ACEIPAddress source, ACEIPAddress dest, String srcport,String portOp, 
                        String min, String max, String destport,String destportOp,String destmin,String destmax) throws DiceException{
                // Delegates with permit false, then overwrites _permit from the text: "true" or
                // "permit" in any case gives true, and any other text, such as "deny", gives
                // false. A null permit throws NullPointerException after the delegate has already
                // run.
                this(type,number,false,protocol, source, dest,srcport,portOp,min,max,destport,destportOp,destmin,destmax);
                if (permit.equalsIgnoreCase("true") || permit.equalsIgnoreCase("permit"))
                        this._permit = true;
                else this._permit = false;
        }

        // type 2: resequence
        public MpcACE (int type, int start, int step){
                super();
                // Type 2 stores start and step exactly as given, so zero or negative values pass
                // here although the setters would reject them; any other code only logs.
                if (type == 2) {
                        _isResequence = true;
                        this._startSeq = start;
                        this._step   = step;
                }  else
                        Log.println("wrong type");
        }

        // type 1: remark
        public MpcACE (int type, String remark) {
                super();
                // Both type 1 and non-empty text are required; otherwise the entry has no kind and
                // _remark stays empty.
                if ((type==1) && remark != null && remark.length() > 0) {
                        _isRemark = true;
                        this._remark = remark;
                }  else 
                        Log.println("wrong type");
        }

        /**
         * Returns the permit action for this access control entry.
         * Returns true if this access control entry permits the specified IP packet.
         * Returns false if this access control entry denies the specified IP packet.
         */
        public boolean getAction() {
                return _permit;	
        }

        private void notifyChange() {
        }

        public void setLineNumber(int n)  throws DiceException
        {
                // An int can never exceed Integer.MAX_VALUE, so any n of 1 or more is stored, and
                // 0 or a negative value throws DiceException.
                if (n >=1 && n<=Integer.MAX_VALUE) 
                        this._number = n;
                else throw new DiceException("line number should be an integer between 1 and 2147483647");
        }

        public int getLineNumber() {        	
                return _number;
        }

        public void setStartSeq(int n)  throws DiceException
        {
                // Same bounds as setLineNumber: values of 1 or more are stored, and 0 or below
                // throws.
                if (n >=1 && n<=Integer.MAX_VALUE) 
                        this._startSeq = n;
                else throw new DiceException("line number should be an integer between 1 and 2147483647");
        }

        public int getStartSeq() {
                return _startSeq;
        }

        public void setStepSize(int n)  throws DiceException
        {
                // Same bounds again for the step size: values of 1 or more are stored, and 0 or
                // below throws.
                if (n >=1 && n<=Integer.MAX_VALUE) 
                        this._step = n;
                else throw new DiceException("line number should be an integer between 1 and 2147483647");
        }

        public int getStepSize() {
                return _step;
        }

        /**
         * Sets the permit action for this access control entry.
         * Specify true to permit the IP packet.
         * Specify false to deny the IP packet.
         *
         */
        public void setAction(boolean permit) throws DiceException{
                this._permit = permit;
                notifyChange();
        }

        /**
         * Returns the protocol.
         *
         */

        public String getProtocol() {
                // Returns "" until a protocol is set, which stays the case for remark and
                // resequence entries.
                return _protocol;
        }

        /**
         * Returns the remark string.
         * For non remark ACE this is empty
         *
         */

        public String getRemark() {
                return _remark;
        }
        
        /**
         * Sets the protocol for this access control entry.
         *
         * @param protocol  for an extended ACE can be ip,tcp,udp,icmp,ah,esp,eigrp,gre,
         * igmp,ip-in-ip,ospf,pim or a protocol number; for an ethertype ACE can be any,bpdu,ipv6,mpls.
         * @exception DiceException - when a null or improper protocol is used.
         */
        public void setProtocol(String protocol) throws DiceException{
                // Dispatches by kind; for a remark, resequence or kindless entry it returns
                // without storing anything or throwing.
                if(isExtended())
                        setProtocolExtended(protocol);
                else if(isEthertype())
                        setProtocolEthertype(protocol);
        }

        /**
         * Sets the protocol for this extended access control entry.
         *
         * @param protocol  can be ip,tcp,udp,icmp,ah,esp,eigrp,gre,
         * igmp,ip-in-ip,ospf,pim or a protocol number up to 255.
         *
         * @exception DiceException - when a null or improper protocol is used.
         */
        
        public void setProtocolExtended(String protocol) throws DiceException{
                // Keywords match case-sensitively, so "TCP" is not a keyword and, since it also
                // fails to parse as a number, it is rejected.
                if(null==protocol) 
                        throw new DiceException("Protocol is null");
                else if( 
                                protocol.equals(MpcACE.KEY_IP) || protocol.equals(MpcACE.KEY_TCP) || protocol.equals(MpcACE.KEY_UDP) ||
                                protocol.equals(MpcACE.KEY_ICMP) || 
                                protocol.equals(MpcACE.KEY_AH) || 
                                protocol.equals(MpcACE.KEY_ESP) || 
                                protocol.equals(MpcACE.KEY_EIGRP) || 
                                protocol.equals(MpcACE.KEY_GRE) || 
                                protocol.equals(MpcACE.KEY_IGMP) || 
                                protocol.equals(MpcACE.KEY_IPINIP) || 
                                protocol.equals(MpcACE.KEY_OSPF) || 
                                protocol.equals(MpcACE.KEY_PIM) ) {
                
                        _protocol =  protocol;
                } else {
                        try {
                                // Any integer that is not a keyword is accepted if it is from 0 to
                                // 255. For example, "6" is stored as is, "300" is rejected, and
                                // "tcpx" fails to parse and is rejected.
                                int protoNum = Integer.parseInt(protocol);
                                if(protoNum < 0 || protoNum > 255)
                                        throw new DiceException("Invalid protocol");
                                else
                                        _protocol = protocol;
                        } catch(NumberFormatException numEx) {
                                throw new DiceException("Invalid protocol "+protocol);
                        }
                }
        }

        public void setProtocolEthertype(String protocol) throws DiceException{
                // Only the four exact keywords any, bpdu, ipv6 and mpls are kept; unlike the
                // extended form, protocol numbers are not accepted.
                if(null==protocol) 
                        throw new DiceException("Protocol is null");
                else if( 
                                protocol.equals(MpcACE.KEY_ANY) || protocol.equals(MpcACE.KEY_BDPU) || protocol.equals(MpcACE.KEY_IPV6) ||
                                protocol.equals(MpcACE.KEY_MPLS) ) {                
                        _protocol =  protocol;
                } 
                else {
                        throw new DiceException("Invalid protocol");
                }                                
        }
        

        /**
         * Sets the source for this access control entry.
         * This is null for a remark ACE.
         *
         */
        public void setSource(ACEIPAddress ipaddr) {            
                // Replacing or nulling this object changes what every source getter and setter
                // reaches; with null they return "" or false and the setters do nothing.
                this._source = ipaddr;
        }

        public ACEIPAddress getSource() {
                return _source;
        }

        public String getSourceAddress() {
                // Returns the address text from the source object, or "" when there is none;
                // generateDelivery reads "" as no explicit source address.
                if(null != _source) 
                        return _source.getIPAddress();
                else return "";
        }

        public void setSourceAddress(String sourceAddress, String netmask) throws DiceException {
                // Errors from the address object pass to the caller; with no source object the
                // call is dropped without error.
                if (null != _source)
                        _source.setIPAddress(sourceAddress,netmask);
                notifyChange();
        }

        public void setSourceAny() throws DiceException {
                if (null != _source)
                        _source.setAny();
                notifyChange();
        }

        /**
         * Returns false with no source object, so generateDelivery then falls through to the
         * explicit-address test.
         */
        public boolean isSourceAny() {
                if (null != _source)
                        return _source.isAny();
                else return false;
        }

        /**
         * Returns the wildcard mask held by the address object, or "" when there is none;
         * generateDelivery pairs it with the source address.
         */
        public String getSourceMask() {
                if (null != _source)
                        return _source.getWildcardMask();
                else return "";
        }

        public void setSourceHost(String source) {
                if (null != _source)
                        _source.setHost(source);
                notifyChange();
        }

        public boolean isSourceHost() {
                if (null != _source)
                        return _source.isHost();
                else return false;                
        }

        public void setSourceMask(String sourceMask) throws DiceException {
        }

        public String getIcmpType() {
                return _icmptype;
        }

        /**
         * ICMP values are stored without checks; generateDelivery decides from them which ICMP
         * keys to emit.
         */
        public void setIcmpType(String s) {
                _icmptype = s;
        }

        public String getMsgCodeOperator() {
                return _icmpMsgCodeOperator;
        }

        public void setMsgCodeOperator(String s) {
                _icmpMsgCodeOperator = s;
        }

        public String getMsgCode() {
                return _icmpMsgCode;
        }

        public void setMsgCode(String s) {
                _icmpMsgCode = s;
        }

        public int getMinMsgCode() {
                return _icmpMinMsgCode;
        }

        /**
         * Numeric code bounds, emitted only when the operator is "range" and the single code text
         * is empty.
         */
        public void setMinMsgCode(int s) {
                _icmpMinMsgCode = s;
        }

        public int getMaxMsgCode() {
                return _icmpMaxMsgCode;
        }

        public void setMaxMsgCode(int s) {
                _icmpMaxMsgCode = s;
        }

        public String getSvcObjectGroupName() {
                return _svcObjectGroupName;
        }

        /**
         * Stored as given. Null and "" both mean no group when emitting, but equals treats them as
         * different values.
         */
        public void setSvcObjectGroupName(String s) {
                _svcObjectGroupName = s;
        }

        public String getSrcNwObjectGroupName() {
                return _srcnwObjectGroupName;
        }

        public void setSrcNwObjectGroupName(String s) {
                _srcnwObjectGroupName = s;
        }

        public String getDestNwObjectGroupName() {
                return _destnwObjectGroupName;
        }

        public void setDestNwObjectGroupName(String s) {
                _destnwObjectGroupName = s;
        }

        /**
         * Returns the Destination for this access control entry.
         *
         */
        public ACEIPAddress getDestination( ) {
                return _dest;
        }

        /**
         * Sets the destination for this access control entry.
         *
         */
        public void setDestination(ACEIPAddress destaddr) {
                this._dest = destaddr;
        }

        /**
         * Returns the IP address of a network host or a network.
         * Returns an empty string if there is no destination.
         *
         */
        public String getDestAddress() {
                if(null != _dest) 
                        return _dest.getIPAddress();
                else return "";
        }

        /**
         * Sets the IP address of the destination network host or a network.
         *
         * @param destAddress - e.g. 203.0.113.1, which can be used with an extended ACL
         */
        public void setDestAddress(String destAddress, String netmask) throws DiceException {
                // With no destination object the call is dropped without error; otherwise errors
                // from the address object pass to the caller.
                if(null != _dest) 
                        _dest.setIPAddress(destAddress,netmask);
        }

        /**
         * Returns the wildcard mask.
         *
         */
        public String getDestMask() {
                // Returns "" with no destination object; note that generateDelivery emits a
                // destination only when the address text is non-empty.
                if (null != _dest)
                        return _dest.getWildcardMask();
                else return "";
        }

        /**
         * Sets the destination address to "any" (which means any destination host).
         *
         */
        public void setDestAny() {
                if(null != _dest)
                        _dest.setAny();
        }

        /**
         * Returns true if the access control entry is a remark entity.
         */
        public boolean isRemark(){
                // A non-null empty _remark forces false even when _isRemark is set; a null _remark
                // falls through to the flag.
                if(_remark != null && _remark.length() < 1)
                        return false;                	
                else 
                        return _isRemark;
        }

        /**
         * Returns true if the access control entry is a extended ACE.
         */
        public boolean isExtended(){
                return _isExtended;
        }

        /**
         * Returns true if the access control entry is a Ethertype ACE.
         */
        public boolean isEthertype(){
                return _isEthertype;
        }

        /**
         * Returns true if the access control entry is a resquence ACE.
         */
        public boolean isResequence(){
                return _isResequence;
        }

        /**
         * Indicates if the access control entry specifies any destination.
         * Returns false if there is no destination.
         */
        public boolean isDestAny(){
                if(null != _dest)                	
                        return _dest.isAny();
                else
                        return false;
        }

        /**
         * Sets the destination to the given host.
         *
         */
        public void setDestHost(String dest){
                // Like the other destination methods, this does nothing when there is no
                // destination object.
                if(null != _dest)
                        this._dest.setHost(dest);
        }

        /**
         * Indicates whether the access control entry specifies a destination host.
         * Returns false if there is no destination.
         */
        public boolean isDestHost(){
                // Returns false with no destination object, so generateDelivery then tries the any
                // test and the address text.
                if(null != _dest){        		
                        return _dest.isHost();
                }
                else
                        return false;
        }

        /*PortRange updaters*/
        public String getPortOperator() {
                return _portOperator;
        }

        public void setPortOperator(String oper) {
                _portOperator = oper;
        }

        public String getSourcePort() {
                return _sourcePort;
        }

        public void setSourcePort(String p) {
                _sourcePort = p;
        }

        public int getMinPortRange() {
                return  _minPortRange;
        }

        public  int    getMaxPortRange() {
                return _maxPortRange;
        }

        /**
         * Stores any int as given and leaves the range flag untouched.
         */
        public void setMinPortRange(int m) {
                _minPortRange = m;
        }

        public void setMaxPortRange(int m) {
                // A positive maximum raises the range flag, while 0 or less leaves the flag as it
                // was, so a range once set stays set. For example, 443 sets the flag and a later 0
                // does not clear it.
                if (m>0)
                        setIsRange(true);
                _maxPortRange = m;
        }

        public boolean isSourcePort() {
                // True for any non-null text, including "".
                if (_sourcePort != null)
                        return true;
                else return false;
        }

        public boolean isSourcePortRange() {
                return _range;
        }

        /**
         * The only way to clear the flag raised by setMaxPortRange.
         */
        public void setIsRange(boolean i) {
                _range = i;
        }

        /*PortRange updaters*/
        public String getDestPortOperator() {
                return _destportOperator;
        }

        public void setDestPortOperator(String oper) {
                _destportOperator = oper;
        }

        public String getDestPort() {
                return _destPort;
        }

        public void setDestPort(String p) {
                _destPort = p;
        }

        public int getDestMinPortRange() {
                return  _destminPortRange;
        }

        public  int    getDestMaxPortRange() {
                return _destmaxPortRange;
        }

        public void setDestMinPortRange(int m) {
                _destminPortRange = m;
        }

        public void setDestMaxPortRange(int m) {
                // Mirrors setMaxPortRange: a positive maximum raises the destination range flag,
                // and 0 or less never lowers it.
                if (m>0)
                        setIsDestRange(true);
                _destmaxPortRange = m;
        }

        /**
         * True for any non-null text; generateDelivery then emits the destination operator and
         * port.
         */
        public boolean isDestPort() {
                if (_destPort != null)
                        return true;
                else return false;
        }

        public boolean isDestPortRange() {
                return _destrange;
        }

        /**
         * The only way to clear the flag raised by setDestMaxPortRange.
         */
        public void setIsDestRange(boolean i) {
                _destrange = i;
        }


        /**
         * This overloads equals with an MpcACE parameter. It does not override Object.equals, so
         * only calls with a static MpcACE type reach it. The branch is chosen by whichever side is
         * extended, then ethertype, then remark, then resequence. If neither entry has a type flag, the result is
         * true.
         */
        public boolean equals( MpcACE a ) {
                // A null argument is unequal; otherwise the flags of either side pick which fields
                // are compared, so an extended entry against a remark entry is compared field by
                // field as extended.
                if (a == null)
                        return false;
                // An exception thrown by any comparison, for instance inside ACEIPAddress.equals,
                // is logged, and the method then returns true.
                try{
                        // An extended entry is compared on line number, action, protocol, both
                        // addresses, both ports and their operators and bounds, object-group names
                        // and ICMP fields. The range flags are not compared. For two fields, null
                        // equals null, and null never equals a non-null value.
                        if ((isExtended()) || (a.isExtended())) {
                        		// compare line number
                                if (this._number != a._number)
                                        return false;
                                // compare permit
                                if (this._permit != a._permit)
                                        return false;
								// compare protocol
                                if (this._protocol != null && a._protocol !=null && 
                                                !this._protocol.equals(a._protocol))
                                        return false;
                                if (this._protocol==null && a._protocol !=null)
                                        return false;
                                if (a._protocol==null && this._protocol !=null)
                                        return false;
								// compare source
                                 if (this._source != null && a._source !=null && 
                                                !this._source.equals(a._source))
                                        return false;
                                // Non-null addresses are compared with ACEIPAddress.equals; these
                                // two checks make an entry with an address object differ from one
                                // without.
                                if (this._source==null && a._source !=null)
                                        return false;
                                if (a._source==null && this._source !=null)
                                        return false;
               					// compare destination
                                if (this._dest != null && a._dest !=null && 
                                                !this._dest.equals(a._dest))
                                        return false;
                                if (this._dest==null && a._dest !=null)
                                        return false;
                                if (a._dest==null && this._dest !=null)
                                        return false;

								// compare source port
                                if (this._sourcePort != null && a._sourcePort !=null && 
                                                !this._sourcePort.equals(a._sourcePort))
                                        return false;
                                if (this._sourcePort==null && a._sourcePort !=null)
                                        return false;
                                if (a._sourcePort==null && this._sourcePort !=null)
                                        return false;
                                if (this._portOperator != null && a._portOperator !=null && 
                                                !this._portOperator.equals(a._portOperator))
                                        return false;
                                if (this._portOperator == null && a._portOperator != null)
                                        return false;
                                if (a._portOperator == null && this._portOperator != null)
                                        return false;
                                // Range bounds are compared as numbers even when no range flag is
                                // set, so entries differing only in stored bounds are unequal.
                                if(this._minPortRange != a._minPortRange)
                                        return false;                                        
								if(this._maxPortRange != a._maxPortRange)
                                        return false;                                        
                                        
                				// compare destination port
                                if (this._destPort != null && a._destPort !=null && 
                                                !this._destPort.equals(a._destPort))
                                        return false;
                                if (this._destPort==null && a._destPort !=null)
                                        return false;
                                if (a._destPort==null && this._destPort !=null)
                                        return false;
                                if (this._destportOperator != null && a._destportOperator !=null && 
                                                !this._destportOperator.equals(a._destportOperator))
                                        return false;
                                if (this._destportOperator == null && a._destportOperator != null)
                                        return false;
                                if (a._destportOperator == null && this._destportOperator != null)
                                        return false;
                                if(this._destminPortRange != a._destminPortRange)
                                        return false;                                        
								if(this._destmaxPortRange != a._destmaxPortRange)
                                        return false;                                                                                
                                // compare object-group names
                                if (!sameText(this._svcObjectGroupName, a._svcObjectGroupName) ||
                                                !sameText(this._srcnwObjectGroupName, a._srcnwObjectGroupName) ||
                                                !sameText(this._destnwObjectGroupName, a._destnwObjectGroupName))
                                        return false;
                                // compare ICMP attributes
                                if (!sameText(this._icmptype, a._icmptype) ||
                                                !sameText(this._icmpMsgCodeOperator, a._icmpMsgCodeOperator) ||
                                                !sameText(this._icmpMsgCode, a._icmpMsgCode) ||
                                                this._icmpMinMsgCode != a._icmpMinMsgCode ||
                                                this._icmpMaxMsgCode != a._icmpMaxMsgCode)
                                        return false;
                        }
                        else if((isEthertype()) || (a.isEthertype())) {
								// compare permit
                                if (this._permit != a._permit)
                                        return false;
								// compare protocol
                                if (this._protocol != null && a._protocol !=null && 
                                                !this._protocol.equals(a._protocol))
                                        return false;
                                // Ethertype entries compare only action and protocol; line
                                // numbers, addresses and ports are ignored.
                                if (this._protocol==null && a._protocol !=null)
                                        return false;
                                if (a._protocol==null && this._protocol !=null)
                                        return false;
                        }
                        else if((isRemark())||(a.isRemark())) {
                                // Remark entries compare only their text; an entry whose text is
                                // "" does not count as a remark in the branch test above.
                                if (this._remark != null && a._remark !=null && !this._remark.equals(a._remark))
                                        return false;
                                if (this._remark==null && a._remark !=null)
                                        return false;
                                if (a._remark==null && this._remark !=null)
                                        return false;
                        }
                        else if((isResequence())||(a.isResequence())) {
                                // Resequence entries are equal when both start and step match.
                                if (this._startSeq != a._startSeq || this._step != a._step)
                                        return false;
                        }

                }    catch(Exception e) {
                        Log.println("exception in equals of mpcace "+e);
                }
                // Reached when no compared field differed, when neither side has a kind flag, or
                // after a caught exception.
                return true;
        }

        public int hashCode() {
                // All instances hash to 1, which agrees with any equals result but places every
                // entry in the same hash bucket.
                return 1;
        }

        private static boolean sameText(String x, String y) {
                // Null matches only null; otherwise String.equals decides, so texts differing only
                // in case are unequal.
                return (x == null) ? (y == null) : x.equals(y);
        }
        /**
         * Generates command values for the object
         */
        public void generateDelivery(CmdValues cmdVal) throws DiceException {
                // Any exception is logged, printed and rethrown as a new DiceException carrying
                // its text; this includes a DiceException and a NullPointerException from a port
                // whose operator is null.
                try {
                        if(isExtended()) {
                            // A zero line number omits both line keys.
                            if(_number != 0) {
                                 cmdVal.addValue(KEY_LINE, String.valueOf(this.getLineNumber()));
                                 cmdVal.addValue(KEYWORD_LINE, KEYWORD_LINE);	
                            }         
                        	cmdVal.addValue(KEY_EXTENDED, KEY_EXTENDED);
                            if (_permit) {
                                cmdVal.addValue(KEY_ACTION, KEY_PERMIT_VAL);
                            } else {
                                cmdVal.addValue(KEY_ACTION, KEY_DENY_VAL);
                            }
                            // This check guards only the next call; the source branch below runs
                            // whether or not a protocol was added.
                            if( _protocol != null && _protocol.length() > 0 )
                                cmdVal.addValue(KEY_ACLPROTOCOL, _protocol);
                                // Host takes precedence over any, and any over an explicit
                                // address. Address and wildcard are emitted when either text is
                                // non-empty, so an entry with no source object emits no source
                                // keys.
                                if (isSourceHost()) {
                                    cmdVal.addValue(KEY_SOURCE_HOST, KEY_HOST);                                    
                                    cmdVal.addValue(KEY_SOURCE_HOST_ADD, getSourceAddress());                                    
                            } else if(isSourceAny()) {
                                    cmdVal.addValue(KEY_SOURCE_ANY, KEY_ANY);
                            } else if((getSourceAddress().length() > 0) || 
                                    (getSourceMask().length() > 0)) {
                                cmdVal.addValue(KEY_SOURCE_ADDRESS, getSourceAddress());
                                cmdVal.addValue(KEY_SOURCE_WILDCARD,getSourceMask());
                            }
                            // new String on the operator throws NullPointerException when a port
                            // is set but its operator is null, and the catch turns that into a
                            // DiceException.
                            if (_sourcePort != null) {
                                cmdVal.addValue(KEY_SOURCE_PORT_OPERATOR,new String(getPortOperator()));
                                cmdVal.addValue(KEY_SOURCE_PORT,new String(getSourcePort()));
                            }
                            // With the range flag set, the range key carries the port operator
                            // text and the bounds go out as decimal text; for example, min 1024
                            // and max 2048 give "1024" and "2048". A null operator throws here
                            // too.
                            if (isSourcePortRange()) {
                                cmdVal.addValue(KEY_RANGE,new String(getPortOperator()));
                                cmdVal.addValue(KEY_SOURCE_PORT_LOWER, String.valueOf(getMinPortRange()));
                                cmdVal.addValue(KEY_SOURCE_PORT_UPPER,String.valueOf(getMaxPortRange()));
                            }

                            // Object-group keys use literal names, and each pair is added only for
                            // a non-empty group name.
                            if((_svcObjectGroupName != null) && (_svcObjectGroupName.length() > 0) ) {
                                cmdVal.addValue("SVCOBJGROUP", "object-group");
                                cmdVal.addValue("svcobjgrpname", _svcObjectGroupName);
                            }
                            if((_srcnwObjectGroupName != null) && (_srcnwObjectGroupName.length() > 0) ) {
                                cmdVal.addValue("SRCNWOBJGroup", "object-group");
                                cmdVal.addValue("srcnwobjgrpname", _srcnwObjectGroupName);
                            }

                            if((_destnwObjectGroupName != null) && (_destnwObjectGroupName.length() > 0) ) {
                                cmdVal.addValue("DESTNWOBJGROUP", "object-group");
                                cmdVal.addValue("destnwobjgrpname", _destnwObjectGroupName);
                            }

                            Log.println("Trying to generate CLI for the ICMP specific code.");
                            // ICMP keys need a non-empty type. An operator then adds the code
                            // keyword. A non-empty code adds the operator and the code; otherwise
                            // an operator of exactly "range" adds both numeric bounds, and any
                            // other operator adds only the keyword.
                            if((_icmptype != null) && (_icmptype.length() > 0) ) {
                                cmdVal.addValue("icmptype", _icmptype);
                             
                                if((_icmpMsgCodeOperator != null) && (_icmpMsgCodeOperator.length() > 0) ) {
                                	cmdVal.addValue("ICMPCODE", "code");
                                    if((_icmpMsgCode != null) && (_icmpMsgCode.length() > 0) ) {
                                        cmdVal.addValue("icmpmsgcodeOp", _icmpMsgCodeOperator);
                                        cmdVal.addValue("icmpmsgcode", _icmpMsgCode);
                                    }
                                    else if (_icmpMsgCodeOperator.equals("range")) {
                                            cmdVal.addValue("icmprange", "range");
                                            cmdVal.addValue("icmpminmsgcode", String.valueOf(_icmpMinMsgCode));
                                            cmdVal.addValue("icmpmaxmsgcode", String.valueOf(_icmpMaxMsgCode));
                                    }
                                }
                            }
                            // Destination keys use the same order as the source, host then any
                            // then address, but an address needs non-empty address text; a mask
                            // alone is not enough.
                            if (isDestHost()) {
                                    cmdVal.addValue(KEY_DEST_HOST, KEY_HOST);                                    
                                    cmdVal.addValue(KEY_DEST_HOST_ADD, getDestAddress());                                    
                            } else if(isDestAny()) {                                    
                                    cmdVal.addValue(KEY_DEST_ANY, KEY_ANY);
                            } else if(getDestAddress().length() > 0) {        						                            		
                                cmdVal.addValue(KEY_DEST_ADDRESS, getDestAddress());
                                cmdVal.addValue(KEY_DEST_WILDCARD,getDestMask());
                            } 
                            // As on the source side, a destination port with a null operator
                            // throws here and is rethrown as a DiceException.
                            if (_destPort != null) {
                                cmdVal.addValue(KEY_DEST_PORT_OPERATOR,new String(getDestPortOperator()));
                                cmdVal.addValue(KEY_DEST_PORT,new String(getDestPort()));
                            }
                            // The destination range uses the fixed word range as its value, not
                            // the operator text used on the source side.
                            if (isDestPortRange()) {
                                cmdVal.addValue("destrange","range");
                                cmdVal.addValue("destminPort", String.valueOf(getDestMinPortRange()));
                                cmdVal.addValue("destmaxPort",String.valueOf(getDestMaxPortRange()));
                            }
                        }
                        // Ethertype ACE
                        if(isEthertype()) {
                                // This check is a separate if, not chained to the extended block,
                                // and its else chain decides remark and resequence; the protocol
                                // is added without any emptiness check.
                                cmdVal.addValue(KEY_ETHERTYPE, KEY_ETHERTYPE);
                                if (_permit) {
                                    cmdVal.addValue(KEY_ACTION, KEY_PERMIT_VAL);
                                } else {
                                    cmdVal.addValue(KEY_ACTION, KEY_DENY_VAL);
                        		}
                                cmdVal.addValue(KEY_ACLPROTOCOL, _protocol);
                                                             
                            } else if(isRemark()) {
                                // The remark text goes out under its own key together with the
                                // remark keyword.
                                cmdVal.addValue(KEY_REMARK, KEY_REMARK);
                                cmdVal.addValue(KEY_REMARKSTR, _remark);                                    
                            } else if(isResequence()) {
                                // Start and step go out as decimal text; for example, start 10 and
                                // step 5 give "10" and "5".
                                cmdVal.addValue(KEY_RESEQUENCE, KEY_RESEQUENCE);
                                cmdVal.addValue(KEY_START, String.valueOf(getStartSeq()));                                    
                                cmdVal.addValue(KEY_STEP, String.valueOf(getStepSize()));                                    
                            }                                                       
                }catch(Exception e) {
                	Log.println("exception in generatedelivery of mpcace "+e);
                e.printStackTrace();
                        throw new DiceException( "exception in generatedelivery of mpcace"+e);
                }
        }


        public String toString(){
        	// Builds a multi-line debug text; the name line appears only when _acl is set.
        	String retStr =  new String("MpcACE details: \n");
        	if(_acl != null)
        		retStr = retStr+"\n Name "+_acl._name;
        	// Source and destination lines are added only when those objects exist, but both port
        	// lines always appear and print "null" for unset ports and operators.
        	if(this._isExtended) {
        		retStr = retStr + "\n\t Type: Extended ";
                        retStr = retStr+"\n\t line number:"+_number;
                        retStr = retStr + "\n\t Permit:"+_permit;
                        retStr = retStr +" \n\tProtocol:"+_protocol;
            		if(this._svcObjectGroupName != null)
            			retStr = retStr +" \n\t Service Object group is:"+_svcObjectGroupName;            		
            		if(this._srcnwObjectGroupName != null)
            			retStr = retStr +" \n\t Source Network Object group is:"+_srcnwObjectGroupName;
                        if(this._destnwObjectGroupName != null)
            			retStr = retStr +" \n\t Destination Network Object group is:"+_destnwObjectGroupName;
                        if(this._icmptype != null)
                                retStr = retStr + "\n\t ICMP type is:"+_icmptype;
                        if(this._icmpMsgCodeOperator != null)
                                retStr = retStr +"\n\t ICMP Msg code operator:" +_icmpMsgCodeOperator+" "+_icmpMsgCode+" "+_icmpMinMsgCode+" "+_icmpMaxMsgCode;
                        if(this._source != null)
            			retStr = retStr + "\n\t Source:"+_source.toFormatedString();
            		retStr = retStr + "\n\t Source port/port operator/min/max ports:"+getSourcePort()+"/"+getPortOperator()+
            						  "/"+getMinPortRange()+"/"+getMaxPortRange();
            		if(this._dest != null)
            			retStr = retStr +"\n\tdestination:"+_dest.toFormatedString();
            		retStr = retStr + "\n\t Destination port/port operator/min/max ports:"+getDestPort()+"/"+getDestPortOperator()+
								  "/"+getDestMinPortRange()+"/"+getDestMaxPortRange();            		            		
        	}
        		
        	// Each kind section is appended on its own test rather than in an else chain, so the
        	// output follows whichever flags are set.
        	if(this._isRemark)
        		retStr = retStr + "\n\tremark "+_remark;
        	if(this._isResequence)
        		retStr = retStr + "\n\tresequence start "+_startSeq+"  step "+this._step;
        	if(this._isEthertype) {
        		retStr = retStr + "\n\tethertype ";
        		retStr = retStr + " "+this._permit;
        		retStr = retStr + " "+_protocol;        		
        	}
        	// The last line lists all four kind flags, so an entry of no kind shows them all as
        	// false.
        	retStr = retStr + "\n iseth "+this._isEthertype+" isex "+_isExtended+" isrem "+_isRemark+" isres "+_isResequence;
        	return retStr;
        }

}
