/*
 * Collects the numeric codes of the TACACS+ protocol as compile-time constants: packet type bytes,
 * header flags, authentication actions, types, services and methods, privilege levels, reply and
 * continue flags, and the status codes of authentication, authorization and accounting replies. It
 * holds no state or methods. Code that builds or parses packets can reference the fields by name,
 * or implement the interface to use them unqualified. Because every field is a constant, its value
 * is inlined into callers when compiled, so changing one requires recompiling every class that
 * uses it.
 */
package com.cisco.nm.dcm.cs.framework.net.tacacs;

/**
 * <P>
 * This interface is the repository of the constants used by the TACACS
 * protocol.
 * </P>
 * <P>
 * TACACS is an authentication, authorization, and accounting tool that
 * facilitates communication between a network access server (NAS) and an
 * authentication server.
 * </P>
 * 
 */
public interface TC
{

		/**
		 * Equals TAC_PLUS_AUTHEN_CONT plus the AUTHENMASK bit: 1 + 16777216 = 16777217. Testing a
		 * value against AUTHENMASK therefore tells a start from a continue, while the low part is
		 * 1 in both.
		 */
		public static final int TAC_PLUS_AUTHEN_START = 1 + (1 << 24);
		
		public static final int TAC_PLUS_AUTHEN_CONT  = 1;
		
		public static final int AUTHENMASK            = 1 << 24;
		
		/**
		 * Keeps the low four bits, 0x0F = 15, so ANDing any value with it yields 0 to 15, e.g.
		 * 0x12 & 15 = 2.
		 */
		public static final int ATTRMASK              = (1 << 4) - 1;
		
		public static final byte TAC_PLUS_AUTHEN         = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHOR_REQ     = (byte)0x02;
		
		/**
		 * Each response code is its request code plus 0x10: 0x02 becomes 0x12 here, and 0x03
		 * becomes 0x13 below.
		 */
		public static final byte TAC_PLUS_AUTHOR_RES     = (byte)0x12;
		
		public static final byte TAC_PLUS_ACCT_REQ       = (byte)0x03;
		
		public static final byte TAC_PLUS_ACCT_RES       = (byte)0x13;
		
		public static final byte TAC_PLUS_ENCRYPTED      = (byte)0x00;
		
		public static final byte TAC_PLUS_CLEAR          = (byte)0x01;
		
		public static final byte  AUTHEN_START           = 1;
		
		public static final byte  AUTHEN_CONTINUE        = 2;
		
		public static final byte  ACCT                   = 3;	
		
		public static final byte TAC_PLUS_AUTHEN_LOGIN       = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHEN_CHPASS      = (byte)0x02;
		
		public static final byte TAC_PLUS_AUTHEN_SENDPASS    = (byte)0x03;
		
		public static final byte TAC_PLUS_AUTHEN_SENDAUTH    = (byte)0x04;
	
	/* Privilege levels */
	
		public static final byte TAC_PLUS_PRIV_LVL_MAX      = (byte)0x0f;
		
		/**
		 * ROOT and MAX share 0x0f, so privilege levels run from MIN 0 up to 15, with root at the
		 * top and USER at 1.
		 */
		public static final byte TAC_PLUS_PRIV_LVL_ROOT     = (byte)0x0f;
		
		public static final byte TAC_PLUS_PRIV_LVL_USER     = (byte)0x01;
		
		public static final byte TAC_PLUS_PRIV_LVL_MIN      = (byte)0x00;
	
	/* Authentication types */
	
		public static final byte TAC_PLUS_AUTHEN_TYPE_ASCII   = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHEN_TYPE_PAP     = (byte)0x02;
		
		public static final byte TAC_PLUS_AUTHEN_TYPE_CHAP    = (byte)0x03;
		
		public static final byte TAC_PLUS_AUTHEN_TYPE_ARAP    = (byte)0x04;
	
	/* Authentication services */
	
		public static final byte TAC_PLUS_AUTHEN_SVC_NONE     = (byte)0x00;
	
		public static final byte TAC_PLUS_AUTHEN_SVC_LOGIN    = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHEN_SVC_ENABLE   = (byte)0x02;
	
		public static final byte TAC_PLUS_AUTHEN_SVC_PPP      = (byte)0x03;
		
