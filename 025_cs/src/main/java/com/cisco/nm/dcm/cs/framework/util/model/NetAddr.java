package com.cisco.nm.dcm.cs.framework.util.model;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.util.StringTokenizer;

/**
 * This class provides network address manipulation utility.
 * 
 */
public class NetAddr {
	/**
	 * Lowercase hex digit for each nibble value from 0 to 15.
	 */
	public static String[] hex_rep = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	// Private static functions
	private static void ParseIPStr(String IpAddrStr, byte[] newByte) {
		int i = 0;
		// Parts fill newByte in order. Non-digit parts become 0, values above 255 keep only their
		// low 8 bits (256 gives 0), and missing parts stay 0. More parts than newByte holds throw
		// ArrayIndexOutOfBoundsException.
		StringTokenizer tokenstr = new StringTokenizer(IpAddrStr, ".");
		while (tokenstr.hasMoreTokens()) {
			String str = new String(tokenstr.nextToken());
			if (IsAllDigit(str)) {
				Integer byteval = new Integer(str);
				newByte[i++] = (byte) byteval.intValue();
			} else
				newByte[i++] = 0;
		}
	}

	private static void ParseHexStr(String AddrStr, long[] RetVal) {
		int i = 0;
		// Each colon-separated part is read as hex. A non-hex part throws NumberFormatException,
		// and more than RetVal.length parts throw ArrayIndexOutOfBoundsException.
		StringTokenizer tokenstr = new StringTokenizer(AddrStr, ":");
		while (tokenstr.hasMoreTokens()) {
			RetVal[i++] = Integer.parseInt(tokenstr.nextToken(), 16);
		}
	}

	/** Convert ip address string into integer representation */
	public static int ipstr2int(String IpAddrStr) {
		byte[] addrbyte = new byte[4];
		ParseIPStr(IpAddrStr, addrbyte);
		long Addr;
		Addr = (addrbyte[3] & 0xff);
		Addr |= ((addrbyte[2] << 8) & 0xff00);
		Addr |= ((addrbyte[1] << 16) & 0xff0000);
		Addr |= ((addrbyte[0] << 24) & 0xff000000);
		return (int) Addr;
	}

	/** Convert ip address integer to string */
	public static String ipint2str(int IPAddr) {
		return new String((IPAddr >>> 24) + "." + (IPAddr >>> 16 & 0xff) + "." + (IPAddr >>> 8 & 0xff) + "."
				+ (IPAddr & 0xff));
	}

	/** Convert MAC address string to long */
	public static long macstr2long(String MacAddr) {
		long[] Addr = new long[6];
		ParseHexStr(MacAddr, Addr);
		// "00:1a:2b:3c:4d:5e" becomes 0x001a2b3c4d5e. The two highest masks need the L suffix
		// because they exceed int range.
		long RetAddr = Addr[5] & 0xff;
		RetAddr |= ((Addr[4] << 8) & 0xff00);
		RetAddr |= ((Addr[3] << 16) & 0xff0000);
		RetAddr |= ((Addr[2] << 24) & 0xff000000);
		RetAddr |= ((Addr[1] << 32) & 0xff00000000L);
		RetAddr |= ((Addr[0] << 40) & 0xff0000000000L);
		return RetAddr;
	}

	/** Convert MAC address in long integer representation to string */
	public static String maclong2str(long MacAddr) {
		// The top octet is not masked, so only values whose upper 16 bits are clear, such as those
		// from macstr2long, print as six octets.
		return new String(formatMacOctet(Long.toHexString(MacAddr >> 40)) + ":" + formatMacOctet(Long.toHexString((MacAddr >> 32) & 0xff)) + ":"
				+ formatMacOctet(Long.toHexString((MacAddr >> 24) & 0xff)) + ":" + formatMacOctet(Long.toHexString((MacAddr >> 16) & 0xff)) + ":"
				+ formatMacOctet(Long.toHexString((MacAddr >> 8) & 0xff)) + ":" + formatMacOctet(Long.toHexString(MacAddr & 0xff)));
	}

	// used during maclong2str() conversion to prefix a "0" before a hex value
	// whose length
	// is 1 so that the final MAC address looks like '0x:0y:bc:45..."
	private static String formatMacOctet(String s) {
		if (s.length() == 1) {
			return "0" + s;
		} else
			return s;
	}

	/** Dump the hex representation of data to string buffer */
	public static String HexStringDump(byte[] PacketData) {
		StringBuffer Buff = new StringBuffer(256);

		for (int i = 0; i < PacketData.length; i++) {
			// A line break goes before every 16th byte after the first, so each line holds 16
			// bytes.
			if (i > 0 && i % 16 == 0) {
				Buff.append("\r\n");
			}

			// The mask after the shift discards sign extension: byte 0xab is -85, shifts to -6 and
			// masks to 10, giving "a".
			Buff.append(hex_rep[(PacketData[i] >> 4) & 0xf] + hex_rep[(PacketData[i]) & 0xf] + " ");

		}

		// Always ends with CRLF, so an empty array yields just "\r\n".
		Buff.append("\r\n");
		return Buff.toString();
	}

	/** Dump the hex representation of data to output stream */
	public static void HexDump(Writer OutputStream, byte[] PacketData) {
		try {
			OutputStream.write(HexStringDump(PacketData));
		} catch (IOException e) {
			// Write errors are printed, not rethrown. The writer is neither flushed nor closed
			// here.
			e.printStackTrace();
		}
	}

	/** Dump the hex representation of data to PrintStream */
	public static void HexDump(PrintStream Output, byte[] PacketData) {
		Output.print(HexStringDump(PacketData));
	}

	/**
	 * Convert array of objects to string
	 */
	public static String ConvertToString(Object[] Data) {
		StringBuffer RetVal = new StringBuffer();

		RetVal.append("[");
		// {1, null} renders as "[1;null]" and an empty array as "[]".
		for (int i = 0; i < Data.length; i++) {
			RetVal.append(Data[i]);
			RetVal.append(";");
		}
		// drop the trailing separator, if any
		if (Data.length > 0)
			RetVal.deleteCharAt(RetVal.length() - 1);
		RetVal.append("]");

		return RetVal.toString();
	}

	/** Convert byte array to long */
	public static long ByteArrayToLong(byte[] Data) {
		long RetVal = 0;
		// Big-endian: {0x01, 0x02} gives 258. Beyond 8 bytes, the earliest bytes are shifted out.
		// An empty array gives 0.
		for (int i = 0; i < Data.length; i++)
			RetVal = RetVal << 8 | (Data[i] & 0xff);

		return RetVal;
	}

	public static boolean IsAllDigit(String Data) {
		char[] TmpStr = Data.toCharArray();

		// An empty string contains no non-digit, so it returns true.
		for (int i = 0; i < TmpStr.length; i++)
			if (!Character.isDigit(TmpStr[i]))
				return false;
		return true;
	}

	public static boolean isValidIp(String ip) {
		if (ip == null || ip.length() == 0 || ip.endsWith("."))
			return false;
		try {
			StringTokenizer tokenizer = new StringTokenizer(ip, ".");
			// Requires exactly four parts, each from 0 to 255. A part that is not an integer
			// throws inside the try and yields false.
			if (tokenizer.countTokens() == 4) {
				for (int i = 0; i < 4; i++) {
					String t = tokenizer.nextToken();
					int chunk = Integer.parseInt(t);
					if (chunk < 0 || chunk > 255) {
						return false;
					}
				}
				return true;
			}
		} catch (Exception ex) {
		}
		return false;
	}
}
