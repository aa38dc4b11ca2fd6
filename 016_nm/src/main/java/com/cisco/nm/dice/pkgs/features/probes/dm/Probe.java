/*
 * Holds one probe's settings, fills them from a parsed command tree, compares them with a saved
 * copy, and turns them back into command values for delivery. parse reads the PROTOCOL value and
 * the probe's sub-mode commands into fields, and leaves anything not configured as -1, null or
 * false. For an update, generateDelivery on the new probe first runs getDeletedVars against the
 * backup. That fills this probe's delVars and the backup's deletedHeaders, deletedExpectAddresses,
 * deletedExpectStatuses and deletedOids maps. The new probe then emits its sub-commands with
 * action 1, and the backup emits the removed ones with action 2. isModified gives a separate
 * yes/no change check over the same fields.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Serializable settings object for one probe. Besides plain accessors, its parse, getDeletedVars,
 * isModified and generateSubCmd methods each name the fields they handle one by one. A field is
 * read, diffed, compared or emitted only where one of those methods lists it.
 */
public class Probe implements Serializable
{
        // probe name ---
        String 		_prname;		
	// probe protocol/type
	Protocol	_prtype; 
        //Probe description 
	String 		_description;
        // domain name 
	String 		_domainname;
        // Expected IP address to be receive from DNS 
        public	Vector		_expectaddress=new Vector(); 
         /**
          * parse fills this from an expect sub-command that carries an IPv6 address.
          * generateSubCmd emits no command for it, but getDeletedVars and isModified still track
          * it.
          */
         String _expectipv6address;
	 /**
	  * -1 marks "unset" for this and the other int settings below. getDeletedVars and isModified
	  * test for -1, while generateSubCmd emits a value only when it is above zero, so a stored 0
	  * is kept but never sent.
	  */
	 int 		_faildetect = -1;
	 int		_interval = -1;
         /**
          * Set together with _isrouted from the ip address sub-command, and both go out together
          * in one ip command.
          */
         IPAddress 	_ipaddress;
         /**
          * parse sets this true when the ip sub-command has the routed key and has no branch that
          * sets it back to false.
          */
         boolean 	_isrouted = false;
	 /**
	  * A passdetect sub-command sets either this count or the interval below, not both in one
	  * line. Each one is emitted as its own passdetect command.
	  */
	 int		_passdetectcount = -1;
	 int		_passdetectinterval = -1;
	 /**
	  * parse first gives this a per-protocol default, so a later port sub-command overrides it.
	  * Protocols with no default keep their current value, which is -1 on a fresh probe.
	  */
	 int		_port = -1;

	 int		_receivetimeout = -1;
	 /**
	  * Set true only by a connection sub-command that carries both the term and forced keys.
	  */
	 boolean 	_isconnection = false;
	 int		_opentimeout = -1;
         String 	_senddata;
         String  	_username;
    	 String		_password;
         String 	_mailboxname;
         String		_radiususersecret;
         /**
          * Read only with a regex expect that has the offset keyword. generateSubCmd sends it only
          * when it is above zero.
          */
         int 		_expectregexoffset  = -1;
         String	_expectregex;
         /**
          * Each entry is a "MIN:MAX" string, for example "200:299". generateSubCmd splits it on
          * the colon, and the diff helpers match the whole string.
          */
         public Vector	_expectstatus=new Vector();
         /**
          * Together with _expectstatusmax, holds the range of the last status expect parsed.
          * Earlier ranges survive only as entries in _expectstatus.
          */
         int		_expectstatusmin = -1;
         int		_expectstatusmax = -1;
	 /**
	  * Set by parse together with _requestfilename when a request line carries FILE-NAME.
	  */
	 Requestgettype	_requestgettype;
         String	_requestfilename;
         /**
          * parse sets get when FILE-NAME is present, and ls when only REQUEST-TYPE is present.
          */
         Requesttype	_requesttype;
         String	_hashvalue;
	 /**
	  * Becomes true as soon as any hash sub-command is seen, even one without a HASH-STRING value.
	  */
	 boolean	_ishash = false;
         /**
          * Maps header name to value. parse sends proxy-require and require to their own fields
          * instead of this table.
          */
         public Hashtable	_headers = new Hashtable();
         /**
          * No branch of parse sets this. When set through setRequestMethod, it is emitted as a
          * request command line for imap and pop.
          */
         String	_requestmethod;
         Requestmethodtype	_requestmethodtype;
         String	_requestgeturl;
         Cipher	_cipher;
         boolean	_issessionreuse = false;
         Sslversion	_sslversion;
         IPAddress	_nasipaddress;
         String	_scriptname;
         String	_scriptarguments;
         String	_community;
         String _version;
         String _headerrequired;
         String _headerproxyrequired;
         /**
          * Maps an OID string to its SnmpOid. parseOID uses the OID value itself as the key.
          */
         public Hashtable _oids = new Hashtable();
   
          /**
           * Leaves every field at its declared default: -1, null, false or an empty collection.
           */
          public Probe(){
        }


        public 	Probe(String prname){
            _prname=prname;
        }


        public	String getProbeName(){
            return _prname;
        }

        
        public	void setProbeName(String prname){
            _prname=prname;
        }


        public	Protocol getProtocol(){
            return _prtype;
        }

        
        public	void setProtocol(Protocol prtype){
            _prtype=prtype;
        }

        
        public	String getDescription(){
            return _description;
        }

        
        public	void setDescription(String descr){
            _description=descr;
        }
       

        public	String getDomainName(){
            return _domainname;
        }

        
        public	void setDomainName(String domainname){
            _domainname=domainname;
        }

        /**
         * Returns the live vector itself, so changes made through it alter this probe directly.
         */
        public	Vector  getexpectaddress(){
               return _expectaddress;
        }


	/**
	 * Removal here and in getDeletedExpectAddresses matches entries with IPAddress equals.
	 * expectAddressExists and isModified compare the address text instead.
	 */
	public	void    addExpectaddress(IPAddress expectaddress){
            _expectaddress.add(expectaddress);
        }

      		
	public  void	deleteExpectaddress(IPAddress expectaddress){
            _expectaddress.remove(expectaddress);
        }
    
	/**
	 * Stores the caller's vector reference, so this probe and the caller then share one vector.
	 */
	public  void    setExpectAddress(Vector expectaddress){
            _expectaddress=expectaddress;
        }

        public   Vector  getExpectstatus(){
            return _expectstatus;
        }


        /**
         * Entries need the "MIN:MAX" form. generateSubCmd reads two colon-separated tokens, and an
         * entry with no colon makes the second read throw, which ends that generateSubCmd pass in
         * its catch.
         */
        public	void    addExpectstatus(String expectstatus){
            _expectstatus.add(expectstatus);
        }

         
        public	void    deleteExpectstatus(String expectstatus){
            _expectstatus.remove(expectstatus);
        }

        
        public	void    setExpectstatus(Vector expectstatus){
            _expectstatus=expectstatus;
        }       


        public	String  getExpectIpv6Address(){
            return _expectipv6address;
        }

        public	void    setExpectIpv6Address(String _expectipv6address){
		// not supported
        }


        public	int 	getFaildetect(){
           return _faildetect;
        }


        public	void    setFaildetect(int  faildetect){
            _faildetect=faildetect;
        }	

       
        public	int     getInterval(){
            return _interval;
        }

        
        public	void    setInterval(int interval){
            _interval=interval;
        }

        
	public	IPAddress   getIpAddress(){
            return _ipaddress;
        }


       public	void    setIpAddress(IPAddress ipaddress){
            _ipaddress =ipaddress;
       }


       public	boolean getRouted(){
            return _isrouted;
       }

        
       public	void    setRouted(boolean isrouted){
            _isrouted=isrouted;
       }


       public	int 	getPassdetectCount(){
          return _passdetectcount;
       }		
      
       
       public	void    setPassdetectCount(int passdetectcount){
            _passdetectcount=passdetectcount;
       }                                               


       public	int 	getPassdetectInterval(){
            return _passdetectinterval;
       }

        
       public	void    setPassdetectInterval(int passdetectinterval){
            _passdetectinterval =passdetectinterval;
       }


       public	int 	getPort(){
            return _port;
       }

        
	public	void    setPort(int port){
            _port=port;
       }


       public	int 	getExpectregexoffset(){
            return _expectregexoffset;
       }
   
 
       public	void    setExpectregexoffset(int expectregexoffset){
           _expectregexoffset=expectregexoffset;
       }


       public	int 	getReceiveTimeout(){
            return _receivetimeout;
       }

        
       public	void    setReceiveTimeout(int receivetimeout){
            _receivetimeout=receivetimeout;	
       }


       public	boolean getConnection(){
            return _isconnection;
       }


       public	void    setConnection(boolean isconnection){
            _isconnection=isconnection;
       }


       public	int 	getOpenTimeout(){
           return _opentimeout;
       }


       public	void    setOpenTimeout(int opentimeout){
            _opentimeout=opentimeout;
       }       


       public	String  getSendData(){
           return _senddata;
       }

       
       public	void    setSendData(String senddata){
          _senddata=senddata;
       }


       public	String  getUserName(){
           return _username;
       }

        
       public	void    setUserName(String username){
           _username=username;
       }


       public	String  getPassword(){
           return _password;
       }

        
       public	void    setPassword(String password){
           _password=password;
       }


       public	String  getMailBoxName(){
           return _mailboxname;
       }

       
       public	void    setMailBoxName(String mailboxname){
           _mailboxname=mailboxname;
       }


       public	String  getRadiusUserSecret(){
           return _radiususersecret;
       }

       
       public	void    setRadiusUserSecret(String radiususersecret){
           _radiususersecret=radiususersecret;
       }


