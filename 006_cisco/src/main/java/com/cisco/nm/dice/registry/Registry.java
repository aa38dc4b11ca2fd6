/*
 * Keeps typed preference entries in a table keyed by name and stores them as text through a
 * DiceEnv. The set overloads replace whatever entry a key had with a new entry of the matching
 * type and record the caller. The typed getters return a value only when the stored entry has the
 * expected type. save merges with the already saved data before writing. load replaces the table
 * whenever saved data exists. Each entry is written as a '// set from' caller line followed by
 * 'type key = value;', and internalize reads that back through RegistryEntry.getInternalEntry.
 */
package com.cisco.nm.dice.registry;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.api.DiceEnv;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * key/value preferences, persisted through the DiceEnv.
 **/
public class Registry {
	public Registry(DiceEnv diceEnv) {
		_diceEnv = diceEnv;
		if (Env.traceRegistry) Log.println("new registry (diceEnv=" + _diceEnv + ")");
	}

	public void load() throws Exception {
		byte[] data = _diceEnv.loadPreferences();
		// With nothing saved the current entries stay; only saved data clears the table before it
		// is read.
		if (data == null) {
			if (Env.traceRegistry) Log.println("load registry: no saved preferences");
		} else {
			if (Env.traceRegistry) Log.println("load registry (" +data.length+ " bytes)");
			ByteArrayInputStream fin = new ByteArrayInputStream(data);
			_entryTab.clear();
			internalize(fin);
		    fin.close();
		}
	}

	public void save() throws Exception {
		try {
			// Reads the saved data into a second registry and lays this table's entries over it.
			// Keys set here win, and keys found only in saved data are kept, including ones
			// removed here with deleteEntry.
			Registry reg = new Registry(_diceEnv);
			if (Env.traceRegistry) Log.println("merging registry with already saved");
			reg.load();
			Enumeration e = _entryTab.keys();
			while (e.hasMoreElements()) {
	            String key = (String)e.nextElement();
	            RegistryEntry re = (RegistryEntry)_entryTab.get(key);
				reg._entryTab.put(key, re);
			}
			_entryTab = reg._entryTab;
		} catch (Exception ex) {
			if (Env.debug) ex.printStackTrace();
		}

		// The whole text is built in memory and handed to savePreferences as one byte array.
		ByteArrayOutputStream fout = new ByteArrayOutputStream();
		externalize(fout);
		fout.close();
		_diceEnv.savePreferences(fout.toByteArray());
	}

	public RegistryEntry getEntry(String key) {
		if (Env.traceRegistry) Log.println("getEntry(" +Str.quoted(key)+ ") --> " + _entryTab.get(key));
		return (RegistryEntry)_entryTab.get(key);
	}

	public void deleteEntry(String key) {
		if (Env.traceRegistry) Log.println("deleteEntry(" +Str.quoted(key)+ ")");
		_entryTab.remove(key);
	}

	public String get(String key) {
		RegistryEntry re = getEntry(key);
		String v = (re instanceof StringRegistryEntry) ? ((StringRegistryEntry)re)._value : null;
		if (Env.traceRegistry) Log.println("get(" +Str.quoted(key)+ ") --> " + Str.quoted(v));
		return v;
	}

	public boolean getBoolean(String key) {
		RegistryEntry re = getEntry(key);
		// A missing key, or an entry of another type, reads as true.
		boolean v = (re instanceof BooleanRegistryEntry) ? ((BooleanRegistryEntry)re)._value : true;
		if (Env.traceRegistry) Log.println("getBoolean(" +Str.quoted(key)+ ") --> " + v);
		return v;
	}

	public String[] getStringArray(String key) {
		RegistryEntry re = getEntry(key);
		String[] v = (re instanceof StringArrayRegistryEntry) ? ((StringArrayRegistryEntry)re)._value : null;
		if (Env.traceRegistry) Log.println("getStringArray(" +Str.quoted(key)+ ") --> " + Str.quoted(v));
		return v;
	}

	public Object getObject(String key) {
		RegistryEntry re = getEntry(key);
		Object v = (re instanceof ObjectRegistryEntry) ? ((ObjectRegistryEntry)re)._value : null;
		if (Env.traceRegistry) Log.println("getObject(" +Str.quoted(key)+ ") --> " + v);
		return v;
	}

