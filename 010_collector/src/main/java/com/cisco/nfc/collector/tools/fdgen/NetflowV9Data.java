package com.cisco.nfc.collector.tools.fdgen;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Holds the version 9 header state, the templates parsed from a definition file, and a rolling
 * field value that cycles from 1 to uniqueRecords.
 */
public class NetflowV9Data {

	boolean isDataTemplate;
	boolean isOptionTemplate;
	/**
	 * Every field of every generated record carries this value. It starts at 1 and wraps back to 1
	 * after passing uniqueRecords.
	 */
	long value = 1;
	long uniqueRecords;

	public short version;
	public short flowSets;
	public short flowCounts = 1;

	/**
	 * This field is static, so every instance shares one uptime value.
	 */
	public static long sysUpTime;
	public long unixSecs;
	public long unixNSecs;
	long appStartTime = 0;

	public long packet_sequence;
	public long sourceId = 0xff;

	boolean readTemplateFile = false;
	boolean readOptionFile = false;

	public LinkedList dataTemplates;
	public LinkedList optionTemplates;
	public LinkedList dataRecords;
	public LinkedList optionDataRecords;

	NetflowV9Data(long uniqueRecords) {
		dataTemplates = new LinkedList();
		optionTemplates = new LinkedList();
		dataRecords = new LinkedList();
		optionDataRecords = new LinkedList();
		this.uniqueRecords = uniqueRecords;
	}

	public void setSourceId(long id) {
		this.sourceId = id;
	}

	/**
	 * Only a read that completes sets readTemplateFile, so after an IOException the next call
	 * tries the file again. Parsing stops at end of file or at the first empty line.
	 */
	public void readTemplateDefinition(String templateFile) {
		// If template definition has been read already, skip here
		if (readTemplateFile == true)
			return;

		BufferedReader in = null;
		String nextLine;
		try {
			in = new BufferedReader(
					new InputStreamReader(new FileInputStream(templateFile)));

			while (((nextLine = in.readLine()) != null) && (!nextLine.equals(""))) {
				nextLine = nextLine.trim(); // remove white space in front and back
				int startLoc = nextLine.indexOf(" ");

				// Each header line has the form "<kind> <id>". A line with no space makes indexOf
				// return -1, so substring throws.
				String head = nextLine.substring(0, startLoc);
				isDataTemplate = false;
				isOptionTemplate = false;
				if (head.equals("Template"))
					isDataTemplate = true;
				else if (head.equals("OptionTemplate"))
					isOptionTemplate = true;
				else {
					System.out.println("Template type <" + head
							+ "> not supported");
					System.exit(1);
				}

				String templateId = nextLine.substring(startLoc).trim();
				int id = Integer.parseInt(templateId);
				// Template ids of 255 and below end the process with status 1.
				if (id <= 255) {
					System.out.println("Template Id must be greater 255");
					System.exit(1);
				}
				// Get the next line to parse the data/scope data
				nextLine = in.readLine();

				// isDataTemplate and isOptionTemplate are reset for each template header, so each
				// template is handled according to its own kind.
				if(isDataTemplate) {
					DataTemplate tmp = new DataTemplate(id);
					dataTemplates.add(tmp);
					parseDataTemplate(id, nextLine);
				}
				else if(isOptionTemplate) {
					OptionTemplate tmp = new OptionTemplate(id);
					// Add the template to the optionTemplates list
					optionTemplates.add(tmp);

					// nextLine contains the scope data
					parseOptionTemplate(id, nextLine);

					// Now, get the next line, and parse the option data
					nextLine = in.readLine();
					// For option templates, the line after the scope line is parsed as the option
					// field list.
					parseDataTemplate(id, nextLine);
				}
			}
			readTemplateFile = true;

		} catch (IOException ex) {
			System.out.println(ex);
		} finally {
			try {
				if(in != null)
					in.close();
			}
			catch (Throwable ignore) {
				// Errors on close are ignored
			}
		}
	}

