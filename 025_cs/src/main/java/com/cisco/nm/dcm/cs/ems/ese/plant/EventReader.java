/*
 * Replays events stored in a file to an IOnReadEvent recipient. initialize must succeed first: it
 * inspects the first 50 bytes and records whether the source is text, with a category as its first
 * "; " field, or a stream of serialized MsgBase objects, along with that category. startReading
 * then hands off to a new thread, which passes each text line or message to onReadEvent. That
 * thread can loop over the events up to a maximum count and throttle them to a per-second rate,
 * and it reports the end through gameOver. eventCount is written by the reading thread and read
 * through getTotalEventCount without any synchronization.
 */
package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class EventReader {
	/**
	 * Prefix used in the console messages printed by the reading threads.
	 */
	protected static final String myId = "EventReader";

	protected String eventFile = null;
	/**
	 * Starts at -1, the value of IOnReadEvent.EVENT_FILE_NONE, until checkTypes sets it to text or
	 * binary.
	 */
	protected byte fileType = -1;
	protected InfMsgBase.Category msgCat = null;
	/**
	 * Reset by convertStringToEvents and by each reading thread, then counted up as events are
	 * delivered.
	 */
	protected long eventCount = 0;
	protected IOnReadEvent owner = null;
	protected boolean initialized = false;


	/**
	 * Looks up the category named by the first "; " field of key. Any Throwable during the lookup
	 * gives null instead.
	 */
	protected static InfMsgBase.Category getEventCategory(String key) {
		try {
			key = StringUtil.getFirstStrPart(key, "; ");
			InfMsgBase.Category cat = InfMsgBase.Category.getCategory(key);
			return cat;
		} catch (Throwable th) {
			return null;
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	public byte getFileType() {
		return fileType;
	}

	public InfMsgBase.Category getEventType() {
		return msgCat;
	}

	public void setEventType(InfMsgBase.Category et) {
		msgCat = et;
	}

	public void setOwner(IOnReadEvent _owner) {
		owner = _owner;
	}


	/**
	 * The type check runs before any field is stored, so if it fails, the reader's earlier state
	 * stays as it was.
	 */
	public void initialize(String file, IOnReadEvent recipient) throws DcmEmsException {
		if ( (file == null) || (recipient == null) ) {
			throw new DcmEmsException("null file or recipient");
		}

		checkTypes(file);
		eventFile = file;
		owner = recipient;
		initialized = true;
	}

	/**
	 * The stream is used only for the type check. eventFile is set to null, and the reading
	 * threads later open eventFile by path.
	 */
	public void initialize(InputStream is, IOnReadEvent recipient) throws DcmEmsException {
		if ( (is == null) || (recipient == null) ) {
			throw new DcmEmsException("null file or recipient");
		}

		checkTypes(is);
		eventFile = null;
		owner = recipient;
		initialized = true;
	}

	/**
	 * A missing path or a directory is rejected before opening. Any failure other than
	 * DcmEmsException is wrapped in one, and the stream is closed in every case.
	 */
	protected void checkTypes(String fname) throws DcmEmsException {
		File file = new File(fname);
		if ( (!file.exists()) || (!file.isFile()) ) {
			throw new DcmEmsException("the event file does not exist");
		}

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fname);
			checkTypes(fis);
		} catch (DcmEmsException dee) {
			throw dee;
		} catch (Throwable th) {
			throw new DcmEmsException(th.getMessage(), th);
		} finally {
			if ( fis != null ) {
				try {
					fis.close();
				} catch (Throwable t) {}
			}
		}
	}

	protected void checkTypes(InputStream is) throws DcmEmsException {
		try {
			// available() is only an estimate, so a stream that reports fewer than 50 bytes is
			// rejected even if more could arrive.
			if ( is.available() < 50 ) { //too short to hold an event header
				throw new DcmEmsException("Not an event file");
			}

			byte[] chars = new byte[50];
			// Wrapping makes mark and reset possible; only the local variable is replaced, so the
			// caller's stream object stays the same.
			if ( !is.markSupported() ) {
				is = new BufferedInputStream(is);
			}
			is.mark(chars.length);
			FileUtil.readIs(is, 0, chars, 0, chars.length);
			String str = (String)Converter.byteArrayToObject(chars);

			//can we extract event header?
			try {
				// If the category lookup throws DcmEmsException, the header is not treated as text
				// and the binary check is tried next. Any other failure, such as the String cast,
				// goes to the outer catch.
				msgCat = InfMsgBase.Category.getCategory(StringUtil.getFirstStrPart(str, "; "));
				fileType = IOnReadEvent.EVENT_FILE_TEXT;
				return;
			} catch (DcmEmsException ee) {}

			//not text, try binary event file
			is.reset(); //just in case, reset stream to read again
			ObjectInputStream ois = new ObjectInputStream(is);
			MsgBase eObj = (MsgBase)ois.readObject();
			msgCat = eObj.getMsgCategory();
			fileType = IOnReadEvent.EVENT_FILE_BINARY;
		} catch (Exception ex) {
			throw new DcmEmsException("Not a Cisco EMS file", ex);
		}
	}

	public long getTotalEventCount() {
		return eventCount;
	}


	public void startReading() throws DcmEmsException {
		startReading(0, 0);
	}

	/**
	 * A maxCount of 0 delivers every text event once or reads the binary file once, and an
	 * eventPerSec of 0 turns off throttling. The call returns as soon as the thread starts; if
	 * fileType is neither known value, nothing runs.
	 */
	public void startReading(long maxCount, long eventPerSec) throws DcmEmsException {
		if ( !initialized ) {
			throw new DcmEmsException("The event reader has not been initialized!");
		}

		if ( fileType == IOnReadEvent.EVENT_FILE_TEXT ) {
			parseTextEvents(maxCount, eventPerSec);
		} else if ( fileType == IOnReadEvent.EVENT_FILE_BINARY ) {
			parseBinaryEvents(maxCount, eventPerSec);
		}
	}

	/**
	 * Text under 20 characters gives null. Stats files are split on "STATS; ", and other files on
	 * CRLF, or on "; \n" when no CRLF is present. Every non-stats piece is padded so its last
	 * field ends with "; ", as EventPlant expects; for example, "ALARM; x;" becomes "ALARM; x; ".
	 * Only non-stats pieces are counted.
	 */
	public String[] convertStringToEvents(String text) {
		try {
			if ( (text == null) || (text.length() < 20) ) {
				System.out.println("convertStringToEvents() - no events find!");
				return null;
			}

			String del = "\r\n";
			if ( InfMsgBase.Category.STATS.compareTo(msgCat) == 0 ) {
				del = InfMsgBase.Category.STATS.name()+"; ";
			} else if ( text.indexOf(del) < 0 ) {
				del = "; \n";
			}

			if ( text.indexOf(del) < 0 ) {
				System.out.println("The even file contains wrong or mix types of line escape!!");
				return null;
			}
			String[] events = Converter.stringToStringArray(text, del);

			eventCount = 0;
			if ( InfMsgBase.Category.STATS.compareTo(msgCat) != 0 ) {
				for ( int v=0; v<events.length; v++ ) {
					eventCount++;

					if ( events[v].endsWith(";") ) {
						events[v] += " ";
					} else if ( !events[v].endsWith("; ") ) {
						events[v] += "; ";
					}
				}
			}
			return events;
		} catch (Throwable th) {
			System.out.println("convertStringToEvents() - ex: "+th.getMessage());
		}
		return null;
	}

	protected void parseTextEvents(final long maxCount, final long eventsPerSecond) {
		Thread th = new Thread() {
			@Override
			public void run() {
				try {
					Object obj = FileUtil.readFromFileByteArray(eventFile);
					if ( obj == null ) {
						System.out.println("Reading file fail!!");
						owner.gameOver(msgCat, eventCount, null);
						return;
					}

					// The bytes are decoded with the platform default charset.
					String[] events = convertStringToEvents(new String((byte[])obj));
					if ( (events == null) || (events.length < 1) ) {
						owner.gameOver(msgCat, eventCount, null);
						return;
					}

					// For example, with 3 events and maxCount 7, two full passes deliver 6 events
					// and a third delivers 1 before the break. With maxCount 0, maxRecords is 3
					// and one pass runs.
					final long maxRecords = (maxCount > 0) ? maxCount : events.length;
					long count = 0;
					long startAt = System.currentTimeMillis();

					eventCount = 0;
					while ( eventCount < maxRecords ) {
						for ( int v=0; v<events.length; v++ ) {
							// A false return from the recipient ends reading at once and reports
							// gameOver with no error text.
							if ( !owner.onReadEvent(msgCat, events[v]) ) {
								System.out.println(myId+".parseTextEvent() - reset bis");
								owner.gameOver(msgCat, eventCount, null);
								return;
							}
							eventCount++;
							if ( (maxCount > 0) && (eventCount >= maxCount) ) {
								break;
							}

							//check for rate control
							if ( eventsPerSecond > 0 ) {
								count++;
								if ( count >= eventsPerSecond ) {
									// wait out the rest of the second
									long curTime = System.currentTimeMillis();
									// For example, with 100 events per second and the hundredth
									// event sent 300 ms after startAt, the thread sleeps 700 ms;
									// if the second has already passed, it does not sleep.
									long sleepFor = 1000 - (curTime - startAt);
									if ( sleepFor > 0 ) {
										sleep(sleepFor);
									}
									startAt = System.currentTimeMillis();
									count = 0;
								}
							}
						}
					}
					owner.gameOver(msgCat, eventCount, null);
				} catch (Exception ex) {
					System.out.println(myId+".parseTextEvent() - ex: "+ex.getMessage());
					owner.gameOver(msgCat, eventCount, ex.getMessage());
				}
			}
		};
		th.setName("EReader.textParser");
		th.start();
	}

	/**
	 * Messages are read until end of file, where the EOFException becomes a null message that ends
	 * the inner loop. When maxCount is positive and not yet reached, the file is reopened and read
	 * again from its start.
	 */
	protected void parseBinaryEvents(final long maxCount, final long eventsPerSecond) {
		Thread th = new Thread() {
			@Override
			public void run() {
				FileInputStream fis = null;
				try {
					long startAt = System.currentTimeMillis();
					long count = 0;

					eventCount = 0;
					fis = new FileInputStream(eventFile);
					ObjectInputStream ois = new ObjectInputStream(fis);
					ois.mark(0);
					while ( (maxCount < 1) || (eventCount < maxCount) ) {
						while (true) {
							MsgBase msgObj = null;
							try {
								msgObj = (MsgBase)ois.readObject();
							} catch (EOFException eof) {}
							if ( msgObj == null ) {
								break;
							}

							if ( !owner.onReadEvent(msgCat, msgObj) ) {
								String error = "There might be more events unread. Last read="+msgObj;
								System.out.println(myId+".parseBinaryEvent() - "+error);
								try {
									ois.close();
								} catch (Throwable t) {}
								owner.gameOver(msgCat, eventCount, error);
								return;
							}
							eventCount++;

							if ( (maxCount > 0) && (eventCount >= maxCount) ) {
								break;
							}
							//check for rate control
							if ( eventsPerSecond > 0 ) {
								count++;
								if ( count >= eventsPerSecond ) {
									// wait out the rest of the second
									long curTime = System.currentTimeMillis();
									long sleepFor = 1000 - (curTime - startAt);
									if ( sleepFor > 0 ) {
										sleep(sleepFor);
									}
									startAt = System.currentTimeMillis();
									count = 0;
								}
							}
						}

						// For example, a file of 4 messages with maxCount 10 is read as 4, 4 and
						// then 2; the tenth event breaks the inner loop and the outer condition
						// then fails. With maxCount below 1, a single pass ends the loop.
						if ( (maxCount > 0) && (eventCount < maxCount) ) {
							ois.close();
							fis = new FileInputStream(eventFile);
							ois = new ObjectInputStream(fis);
						} else if ( maxCount < 1 ) {
							break;
						}
					}
					System.out.println(myId+".parseBinaryEvent() - total injection: "+eventCount);

					ois.close();
					owner.gameOver(msgCat, eventCount, null);
				} catch (Throwable ex) {
					if ( fis != null ) {
						try {
							fis.close();
						} catch (Throwable t) {}
					}
					System.out.println(myId+".parseBinaryEvent() - ex: "+ex.getMessage());
					owner.gameOver(msgCat, eventCount, ex.getMessage());
				}
			}
		};
		th.setName("EReader.binParser");
		th.start();
	}
}