	/**
	 * Hashtable rejects a null key, so a null key throws NullPointerException in every set
	 * overload.
	 */
	public void set(String key, String value) {
		if (Env.traceRegistry) Log.println("set(" +Str.quoted(key)+ "," + Str.quoted(value) + ")");
		StringRegistryEntry re = new StringRegistryEntry();
		re._key = key;
		// The caller one frame up is kept so that externalize can write it on the '// set from'
		// line.
		re._caller = Log.getCaller(1);
		re._value = value;
		_entryTab.put(key, re);
	}

	public void set(String key, boolean value) {
		if (Env.traceRegistry) Log.println("set(" +Str.quoted(key)+ "," + value + ")");
		BooleanRegistryEntry re = new BooleanRegistryEntry();
		re._key = key;
		re._caller = Log.getCaller(1);
		re._value = value;
		_entryTab.put(key, re);
	}

	public void set(String key, String[] value) {
		if (Env.traceRegistry) Log.println("set(" +Str.quoted(key)+ "," + Str.quoted(value) + ")");
		StringArrayRegistryEntry re = new StringArrayRegistryEntry();
		re._key = key;
		re._caller = Log.getCaller(1);
		re._value = value;
		_entryTab.put(key, re);
	}

	public void set(String key, Object value) {
		if (Env.traceRegistry) Log.println("set(" +Str.quoted(key)+ "," + value + ")");
		ObjectRegistryEntry re = new ObjectRegistryEntry();
		re._key = key;
		re._caller = Log.getCaller(1);
		re._value = value;
		_entryTab.put(key, re);
	}

	private void externalize(OutputStream out) throws IOException {
		PrintWriter wrt = new PrintWriter(out);
		// Hashtable enumeration order is unspecified, so entries come out in no fixed order.
		Enumeration e = _entryTab.keys();
		while (e.hasMoreElements()) {
			String key = (String)e.nextElement();
			RegistryEntry re = (RegistryEntry)_entryTab.get(key);
			// Example: set("flag", false) produces an empty line, a '// set from' line naming the
			// caller, then 'boolean flag = false;'.
			wrt.println();
			wrt.print(  "// set from ");
				wrt.println(re._caller);
			wrt.print(  re.getTypeRepr());
	            wrt.print(" ");
	            wrt.print(re._key);
	            wrt.print(" = ");
	            wrt.print(re.externalize());
	            wrt.println(";");
		}
		wrt.flush();
	}

	private void internalize(InputStream inp) throws IOException {
		BufferedReader rdr = new BufferedReader(new InputStreamReader(inp));
		String caller = null;
			int lineNo = 0;
			String line;
		while ((line=rdr.readLine())!=null) {
			lineNo++;
			line = line.trim();
			if (line.length() < 1)
				continue;
			try {
				// A caller line is held until the next entry line that parses, then attached to
				// that entry and cleared.
				if (line.startsWith("// set from ")) {
					caller = line.substring("// set from ".length());
				} else {
					// A line that fails to parse, including one with an unknown type tag, throws;
					// the catch prints the trace and reading goes on with the next line.
					RegistryEntry re = RegistryEntry.getInternalEntry(line);
					if (re != null && caller != null) {
						re._caller = caller;
						caller = null;
					}
					_entryTab.put(re._key, re);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Demo: writes a sample registry to standard output, then reads test.reg from the working
	 * directory, writes it out and prints its 'anObject' value as a Vector.
	 */
	public static void main(String[] args) {
		try {
			DiceEnv diceEnv = new SimpleDiceEnvImpl();

			Registry reg = new Registry(diceEnv);
			reg.set("aString", "one, two, three");
			reg.set("aBoolean0", true);
			reg.set("aBoolean1", false);
			reg.set("anArray", new String[]{"one", "two", "three"});
			Vector vec = new Vector();
			for (int i = 0; i < 10; i++) {
				vec.addElement("one");
				vec.addElement(null);
				vec.addElement("three");
			}
			reg.set("anObject", vec);
			reg.externalize(System.out);

			System.out.println("\nregistry 2:");
			Registry reg2 = new Registry(diceEnv);
			FileInputStream fin = new FileInputStream("test.reg");
			try {
				reg2.internalize(fin);
			} finally {
				fin.close();
			}
			reg2.externalize(System.out);
			System.out.println();

			Vector vec2 = (Vector)reg2.getObject("anObject");
			System.out.println("vec2 = " + vec2);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit(1);
		}
	}

    private DiceEnv _diceEnv;
	private Hashtable _entryTab = new Hashtable();
}
