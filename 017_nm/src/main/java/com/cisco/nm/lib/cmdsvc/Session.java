/*
 * Runs a line-oriented command dialog with a remote device: it writes a command, reads output
 * until the learned prompt reappears, and returns the text with the echo and the prompt removed.
 * Subclasses supply the transport through the abstract connect, close, raw read and write,
 * available and timeout methods. Every read goes through read(), which applies the optional filter
 * and capture buffer. tune() learns _prompt and _latency, and the send, deliver and interact loops
 * depend on both, so it should run before them. Those methods raise the read timeout for a while
 * and set the saved value back before returning or throwing on their handled paths.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.Stack;
import java.util.StringTokenizer;

public abstract class Session
{
	int _usage;
	Stack _stack;
	/**
	 * Line terminator that is appended to commands and used to split output into lines; it is not
	 * assigned in this class.
	 */
	String NL;
	/**
	 * Estimated milliseconds per device read, set by tune() to at least 10; it is 0 until then, so
	 * the latency-scaled sleeps below are zero.
	 */
	long _latency;
	
	/**
	 * Time of the last confirmed contact; while it is within Env._accessTimeout, connected(false)
	 * returns true without probing the device.
	 */
	protected long _accessTime;
	
	StreamFilterIf _filter;
	/**
	 * Written once per typed character to erase it from the device's input line.
	 */
	byte DEL;
	/**
	 * While true, filter() appends each read chunk to _buffer.
	 */
	boolean _capture;
	StringBuffer _buffer;
	
	/**
	 * Default writer for commands; a prompt handler action can supply its own writer for its
	 * replies.
	 */
	SessionWriter _writer;
	OutputStream _rawLogStream;
	
	/**
	 * Text that marks the end of a command's output, learned by tune().
	 */
	String _prompt;
	
	/**
	 * Static, yet reassigned by every constructor, so all instances log through the logger of the
	 * most recently built session.
	 */
	private static LogWrapper log;
	
	Session() {
		_usage   = 0;
		_stack   = new Stack();
		_filter  = null;
		DEL      = (byte)0x7F;
		_capture = false;
		_buffer  = new StringBuffer();
		_writer  = Env._defaultWriter;
		_rawLogStream = null;
		
		log = LogWrapper.instance(this);
		_accessTime = System.currentTimeMillis();
	}
	
	abstract void setTimeout(long millis)
		throws CmdSvcException;
	abstract long getTimeout() throws CmdSvcException;
	
	public abstract void connect(InetAddress ip,
	                             int port,
	                             String username,
	                             String password,
	                             Platform platform) throws IOException, CmdSvcException;

	/**
	 * Reuses the _ip and _port fields; _port is 0 unless something assigns it.
	 */
	public void connect(String username, String password, Platform platform)
		throws IOException, CmdSvcException
	{
		if (_ip == null)
			throw new CmdSvcException("Null _ip, cannot connect to device");
			
		connect(_ip, _port, username, password, platform);
	}

	public abstract void close() throws CmdSvcException;

	int _port = 0;
	InetAddress _ip;
	
	public String send(String cmd) throws CmdSvcException {
		OutputStream ostream = null;
		return send(cmd, ostream);
	}
	
	/**
	 * Types the command without its '?', then a raw '?' so the device lists completions, then
	 * erases the partial command. Example: "show ?" gives subCmd "show ", which is written,
	 * followed by five DEL bytes.
	 */
	public String sendAutoComplete(String cmd, OutputStream ostream) 
		throws CmdSvcException
	{
		if (Env._trace)
			log.trace("Session.sendAutoComplete( \"" + StrUtil.trimAllNL(cmd) + "\", OutputStream )");
			
		if (cmd.endsWith("?") == false)
			throw new CmdSvcException("sendAutoComplete() called with "
			                          + "command not ending with '?': {" + cmd + "}");

		String subCmd = cmd.substring(0, cmd.length()-1);

		if (Env._dbg) {
			log.debug("writing autocomplete command '" + subCmd + "' to the device");
		}
		
		String out = "";
		
		try {
			_writer.write(this, subCmd);
			// Waiting two latency periods lets the device echo the text before '?' goes out, and
			// lets the help text arrive before the flush.
			Thread.sleep(_latency*2);
			
			rawWrite("?");
			Thread.sleep(_latency*2);
						
			out = flushStream();

			if (out == null) {
				throw new CmdSvcException("Unknown behavior in response to sendAutoComplete(); "
				                          + "null device output");
			}
			
			// The device is expected to reprint the partial command after the help list; if it has
			// not, the input line state is unknown and erasing it would be unsafe.
			if (out.endsWith(subCmd) == false) {
				log.debug("*** subCmd == '" + subCmd + "'");
				throw new CmdSvcException("Unknown behavior in response to sendAutoComplete(); "
				                          + "device output:\n{" + out + "}");
			}
			
			// Each DEL is followed by rawRead() so its echo is consumed here and bypasses filter
			// and capture instead of leaking into the next command's output.
			for (int j = 0; j < subCmd.length(); j++) {
				rawWrite(DEL);
				rawRead();
			}
			
			// Keeps only the text before the reprinted partial command, then removes the prompt
			// that precedes it.
			out = out.substring(0, out.lastIndexOf(subCmd));
			out = trimPrompt(out);

			if (ostream != null) {
				ostream.write(out.getBytes());
				ostream.flush();
			}
		}
		catch (InterruptedException iE) {
			if (Env._err) log.printStackTrace(iE);
			throw new CmdSvcException(iE);
		}
		catch (IOException ioE) {
			if (Env._err) log.printStackTrace(ioE);
			throw new CmdSvcException(ioE);
		}

		return out;
	}
	
	public String send(String cmd, OutputStream ostream) throws CmdSvcException {
		if (Env._trace)
			log.trace("Session.send( \"" + StrUtil.trimAllNL(cmd) + "\", OutputStream )");

		// Pending unread data would be mistaken for this command's response, so the call is
		// refused.
		if (available() > 0)
			throw new CmdSvcException("send() called with SSH packets in the buffer");

		cmd = StrUtil.trimEndNL(cmd);
		
		// A '?' anywhere other than the end is sent as an ordinary command, with only a warning.
		if (cmd.indexOf("?") != -1) {
			if (Env._dbg) {
				log.debug("command contains a '?'; this may be an auto-complete command");
			}

			if (cmd.endsWith("?")) {
				return sendAutoComplete(cmd, ostream);
			}
			else {
				if (Env._err) {
					log.error("Warning: command '" + cmd + "' contains a '?' but does not "
					          + "end with '?'");
				}
			}
		}

		cmd += NL;
		
		String out = "";
		
		try {
			_writer.write(this, cmd);

			boolean loop;
			boolean firstLoop;
			String tmp;

			try {
				Thread.sleep(_latency * 2);

				loop = true;
				firstLoop = true;
				
				tmp = "";
			}
			catch (Exception e) {
				log.printStackTrace(e);
				throw new CmdSvcException(e.toString());
			}

			while (loop) {
				if (Env._ver)
					log.verbose("Calling Session.read()");
				// readMore() throws if the session ends, so this loop stops either at the prompt
				// or with an exception.
				tmp += readMore();

				if (firstLoop) {
					firstLoop = false;
					// Only the first chunk loses its leading line breaks, which removes the
					// newline that follows the echoed command.
					tmp = StrUtil.trimStartNL(tmp);
				}
				
				// When the accumulated text ends in what StrUtil.endsWithFragment reports as a
				// partial prompt, the rest is pulled in 100 ms flushes until tmp ends with the
				// whole prompt.
				if (StrUtil.endsWithFragment(out + tmp, new String[]{_prompt}, new String[] {"\n", "\r"})) {
					if (Env._dbg) {
						log.debug("Prompt fragment found; flushing stream");
					}

					while (!tmp.endsWith(_prompt)) {
						tmp += flushStream(100);
					}
				}

				// out keeps the full response, while tmp holds only the newest chunk, which is
				// streamed to ostream so callers see output as it arrives.
				out += tmp;
				
				if (out.endsWith(_prompt)) {
					if (Env._dbg) {
						log.debug("_prompt found in output in send() while loop");
					}
					
					out = trimPrompt(out);
					// The last chunk is trimmed too, so the prompt is never written to ostream.
					tmp = trimPrompt(tmp);
					
					loop = false;
				}

				if (tmp.length() > 0) {
					if (Env._ver) {
						log.verbose("Saving output == {" + tmp + "}\n");
					}
					
					if (ostream != null) {
						if (Env._ver)
							log.verbose("Sending the following to ostream:\n{" + tmp + "}");

						ostream.write(tmp.getBytes());

						if (Env._ver)
							log.verbose("Flushing ostream...");

						ostream.flush();
						
						if (Env._ver)
							log.verbose("...Finished flushing ostream");
					}

					tmp = "";
				}
			}

			if (ostream != null)
				ostream.flush();
		}
		catch (IOException ioE) {
			log.printStackTrace(ioE);
			throw new CmdSvcException(ioE.toString());
		}

		if (Env._dbg)
			log.debug("Returning from Session.send('" + cmd + "')");
			
		// A second trim is harmless, because trimPrompt returns text unchanged when it does not
		// contain the prompt.
		out = trimPrompt(out);
		
		return out;
	}
	
	/**
	 * Synchronized so concurrent readers do not split chunks, and routed through filter() so
	 * capture sees every chunk.
	 */
	public synchronized String read() throws IOException, CmdSvcException {
		return filter(rawRead());
	}

	// A null read means the session has ended; the loops that wait for more output end with an error.
	String readMore() throws IOException, CmdSvcException {
		String more = read();
		if (more == null)
			throw new CmdSvcException("session.read gives null");
		return more;
	}

	public abstract String rawRead() throws IOException, CmdSvcException;
	
	public void write(String cmd, boolean echoRemove, SessionWriter writer)
		throws IOException, CmdSvcException
	{
		writer.write(this, cmd, echoRemove);
	}
	
	public void write(String cmd, boolean echoRemove)
		throws IOException, CmdSvcException
	{
		_writer.write(this, cmd, echoRemove);
	}
	
	public void write(String cmd)
		throws IOException, CmdSvcException
	{
		_writer.write(this, cmd);
	}

	public abstract void rawWrite(String cmd) throws IOException, CmdSvcException;
	public abstract void rawWrite(byte[] bytes) throws IOException, CmdSvcException;
	public abstract void rawWrite(byte b) throws IOException, CmdSvcException;
	
	/**
	 * A null handler falls back to plain send(); otherwise interact() runs with the current
	 * timeout, and it trims the newline added here before writing.
	 */
	public String send(String cmd, PromptHandlerIf handler) throws CmdSvcException {
		if (available() > 0)
			throw new CmdSvcException("send() called with SSH packets in the buffer");

		if (handler == null)
			return send(cmd);

		cmd = StrUtil.trimEndNL(cmd);
		cmd += NL;
				
		String out = interact(cmd, handler);

		return out;
	}
	
	public String deliver(String cmd, long timeout) throws CmdSvcException {
		return deliver(cmd, timeout, null);
	}
	
	/**
	 * Used for commands whose output may take a long time. It reads until the prompt or until a
	 * read throws IOException, which is treated as a timeout, and then relearns the prompt with
	 * tune().
	 */
	public String deliver(String cmd, long timeout, PromptHandlerIf handler)
		throws CmdSvcException
	{
		if (Env._trace) {
			String msg = "deliver('" + cmd + "'";
			
			msg += ",timeout=" + timeout;
			
			if (handler == null)
				msg += ")";
			else
				msg += ",PromptHandlerIf)";
			
			log.trace(msg);
		}
		
		if (available() > 0)
			throw new CmdSvcException("deliver() called with data in the buffer");

		long origTimeout = getTimeout();

		cmd = StrUtil.trimEndNL(cmd);
		
		boolean retune = false;
		String out = "";
		
		if (handler == null) {
			if (Env._trace)
				log.trace("Session.deliver( \"" + StrUtil.trimAllNL(cmd) + "\" )");

			boolean loop = true;

			try {
				_writer.write(this, cmd);

				// The wait is the larger of three latencies and the caller's timeout. Example:
				// latency 50 and timeout 100 give 150.
				setTimeout(_latency * 3 > timeout ? _latency * 3 : timeout);
				
				// The command text goes out first and the raw newline only after the timeout is
				// raised, so the longer wait covers the whole response.
				rawWrite(NL);
			}
			catch (IOException e) {
				log.printStackTrace(e);
				setTimeout(origTimeout);
				throw new CmdSvcException(e);
			}

			while (loop) {
				try {
					String tmp = read();
					
					// A null read does not end the loop; only the prompt or an exception does.
					if (tmp != null) {
						out += tmp;
					}
				}
				catch (IOException e) {
					// time out was reached
					retune = true;
					loop = false;
				}

				if (out.endsWith(_prompt)) {
					retune = false;
					loop = false;
				}
			}
		}
		else {
			out = interact(cmd, handler, timeout);

			if (out.endsWith(_prompt)) {
				retune = false;
			}
		}
		
		setTimeout(origTimeout);

		out = trimPrompt(out);
		
		// Uses the access-time shortcut, so the device is only probed if Env._accessTimeout has
		// passed since the last contact.
		if (connected() == false) {
			throw new CmdSvcException("Delivery of '" + cmd
			                          + "' caused session to close");
		}
		
		if (retune) {
			tune();

			out = trimPrompt(out);
		}

		out = StrUtil.trimAllNL(out);
		
		return out;
	}
	
	synchronized String interact(String cmd, PromptHandlerIf handler)
		throws CmdSvcException
	{
		return interact(cmd, handler, getTimeout());
	}
	
	/**
	 * Writes the command and a raw newline, then repeatedly reads one chunk, passes it to
	 * handler.handle(), and writes any reply commands until handler.done() is true.
	 */
	synchronized
	String interact(String cmd, PromptHandlerIf handler, long timeout)
		throws CmdSvcException
	{
		if (Env._trace)
			log.trace("interact('" + StrUtil.trimAllNL(cmd) + "',PromptHandlerIf)");
		
		if (handler == null)
			throw new CmdSvcException("Null PromptHandler in Session.interact()");

		cmd = StrUtil.trimEndNL(cmd);

		try {
			_writer.write(this, cmd);
		}
		catch (IOException e) {
			log.printStackTrace(e);
			throw new CmdSvcException(e);
		}

		long origTimeout = getTimeout();
		setTimeout(timeout);

		String out;
		boolean handlerDone;

		try {
			rawWrite(NL);
			out = "";
			handlerDone = false;
		}
		catch (IOException e) {
			log.printStackTrace(e);
			throw new CmdSvcException(e);
		}

		try {
			while (handlerDone == false) {
				if (Env._ver)
					log.verbose("Calling read() from interact()");
					
				String tmp = read();

				if (out != null)
					out += tmp;
					
				// Seeing the prompt in the middle of the dialog means the device went back to
				// command level; a strict handler treats this as failure.
				if (out.indexOf(_prompt) != -1) {
					String msg = "prompt found in device output during interactive command";

					if (handler.isStrictParse()) {
						setTimeout(origTimeout);
						throw new CmdSvcException(msg);
					}
					else {
						if (Env._dbg) {
							log.debug(msg);
						}
					}
				}

				final PromptHandlerAction action;
				try {
					action = handler.handle(tmp);
				}
				catch (Exception e) {
					log.printStackTrace(e);
					setTimeout(origTimeout);
					throw new CmdSvcException(e);
				}

				if (action == null) {
					if (Env._dbg) log.debug("handle() returned null PromptHandlerAction");
				}
				else {
					String[] handleCmds = action._cmds;
					
					if (handleCmds == null) {
						setTimeout(origTimeout);
						throw new CmdSvcException("PromptHandlerAction returned with null command array");
					}
					
					// Each reply is normalized to end in exactly one NL, and the action's own
					// array is overwritten in place.
					if (action._sendNewline) {
						if (Env._dbg) log.debug("Adding newlines to the end of PromptHandlerActioncommands");
						
						for (int i=0; i < handleCmds.length; i++)
							handleCmds[i] = StrUtil.trimEndNL(handleCmds[i]) + NL;
					}
					
					for (int i=0; i < handleCmds.length; i++) {
						if (Env._dbg) log.debug("Writing PromptHandler command '"
						                        + StrUtil.trimAllNL(handleCmds[i])
						                        + "' to the device");
						
						SessionWriter writer = _writer;
						if (action._writer != null)
							writer = action._writer;
						
						writer.write(this, handleCmds[i], action._echoRemove);
					}
				}

				try {
					handlerDone = handler.done();
				}
				catch (Exception e) {
					log.printStackTrace(e);
					setTimeout(origTimeout);
					throw new CmdSvcException(e);
				}
			}
		}
		catch (IOException e) {
			log.printStackTrace(e);
			setTimeout(origTimeout);
			throw new CmdSvcException(e);
		}

		// Strict handlers return only text flushed after the dialog, or "". Non-strict handlers
		// return the dialog text plus the optional flush.
		String ret;
		try {
			if (handler.isStrictParse()) {
				if (handler.flushWhenDone())
					ret = flushStream();
				else
					ret = "";
			}
			else {
				if (handler.flushWhenDone())
					ret = out + flushStream();
				else
					ret = out;
			}
		}
		catch (IOException e) {
			log.printStackTrace(e);
			setTimeout(origTimeout);
			throw new CmdSvcException(e);
		}
		
		setTimeout(origTimeout);
		
		// Neither text ends with the prompt, so the prompt is assumed to have changed and is
		// relearned; only strict handling fails on it. With no flush nothing after the dialog was
		// read, so strict handling fails only when the relearned prompt differs.
		if (ret.endsWith(_prompt) == false
		    && out.endsWith(_prompt) == false) {
			// this could be the result of the device object not
			// being up to date with the prompt of the device.
			String oldPrompt = _prompt;
			
			tune();

			if (handler.isStrictParse()
			    && (handler.flushWhenDone() || oldPrompt.equals(_prompt) == false)) {
				String msg = "Prompt changed occurred during strict prompt handling: '"
				                    + oldPrompt + "' -> '" + _prompt + "'";
				if (Env._err) log.error(msg);

				throw new CmdSvcException(msg);
			}
			else {
				String msg = "Prompt changed occurred during non-strict prompt handling: '"
				                    + oldPrompt + "' -> '" + _prompt + "'";
				log.debug(msg);
				log.debug("Reconnection will happen on next CmdSvc call");
			}
		}

		if (Env._dbg)
			log.debug("Returning from interact('" + cmd + "'):\n{" + ret + "}");
			
		return ret;
	}

	/**
	 * Reads until the output ends with expectStr, then cuts at one position before it, which also
	 * drops the preceding character. Example: "abc\nOK" with "OK" gives index 3 and returns "abc";
	 * an index of 0 or less returns "".
	 */
	synchronized String readUntil(String expectStr) throws IOException, CmdSvcException {
		if (Env._dbg)
			log.debug("In Session.readUntil('" + expectStr + "')");
			
		boolean loop = true;
		String out = "";
		
		while (loop) {
			out += readMore();

			if (out.endsWith(expectStr)) {
				loop = false;
				
				int idx = out.lastIndexOf(expectStr) - 1;

				if (idx > 0) {
					out = out.substring(0, idx);
				}
				else {
					out = "";
				}
			}
		}

		return out;
	}
	
	/**
	 * Learns the prompt by sending two blank lines, so the device prints it twice, then typing the
	 * marker "_tune_" after the current prompt. The last two lines must then match once the marker
	 * is removed. It also estimates latency as elapsed time divided by the number of reads.
	 */
	public String tune() throws CmdSvcException {
		if (Env._trace)
			log.trace();

		final long startTime = System.currentTimeMillis();
		int count = 0;
		String prompt = null;
		String out = new String();
		final String endStr = "_tune_";

		try {
			Thread.sleep(75);
			
			long t1 = System.currentTimeMillis();
			
			for (int i = 0; i < 2; i++) {
				rawWrite(NL);

				String tmp = "";
				// Reading until visible text appears stops blank echoes from counting as the
				// prompt line.
				while (StrUtil.containsText(tmp) == false) {
					tmp += read();
					count++;
				}
				
				out += tmp;
			}

			Thread.sleep(50);
			
			rawWrite(endStr);
			out += read();
			count++;

			out = StrUtil.trimStartNL(out);
			
			while (out.indexOf(endStr) == -1) {
				out += readMore();
				count++;
			}

			// Erases the marker and consumes each echo, leaving the device line empty before the
			// final newline.
			for (int i = 0; i < endStr.length(); i++) {
				rawWrite(DEL);
				rawRead();
				count++;
			}

			// This newline makes the device print one more prompt, which the drain loop at the end
			// waits for.
			rawWrite(NL);

			if (Env._ver)
				log.verbose("out, before trimAllNL():\n{" + out + "}");
				
			out = StrUtil.trimAllNL(out);
			
			if (Env._ver)
				log.verbose("out, after trimAllNL():\n{" + out + "}");

			StringTokenizer st = new StringTokenizer(out, NL);
			int tokens = st.countTokens();

			if (Env._ver)
				log.verbose("tokens == " + tokens);

			if (tokens < 2)
				throw new CmdSvcException("Only found " + tokens + " tokens while learning prompt");
				
			// Only the last two lines matter; any earlier output, such as banners, is discarded.
			for (int i = 0; i < (tokens - 2); i++) {
				String tmp = st.nextToken();
				if (Env._ver)
					log.verbose("Removed token[" + i + "] == {" + tmp + "}");
			}
			
			String [] sA = new String[2];
			
			for (int i = 0; i < 2; i++) {
				String tmp = st.nextToken();
				tmp = StrUtil.trimAllNL(tmp);

				if (tmp.indexOf(endStr) != -1)
					tmp = tmp.substring(0, tmp.lastIndexOf(endStr));

				sA[i] = tmp;

				if (Env._dbg)
					log.debug("Learning prompt: sA[" + i + "] == '" + sA[i] + "'");
			}

			// Differing last lines mean no stable prompt was seen, so the old _prompt is kept.
			if (sA[0].equals(sA[1]) == false)
				throw new CmdSvcException("Prompt learning failed: "
				                          + "'" + sA[0] + "' && '" + sA[1] + "' do not match.");

			prompt = sA[0];

			long t2 = System.currentTimeMillis();
			// count is at least 3 here, so the division is safe. Example: 600 ms over 20 reads
			// gives 30 ms, while 150 ms over 20 reads gives 7, which is raised to the floor of 10.
			_latency = ((t2 - t1) / count) > 10 ? ((t2 - t1) / count) : 10;
			if (Env._dbg)
				log.debug("Setting latency to " + _latency + " ms");

			if (Env._dbg)
				log.debug("Changing _prompt: '" + _prompt + "' -> '" + prompt + "'");
			
			_prompt = prompt;

			if (Env._dbg) log.debug("Flushing buffer at the end of tune()");
			Thread.sleep(_latency*3);
			
			// Drains output until the new prompt so no leftover remains for the next command.
			while (out.endsWith(_prompt) == false) {
				out += readMore();
			}
		}
		catch (Exception e) {
			log.printStackTrace(e);
			throw new CmdSvcException(e);
		}
		
		if (Env._dbg) log.debug("Current network latency is " + _latency + " ms.");
		
		long endTime = System.currentTimeMillis();
		if (Env._dbg) log.debug("tune() took " + (endTime - startTime) + " ms to complete.");
		
		return out;
	}

	public boolean connected() throws CmdSvcException {
		return connected(false);
	}
	
	/**
	 * Probes with a newline under a 3 s timeout, then waits for quiet for the larger of three
	 * latencies and 200 ms. A null read or any exception means disconnected, and the saved timeout
	 * is set back first.
	 */
	public boolean connected(boolean relearnPrompt) throws CmdSvcException {
		if (Env._trace)
			log.trace("Session.connected()");

		long now = System.currentTimeMillis();
		
		if (relearnPrompt == false
		    && (now - _accessTime) < Env._accessTimeout) {
			_accessTime = now;
			return true;
		}
		
		long origTimeout = getTimeout();

		setTimeout(3000);

		String out = "";
		
		try {
			rawWrite(NL);
			
			while (StrUtil.containsText(out) == false) {
				String tmp = read();
				
				if (tmp != null) {
					out += tmp;
				}
				else {
					setTimeout(origTimeout);
					return false;
				}
			}

			long wait = _latency * 3 > 200 ? _latency * 3 : 200;
			out += flushStream(wait);

			if (relearnPrompt) {
				if (out.endsWith(_prompt) == false) {
					if (Env._dbg) log.debug("Prompt changed in connected(), relearning...");
					tune();
				}
			}
		}
		catch (Exception e) {
			setTimeout(origTimeout);

			if (Env._dbg) {
				log.debug(out);
				log.printStackTrace(e);
			}
			
			return false;
		}

		setTimeout(origTimeout);
		
		_accessTime = now;
		
		return true;
	}
	
	/**
	 * Removes a trailing prompt together with the line break before it. Example: "ok\nR1#" with
	 * prompt "R1#" gives "ok" plus NL. Text that contains the prompt but does not end with it is
	 * returned unchanged.
	 */
	protected String trimPrompt(String in) {
		if (Env._dbg)
			log.debug("in trimPrompt(), prompt == '" + _prompt + "'");
			
		if (Env._ver)
			log.verbose("Input to trimPrompt():\n{" + in + "}");

		if (in == null)
			return null;

		if (in.indexOf(_prompt) == -1)
			return in;

		if (_prompt.equals(in)) {
			return "";
		}
		
		if (in.endsWith(_prompt) == false) {
			if (Env._err) log.error("Input contains prompt, but does not end with prompt: in ==\n{" + in + "}");

			return in;
		}
		
		int ptr = in.lastIndexOf("\n" + _prompt);
		
		// If the prompt is preceded by neither "\n" nor "\r", for example "abcR1#", the input is
		// returned as it is.
		if (ptr == -1) {
			ptr = in.lastIndexOf("\r" + _prompt);
		}
		
		if (ptr != -1) {
			in = in.substring(0, ptr) + NL;
		}
		
		if (Env._ver) log.verbose("trimPrompt() returning:\n{" + in + "}");

		return in;
	}

	/**
	 * Reads while data is available. Once none is, it sleeps for the timeout once and stops only
	 * if there is still nothing; any new data starts this over. Example: timeout 100 and no data
	 * returns "" after about 100 ms.
	 */
	public String flushStream(long timeout) throws IOException, CmdSvcException {
		if (Env._trace)
			log.trace("Session.flushStream( timeout == " + timeout + " )");
			
		String out = new String();
		boolean loop = true;
		boolean sleepy = false;
		
		while (loop) {
			try {
				if (available() > 0) {
					out += read();
					sleepy = false;
				}
				else {
					if (sleepy) {
						loop = false;
					}
					else {
						Thread.sleep(timeout);
						sleepy = true;
					}
				}
			}
			catch (Exception e) {
				log.printStackTrace(e);
				throw new CmdSvcException(e);
			}
		}

		return out;
	}

	public String flushStream() throws IOException, CmdSvcException {
		// The wait is the larger of three latencies and 500 ms.
		long timeout = _latency * 3 > 500 ? _latency * 3 : 500;
		return flushStream(timeout);
	}
	
	public abstract int available() throws CmdSvcException;
	
	/**
	 * Applies the filter first, so the capture buffer stores filtered text; a filter failure is
	 * rethrown as CmdSvcException.
	 */
	protected String filter(String s) throws CmdSvcException {
		if (_filter != null) {
			try {
				s = _filter.filter(s);
			}
			catch (Exception e) {
				if (Env._err) {
					log.printStackTrace(e);
				}
				
				throw new CmdSvcException(e);
			}
		}

		if (_capture) {
			_buffer.append(s);
		}
		
		return s;
	}

	/**
	 * Turning capture on discards the earlier buffer; turning it off keeps the buffer as it is.
	 */
	void setCapture(boolean b) {
		_capture = b;
		
		if (_capture) {
			if (Env._dbg)
				log.debug("Capture mode turned on.");
			
			_buffer = new StringBuffer();
		}
		else {
			if (Env._dbg)
				log.debug("Capture mode turned off.");
		}
	}

	public String getPrompt() {
		return _prompt;
	}

	public String toString() {
		return "[" + getClass().getName() + "]";
	}

	public static void println(Object o) {
		System.out.println(o);
	}
}
