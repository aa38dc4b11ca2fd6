/*
 * Declares shared string constants and nothing else, with no methods and no state that changes at
 * run time. TABLE_ names hold table names, COL_ names hold column names, and ENUM_ names hold
 * either single allowed values or arrays listing them, grouped by the section comments. Several
 * different names hold the same string, and two array names point at the same array. For those
 * arrays, the order of the elements is the only structure the code defines. A class that
 * implements this interface can use every name without qualifying it; other code writes
 * VCServiceConstants.NAME.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

/**
 * Every field in an interface is implicitly public, static and final, so the explicit static final
 * on each line below adds nothing, and the String fields are compile-time constants that can be
 * used as case labels in a switch over a String.
 */
public interface VCServiceConstants {
    
    // Accesslist Table
    static final String TABLE_ACCESSLIST                = "Accesslist";
    /**
     * Most values follow one pattern: a capital first letter followed by lower case. String.equals
     * and switch compare case-sensitively, so a spelling such as "aclname" would not match
     * COL_ACLNAME.
     */
    static final String COL_ACLNAME                     = "Aclname";
    static final String COL_ACLTYPE                     = "Acltype";
    static final String COL_REMARK                      = "Remark";

    // Objectgroup Table
    static final String TABLE_OBJECTGROUP               = "Objectgroup";
    /**
     * The object-group tables each get their own TABLE_ name. The COL_OG columns that follow are
     * not tied to one table by their strings: COL_OGPROTOCOL and COL_OGSRCPORT hold exactly the
     * same strings as COL_PROTOCOL and COL_SOURCEPORT, declared further down.
     */
    static final String TABLE_OGHOST                    = "Objectgrouphost";
    static final String TABLE_OGPROTNUM                 = "Objectgroupprotnumbers";
    static final String TABLE_OGNW                      = "Objectgroupnetwork";
    static final String TABLE_OGPROTOCOL                = "Objectgroupprotocol";
    static final String TABLE_OGICMP                    = "Objectgroupicmp";
    static final String COL_OGPROTOCOL                  = "Protocol";
    static final String COL_OGSRCPORT                   = "Sourceport";
    /**
     * The name and the value of this constant differ. To find where this column is read or
     * written, search for "Portstr" as well as for COL_OGDESTPORT.
     */
    static final String COL_OGDESTPORT                  = "Portstr";

    // Ethertypeaclentry Table
    static final String TABLE_ETHERTYPEACLENTRY         = "Ethertypeaclentry";
    /**
     * "RowId" keeps a second capital letter, unlike the single-capital pattern of its neighbours.
     * Any code that compares column names must use this exact spelling.
     */
    static final String COL_ROWID                       = "RowId";
    /**
     * Holds "Protocol", the same string as COL_OGPROTOCOL. A switch over a String cannot list both
     * names as case labels, because the compiler sees two identical constant labels and rejects
     * them.
     */
    static final String COL_PROTOCOL                    = "Protocol";
    static final String COL_ACTION                      = "Action";
    
    // Extendedaclentry Table
    static final String TABLE_EXTENDEDACLENTRY          = "Extendedaclentry";
    static final String COL_LINENUMBER                  = "Linenumber";
    static final String COL_SOURCEANY                   = "Sourceany";
    static final String COL_SOURCEIP                    = "Sourceip";
    static final String COL_PORTOPERATOR                = "Portoperator";
    /**
     * Holds "Sourceport", identical to COL_OGSRCPORT, so these two names are interchangeable
     * wherever a column name is compared or looked up.
     */
    static final String COL_SOURCEPORT                  = "Sourceport";
    /**
     * The lower and upper ends of a port range are stored as two separate column names. Nothing in
     * this interface links their values to each other.
     */
    static final String COL_MINPORTRANGE                = "Minportrange";
    static final String COL_MAXPORTRANGE                = "Maxportrange";
    static final String COL_DESTINATIONANY              = "Destinationany";
    static final String COL_DESTINATIONIP               = "Destinationip";
    static final String COL_DESTINATIONNETMASK          = "Destinationnetmask";
    
    // ParameterMap Table
    static final String TABLE_CONNECTION_PARAMETERMAP              = "Connectionparametermap";
    /**
     * The value "Exceedmss" is longer than the constant's name suggests. Search by the value when
     * tracing this column.
     */
    static final String COL_EXCEED                      = "Exceedmss";
    static final String COL_MAX_CONN_LIMIT              = "Maxconnlimit";
    static final String COL_ISNAGLE                     = "Isnagle";
    static final String COL_ISRANDOMSEQUENCENUMBER     = "Israndomsequencenumber";
    static final String COL_RATE_LIMIT_BANDWIDTH       = "Ratelimitbandwidth";
    static final String COL_RATE_LIMIT_CONNECTION      = "Ratelimitconnection";
    static final String COL_RESERVEDBITS               = "Reservedbits";
    static final String COL_IPTOS                      = "Iptos";
    static final String COL_TCPMSSMIN                   = "Tcpmssmin";
    static final String COL_TCPMSSMAX                   = "Tcpmssmax";
    static final String COL_TCPSYNRETRY                 = "Tcpsynretry";
    /**
     * The name ends in "EMBRYONIM", but the value is spelled "Tcptimeoutembryonic". The string is
     * what any lookup matches, so a search on the name alone will miss textual uses of the column.
     */
    static final String COL_TCPTIMEOUTEMBRYONIM         = "Tcptimeoutembryonic";
    /**
     * The name is shortened to "HALCLSED", while the value reads "Tcptimeouthalfclsed".
     * Comparisons depend only on the value.
     */
    static final String COL_TCPTIMEOUTHALCLSED          = "Tcptimeouthalfclsed";
    static final String COL_TIMEOUTINACTIVITY           = "Timeoutinactivity";
    static final String COL_ISSLOWSTART                 = "Isslowstart";
    static final String COL_SYNDATA                     ="Syndata";
    static final String COL_URGENTFLAG                  ="Urgentflag";
    
    static final String COL_TCPACKDELAY                  ="Tcpackdelay";
    
    static final String COL_TCPBUFFERSHARE               ="Tcpbuffershare";
    static final String COL_TCPWINDOWSCALE               ="Tcpwindowscale";
    /**
     * The three TCP-options range columns are an action plus a lower and an upper bound. Like the
     * port range above, they are separate names with no tie between them here.
     */
    static final String COL_TCPOPTIONSRANGEACTION        ="Tcpoptionsrangeaction";
    static final String COL_TCPOPTIONSLOWERRANGE         ="Tcpoptionslowerrange";
    static final String COL_TCPOPTIONSUPPERRANGE         ="Tcpoptionsupperrange";
    static final String COL_TCPOPTIONSSELECTIVEACT       ="Tcpoptionsselectiveact";
    static final String COL_TCPOPTIONSTIMESTAMP          ="Tcpoptionstimestamp";
    static final String COL_TCPOPTIONSWINDOWSCALE        ="Tcpoptionswindowscale";
    static final String COL_TCPWANOPTIMIZATIONRTT        ="Tcpwanoptimizationrtt";

    /**
     * The columns from here to COL_PARAMETERMAP_COMPRESS_USERAGENTS sit under this table name.
     * Their strings carry no table prefix, so grouping comes only from the order of declaration.
     */
    static final String TABLE_HTTP_PARAMETERMAP              ="Httpparametermap";
    static final String COL_ISCASEINSENSITIVE            ="Iscaseinsensitive";
    static final String COL_HEADERMODIFYPERREQUEST       ="Headermodifyperrequest";
    static final String COL_ISSERVERCONNREUSE            ="Isserverconnreuse";
    static final String COL_ISPERSISTENCEREBALANCE       ="Ispersistencerebalance";

