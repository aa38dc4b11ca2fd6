/*
 * Implements ContentHandler by printing each callback and its arguments to standard output,
 * quoting strings through Str.quoted.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.Str;

/**
 *  This class is for debugging. It delivers nice output to stdout about data stream.
 */

public class VerboseContentHandler implements ContentHandler {
	public void startSection(String n) {
		System.out.println("startSection("+Str.quoted(n)+")");
	}
	public void endSection(String n) {
		System.out.println("endSection("+Str.quoted(n)+")");
	}
	public void startTable() {
		System.out.println("startTable()");
	}
	public void endTable(Table t) {
		// Only the call is printed, not the finished table.
		System.out.println("endTable()");
	}
	public void startRow(int i) {
		System.out.println("startRow("+i+")");
	}
	public void endRow(Row r) {
		// The row appears through its toString.
		System.out.println("endRow("+r+")");
	}
	public void rowElement(String name,String val) {
		System.out.println("rowElement("+Str.quoted(name)+","+Str.quoted(val)+")");
	}
}
