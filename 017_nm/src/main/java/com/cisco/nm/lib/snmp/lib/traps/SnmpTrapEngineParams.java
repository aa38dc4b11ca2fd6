/*
 * Holds the engine values a trap sender reads: a 12-byte engine id built from an address, plus
 * boot and time counters. The counters are static, so every instance shares them, and
 * updateCounter advances them for all instances.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import java.net.InetAddress;

public class SnmpTrapEngineParams {	
private static int engineTime = 0;
private static int engineBoot = 1;
private static final int enterpriseId = 9;
private final int engineIdLength = 12;
private byte[] engineId = null;

public SnmpTrapEngineParams(InetAddress ipAdd)
{
  engineId = calcEngineId(ipAdd);
}

private byte[] calcEngineId(InetAddress addr)
{
   byte[] Id = new byte[engineIdLength];
   String enterpriseIdHex = Integer.toHexString(enterpriseId);
   Id[0] = 0;
   Id[1] = 0;
   Id[2] = (byte) ((Integer.parseInt(enterpriseIdHex, 16)) & 0x000000ff);
   Id[3] = 0;
   byte baddr[] = addr.getAddress();
   Id[4] = 1;
   // only the first four address bytes go into the engine id
   System.arraycopy(baddr, 0, Id, 5, 4);
   return Id;
}

public byte[] getEngineId()
{
  return engineId;
}

public int getEngineTime()
{
  return engineTime;
}

public int getEngineBoot()
{
  return engineBoot;
}

public static void updateCounter()
{
  engineTime++;
  if (engineTime >= Integer.MAX_VALUE){
	engineBoot++;
	engineTime = 0;
	if(engineBoot == Integer.MAX_VALUE) engineBoot = 0;
  }
}	
}
