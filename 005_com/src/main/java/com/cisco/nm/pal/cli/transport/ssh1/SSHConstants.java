/*
 * Shared constants for the SSH version 1 layer: the version banner parts, cipher and
 * authentication codes with name tables indexed by code, packet message-type bytes, protocol flag
 * values and error codes. The name tables are ordered so that an index equals its code, which is
 * how cipher names are turned into codes. Because this is an interface, every field is implicitly
 * public, static and final.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

/**
 * Collection of static values for Layer 1 implementations.
 * Constants used in the generic Layer 1 and specifically the SSH V1 implementation have been included.
 *
 */
public interface SSHConstants {

	// Basic protocol interaction values
	public static final String SSHV1  						  	= "SSH-1.5-SRI-1.0\n";
	/**
	 * SSHV1 is made from these parts: "SSH-" + major 1 + "." + minor 5 + "-" + SSH_IMPL_VERSION
	 * gives "SSH-1.5-SRI-1.0\n". The trailing line feed ends the identification line.
	 */
	public static final String SSH_VERSION_PREFIX 			  	= "SSH-";
	public final static int SSH_PROTOCOL_MAJOR_VER			  	= 1;
	public final static int SSH_PROTOCOL_MINOR_VER			  	= 5;
	public final static String SSH_IMPL_VERSION 			  	= "SRI-1.0\n";
	
	// Known cipher constants and their code values
	public final static int KNOWN_CIPHER_COUNT					= 8;
	/**
	 * Codes 0 through 7 line up one-to-one with the knownCiphers entries, and KNOWN_CIPHER_COUNT,
	 * which is 8, equals the table length.
	 */
	public final static int SSH_CIPHER_NONE						= 0;
	public final static int SSH_CIPHER_IDEA						= 1;
	public final static int SSH_CIPHER_DES						= 2;
	public final static int SSH_CIPHER_3DES						= 3;
	public final static int SSH_CIPHER_TSS						= 4;
	public final static int SSH_CIPHER_RC4						= 5;
	public final static int SSH_CIPHER_BLOWFISH					= 6;
	public final static int SSH_CIPHER_3DES_DES					= 7;
	public final static int SSH_CIPHER_RESERVED					= 8;
	
	/**
	 * Index equals cipher code. For example, "DES3" is at index 3 (SSH_CIPHER_3DES) and
	 * "3DES->DES" is at index 7 (SSH_CIPHER_3DES_DES).
	 */
	public final static String knownCiphers[]					= {	"NONE", "IDEA", "DES", "DES3", "TSS", "RC4", "BLOWFISH", "3DES->DES" };
	
	/**
	 * Codes 8 through 11 have no entry in knownCiphers, so a name lookup in that table can never
	 * produce them.
	 */
	public final static int SSH_CIPHER_BLOWFISH_CBC				= 8;
	public final static int SSH_CIPHER_3DES_CBC					= 9;
	public final static int SSH_CIPHER_ARCFOUR					= 10;
	public final static int SSH_CIPHER_CAST128_CBC				= 11;
	
	// Known supported Authentication methods and code values
	public final static int KNOWN_AUTHENTICATION_METHOD_COUNT	= 4;
	/**
	 * Method codes start at 1. KNOWN_AUTHENTICATION_METHOD_COUNT counts these four and not the
	 * reserved slot.
	 */
	public final static int SSH_AUTH_RHOSTS						= 1;
	public final static int SSH_AUTH_RSA						= 2;
	public final static int SSH_AUTH_PASSWORD					= 3;
	public final static int SSH_AUTH_RHOSTS_RSA					= 4;

	/**
	 * Index 0 holds "RESERVED", so each method code indexes its own name, for example
	 * SSH_AUTH_PASSWORD (3) gives "PASSWORD".
	 */
	public final static String knownAuthenticationMethods[]		= { "RESERVED", "RHOSTS", "RSA", "PASSWORD", "RHOSTS_RSA"};
	
	// SSH Packet format type constants
	
