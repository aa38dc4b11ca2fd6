/*
 * Parses a TL1 acknowledgement (a code, a CTAG and a line ending in "<") and decides what it means
 * for the interaction waiting on a command. preParse cuts the raw text just after the first
 * line-break-plus-"<" terminator. parse matches that slice to fill in the code, the CTAG and the
 * match bounds, and handleAcknowledgementMsg then acts on the code. With a matching CTAG, OK
 * completes an acknowledgement expect, NG and NA throw, and RL uses up one of remainingRetries and
 * sets retryRequired, or throws when none remain. An acknowledgement carrying CTAG "0" and code NA
 * also throws.
 */
package com.cisco.nm.pal.cli.session.tl1.message;

import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Exception;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Interaction;
import com.cisco.nm.pal.run.PALLogger;

import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * An acknowledgement message from TL1, carrying one of these codes:
 * IP (In Progress), PF (Printout Follows), OK (All Right),
 * NA (No Acknowledgement), NG (No Good) and RL (Repeat Later).
 * NA and NG fail the command, RL retries it while retries remain.
 */
public class TL1AcknowledgementMessage extends TL1OutputMessage {

    /**
     * Codes are matched by their constant names, so the names form the alternatives of the message
     * regex, and valueOf in parse maps the matched text back to a constant.
     */
    public enum AcknowledgementCode {
        IP("In Progress"),
        PF("Printout Follows"),
        OK("All Right"),
        NA("No Acknowledgement"),
        NG("No Good"),
        RL("Repeat Later");
        
        private String description;
        
        AcknowledgementCode(String description) {
            this.description = description;
        }
        
        public String getDescription() {
            return description;
        }
    }
    
    /**
     * StringUtils.join uses each constant's toString, which for this enum is its name, giving
     * "IP|PF|OK|NA|NG|RL" in declaration order.
     */
    private static final String ACK_CODES_REGEX = StringUtils.join(EnumSet.allOf(AcknowledgementCode.class), "|");

    /**
     * Group 1 is the code and group 2 the CTAG, and the match must end with a line break and "<"
     * at the end of the input. For example, "OK 123\r\n<" yields code OK and CTAG "123", and
     * "D'15" or "1.5" would also be accepted as CTAGs.
     */
    private static final String ACKNOWLEDGEMENT_MSG_REGEX =
        "(" +
        ACK_CODES_REGEX + ")" +
        " " +
        "(" +
        
        // Match a CTAG without whitespace: either an alphanumeric word starting
        // with a letter, or a number optionally prefixed with D'.
        "(?:[a-zA-Z][a-zA-Z0-9]*)|(?:(?:D')?[0-9]*\\.?[0-9]+)" +
        
        ")" +
        "\\r?\\n<$";

    private AcknowledgementCode acknowledgementCode;
    /**
     * Counts the RL retries still allowed. retryOrFail throws when this is 0 and otherwise
     * decrements it, and nothing in this class sets it except setRemainingRetries.
     */
    private int remainingRetries = 0;
    /**
     * Set to true by retryOrFail after an RL acknowledgement while retries remain; only
     * setRetryRequired changes it back.
     */
    private boolean retryRequired = false;
    
    public int getRemainingRetries() {
        return remainingRetries;
    }

    public void setRemainingRetries(int remainingRetries) {
        this.remainingRetries = remainingRetries;
    }

    public boolean isRetryRequired() {
        return retryRequired;
    }

    public void setRetryRequired(boolean retryRequired) {
        this.retryRequired = retryRequired;
    }
    
