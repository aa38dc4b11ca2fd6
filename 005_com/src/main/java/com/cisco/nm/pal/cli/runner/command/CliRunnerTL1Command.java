/*
 * Builds an in-memory model of a TL1 request document from a DOM element: it checks formatVersion,
 * then turns each tl1Interaction element into an Interaction holding command text, retry settings
 * and an ordered list of expected outcomes. Parsing cascades top-down, with each parse method
 * reading its own attributes and handing nested elements to freshly built objects that are
 * appended to the parent's lists. Constructors set defaults that parse then replaces from
 * attributes, so the getters only reflect the document after parse has run. Bad numbers, unknown
 * enum names, unknown expect elements and missing required elements raise CliException with the
 * TL1 error code and the supplied device id. Expected outcomes come in three kinds: response,
 * acknowledgement and autonomous message, and all three share a timeout and an optional keepalive
 * command.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1InputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The interactions list is created once in the constructor and parse never clears it, so parsing
 * twice into one instance appends a second set.
 */
public class CliRunnerTL1Command extends CliRunnerCommand {

    /**
     * This is the highest formatVersion accepted; only the upper bound is checked, so 0 or
     * negative versions also pass.
     */
    private static final int CURRENT_FORMAT_VERSION = 1;

    private List<Interaction> interactions;

    public CliRunnerTL1Command() {
        super();
        interactions = new ArrayList<>();
    }

