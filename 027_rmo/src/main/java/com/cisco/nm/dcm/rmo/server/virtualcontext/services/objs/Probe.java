/*
 * Describes a health probe as a service object whose attributes are bound by annotations to
 * columns of a table named Probe, one row per probe keyed by its name, with three child lists kept
 * in inner tables. The class-level annotations declare name as the key, the attribute order, a
 * delete aimed at the row keyed by name, and a list that walks every Probe row and fills name from
 * the Name column. Fields are plain bean state reached through getters and setters, most of them
 * boxed so that null stands for a value not configured. The two newProbe methods build a probe for
 * a type: the static one picks the type from a virtual server's application and transport
 * protocols, and the private one seeds a few per-type Boolean defaults.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.InnerTable;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Probe
 */
@ServiceObject.Service(
        descShort = "Probe",
        keys = { "name" },
        attributes = {"name", "type", "description", "domainName",
                      "failDetect", "probeInterval", "ipAddress","isRouted",
                      "passDetectCount", "passDetectInterval","port",
                      "receiveTimeout", "isConnection", "openTimeout",
                      "sendData","userSecret", "userName", "password","mailboxName",
                      "expectRegex", "expectRegexOffset","hash","hashString","requestMethod",
                      "requestMethodType","requestHttpUrl","cipher",
                      "sslVersion","nasIpAddress","scriptCopy",
                      "scriptName","protocol","sccopyUser",
                      "sccopyPasswd","srcFileName","scriptArguments",
                      "probeHeaders", "probeExpectAddress","probeExpectStatus"})
@OpDelete(multiTableRows = @MultiTableRow(
           tableRows = @TableRow(
                        keyIndexes={"${name}"},
                        table="Probe")
                         ))
@OpList(tableRows = @TableRow(table="Probe", keyIndexes="*"),
        cols = @ColVal(col = "Name", val = "${name}"),
       tableKeys = @TableKey(key = 0, table = "Probe"))
