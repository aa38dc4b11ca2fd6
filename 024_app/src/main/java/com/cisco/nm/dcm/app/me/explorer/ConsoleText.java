/*
 * Shows console output in a text area. The no-argument constructor points System.out and
 * System.err at a looped stream and reads it back on a thread. The array constructor starts one
 * reader thread per given stream. Each reader logs lines and, when console output is enabled,
 * appends them, trimming old text to the log when the document grows too large. The goOn and
 * terminated fields are shared with terminate, which stops readers and waits for them.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Font;
import java.awt.SystemColor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.swing.text.Document;

/**
 * Redirects the console output to the TextArea, which can be displayed on the
 * screen.
 */

public class ConsoleText extends ITextArea {

	static final long serialVersionUID = 20050620123451L;

	protected boolean goOn = true;

	/**
	 * Every LOGAT-th line goes to the logger. At 1, every line is logged and none is shown in the
	 * text area.
	 */
	protected int LOGAT = 1;

	protected PrintStream oldPS = null;

	protected boolean terminated = true;

	protected int MAXDOCSIZE = 200000;

	public void enableConsoleOutput(boolean isEnable) {
		// With output enabled, LOGAT is 32767, so every line is shown but only every 32767th line
		// is logged.
		LOGAT = isEnable ? 0x7FFF : 1;
	}

	public int getMaxTextSize() {
		return MAXDOCSIZE;
	}

	public void setMaxTextSize(int max) {
		MAXDOCSIZE = max;
	}

	/**
	 * wait for up to 2.5 seconds for the reader thread to terminate
	 */
	protected void terminate() {
		if (!goOn)
			return;

		try {
			goOn = false;
			Logger.loglnAndPrintln("terminating the console output");
			int count = 0;

			// The loop sleeps at most five times, at count 0 to 4, and returns early once a reader
			// sets terminated.
			do {
				if (terminated)
					return;
				Util.sleep(500);
			} while (++count <= 4);
		} catch (Exception ex) {
		}
	}

	private void startConsoleReaderThread(InputStream inStream) {
		final BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
		Thread reader = new Thread(new Runnable() {
			public void run() {
				terminated = false;
				try {
					String s = null;
					Document doc = getDocument();
					int count = 0;
					while (goOn && ((s = br.readLine()) != null)) {
						count++;
						if (count >= LOGAT) {
							Logger.logln(s);
							count = 0;
						}

						if (LOGAT <= 1)
							continue;

						// The view follows new text only if the caret was already at the end, so a
						// user scrolled up is left in place.
						boolean bot = getCaretPosition() == doc.getLength();
						append(s + "\n");
						if (bot)
							setCaretPosition(doc.getLength());

						// move the oldest 30% of the text to the log
						if (doc.getLength() > MAXDOCSIZE)
						{
							try {
								// With the default limit of 200000, the first 60000 characters are
								// logged and removed each time the length goes over the limit.
								int outSize = (int) (0.3 * MAXDOCSIZE);
								Logger.logln(doc.getText(0, outSize));
								doc.remove(0, outSize);
							} catch (Throwable t) {
							}
						}

					}
					br.close();
					terminated = true;
					// Once the reader ends, the original standard output, if one was saved, is
					// restored for both out and err.
					if (oldPS != null) {
						System.setOut(oldPS);
						System.setErr(oldPS);
					}
				} catch (IOException e) {
					terminated = true;
					e.printStackTrace();
					if (oldPS != null) {
						System.setOut(oldPS);
						System.setErr(oldPS);
					}
				}
			}
		});
		reader.start();
	}

	/**
	 * reads from several input streams
	 */
	public ConsoleText(InputStream[] inStreams) {
		for (int i = 0; i < inStreams.length; i++) {
			startConsoleReaderThread(inStreams[i]);
		}
		// The reader threads are started before goOn is set here; goOn is already true from its
		// field initializer.
		goOn = true;
	}

	public ConsoleText() throws IOException {
		goOn = true;
		Font f = Font.decode("monospaced");
		setFont(f);
		setBorder(null);
		setBackground(SystemColor.info);
		setAutoscrolls(true);

		LoopedStreams loopS = new LoopedStreams();
		// The original stdout is saved before redirection so the reader thread can restore it for
		// both out and err.
		oldPS = System.out;
		PrintStream ps = new PrintStream(loopS.getOutputStream());
		System.setOut(ps);
		System.setErr(ps);

		startConsoleReaderThread(loopS.getInputStream());
	}
}