    public void parse(Element element, String deviceId) throws CliException {
        // A missing attribute also reaches parseInt and fails there, leaving formatVersion null
        // just like a non-numeric value.
        String formatVersionString = element.getAttribute("formatVersion");

        Integer formatVersion = null;
        if (formatVersionString != null) {
            try {
                formatVersion = Integer.parseInt(formatVersionString);
            } catch (NumberFormatException nfe) {
                // ignore
            }
        }

        // Example: formatVersion="abc" or an absent attribute ends here; "2" passes this test but
        // fails the next; "1" continues to the interactions.
        if (formatVersion == null) {
            throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                    "Unknown request document formatVersion");
        }
        if (formatVersion > CURRENT_FORMAT_VERSION) {
            throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                    "TL1 request document formatVersion is newer than the version which the current TL1 handler implementation can deal with.");
        }

        // At least one interaction is required; an empty result aborts before any Interaction is
        // built.
        List<Element> tl1InteractionElements = XmlUtilities.findNodesByName(element, "tl1Interaction");
        if (tl1InteractionElements.isEmpty()) {
            throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                    "No TL1 interactions specified in TL1 request document.");
        }

        // Interactions are appended in the order the helper returns them; if one fails, the
        // exception propagates and those already added stay in the list.
        for (Element tl1InteractionElement : tl1InteractionElements) {
            Interaction interaction = new Interaction();
            interaction.parse(tl1InteractionElement, deviceId);
            interactions.add(interaction);
        }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing command object; it holds
     * one command to send, its retry settings and the outcomes to wait for.
     */
    public class Interaction {

        private TextCommand textCommand;
        private List<ExpectBehavior> expectBehaviors;
        private Integer retryAttempts;
        private Integer retryPause;

        /**
         * Retry attempts and pause stay 0 unless the element carries those attributes.
         */
        public Interaction() {
            super();
            expectBehaviors = new ArrayList<>();
            retryAttempts = 0;
            retryPause = 0;
        }

        public void parse(Element element, String deviceId) throws CliException {
            // A null result keeps the default 0; a present but non-numeric value such as "3x"
            // throws, carrying the NumberFormatException as its cause.
            String retryAttemptsString = XmlUtilities.getAttributeValue(element, "retryAttempts");
            if (retryAttemptsString != null) {
                try {
                    retryAttempts = Integer.parseInt(retryAttemptsString);
                } catch (NumberFormatException nfe) {
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "Retry attempts is not an integer.", nfe);
                }
            }

            String retryPauseString = XmlUtilities.getAttributeValue(element, "retryPause");
            if (retryPauseString != null) {
                try {
                    retryPause = Integer.parseInt(retryPauseString);
                } catch (NumberFormatException nfe) {
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "Retry pause is not an integer.", nfe);
                }
            }

            // The textCommand element is mandatory for every interaction.
            Element textCommandNode = XmlUtilities.findNodeByName(element, "textCommand");
            if (textCommandNode == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                        "No textCommand element found in interaction element.");
            }

            textCommand = new TextCommand();
            textCommand.parse(textCommandNode);

            List<Element> childElements = XmlUtilities.getChildElements(element);
            // The command node is dropped from the child list so the loop below sees only expect
            // elements; left in, it would hit the unknown-element branch and fail every
            // interaction.
            childElements.remove(textCommandNode);

            // Each remaining child must use one of the three expect element names; behaviours are
            // stored in the order the helper lists the children.
            for (Element childElement : childElements) {
                ExpectBehavior expectBehavior = null;
                String nodeName = childElement.getNodeName();

                if (nodeName.equals("expectResponse")) {
                    expectBehavior = new ExpectResponse();
                } else if (nodeName.equals("expectAcknowledgement")) {
                    expectBehavior = new ExpectAcknowledgement();
                } else if (nodeName.equals("expectAutonomous")) {
                    expectBehavior = new ExpectAutonomous();
                } else {
                    // Any other child name aborts the whole parse, so a new expect kind needs its
                    // own branch here.
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "Unknown child element of TL1 interaction element: " + nodeName);
                }

                expectBehavior.parse(childElement, deviceId);
                expectBehaviors.add(expectBehavior);
            }
        }

        public TextCommand getTextCommand() {
            return textCommand;
        }

        public List<ExpectBehavior> getExpectBehaviors() {
            return expectBehaviors;
        }

        public Integer getRetryAttempts() {
            return retryAttempts;
        }

        public Integer getRetryPause() {
            return retryPause;
        }
    }

    /**
     * Holds raw command text; conversion to a TL1 input message happens on each asInputMessage
     * call rather than at parse time, so unparseable text is only detected then.
     */
    public class TextCommand {

        private String commandText;

        public String getCommandText() {
            return commandText;
        }

        public void setCommandText(String commandText) {
            this.commandText = commandText;
        }

        public void parse(Element element) {
            // The whole text content is kept as-is, with no validation here.
            commandText = XmlUtilities.getTextContent(element);
        }

        public TL1InputMessage asInputMessage() throws CliException {
            // Any error raised carries the device id "unknown".
            return asInputMessage("unknown");
        }

        public TL1InputMessage asInputMessage(String deviceId) throws CliException {
            // Two-stage parse: preParse returns null when it cannot recognise the text, then a
            // fresh TL1InputMessage parses that result and reports failure as false; both failures
            // become CliException.
            TL1Message.TL1PreParseResult preParseResult = TL1InputMessage.preParse(getCommandText());
            if (preParseResult == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                        "Failed to recognise input command from textCommand content at pre-parse stage.");
            }

            TL1InputMessage tl1InputMessage = new TL1InputMessage();
            boolean parseResult = tl1InputMessage.parse(preParseResult);
            if (!parseResult) {
                throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                        "Failed to parse input command from textCommand content.");
            }

            return tl1InputMessage;
        }
    }

    /**
     * Returns the field itself, so callers share this command's list.
     */
    public List<Interaction> getInteractions() {
        return interactions;
    }

    /**
     * Common base for the three expect kinds; timeout and keepalive stay null until parse finds
     * them.
     */
    public abstract class ExpectBehavior {

        private Long timeout;
        private KeepaliveBehavior keepaliveBehavior;

        public ExpectBehavior() {
            timeout = null;
            keepaliveBehavior = null;
        }

        public void parse(Element element, String deviceId) throws CliException {
            String timeoutString = XmlUtilities.getAttributeValue(element, "timeout");
            // The timeout is parsed as a long; when absent it stays null, which callers must treat
            // as unset.
            if (timeoutString != null) {
                try {
                    timeout = Long.parseLong(timeoutString);
                } catch (NumberFormatException nfe) {
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "TL1 expect timeout is not an integer.", nfe);
                }
            }

            // The keepalive is optional, but when present it must contain its own textCommand.
            Element keepaliveElement = XmlUtilities.findNodeByName(element, "keepalive");
            if (keepaliveElement != null) {
                keepaliveBehavior = new KeepaliveBehavior();
                keepaliveBehavior.parse(keepaliveElement, deviceId);
            }
        }

        public Long getTimeout() {
            return timeout;
        }

        public KeepaliveBehavior getKeepaliveBehavior() {
            return keepaliveBehavior;
        }

        /**
         * Protected so subclasses can replace the keepalive after the shared parse.
         */
        protected void setKeepaliveBehavior(KeepaliveBehavior keepaliveBehavior) {
            this.keepaliveBehavior = keepaliveBehavior;
        }
    }

    /**
     * Pairs a command with an interval that defaults to 30 when the attribute is absent.
     */
    public class KeepaliveBehavior {

        private TextCommand textCommand;
        private int interval;

        public KeepaliveBehavior() {
            super();
            interval = 30;
        }

        public TextCommand getTextCommand() {
            return textCommand;
        }

        public int getInterval() {
            return interval;
        }

        public void parse(Element element, String deviceId) throws CliException {
            String intervalString = XmlUtilities.getAttributeValue(element, "interval");
            if (intervalString != null) {
                try {
                    interval = Integer.parseInt(intervalString);
                } catch (NumberFormatException nfe) {
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "TL1 expect keepalive interveral is not an integer.", nfe);
                }
            }

            // Unlike the interval, the textCommand is required; its absence aborts the parse.
            Element textCommandNode = XmlUtilities.findNodeByName(element, "textCommand");
            if (textCommandNode == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                        "No textCommand element found in keepalive element.");
            }

            textCommand = new TextCommand();
            textCommand.parse(textCommandNode);
        }
    }

    /**
     * Adds partial and deny flags and a list of regex-based error matchers to the shared timeout
     * and keepalive.
     */
    public class ExpectResponse extends ExpectBehavior {

        private boolean allowPartial;
        private boolean allowDeny;
        private List<ResponseError> responseErrors;

        /**
         * These defaults only show before parse, which always rewrites both flags from attributes,
         * so an absent allowDeny ends up false even though this sets true.
         */
        public ExpectResponse() {
            super();
            allowPartial = true;
            allowDeny = true;
            responseErrors = new LinkedList<>();
        }

        public void parse(Element element, String deviceId) throws CliException {
            super.parse(element, deviceId);

            // Boolean.parseBoolean gives true only for "true" in any case; for example,
            // allowPartial="yes" yields false, and absent attributes fall back to the string
            // defaults given here.
            allowPartial = Boolean.parseBoolean(XmlUtilities.getAttributeValue(element, "allowPartial", "true"));
            allowDeny = Boolean.parseBoolean(XmlUtilities.getAttributeValue(element, "allowDeny", "false"));

            // Zero responseError elements is allowed and leaves the list empty.
            List<Element> responseErrorElems = XmlUtilities.findNodesByName(element, "responseError");
            for (Element responseErrorElem : responseErrorElems) {
                ResponseError responseError = new ResponseError();
                responseError.parse(responseErrorElem);
                responseErrors.add(responseError);
            }
        }

        public boolean getAllowPartial() {
            return allowPartial;
        }

        public boolean getAllowDeny() {
            return allowDeny;
        }

        public List<ResponseError> getResponseErrors() {
            return responseErrors;
        }
    }

    /**
     * A named regex for matching an error response, plus whether a match should tear down the
     * session.
     */
    public class ResponseError {

        private String errorName;
        private String errorRegex;
        private boolean teardown;

        public ResponseError() {
            errorName = null;
            teardown = true;
        }

        public void parse(Element element) throws CliException {
            errorName = XmlUtilities.getAttributeValue(element, "errorName");
            // The element text is the regex, kept as a string and not compiled here.
            errorRegex = XmlUtilities.getTextContent(element);

            // Teardown defaults to true when the attribute is absent; any value other than "true"
            // in some case, such as "no", sets false.
            teardown = Boolean.parseBoolean(XmlUtilities.getAttributeValue(element, "teardownSession", "true"));
        }

        public String getErrorName() {
            return errorName;
        }

        public String getErrorRegex() {
            return errorRegex;
        }

        public boolean getTeardown() {
            return teardown;
        }
    }

    /**
     * Adds nothing beyond the shared timeout and keepalive; the override only delegates.
     */
    public class ExpectAcknowledgement extends ExpectBehavior {

        public ExpectAcknowledgement() {
            super();
        }

        @Override
        public void parse(Element element, String deviceId) throws CliException {
            super.parse(element, deviceId);
        }
    }

    /**
     * Sorts its filters by role into error, continue and complete lists.
     */
    public class ExpectAutonomous extends ExpectBehavior {

        private List<AutonomousError> autonomousErrors;
        private List<AutonomousContinue> autonomousContinues;
        private List<AutonomousComplete> autonomousCompletes;

        public ExpectAutonomous() {
            super();
            autonomousErrors = new LinkedList<>();
            autonomousContinues = new LinkedList<>();
            autonomousCompletes = new LinkedList<>();
        }

        public void parse(Element element, String deviceId) throws CliException {
            // The three filter kinds are gathered in separate passes, so their interleaving in the
            // document is lost; order holds only within each list.
            super.parse(element, deviceId);

            List<Element> autonomousErrorElems = XmlUtilities.findNodesByName(element, "autonomousError");
            for (Element autonomousErrorElem : autonomousErrorElems) {
                AutonomousError autonomousError = new AutonomousError();
                autonomousError.parse(autonomousErrorElem, deviceId);
                autonomousErrors.add(autonomousError);
            }

            List<Element> autonomousContinueElems = XmlUtilities.findNodesByName(element, "autonomousContinue");
            for (Element autonomousContinueElem : autonomousContinueElems) {
                AutonomousContinue autonomousContinue = new AutonomousContinue();
                autonomousContinue.parse(autonomousContinueElem, deviceId);
                autonomousContinues.add(autonomousContinue);
            }

            List<Element> autonomousCompleteElems = XmlUtilities.findNodesByName(element, "autonomousComplete");
            for (Element autonomousCompleteElem : autonomousCompleteElems) {
                AutonomousComplete autonomousComplete = new AutonomousComplete();
                autonomousComplete.parse(autonomousCompleteElem, deviceId);
                autonomousCompletes.add(autonomousComplete);
            }
        }

        public List<AutonomousError> getAutonomousErrors() {
            return autonomousErrors;
        }

        public List<AutonomousContinue> getAutonomousContinues() {
            return autonomousContinues;
        }

        public List<AutonomousComplete> getAutonomousCompletes() {
            return autonomousCompletes;
        }
    }

    /**
     * Shared matching criteria: a regex from the text content plus an alarm code, verb and two
     * modifiers; alarmCode stays null when the attribute is absent.
     */
    public abstract class AutonomousFilter {

        private TL1AutonomousMessage.AlarmCode alarmCode;
        private String verb;
        private String modifier1;
        private String modifier2;
        private String regex;

        protected String getRegex() {
            return regex;
        }

        public TL1AutonomousMessage.AlarmCode getAlarmCode() {
            return alarmCode;
        }

        public String getVerb() {
            return verb;
        }

        public String getModifier1() {
            return modifier1;
        }

        public String getModifier2() {
            return modifier2;
        }

        public void parse(Element element, String deviceId) throws CliException {
            regex = XmlUtilities.getTextContent(element);

            String alarmCodeString = XmlUtilities.getAttributeValue(element, "alarmCode");
            if (alarmCodeString != null) {
                try {
                    // Enum valueOf needs the exact constant name, so "critical" fails while
                    // "CRITICAL" matches; any failure is wrapped with a list of accepted names in
                    // the message.
                    alarmCode = TL1AutonomousMessage.AlarmCode.valueOf(alarmCodeString);
                } catch (Exception ex) {
                    throw new CliException(CliException.CliErrorCode.ERROR_TL1, deviceId,
                            "Illegal value for alarmCode: " + ex.getMessage()
                            + ", legal values: CRITICAL, MAJOR, MINOR, NON_ALARM", ex);
                }
            }

            // Verb and modifiers are stored as given, with no check against known values.
            verb = XmlUtilities.getAttributeValue(element, "verb");
            modifier1 = XmlUtilities.getAttributeValue(element, "modifier1");
            modifier2 = XmlUtilities.getAttributeValue(element, "modifier2");
        }
    }

    /**
     * Adds an error name and a teardown flag that, as in ResponseError, defaults to true.
     */
    public class AutonomousError extends AutonomousFilter {

        private String errorName;
        private boolean teardown;

        public AutonomousError() {
            super();
            teardown = true;
        }

        public void parse(Element element, String deviceId) throws CliException {
            super.parse(element, deviceId);

            errorName = XmlUtilities.getAttributeValue(element, "errorName");
            teardown = Boolean.parseBoolean(XmlUtilities.getAttributeValue(element, "teardownSession", "true"));
        }

        public String getErrorName() {
            return errorName;
        }

        /**
         * Exposes the shared regex under an error-specific name.
         */
        public String getErrorRegex() {
            return getRegex();
        }

        public boolean getTeardown() {
            return teardown;
        }
    }

    /**
     * Adds no fields; it only renames access to the shared regex.
     */
    public class AutonomousContinue extends AutonomousFilter {

        public AutonomousContinue() {
            super();
        }

        public void parse(Element element, String deviceId) throws CliException {
            super.parse(element, deviceId);
        }

        public String getContinueRegex() {
            return getRegex();
        }
    }

    /**
     * Same shape as AutonomousContinue; the distinct type is what keeps complete filters apart
     * from continue filters in ExpectAutonomous.
     */
    public class AutonomousComplete extends AutonomousFilter {

        public AutonomousComplete() {
            super();
        }

        public void parse(Element element, String deviceId) throws CliException {
            super.parse(element, deviceId);
        }

        public String getCompleteRegex() {
            return getRegex();
        }
    }
}