       public	String  getExpectregex(){
           return _expectregex;
       }

        
       public	void    setExpectregex(String expectregex){
           _expectregex=expectregex;
       }


       public	int 	getExpectStatusMin(){
            return _expectstatusmin;
       }

        
       public	void    setExpectStatusMin(int expectstatusmin){
          _expectstatusmin=expectstatusmin;
       }


       public	int 	getExpectStatusMax(){
           return _expectstatusmax;
       }

        
       public	void    setExpectStatusMax(int expectstatusmax){
            _expectstatusmax=expectstatusmax;
       }


      public	Requestgettype getRequestGetType(){
           return _requestgettype;
      }

        
      public	void    setRequestGetType(Requestgettype requestgettype){
           _requestgettype=requestgettype;
      }


      public	String  getRequestFileName(){
          return _requestfilename;
      }

       
      public	void    setRequestFileName(String requestfilename){
          _requestfilename=requestfilename;
      }


      public	Requesttype	getRequestType(){
           return _requesttype;
      }

       
      public	void    setRequestType(Requesttype requesttype){
          _requesttype=requesttype;
      }

       
      public	String  getHashValue(){
          return _hashvalue;
      }

       
      public	void    setHashValue(String hash){
          _hashvalue=hash;
      }


      public	boolean isHash(){
          return _ishash;
      }

       
      public	void    setHash(boolean ishash){
          _ishash=ishash;
      }


      public	String  getRequestMethod(){
          return _requestmethod;
      }

        
      public	void    setRequestMethod(String requestmethod){ 
          _requestmethod=requestmethod;
      }


      public	Requestmethodtype   getRequestMethodType(){
          return _requestmethodtype;
      }

        
      public	void    setRequestMethodType(Requestmethodtype requestmethodtype){
           
          _requestmethodtype=requestmethodtype;
      }


      public	String  getRequestGetUrl(){
          return _requestgeturl;
      }

       
      public	void    setRequestGetUrl(String requestgeturl){
          _requestgeturl=requestgeturl;
      }


      public	Cipher	getCipher(){
           return _cipher;
      }

        
      public	void    setCipher(Cipher cipher){
          _cipher=cipher;
      }


      public	boolean getSessionReuse(){
          return _issessionreuse;
      }
 
       
      public	void    setSessionReuse(boolean issessionreuse){
          _issessionreuse=issessionreuse;
      }


      public	Sslversion  getSslVersion(){
          return _sslversion;
      }

        
      public	void    setSslVersion(Sslversion sslversion){
          _sslversion=sslversion;
      }


      public	IPAddress   getNasIpAddress(){
          return _nasipaddress;
      }

       
      public	void    setNasIpAddress(IPAddress nasipaddress){
          _nasipaddress=nasipaddress;
      }


      public	String  getScriptName(){
          return _scriptname;
      }

        
      public	void    setScriptName(String scriptname){
          _scriptname=scriptname;
      }


      public	String  getScriptArguments(){
          return _scriptarguments;
      }

       
      public	void    setScriptArguments(String scriptarguments){
           _scriptarguments=scriptarguments;
      }
      
     
      public String get_community() {
          return _community;
      }

      
      public void set_community(String _community) {
         this._community = _community;
      }

  
      public Hashtable get_oids() {
          return _oids;
      }

      
      public void set_oids(Hashtable _oids) {
          this._oids = _oids;
      }

      
      public String get_version() {
          return _version;
      }

      
      public void set_version(String _version) {
          this._version = _version;
      }
    
    
      public String  get_headerrequired(){
            return _headerrequired;
      }
     
      
      public void  set_headerrequired(String _headerrequired){
            this._headerrequired=_headerrequired;
      }

      
      public String  get_headerproxyrequired(){
            return _headerproxyrequired;
      }
      
      
      public void  set_headerproxyrequired(String _headerproxyrequired){
            this._headerproxyrequired=_headerproxyrequired;
      } 

      
      /**
       * Uses Hashtable put, so a repeated name replaces the earlier value, and a null name or
       * value throws NullPointerException.
       */
      public void addHeader(String header,String headervalue) {
          _headers.put(header,headervalue);
      }
      
      
      /**
       * Copies the table's keys into an array sized from the key set. The order follows the
       * table's iteration order, which need not match insertion order.
       */
      public String[] getHeaderName(){      
         Set c=_headers.keySet();
         Iterator ite = c.iterator();
         String hnames[]=new String[c.size()];
         int i=0;
         while(ite.hasNext())
            hnames[i++]=(String)ite.next();
         return hnames;
      }
    
      
      public void  deleteHeader(String header){
          _headers.remove(header);
      }
    
      
      /**
       * Creates an empty SnmpOid under the given name, replacing any entry already there, and
       * returns it for the caller to fill.
       */
      public SnmpOid addSnmpOid(String oidname) {
         SnmpOid oid = new SnmpOid();
         _oids.put(oidname, oid);
         return oid;
      }
      
          
      public void deleteSnmpOid(String oidname){
         _oids.remove(oidname);
      }
      
             
      /**
       * Returns null when no OID is stored under that name.
       */
      public SnmpOid  getSnmpOid(String oidname){
         return (SnmpOid)_oids.get(oidname);
      }
      

