package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.netconf.NetconfSessionCliCredentials;
import com.cisco.nm.pal.cli.session.tl1.TL1CliCredentials;
import com.cisco.nm.pal.cli.transport.DeviceStateMachine.DeviceStateMachineException;
import com.cisco.nm.util.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is used in unit tests to isolate the code that uses
 * io streams with the code that maintains state.  Then only the
 * state gets tested.
 */
public class CliTransportProviderTest {

	/**
	 * Static class attributes that help direct
	 * the behavior of the simulated device and
	 * provide feedback to the testcase.
	 */
	private static Map<String,String> results = new HashMap<String,String>();
	/**
	 * Static, so one state machine is shared by every instance; connectInternal re-inits it on
	 * each connect.
	 */
	private static DeviceStateMachine deviceStateMachine = DeviceStateMachine.createIOSDevice();
	/**
	 * Set by the test through setMainCommandPrompt and compared against each state's required
	 * prompt.
	 */
	private static String mainCommandPrompt = "";
	/**
	 * Collects prompt mismatches as text; cleared on each connect.
	 */
	private static Set<String> mainCommandPromptProblems = new HashSet<String>();
	/**
	 * A plain list shared by all instances and cleared on each connect.
	 */
	private static List<String> commands = new ArrayList<String>();
	/**
	 * Counts connects until clearConnections; not reset by connectInternal.
	 */
	private static AtomicInteger connections = new AtomicInteger(0);
	
	/**
	 * Instance attributes to track each connection.
	 */
	private boolean connected = false;
	private StringBuffer outBuffer = new StringBuffer();
	private StringBuffer inBuffer = new StringBuffer();
    private CliCredentials credentials;
    /**
     * Time of the last chunk released by availableInternal; -1 lets the first check pass.
     */
    private long lastChunkTime = -1;
    
	/**
	 *  ETX (CTRL-C) byte, which also terminates a command.
	 */
    private static byte[] ctrlcbytes = { 0x03 };
    
    public static void setDeviceStateMachine(DeviceStateMachine newDeviceStateMachine) {
    	deviceStateMachine = newDeviceStateMachine;
    }

	/**
	 * Sets the results the simulated device uses when processing commands.
	 */
    public static void setResults(Map<String,String> newResults) {
    	results = newResults;
    }

	/**
	 * Returns the commands executed on the simulated console sorted in the order
	 * they are executed
	 */
    public static List<String> getExecutedCommands() {
    	return commands;
    }

	/**
	 * Returns the number of connections made to this simulator since last cleared
	 */
    public static int getConnections() {
    	return connections.get();
    }

	/**
	 * The number of connections made to this simulator shall be cleared
	 */
    public static void clearConnections()
    {
    	connections.set(0);
    }
	/**
	 *  The commands executed on this simulator shall be cleared
	 */
    public static void clearExecutedCommands()
    {
    	commands.clear();
    }

    /**
     * Clears the shared command and prompt state, so a new connection hides what earlier
     * connections recorded.
     */
    public void connectInternal(CliCredentials credentials) throws CliException {
        this.credentials = credentials;
    	connections.incrementAndGet();
    	connected = true;
    	mainCommandPrompt = "";
    	mainCommandPromptProblems.clear();
    	commands.clear();
    	
        synchronized (outBuffer) {
            outBuffer.delete(0, outBuffer.length());
        }
        // Init before start so a reused state machine begins from its first state.
        deviceStateMachine.init();
        deviceStateMachine.start(outBuffer, credentials.getHost());
    }

    public boolean isConnectedInternal() {
        return connected;
    }

    public void disconnectInternal() {
    	connected = false;
        synchronized (outBuffer) {
            // Wakes a reader blocked in readInternal so it returns 0 instead of waiting forever.
            outBuffer.notifyAll();
        }
    }

    public int readInternal(byte[] data, int length) throws CliException {
        synchronized (outBuffer) {
            // Waits once only; a wakeup with an empty buffer returns 0.
            if (outBuffer.length() == 0 && connected) {
                try {
                    outBuffer.wait();
                } catch (InterruptedException ex) {
                }
            }
            
            
            //If the state machine does not have a specific character set to 
            //use, then use the string manipulation to move the buffer. This
            //mode is a backward compatibility mode. 
            if(deviceStateMachine.getCharset() == null )
            {
            
            	// Characters are copied as bytes one to one, so non-ASCII text whose UTF-8 form is
            	// longer than its character count is cut short.
            	int len = Math.min(outBuffer.length(), Math.min(length, data.length));
            	
            	if (len > 0) {
            		String result = outBuffer.substring(0, len);
                    byte[] bytes = StringUtilities.stringAsUTF8Bytes(result);
            		outBuffer.delete(0, len);
            		for (int i = 0; i < len; ++i) {
            			data[i] = bytes[i];
            		}
            	}
            
            	return len;
            }
            
            //If a character set has been specified, then we are in character mode.
            
            //We need to first encode the array using the output stream's character set.
            //This is the inefficent, but simple way to build the buffer.
            byte[] outBufferAsBytes = outBuffer.toString().getBytes(deviceStateMachine.getCharset());
            
            
    		// Limit is in encoded bytes, the smallest of the buffer, requested length and array
    		// size.
    		int len = Math.min(outBufferAsBytes.length, Math.min(length, data.length));
            int i = 0;
            
            // Moves whole characters only, so a multi-byte character that does not fit stays for
            // the next read and fewer than len bytes may be returned.
            while( i < len)
            {
            	//Get the first character from the string buffer.
                String singleChar = outBuffer.substring(0, 1);
                
                //Get its encoded bytes.
                byte[] charBytes = singleChar.getBytes(deviceStateMachine.getCharset());
                
                //Check to see if all of it can fit.
                if( (charBytes.length + i) > len )
                {
                	//Does not fit into output stream. 
                	break;
                }
                
                //Remove the string from the buffer.
                outBuffer.delete(0, 1);
                
                //Copy the bytes into the return output stream.
                for( int j = 0; j < charBytes.length; j++)
                {
                	data[i] = charBytes[j];
                	i++;
                }
            }
            
            return i;
        }
    }
    