    static final String COL_CONTENTMAXPARSELENGTH        ="Contentmaxparselength";
    static final String COL_HEADERMAXPARSELENGTH         ="Headermaxparselength";
    static final String COL_SECONDARYCOOKIEDELIMITERS    ="Secondarycookiedelimiters";
    static final String COL_COMPRESSMINIMUMSIZE          ="Compressminimumsize";
    /**
     * The value uses internal capitals ("ParametermapCompressMimetypes"), breaking the
     * single-capital pattern. Code that lower-cases or capitalises names before comparing would
     * not reproduce this spelling.
     */
    static final String COL_PARAMETERMAP_COMPRESS_MIMETYPES = "ParametermapCompressMimetypes";
    static final String COL_PARAMETERMAP_COMPRESS_USERAGENTS = "ParametermapCompressUseragents";

    static final String TABLE_OPTIMIZATION_PARAMETERMAP  ="Optimizationparametermap";
    /**
     * "Type" is the same string as COL_TYPE, declared under the class map section, so either name
     * resolves to the same column text.
     */
    static final String COL_PARAMETERMAPTYPE             ="Type";
    static final String COL_APPSCOPE_OPT_PERCENT         ="Asoptimizeratepercent";
    static final String COL_APPSCOPE_PASS_PERCENT        ="Aspassthruratepercent";
    static final String COL_IGNORE_SERVER_CONENT         ="Ignoreservercontent";
    static final String COL_PARAM_SUM_VALUE_LIMIT        ="Summaryvalue";
    static final String COL_REQUEST_GROUP_STRING         ="Requestgroupingstring";
    static final String COL_CACHE_KEY_MOD                ="Cachekeymodifier";
    static final String COL_CACHE_TTL_MAX                ="Cachettlmax";
    static final String COL_CACHE_TTL_MIN                ="Cachettlmin";
    static final String COL_CACHE_TTL_PERCENT            ="Cachettlpercent";
    static final String COL_CACHE_PARAM                  ="Cacheparameter";
    static final String COL_SERVER_LOAD_TRIGGER          ="Sltriggerpercent";
    static final String COL_SERVER_LOAD_TTL              ="Slttlchangepercent";
    static final String COL_BASEFILE_ANON                ="Bfanonymouslevel";
    static final String COL_CONDENSE_CACHEABLE           ="Condensecacheablecontent";
    static final String COL_CONDENSE_FIRST_VISIT         ="Condensefirstvisit";
    static final String COL_CONDENSE_PAGE_SIZE_MIN       ="Condensepagesizemin";
    static final String COL_CONDENSE_PAGE_SIZE_MAX       ="Condensepagesizemax";
    static final String COL_CONDENSE_EXCLUDE_IFRAME      ="Condenseexiframe";
    static final String COL_CONDENSE_EXCLUDE_NON_ASCII   ="Condenseexnonascii";
    static final String COL_CONDENSE_EXCLUDE_SCRIPT      ="Condenseexscript";
    /**
     * This value is also mixed-case, like the compress columns above. Keep it exactly as written
     * when building lookups.
     */
    static final String COL_PARAMETERMAP_MIMETYPES       = "ParametermapMimetypes";
    static final String COL_CLIENT_SCRIPT_DEFAULT        = "Clientscriptdefault";
    static final String COL_EXTRACT_META                 = "Extractmeta";
    static final String COL_DELTA_TYPE                   = "Deltatype";
    static final String COL_DELTA_NAME_PREFIX            = "Deltanameprefix";
    static final String COL_REBASE_DELTA_PERCENT         = "Rbdeltapercent";
    static final String COL_REBASE_FF_PERCENT            = "Rbflashforwardpercent";
    static final String COL_REBASE_HIST_SIZE             = "Rbhistorysize";
    static final String COL_REBASE_COOL_OFF              = "Rbmodcooloffperiod";
    static final String COL_REBASE_RESET_PERIOD          = "Rbresetperiod";
    static final String COL_CANONICAL_URL                = "Canonicalurl";

    static final String COL_POST_CONTENT_BUFFER          = "Postcontentbufferlimit";
    static final String COL_UTF8_THRESHOLD               = "Utf8threshold";
    /**
     * The expiry setting is split into a type column and a seconds column. The second value ends
     * in "sec", marking the unit in the column name itself.
     */
    static final String COL_EXPIRE_SETTINGS_TYPE         = "Expiressetting";
    static final String COL_EXPIRE_SETTINGS_TTL          = "Expiressettingsec";
    static final String COL_CACHE_POLICY_REQUEST         = "Cachepolicyrequest";
    static final String COL_CACHE_POLICY_RESPONSE        = "Cachepolicyresponse";
    static final String COL_FF_REFRESH_POLICY            = "Ffrefreshpolicy";
    static final String COL_IMAGE_SMOOTH                 = "Imagesmooth";
    static final String COL_IMAGE_IGNORE_THUMBNAIL       = "Imageignorethumbnails";
    static final String COL_IMAGE_PROGRESSIVE            = "Imageprogressive";
    static final String COL_IMAGE_HIGH                   = "Imagehigh";
    static final String COL_IMAGE_GRAYSCALE              = "Imagegrayscale";
    static final String COL_SERVER_HEADER                = "Serverheader";
    static final String COL_URLMAP_NON_HTML              = "Urlmap";
    static final String COL_XSLT_MERGE_DEBUG             = "Xsltmergedebug";
    static final String COL_XSLT_PRETRANSFORM            = "Xsltpretransformer";
    static final String COL_XSLT_STYLESHEET              = "Xsltstylesheet";
    static final String COL_FLASHCONNECT_LIMIT           = "Flashconnectlimit";
    /**
     * Holds "Condensepagesizemin", the same value as COL_CONDENSE_PAGE_SIZE_MIN. The next line
     * likewise equals COL_CONDENSE_PAGE_SIZE_MAX, so each of the two pairs names one column twice.
     */
    static final String COL_CONDENSE_PAGESIZE_MIN        = "Condensepagesizemin";
    static final String COL_CONDENSE_PAGESIZE_MAX        = "Condensepagesizemax";

    // Generic Parameter Map Table
    static final String TABLE_GENERIC_PARAMETERMAP              = "Genericparametermap"; 
    /**
     * This value and COL_RTSP_CASE_INSENSITIVE carry a protocol prefix. The HTTP equivalent,
     * COL_ISCASEINSENSITIVE, does not, so each parameter-map kind has its own distinct column
     * string.
     */
    static final String COL_GENERIC_CASE_INSENSITIVE           = "Genericcaseinsensitive";
    static final String COL_MAX_PARSE_LENGTH                   = "Maxparselength";
 
    // H323 Parameter Map Table
    static final String TABLE_H323_PARAMETERMAP                 = "H323parametermap";
    static final String COL_CALL_DURATION_LIMIT                = "Calldurationlimit";
    static final String COL_CALL_PARTY_NUMBER                  = "Callpartynumber";
    static final String COL_H245_TUNNEL_BLOCK_ACTION           = "H245tunnelblockaction";
    static final String COL_STATE_CHECKING                     = "Statechecking";

    // Rtsp Parameter Map Table
    static final String TABLE_RTSP_PARAMETERMAP                 = "Rtspparametermap";
    static final String COL_RTSP_CASE_INSENSITIVE              = "Rtspcaseinsensitive";
    static final String COL_RTSP_HEADER_MAXPARSE_LENGTH        = "Rtspheadermaxparselength";
    