      /**
       * Builds an SnmpOid from an oid sub-command and files it under its OID value. It then reads
       * the optional threshold, type and weight lines from that OID's own sub-mode.
       */
      void parseOID(CmdValues cv) {
         SnmpOid oid=new SnmpOid();
         oid.set_oid(cv.getValue("OID"));
         // The entry is stored before the sub-mode is read, so an oid line with no sub-commands
         // still appears, with default values.
         _oids.put(cv.getValue("OID"), oid);
         ConfigValues cfgVals = cv.getModeCmdsValues();
         // No sub-mode means the OID keeps the defaults SnmpOid was created with.
         if (cfgVals == null) return;
         int numCmds = cfgVals.numCmds();
         for (int i=0; i < numCmds; i++) {
            CmdValues subcv = cfgVals.getCmdValues(i);
            // Each known line name sets one numeric field, and other names are ignored. A
            // non-numeric value throws NumberFormatException out through parse to its caller.
            if (subcv.getCmdName().equals("threshold")) {
                if (subcv.containsKey("LOAD-THRESHOLD")) {
                    oid._threshold = Long.parseLong(subcv.getValue("LOAD-THRESHOLD"));
                }
            } else if (subcv.getCmdName().equals("type")) {
                // The type line supplies the maximum load value under LOAD-MAX-VALUE.
                if (subcv.containsKey("LOAD-MAX-VALUE")) {
                    oid._max=Long.parseLong(subcv.getValue("LOAD-MAX-VALUE"));
                }
            } else if (subcv.getCmdName().equals("weight")) {
                if (subcv.containsKey("LOAD-WEIGHT")) {
                    oid._weight=Integer.parseInt(subcv.getValue("LOAD-WEIGHT"));
                }
            }
          }
      }
      
      
      /**
       * Strips one pair of surrounding double quotes. For example, the value abc with a quote on
       * each side is five characters long and returns abc. A value made of just two quote
       * characters has length 2, fails the length > 2 test and is returned unchanged, as are null
       * and unquoted values.
       */
      public	String removeStringQuotes(String value){
          if ( value != null) {
              int length = value.length();
              if (length > 2 && (value.charAt(0) == '\"') && (value.charAt(length-1) == '\"')) {
                return value.substring(1, length-1);
              }
          }
          return value;
    }
   
        
      /**
       * Fills this probe from a probe command in three steps: protocol, then default port, then
       * each sub-command of its mode in order. Later lines overwrite earlier ones for
       * single-valued fields and append for lists. Fields are not cleared first, so parsing into a
       * probe that is already filled adds to its vectors and tables.
       */
      public	void    parse(CmdValues cv){
	// echo and sip are split by transport: a tcp or udp key picks the combined enum value. Any
	// other protocol text is looked up directly with Protocol.lookupEnum.
	if(cv.getValue("PROTOCOL").equals("echo") && cv.containsKey("tcp"))
            _prtype=Protocol.echo_tcp;
	else   if(cv.getValue("PROTOCOL").equals("echo") && cv.containsKey("udp"))
            _prtype=Protocol.echo_udp;
	else   if(cv.getValue("PROTOCOL").equals("sip") && cv.containsKey("tcp"))
            _prtype=Protocol.sip_tcp;
        else   if(cv.getValue("PROTOCOL").equals("sip") && cv.containsKey("udp"))
            _prtype=Protocol.sip_udp;
	else
            _prtype=Protocol.lookupEnum(cv.getValue("PROTOCOL"));

	// Assigns a default port per protocol. A protocol not listed here, such as icmp, echo or snmp,
	// keeps its current port, so no port command is sent unless a port line sets one. scripted
	// gets 0, which generateSubCmd's port > 0 test also leaves out.
	if(_prtype.equals(Protocol.dns))
		_port = 53;
	else if(_prtype.equals(Protocol.finger))
		_port = 79;
	else if(_prtype.equals(Protocol.ftp))
		_port = 21;
	else if(_prtype.equals(Protocol.http))
		_port = 80;
	else if(_prtype.equals(Protocol.https))
		_port = 443;
	else if(_prtype.equals(Protocol.imap))
		_port = 143;
	else if(_prtype.equals(Protocol.pop))
		_port = 110;
	else if(_prtype.equals(Protocol.radius))
		_port = 1812;
	else if(_prtype.equals(Protocol.rtsp))
		_port = 554;
	else if(_prtype.equals(Protocol.scripted))
		_port = 0;
	else if(_prtype.equals(Protocol.sip_tcp) ||
                _prtype.equals(Protocol.sip_udp))
		_port = 5060;
	else if(_prtype.equals(Protocol.smtp))
		_port = 25;
	else if(_prtype.equals(Protocol.tcp))
		_port = 80;
	else if(_prtype.equals(Protocol.telnet))
		_port = 23;
	else if(_prtype.equals(Protocol.udp))
		_port = 53;
        //Sub-commands
        ConfigValues cfgVals=cv.getModeCmdsValues();
        // A probe command without a sub-mode keeps only its protocol and default port.
        if(cfgVals==null)
            return;
        int numCmds=cfgVals.numCmds();
        for(int i=0;i<numCmds;i++){
            CmdValues subcv=cfgVals.getCmdValues(i);
            if(subcv.getCmdName().equals("description")){
                _description=subcv.getValue("DESCRIPTION");
            } else if(subcv.getCmdName().equals("domain")){
                _domainname=subcv.getValue("DOMAIN-NAME");
            } else if(subcv.getCmdName().equals("expect")){
                  // Only one kind of expect is read per line, checked in this order: IPv6 address,
                  // IPv4 address, regex, then status.
                  if (subcv.containsKey("EXP-ADDRESS-IPV6"))
                      _expectipv6address=subcv.getValue("EXP-ADDRESS-IPV6");
		  else if (subcv.containsKey("EXP-ADDRESS-IPV4"))

                      _expectaddress.add(new IPAddress(subcv.getValue("EXP-ADDRESS-IPV4")));
		  else if (subcv.containsKey("regex")) {
                      // The pattern is taken from RESPONSE. OFFSET is read only when the offset
                      // keyword is also present.
                      _expectregex=subcv.getValue("RESPONSE");
		      if (subcv.containsKey("offset"))
                          _expectregexoffset=Integer.parseInt(subcv.getValue("OFFSET"));
		  }
		  else if (subcv.containsKey("status")) {
                      // Stored as MIN:MAX text, so MIN 200 and MAX 299 give "200:299". The scalar
                      // min and max are overwritten each time, so after two status lines they hold
                      // the second range.
                      _expectstatus.add(subcv.getValue("MIN")+":"+subcv.getValue("MAX"));
                      _expectstatusmin=Integer.parseInt(subcv.getValue("MIN"));
                      _expectstatusmax=Integer.parseInt(subcv.getValue("MAX"));
                  }
            } else if(subcv.getCmdName().equals("faildetect")){
                // This and the other numeric sub-commands use Integer.parseInt. A non-numeric
                // value throws NumberFormatException out of parse, and fields read before that
                // point stay set.
                _faildetect=Integer.parseInt(subcv.getValue("FDETECT"));
            } else if(subcv.getCmdName().equals("interval")){
                _interval=Integer.parseInt(subcv.getValue("INTERVAL"));
            } else if(subcv.getCmdName().equals("ip") && subcv.containsKey("address")){
		// Only an ip line with the address keyword reaches here. A routed key on the same line
		// also marks the address as routed.
		_ipaddress = new IPAddress(subcv.getValue("IPADDR"));
		if (subcv.containsKey("routed"))
                   _isrouted = true;
            } else if(subcv.getCmdName().equals("passdetect")){
                // With the count keyword the count is read. Any other passdetect line is read as
                // an interval.
                if (subcv.containsKey("count"))
                    _passdetectcount=Integer.parseInt(subcv.getValue("PASSDETECT-COUNT"));
		else
                    _passdetectinterval=Integer.parseInt(subcv.getValue("PASSDETECT-INTERVAL"));
            } else if(subcv.getCmdName().equals("port")){
                _port=Integer.parseInt(subcv.getValue("PORT"));
            } else if(subcv.getCmdName().equals("receive")){
                _receivetimeout=Integer.parseInt(subcv.getValue("RECEIVE-TIMEOUT"));
            } else if(subcv.getCmdName().equals("connection") &&
                      subcv.containsKey("term") && subcv.containsKey("forced")){
                // A connection line lacking either term or forced falls through every branch and
                // is ignored.
                _isconnection=true;
            } else if(subcv.getCmdName().equals("open")){
                _opentimeout=Integer.parseInt(subcv.getValue("OPEN-TIMEOUT"));
            } else if(subcv.getCmdName().equals("send-data")){
                _senddata=subcv.getValue("SEND-DATA");
            } else if(subcv.getCmdName().equals("credentials")){
                // Each credential key is optional and read on its own, so one line may set any mix
                // of username, password, secret and mailbox.
                if(subcv.containsKey("USERNAME"))
                    _username=subcv.getValue("USERNAME");
                if (subcv.containsKey("PASSWD"))
                    _password=subcv.getValue("PASSWD");
                if (subcv.containsKey("RADIUS-SECRET"))
                   _radiususersecret=subcv.getValue("RADIUS-SECRET");
                if (subcv.containsKey("MAILBOX"))
                    _mailboxname = subcv.getValue("MAILBOX");
            } else if(subcv.getCmdName().equals("send-data")){
		_requestgettype=Requestgettype.lookupEnum(subcv.getValue("TYPE"));
            } else if(subcv.getCmdName().equals("request")){
                // A url form sets the method type and URL. A FILE-NAME form sets request type get
                // plus the get type and file name. A line with only REQUEST-TYPE sets ls. The url
                // and file checks are independent, so one line can set both groups.
                if (subcv.containsKey("url")) {
                    _requestmethodtype = Requestmethodtype.lookupEnum(subcv.getValue("TYPE"));
                    _requestgeturl=subcv.getValue("URL");
		}
		if (subcv.containsKey("FILE-NAME")) {
                    _requesttype=Requesttype.get;
                    _requestgettype=Requestgettype.lookupEnum(subcv.getValue("TYPE"));
                    _requestfilename=subcv.getValue("FILE-NAME");
		} else if (subcv.containsKey("REQUEST-TYPE")) {
                    _requesttype=Requesttype.ls;
		}
            } else if(subcv.getCmdName().equals("hash")){
                _ishash = true;
                if (subcv.containsKey("HASH-STRING"))
                    _hashvalue=subcv.getValue("HASH-STRING");
            } else if(subcv.getCmdName().equals("header")){
             	// A header line missing its name or value is stored with an empty string in that
             	// place rather than skipped.
             	String header="";
                String headervalue="";
                            
                if (subcv.containsKey("FIELD-NAME"))
                    header =subcv.getValue("FIELD-NAME");

		if (subcv.containsKey("FIELD-VALUE"))
                    headervalue =removeStringQuotes(subcv.getValue("FIELD-VALUE"));

		// proxy-require and require, in any letter case, go to their own fields and replace any
		// earlier value. All other names go into _headers through addHeader.
		if (header.equalsIgnoreCase("proxy-require"))
                    _headerproxyrequired = headervalue;
                else if (header.equalsIgnoreCase("require"))
                    _headerrequired = headervalue;
                else
                    addHeader(header,headervalue);
            } else if(subcv.getCmdName().equals("ssl")){
		// An ssl line may carry cipher, session-reuse and version keys, and each is read
		// independently.
		if (subcv.containsKey("cipher"))
		    _cipher=Cipher.lookupEnum(subcv.getValue("CIPHER"));
		if (subcv.containsKey("session-reuse"))
                    _issessionreuse=true;
			if (subcv.containsKey("version"))
                            _sslversion=Sslversion.lookupEnum(subcv.getValue("VERSION"));
				} else if(subcv.getCmdName().equals("nas") &&
                                          subcv.containsKey("NAS-IPADDR")){
                                    // A nas line without NAS-IPADDR does not reach this branch and
                                    // is ignored.
                                    _nasipaddress=new IPAddress(subcv.getValue("NAS-IPADDR"));
                } else if(subcv.getCmdName().equals("script")){
                    // The script name and its arguments are separate optional keys on the same
                    // line.
                    if (subcv.containsKey("SCR-NAME"))
                        _scriptname=subcv.getValue("SCR-NAME");
                    if (subcv.containsKey("SCR-VALUE"))
                        _scriptarguments=subcv.getValue("SCR-VALUE");
                } else if (subcv.getCmdName().equals("community")) {
			if (subcv.containsKey("COMMUNITY-STRING"))
				_community=subcv.getValue("COMMUNITY-STRING");
		} else if (subcv.getCmdName().equals("version")) {
			if (subcv.containsKey("VERSION"))
				_version=subcv.getValue("VERSION");
		} else if (subcv.getCmdName().equals("oid") && subcv.containsKey("OID")) {
                        // The oid sub-command has its own sub-mode, which parseOID reads.
                        parseOID(subcv);
                }
            }
        }
           
        
         public	void print() {
         }

         
	/*************************************************************
Methods to get the deleted state
*************************************************************/

HashMap delVars=null;
/**
 * Treats this probe as the new state and other as the old one. Records each field that other has
 * set but this has not, using the field name as both key and value. For example, a backup with
 * _interval 10 against a new probe with -1 yields "_interval". The map is also kept in this
 * probe's delVars field, which generateDelivery copies to the backup.
 */
public HashMap getDeletedVars(Probe other) {
    delVars = new HashMap();
    // With no old probe there is nothing to remove, but the empty map still replaces any earlier
    // result in delVars.
    if (other == null)
        return delVars;
    if (_description == null && other._description != null)
        delVars.put("_description","_description");
    if (_domainname == null && other._domainname != null)
        delVars.put("_domainname","_domainname");
    if (_expectipv6address == null && other._expectipv6address != null)
        delVars.put("_expectipv6address","_expectipv6address");
    if (_faildetect == -1 && other._faildetect != -1)
        delVars.put("_faildetect","_faildetect");
    if (_interval == -1 && other._interval != -1)
        delVars.put("_interval","_interval");
    if (_ipaddress == null && other._ipaddress != null)
        delVars.put("_ipaddress","_ipaddress");
    // _isrouted and _ishash are flagged on any difference in either direction. _isconnection and
    // _issessionreuse are flagged only when the old value was true.
    if (_isrouted != other._isrouted)
        delVars.put("_isrouted","_isrouted");
    if (_passdetectcount == -1 && other._passdetectcount != -1)
        delVars.put("_passdetectcount","_passdetectcount");
    if (_passdetectinterval == -1 && other._passdetectinterval != -1)
        delVars.put("_passdetectinterval","_passdetectinterval");
    if (_port == -1 && other._port != -1)
        delVars.put("_port","_port");
    if (_receivetimeout == -1 && other._receivetimeout != -1)
        delVars.put("_receivetimeout","_receivetimeout");
    // Only a change from true to false counts as a removal here. A change from false to true is
    // not recorded.
    if (_isconnection != other._isconnection && other._isconnection == true)
        delVars.put("_isconnection","_isconnection");
    if (_opentimeout == -1 && other._opentimeout != -1)
        delVars.put("_opentimeout","_opentimeout");
    if (_senddata == null && other._senddata != null)
        delVars.put("_senddata","_senddata");
    if (_username == null && other._username != null)
        delVars.put("_username","_username");
    if (_password == null && other._password != null)
        delVars.put("_password","_password");
    if (_mailboxname == null && other._mailboxname != null)
        delVars.put("_mailboxname","_mailboxname");
    if (_radiususersecret == null && other._radiususersecret != null)
        delVars.put("_radiususersecret","_radiususersecret");
    if (_expectregexoffset == -1 && other._expectregexoffset != -1)
        delVars.put("_expectregexoffset","_expectregexoffset");
    if (_expectregex == null && other._expectregex != null)
        delVars.put("_expectregex","_expectregex");
    if (_requestgettype == null && other._requestgettype != null)
        delVars.put("_requestgettype","_requestgettype");
    if (_requestfilename == null && other._requestfilename != null)
        delVars.put("_requestfilename","_requestfilename");
    if (_requesttype == null && other._requesttype != null)
        delVars.put("_requesttype","_requesttype");
    if (_hashvalue == null && other._hashvalue != null)
        delVars.put("_hashvalue","_hashvalue");
    if (_ishash != other._ishash)
        delVars.put("_ishash","_ishash");
    // These helpers fill other.deletedHeaders, other.deletedExpectAddresses and
    // other.deletedExpectStatuses rather than maps on this probe. The old probe's generateSubCmd
    // reads them when it emits removals.
    getDeletedHeaders(other);
    getDeletedExpectAddresses(other);
    getDeletedExpectStatuses(other);
    if (_requestmethod == null && other._requestmethod != null)
        delVars.put("_requestmethod","_requestmethod");
    if (_requestmethodtype == null && other._requestmethodtype != null)
        delVars.put("_requestmethodtype","_requestmethodtype");
    if (_requestgeturl == null && other._requestgeturl != null)
        delVars.put("_requestgeturl","_requestgeturl");
    if (_cipher == null && other._cipher != null)
        delVars.put("_cipher","_cipher");
    if (_issessionreuse != other._issessionreuse && other._issessionreuse == true)
        delVars.put("_issessionreuse","_issessionreuse");
    if (_sslversion == null && other._sslversion != null)
        delVars.put("_sslversion","_sslversion");
    if (_nasipaddress == null && other._nasipaddress != null)
        delVars.put("_nasipaddress","_nasipaddress");
    if (_scriptname == null && other._scriptname != null)
        delVars.put("_scriptname","_scriptname");
    if (_scriptarguments == null && other._scriptarguments != null)
        delVars.put("_scriptarguments","_scriptarguments");
    if (_community == null && other._community != null)
        delVars.put("_community","_community");
    if (_version == null && other._version != null)
        delVars.put("_version","_version");
    if (_headerproxyrequired == null && other._headerproxyrequired != null)
        delVars.put("_headerproxyrequired","_headerproxyrequired");
    if (_headerrequired == null && other._headerrequired != null)
        delVars.put("_headerrequired","_headerrequired");
    // Also sets delVars on each SnmpOid that both probes hold under the same name.
    getDeletedOid(other);
    return delVars;
}
/**
 * Filled on the old probe by the getDeleted helpers and read by that probe's own generateSubCmd in
 * the removal pass. Each helper creates a fresh map on every call, so results from an earlier diff
 * do not carry over.
 */
HashMap deletedHeaders=null;
HashMap deletedExpectAddresses=null;
HashMap deletedExpectStatuses=null;
HashMap deletedOids=null;

/**
 * Puts into other.deletedHeaders every header name that other has and this lacks, with other's
 * value. For example, old headers A and B against new A give B. Only names are compared, so a
 * header whose value changed is not listed. If this has no table, all of other's headers count as
 * removed.
 */
public void getDeletedHeaders(Probe other) {
    other.deletedHeaders = new HashMap();
    if (_headers == null && other._headers != null) {
        Enumeration i = other._headers.keys();
        while (i != null && i.hasMoreElements()) {
            String hname = (String)i.nextElement();
            other.deletedHeaders.put(hname, other._headers.get(hname));
        }
    } else if (_headers != null && other._headers != null) {
        Enumeration i = other._headers.keys();
        while (i != null && i.hasMoreElements()) {
            String hname = (String)i.nextElement();
            if (!_headers.containsKey(hname))
                 other.deletedHeaders.put(hname, other._headers.get(hname));
        }
    }
}

/**
 * Scans the vector comparing each address's text with curip. A null vector or no match gives
 * false.
 */
public boolean expectAddressExists(String curip, Vector eb) {
    if (eb != null) {
        Enumeration i = eb.elements();
        while (i != null && i.hasMoreElements()) {
            IPAddress ip = (IPAddress)i.nextElement();
            if (ip.toString().equals(curip))
                return true;
        }
     }
     return false;
}

/**
 * Looks for an exact string match of a MIN:MAX entry. A null vector gives false.
 */
public boolean expectStatusExists(String minmax, Vector eb) {
    if (eb != null) {
        Enumeration i = eb.elements();
        while (i != null && i.hasMoreElements()) {
            String es = (String)i.nextElement();
            if (es.equals(minmax))
                return true;
        }
     }
     return false;
}

/**
 * Keys are the address text, so equal addresses collapse to one entry. Whether an address is
 * present here is tested with Vector.contains, which uses IPAddress equals rather than the text.
 */
public void getDeletedExpectAddresses(Probe other) {
    other.deletedExpectAddresses = new HashMap(); 
    if (_expectaddress == null && other._expectaddress != null) {
        Enumeration i = other._expectaddress.elements();
        while (i != null && i.hasMoreElements()) {
            IPAddress ip = (IPAddress)i.nextElement();
            other.deletedExpectAddresses.put(ip.toString(), ip);
        }
    } else if (_expectaddress != null && other._expectaddress != null) {
        Enumeration i = other._expectaddress.elements();
        while (i != null && i.hasMoreElements()) {
            IPAddress ip = (IPAddress)i.nextElement();
            if (!_expectaddress.contains(ip))
                 other.deletedExpectAddresses.put(ip.toString(), ip);
        }
    }
}

/**
 * Same steps as the address diff, applied to the MIN:MAX strings. Key and value are the same
 * string.
 */
public void getDeletedExpectStatuses(Probe other) {
    other.deletedExpectStatuses = new HashMap(); 
    if (_expectstatus == null && other._expectstatus != null) {
        Enumeration i = other._expectstatus.elements();
        while (i != null && i.hasMoreElements()) {
            String ip = (String)i.nextElement();
            other.deletedExpectStatuses.put(ip.toString(), ip);
        }
    } else if (_expectstatus != null && other._expectstatus != null) {
        Enumeration i = other._expectstatus.elements();
        while (i != null && i.hasMoreElements()) {
            String ip = (String)i.nextElement();
            if (!_expectstatus.contains(ip))
                 other.deletedExpectStatuses.put(ip.toString(), ip);
        }
    }
}

/**
 * OIDs found only in other go into other.deletedOids. For OIDs present in both, the new SnmpOid's
 * getDeletedVars computes the removals and stores them on the old one, so the removal pass can
 * still emit sub-commands for OIDs that remain.
 */
public void getDeletedOid(Probe other) {
    other.deletedOids = new HashMap();
    if (_oids == null && other._oids != null) {
        Enumeration i = other._oids.keys();
        while (i != null && i.hasMoreElements()) {
            String oidName = (String)i.nextElement();
            other.deletedOids.put(oidName, other._oids.get(oidName));
        }
    } else if (_oids != null && other._oids != null) {
        Enumeration i = other._oids.keys();
        while (i != null && i.hasMoreElements()) {
            String oidName = (String)i.nextElement();
            SnmpOid otherOid = (SnmpOid)other._oids.get(oidName);
            SnmpOid oid = (SnmpOid)_oids.get(oidName);
            if (oid == null)
                other.deletedOids.put(oidName, otherOid);
            else
                otherOid.delVars = oid.getDeletedVars(otherOid);
        }
    }
}

/**
 * Null-safe comparison: two nulls are equal, one null is not, and otherwise Object.equals decides.
 * It takes two arguments, so it overloads Object.equals rather than overriding it.
 */
public  boolean equals(Object obj1, Object obj2) {
    if (obj1 != null && obj2 != null) {
        if (obj1.equals(obj2)) return true;
    } else  if (obj1 == obj2) return true;
    return false;
}

/**
 * Returns true at the first field that differs between this and other, treating null, -1 and false
 * as unset, so a set-versus-unset pair counts as a change. It reads other's fields and both
 * protocols' toString without null checks, so other and both protocols must be non-null.
 */
public boolean isModified(Probe other) {
    if (_prname != null && other._prname != null) {
        if (_prname.equals(other._prname) == false) 
            return true;
    } else if (_prname == null && other._prname != null)
             return true;
             else  if (_prname != null && other._prname == null) 
                      return true;
    // Enum values are compared by their text rather than by identity.
    if (_prtype.toString() != null && other._prtype.toString() != null) {
        if (_prtype.toString().equals(other._prtype.toString()) == false) 
            return true;
    } else if (_prtype.toString() == null && other._prtype.toString() != null)
             return true;
             else  if (_prtype.toString() != null && other._prtype.toString() == null) 
                      return true;
    if (_description != null && other._description != null) {
        if (_description.equals(other._description) == false) 
            return true;
    } else if (_description == null && other._description != null)
             return true;
             else  if (_description != null && other._description == null) 
                      return true;
    if (_domainname != null && other._domainname != null) {
        if (_domainname.equals(other._domainname) == false) 
            return true;
    } else if (_domainname == null && other._domainname != null)
             return true;
             else  if (_domainname != null && other._domainname == null) 
                      return true;
    if (_expectipv6address != null && other._expectipv6address != null) {
        if (_expectipv6address.equals(other._expectipv6address) == false) 
            return true;
    } else if (_expectipv6address == null && other._expectipv6address != null)
             return true;
             else  if (_expectipv6address != null && other._expectipv6address == null) 
                      return true;
    // Address lists are compared through the vectors' toString, so the same addresses in a
    // different order count as a change.
    if (_expectaddress != null && other._expectaddress != null) {
        if (_expectaddress.toString().equals(other._expectaddress.toString()) == false) 
            return true;
    } else if (_expectaddress == null && other._expectaddress != null)
             return true;
             else  if (_expectaddress != null && other._expectaddress == null) 
                      return true;
    // For ints, the three branches come down to a plain inequality test with -1 as a possible
    // value. For example, 5 against -1 is a change, and -1 against -1 is not.
    if (_faildetect != -1 && other._faildetect != -1) {
        if (_faildetect != other._faildetect)
            return true;
    } else if (_faildetect == -1 && other._faildetect != -1)
             return true;
             else if (_faildetect != -1 && other._faildetect == -1)
             return true;
    if (_interval != -1 && other._interval != -1) {
        if (_interval != other._interval)
            return true;
    } else if (_interval == -1 && other._interval != -1)
             return true;
             else if (_interval != -1 && other._interval == -1)
             return true;
    if (_ipaddress != null && other._ipaddress != null) {
        if (_ipaddress.toString().equals(other._ipaddress.toString()) == false)
            return true;
    } else if (_ipaddress == null && other._ipaddress != null)
             return true;
             else  if (_ipaddress != null && other._ipaddress == null) 
                      return true;
    if (_isrouted != other._isrouted)
        return true;
    if (_passdetectcount != -1 && other._passdetectcount != -1) {
        if (_passdetectcount != other._passdetectcount)
            return true;
    } else if (_passdetectcount == -1 && other._passdetectcount != -1)
             return true;
             else if (_passdetectcount != -1 && other._passdetectcount == -1)
             return true;
    if (_passdetectinterval != -1 && other._passdetectinterval != -1) {
        if (_passdetectinterval != other._passdetectinterval)
            return true;
    } else if (_passdetectinterval == -1 && other._passdetectinterval != -1)
             return true;
             else  if (_passdetectinterval != -1 && other._passdetectinterval == -1) 
                      return true;
    if (_port != -1 && other._port != -1) {
        if (_port != other._port)
            return true;
    } else if (_port == -1 && other._port != -1)
             return true;
             else  if (_port != -1 && other._port == -1) 
                      return true;
    if (_receivetimeout != -1 && other._receivetimeout != -1) {
        if (_receivetimeout != other._receivetimeout)
            return true;
    } else if (_receivetimeout == -1 && other._receivetimeout != -1)
             return true;
             else  if (_receivetimeout != -1 && other._receivetimeout == -1) 
                      return true;
    if (_isconnection != other._isconnection)
        return true;
    if (_opentimeout != -1 && other._opentimeout != -1) {
        if (_opentimeout != other._opentimeout)
            return true;
    } else if (_opentimeout == -1 && other._opentimeout != -1)
             return true;
             else  if (_opentimeout != -1 && other._opentimeout == -1) 
                      return true;
    if (_senddata != null && other._senddata != null) {
        if (_senddata.equals(other._senddata) == false) 
            return true;
    } else if (_senddata == null && other._senddata != null)
             return true;
             else  if (_senddata != null && other._senddata == null) 
                      return true;
    if (_username != null && other._username != null) {
        if (_username.equals(other._username) == false) 
            return true;
    } else if (_username == null && other._username != null)
             return true;
             else  if (_username != null && other._username == null) 
                      return true;
    if (_password != null && other._password != null) {
        if (_password.equals(other._password) == false) 
            return true;
    } else if (_password == null && other._password != null)
             return true;
             else  if (_password != null && other._password == null) 
                      return true;
    if (_mailboxname != null && other._mailboxname != null) {
        if (_mailboxname.equals(other._mailboxname) == false) 
            return true;
    } else if (_mailboxname == null && other._mailboxname != null)
             return true;
             else  if (_mailboxname != null && other._mailboxname == null) 
                      return true;
    if (_radiususersecret != null && other._radiususersecret != null) {
        if (_radiususersecret.equals(other._radiususersecret) == false) 
            return true;
    } else if (_radiususersecret == null && other._radiususersecret != null)
             return true;
             else  if (_radiususersecret != null && other._radiususersecret == null) 
                      return true;
    if (_expectregexoffset != -1 && other._expectregexoffset != -1) {
        if (_expectregexoffset != other._expectregexoffset)
            return true;
    } else if (_expectregexoffset == -1 && other._expectregexoffset != -1)
             return true;
             else  if (_expectregexoffset != -1 && other._expectregexoffset == -1) 
                      return true;
    if (_expectregex != null && other._expectregex != null) {
        if (_expectregex.equals(other._expectregex) == false) 
            return true;
    } else if (_expectregex == null && other._expectregex != null)
             return true;
             else  if (_expectregex != null && other._expectregex == null) 
                      return true;
    // Status lists are compared by their text the same way, so order matters here too.
    if (_expectstatus != null && other._expectstatus != null) {
        if (_expectstatus.toString().equals(other._expectstatus.toString()) == false) 
            return true;
    } else if (_expectstatus == null && other._expectstatus != null)
             return true;
             else  if (_expectstatus != null && other._expectstatus == null) 
                      return true;
    if (_expectstatusmin != -1 && other._expectstatusmin != -1) {
        if (_expectstatusmin != other._expectstatusmin)
            return true;
    } else if (_expectstatusmin == -1 && other._expectstatusmin != -1)
             return true;
             else  if (_expectstatusmin != -1 && other._expectstatusmin == -1) 
                      return true;
    if (_expectstatusmax != -1 && other._expectstatusmax != -1) {
        if (_expectstatusmax != other._expectstatusmax)
            return true;
    } else if (_expectstatusmax == -1 && other._expectstatusmax != -1)
             return true;
             else  if (_expectstatusmax != -1 && other._expectstatusmax == -1) 
                      return true;
    if (_requestgettype != null && other._requestgettype != null) {
        if (_requestgettype.toString().equals(other._requestgettype.toString()) == false) 
            return true;
    } else if (_requestgettype == null && other._requestgettype != null)
             return true;
             else  if (_requestgettype != null && other._requestgettype == null) 
                      return true;
    if (_requestfilename != null && other._requestfilename != null) {
        if (_requestfilename.equals(other._requestfilename) == false) 
            return true;
    } else if (_requestfilename == null && other._requestfilename != null)
             return true;
             else  if (_requestfilename != null && other._requestfilename == null) 
                      return true;
    if (_requesttype != null && other._requesttype != null) {
        if (_requesttype.toString().equals(other._requesttype.toString()) == false) 
            return true;
    } else if (_requesttype == null && other._requesttype != null)
             return true;
             else  if (_requesttype != null && other._requesttype == null) 
                      return true;
    if (_hashvalue != null && other._hashvalue != null) {
        if (_hashvalue.equals(other._hashvalue) == false) 
            return true;
    } else if (_hashvalue == null && other._hashvalue != null)
             return true;
             else  if (_hashvalue != null && other._hashvalue == null) 
                      return true;
    if (_ishash != other._ishash)
        return true;
    // Headers are compared with Hashtable.equals, which ignores insertion order.
    if (_headers != null && other._headers != null) {
        if (_headers.equals(other._headers) == false)
            return true;
    } else if (_headers == null && other._headers != null)
             return true;
             else  if (_headers != null && other._headers == null) 
                      return true;
    if (_requestmethodtype != null && other._requestmethodtype != null) {
        if (_requestmethodtype.toString().equals(other._requestmethodtype.toString()) == false) 
            return true;
    } else if (_requestmethodtype == null && other._requestmethodtype != null)
             return true;
             else  if (_requestmethodtype != null && other._requestmethodtype == null) 
                      return true;
    if (_requestgeturl != null && other._requestgeturl != null) {
        if (_requestgeturl.equals(other._requestgeturl) == false) 
            return true;
    } else if (_requestgeturl == null && other._requestgeturl != null)
             return true;
             else  if (_requestgeturl != null && other._requestgeturl == null) 
                      return true;
    if (_cipher != null && other._cipher != null) {
        if (_cipher.toString().equals(other._cipher.toString()) == false) 
            return true;
    } else if (_cipher == null && other._cipher != null)
             return true;
             else  if (_cipher != null && other._cipher == null) 
                      return true;
    if (_issessionreuse != other._issessionreuse)
        return true;
    if (_sslversion != null && other._sslversion != null) {
        if (_sslversion.toString().equals(other._sslversion.toString()) == false) 
            return true;
    } else if (_sslversion == null && other._sslversion != null)
             return true;
             else  if (_sslversion != null && other._sslversion == null) 
                      return true;
    if (_nasipaddress != null && other._nasipaddress != null) {
        if (_nasipaddress.toString().equals(other._nasipaddress.toString()) == false) 
            return true;
    } else if (_nasipaddress == null && other._nasipaddress != null)
             return true;
             else  if (_nasipaddress != null && other._nasipaddress == null) 
                      return true;
    if (_scriptname != null && other._scriptname != null) {
        if (_scriptname.equals(other._scriptname) == false) 
            return true;
    } else if (_scriptname == null && other._scriptname != null)
             return true;
             else  if (_scriptname != null && other._scriptname == null) 
                      return true;
    if (_scriptarguments != null && other._scriptarguments != null) {
        if (_scriptarguments.equals(other._scriptarguments) == false) 
            return true;
    } else if (_scriptarguments == null && other._scriptarguments != null)
             return true;
             else  if (_scriptarguments != null && other._scriptarguments == null) 
                      return true;
    // The remaining fields go through the null-safe equals helper. OID tables are compared with
    // SnmpOid.equals.
    if (equals(_community, other._community) == false ||
        equals(_version, other._version) == false ||
        equals(_requestmethod, other._requestmethod) == false ||
        SnmpOid.equals(_oids, other._oids) == false ||
        equals(_headerrequired, other._headerrequired) == false ||
        equals(_headerproxyrequired, other._headerproxyrequired) == false)
        return true;
    return false;
}



