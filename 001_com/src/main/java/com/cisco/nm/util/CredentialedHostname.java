package com.cisco.nm.util;

/**
 * String containing a host name and optional credentials.
 * 
 * This string is composed of a host name, an optional port number (':port')
 * and an optional file name ('/file'), everything optionally preceded by
 * 'user@', or 'user:password@' or 'user:password:enable@'. The user, password,
 * enable password and host name are ECMA-escaped.
 */
public class CredentialedHostname {
	/** user name */
	public String _username;
	/** login password */
	public String _loginpw;
	/** enable password */
	public String _enablepw;
	/** host name. */
	public String _hostname;
	/** port number. */
	public Integer _portno;
	/** file name. */
	public String _filename;

	// ---------------------------------------------------------------------------

	/**
	 * Constructor.
	 * 
	 * @param s
	 *            a string built according to the above rules
	 */
	public CredentialedHostname(String s) {
		int p;

		// The file is split off first at the first '/', so a '/' anywhere, even inside a password,
		// starts the file name.
		if ((p = s.indexOf('/')) > -1) {
			_filename = s.substring(p); // includes the starting '/'
			s = s.substring(0, p);
		}

		// Splits on the first '@'. "admin:pw:en@router:23/cfg" gives user "admin", login "pw",
		// enable "en", host "router", port 23 and file "/cfg".
		if ((p = s.indexOf('@')) > -1) {
			String[] ss = Str.split(s.substring(0, p), ':');
			s = s.substring(p + 1);
			if (ss.length >= 1)
				_username = Str.ecmaUnescaped(ss[0]);
			if (ss.length >= 2)
				_loginpw = Str.ecmaUnescaped(ss[1]);
			if (ss.length >= 3)
				_enablepw = Str.ecmaUnescaped(ss[2]);
		}

		if ((p = s.indexOf(':')) > -1) {
			// A port that is not numeric throws NumberFormatException.
			_portno = new Integer(s.substring(p + 1));
			s = s.substring(0, p);
		}
		_hostname = Str.ecmaUnescaped(s);
	}

	public int getPort(int defaultVal)	{
		// defaultVal is returned only when no ':port' was given.
		return _portno == null ? defaultVal : _portno.intValue();
	}
	
	public String toAscii() {
		StringBuffer sb = new StringBuffer();
		sb.append("_username = ");
		sb.append(_username);
		sb.append("\n");
		sb.append("_loginpw  = ");
		sb.append(_loginpw);
		sb.append("\n");
		sb.append("_enablepw = ");
		sb.append(_enablepw);
		sb.append("\n");
		sb.append("_hostname = ");
		sb.append(_hostname);
		sb.append("\n");
		sb.append("_portno   = ");
		sb.append(_portno);
		sb.append("\n");
		sb.append("_filename = ");
		sb.append(_filename);
		sb.append("\n");
		return sb.toString();
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The '@' part is written only if some credential is set, which keeps a bare host as it
		// was parsed.
		if (_username != null || _loginpw != null || _enablepw != null) {
			if (_username != null)
				sb.append(Str.ecmaEscaped(_username));
			
			if (_loginpw != null)
				sb.append(":" + Str.ecmaEscaped(_loginpw));
			if (_enablepw != null)
				sb.append(":" + Str.ecmaEscaped(_enablepw));

			sb.append("@");
		}

		sb.append(Str.ecmaEscaped(_hostname));

		if (_portno != null)
			sb.append(":" + _portno);
		// _filename already starts with '/'
		if (_filename != null)
			sb.append(_filename);
		return sb.toString();
	}

	// ---------------------------------------------------------------------------

	/**
	 * Unit test routine. Reads arguments of the form credentialedHostname and
	 * outputs the decoded form.
	 * 
	 * @param args
	 *            list of strings of the form credentialedHostname
	 */

	public static void main(String[] args) {
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			System.out.println(Str.quoted(arg) + " --> "
					+ new CredentialedHostname(arg));
		}
	}

	// ---------------------------------------------------------------------------

}