    // Sip Parameter Map Table
    static final String TABLE_SIP_PARAMETERMAP                  = "Sipparametermap";
    static final String COL_IM                                 = "Im";
    /**
     * The SIP columns come in pairs: a check column and a matching "log" column, for example
     * Maxforwardvalidation with Maxforwardvalidationlog. Each pair is two independent strings.
     */
    static final String COL_MAX_FORWARD_VALIDATION             = "Maxforwardvalidation";
    static final String COL_MAX_FORWARD_VALIDATION_LOG         = "Maxforwardvalidationlog";
    static final String COL_SOFTWARE_VERSION_MASK              = "Softwareversionmask";
    static final String COL_SOFTWARE_VERSION_LOG               = "Softwareversionlog";
    static final String COL_STRICT_HEADER_VALIDATION           = "Strictheadervalidation";
    static final String COL_STRICT_HEADER_VALIDATION_LOG       = "Strictheadervalidationlog";
    static final String COL_URI_NON_SIP_MASK                   = "Urinonsipmask";
    static final String COL_URI_NON_SIP_LOG                    = "Urinonsiplog";
    static final String COL_TIMEOUT_SIP_MEDIA                  = "Timeoutsipmedia";

    // Skinny Parameter Map Table
    static final String TABLE_SKINNY_PARAMETERMAP               = "Skinnyparametermap";
    static final String COL_ENFORCE_REGISTRATION               = "Enforceregistration";
    static final String COL_MESSAGE_ID_MAX                    = "Messageidmax";
    /**
     * The prefix-length bounds are declared maximum first, then minimum. This is the reverse of
     * the min-then-max order used for the port and TCP ranges above.
     */
    static final String COL_SCCP_PREFIX_LEN_MAX               = "Sccpprefixlenmax";
    static final String COL_SCCP_PREFIX_LEN_MIN               = "Sccpprefixlenmin";
                
    // Static Vlan Table
    static final String TABLE_STATIC_VLAN                       = "Staticvlan";
    /**
     * The static VLAN columns pair "Real" values with "Mapped" values, for both the VLAN and the
     * IP address. The real side also has a netmask column.
     */
    static final String COL_REALVLAN                           = "Realvlan";
    static final String COL_MAPPEDVLAN                         = "Mappedvlan";
    static final String COL_MAPPEDIPADDR                       = "Mappedipaddr";
    static final String COL_REALIPADDR                         = "Realipaddr";
    static final String COL_REALIPNETMASK                      = "Realipnetmask";
    
    // Action List Table
    static final String TABLE_ACTIONLIST                        = "Actionlist";
    /**
     * Action lists have a base table and an HTTP table. The action columns that follow carry no
     * table prefix in their strings.
     */
    static final String TABLE_ACTIONLISTHTTP                    = "Actionlisthttp";

    static final String COL_ANAME                              = "Aname";
    static final String COL_DELTA                              = "Delta";
    static final String COL_COMPRESS                           = "Compress";
    static final String COL_APPSCOPE                           = "Appscope";
    static final String COL_CONTENTINSPECTION                  = "Contentinspection";
    static final String COL_FASTREDIRECT                       = "Fastredirect";
    static final String COL_FLASHFORWARD                       = "Flashforward";
    static final String COL_FLASHCONNECT                       = "Flashconnect";
    static final String COL_CACHEDYNAMIC                       = "Cachedynamic";
    static final String COL_CACHEDELTA                         = "Cachedelta";
    static final String COL_CACHEFORWARD                       = "Cacheforward";
    static final String COL_DYNAMICETAG                        = "Dynamicetag";
    static final String COL_METAREFRESH                        = "Metarefresh";
    static final String COL_XSLTMERGE                          = "Xsltmerge";
    static final String COL_IMAGETYPE                          = "Imagetype";
    /**
     * These four constants drop the COL_ prefix that their neighbours use, but they still hold
     * column-style values. Search by value if a lookup by name fails.
     */
    static final String CACHEFORWARDWAIT                       = "Cacheforwardwait";
    static final String CACHEFORWARWITHOUTWAIT                 = "Cacheforwardwithoutwait";
    static final String FLASHCONNECTOBJECT                     = "Flashconnectobject";
    /**
     * "FlashforwardObject" has an internal capital, whereas FLASHCONNECTOBJECT above is
     * "Flashconnectobject". The two spellings differ in pattern, and lookups must match each one
     * exactly.
     */
    static final String FLASHFORWARDOBJECT                     = "FlashforwardObject";
    
    // Action List Url Map Table
    static final String TABLE_ACTIONLISTURLMAP                  = "Actionlisturlmap"; 
    
    static final String TABLE_ACTIONLISTHEADER                  = "Actionlistheader";
    static final String TABLE_ACTIONLISTSSL                     = "Actionlistssl"; 
    /**
     * "Actionlistid" is the column that joins the header, SSL and URL-map tables to an action
     * list. It appears only once, so every table that uses it shares one string.
     */
    static final String COL_ACTIONLISTID                       = "Actionlistid"; 

    static final String COL_URLSCOPE                           = "Urlscope";
    static final String COL_DESTINATION                        = "Destination";
    static final String COL_SOURCE                             = "Source";
    static final String COL_REPLACEDIRECTIVE                   = "Replacedirective";
    /**
     * Holds "urlmap" in lower case, while COL_URLMAP_NON_HTML holds "Urlmap". String.equals treats
     * the two as different values.
     */
    static final String URLMAP_ROWID                            = "urlmap"; 
    
    
    // Ssl Param Map Table
    static final String TABLE_SSLPARAMMAP                        = "Sslparametermap";
    /**
     * Each SSL object gets its own table name. The chain group and auth group are each split into
     * a parameters table and a certificate-list table.
     */
    static final String TABLE_SSLPARAMMAPCIPHERS                 = "Sslparametermapcipherlist";
    static final String TABLE_SSLKEYLIST                   = "Sslkeylist";
    static final String TABLE_SSLCERTS                     = "Sslcertificatelist";
    static final String TABLE_SSLCHAINGROUP                = "Sslchaingroupparams";
    static final String TABLE_SSLCHAINGROUPCERTLIST        = "Sslchaingroupcertlist";
    static final String TABLE_SSLAUTHGROUP                 = "Sslauthgroupparams";
    static final String TABLE_SSLAUTHGROUPCERTLIST         = "Sslauthgroupcertlist";
    static final String TABLE_SSLCSRPARAMS                       = "Sslcsrparams";
    static final String TABLE_SSLCRL                              = "Sslcrl";
   
    /**
     * These CSR column values are generic words ("Email", "Commonname", "Serialnumber"). A bare
     * string search for them will also hit unrelated text.
     */
    static final String COL_SSLCSREMAIL                        = "Email";
    static final String COL_SSLCSRCOMMONNAME                   = "Commonname";
    static final String COL_SSLCSRSERIALNUMBER                 = "Serialnumber";
    
    static final String TABLE_SSLPROXYSVC                  = "Sslproxyservice";
    static final String COL_SERVICENAME                             = "Servicename";
    /**
     * The id columns from COL_KEYID to COL_CRLID name the links from an SSL proxy service row to
     * its key, certificate, chain group, auth group, parameter map and CRL.
     */
    static final String COL_KEYID                          = "Keyid";
    static final String COL_CERTID                               = "Certid";
    static final String COL_CHAINGROUPID                         = "Chaingroupid";
    static final String COL_AUTHGROUPID                          = "Authgroupid";
    /**
     * Holds "Parametermapid", the same value as COL_PARAMMAPID, declared with the match-condition
     * columns.
     */
    static final String COL_PARAMETERMAPID                          = "Parametermapid";
    static final String COL_CRLID                          = "Crlid";
    static final String COL_CRL_BEST_EFFORT="Crlbesteffort";
    