    /*************************************************************
     *	Step 0:  Generate delivery
     *************************************************************/
        
   
    public static final String KEY_PORT = "port";
    public static final String KEY_PORT_VAL = "PORT";
    public static final String KEY_TCP = "tcp";
    public static final String KEY_DNS = "dns";
    public static final String KEY_FINGER = "finger";
    public static final String KEY_FTP = "ftp";
    public static final String KEY_HTTP = "http";
    public static final String KEY_HTTPS = "https";
    public static final String KEY_ICMP = "icmp";
    public static final String KEY_IMAP = "imap";
    public static final String KEY_POP = "pop";
    public static final String KEY_RADIUS = "radius";
    public static final String KEY_SCRIPTED = "scripted";
    public static final String KEY_SMTP = "smtp";
    public static final String KEY_TELNET = "telnet";
    public static final String KEY_UDP = "udp";
    /**
     * This and KEY_ECHO_UDP are compared with Protocol.toString() in generateDelivery to recognise
     * the echo transports.
     */
    public static final String KEY_ECHO_TCP = "echo_tcp";
    public static final String KEY_ECHO_UDP = "echo_udp";
    public static final String KEY_PROBE = "probe";
    /**
     * Action code for an update. generateDelivery sends the probe command itself with action 1 and
     * builds sub-commands from both the new probe and the backup.
     */
    public static final int KEY_UPDATEPROBE=3; 