    @Override
    public boolean parse(TL1PreParseResult preParseResult) {
        // find allows text before the code, but the "$" anchor still forces the match to end at
        // the end of the formatted slice produced by preParse.
        Pattern pattern = Pattern.compile(ACKNOWLEDGEMENT_MSG_REGEX, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(preParseResult.getFormatted());
        
        if (!matcher.find()) {
            return false;
        }
        
        // valueOf cannot fail here because group 1 can only match one of the enum names.
        this.setAcknowledgementCode(AcknowledgementCode.valueOf(matcher.group(1)));
        this.setCtag(matcher.group(2));
        // The whole-match bounds are kept because the match may begin after leading text in the
        // formatted slice.
        this.setStartMatch(matcher.start());
        this.setEndMatch(matcher.end());
        
        return true;
    }

    /**
     * Returns null when the text has no "<" or no line break directly before one, meaning no
     * complete acknowledgement is available yet. Otherwise the same prefix, ending at the
     * terminator, is passed as both constructor arguments.
     */
    public static TL1PreParseResult preParse(String rawText) {
        if (!rawText.contains("<")) {
            return null;
        }
        
        // "\r\n<" is looked for first so the carriage return stays inside the slice, with a bare
        // "\n<" as the fallback. For "OK 7\r\n<" the index is 4 and the end is 4 + 3 = 7, so the
        // whole text is kept.
        String terminatorString = "\r\n<";
        int terminatorIndex = rawText.indexOf(terminatorString);
        
        if (terminatorIndex < 0) {
            terminatorString = "\n<";
            terminatorIndex = rawText.indexOf(terminatorString);
        }
        
        if (terminatorIndex >= 0) {
            int end = terminatorIndex + terminatorString.length();
            String matched = rawText.substring(0, end);
            return new TL1PreParseResult(matched, matched);
        }

        return null;
    }

    public AcknowledgementCode getAcknowledgementCode() {
        return acknowledgementCode;
    }

    @Override
    public String toString() {
        // Always writes the "\r\n<" terminator, whichever line ending was received.
        return getAcknowledgementCode().name() + " " + getCtag() + "\r\n<";
    }

    /**
     * Handle acknowledgement messages. Throws a TL1Exception if an error
     * acknowledgement is received for the interaction's CTAG, or if an
     * uncorrelated NA acknowledgement is received.
     * @param tl1Interaction the interaction waiting for a response
     * @return true if the acknowledgement belongs to this interaction, false otherwise.
     * @throws TL1Exception if an acknowledgement is received indicating error.
     */
    public boolean handleAcknowledgementMsg(TL1Interaction tl1Interaction) 
        throws TL1Exception {

        AcknowledgementCode ackCode = getAcknowledgementCode();
        //Retrieve the expect behavior and check to see if it is a acknowledgement set.
        CliRunnerTL1Command.ExpectBehavior expectBehavior = tl1Interaction.getCurrentExpectBehavior();
        // Null when the current expect behavior is of another kind; in that case OK leaves the
        // interaction running instead of completing it.
        CliRunnerTL1Command.ExpectAcknowledgement expectAcknowledgement = getExpectAcknowledgement(expectBehavior);

        //CTAG match: the acknowledgement belongs to this interaction.
        if (getCtag().equals(tl1Interaction.getInteractionStartCTag())) {
            // The match uses the interaction's start CTAG, while completion and errors report the
            // original CTAG. Every matching code, IP and PF included, resets the timeout clock
            // before the switch.
            tl1Interaction.resetTimeoutClock();
            switch (ackCode) {
                // IP and PF need nothing beyond the clock reset.
                case PF: case IP:
                    break;
                case OK:
                    if (expectAcknowledgement != null) {
                        completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
                        if (PALLogger.logger.isDebugEnabled()) {
                            PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " TL1 expect completed after receiving acknowledgement message with completion code: " + 
                                getAcknowledgementCode().name());
                        }
                    }
                    
                    break;
                case NG: case NA:
                    errorAcknowledgementMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
                    break;
                case RL:
                    // Either retry the command, or fail when we no longer have remaining retries.
                    retryOrFail(tl1Interaction.getOriginalCTag(), tl1Interaction);
                    break;
                default:
                    setCtag(tl1Interaction.getOriginalCTag());
                    TL1Exception ex = new TL1Exception("TL1 command received acknowledgement with unknown acknowledgement code: " + 
                                                        ackCode.name(), this, 
                                                        "tl1.acknowledgement.unknownAcknowledgementCode");
                    throw ex;
            }
            return true;
        }
        //CTAG does not match.
        //If there is not correlation shown, and the ack code is NA we should flag exception. 
        else if (getCtag().equals("0")) {
            if (ackCode == AcknowledgementCode.NA) {
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + "TL1 expect failed after receiving uncorrelated acknowledgement message with code NA");
                }
                TL1Exception ex = new TL1Exception("TL1 command received uncorrelated acknowledgement with code " + 
                                                    ackCode.name() + " (" + ackCode.getDescription() + ").",
                                                    this, "tl1.acknowledgement.uncorrelated." + ackCode.name());
                throw ex;
            }
        }
        return false;
    }
    
    private void setAcknowledgementCode(AcknowledgementCode acknowledgementCode) {
        this.acknowledgementCode = acknowledgementCode;
    }
    
    /**
     * Always throws. The CTAG is first replaced by the original one so the exception reports it,
     * and the error key ends in the code name, for example "tl1.acknowledgement.NG".
     */
    private void errorAcknowledgementMessage(String originalCTag, TL1Interaction tl1Interaction) 
        throws TL1Exception {
        String ackCodeStr = getAcknowledgementCode().name();
        if (PALLogger.logger.isDebugEnabled()) {
            PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
                " TL1 expect failed after receiving acknowledgement message with completion code: " + ackCodeStr);
        }
        setCtag(originalCTag);
        TL1Exception ex = new TL1Exception("TL1 command received acknowledgement with completion code: " + ackCodeStr,
                                            this, "tl1.acknowledgement." + ackCodeStr);
        throw ex;
     }
     
    private CliRunnerTL1Command.ExpectAcknowledgement getExpectAcknowledgement(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior) {
        if (currentExpectBehavior instanceof CliRunnerTL1Command.ExpectAcknowledgement) {
            CliRunnerTL1Command.ExpectAcknowledgement expectAcknowledgement = (CliRunnerTL1Command.ExpectAcknowledgement)currentExpectBehavior;        
            return expectAcknowledgement;
        }
        return null;
    }
        
    /**
     * When the count is 0 it throws with key "tl1.acknowledgement.RL"; otherwise it logs,
     * decrements and flags a retry. For example, starting at 2, two RL messages leave 0 with
     * retryRequired true, and a third throws.
     */
    private void retryOrFail(String originalCTag, TL1Interaction tl1Interaction) 
        throws TL1Exception {
        if (getRemainingRetries() == 0) {
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
                    " TL1 expect failed after receiving acknowledgement message with code RL, " + 
                    "with no retry attempts remaining.");
            }
            setCtag(originalCTag);
            TL1Exception ex = new TL1Exception("TL1 command received acknowledgement with code RL, " + 
                                                "with no retry attempts remaining.", this, 
                                                "tl1.acknowledgement.RL");
            throw ex;
        }
        else {
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
                    " TL1 expect retrying after receiving acknowledgement message with code RL, " + 
                    "with " + getRemainingRetries() + " retry attempt(s) remaining.");
            }
        }
        decrementRemainingRetries();
        setRetryRequired(true);
    }
        
    
    private void decrementRemainingRetries() {
        remainingRetries--;
    }
}