    // Globalrealserver Table 
    static final String TABLE_GLOBAL_RS                 = "Globalrealserver";
    /**
     * The global real server columns cover identity (name, description, address), connection
     * limits, weight, state and redirection. COL_PROBEID names the link to a probe.
     */
    static final String COL_REALSERVERNAME              = "Realservername";
    static final String COL_DESCRIPTION                 = "Description";
    static final String COL_IPADDRESS                   = "Ipaddress";
    static final String COL_MAXCONNECTIONS              = "Maxconnections";
    static final String COL_MINCONNECTIONS              = "Minconnections";
    static final String COL_WEIGHT                      = "Weight";
    static final String COL_STATE                       = "State";
    static final String COL_WEBHOSTREDIRECTION          = "Webhostredirection";
    static final String COL_REDIRECTIONCODE             = "Redirectioncode";
    /**
     * This column and COL_SERVERFARMPROBES and COL_REALSERVERPROBES use an internal capital before
     * "Probes", a pattern shared only by these mixed-case names.
     */
    static final String COL_GLOBALREALSERVERPROBES      = "GlobalrealserverProbes";
    static final String COL_PROBEID                     = "Probeid";
    
    // Serverfarm Table
    static final String TABLE_SF                  = "Serverfarm";
    static final String COL_SERVERFARMNAME        = "Serverfarmname";
    static final String COL_BINDID                = "Bindid";
    static final String COL_FAILACTION            = "Failaction";
    /**
     * The two health-retry columns are separate counts, one for retries and one for failures.
     */
    static final String COL_HEALTHRETRIESCOUNT    = "Healthretriescount";
    static final String COL_HEALTHRETRIESFAILED   = "Healthretriesfailed";
    static final String COL_PARTIALTHRESHOLD      = "Partialthreshold";
    static final String COL_BACKINSERVICE         = "Backinservice";

    // Predictor Table
    static final String TABLE_PREDICTOR             = "Predictor";
    static final String COL_MASKTYPE                = "Masktype";
    static final String COL_IPMASK                  = "Ipmask";
    /**
     * COL_COOKIENAME and COL_HEADERNAME on the next line hold the same strings as COL_COOKIE_NAME
     * and COL_HEADER_NAME in the sticky section.
     */
    static final String COL_COOKIENAME              = "Cookiename";
    static final String COL_HEADERNAME              = "Headername";
    static final String COL_URLBEGINPATTERN         = "Urlbeginpattern";
    static final String COL_URLENDPATTERN           = "Urlendpattern";
    static final String COL_LEASTCONNSSLOWSTART     = "Leastconnsslowstart";   

    // Retcodemap Table 
    static final String TABLE_RETCODEMAP            = "Retcodemap";
    static final String COL_LOWEST                  = "Lowest";
    static final String COL_HIGHEST                 = "Highest";
    /**
     * "Threshold" also appears as COL_LOADTHRESHOLD in the SNMP OID section, so the two names are
     * interchangeable wherever column text is compared.
     */
    static final String COL_THRESHOLD               = "Threshold";
    static final String COL_RESUMESERVICE           = "Resumeservice";

    // ServerfarmProbes Table 
    static final String COL_SERVERFARMPROBES            = "ServerfarmProbes";

    // Probe Snmp Table 
    static final String COL_SNMPPROBENAME               = "Prsnmpname";

    static final String COL_ASSESSTIME                  = "Assesstime";
    static final String COL_LEASTBANDWIDTHSAMPLES       = "Leastbandwidthsamples";

    // Probe Response Table 
    static final String COL_RESPONSETYPE                = "Responsetype";
    static final String COL_RESPONSESAMPLES             = "Responsesamples";
    
    // Realserver Table
    static final String TABLE_RS               = "Realserver";
    /**
     * "Globalrealsvrid" differs from the string of COL_GLOBAL_RS_ID ("Globalrealserverid"). The
     * two are not interchangeable, despite their similar meaning.
     */
    static final String COL_GLOBALREALSVRID    = "Globalrealsvrid";
    static final String COL_PORT               = "Port";
    static final String COL_BACKUPSERVERNAME   = "Backupservername";
    static final String COL_BACKUPSERVERPORT   = "Backupserverport";
    static final String COL_REALSERVERPROBES   = "RealserverProbes";
    static final String COL_RATEBANDWIDTH      = "Ratebandwidth";
    static final String COL_RATECONNECTION     = "Rateconnection";

    // Class Map Table 
    static final String COL_NAME                = "Name";
    /**
     * Holds "Type", equal to COL_PARAMETERMAPTYPE. COL_NAME holds the generic "Name".
     */
    static final String COL_TYPE                = "Type";
    
    // Sticky Table 
    static final String TABLE_STICKY                    = "Sticky";
    static final String COL_GROUPNAME                   = "Groupname";
    static final String COL_HEADER_NAME                 = "Headername";
    static final String COL_COOKIE_NAME                 = "Cookiename";
    static final String COL_IPNETMASK                   = "Ipnetmask";
    static final String COL_ADDRESSTYPE                 = "Addresstype";
    static final String COL_ENABLEINSERT                = "Enableinsert";
    static final String COL_BROWSEREXPIRE               = "Browserexpire";
    static final String COL_OFFSET                      = "Offset";
    static final String COL_LENGTH                      = "Length";
    static final String COL_SECONDARYNAME               = "Secondaryname";
    static final String COL_SERVERFARMID                = "Serverfarmid";
    static final String COL_BACKUPSERVERFARMID          = "Backupserverfarmid";
    static final String COL_REALSERVERID                = "Realserverid";
    static final String COL_AGGREGATESTATE              = "Aggregatestate";
    static final String COL_STICKYENABLED               = "Stickyenabled";
    static final String COL_REPLICATION                 = "Replication";
    static final String COL_TIMEOUT                     = "Timeout";
    static final String COL_ACTIVECONNS                 = "Activeconns";
    /**
     * This table name is declared among the sticky columns and uses the mixed-case
     * "StickyStatics". The three COL_STATIC columns after it hold plain single-capital values.
     */
    static final String TABLE_STICKYSTATICS             = "StickyStatics";
    static final String COL_STATICVALUE                 = "Staticvalue";
    static final String COL_STATICSOURCE                = "Staticsource";
    static final String COL_STATICDESTINATION           = "Staticdestination";
    /**
     * "Globalrealserverid" is spelled out in full, unlike COL_GLOBALREALSVRID. Choose the constant
     * whose value matches the column actually wanted.
     */
    static final String COL_GLOBAL_RS_ID                = "Globalrealserverid";
    
    // Probe Table 
    static final String TABLE_PROBE                       = "Probe";
    static final String COL_PROBEINTERVAL                 = "Probeinterval";
    static final String COL_PASSDETECTCOUNT               = "Passdetectcount";
    static final String COL_PASSDETECTINTERVAL            = "Passdetectinterval";
    static final String COL_RECEIVETIMEOUT                = "Receivetimeout";
    static final String COL_FAILDETECT                    = "Faildetect";
    static final String COL_DOMAINNAME                    = "Domainname";
    static final String COL_ISROUTED                      = "Isrouted";

    // Probe DNS Table 
    static final String COL_ISCONNECTION                  = "Isconnection";
    
    // Probe FTP Table 
    static final String COL_OPENTIMEOUT                   = "Opentimeout";
    static final String COL_SENDDATA                      = "Senddata";
    /**
     * These credential constants hold only column names, not credential values.
     */
    static final String COL_USERSECRET                    = "Usersecret";
    static final String COL_USERNAME                      = "Username";
    static final String COL_PASSWORD                      = "Password";
    