    /**
     * Appends one probe command to values, carrying PROTOCOL and NAME plus a sub-mode chosen by
     * action. Action 1 sends this probe's full settings. KEY_UPDATEPROBE sends this probe's
     * settings and the backup's removals under one command marked action 1. Any other action sends
     * the bare probe command with that action. Any exception is logged and rethrown as
     * DiceException.
     */
    public void generateDelivery(ConfigValues values,int action,
                                        Probe backupP)
         throws DiceException 
     {
      CmdValues cv;
        try{
            cv = new CmdValues(KEY_PROBE);
            // echo and sip variants are sent in the split form parse reads: a base PROTOCOL of
            // echo or sip plus a tcp or udp key. Other protocols send their enum text.
            if (getProtocol() != null && (getProtocol().toString().equals(KEY_ECHO_TCP) || 
                getProtocol().toString().equals(KEY_ECHO_UDP) || 
                 getProtocol() == Protocol.sip_tcp || 
                 getProtocol() == Protocol.sip_udp)) {
               String protocol;
               if (getProtocol() == Protocol.sip_tcp || 
                 getProtocol() == Protocol.sip_udp)
               protocol="sip";
                else protocol="echo";
               cv.addValue("PROTOCOL",protocol);
               if ((getProtocol().toString().equals(KEY_ECHO_TCP)) || getProtocol() == Protocol.sip_tcp)
                 cv.addValue(KEY_TCP,KEY_TCP);
               if ((getProtocol().toString().equals(KEY_ECHO_UDP))||getProtocol() == Protocol.sip_udp)
                 cv.addValue(KEY_UDP,KEY_UDP);
            }
            else if (getProtocol() != null)
              cv.addValue("PROTOCOL", getProtocol().toString());
            cv.addValue("NAME", _prname);
            cv.setAction(action);
            // The probe command itself carries action 1 for an update. The original action value
            // still picks the sub-command path below.
            if(action==KEY_UPDATEPROBE)
                cv.setAction(1);
            // A plain add: every configured setting of this probe goes out with action 1.
            if(action==1){
              ConfigValues subCv=new ConfigValues();
              generateSubCmd(subCv,action,backupP); //CURRENT
              cv.setModeCmdsValues(subCv);
            }  
            if(action==KEY_UPDATEPROBE){
                ConfigValues subCv=new ConfigValues();
                // Without a backup, an update produces no sub-mode at all.
                if (backupP != null) {
                    // The diff must run first so that delVars and the backup's deleted maps exist.
                    // delVars is copied to the backup because backupP.generateSubCmd reads its own
                    // field.
                    getDeletedVars(backupP);
                    backupP.delVars = delVars;
                // New settings with action 1. Action 1 bypasses the delVars filter, so every set
                // field is emitted, while expect addresses and statuses are limited to ones the
                // backup lacks.
                generateSubCmd(subCv,1,backupP);//NEW
                // Then the backup with action 2, which emits only entries marked as removed. Both
                // lists land in the same sub-mode, additions first.
                backupP.generateSubCmd(subCv,2,backupP);//OLD
                cv.setModeCmdsValues(subCv);
                }
            }
            values.addCmdValues(cv);
	}catch(Exception e){
            Log.println("Error: exception in generatedelivery of mpcace "+e);
                throw new DiceException("exception in generatedelivery of probes"+e);
        }
    }
    /**
     * Adds one sub-command per configured setting, limited to the protocols listed for each, and
     * tags each with action. With action 2, most single settings pass only if their field name is
     * in delVars, while lists use the deleted maps filled by the getDeleted helpers. An exception
     * stops the pass and is logged, not rethrown, so generateDelivery still sends whatever was
     * added before it.
     */
    private void generateSubCmd(ConfigValues subCvs,int action,Probe backupP){
      CmdValues subCmd;
      try{
        
        // connection term forced is sent only for the listed connection-based protocols, and only
        // when the flag is set.
        if((getProtocol().toString().equalsIgnoreCase("ftp")||
            getProtocol().toString().equalsIgnoreCase("finger")||
            getProtocol().toString().equalsIgnoreCase("tcp")||
            getProtocol().toString().equalsIgnoreCase("http")||
            getProtocol().toString().equalsIgnoreCase("https")||
            getProtocol().toString().equalsIgnoreCase("imap")||
            getProtocol().toString().equalsIgnoreCase("pop")||
            getProtocol().toString().equalsIgnoreCase("smtp")||
            getProtocol().toString().equalsIgnoreCase("telnet")||
            getProtocol().toString().equalsIgnoreCase("echo_tcp")||
            getProtocol() == Protocol.rtsp||
            getProtocol() == Protocol.sip_tcp)&&(this._isconnection)){
            subCmd = new CmdValues("connection");
            subCmd.addValue("term","term");
            subCmd.addValue("forced","forced");
            subCmd.setAction(action);
            // Shared filter used throughout: in an update or removal pass, the command is skipped
            // unless its field is named in delVars, and a null delVars skips it as well. In action
            // 1 the command is always added.
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_isconnection")==null))
                  ;
                else
                   subCvs.addCmdValues(subCmd);
          }
         
          // The domain line is sent only for dns probes.
          if(getProtocol().toString().equalsIgnoreCase("dns") && _domainname!=null) {
            subCmd = new CmdValues("domain");
            subCmd.addValue("DOMAIN-NAME",_domainname);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null|| delVars.get("_domainname")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }
             
          // The mailbox credential goes out as its own command, separate from the username line
          // below.
          if(_mailboxname != null){
            subCmd = new CmdValues("credentials");
            subCmd.addValue("mailbox","mailbox");
            subCmd.addValue("MAILBOX",_mailboxname);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_mailboxname")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }

          // Password and secret ride on the username command, so they are sent only when a
          // username is set. Their removal is keyed on _username alone.
          if (_username !=null) {
            subCmd = new CmdValues("credentials");
            subCmd.addValue("USERNAME",_username);
            if (_password != null)
              subCmd.addValue("PASSWD",_password);
            if (_radiususersecret != null){
              subCmd.addValue("secret","secret");
              subCmd.addValue("RADIUS-SECRET",_radiususersecret);
            }
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_username")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }

          if(( getProtocol().toString().equalsIgnoreCase("tcp")||
               getProtocol().toString().equalsIgnoreCase("ftp")||
               getProtocol().toString().equalsIgnoreCase("telnet")||
               getProtocol().toString().equalsIgnoreCase("udp") ||
               getProtocol().toString().equalsIgnoreCase("https")||
               getProtocol().toString().equalsIgnoreCase("http")||
               getProtocol() == Protocol.sip_tcp||
               getProtocol() == Protocol.sip_udp)&&
               (_expectregex!=null)){
            subCmd = new CmdValues("expect");
            subCmd.addValue("regex","regex");
            subCmd.addValue("RESPONSE",_expectregex);
            // The offset is sent only when positive, so both 0 and the -1 default leave it out.
            if (_expectregexoffset > 0){
                subCmd.addValue("offset","offset");
                subCmd.addValue("OFFSET",new Integer(_expectregexoffset).toString());
            }
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_expectregex")==null))
                ;
            else
                subCvs.addCmdValues(subCmd);
          }
                
          // Each DNS expected address becomes its own command. In action 2 only addresses in
          // deletedExpectAddresses are sent. In action 1, all are sent when there is no backup;
          // otherwise only those whose text is absent from the backup's list. For example, new A
          // and B against backup A adds only B.
          if((getProtocol().toString().equalsIgnoreCase("dns"))){
            Enumeration i=_expectaddress.elements();
            while (i!=null && i.hasMoreElements()){
              IPAddress ip=(IPAddress)i.nextElement();
              subCmd = new CmdValues ("expect");
              subCmd.addValue("address","address");
              subCmd.addValue("EXP-ADDRESS-IPV4",ip.toString());
              subCmd.setAction(action);
              if((action==2 && deletedExpectAddresses!=null && deletedExpectAddresses.get(ip.toString()) != null) ||
                 ((backupP==null) && (action==1)) ||
                 (!expectAddressExists(ip.toString(), backupP._expectaddress) && (action==1))) {
                       subCvs.addCmdValues(subCmd);
              }
            }
          }
                
          //get type of expect status
          if(( getProtocol().toString().equalsIgnoreCase("ftp")||
                getProtocol().toString().equalsIgnoreCase("https")||
                getProtocol().toString().equalsIgnoreCase("icmp")||
                getProtocol().toString().equalsIgnoreCase("smtp")||
                getProtocol().toString().equalsIgnoreCase("telnet")||
                getProtocol().toString().equalsIgnoreCase("http")||
                getProtocol() == Protocol.rtsp||
                getProtocol() == Protocol.sip_tcp||
                getProtocol() == Protocol.sip_udp) ){
            // Statuses follow the same rules as addresses, matched by their MIN:MAX text. Each
            // entry is split on the colon into the MIN and MAX values.
            Enumeration i=_expectstatus.elements();
            while (i!=null && i.hasMoreElements()){
              String es=(String)i.nextElement();
              StringTokenizer st=new StringTokenizer(es,":");
              String min=st.nextToken();
              String max=st.nextToken();
              subCmd = new CmdValues ("expect");
              subCmd.addValue("status","status");
              subCmd.addValue("MIN",min);
              subCmd.addValue("MAX",max);
              subCmd.setAction(action);
                    
              // Same three cases as for addresses: a removal listed in deletedExpectStatuses, an
              // add with no backup, or an add of a range the backup lacks.
              if((action==2 && deletedExpectStatuses!=null && deletedExpectStatuses.get(es.toString()) != null) ||
                 ((backupP==null) && (action==1)) ||
                 ((backupP!=null) && (!expectStatusExists(es.toString(), backupP._expectstatus)) && (action==1))) {
                     subCvs.addCmdValues(subCmd);
              }
            }
          }

          // Sends REQUEST-TYPE, plus the get type and file name when a get type is set.
          if((_requesttype != null)){
            subCmd = new CmdValues("request");
            subCmd.addValue("REQUEST-TYPE",_requesttype.toString());
            if (_requestgettype != null) {
              subCmd.addValue("get","get");
              subCmd.addValue("TYPE",_requestgettype.toString());
              subCmd.addValue("FILE-NAME",_requestfilename);
            }else if (_requestgettype != null) {
              subCmd.addValue("get","get");
              subCmd.addValue("TYPE",_requestgettype.toString());
              subCmd.addValue("FILE-NAME",_requestfilename);
            }
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null || delVars.get("_requesttype")==null))
               ;
            else
              subCvs.addCmdValues(subCmd);
          }
                
          // The method line, with an optional URL, is sent only for http, https and rtsp.
          if((getProtocol().toString().equalsIgnoreCase("http")||
              getProtocol().toString().equalsIgnoreCase("https")||
              getProtocol() == Protocol.rtsp)&&
              (_requestmethodtype != null)){
            subCmd = new CmdValues("request");
            subCmd.addValue("method","method");
            subCmd.addValue("TYPE",_requestmethodtype.toString());
            if (_requestgeturl != null){
              subCmd.addValue("url","url");
              subCmd.addValue("URL",_requestgeturl);
            }
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_requestmethodtype")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }

          // The request command line for imap and pop carries _requestmethod.
          if ((getProtocol().toString().equalsIgnoreCase("imap")||
               getProtocol().toString().equalsIgnoreCase("pop"))&&
               (_requestmethod != null)){
            subCmd = new CmdValues("request");
            subCmd.addValue("command","command");
            subCmd.addValue("REQUEST-METHOD",_requestmethod.toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_requestmethod")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }    
                
          // Hash and header lines are limited to http, https and rtsp.
          if((getProtocol().toString().equalsIgnoreCase("http")||
              getProtocol().toString().equalsIgnoreCase("https")||
              getProtocol() == Protocol.rtsp)){
            // rtsp enters this block but never sends a hash.
            if ((getProtocol() != Protocol.rtsp) && (_hashvalue != null)){
              subCmd = new CmdValues ("hash");
              subCmd.addValue("HASH-STRING",_hashvalue);
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2) && (delVars==null || delVars.get("_hashvalue")==null))
                 ;
              else
                 subCvs.addCmdValues(subCmd);
            }
            // proxy-require and require are rebuilt as header lines from their own fields,
            // matching how parse split them out.
            if (_headerproxyrequired != null) {
              subCmd = new CmdValues("header");
              subCmd.addValue("FIELD-NAME","proxy-require");
              subCmd.addValue("header-value","header-value");
              subCmd.addValue("FIELD-VALUE",_headerproxyrequired);
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null || delVars.get("_headerproxyrequired")==null))
                 ;
              else 
                subCvs.addCmdValues(subCmd);
            }
            if (_headerrequired != null) {
              subCmd = new CmdValues("header");
              subCmd.addValue("FIELD-NAME","require");
              subCmd.addValue("header-value","header-value");
              subCmd.addValue("FIELD-VALUE",_headerrequired);
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null ||delVars.get("_headerrequired")==null))
                 ;
              else 
                subCvs.addCmdValues(subCmd);
            }
            // Each header becomes its own command. In action 2 only names in deletedHeaders go
            // out. In action 1 every header is sent, whether or not the backup had it.
            if (_headers != null){
              Enumeration i=_headers.keys();
              while (i != null && i.hasMoreElements()){
                String hname =(String)i.nextElement();
                subCmd = new CmdValues("header");
                subCmd.addValue("FIELD-NAME",hname);
                subCmd.addValue("header-value","header-value");
                subCmd.addValue("FIELD-VALUE",(String)_headers.get(hname));
                subCmd.setAction(action);
                if((action==2 && deletedHeaders!=null && deletedHeaders.get(hname)!=null) ||
                   ((backupP==null) && (action==1)) ||
                   (action==1)) {
                    subCvs.addCmdValues(subCmd);
                }
              }
            }
          }

          // The ip line is sent for every protocol listed here, and only when an address is set.
          if( getProtocol().toString().equalsIgnoreCase("tcp") ||
              getProtocol().toString().equalsIgnoreCase("dns")||
              getProtocol().toString().equalsIgnoreCase("finger")||
              getProtocol().toString().equalsIgnoreCase("ftp")||
              getProtocol().toString().equalsIgnoreCase("http")||
              getProtocol().toString().equalsIgnoreCase("https")||
              getProtocol().toString().equalsIgnoreCase("icmp")||
              getProtocol().toString().equalsIgnoreCase("imap")||
              getProtocol().toString().equalsIgnoreCase("pop")||
              getProtocol().toString().equalsIgnoreCase("radius")||
              getProtocol().toString().equalsIgnoreCase("smtp")||
              getProtocol().toString().equalsIgnoreCase("telnet")||
              getProtocol().toString().equalsIgnoreCase("udp") ||
              getProtocol().toString().equalsIgnoreCase("echo_tcp")||
              getProtocol().toString().equalsIgnoreCase("echo_udp") ||
              getProtocol() == Protocol.rtsp ||
              getProtocol() == Protocol.sip_tcp||
              getProtocol() == Protocol.sip_udp ||
              getProtocol() == Protocol.snmp) {
            if ((_ipaddress != null)){
              subCmd = new CmdValues ("ip");
              subCmd.addValue("address","address");
              subCmd.addValue("IPADDR",_ipaddress.toString());
              if (_isrouted){
                subCmd.addValue("routed","routed");
              }
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_ipaddress")==null))
                ;
              else
                subCvs.addCmdValues(subCmd);
            }
          }

          // The open timeout goes out only for the listed protocols and only when it is positive.
          if (( getProtocol().toString().equalsIgnoreCase("tcp") ||
                getProtocol().toString().equalsIgnoreCase("finger")||
                getProtocol().toString().equalsIgnoreCase("ftp")||
                getProtocol().toString().equalsIgnoreCase("http")||
                getProtocol().toString().equalsIgnoreCase("https")||
                getProtocol().toString().equalsIgnoreCase("imap")||
                getProtocol().toString().equalsIgnoreCase("pop")||
                getProtocol().toString().equalsIgnoreCase("telnet")||
                getProtocol().toString().equalsIgnoreCase("smtp")||
                getProtocol().toString().equalsIgnoreCase("echo_tcp")||
                getProtocol().toString().equalsIgnoreCase("scripted")||
                getProtocol() == Protocol.rtsp||
                getProtocol() == Protocol.sip_tcp)&&(_opentimeout > 0)){
            subCmd = new CmdValues ("open");
            subCmd.addValue("OPEN-TIMEOUT",new Integer(_opentimeout).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null || delVars.get("_opentimeout")==null))
                ;
            else
                subCvs.addCmdValues(subCmd);
          }

          // The NAS address line is sent only for radius probes.
          if (getProtocol().toString().equalsIgnoreCase("radius")&&(_nasipaddress!=null)){
            subCmd = new CmdValues("nas");
            subCmd.addValue("ip","ip");
            subCmd.addValue("address","address");
            subCmd.addValue("NAS-IPADDR",_nasipaddress.toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null || delVars.get("_nasipaddress")==null))
               ;
            else 
               subCvs.addCmdValues(subCmd);
          }
          
          // _port must be positive, so scripted's default of 0 and the -1 unset value are not
          // sent.
          if (( getProtocol().toString().equalsIgnoreCase("tcp")||
                getProtocol().toString().equalsIgnoreCase("dns")||
                getProtocol().toString().equalsIgnoreCase("finger")||
                getProtocol().toString().equalsIgnoreCase("ftp")||
                getProtocol().toString().equalsIgnoreCase("http")||
                getProtocol().toString().equalsIgnoreCase("https")||
                getProtocol().toString().equalsIgnoreCase("scripted")||
                getProtocol().toString().equalsIgnoreCase("imap")||
                getProtocol().toString().equalsIgnoreCase("pop")||
                getProtocol().toString().equalsIgnoreCase("radius")||
                getProtocol().toString().equalsIgnoreCase("smtp")||
                getProtocol().toString().equalsIgnoreCase("telnet")||
                getProtocol().toString().equalsIgnoreCase("udp")||
                getProtocol().toString().equalsIgnoreCase("echo_tcp")||
                getProtocol().toString().equalsIgnoreCase("echo_udp")||
                getProtocol() == Protocol.rtsp||
                getProtocol() == Protocol.sip_tcp||
                getProtocol() == Protocol.sip_udp ||
                getProtocol() == Protocol.snmp) && 
                (_port > 0)){
                    subCmd = new CmdValues ("port");
                    subCmd.addValue("PORT",new Integer(_port).toString());
                    subCmd.setAction(action);
                    if((action==KEY_UPDATEPROBE||action==2) && (delVars==null || delVars.get("_port")==null))
                        ;
                    else
                        subCvs.addCmdValues(subCmd);
          }

          // Send data applies only to tcp, finger, udp and the echo transports.
          if (( getProtocol().toString().equalsIgnoreCase("tcp")||
                getProtocol().toString().equalsIgnoreCase("finger")||
                getProtocol().toString().equalsIgnoreCase("udp")||
                getProtocol().toString().equalsIgnoreCase("echo_tcp")||
                getProtocol().toString().equalsIgnoreCase("echo_udp")) &&
                (_senddata != null)){
            subCmd = new CmdValues("send-data");
            subCmd.addValue("SEND-DATA",_senddata);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_senddata")==null))
                ;
            else 
                subCvs.addCmdValues(subCmd);
          }

          // For https, each ssl setting (cipher, session reuse, version) goes out as a separate
          // ssl command.
          if (getProtocol().toString().equalsIgnoreCase("https")){
            if (_cipher != null) {
              subCmd = new CmdValues ("ssl");
              subCmd.addValue("cipher","cipher");
              subCmd.addValue("CIPHER",_cipher.toString());
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null || delVars.get("_cipher")==null))
                 ;
              else 
                 subCvs.addCmdValues(subCmd);
            }
            // The block runs when session reuse is on, but an update or removal pass sends it only
            // when it is marked as removed.
            if (_issessionreuse && !((action==KEY_UPDATEPROBE||action==2) && (delVars==null || delVars.get("_issessionreuse")==null))){
              subCmd = new CmdValues ("ssl");
              subCmd.addValue("session-reuse","session-reuse");
              subCmd.setAction(action);
              subCvs.addCmdValues(subCmd);
            }
            // The version line follows the same filter as the cipher line above.
            if (_sslversion != null){
              subCmd = new CmdValues ("ssl");
              subCmd.addValue("version","version");
              subCmd.addValue("VERSION",_sslversion.toString());
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_sslversion")==null))
                ;
              else
                subCvs.addCmdValues(subCmd);
            }
          }
                
          // The script line is emitted only for scripted probes that have a script name.
          if (getProtocol().toString().equalsIgnoreCase("scripted")){
            if (_scriptname != null){
              subCmd = new CmdValues ("script");
              // In a removal pass where the script is marked removed, the command carries empty
              // strings in place of the stored name and arguments.
              if((action==KEY_UPDATEPROBE||action==2) && (delVars!=null && delVars.get("_scriptname")!=null)){
                subCmd.addValue("SCR-NAME","");
                subCmd.addValue("SCR-VALUE","");
              }else {
                subCmd.addValue("SCR-NAME",_scriptname);
	        subCmd.addValue("SCR-VALUE",_scriptarguments);
              }
              subCmd.setAction(action);
              if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_scriptname")==null))
                ;
              else
                subCvs.addCmdValues(subCmd);
            }
          }

          // Community and version are sent for any protocol whenever they are set.
          if (_community != null){
            subCmd = new CmdValues ("community");
            subCmd.addValue("COMMUNITY-STRING",_community);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null || delVars.get("_community")==null))
                ;
            else
                subCvs.addCmdValues(subCmd);
          }

          if (_version != null){
            subCmd = new CmdValues ("version");
            subCmd.addValue("VERSION",_version);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) &&(delVars==null||delVars.get("_version")==null))
                 ;
            else
                subCvs.addCmdValues(subCmd);
          }

          // The description is sent for any protocol when set.
          if (_description != null){
            subCmd = new CmdValues ("description");
            subCmd.addValue("DESCRIPTION",_description);
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null || delVars.get("_description")==null))
                ;
            else
                subCvs.addCmdValues(subCmd);
          }

          // faildetect, interval, passdetect and receive are sent only when positive, so the -1
          // default stays out.
          if (_faildetect > 0){
            subCmd = new CmdValues ("faildetect");
            subCmd.addValue("FDETECT",new Integer(_faildetect).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_faildetect")==null))
              ;
            else
                subCvs.addCmdValues(subCmd);
          }

          if (_interval > 0){
            subCmd = new CmdValues ("interval");
            subCmd.addValue("INTERVAL",new Integer(_interval).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_interval")==null))
              ;
            else
                subCvs.addCmdValues(subCmd);
          }


          // Interval and count go out as two separate passdetect commands, interval first.
          if (_passdetectinterval > 0){
            subCmd = new CmdValues ("passdetect");
            subCmd.addValue("interval","interval");
            subCmd.addValue("PASSDETECT-INTERVAL",new Integer(_passdetectinterval).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2)&&(delVars==null||delVars.get("_passdetectinterval")==null))
              ;
            else
              subCvs.addCmdValues(subCmd);
          }

          if (_passdetectcount > 0){
            subCmd = new CmdValues ("passdetect");
            subCmd.addValue("count","count");
            subCmd.addValue("PASSDETECT-COUNT",new Integer(_passdetectcount).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2 ) && (delVars==null || delVars.get("_passdetectcount")==null))
              ;
            else
                subCvs.addCmdValues(subCmd);
	  }

          if (_receivetimeout > 0){
            subCmd = new CmdValues ("receive");
            subCmd.addValue("RECEIVE-TIMEOUT",new Integer(_receivetimeout).toString());
            subCmd.setAction(action);
            if((action==KEY_UPDATEPROBE||action==2) && (delVars==null||delVars.get("_receivetimeout")==null))
                 ;
            else
                 subCvs.addCmdValues(subCmd);
          }

          // Each OID becomes an oid command with the OID string as its value.
          if (_oids != null && _oids.size() > 0) {
            Enumeration i=_oids.keys();
            while (i != null && i.hasMoreElements()){
              String oidName=(String)i.nextElement();
	      SnmpOid oid=(SnmpOid)_oids.get(oidName);
              CmdValues cmd = new CmdValues("oid");
              cmd.addValue("OID",oidName);
              // In an update or removal pass, an OID listed in deletedOids goes out with that
              // action and no sub-mode. Every other OID goes out with action 1 and a sub-mode that
              // SnmpOid.generateSubCmd builds using this pass's action, with any delVars that
              // getDeletedOid stored on it.
              if ((action==KEY_UPDATEPROBE||action==2) &&
                  (deletedOids != null && deletedOids.get(oidName) != null))
                 cmd.setAction(action);
              else{
                 cmd.setAction(1);
                 ConfigValues oidCmds=new ConfigValues();
    	         oid.generateSubCmd(oidCmds, action);
                 cmd.setModeCmdsValues(oidCmds);
              }
              subCvs.addCmdValues(cmd);
            }
          }
       }catch(Exception e){
            // Only logged here; the caller gets no signal, and the sub-commands added so far
            // remain.
            Log.println("Error: exception in generateSubCmd probes "+e);
       }
    }
        
    /**
     * Splits a MIN:MAX entry into a two-element array, so "200:299" gives 200 and 299. An entry
     * without a colon makes the second nextToken throw NoSuchElementException.
     */
    private String[] getExpectstatus(String expectstatus){
        String arr[]=new String[2];
        StringTokenizer st=new StringTokenizer(expectstatus,":");
        arr[0]=st.nextToken();
        arr[1]=st.nextToken();
        return arr;
    }


     
}