	/**
	 * The line must look like "data type[len],type[len],...". Any other label is
	 * rejected. Lengths above 8 stop parsing, and entries added before that point stay in the
	 * template.
	 */
	public void parseDataTemplate(int templateId, String nextLine) {
		nextLine = nextLine.trim();
		int startLoc = nextLine.indexOf(" ");

		String head = nextLine.substring(0, startLoc);
		if (!head.equals("data")) {
			System.out.println("template type not supported <" + head + ">");
			return;
		}

		String data = nextLine.substring(startLoc).trim();
		// Now, parse data
		StringTokenizer st = new StringTokenizer(data, ",", false);
		if (st.countTokens() == 0) {
			System.out.println("No data specified for template "
					+ templateId);
			return;
		}
		else {
			while (st.hasMoreTokens()) {
				// each token has the form type[length]
				String thisEntry = st.nextToken();
				int leftBracket = thisEntry.indexOf("[");
				int entryType = Integer.parseInt(thisEntry.substring(0,
						leftBracket).trim());

				int entryLength = Integer.parseInt(thisEntry.substring(
						leftBracket + 1, thisEntry.indexOf("]")).trim());
				if (entryLength > 8) {
					System.out.println("Length must be between 1 and 8 bytes");
					return;
				}
				Entry addThis = new Entry(entryType, entryLength);
				// Add the entry to the most recently read template
				if(isDataTemplate) {
					// flowSets counts every data field entry, not flow sets. buildV9Header writes
					// this count as the header's second field.
					flowSets++;
					((DataTemplate)dataTemplates.get(dataTemplates.size()-1)).insert(addThis);
				}
				else {
					((OptionTemplate)optionTemplates.get(optionTemplates.size()-1)).insert(addThis);
				}
			}
		}

		// The template just filled is also added to dataRecords or optionDataRecords.
		if(isDataTemplate)
			dataRecords.add(dataTemplates.get(dataTemplates.size()-1));
		else {
			optionDataRecords.add(optionTemplates.get(optionTemplates.size()-1));
		}
	}


	public void parseOptionTemplate(int templateId, String nextLine) {
		nextLine = nextLine.trim();
		int startLoc = nextLine.indexOf(" ");

		String head = nextLine.substring(0, startLoc);
		if (!head.equals("scopes")) {
			System.out.println("template type not supported <" + head + ">");
			return;
		}

		String data = nextLine.substring(startLoc).trim();
		// Now, parse data
		StringTokenizer st = new StringTokenizer(data, ",", false);
		if (st.countTokens() == 0) {
			System.out.println("No scope data specified for template "
					+ templateId);
		}
		else {
			while (st.hasMoreTokens()) {
				// each token has the form type[length]
				String thisEntry = st.nextToken();
				int leftBracket = thisEntry.indexOf("[");
				int entryType = Integer.parseInt(thisEntry.substring(0,
						leftBracket));

				int entryLength = Integer.parseInt(thisEntry.substring(
						leftBracket + 1, thisEntry.indexOf("]")).trim());
				if (entryLength > 8) {
					System.out.println("Length must be between 1 and 8 bytes");
					return;
				}
				Entry addThis = new Entry(entryType, entryLength);
				// The scope entry goes into the most recently read option template.
				((OptionTemplate)optionTemplates.getLast()).scopes.add(addThis);
			}
		}

	}

	/**
	 * Cycles value through 1..uniqueRecords. For example, with uniqueRecords 3 the values run 1,
	 * 2, 3, 1.
	 */
	public void updateValues() {
		this.value++;
		if(value > this.uniqueRecords)
			value = 1;
	}

	/**
	 * Returns a 20-byte header: version 9, the flowSets count, sysUpTime, unixSecs,
	 * packet_sequence and sourceId. packet_sequence goes up by one on each call.
	 */
	public byte[] buildV9Header() {
		UpdateTimestampInfo();
		ByteBuffer tmpBuf = ByteBuffer.allocate(20);

		UnsignedType.putUnsignedShort(tmpBuf, 9);
		UnsignedType.putUnsignedShort(tmpBuf, flowSets);
		UnsignedType.putUnsignedInt(tmpBuf, sysUpTime);
		UnsignedType.putUnsignedInt(tmpBuf, unixSecs);
		UnsignedType.putUnsignedInt(tmpBuf, packet_sequence++);
		UnsignedType.putUnsignedInt(tmpBuf, sourceId);
		tmpBuf.flip();

		// Create the byte array
		return tmpBuf.array();
	}

	void UpdateTimestampInfo() {
		// current wall clock time in milliseconds
		long ms = System.currentTimeMillis();

		unixSecs = ms/1000;
		// This is the sub-second part in nanoseconds. For example, 1234 ms gives unixSecs 1 and
		// unixNSecs 234000000.
		unixNSecs = (ms - (unixSecs * 1000)) * 1000000;

		// sysUpTime is the time since the first header was built
		if(appStartTime == 0)
			appStartTime = ms;

		// The first call records the start time, so the first header reports an uptime of 0.
		sysUpTime = ms - appStartTime;
	}

}