	public final static byte SSH_MSG_NONE 						= 0;
	/**
	 * Message-type values run from 0 to 37 as bytes and fill the one-byte type field of each
	 * packet.
	 */
	public final static byte SSH_MSG_DISCONNECT					= 1;
	public final static byte SSH_SMSG_PUBLIC_KEY				= 2;
	/**
	 * The session key message sets this type, 3, as its packet type.
	 */
	public final static byte SSH_CMSG_SESSION_KEY				= 3;
	public final static byte SSH_CMSG_USER						= 4;
	public final static byte SSH_CMSG_AUTH_RHOSTS				= 5;
	public final static byte SSH_CMSG_AUTH_RSA					= 6;
	public final static byte SSH_SMSG_AUTH_RSA_CHALLENGE 		= 7;
	public final static byte SSH_CMSG_AUTH_RSA_RESPONSE			= 8;
	public final static byte SSH_CMSG_AUTH_PASSWORD				= 9;
	public final static byte SSH_CMSG_REQUEST_PTY				= 10;
	public final static byte SSH_CMSG_WINDOW_SIZE				= 11;
	public final static byte SSH_CMSG_EXEC_SHELL				= 12;
	public final static byte SSH_CMSG_EXEC_CMD					= 13;
	public final static byte SSH_SMSG_SUCCESS					= 14;
	public final static byte SSH_SMSG_FAILURE					= 15;
	public final static byte SSH_CMSG_STDIN_DATA				= 16;
	public final static byte SSH_SMSG_STDOUT_DATA				= 17;
	public final static byte SSH_SMSG_STDERR_DATA				= 18;
	public final static byte SSH_CMSG_EOF 						= 19;
	public final static byte SSH_SMSG_EXITSTATUS				= 20;
	public final static byte SSH_CMSG_CHANNEL_OPEN_CONFIRMATION	= 21;
	public final static byte SSH_MSG_CHANNEL_OPEN_FAILURE		= 22;
	public final static byte SSH_MSG_CHANNEL_DATA				= 23;
	public final static byte SSH_MSG_CHANNEL_CLOSE				= 24;
	public final static byte SSH_MSG_CHANNEL_CLOSE_CONFIRMATION	= 25;
	public final static byte SSH_CMSG_UNIX_DOMAIN_X11_FORWARDING= 26;
	public final static byte SSH_SMSG_X11_OPEN					= 27;
	public final static byte SSH_CMSG_PORT_FORWARD_REQUEST		= 28;
	public final static byte SSH_MSG_PORT_OPEN					= 29;
	public final static byte SSH_CMSG_AGENT_REQUEST_FORWARDING	= 30;
	public final static byte SSH_SMSG_AGENT_OPEN				= 31;
	public final static byte SSH_MSG_IGNORE						= 32;
	public final static byte SSH_CMSG_EXIT_CONFIRMATION			= 33;
	public final static byte SSH_CMSG_X11_REQUEST_FORWARDING	= 34;
	public final static byte SSH_CMSG_AUTH_RHOSTS_RSA			= 35;
	public final static byte SSH_MSG_DEBUG						= 36;
	public final static byte SSH_CMSG_REQUEST_COMPRESSION 		= 37;
	
	//SSH Protcol flags
	public final static int SSH_PROTOFLAG_SCREEN_NUMBER			= 1;
	/**
	 * Flag values 1 and 2 are separate bits. The session key message carries them in its four-byte
	 * protocol flags field.
	 */
	public final static int SSH_PROTOFLAG_HOST_IN_FWD_OPEN		= 2;
	
	// SSH Protocol error constants
	
	public final static int SSH_BASE_ERROR								= 12000;
	/**
	 * Each error is SSH_BASE_ERROR plus a small offset, from 12001 through 12015, so all SSH
	 * errors fall in one numeric range.
	 */
	public final static int SSH_ERROR_IMPLEMENTATION_ERROR 				= 12001;
	public final static int SSH_ERROR_INCOMPATIBLE_VERSION 				= 12002;
	public final static int SSH_ERROR_UKNOWN_PACKET_FORMAT 				= 12003;
	public final static int SSH_ERROR_CRC_CHECK_FAILED 					= 12004;
	public final static int SSH_ERROR_DECRYPTION_FAILED 				= 12005;
	public final static int SSH_ERROR_ENCRYPTION_FAILED 				= 12006;
	public final static int SSH_ERROR_INVALID_COMRESSION_LEVEL 			= 12007;
	public final static int SSH_ERROR_CIPHER_NOT_SUPPORTED 				= 12008;
	public final static int SSH_ERROR_KNOWNHOSTS_FILE_NOT_FOUND 		= 12009;
	public final static int SSH_ERROR_READING_KNOWNHOSTS_FILE 			= 12010;
	public final static int SSH_ERROR_KEY_EXCHANGE_FAILED 				= 12011;
	public final static int SSH_ERROR_AUTHENTICATION_FAILED 			= 12012;
	public final static int SSH_ERROR_EXEC_SHELL_REQUEST_DENIED 		= 12013;
	public final static int SSH_ERROR_PEER_CLOSED_CONNECTION 			= 12014;
	public final static int SSH_ERROR_INVALID_HOST_KEY 					= 12015;
}
