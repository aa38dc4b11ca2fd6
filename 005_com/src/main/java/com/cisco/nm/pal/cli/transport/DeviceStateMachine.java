/*
 * Simulates a command-line device as a state machine that turns each entered command into output
 * text. It is built either from an XML description by parseStateMachine or as a fixed built-in
 * device by createIOSDevice, and both finish by calling init to enter the start state. start
 * writes the banner and the first prompt. Each processCommand call then tries the current state's
 * transitions in list order, runs the first match's output and pause actions into the caller's
 * StringBuffer, moves to that transition's next state, and ends with that state's prompt. Static
 * show-command tables shared by all machines feed the built-in device.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;

import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DeviceStateMachine
{
    /**
     * Null until init runs. addHostLine and processCommand dereference it, so init must run before
     * start.
     */
    private DeviceState currentState;
    private String host;
    /**
     * Kept from construction and looked up only in init, so states can be added in any order
     * beforehand.
     */
    private String startStateID;
    private Charset charset = null;
    private Map<String, DeviceState> idToState = new HashMap<String, DeviceState>();
    /**
     * start runs its actions; its regexp, next state and chunk settings are never consulted.
     */
    private DeviceTransition bannerTransition;
    /**
     * Stays true unless the XML sets echo, and is exposed only through isEcho.
     */
    private boolean echo = true;
    /**
     * Read only during parsing, where it is passed to every OutputAction so that output is written
     * in tl1 form.
     */
    private boolean tl1 = false;
    
    /**
     * Static, so entries are shared by every machine in the process. createIOSDevice copies them
     * into transitions when it builds a device, and later additions do not reach devices already
     * built.
     */
    private static HashMap<String, String> enableShowCommands = new HashMap<String, String>();
    private static HashMap<String, String> normalShowCommands = new HashMap<String, String>();
    
    private static Logger logger = PALLogger.logger;
    
    /**
     * Reset to 1000 and -1 by start and by a transition to disconnect; otherwise overwritten by
     * each matched transition.
     */
    private int bytesPerChunk = 1000;
    private int millisecondsPerChunk = -1;
    
    private DeviceStateMachine(String startStateID)
    {
        this.startStateID = startStateID;
        logger.debug("Device state machine starting in state " + startStateID);
    }
    
    /**
     * Keyed by id, so adding a state whose id is already present replaces the earlier state.
     */
    void addState(DeviceState deviceState)
    {
        idToState.put(deviceState.id, deviceState);
    }
    
    public void init()
    {
        // Throws an unchecked exception when startStateID names no added state.
        currentState = idToState.get(startStateID);
        if (currentState == null) throw new RuntimeException("Unknown state id " + startStateID);
    }
    
    /**
     * The host is kept for the prompts that processCommand appends later. Example: with prompt
     * {0}> and host r1, the buffer ends with r1> after the banner.
     */
    public void start(StringBuffer outBuffer, String host)
    {
        this.host = host;
        setMillisecondsPerChunk(-1);
        setBytesPerChunk(1000);
        sendBanner(outBuffer);
        addHostLine(outBuffer, host);
    }

    private void sendBanner(StringBuffer outBuffer)
    {
        // Without a bannerTransition, only the prompt is written.
        if (bannerTransition != null)
        {
            for (TransitionAction a : bannerTransition.actions)
            {
                a.runAction(outBuffer);
            }
        }
    }
    
    public class DeviceStateMachineException extends Exception {
        public DeviceStateMachineException(String msg) {
            super(msg);
        }
    }

    public DeviceState getCurrentState() {
        return currentState;
    }
    
    /**
     * prompt is a MessageFormat pattern whose {0} becomes the host name, and transitions are tried
     * in list order.
     */
    static class DeviceState
    {
        String id;
        String prompt;
        String requiredMainCommandPrompt = null;
        
        DeviceState(String id, String prompt)
        {
            this.id = id;
            this.prompt = prompt;
        }
        
        List<DeviceTransition> transitions = new ArrayList<DeviceTransition>();
    }

    /**
     * A step run when a transition fires; it appends to, or waits on, the shared output buffer.
     */
    static abstract class TransitionAction
    {
        public abstract void runAction(StringBuffer outBuffer);
    }
    
    static class OutputAction extends TransitionAction
    {
        String text;
        String terminator = null;
        private boolean newline = true;
        private boolean tl1 = false;
        
        public OutputAction(String text)
        {
            this(text, false);
        }
        public OutputAction(String text, boolean tl1)
        {
            this.text = text;
            this.tl1 = tl1;
        }
        
        public void setTerminator(String terminator)
        {
            this.terminator = terminator;
        }
        
        public void setNewline(boolean newline)
        {
            this.newline = newline;
        }

        /**
         * Example: in tl1 mode the text a\nb appends \r\n\na\r\nb. Otherwise the text ok with a
         * terminator appends ok, CRLF, the terminator and CRLF, and with newline off both CRLFs
         * are left out.
         */
        @Override
        public void runAction(StringBuffer outBuffer)
        {
            if (tl1)
            {
                // In tl1 mode each LF becomes CRLF, and the newline and terminator settings are
                // ignored.
                outBuffer.append("\r\n\n" + text.replaceAll("\\n", "\r\n"));
            }
            else
            {
                outBuffer.append(text);
                if (newline) outBuffer.append("\r\n");
                if (terminator != null)
                {
                    outBuffer.append(terminator);
                    if (newline) outBuffer.append("\r\n");
                }           
            }
        }
    }
    
    static class PauseAction extends TransitionAction
    {
        int milliseconds;
        
        public PauseAction(int milliseconds)
        {
            this.milliseconds = milliseconds;
        }

        @Override
        public void runAction(StringBuffer outBuffer)
        {
            try {
                // Object.wait requires the caller to hold outBuffer's monitor while actions run.
                // The wait ends after the given milliseconds, or earlier on notify.
                outBuffer.wait(milliseconds);
            } catch (InterruptedException ie) {}
        }
    }

    static class DeviceTransition
    {
        String regexp = "NOMATCH";
        String nextStateID;
        List<TransitionAction> actions = new ArrayList<TransitionAction>();
        int millisecondsPerChunk = -1;
        int bytesPerChunk = 100;
        /**
         * When true, the transition also fires if the output buffer currently ends with the Ctrl-C
         * character, whatever the command.
         */
        boolean ctrlc;
        
        DeviceTransition(String regexp, boolean ctrlc, String nextStateID, int millisecondsPerChunk, int bytesPerChunk)
        {
            this.regexp = regexp;
            this.ctrlc = ctrlc;
            this.nextStateID = nextStateID;
            this.millisecondsPerChunk = millisecondsPerChunk;
            this.bytesPerChunk = bytesPerChunk;
       }

        /**
         * These defaults are used by the built-in device: no Ctrl-C, -1 milliseconds and 100-byte
         * chunks, unlike the 1000-byte default applied to XML transitions.
         */
        DeviceTransition(String regexp, String nextStateID)
        {
            this(regexp, false, nextStateID, -1, 100);
        }
    }
       
    public static DeviceStateMachine parseStateMachine(Node xmlNode)
    {
        String startStateID = XmlUtilities.getAttributeValue(xmlNode, "startStateID");
        DeviceStateMachine result = new DeviceStateMachine(startStateID);
        
        String charsetName = XmlUtilities.getAttributeValue(xmlNode, "charset");
        if (charsetName != null) {
            // Charset.forName throws on an unknown or illegal name, which aborts parsing.
            result.setCharset(Charset.forName(charsetName));
        }
        
        String echo = XmlUtilities.getAttributeValue(xmlNode, "echo");
        try {
            if (echo != null) {
                result.echo = Boolean.parseBoolean(echo);
            }
        } catch (Exception e) {}
        
        // Parsed before any transition so that the tl1 flag reaches every OutputAction built
        // below.
        String tl1 = XmlUtilities.getAttributeValue(xmlNode, "tl1");
        try {
            if (tl1 != null) {
                result.tl1 = Boolean.parseBoolean(tl1);
            }
        } catch (Exception e) {}
        
        Element bannerTransitionElem = XmlUtilities.findNodeByName(xmlNode, "bannerTransition");
        if (bannerTransitionElem != null) {
            result.bannerTransition = parseTransition(bannerTransitionElem, result.tl1);
            
        }
        
        List<Element> stateElems = XmlUtilities.findNodesByName(xmlNode, "state");
        for (Element stateElem : stateElems)
        {
            String id = XmlUtilities.getAttributeValue(stateElem, "id");
            String prompt = XmlUtilities.getNodeContentsByName(stateElem, "prompt");
            DeviceState deviceState = new DeviceState(id, prompt);
            Element requiredMainCommandPromptElement = XmlUtilities.findNodeByName(stateElem, "requiredMainCommandPrompt");
            if (requiredMainCommandPromptElement != null) {
                deviceState.requiredMainCommandPrompt = XmlUtilities.getTextNodes(requiredMainCommandPromptElement);
            }
            List<Element> transitionElems = XmlUtilities.findNodesByName(stateElem, "transition");
            for (Element transitionElem : transitionElems) {
                deviceState.transitions.add(parseTransition(transitionElem, result.tl1));
            }
            result.addState(deviceState);
        }

        // Parsing fails here if startStateID matches no parsed state.
        result.init();
        
        return result;
    }
    
    private static DeviceTransition parseTransition(Element transitionElem, boolean tl1)
    {
        String nextStateID = XmlUtilities.getAttributeValue(transitionElem, "nextStateID");
        // Missing attributes fall back to 1000 bytes and -1 ms; a non-numeric value throws
        // NumberFormatException.
        int bytesPerChunk = Integer.parseInt(XmlUtilities.getAttributeValue(transitionElem, "bytesPerChunk", "1000"));
        int millisecondsPerChunk = Integer.parseInt(XmlUtilities.getAttributeValue(transitionElem, "millisecondsPerChunk", "-1"));
        // Without a regexp child, the pattern NOMATCH is used, which matches only commands
        // containing that literal text.
        String regexp = XmlUtilities.getNodeContentsByName(transitionElem, "regexp", "NOMATCH");
        // Boolean.parseBoolean treats anything other than true, ignoring case, as false.
        boolean ctrlc = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(transitionElem, "ctrlc", "false"));
        DeviceTransition result = new DeviceTransition(regexp, ctrlc, nextStateID, millisecondsPerChunk, bytesPerChunk);
        
        // Actions keep document order, so output and pause steps run in the order written. Other
        // child elements, including regexp and ctrlc, are skipped here.
        List<Element> childElements = XmlUtilities.getChildElements(transitionElem);
        for (Element childElement : childElements)
        {
            String nodeName = childElement.getNodeName();
            if (nodeName.equals("output")) {
                String outputString = getStringFromElement(childElement);
                OutputAction outputAction = new OutputAction(outputString, tl1);
                String terminateDocument = XmlUtilities.getAttributeValue(childElement, "terminateDocument");
                // Only the exact string true adds the terminator, and only the exact string false
                // turns off the trailing CRLF.
                if (terminateDocument != null && terminateDocument.equals("true"))
                {
                    outputAction.setTerminator("]]>]]>");
                }      
                String newline = XmlUtilities.getAttributeValue(childElement, "newline");
                if (newline != null && newline.equals("false"))
                {
                    outputAction.setNewline(false);
                }
                result.actions.add(outputAction);
            } else if (nodeName.equals("pause")) {
                // The body of a pause element must be an integer number of milliseconds, or
                // NumberFormatException is thrown.
                result.actions.add(new PauseAction(Integer.parseInt(XmlUtilities.getTextNodes(childElement))));
            }
        }
        
        return result;

    }
    
    /**
     * Returns plain text when the output is text only. Otherwise it returns the first child
     * element serialized as flat XML with whitespace removed, and later sibling elements are
     * dropped.
     */
    private static String getStringFromElement(Element element) {
        String string;
        
        List<Element> childElements = XmlUtilities.getChildElements(element);
        if (childElements.isEmpty()) {
            string = XmlUtilities.getTextNodes(element);
        } else {   
            // if we have a tag inside output, then strip off the outer tag
           
            Document doc = XmlUtilities.createDocument();
            
            Node childElemCopy = doc.importNode(childElements.get(0), true);
            doc.appendChild(childElemCopy);
            
            XmlUtilities.removeWhitespace(doc);
            doc.normalizeDocument();
            
            string = XmlUtilities.toFlatXmlString(doc);
        }
        
        return string;
    }
    
    public static void addShowCommand(String command, String result)
    {
        addShowCommand(command, result, true);
    }
    
    /**
     * Adding a command whose key already exists replaces the previous result in that table.
     */
    public static void addShowCommand(String command, String result, boolean enabled) {
        if (enabled) {
            enableShowCommands.put(command, result);
        } else {
            normalShowCommands.put(command, result);
        }
    }
    
    /**
     * An entry in the enabled table wins when a command appears in both tables; the result is null
     * when it appears in neither.
     */
    public static String getShowCommand(String command) {
        String result = enableShowCommands.get(command);
        if (result == null) {
            result = normalShowCommands.get(command);
        }
        return result;
    }
        
    /**
     * Each show command becomes a transition whose regexp is the command text itself, matched with
     * find, so it also fires on any longer command that contains it. Transitions added earlier
     * take precedence: in eNormal, any command containing enable moves to eEnable before any show
     * command is tried.
     */
    public static DeviceStateMachine createIOSDevice()
    {
        DeviceStateMachine iosDevice = new DeviceStateMachine("eNormal");
        
        DeviceState state = new DeviceState("eNormal", "{0}>");
        iosDevice.addState(state);
        state.transitions.add(new DeviceTransition("enable", "eEnable"));
        // HashMap iteration order is unspecified, so when two show commands match the same input,
        // which one fires is not defined.
        for (Map.Entry<String, String> e : normalShowCommands.entrySet()) {
            DeviceTransition showCommand = new DeviceTransition(e.getKey(), "eNormal");
            showCommand.actions.add(new OutputAction(e.getValue()));
            state.transitions.add(showCommand);
        }
        
        DeviceState state1 = new DeviceState("eConfig", "{0}(config)$");
        iosDevice.addState(state1);
        state1.transitions.add(new DeviceTransition("^exit.*", "eEnable"));
        state1.transitions.add(new DeviceTransition("^router bgp.*", "eBGP"));
        state1.transitions.add(new DeviceTransition("^interface.*", "eInterface"));
        
        DeviceState state2 = new DeviceState("eInterface", "{0}(config-if)$");
        iosDevice.addState(state2);
        state2.transitions.add(new DeviceTransition("^exit.*", "eConfig"));
        
        DeviceState state3 = new DeviceState("eBGP", "{0}(config-bgp)$");
        iosDevice.addState(state3);
        state3.transitions.add(new DeviceTransition("^exit.*", "eConfig"));
        state3.transitions.add(new DeviceTransition("^address-family.*", "eAddressFamily"));
        
        DeviceState state4 = new DeviceState("eAddressFamily", "{0}(config-router-af)$");
        iosDevice.addState(state4);
        state4.transitions.add(new DeviceTransition("^exit.*", "eBGP"));
        
        DeviceState state5 = new DeviceState("eEnable", "{0}$");
        iosDevice.addState(state5);
        state5.requiredMainCommandPrompt = "test-device-1$";
        // The id disconnect names no state; processCommand treats it specially, and the machine
        // stays in eEnable.
        state5.transitions.add(new DeviceTransition("^exit.*", "disconnect"));
        state5.transitions.add(new DeviceTransition("^disable.*", "eNormal"));
        
        // The pattern matches config followed by zero or more t characters at the start, so plain
        // config also enters eConfig.
        DeviceTransition enableToConfig = new DeviceTransition("^config t*", "eConfig");
        enableToConfig.actions.add(new OutputAction("Enter configuration commands, one per line.  End with CNTL/Z."));
        state5.transitions.add(enableToConfig);
        
        for (Map.Entry<String, String> e : enableShowCommands.entrySet()) {
            DeviceTransition showCommand = new DeviceTransition(e.getKey(), "eEnable");
            showCommand.actions.add(new OutputAction(e.getValue()));
            state5.transitions.add(showCommand);        
        }

        iosDevice.init();
        
        return iosDevice;
    }
    
    /**
     * Returns the next state id of the first matching transition, or null when none matched and
     * the state is unchanged. When results is given, it adds an exact-match reply for the command
     * after any actions, and the prompt of the state now current is always appended last. Example:
     * in eNormal with host r1, the command enable moves to eEnable and appends r1$.
     */
    public String processCommand(String command,  Map<String, String> results, StringBuffer outBuffer) throws DeviceStateMachineException
    {        
        String result = null;
        // Ctrl-C character
        byte[] ctrlcBytes = {(byte) 0x03};
        for (DeviceTransition transition : currentState.transitions)
        {
            // The Ctrl-C test looks at the whole buffer built so far, so it fires only when the
            // buffer's last character is 0x03. Otherwise the regexp is searched anywhere in the
            // command.
            if ((transition.ctrlc && outBuffer.toString().endsWith(new String(ctrlcBytes))) || regexMatch(transition.regexp, command))
            {
                result = transition.nextStateID;
                // Chunk settings change as soon as a transition matches, even if its next state
                // later turns out to be unknown.
                setMillisecondsPerChunk(transition.millisecondsPerChunk);
                setBytesPerChunk(transition.bytesPerChunk);
                for (TransitionAction a : transition.actions)
                {
                    a.runAction(outBuffer);
                }
                // The first match wins, and later transitions in the list are not tried.
                break;
            }
        }
                
        if (result != null)
        {
            if (! result.equals("disconnect")) {
                DeviceState nextState = idToState.get(result);
                logger.debug("Device state machine moved to state " + result);
                // The current state is kept when this throws.
                if (nextState == null) throw new DeviceStateMachineException("Unknown DeviceStateMachineState " + result);
                currentState = nextState;
            } else {
                // For disconnect, the chunk settings go back to their start defaults and override
                // the ones the transition just set.
                setMillisecondsPerChunk(-1);
                setBytesPerChunk(1000);
                logger.debug("Device state machine disconnecting");
            }
        }
        
        if (results != null)
        {
            // Lookup is by the exact command string, unlike transitions, which use regexps.
            String showCommandResult = results.get(command);
            if (showCommandResult != null)
            {
                outBuffer.append(showCommandResult + "\r\n");
            }   
        }
        
        // Appended even after a disconnect or when nothing matched, using the current state's
        // prompt.
        addHostLine(outBuffer, host);      
        
        return result;
    }
    
    private boolean regexMatch(String regexp, String command)
    {
        Pattern p;
        Matcher m;
        try {
            // The pattern is compiled on every call, and an invalid one is treated as no match
            // rather than as an error.
            p = Pattern.compile(regexp);
            m = p.matcher(command);
        } catch (PatternSyntaxException ex) {
            return false;
        }
        // find rather than matches: a match anywhere in the command counts, so rules meant for a
        // prefix need a ^ anchor.
        return m.find();
        
    }

    public void addHostLine(StringBuffer outBuffer, String host)
    {
        // MessageFormat replaces {0} with the host and treats single quotes in a prompt as quoting
        // characters.
        outBuffer.append(MessageFormat.format(currentState.prompt, host));
    }

    public boolean isEcho() {
        return echo;
    }

    public Charset getCharset() {
        return charset;
    }

    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    public int getBytesPerChunk() {
        return bytesPerChunk;
    }

    public void setBytesPerChunk(int bytesPerChunk) {
        this.bytesPerChunk = bytesPerChunk;
    }

    public int getMillisecondsPerChunk() {
        return millisecondsPerChunk;
    }

    public void setMillisecondsPerChunk(int millisecondsPerChunk) {
        this.millisecondsPerChunk = millisecondsPerChunk;
    }
    
    
}