    // Probe Imap Table 
    static final String COL_MAILBOXNAME                   = "Mailboxname";
    static final String COL_EXPECTREGEX                   = "Expectregex";
    static final String COL_EXPECTREGEXOFFSET             = "Expectregexoffset";
    
    /**
     * The expected-status bounds are a minimum and a maximum column, declared in that order.
     */
    static final String COL_EXPECTSTATUSMIN               = "Expectstatusmin";
    static final String COL_EXPECTSTATUSMAX               = "Expectstatusmax";
    static final String COL_REQUESTFILENAME               = "Requestfilename";
    static final String COL_REQUESTGETTYPE                = "Requestgettype";
        
    static final String COL_REQUESTTYPE               = "Requesttype";
    static final String COL_HASH                      = "Hash";
    static final String COL_HASHSTRING                = "Hashstring";
    static final String COL_REQUESTMETHOD             = "Requestmethod";
    static final String COL_REQUESTMETHODTYPE         = "Requestmethodtype";
    static final String COL_REQUESTHTTPURL            = "Requesthttpurl";
    
    // SSL Param Map Table 
   
    static final String COL_CIPHER                      = "Cipher";
    static final String COL_QUEUE_DELAY_TIMEOUT         = "Queuedelaytimeout";
    static final String COL_SESSION_CACHE_TIMEOUT       = "Sessioncachetimeout";
    static final String COL_EXPIRED_CRL_REJECT          = "Expiredcrlreject";
    static final String COL_ISSESSIONREUSE              = "Issessionreuse";
    static final String COL_SSLVERSION                  = "Sslversion";
    
    // Probe RADIUS Table 
    static final String COL_NASIPADDRESS              = "Nasipaddress";
    
    // Probe Script Table 
    static final String COL_SCRIPTNAME                = "Scriptname";
    static final String COL_SCRIPTARGUMENTS           = "Scriptarguments";
    static final String COL_SCRIPTCOPY                = "Scriptcopy";
    /**
     * These three values start with a lower-case letter, unlike the surrounding probe columns. A
     * case-sensitive match needs exactly "sccopyuser", "sccopypasswd" and "srcfilename".
     */
    static final String COL_SCCOPYUSER                = "sccopyuser";
    static final String COL_SCCOPYPASSWD              = "sccopypasswd";
    static final String COL_SRCFILENAME               = "srcfilename";
    
    // Probe SNMP Table 
    static final String COL_COMMUNITY                 = "Community";
    static final String COL_VERSION                   = "Version";

    // Probe Expect Header And Status Table 
    static final String TABLE_PROBEEXPECTADDRESS          = "ProbeExpectaddress";
    static final String COL_EXPECTADDRESS                 = "Expectaddress";
    
    static final String TABLE_PROBEHEADERS                 = "ProbeHeaders";

    static final String TABLE_PROBEEXPECTSTATUS           = "ProbeExpectstatus";
    
    // Probe Snmp Oids Table 
    static final String TABLE_PROBESNMPOID                = "ProbeSnmpoids";
    static final String COL_OIDNAME                       = "Oidname";
    /**
     * The short value "Max" can collide textually with other names. Search by the constant name
     * rather than the value.
     */
    static final String COL_LOADMAX                       = "Max";
    /**
     * "Threshold" equals COL_THRESHOLD, and COL_OIDWEIGHT two lines down equals COL_WEIGHT
     * ("Weight").
     */
    static final String COL_LOADTHRESHOLD                 = "Threshold";
    static final String COL_PERCENTILE                    = "Percentile";
    static final String COL_OIDWEIGHT                     = "Weight";
    
    // Classmap Table 
    static final String TABLE_CLASSMAP                       = "Classmap"; 
    static final String COL_CLASSMAPTYPE                    = "Classmaptype"; 
    static final String COL_MATCHTYPE                    = "Matchtype"; 
    static final String COL_LOADBALANCETYPE                    = "Loadbalancetype"; 
    static final String COL_INSPECTTYPE                    = "Inspecttype"; 

    // Matchcondition Table 
    static final String TABLE_MATCHCONDITION       = "Matchcondition";
    static final String COL_SEQNO                         = "Seqno";
    static final String COL_MATCHCONDITIONTYPE            = "Matchconditiontype";
    static final String COL_VIPADDRESS                    = "Vipaddress";
    static final String COL_VIRTUALADDRMODE               = "Virtualaddrmode";
    static final String COL_VIRTUALADDRPROTOCOL           = "Virtualaddrprotocol"; 
    static final String COL_PORT1                         = "Port1";
    static final String COL_PORT2                         = "Port2"; 
    /**
     * The constant is named MATCH_PORT, but its value is "Virtualaddrport". COL_PORT1 and
     * COL_PORT2 above are separate columns.
     */
    static final String COL_MATCH_PORT                    = "Virtualaddrport";
    static final String COL_IPPROTNO                      = "Ipprotno";
    static final String COL_ACLID                         = "Aclid";
    static final String COL_SOURCEADDR                    = "Sourceaddr";
    static final String COL_SOURCEMASK                    = "Sourcemask";
    static final String COL_DESTINATIONADDR               = "Destinationaddr";
    static final String COL_DESTINATIONMASK               = "Destinationmask";
 
    // Management Policy Map Table 
    static final String COL_PORTPROTOCOL                  = "Portprotocol"; 
    static final String COL_PORTMODE                      = "Portmode";
    static final String COL_MANAGEMENTPROTOCOLTYPE        = "Managementprotocoltype"; 
 
    // HTTP Slb Matchcondition Table 
    static final String COL_CIPHERNAME                    = "Ciphername"; 
    static final String COL_COOKIEVALUE                   = "Cookievalue";
    static final String COL_HEADERVALUE                   = "Headervalue";
    static final String COL_HEADERMODE                    = "Headermode"; 

    static final String COL_URLEXPR                       = "Urlexpr"; 
    static final String COL_METHODEXPR                    = "Methodexpr";
  
    /**
     * The trailing "2" marks a second class map id column. COL_CLASSMAPID2 in the rule section
     * ("Classmapid2") is a different string.
     */
    static final String COL_L7SLBCLASSMAPID2              = "L7slbclassmapid2"; 
    static final String COL_SECONDARY                     = "Secondary"; 
    static final String COL_TRAFFICTYPE                   = "Traffictype";
    static final String COL_REGEXFIRST                    = "Regexfirstvalue"; 
    static final String COL_REGEXSECOND                   = "Regexsecondvalue";
    
    static final String COL_REGEXTYPE                    = "Regextype"; 
    /**
     * Holds "Parametermapid", the same as COL_PARAMETERMAPID.
     */
    static final String COL_PARAMMAPID                   = "Parametermapid"; 
    /**
     * The match-content length columns hold a type, a single value, and a lower and an upper bound
     * as four separate strings.
     */
    static final String COL_MATCHCONTENT_LENTYPE         = "Matchcontentlengthtype"; 
    static final String COL_MATCHCONTENT_LENVALUE        = "Matchcontentlengthvalue"; 
    static final String COL_MATCHCONTENT_LENLOW          = "Matchcontentlengthlower"; 
    static final String COL_MATCHCONTENT_LENHIGH         = "Matchcontentlengthhigher";
    static final String COL_MATCHCONTENT                 = "Matchcontent";
    static final String COL_MATCHCONTENT_OFFSET          = "Matchcontentoffset";

