/*
 * Splits a URL string into protocol, optional ftp credentials, server, directory path and
 * filename; main prints the result for each command-line argument.
 */
package com.cisco.nm.util;

import java.text.ParseException;

public class ParsedUrl {
	public String _protocol;
	public String _username;
	public String _password;
	public String _server;
	public String _path;
	public String _filename;

	public static ParsedUrl parse(String s) throws ParseException {
		ParsedUrl pu = new ParsedUrl();
		int p;
		int incr = 3;

		// Only disk may use a single colon: "disk:c/x.txt" gives incr 1, protocol disk, path c and
		// filename x.txt. Every other protocol needs "://".
		if (s.startsWith("disk")) {
			if ((p = s.indexOf(":")) < 0) {
				throw new ParseException("no protocol specified", 0);
			}
			if ((p = s.indexOf("://")) > 0)
				incr = 3;
			else if ((p = s.indexOf(":")) > 0)
				incr = 1;
		} else {
			if ((p = s.indexOf("://")) < 0) {
				throw new ParseException("no protocol specified", 0);
			}
		}

		pu._protocol = s.substring(0, p);
		s = s.substring(p + incr);

		// Pipes on both sides stop partial matches, so a fragment such as "ttp" is rejected.
		if ("|disk|ftp|tftp|http|https|".indexOf("|" + pu._protocol + "|") < 0) {
			throw new ParseException("unsupported protocol \""
					+ pu._protocol + "\"", 0);
		}

		if (!pu._protocol.equals("disk")) {
			if ((p = s.indexOf('/')) < 0) {
				throw new ParseException("no hostname specified", 0);
			}

			pu._server = s.substring(0, p);
			s = s.substring(p + 1);
		}

		// Everything before the last slash is the path, so "a/b/f.txt" yields path a/b and
		// filename f.txt; with no slash, _path stays null.
		if ((p = s.lastIndexOf('/')) < 0)
			pu._filename = s;
		else {
			pu._path = s.substring(0, p);
			pu._filename = s.substring(p + 1);
		}

		// uid[:pwd]@host
		if (pu._protocol.equals("ftp") && (p = pu._server.lastIndexOf('@')) > -1) {
			String t = pu._server.substring(0, p);
			pu._server = pu._server.substring(p + 1);
			if ((p = t.indexOf(':')) > -1) {
				pu._username = t.substring(0, p);
				pu._password = t.substring(p + 1);
			} else {
				pu._username = t;
			}
		}

		return pu;
	}

	public String toString() {
		return "protocol=" + Str.quoted(_protocol) + " username="
				+ Str.quoted(_username) + " password=" + Str.quoted(_password)
				+ " server=" + Str.quoted(_server) + " path="
				+ Str.quoted(_path) + " filename=" + Str.quoted(_filename);
	}

	public static void main(String[] args) {
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];

			try {
				ParsedUrl pu = parse(arg);
				System.out.println(arg + " --> " + pu);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
