package com.cisco.nm.lib.snmp.lib;

import java.util.StringTokenizer;

public class IPv4Address
{

   /**
    @param args command line arguments.
    UnitTestFrame for this class. */
   public static void main(String[] args)
   {
      try
      {
         IPv4Address v4 = null;

         if (args.length == 0)       v4 = new IPv4Address(0);
         else if (args.length == 1)  v4 = new IPv4Address(args[0]);
         else                        v4 = new IPv4Address(args[0], args[1]);

         System.err.println("IP = " + v4.ipString() + ", Intval = " + v4.ipAddress());
         System.err.println("Mask = " + v4.maskString() + ", Intval = " + v4.networkMask());
         System.err.println("Net = " + v4.networkString() + ", Intval = " + v4.networkPart());
         System.err.println("Bcast = " + v4.bcastString() + ", Intval = " + v4.bcastAddress());
         System.err.println("Is " + (v4.isValidHostAddress() ?  "":"not ") + "a valid host address.");
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   
   /**
    The human readable form of IP address is converted to integer value [dot seperated as 4 bytes].

    @param ipAdd IP address in string form.
    @return IP address in integer form.
    @exception com.cisco.nm.lib.snmp.lib.SnmpException If the string is invalid in its syntax or a byte element exceeds the 8 bit limit. */
   public static int stringToIP(String ipAdd) throws SnmpException
   {
      // StringTokenizer merges runs of separators and skips leading and trailing ones, so
      // "1..2.3.4" still yields four tokens. sep is public and mutable and is shared by parsing
      // and formatting.
      java.util.StringTokenizer tok = new java.util.StringTokenizer(ipAdd, sep);
      if (tok.countTokens() != 4)
         throw new SnmpException("Invalid IP Address format. = " + ipAdd);

      int bshift = 0;
      int add = 0;

      try
      {
         for (int len = 3; len >= 0; len--)
         {
            String str = tok.nextToken();
            int byt = Integer.parseInt(str);
            if (byt < 0 || byt > 255)
               throw new SnmpException("Invalid IP Address format. = " + ipAdd);

            bshift =len * 8;
            add = add | ( (byt &0xff) << bshift);
         }
         return add;
      }
      catch (NumberFormatException nfe)
      {
         throw new SnmpException("Invalid IP Address format. = " + ipAdd);
      }
   }

   /**
    This method converts the integer net address to IP value, seperating each
    element by dot.

    @param ip integer version of IP address.
    @return IP address in string format. */
   public static String ipToString(int ip)
   {
      StringBuffer sb = new StringBuffer(20);

      sb.append( (ip >>> 24) & 0xff);
      sb.append(sep + ( (ip >>> 16) & 0xff));
      sb.append(sep + ( (ip >>>  8) & 0xff));
      sb.append(sep + (ip & 0xff));
      return sb.toString();
   }

   /**
    This routine returns a 32 bit value from 4 element byte array, ie, from the snmp octet
    type of snmp request. */
   public static int octetsToIP(byte[] add) throws SnmpException
   {
      int ip = 0;

      // Exactly four octets are required. A null array fails on the length access.
      if (add.length != 4)
         throw new SnmpException("Invalid IP address octet count. = " +
            add.length);

      // The masks drop the sign extension of negative bytes, so byte 0xC0 at index 0 contributes
      // 0xC0000000.
      ip |= (add[0] << 24) & 0xff000000;
      ip |= (add[1] << 16) & 0xff0000;
      ip |= (add[2] << 8) & 0xff00;
      ip |= (add[3] & 0xff);
      return ip;
   }

   /**
    This routines returns a 4 element byte array for the ip address.

    @param ip IP Address in 32 bits.
    @return Byte array of 4 elements. MSB uses index 0 and so on. */
   public static byte[] ipToOctets(int ip)
   {
      byte[] add = new byte[4];

      add[0] = (byte) ( (ip >>>  24) & 0xff);
      add[1] = (byte) ( (ip >>> 16) & 0xff);
      add[2] = (byte) ( (ip >>>  8) & 0xff);
      add[3] = (byte) (ip & 0xff);
      return add;
   }


      /**
       Constructs an object containing IP address and network mask.
       The network mask is automatically fit on basis of class, whenever
       the mask is asked through networkMask() method. The broadcast address
       type is set to 1.

       @param address IP address in integer form. */
      public IPv4Address(int address) { this(address, 0, 1); }

      /**
       Constructor identical to IPv4Address(int, int, int)
       with broadcast type is assumed to be 1.

       @param address IP address in integer format.
       @param mask mask in integer format. */
      public IPv4Address(int address, int mask) { this(address, mask, 1); }

      /**
       This method construct the address using IP, mask and broadcast-type
       value.

       @param address in integer format.
       @param mask in integer format.
       @param bcastType byte value set to 1 or 0. */
      public IPv4Address(int address, int mask, int bcastType)
      {
          _address = address;
          _mask = mask;
          _bcast = bcastType;
      }

      /**
       Constructs the address object, assuming mask to be zero. <b>bcastType to 1</b>

       @param address dot seperated IP address.
       @exception com.cisco.nm.lib.snmp.lib.SnmpException If IP address is invalid in syntax. */
      public IPv4Address(String address) throws SnmpException
      {
          this(address, "0.0.0.0", 1);
      }

      /**
       This constructs the address object in string format. <b>bcastType to 1</b>

       @param address dot seperated string.
       @param mask mask value, as dot seperated string.
       @exception com.cisco.nm.lib.snmp.lib.SnmpException If IP address is invalid in syntax. */
      public IPv4Address(String address, String mask) throws SnmpException
      {
         this(address, mask, 1);
      }

      /**
       This constructor allows to set broadcast-type field as well.

       @param address dot seperated IP address.
       @param mask dot seperated mask address.
       @param bcastType values set to 1 or 0.
       @exception com.cisco.nm.lib.snmp.lib.SnmpException If IP address is invalid in syntax. */
      public IPv4Address(String address, String mask, int bcastType) throws SnmpException
      {
          _address = stringToIP(address);
          _mask = stringToIP(mask);
          _bcast = bcastType;
      }

      /**
       Constructor identical to IPv4Address(int addr)
       @param address IP address in byte array format. */
      public IPv4Address(byte[] address) throws SnmpException
      {
         this(address, null, 1);
      }

      /**
       Constructs the address with mask 0 and broadcast type 1; the mask argument is not used.
       @param address IP address in byte array format.
       @param mask network mask in byte array format. */
      public IPv4Address(byte[] address, byte[] mask) throws SnmpException
      {
         _address = octetsToIP(address);
         _mask = 0;
         _bcast = 1;
      }

      /**
       Constructor identical to IPv4Address(int, int, int)
       @param address IP address in byte array format.
       @param mask network mask in byte array format, or null for a zero mask.
       @param bcastType value, 1 or 0 */
      public IPv4Address(byte[] address, byte[] mask, int bcastType) throws SnmpException
      {
         _address = octetsToIP(address);
         // A null mask means 0, so the classful mask is used later.
         _mask = (mask == null) ? 0 : octetsToIP(mask);
         _bcast = bcastType;
      }


   /** This method returns the IPv4 address in integer form. */
   public int ipAddress()  { return _address; }

   /**
    Classfull network mask, unless intially set.

    <pre>
          >=0xf0000000:3-bits the one of D or E classes.
          >=0xe0000000:Multicast
          >=0xc0000000:Class C address
          >=0x80000000:Class B address.
          <0x80000000 :Class A address
   </pre> */
   public int networkMask()
   {
      if (_mask != 0)
         return _mask;

      if ( (_address & ClassAbit) == 0) return ClassAmask;
      if ( (_address & ClassBbit) == 0) return ClassBmask;
      if ( (_address & ClassCbit) == 0) return ClassCmask;
      // Addresses with the top three bits set get mask 0. Their network part is then 0 and the
      // host part is the whole address.
      return 0;
   }

   /** This method returns network part of the address, when set to 0 means it is
    not determined. */
   public int networkPart()   {   return _address & networkMask();  }

   /** This method returns host part of IP address. */
   public int hostPart()      {   return _address & ~networkMask();  }

   /**
    This method returns the broadcast address, computed from the network mask. */
   public int bcastAddress()  {   return _address | ~networkMask();  }

   /**
    Returns true, when it is not class D and E address, not loopback address,
    not masking address, vice-versa and network part is determined. */
   public boolean isValidHostAddress()
   {
      int mask = networkMask();
      int netpart = networkPart();
      int hostpart = hostPart();

      // check for network & subnet
      if (netpart == 0 || netpart == mask)
         return false;

      // check for broadcast address
      if (hostpart == 0 || hostpart == ~mask)
         return false;

      // check for loopback address
      if ( (_address & 0xff000000) == LoopbackNet)
         return false;

      return true;
   }

   /**
    This sets broadcast type. Set to <0> as all bits as 0.
    Set to <1> as all bits as 1. */
   public void setBcastType(int bcastType) { _bcast = bcastType; }

   /**
    * Setting 0 reverts to the classful mask.
    */
   public void setmask(int mask)        {   _mask = mask;  }

   /**
    * Matches equals(), which compares only the address.
    */
   public int hashCode()   {   return _address;  }

   /** This method IP address and netmask in dot seperated format. */
   public String toString()
   {
      return  "IP = " + ipString() + ", Mask = " + maskString();
   }

   /** This method returns the IP address in dot seperated form. */
   public String ipString()     {   return ipToString(_address);  }

   /** This method returns the mask assuming IP based network determination. */
   public String maskString()   {   return ipToString(networkMask());  }

   /** This method returns the net part of IP address in dot seperated. */
   public String networkString()   {   return ipToString( networkPart());  }

   /** This method returns the broadcast address in human form. */
   public String bcastString()     {   return ipToString(bcastAddress());  }

   /** This method returns true if both addresses have the same initially set
    mask and the same network part. */
   public boolean inSameSubnet(IPv4Address caddress)
   {
      if (_mask != caddress._mask)
         return false;

      return (networkPart() == caddress.networkPart());
   }

   /**
    Returns true if the given address is on the same subnet as this one, using this object's mask.
    Returns false if the given address is invalid. */
   public boolean onSameSubnet(String clientAdd)
   {
      IPv4Address serverIp;
      try
      {
         serverIp = new IPv4Address(clientAdd);
         // The other address takes this object's stored mask. When that mask is 0, each side
         // applies its own classful mask.
         serverIp._mask = this._mask;
         serverIp._bcast = this._bcast;
         return ( (networkPart() == serverIp.networkPart()));
      }
      catch (SnmpException se)
      {
         return false;
      }
   }

   /**
    Returns true if the specified object's IP equals this object's IP.
    A String is parsed as a dot seperated IP address; an IPv4Address is compared by its
    'ipAddress' field.

    @param anObject, can be String or IPv4Address.
    @return boolean value true, if objects are essentially equal, by 'ip' part. */
   public boolean equals(Object anObject)
   {
      if (this == anObject)
         return true;

      if (anObject instanceof String)
      {
         try
         {
            // An unparseable string compares as unequal instead of throwing.
            return _address == stringToIP( (String) anObject);
         }
         catch (Exception e)
         {
            return false;
         }
      }

      if (anObject instanceof IPv4Address)
      {
         IPv4Address inetadd = (IPv4Address) anObject;
         return _address == inetadd.ipAddress();
      }
      return false;
   }

   private int         _address;
   private int         _mask;
   private int         _bcast;

   /**
    * networkMask() tests these bits in the order A, B, C, so the first clear bit decides the
    * class.
    */
   static final public int  ClassAbit = 0x80000000;
   static final public int  ClassBbit = 0x40000000;
   static final public int  ClassCbit = 0x20000000;
   static final public int  ClassAmask = 0xff000000;
   static final public int  ClassBmask = 0xffff0000;
   static final public int  ClassCmask = 0xffffff00;
   static final public int  LoopbackNet = 0x7f000000;
   static public String     sep = ".";
   public static final Class _Class = IPv4Address.class;
}