     // HTTP Inspect Matchcondition Table 
    static final String COL_MATCHHEADER_NAME              = "Matchheadername";
    static final String COL_MATCHHEADER_TYPE              = "Matchheadertype"; 
    static final String COL_MATCHHEADER_VALUE             = "Matchheadervalue";
    /**
     * The header-length columns follow the same split as the content-length ones, adding an
     * operator and a MIME-type column.
     */
    static final String COL_MATCHHEADER_LENOP             = "Matchheaderlengthoperator"; 
    static final String COL_MATCHHEADER_LENTYPE           = "Matchheaderlengthtype";
    static final String COL_MATCHHEADER_LENVALUE          = "Matchheaderlengthvalue"; 
    static final String COL_MATCHHEADER_LENLOWVALUE       = "Matchheaderlengthlowervalue";
    static final String COL_MATCHHEADER_LENHIGHVALUE      = "Matchheaderlengthhighervalue";
    static final String COL_MATCHHEADER_LENMIMETYPE       = "Matchheaderlengthmimetype";
    static final String COL_MATCHPORT_MISUSE              = "Matchportmisuse"; 
    static final String COL_MATCH_REQUEST_TYPE            = "Matchrequestmethodtype"; 
    static final String COL_MATCH_REQUEST_NAME            = "Matchrequestmethodname";
    static final String COL_MATCH_REQUEST_EXT             = "Matchrequestmethodext"; 
    static final String COL_MATCH_REQUEST_RFC             = "Matchrequestmethodrfc";
    static final String COL_MATCH_TRANSFER_ENCODE         = "Matchtransferencoding"; 
    static final String COL_MATCH_URL                     = "Matchurl";
    static final String COL_MATCH_URL_LENTYPE             = "Matchurllengthtype"; 
    static final String COL_MATCH_URL_LENVALUE            = "Matchurllengthvalue";
    static final String COL_MATCH_URL_LENLOW              = "Matchurllengthlower"; 
    static final String COL_MATCH_URL_LENHIGH             = "Matchurllengthhigher";

    static final String COL_CONTENTEXPR                  = "Contentexpr";
    static final String COL_CONTENTOFFSET                = "Contentoffset"; 
    /**
     * The name is spelled "REGIX", while the value is "Regex".
     */
    static final String COL_REGIX                        = "Regex";
    static final String COL_PAYLOADOFFSET                 = "Payloadoffset"; 
    static final String COL_CALLINGSTATIONID              = "Callingstationid";
    
    // SIP Inspect Matchcondition Table 
    static final String COL_MATCH_URI_TYPE                = "Matchuritype"; 
    /**
     * The SIP URI and content conditions each have an operator column beside a length column. The
     * message-id condition has an operator plus a low and a high column.
     */
    static final String COL_MATCH_URI_LENGTH              = "Matchurilength";
    static final String COL_MATCH_URI_OPERATOR            = "Matchurioperator"; 
    static final String COL_MATCH_CONTENT_OPERATOR        = "Matchcontentoperator";
    static final String COL_MATCH_CONTENT_LENGTH          = "Matchcontentlength"; 
    static final String COL_MATCH_CONTENT_TYPE            = "Matchcontenttype";
    static final String COL_MATCH_REQUEST_METHOD          = "Matchrequestmethod"; 
    static final String COL_MATCH_MESSAGE_PATH            = "Matchmessagepath";
    static final String COL_MATCH_IM_SUBSCRIBER           = "Matchimsubscriber"; 
    static final String COL_MATCH_THIRD_PARTY             = "Matchthirdparty";
    static final String COL_MATCH_CALLED_PARTY            = "Matchcalledparty"; 
    static final String COL_MATCH_CALLING_PARTY           = "Matchcallingparty";
    static final String COL_MATCH_MEDIA_TYPE              = "Matchmediatype"; 
    static final String COL_MATCH_MESSAGE_ID              = "Matchmessageid";
    static final String COL_MATCH_MESSAGE_ID_OPERATOR     = "Matchmsgidoperator"; 
    static final String COL_MATCH_LOW_MESSAGE_ID          = "Matchlowmessageid";
    static final String COL_MATCH_HIGH_MESSAGE_ID         = "Matchhighmessageid";

    // H323 Inspect Matchcondition Table 
    static final String COL_L7TELEPHONYINSPCLASSMAPID2    = "l7telephonyinspclassmapid2"; 
    
    // Policymap Table
    static final String TABLE_POLICYMAP                       = "Policymap"; 
    static final String COL_POLICYMAPTYPE                    = "Policymaptype"; 
    /**
     * "Seqinterval" is the only policy-map column besides the type column declared here.
     */
    static final String COL_SEQINTERVAL                   = "Seqinterval";
 
    // Policy rule Table 
    static final String TABLE_RULE                           = "Rule";
    static final String COL_RULEID                        = "Ruleid";
    static final String COL_POLICYRULETYPE                   = "Policyruletype";
    static final String COL_CLASSDEFAULT                     = "Classdefault";
    static final String COL_CLASSMAPID                       = "Classmapid";
    static final String COL_MATCHCONDITIONNAME               = "Matchconditionname";
    static final String COL_SOURCENETMASK                    = "Sourcenetmask";
    /**
     * The value is "Insertbeforetype", with a "type" suffix that the constant name does not show.
     * COL_INSERTBEFORERULE holds "Insertbeforerule".
     */
    static final String COL_INSERTBEFORE                     = "Insertbeforetype";
    static final String COL_INSERTBEFORERULE                 = "Insertbeforerule";
    /**
     * The second class map id and the second match-condition name mirror COL_CLASSMAPID and
     * COL_MATCHCONDITIONNAME with a trailing "2".
     */
    static final String COL_CLASSMAPID2                      = "Classmapid2";
    static final String COL_MATCHCONDITIONNAME2              = "Matchconditionname2";
    
    // Action Table 
    static final String TABLE_ACTION               = "Action";
    static final String COL_ACTIONID              = "Actionid";
    static final String COL_ACTIONTYPE            = "Actiontype";
    static final String COL_L7SLBPOLICYMAPID      = "L7slbpolicymapid";
 
    // Bundle Table  
    static final String COL_ISACTIVE                     = "Isactive";
    static final String COL_FREQUENCY                    = "Frequency";
    static final String COL_DISTMETRIC                   = "Distmetric";
    /**
     * The NAT columns cover mode, protocol, pool id, NAT id and VLAN name and id.
     */
    static final String COL_NATMODE                      = "Natmode";
    static final String COL_NATPROTOCOL                  = "Natprotocol";
    static final String COL_NATPOOLID                    = "Natpoolid";
    static final String COL_NATID                        = "Natid";
    static final String COL_VLANNAME                        = "Vlanname";
    static final String COL_VLANID                        = "Vlanid";

    // Http Optimization Policy Map Table  
    static final String COL_HTTPOPTPOLICYMAPID                        = "Optimizationpolicymapid";

    // Policy map type Inspect Action Table  
    static final String COL_INSPECTYPE                 = "Inspectype";
    static final String COL_DNSLENGTH                  = "Dnslength";
    static final String COL_FTPSTRICT                  = "Ftpstrict";
    static final String COL_ISURLLOGGING               = "Isinspurllogging";
    static final String COL_ICMPERROR                  = "Icmperror";
     
    /**
     * These three inspect policy map id values reappear below as COL_HTTPPOLICYID,
     * COL_TELEPHONYPOLICYID and COL_FTPPOLICYID, with the same strings.
     */
    static final String COL_INSPECT_HTTP_PMID          = "Inspecthttppolicymapid";
    static final String COL_INSPECT_TELEPHONY_PMID     = "Inspecttelephonypolicymapid";
    static final String COL_INSPECT_FTP_PMID           = "Inspectftppolicymapid";
 