		public static final byte TAC_PLUS_AUTHEN_SVC_ARAP     = (byte)0x04;
		
		public static final byte TAC_PLUS_AUTHEN_SVC_PT       = (byte)0x05;
		
		public static final byte TAC_PLUS_AUTHEN_SVC_RCMD     = (byte)0x06;
		
		public static final byte TAC_PLUS_AUTHEN_SVC_X25      = (byte)0x07;
	
	
		public static final byte TAC_PLUS_CONTINUE_FLAG_ABORT = (byte)0x01;
	
		public static final byte TAC_PLUS_AUTHEN_STATUS_PASS    = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHEN_STATUS_FAIL    = (byte)0x02;
		
		public static final byte TAC_PLUS_AUTHEN_STATUS_GETDATA = (byte)0x03;
		
		public static final byte tac_PLUS_AUTHEN_STATUS_GETUSER = (byte)0x04;
		
		public static final byte TAC_PLUS_AUTHEN_STATUS_GETPASS = (byte)0x05;
		
		public static final byte TAC_PLUS_AUTHEN_STATUS_RESTART = (byte)0x06;
		
		public static final byte TAC_PLUS_AUTHEN_STATUS_ERROR   = (byte)0x07;
	
		/**
		 * At 0x21 = 33 this lies outside the run 0x01 to 0x07 of the other authentication
		 * statuses, so code dispatching on status cannot treat them as one contiguous range.
		 */
		public static final byte TAC_PLUS_AUTHEN_STATUS_FOLLOW  = (byte)0x21;
	

		public static final byte TAC_PLUS_REPLY_FLAG_NOECHO    = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHEN_METH_NOT_SET  = (byte)0x00;
		
		public static final byte TAC_PLUS_AUTHEN_METH_NONE     = (byte)0x01;
		public static final byte TAC_PLUS_AUTHEN_METH_KRB5     = (byte)0x02;
		public static final byte TAC_PLUS_AUTHEN_METH_LINE     = (byte)0x03;
		public static final byte TAC_PLUS_AUTHEN_METH_ENABLE   = (byte)0x04;
		public static final byte TAC_PLUS_AUTHEN_METH_LOCAL    = (byte)0x05;
		public static final byte TAC_PLUS_AUTHEN_METH_TACACSPLUS = (byte)0x06;
		/**
		 * Like FOLLOW above, 0x20 sits outside the run 0x00 to 0x06 of the other methods.
		 */
		public static final byte TAC_PLUS_AUTHEN_METH_RCMD     = (byte)0x20;
	
	/* Authorization status */
	
		public static final byte TAC_PLUS_AUTHOR_STATUS_PASS_ADD  = (byte)0x01;
		
		public static final byte TAC_PLUS_AUTHOR_STATUS_PASS_REPL = (byte)0x02;
	
		public static final byte TAC_PLUS_AUTHOR_STATUS_FAIL      = (byte)0x10;
		
		public static final byte TAC_PLUS_AUTHOR_STATUS_ERROR     = (byte)0x11;
		
		/**
		 * Casting 0xf0 to byte yields -16 in Java. A byte read from a packet must therefore be
		 * compared as a byte, or masked with 0xff before it is compared with the int 240.
		 */
		public static final byte TAC_PLUS_AUTHOR_STATUS_PROBLEM   = (byte)0xf0;
		
		public static final byte TAC_PLUS_AUTHOR_STATUS_PASS      = (byte)0x0f;
		
		/**
		 * The four accounting flags are distinct single bits (1, 2, 4, 8), so they can be combined
		 * with OR and tested with AND, e.g. START | MORE = 0x03.
		 */
		public static final byte TAC_PLUS_ACCT_FLAG_MORE          = (byte)0x01;
		
		public static final byte TAC_PLUS_ACCT_FLAG_START         = (byte)0x02;
		
		public static final byte TAC_PLUS_ACCT_FLAG_STOP          = (byte)0x04;
		
		public static final byte TAC_PLUS_ACCT_FLAG_WATCHDOG      = (byte)0x08;
	
	
		public static final byte TAC_PLUS_ACCT_STATUS_SUCCESS     = (byte)0x01;
		
		public static final byte TAC_PLUS_ACCT_STATUS_ERROR       = (byte)0x02;

}
