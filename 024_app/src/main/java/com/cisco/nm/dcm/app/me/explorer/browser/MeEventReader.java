/*
 * Reads event files for the base EventReader. Text files are parsed on a background thread that
 * hands each event to the owner's onReadEvent and ends with gameOver. Text is read in chunks of up
 * to 100000 bytes and split on a delimiter fixed from the first chunk; the incomplete tail of a
 * full chunk is carried into the next one. Only startReading with a count and a rate sends binary
 * files to parseBinaryEvents.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventReader;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class MeEventReader
	extends EventReader {

	// file type 0 is a text event file, 1 a binary event file
	public void startReading(BufferedInputStream bis) throws
		Exception {
		if (!initialized) {
			throw new Exception("The event reader has not been initialized!");
		}

		if (getFileType() == 0) {
			startReadingText(bis);
		} else if (getFileType() == 1) {
			throw new Exception("TBD!");
		}
	}

	public void startReadingText(BufferedInputStream bis) throws
		Exception {
		if (!initialized) {
			throw new Exception("The event reader has not been initialized!");
		}

		if (getFileType() == 0) {
			parseTextEvents(bis);
		} else if (getFileType() == 1) {
			throw new Exception("This function works for text event file only!");
		}
	}

	/**
	 * Returns at once; the reading happens on a thread named ME.parseTextEvents. That thread calls
	 * gameOver once on each path, whether the stream ends, the owner stops it or an exception
	 * occurs.
	 */
	protected void parseTextEvents(InputStream is) {
		Thread th = new Thread() {
			public void run() {
				BufferedInputStream bis = null;
				try {
					bis = (is instanceof BufferedInputStream ?
						   (BufferedInputStream) is : new BufferedInputStream(is));

					int MAXLEN = 100000;
					byte data[] = new byte[MAXLEN];

					int len;
					String del = null;
					String lastHalf = "";
					while ((len = FileUtil.readIs(bis, 0, data, 0, MAXLEN)) > 0) {
						String str = new String(data, 0, len);
						// The delimiter is chosen once: "STATS; " for stats events, "\r\n" if the
						// first chunk contains one, otherwise "; \n".
						if (del == null) {
							del = (InfMsgBase.Category.STATS.equals(getEventType()) ?
								   "STATS; " : (str.indexOf("\r\n") < 0 ? "; \n" :
												"\r\n"));
						}

						if (lastHalf.length() > 0) {
							// The tail kept from the previous chunk is joined to this chunk before
							// splitting, so an event split across reads is passed on whole.
							str = lastHalf + str;
						}
						String events[] = Converter.stringToStringArray(str, del);

						// a full buffer may end in the middle of an event; keep it for the next read
						int noEvents = (len < MAXLEN || str.endsWith(del) ? events.length : events.length - 1);
						for (int v = 0; v < noEvents; v++) {
							eventCount++;
							events[v] = normaliseStats(events[v]);

							// A false return from the owner stops reading. The owner gets gameOver
							// with the count so far and the stream is closed.
							if (!owner.onReadEvent(getEventType(), events[v])) {
								owner.gameOver(getEventType(), eventCount, null);
								try {
									bis.close();
								} catch (Throwable t) {}
								return;
							}
						}

						// Example: a full 100000-byte chunk that does not end with the delimiter
						// splits into 5 pieces. Pieces 1 to 4 are sent and piece 5 is kept to be
						// prefixed to the next chunk.
						lastHalf = (noEvents == events.length ? "" :
									events[events.length - 1]);
					}
					// At end of stream, a leftover tail is sent as the last event. The owner's
					// answer is ignored because gameOver follows anyway.
					if (lastHalf.length() > 0) {
						eventCount++;
						owner.onReadEvent(getEventType(), normaliseStats(lastHalf));
					}
					owner.gameOver(getEventType(), eventCount, null);
					bis.close();

				} catch (Exception ex) {
					Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
					// On an exception, gameOver receives the exception message instead of null.
					owner.gameOver(getEventType(), eventCount, ex.getMessage());
					try {
						bis.close();
					} catch (Throwable t) {}
				}
			}
		};
		th.setName("ME.parseTextEvents");
		th.start();

	}

	/**
	 * Only stats events change: "a;" becomes "a; " and "a" becomes "a; ", while text already
	 * ending in "; " is kept as is.
	 */
	private String normaliseStats(String event) {
		if (InfMsgBase.Category.STATS.equals(getEventType())) {
			if (event.endsWith(";")) {
				event = event + " ";
			} else if (!event.endsWith("; ")) {
				event = event + "; ";
			}
		}
		return event;
	}

	public void startReading(long maxCount, long eventsPerSecond) throws
		DcmEmsException {
		if (!initialized) {
			throw new DcmEmsException("The event reader has not been initialized!");
		}

		if (getFileType() == 0) {
			try {
				// the reading thread closes the stream when it is done
				FileInputStream fis = new FileInputStream(eventFile);
				parseTextEvents(fis);
			} catch (Exception ex) {
				throw new DcmEmsException(ex.getMessage(), ex);
			}
		} else if (getFileType() == 1) {
			parseBinaryEvents(maxCount, eventsPerSecond);
		}

	}

}