public class Probe implements ServiceObject {
    // Key of the probe: every @Field and @InnerTable below names its row with ${name}, so this
    // value selects the Probe row that all other attributes and child tables are tied to.
    @ServiceObject.Attribute(
            dispName = "Name",
            descShort = "Name.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
           table="Probe",
           keyIndexes={"${name}"}),
           col="Name")    
    private String name;
    
    // Declared as an senum over ProbeType; the two-argument constructor uses it to choose which
    // Boolean defaults newProbe seeds, while the no-argument constructor leaves it null.
    @ServiceObject.Attribute(
            dispName = "Type",
            descShort = "Probe Type.",
            valType = ServiceObject.Attribute.ValType.senum)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Type")
    private ProbeType type;

    // Free text held in column Description; the setter stores it as given, with no length or
    // content check.
    @ServiceObject.Attribute(
            dispName = "Description",
            descShort = "Probe description.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Description")
    private String description;

    // Kept as a plain String in column Domainname; nothing in this class ties it to the probe
    // type.
    @ServiceObject.Attribute(
            dispName = "Domain Name",
            descShort = "Domain Name.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Domainname")
    private String domainName;

    // Boxed Integer so a probe can leave it unset; neither constructor nor newProbe assigns any
    // Integer attribute, so every Integer field starts null until a setter runs.
    @Attribute(dispName = "Fail Detect",
            descShort = "Configure parameters to detect probe failure on "
            + "servers (number of error responses before marking server as failed).",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Faildetect")
    private Integer failDetect;

    // Seconds, per the attribute text; the setter takes any Integer, including zero, negative
    // values or null.
    @ServiceObject.Attribute(
            dispName = "Probe Interval",
            descShort = "Probe interval in seconds.",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Probeinterval")
    private Integer probeInterval;

    // Held as a String though the attribute is declared with valType ipAddr, so any address-format
    // check rests on whatever reads that metadata; the setter stores the text unchanged.
    @ServiceObject.Attribute(
            dispName = "Dest IP Address",
            descShort = "Destination IP address.",
            valType = ServiceObject.Attribute.ValType.ipAddr)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Ipaddress")
    private String ipAddress;

    // newProbe sets this to false for every type except rtsp, scripted and sip_tcp, which leave it
    // null.
    @Attribute(dispName = "Is Routed", descShort = "Specifies that the address be "
            + "routed as necessary.",
            valType = ServiceObject.Attribute.ValType.bool)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Isrouted")
    private Boolean isRouted;

    // Works with passDetectInterval: the attribute texts give this as the count of good replies
    // needed to bring a failed server back, and that one as the probe interval used while the
    // server is failed.
    @ServiceObject.Attribute(
            dispName = "Pass Detect Count",
            descShort = "># of successful probe replies to enable the failed server.",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Passdetectcount")
    private Integer passDetectCount;


    @Attribute(dispName = "Pass Detect Interval", descShort = "Failed probe interval.",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Passdetectinterval")
    private Integer passDetectInterval;

    // Boxed Integer declared with valType port; null leaves the port unset, and no range is
    // enforced here.
    @ServiceObject.Attribute(
            dispName = "Port",
            descShort = "Port.",
            valType = ServiceObject.Attribute.ValType.port)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Port")
    private Integer port;

    // Stored in column Receivetimeout; like the other timeouts it is an unset null until assigned,
    // and its unit is not fixed by this class.
    @Attribute(dispName = "Receive Timeout",
            descShort = "Configure parameters to detect probe failure on "
            + "servers (number of error responses before marking server as failed).",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Receivetimeout")
    private Integer receiveTimeout;

    // newProbe sets this to false for echo_tcp, finger, ftp, http, https, imap, pop, rtsp,
    // sip_tcp, smtp, tcp and telnet; all other types leave it null.
    @Attribute(dispName = "Is Connection", descShort = "probe connection parameters.",
           valType = ServiceObject.Attribute.ValType.bool)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Isconnection")
    private Boolean isConnection;

    @ServiceObject.Attribute(
            dispName = "Open Timeout",
            descShort = "Probe open open-timeout.",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Opentimeout")
    private Integer openTimeout;

    // Request payload per the attribute text; kept verbatim in column Senddata.
    @ServiceObject.Attribute(
            dispName = "Send Data",
            descShort = "The data to be sent as part of probe request.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Senddata")
    private String sendData;

    // Stored as a String in column Usersecret, returned by its getter exactly as set.
    @ServiceObject.Attribute(
            dispName = "User Secret",
            descShort = "User secret.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Usersecret")
    private String userSecret;

    // Login name held in column Username; paired with password below.
    @ServiceObject.Attribute(
            dispName = "User Name",
            descShort = "credentials.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Username")
    private String userName;
    
    // Credential text held in column Password and declared with valType string; the getter returns
    // the stored value as it is.
    @ServiceObject.Attribute(
            dispName = "Password",
            descShort = "credentials.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Password")
    private String password;

    
    // Kept in column Mailboxname; no probe type is tied to it by this class.
    @ServiceObject.Attribute(
            dispName = "Mailbox Name",
            descShort = "Mailbox Name.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Mailboxname")
    private String mailboxName;

    // Text the probe reply is compared against, per the attribute text; paired with
    // expectRegexOffset.
    @ServiceObject.Attribute(
            dispName = "Expect Regex",
            descShort = "the expected response data.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Expectregex")
    private String expectRegex;

    // Offset paired with expectRegex, kept in its own column Expectregexoffset and null when not
    // set.
    @ServiceObject.Attribute(
            dispName = "Expect Regex Offset",
            descShort = "offset for regular expression.",
            valType = ServiceObject.Attribute.ValType.integer)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Expectregexoffset")
    private Integer expectRegexOffset;

    // newProbe sets this to false only for http and https; every other type leaves it null.
    @ServiceObject.Attribute(
            dispName = "Hash",
            descShort = "Hash.",
            valType = ServiceObject.Attribute.ValType.bool)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Hash")
    private Boolean hash;
    
    // The attribute text gives 32 characters; the setter stores whatever string it is given, so a
    // length check has to happen elsewhere.
    @ServiceObject.Attribute(
            dispName = "Hash String",
            descShort = "Specify that the http response page be "
            + "MD5 hashed (32 exact chars).",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Hashstring")
    private String hashString;


    // Free-text method kept in column Requestmethod, alongside requestMethodType; the class holds
    // the two in separate columns and keeps nothing linking them.
    @Attribute(
            dispName = "Request Method",
            descShort = "Specify that the http response page be MD5 hashed.",
            valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Requestmethod")
    private String requestMethod;
    
    // Restricted by RequestMethodType to get or head.
    @Attribute(
            dispName = "Request Method Type",
            descShort = "http request for this probe.",
            valType = ServiceObject.Attribute.ValType.senum)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Requestmethodtype")
    private RequestMethodType requestMethodType;

    // URL string for the request, stored verbatim in column Requesthttpurl.
    @ServiceObject.Attribute(
            dispName = "Request HTTP URL",
            descShort = "http request for this probe.",
            valType = ServiceObject.Attribute.ValType.string) 
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Requesthttpurl")
    private String requestHttpUrl;

    // One of the RSA suite constants in Cipher; these constants have no toString override, so
    // their text is the constant name.
    @ServiceObject.Attribute(
            dispName = "Cipher",
            descShort = "Cipher.",
            valType = ServiceObject.Attribute.ValType.senum) 
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Cipher")
    private Cipher cipher;

    // Read through getSslVersion and written through setSslversion; the values are the three
    // SslVersion constants.
    @ServiceObject.Attribute(
            dispName = "SSL Version",
            descShort = "SSLv2  SSL Version 2.0, SSLv3  SSL Version "
            + "3.0, TLSv1  TLS Version 1.0.",
            valType = ServiceObject.Attribute.ValType.senum)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Sslversion")
    public SslVersion sslVersion;

    // Held as a String with valType ipAddr, like ipAddress, in column Nasipaddress.
    @ServiceObject.Attribute(
            dispName = "NAS IP Address",
            descShort = "NAS IP Address.",
            valType = ServiceObject.Attribute.ValType.ipAddr)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Nasipaddress")
    private String nasIpAddress;

     // Per the attribute text, this is also the local name the script gets when scriptCopy is true
     // and the file is fetched from srcFileName.
     @ServiceObject.Attribute(
            dispName = "Script Name",
            descShort = "Name of script on disk0. This will also be the local name of the script, when " 
                         +" script is copied over from remote location.",
            valType = ServiceObject.Attribute.ValType.string)
     @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Scriptname")
    private String scriptName;

    // Arguments kept as one string; this class does not split or parse them.
    @ServiceObject.Attribute(
            dispName = "Script Arguments",
            descShort = "Script arguments.",
            valType = ServiceObject.Attribute.ValType.string)
     @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="Scriptarguments")
    private String scriptArguments;

    // newProbe seeds false for the scripted type only; when true, protocol, sccopyUser,
    // sccopyPasswd and srcFileName describe the copy, per their attribute texts.
    @ServiceObject.Attribute(
           dispName = "Script needs to be copied from remote location?",
           descShort = "Is script already copied locally or needs to be copied from remote location.",
           valType = ServiceObject.Attribute.ValType.bool)
    @Field(tableRows = @TableRow(
           table="Probe",
           keyIndexes={"${name}"}),
           col="Scriptcopy")
    private Boolean scriptCopy;


    // This is the nested Probe.Protocol (ftp or tftp) used for the script copy, not
    // VirtualServer.Protocol, which the static newProbe takes.
    @ServiceObject.Attribute(dispName = "Protocol",
         descShort = "Protocol for copy.",
         valType = ServiceObject.Attribute.ValType.senum)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="protocol")
    private Protocol protocol;

    // User for the script copy; it is used together with sccopyPasswd and protocol.
    @ServiceObject.Attribute(
           dispName = "Username",
           descShort = "Username for script copy.",
           valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="sccopyuser")
    private String sccopyUser;
    
    // Declared with valType password; kept in column sccopypasswd and returned by its getter as
    // set.
    @ServiceObject.Attribute(
           dispName = "password",
           descShort = "Password for script copy.",
           valType = ServiceObject.Attribute.ValType.password)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="sccopypasswd")
    private String sccopyPasswd;
    
    // The attribute text gives the format ipaddress/filelocation; the value is stored as one
    // string and not split or checked here.
    @ServiceObject.Attribute(
           dispName = "Source File name",
           descShort = "Source filename including full path (format:ipaddress/filelocation).",
           valType = ServiceObject.Attribute.ValType.string)
    @Field(tableRows = @TableRow(
            table="Probe",
            keyIndexes={"${name}"}),
            col="srcfilename")
    private String srcFileName;



    // Rows live in inner table ProbeHeaders under this probe's Probe row; the array is stored and
    // returned by reference, so a caller that changes its elements changes this probe's list.
    @ServiceObject.Attribute(
            dispName = "Probe Headers",
            descShort = "Probe Headers.",
            valType = ServiceObject.Attribute.ValType.serviceObject)    
    @InnerTable(table = "ProbeHeaders",
         tableRows = @TableRow(table="Probe",
         keyIndexes={"${name}"}))
    private ProbeHeaders[] probeHeaders;
   
    // Child rows in inner table ProbeExpectaddress under the same name key; null means none set,
    // and the array is shared by reference like probeHeaders.
    @ServiceObject.Attribute(
            dispName = "Expect Addresses",
            descShort = "Probe expect address.",
            valType = ServiceObject.Attribute.ValType.serviceObject)    
    @InnerTable(table = "ProbeExpectaddress",
         tableRows = @TableRow(table="Probe",
         keyIndexes={"${name}"}))
    private ProbeExpectAddress[] probeExpectAddress;

    // Child rows in inner table ProbeExpectstatus under the same name key; handled like the other
    // two arrays.
    @ServiceObject.Attribute(
            dispName = "Expect Status",
            descShort = "Probe expect status.",
            valType = ServiceObject.Attribute.ValType.serviceObject)    
    @InnerTable(table = "ProbeExpectstatus",
         tableRows = @TableRow(table="Probe",
         keyIndexes={"${name}"}))
    private ProbeExpectStatus[] probeExpectStatus;


   // Four constants override toString to use a hyphen (echo_tcp prints as echo-tcp, and likewise
   // echo_udp, sip_tcp and sip_udp), but name() and valueOf keep the underscore, so
   // valueOf("echo-tcp") throws IllegalArgumentException. Those four are anonymous subclasses, so
   // compare getDeclaringClass(), not getClass(), with ProbeType.
   public static enum ProbeType { dns, 
   
                                  echo_tcp { 
                                          public String toString() {
                                            return "echo-tcp"; 
                                          } 
                                  }, 
                        
                                  echo_udp {
                                          public String toString() {
                                             return "echo-udp";
                                          }
                                  
                                  },

                                  finger, 
                                  ftp, 
                                  http,
                                  https, 
                                  icmp, 
                                  imap, 
                                  pop,
                                  radius,
                                  rtsp, 
                                  scripted,
                                  sip_tcp {
                                         public String toString() {
                                             return "sip-tcp";
                                         } 
                                  }, 
                                  
                                  sip_udp {
                                         public String toString() {
                                             return "sip-udp"; 
                                         }
                                   }, 
                                   
                                  snmp, 
                                  smtp, 
                                  tcp, 
                                  telnet, 
                                  udp }      
   

   static public enum RequestType { ls, get } 
   static public enum RequestGetType { ascii, binary } 
   static public enum RequestMethodType { get, head } 
   static public enum Cipher { RSA_ANY,
                               RSA_EXPORT1024_WITH_DES_CBC_SHA,
                               RSA_EXPORT1024_WITH_RC4_56_MD5, 
                               RSA_EXPORT1024_WITH_RC4_56_SHA,   
                               RSA_EXPORT_WITH_DES40_CBC_SHA,
                               RSA_EXPORT_WITH_RC4_40_MD5,
                               RSA_WITH_3DES_EDE_CBC_SHA,
                               RSA_WITH_AES_128_CBC_SHA,
                               RSA_WITH_AES_256_CBC_SHA,
                               RSA_WITH_DES_CBC_SHA,
                               RSA_WITH_RC4_128_MD5,
                               RSA_WITH_RC4_128_SHA }
   
   static public enum SslVersion { SSLv2, SSLv3, TLSv1 }
   // Shares the simple name Protocol with VirtualServer.Protocol; inside this class the bare name
   // means this enum, which is why the static factory spells out VirtualServer.Protocol.
   static public enum Protocol { ftp, tftp }

   public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProbeType getType() {
        return type;
    }

    public void setType(ProbeType type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public Integer getFailDetect() {
        return failDetect;
    }

    public void setFailDetect(Integer failDetect) {
        this.failDetect = failDetect;
    }

    public Integer getProbeInterval() {
        return probeInterval;
    }

    public void setProbeInterval(Integer probeInterval) {
        this.probeInterval = probeInterval;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getIsRouted() {
        return isRouted;
    }

    // This is the setter newProbe calls to seed the isRouted default.
    public void setIsrouted(Boolean isRouted) {
        this.isRouted = isRouted;
    }

    public Integer getPassDetectCount() {
        return passDetectCount;
    }

    public void setPassDetectCount(Integer passDetectCount) {
        this.passDetectCount = passDetectCount;
    }

    public Integer getPassDetectInterval() {
        return passDetectInterval;
    }

    public void setPassDetectInterval(Integer passDetectInterval) {
        this.passDetectInterval = passDetectInterval;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getReceiveTimeout() {
        return receiveTimeout;
    }

    public void setReceiveTimeout(Integer receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

    public Boolean getIsConnection() {
        return isConnection;
    }

    public void setIsConnection(Boolean isConnection) {
        this.isConnection = isConnection;
    }

    public Integer getOpenTimeout() {
        return openTimeout;
    }

    public void setOpenTimeout(Integer openTimeout) {
        this.openTimeout = openTimeout;
    }

    public String getSendData() {
        return sendData;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    public String getMailboxName() {
        return mailboxName;
    }

    public void setMailboxName(String mailboxName) {
        this.mailboxName = mailboxName;
    }

    public String getExpectRegex() {
        return expectRegex;
    }

    public void setExpectRegex(String expectRegex) {
        this.expectRegex = expectRegex;
    }

    public Integer getExpectRegexOffset() {
        return expectRegexOffset;
    }

    public void setExpectRegexOffset(Integer Expectregexoffset) {
        this.expectRegexOffset = Expectregexoffset;
    }

    public Boolean getHash() {
        return hash;
    }

    public void setHash(Boolean hash) {
        this.hash = hash;
    }

    public String getHashString() {
        return hashString;
    }

    public void setHashString(String hashString) {
        this.hashString = hashString;
    }

    public String getRequestMethod() {
        return requestMethod ;

    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }
    
    public RequestMethodType getRequestMethodType() {
        return requestMethodType;
    }

    public void setRequestMethodType(RequestMethodType requestMethodType) {
        this.requestMethodType = requestMethodType;
    }
   
    public String getRequestHttpUrl() {
        return requestHttpUrl;
    }

    public void setRequestHttpUrl(String requestHttpUrl) {
        this.requestHttpUrl = requestHttpUrl;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    public SslVersion getSslVersion() {
        return sslVersion; 
    }

    public void setSslversion(SslVersion sslVersion) {
        this.sslVersion = sslVersion;
    }
               
    public String getNasIpAddress() {
        return nasIpAddress;
    }

    public void setNasIpAddress(String nasIpAddress) {
        this.nasIpAddress = nasIpAddress;
    }
  
    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }
  
    public String getScriptArguments() {
        return scriptArguments;
    }

    public void setScriptArguments(String scriptArguments) {
        this.scriptArguments = scriptArguments;
    }
  

    public Boolean getScriptCopy() {
        return scriptCopy;
    }

    public void setScriptCopy(Boolean scriptCopy) {
        this.scriptCopy = scriptCopy;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
    
    public String getSccopyUser() {
        return sccopyUser;
    }

    public void setSccopyUser(String sccopyUser) {
        this.sccopyUser = sccopyUser;
    }
    
    public String getSccopyPasswd() {
        return sccopyPasswd;
    }

    public void setSccopyPasswd(String sccopyPasswd) {
        this.sccopyPasswd = sccopyPasswd;
    }
    
    public String getSrcFileName() {
        return srcFileName;
    }

    public void setSrcFileName(String srcFileName) {
        this.srcFileName = srcFileName;
    }
    
    // Returns the stored array itself, which is null until a setter assigns one.
    public ProbeHeaders[] getProbeHeaders() {
        return probeHeaders ;
    }

    public void setProbeHeaders(ProbeHeaders[] probeHeaders) {
        this.probeHeaders = probeHeaders;
    }
    

    public ProbeExpectAddress[] getProbeExpectAddress() {
        return probeExpectAddress ;
    }

    public void setProbeExpectAddress(ProbeExpectAddress[] probeExpectAddress) {
        this.probeExpectAddress = probeExpectAddress;
    }

    public ProbeExpectStatus[] getProbeExpectStatus() {
        return probeExpectStatus;
    }

    public void setProbeExpectStatus(ProbeExpectStatus[] probeExpectStatus) {
        this.probeExpectStatus = probeExpectStatus;
    }

    // Leaves every attribute null, name and type included, and applies none of newProbe's
    // defaults; a probe built this way and then given a type through setType has no seeded
    // Booleans.
    public Probe() {
    }

    // Delegates to the private newProbe. A null probeType makes its switch throw
    // NullPointerException after name and type have already been assigned, so the constructor
    // fails and no object is returned.
    public Probe(String name, ProbeType probeType) {
        newProbe(name, probeType);
    }
    
    // Shares its name with the static factory below; the two differ in parameter count, so the
    // constructor's two-argument call always binds to this instance method.
    private void newProbe(String name, ProbeType probeType) {
        
        // Name and type are assigned before the switch, so they hold whichever branch runs,
        // including the default.
        setName(name);
        setType(probeType);

        // Set initial defaults. All other settings will be based on 
        // actual ensure operations given.
        switch(probeType) {
        case dns: 
            setIsrouted(false);
            break;
        
        case echo_tcp:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case echo_udp:
            setIsrouted(false);
            break;
        
        case finger:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case ftp:
            setIsrouted(false);
            setIsConnection(false);
            break;

        // http and https share one branch, and they are the only types that seed hash, along with
        // isRouted and isConnection.
        case http:
        case https:
            setIsrouted(false);
            setIsConnection(false);
            setHash(false);
            break;
            
        case icmp:
            setIsrouted(false);
            break;
        
        case imap:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case pop:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case radius:
            setIsrouted(false);
            break;
        
        // rtsp seeds only isConnection, leaving isRouted null.
        case rtsp:
            setIsConnection(false);
            break;
        
        // scripted seeds only scriptCopy; isRouted and isConnection stay null.
        case scripted:
            setScriptCopy(false);
            break;
        
        // sip_tcp seeds only isConnection, unlike sip_udp, which seeds only isRouted.
        case sip_tcp: 
            setIsConnection(false);
            break;
        
        case smtp:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case tcp: 
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        case telnet:
            setIsrouted(false);
            setIsConnection(false);
            break;
        
        // sip_udp, snmp and udp fall through to one branch that seeds isRouted alone.
        case sip_udp:
        case snmp:
        case udp:
            setIsrouted(false);
            break;
        // Every ProbeType constant has its own case above, so this branch runs only if the enum
        // gains a constant with no matching case. It then prints to standard error and leaves the
        // probe with only name and type set.
        default:
            System.err.println("Internal Error: Probe Type " + probeType + " not handled");
            break;
        }
    }

    /**
     *  Creates a default probe
     */
   public static Probe newProbe(String name, VirtualServer.Protocol protocol, VirtualServer.AppProtocol appProtocol) {
        // type stays null until a switch picks a value, and null after both switches means no
        // probe is built. A null appProtocol makes the first switch throw NullPointerException.
        ProbeType type = null;
        
        // First check for application protocol (overrides tcp/udp)
        switch(appProtocol) {
            // The application protocol wins over the transport. For example, appProtocol http with
            // protocol udp gives an http probe, which newProbe seeds with isRouted, isConnection
            // and hash all false.
            case http:
                type = ProbeType.http;
                break;
            case https:
                type = ProbeType.https;
                break;
            case ftp:
                type = ProbeType.ftp;
                break;
            case icmp:
                type = ProbeType.icmp;
                break;
            // rtsp and dns both map to a udp probe rather than ProbeType.rtsp or ProbeType.dns, so
            // the result is seeded with isRouted false only.
            case rtsp:
                type = ProbeType.udp;     // UDP real def
                break;
            case dns:
                type = ProbeType.udp;     // UDP real def
                break;
            // Any other application protocol leaves type null and passes the choice to the
            // transport switch.
            default:
                break;
        }
        
        // Returning here skips the transport switch, so protocol is never read in this case and
        // may even be null.
        if(type != null) {
            return new Probe(name,type);
        }
        
        // Now check for protocol
        switch(protocol) {
        // Reached only when appProtocol matched nothing, and a null protocol makes this switch
        // throw NullPointerException. For example, any with an unmatched application protocol
        // gives an icmp probe with isRouted false.
        case any:
            type = ProbeType.icmp;  // No real def for this
            break;
        
        case tcp:
            type = ProbeType.tcp;
            break;
       case udp:
           type = ProbeType.udp;
           break;
       // Other transport values leave type null.
       default:
           break;
        }
        
        // Only a matched transport returns here; otherwise the factory returns null, and the
        // caller must check for it before use.
        if(type != null) {
            return new Probe(name,type);
        }
        
        // Again, not a common case so no warning message
        // if user does not set an appropriate value
        return null;
    }
}
