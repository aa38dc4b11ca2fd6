package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

final public class Descriptor extends DescriptorDD
{

   /**
    * The single instance of this descriptor, set when it is constructed.
    */
   public static Descriptor _Object;




   /**
    * Creates the descriptor; only one instance may ever be created.
    */
   public Descriptor() throws Exception {
      // Enforces a single instance per class loader; a second construction throws and leaves the
      // first in place.
      if (_Object != null) {
         throw new Exception("descriptor instantiated twice");
      }
      // Published before the superclass state is used, so getParent of child packages can reach
      // this one.
      _Object = this;
   }




   /**
    * Returns the major version number of the EPI which published this Device
    * Descriptor.
    */
   public int getEPImajor() { return 1; }
   
   
   
   
   /**
    * Returns the minor version number of the EPI which published this Device
    * Descriptor.
    */
   public int getEPIminor() { return 7; }

   
   
   
   /**
    * Returns the version of the compiler used to write the code defining this 
    * Device Descriptor.
    */
   public String getCompilerVersion() { return "49"; }

   
   
   
   /**
    * @return The descriptor for the package which is the 
    * parent of this package.
    */
   public DescriptorDD getParent() {
      // Returns null if the parent package descriptor has not been constructed yet, so
      // construction order matters.
      return com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
   }
   
   
   
   
   /**
    * @return The descriptor version number
    */
   public String getVersion() { return "17.1"; }
   

   
   /**
    * @return A copyright string for the descriptor of this package
    */
   public String getCopyright() { return "(c) 2001 Example Networks Ltd"; }

   
   
   
   /**
    * Returns a string that is used to identify this package in all of the 
    * windows.
    * 
    * @return The alias
    */
   public String getAlias() { return "Routershare - Shared Package"; }
   
      
      
   
   /**
    * Returns an array of Strings.  Each string is the name of a Regular
    * Base package that is extended by this package.
    */
   protected String[] regularBasePkgs() { return new String[0];  }
   

   
   
   /**
    * Returns an array of DescriptorDDs for the Regular Base packages.
    */
   protected DescriptorDD[] regularBasePkgRefs() { return new DescriptorDD[0]; }


   
   
   /**
    * Returns an array of Strings.  Each string is the name of a Embedded
    * Base package that is extended by this package.
    */
   protected String[] embeddedBasePkgs() {  return new String[0]; }
   

   
   
   /**
    * Returns an array of DescriptorDDs for the Embedded Base packages.
    */
   protected DescriptorDD[] embeddedBasePkgRefs() {    return new DescriptorDD[0];   }


   
   
   /** 
    * Returns the list of MIBs that are used by Devices in this Package Group.
    */
   public String[] mibs() {
       // A new array is built on every call, so callers may change the result without affecting
       // later calls.
       return new String[] {
       "RFC1155_SMI",
       "RFC1213_MIB",
       "OLD_CISCO_CHASSIS_MIB",
       "CISCO_ENVMON_MIB",
       "CISCO_FLASH_MIB",
       "OLD_CISCO_FLASH_MIB",
       "CISCO_ENTITY_VENDORTYPE_OID_MIB",
       "CISCO_CHANNEL_MIB",
       "CISCO_COMPRESSION_SERVICE_ADAPTER_MIB",
       "CISCO_IP_ENCRYPTION_MIB",
       "FDDI_SMT73_MIB",
       "RFC1407_MIB",
       "RFC1231_MIB",
       "OLD_CISCO_TS_MIB",
       "RFC1398_MIB",
       "OLD_CISCO_SYS_MIB",
       "RFC1382_MIB",
       "RFC1381_MIB",
       "CISCO_CONFIG_MAN_MIB",
       "OLD_CISCO_INTERFACES_MIB",
       "RFC1406_MIB",
       "RFC1315_MIB",
       "PerfHist_TC_MIB",
       "SONET_MIB",
       "CISCO_CAR_MIB",
       "CISCO_QUEUE_MIB",
       "SNMPv2_TC_v1",
       "CISCO_IP_STAT_MIB",
       "CISCO_QOS_PIB_MIB",
       "CISCO_MEMORY_POOL_MIB",
       "SNA_SDLC_MIB",
       "CISCO_GPRS_GTP_MIB",
       "RMON_MIB",
       "RFC1271_MIB",
       "TOKEN_RING_RMON_MIB",
       "RMON2_MIB",
       "INET_ADDRESS_MIB",
       "CISCO_CDMA_PDSN_MIB",
       "RFC2006_MIB",
       "INT_SERV_MIB",
       "RSVP_MIB",
       "IMA_MIB",
       "CISCO_GTP_MIB",
       "CISCO_GGSN_MIB",
       "CISCO_GPRS_CHARGING_MIB",
       "CISCO_GGSN_QOS_MIB",
       "CISCO_GTP_DIRECTOR_MIB",
       "CISCO_GPRS_ACC_PT_MIB",
       "CISCO_GGSN_SERVICE_AWARE_MIB",
       "CISCO_PSD_CLIENT_MIB",
       "CISCO_RF_MIB",
       "CISCO_CDMA_PDSN_CRP_MIB",
       "CISCO_CDMA_AHDLC_MIB",
       "HCNUM_TC",
       "CISCO_SRP_MIB",
       "CISCO_VPDN_MGMT_MIB",
       "CISCO_SSG_MIB",
       "CISCO_SLB_MIB",
       "BGP4_MIB",
       "CISCO_NTP_MIB",
       "RFC1253_MIB",
       "ATM_MIB",
       "CISCO_AAL5_MIB",
       "MIP_MIB",
       "CISCO_MOBILE_IP_MIB",
       "CISCO_IP_LOCAL_POOL_MIB"
      };
   }
   
}
