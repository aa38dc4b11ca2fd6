package com.cisco.nm.lib.snmp.lib;

/**
 * This Interface bundles up   constants, datatype values primarily  .
 * It basically wraps up different data type number encoding scattered over multiple places
 *
 */

public interface  SnmpDataTypeEnums  
{
 
  /**
   * Universal ASN.1 tag numbers, combined below with the class bits.
   */
  public static final byte ASN_BOOLEAN         =0x01;    /* primtive */
  public static final byte ASN_INTEGER         =0x02;    /* primitive */
  public static final byte ASN_BIT_STR         =0x03;    /* primitive (+constr) */
  public static final byte ASN_OCTET_STR       =0x04;    /* primitive (+constr) */
  public static final byte ASN_NULL            =0x05;    /* no contents */
  public static final byte ASN_OBJECT_ID       =0x06;    /* primitive */
/*
 * ASN_SEQUENCE and ASN_SET apply only to the encoding rule,
 * and therefore do not appear in the individual tag.
 */
  public static final byte ASN_SEQUENCE        =0x10;    /* constructed */
  public static final byte ASN_SET             =0x11;    /* constructed */
/*
 * Tag class bits and related constants.
 * Appear in the high order 2 bits of the tag octet.
 */
  public static final byte ASN_UNIVERSAL       =0x00;
  /**
   * The class sits in the top two bits of the tag octet; the byte casts keep 0x80 and 0xC0 as
   * negative bytes.
   */
  public static final byte ASN_APPLICATION     =0x40;
  public static final byte ASN_CONTEXT         =(byte)0x80;
  public static final byte ASN_PRIVATE         =(byte)0xC0;
/*
 * Construction bit - applies only to constructed encodings as
 * opposed to primitive encodings (0x20).
 */
  public static final byte ASN_PRIMITIVE       =0x00;
  /**
   * 0x20 marks a constructed encoding; SEQUENCE on the wire is therefore 0x30.
   */
  public static final byte ASN_CONSTRUCTOR     =0x20;
/*
 * Tag number bits (bits 1-5 inclusive of the tag octet).
 * Maximum value of 30 - if the actual tag is greater than this,
 * it goes into the long form: bits 1-5 all set (0x1F)
 * followed by the actual tag.
 */
  public static final byte ASN_LONG_LEN        =(byte)0x80;
  /**
   * A tag number of 0x1F in the low five bits means the real tag number follows in more octets.
   */
  public static final byte ASN_EXTENSION_ID    =0x1F;
  public static final byte ASN_BIT8            =(byte)0x80;

/*
 * various formats that need to be handled 
 *
  
 * RFC 1213/Smi defined data structure type numbers
 * Snmp Data Type numbers
 *
 */

  public static final byte snmpdtInteger       = SnmpDataTypeEnums.ASN_INTEGER;    /* primitive */
  /**
   * Integer and Integer32 have the same tag, so the tag alone cannot tell them apart.
   */
  public static final byte snmpdtInteger32     = SnmpDataTypeEnums.ASN_INTEGER;    /* primitive */
  public static final byte snmpdtOctet         = SnmpDataTypeEnums.ASN_OCTET_STR;  /* primitive */
  public static final byte snmpdtObjid         = SnmpDataTypeEnums.ASN_OBJECT_ID;  /* primitive */
  public static final byte snmpdtNullObj       = SnmpDataTypeEnums.ASN_NULL;      /*  Null object  */
  public static final byte snmpdtBitString     = SnmpDataTypeEnums.ASN_BIT_STR;       /*  Bit String objects */

/* Application specific syntaxes that need to be over riden */

  public static final byte snmpdtCounter       = SnmpDataTypeEnums.ASN_APPLICATION | 0x01;
  public static final byte snmpdtGauge         = SnmpDataTypeEnums.ASN_APPLICATION | 0x02;

/* Further application specific types */
  public static final byte snmpdtIpAddress     = SnmpDataTypeEnums.ASN_APPLICATION | 0x00;
  public static final byte snmpdtCounter32     = SnmpDataTypeEnums.ASN_APPLICATION | 0x01;
  public static final byte snmpdtGauge32       = SnmpDataTypeEnums.ASN_APPLICATION | 0x02;
  public static final byte snmpdtTimeTicks     = SnmpDataTypeEnums.ASN_APPLICATION | 0x03;
  public static final byte snmpdtOpaque        = SnmpDataTypeEnums.ASN_APPLICATION | 0x04;   
  public static final byte snmpdtNsap          = SnmpDataTypeEnums.ASN_APPLICATION | 0x05;
  /**
   * Counter64 is 0x46.
   */
  public static final byte snmpdtCounter64     = SnmpDataTypeEnums.ASN_APPLICATION | 0x06;   

   /**
    * UInteger32 is 0x47.
    */
   public static final byte snmpdtUInteger32   = SnmpDataTypeEnums.ASN_APPLICATION | 0x07; 

  /**
   * -1 is not a tag used here, so it marks an unknown type.
   */
  public static final byte snmpdtUnknown       = -1;
 
 /* Symbolic names corresponding to syntax, applications types */

  public static final String  snmpdt_Integer      = "INTEGER", 
                      		 snmpdt_Octet        = "OCTET STRING", 
                      		snmpdt_Objid        = "OBJECT IDENTIFIER",
                      		snmpdt_NullObj      = "NULL", 
                     		 snmpdt_Nsap         = "NsapAddress",
                     		 snmpdt_Counter      = "Counter", 
                     		 snmpdt_Gauge        = "Gauge",
                     		 snmpdt_TimeTicks    = "TimeTicks", 
                      		snmpdt_Opaque       = "Opaque",
                      		snmpdt_IpAddress    = "IpAddress", 
                      		snmpdt_NetAddress   = "NetworkAddress",
                      		snmpdt_BitString    = "BIT STRING",
                     	    snmpdt_Integer32    = "Integer32",
                      		snmpdt_UInteger32   = "UInteger32",
                      		snmpdt_Counter32    = "Counter32",
                      		snmpdt_Counter64    = "Counter64",
                      		snmpdt_Gauge32      = "Gauge32",
                      		snmpdt_Unknown      = "UnknownSyntax!!";

 /*
 SNMPv2 Context Specific Object Types
 */
				

 public static final byte snmpdtNoSuchObject    = SnmpDataTypeEnums.ASN_CONTEXT | SnmpDataTypeEnums.ASN_PRIMITIVE | 0x0;
 public static final byte snmpdtNoSuchInstance  = SnmpDataTypeEnums.ASN_CONTEXT | SnmpDataTypeEnums.ASN_PRIMITIVE | 0x01;
 public static final byte snmpdtEndOfMibView    = SnmpDataTypeEnums.ASN_CONTEXT | SnmpDataTypeEnums.ASN_PRIMITIVE | 0x02;

 public static final String snmpdt_NoSuchObject  = "NoSuchObject", 
                     snmpdt_NoSuchInstance = "NoSuchInstance", 
                    snmpdt_EndOfMibView   = "EndOfMibView";


} // End Of Class SnmpDataTypeEnums