    public int availableInternal() throws CliException {
    	int bytesInBuffer;
    	
        synchronized (outBuffer) {
            //If the state machine does not have a specific character set to 
            //use, then use the string manipulation to move the buffer. This
            //mode is a backward compatibility mode.
            if(deviceStateMachine.getCharset() == null )
            {
            	// Character count stands in for bytes in this mode.
            	bytesInBuffer = outBuffer.length();
            	
            }
            else
            {
            	//If a character set has been specified, then we are in character mode.
            	//This builds a byte array of the string buffer.
            	bytesInBuffer = outBuffer.toString().getBytes(deviceStateMachine.getCharset()).length;
            }
        }
            
        int millisecondsPerChunk = deviceStateMachine.getMillisecondsPerChunk();
        	
        // When throttling is set, at most bytesPerChunk bytes are reported once per interval and 0
        // between. Example: 100 ms and 16 bytes gives up to 16 bytes every 100 ms.
        if( millisecondsPerChunk > 0)
        {
        	long currentTimeMillis = System.currentTimeMillis();

            // Releasing a chunk restarts the interval even when the buffer is empty.
            if( currentTimeMillis > lastChunkTime + millisecondsPerChunk) {
            	int bytesPerChunk = deviceStateMachine.getBytesPerChunk();
            	bytesInBuffer = Math.min(bytesInBuffer, bytesPerChunk);
            	lastChunkTime = currentTimeMillis;
            }
            else
            	bytesInBuffer = 0;
        }
            
        return bytesInBuffer;
    }

    public void writeInternal(byte[] data) throws CliException {
        synchronized (outBuffer) {

        	boolean commandTerminated = false;
            
            String input;
            
            if(deviceStateMachine.getCharset() == null )
            {
            	// Decoded with the platform default charset when the state machine sets none.
            	input = new String(data);
            }
            else
            {
                input = new String(data, deviceStateMachine.getCharset());            	
            }
            
            inBuffer.append(input);
            if (deviceStateMachine.isEcho()) {
                outBuffer.append(input);
            }

        	if (inBuffer.length() > 0 ){

        		String totalInput = inBuffer.toString();
				// Checks the whole accumulated input, so the multi-character NETCONF terminators
				// are found across writes.
				commandTerminated = commandTerminated(totalInput);
        		
                if (commandTerminated) {                	
                	
                    inBuffer.delete(0, inBuffer.length());
                    
                    String command;
                    // NETCONF framed input is kept untrimmed so the framing reaches the state
                    // machine.
                    if (credentials instanceof NetconfSessionCliCredentials && !(((NetconfSessionCliCredentials)credentials).getNetconfUseNewlines())) {
                        command = totalInput;
                    } else {
                        command = totalInput.trim();
                    }
                    
                    // the required prompt from the current state
                    DeviceStateMachine.DeviceState currentState = deviceStateMachine.getCurrentState();

                    // if the actual command prompt differs from the required prompt then record a problem
                    if (currentState.requiredMainCommandPrompt != null && !currentState.requiredMainCommandPrompt.equals(mainCommandPrompt)) {
                       mainCommandPromptProblems.add("State: \"" + currentState.id + "\" Expected prompt: \""
                                                      + currentState.requiredMainCommandPrompt + "\" Actual prompt: \""
                                                      + mainCommandPrompt + "\"");
                    }
                    
                    String nextStateID = null;
                    
                    try {
                    	nextStateID = deviceStateMachine.processCommand(command,results,outBuffer);
                    	
					} catch (DeviceStateMachineException stateMachineEx) {
						throw credentials
								.buildException(
										CliErrorCode.ERROR_CONNECTION,
										"State machine error",
										stateMachineEx);
					}
                	
                    // Recorded only after the state machine accepts the command; a failing command
                    // is not listed.
                    commands.add(command);
                    
                    if( nextStateID != null && nextStateID.equals("disconnect"))
                    {
                        disconnectInternal();
                        // Returns without a second notify; disconnectInternal already woke any
                        // reader.
                        return;
                    }
                }
            }
            // Wakes a blocked reader after echo or command output was added.
            outBuffer.notifyAll();
        }
    }
    
    private boolean commandTerminated(String inBuffer) throws CliException {
    	// TL1 commands end with ";" and NETCONF framed input ends with "\n##\n" or "]]>]]>";
    	// everything else ends with a newline, carriage return or Ctrl-C.
    	if(credentials instanceof TL1CliCredentials)
    		return inBuffer.endsWith(";");
    	else if (credentials instanceof NetconfSessionCliCredentials && !(((NetconfSessionCliCredentials)credentials).getNetconfUseNewlines())) 
    		return inBuffer.endsWith("\n##\n") || inBuffer.endsWith("]]>]]>");
    	else
    		return inBuffer.endsWith("\n") || inBuffer.endsWith("\r") || inBuffer.endsWith(new String(ctrlcbytes));
    }
    
    public String getNewlineSequenceInternal() {
        return "\r\n";
    }
    
    public static void setMainCommandPrompt(String promptString) {
        mainCommandPrompt = promptString;
    }
    
    public static Set<String> getMainCommandPromptProblems() {
       // Returns the live set; it is cleared on the next connect.
       return mainCommandPromptProblems;
    }

    
}