    // Static Nat Bundle Table 
    static final String COL_STATICMAPPEDNETMASK         = "Staticmappednetmask";
    /**
     * The static NAT columns hold the mapped address and netmask, the port, and the interface
     * name.
     */
    static final String COL_STATICPORT                  = "Staticport";
    static final String COL_STATICIFNAME                = "Staticifname";
    static final String COL_STATICMAPPEDADDR            = "Staticmappedaddr";

    // Dynamic Nat Bundle Table 
    static final String COL_DYNAMICNATID                = "Dynamicnatid";
    static final String COL_DYNAMICVLANNAME             = "Dynamicvlanname";
    
    // Permit Bundle Table 
    static final String COL_HASPERMIT                   = "Haspermit";
    static final String COL_IPDSCP                      = "Ipdscp";

    static final String COL_HTTPHEADERNAME                = "Httpheadername";
    static final String COL_HTTPHEADERVALUE                = "Httpheadervalue";
    static final String COL_SERVERFARMMODE               = "Serverfarmmode";
    /**
     * Holds "Sfarmnatmode", a shortened form distinct from COL_SERVERFARMMODE ("Serverfarmmode").
     */
    static final String COL_SERVERFARMNATMODE            = "Sfarmnatmode";
    static final String COL_BKUPFARMID                 = "Bkupfarmid";
    static final String COL_ISSTICKY                   = "Issticky";
    static final String COL_ISAGGREGATESTATE           = "Isaggregatestate";
    static final String COL_ISREVERSESTICKY             = "Isreversesticky";
    static final String COL_STICKYID                    = "Stickyid";
    static final String COL_SSLPROXYID                     = "Sslproxyid";
    static final String COL_SSLPROXYTYPE                     = "Sslproxytype";
    static final String COL_COMPRESSMETHOD                     = "Compressmethod";
    
    // HTTP Insert Bundle Table 
    static final String COL_PARAMMAP_HTTP         = "HttpParamMap";
    
    // Action List Bundle Table 
    static final String COL_PARAMMAP_CONN         = "ConnParamMap";
    /**
     * COL_PARAMMAP_GENERIC, COL_PARAMMAP_RTSP and COL_PARAMMAP_SIP all hold "Parametermapname".
     * Reading any one of them gives the same column, and they cannot serve as separate case labels
     * in one switch.
     */
    static final String COL_PARAMMAP_GENERIC      = "Parametermapname";
    static final String COL_PARAMMAP_RTSP      = "Parametermapname";
    static final String COL_PARAMMAP_SIP             = "Parametermapname";
    /**
     * Equals COL_INSPECT_FTP_PMID. COL_HTTPPOLICYID on the next line equals COL_INSPECT_HTTP_PMID.
     */
    static final String COL_FTPPOLICYID             = "Inspectftppolicymapid";
    static final String COL_HTTPPOLICYID            = "Inspecthttppolicymapid";
 
     /**
      * The value is the three-letter "Par". Use it exactly as written.
      */
     static final String COL_PARAMMAP_OPT          = "Par";
    static final String COL_ACTIONLISTNAME         = "Actionlistname";
    /**
     * Equals COL_INSPECT_TELEPHONY_PMID ("Inspecttelephonypolicymapid").
     */
    static final String COL_TELEPHONYPOLICYID         = "Inspecttelephonypolicymapid";
 
    static final String COL_LOGACTION                    = "Logaction";
    
    // Table Name
    // virtual-context
    static final String TABLE_L3L4_CF_CLASSMAP = "L3_L4_Classification_ClassMap";
    static final String TABLE_L3L4_CF_MATCHCONDITION = "L3_L4_Classification_MatchCondition";
    
    static final String TABLE_L3L4_MT_CF_CLASSMAP = "L3_L4_MT_Classification_ClassMap";

    // slb
    static final String TABLE_L7_SLB_CLASSMAP = "L7_Server_Load_Balancing_ClassMap";
    static final String TABLE_L7_SLB_MATCHCONDITION = "L7_Server_Load_Balancing_MatchCondition";
    
    /**
     * The L3/L4 classification group has policy map, rule and action tables. The MT group below
     * has only a policy map and an action table alongside its class map.
     */
    static final String TABLE_L3L4_CF_POLICYMAP = "L3_L4_Classification_PolicyMap"; 
    static final String TABLE_L3L4_CF_POLICYRULE = "L3_L4_Classification_PolicyRule"; 
    static final String TABLE_L3L4_CF_ACTION = "L3_L4_Classification_Action";
    
    static final String TABLE_L3L4_MT_CF_POLICYMAP = "L3_L4_MT_Classification_PolicyMap"; 
    static final String TABLE_L3L4_MT_CF_ACTION = "L3_L4_MT_Classification_Action";
    
    static final String TABLE_L7_SLB_POLICYMAP = "L7_Server_Load_Balancing_PolicyMap"; 
    static final String TABLE_L7_SLB_POLICYRULE = "L7_Server_Load_Balancing_PolicyRule";
    static final String TABLE_L7_SLB_ACTION = "L7_Server_Load_Balancing_Action";
    
    /**
     * Index 0 is "up" and index 1 is "down". Code that maps a position to a status depends on this
     * order.
     */
    static final String[] ENUM_ADMINSTATUS = {
        "up",
        "down" };
    
    /**
     * The three directions sit at indices 0 to 2: "input", "output", then "inout".
     */
    static final String[] ENUM_DIRECTION = {
        "input",
        "output",
        "inout" };
    
    /**
     * Both entries are the same strings as ENUM_POLICYMAP_TYPE_MGMT and
     * ENUM_POLICYMAP_TYPE_HTTP_LB, so a class map type and a policy map type can be compared with
     * equals.
     */
    static final String[] ENUM_CLASSMAP_TYPE = {
        "management",
        "http-loadbalancer" };
    
    /**
     * Values are hyphenated, "match-any" at index 0 and "match-all" at index 1.
     */
    static final String[] ENUM_CLASSMAP_MATCHTYPE = {
       "match-any",
       "match-all"};
    
    /**
     * The two match-condition types are single constants, not an array. "virtual-address" keeps
     * its hyphen.
     */
    static final String ENUM_MATCH_COND_TYPE_VIRUAL_ADDR = "virtual-address";
    static final String ENUM_MATCH_COND_TYPE_PORT = "port";
    static final String ENUM_VIRTUALADDRMODE_PORT_EQ = "portEq";
    static final String ENUM_VIRTUALADDRMODE_PORT_RANGE = "portRange";
    static final String ENUM_VIRTUALADDRMODE_PORT_ANY = "portAny";
    static final String ENUM_VIRTUALADDRMODE_ANY = "any";
    static final String ENUM_VIRTUALADDRMODE_IP_PROT = "ipProt";
    /**
     * The array order differs from the order the single constants are declared in: index 0
     * "portAny", 1 "portEq", 2 "any", 3 "ipProt", 4 "portRange". For example, position 3 gives
     * "ipProt", not "portRange". ENUM_PORTMODE below is this same array.
     */
    static final String[] ENUM_VIRTUALADDRMODE = {
        ENUM_VIRTUALADDRMODE_PORT_ANY,
        ENUM_VIRTUALADDRMODE_PORT_EQ,
        ENUM_VIRTUALADDRMODE_ANY,
        ENUM_VIRTUALADDRMODE_IP_PROT,
        ENUM_VIRTUALADDRMODE_PORT_RANGE       
    };
    
    static final String ENUM_VIRTUALADDRPROTOCOL_UDP = "udp";
    static final String ENUM_VIRTUALADDRPROTOCOL_TCP = "tcp";
    /**
     * Index 0 is "udp" and index 1 is "tcp", the same strings as the two single constants above.
     */
    static final String[] ENUM_VIRTUALADDRPROTOCOL = {
      ENUM_VIRTUALADDRPROTOCOL_UDP,
      ENUM_VIRTUALADDRPROTOCOL_TCP
  };
    
    /**
     * Assigning an array copies only the reference, so ENUM_PORTPROTOCOL and
     * ENUM_VIRTUALADDRPROTOCOL are one array object. A change to an element made through either
     * name is seen through both.
     */
    static final String[] ENUM_PORTPROTOCOL = ENUM_VIRTUALADDRPROTOCOL;
    /**
     * ENUM_PORTMODE is the very same array object as ENUM_VIRTUALADDRMODE, with the same five
     * entries in the same order.
     */
    static final String[] ENUM_PORTMODE = ENUM_VIRTUALADDRMODE;
    
    /**
     * Six lower-case protocol names in alphabetical order, at indices 0 ("http") to 5 ("telnet").
     */
    static final String[] ENUM_MGMTPROTOCOLTYPE = {
        "http",
        "https",
        "icmp",
        "snmp",
        "ssh",
        "telnet" };
    
    /**
     * The default policy map type is "layer3-layer4". The other types below are hyphenated
     * lower-case strings.
     */
    static final String ENUM_POLICYMAP_TYPE_DEFAULT = "layer3-layer4";
    static final String ENUM_POLICYMAP_TYPE_MGMT = "management";
    static final String ENUM_POLICYMAP_TYPE_HTTP_LB = "http-loadbalancer";
    static final String ENUM_POLICYMAP_TYPE_GENERIC_LB = "generic-loadbalancer";
    static final String ENUM_POLICYMAP_TYPE_RADIUS_LB = "radius-loadbalancer";
    static final String ENUM_POLICYMAP_TYPE_RTSP_LB = "rtsp-loadbalancer";
    static final String ENUM_POLICYMAP_TYPE_RDP_LB = "rdp-loadbalancer";
    static final String ENUM_POLICYMAP_TYPE_SIP_LB = "sip-loadbalancer";
    /**
     * "loadbalancer" is a suffix of the HTTP, generic, RADIUS, RTSP, RDP and SIP load-balancer
     * types. For example, "sip-loadbalancer".endsWith("loadbalancer") is true, so only equals
     * tells these types apart.
     */
    static final String ENUM_POLICYMAP_TYPE_SLB = "loadbalancer";
    /**
     * "inspect" is likewise a suffix of each "-inspect" type, such as "ftp-inspect". Exact
     * comparison is what separates the generic inspect type from the protocol-specific ones.
     */
    static final String ENUM_POLICYMAP_TYPE_INS = "inspect";
    static final String ENUM_POLICYMAP_TYPE_HTTP_INS = "http-inspect";
    static final String ENUM_POLICYMAP_TYPE_SIP_INS = "sip-inspect";
    static final String ENUM_POLICYMAP_TYPE_SKINNY_INS = "skinny-inspect";
    static final String ENUM_POLICYMAP_TYPE_H323_INS = "h323-inspect";
    static final String ENUM_POLICYMAP_TYPE_FTP_INS = "ftp-inspect";
    static final String ENUM_POLICYMAP_TYPE_HTTP_OPTIMIZE = "http-optimize";
    
    /**
     * A policy rule refers either to a class map or to a match condition, and these two strings
     * name that choice.
     */
    static final String ENUM_POLICYRULE_TYPE_CLASSMAP = "classmap";
    static final String ENUM_POLICYRULE_TYPE_MATCHCOND = "matchcondition";
    
    /**
     * These match-condition types use underscores ("http_cookie", "source_netmask"), while the
     * class map and policy map values above use hyphens.
     */
    static final String[] ENUM_MATCHCONDITIONTYPE = {
        "http_cookie",
        "http_header",
        "http_url",
        "source_addr",
        "ssl_cipher",
        "source_netmask" };
    
    /**
     * Index 0 "static_nat" and index 1 "dynamic_nat" use underscores, like the match-condition
     * types.
     */
    static final String[] ENUM_NATMODE = { "static_nat", "dynamic_nat" };
    
    static final String[] ENUM_HASPERMIT = { "permit", "deny" };
    
    static final String[] ENUM_GLOBAL_RS_TYPE = { "host", "redirect" };

    /**
     * Three upper-case state codes at indices 0 to 2. Case matters when these are compared with
     * equals.
     */
    static final String[] ENUM_GLOBAL_RS_STATE = { "IS", "OOS", "ISS" };

    static final String[] ENUM_FAILACTION = { "purge", "reassign" };
    
    /**
     * Predictor types at indices 0 to 3 in alphabetical order: "hash", "leastconns",
     * "leastloaded", "roundrobin".
     */
    static final String[] ENUM_PREDICTOR_TYPE = { 
	    "hash", "leastconns", 
	    "leastloaded", "roundrobin" };
    
    static final String[] ENUM_RETCODEMAP_TYPE = { "count", 
          "log", "remove" };
    
    /**
     * The redirection codes are stored as strings. Comparing them with a numeric code needs a
     * conversion first, for example Integer.parseInt("301") == 301.
     */
    static final String[] ENUM_REDIRECTIONCODE = { "301", "302" };
    
    /**
     * The netmask entry here is "ip-netmask", with a hyphen. ENUM_STICKY_TYPE_IP_NETMASK on the
     * next line is "ip_netmask", with an underscore, so equals between the two is false.
     */
    static final String[] ENUM_STICKY_TYPE = { 
    	"http-cookie", 
          "http-header", "ip-netmask",
          "ssl" };
    static final String ENUM_STICKY_TYPE_IP_NETMASK = "ip_netmask";

    static final String ENUM_STICKY_ADDR_TYPE_BOTH = "both";
    static final String ENUM_STICKY_ADDR_TYPE_SOURCE = "source";
    static final String ENUM_STICKY_ADDR_TYPE_DEST = "destination";
    /**
     * The array lists "both", "source", then "destination", built from the three single constants
     * above, so changing a single constant changes the array entry as well.
     */
    static final String[] ENUM_ADDRESSTYPE = { ENUM_STICKY_ADDR_TYPE_BOTH,
        ENUM_STICKY_ADDR_TYPE_SOURCE,
        ENUM_STICKY_ADDR_TYPE_DEST};
    
    /**
     * Three parameter map type values. Only "appl-parameter-http" is hyphenated; "connection" and
     * "optimization" are single words.
     */
    static final String ENUM_PARAMETERMAPTYPE_APPL = "appl-parameter-http";
    static final String ENUM_PARAMETERMAPTYPE_CONN = "connection";
    static final String ENUM_PARAMETERMAPTYPE_OPT = "optimization";
    
    /**
     * These policy map action values are lower-case and hyphenated where multi-word.
     */
    static final String ENUM_PM_ACTION_DROP = "drop";
    static final String ENUM_PM_ACTION_FORWARD = "forward";
    static final String ENUM_PM_ACTION_STICKY_SF = "sticky-serverfarm";
    static final String ENUM_PM_ACTION_INSERT_HTTP = "insert-http";
    static final String ENUM_PM_ACTION_SSL_PROXY = "ssl-proxy";  
    /**
     * The constant's name says optimization, but its value is "action-list". Compare against the
     * value.
     */
    static final String ENUM_PM_ACTION_OPPTIMIZATION = "action-list";  


}
