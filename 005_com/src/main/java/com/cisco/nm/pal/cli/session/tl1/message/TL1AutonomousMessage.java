/*
 * Parses a TL1 autonomous message and checks it against the autonomous expectations of the current
 * interaction. The message has a header with a source identifier, date and time, then an alarm
 * code, an ATAG, a verb with up to two modifiers, a free text block and a ";" or ">" terminator.
 * parse fills the header through setFieldsFromHeader and the rest from its own groups, recording
 * both the text-block bounds and the whole-match bounds. handleAutonomousMsg acts only when the
 * current expect behavior is autonomous: it runs error rules (which may throw), then continue
 * rules, then complete rules. Each rule is gated by a filter on alarm code, verb and modifiers,
 * and its regex is tested against the text block.
 */
package com.cisco.nm.pal.cli.session.tl1.message;

import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Exception;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Interaction;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.RegexUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An autonomous message from TL1.
 */
public class TL1AutonomousMessage extends TL1HeadedOutputMessage {

    /**
     * Each code's wire text is two characters, so MINOR and NON_ALARM include a trailing space
     * that the pattern must match.
     */
    public enum AlarmCode {
        CRITICAL("*C"),
        MAJOR("**"),
        MINOR("* "),
        NON_ALARM("A ");
        
        private String regex;
        private String stringRep;
        
        /**
         * stringRep is the text as received and is what toString returns; regex is the form of it
         * used inside AUTONOMOUS_ALARM_CODE.
         */
        AlarmCode(String stringRep) {
            this.stringRep = stringRep;
            this.regex = RegexUtil.escapeRE(stringRep);
        }
        
        public String getRegex() {
            return regex;
        }
        
        @Override
        public String toString() {
            return this.stringRep;
        }
    }
    
    private static final StringBuffer buf = new StringBuffer();

    static {
        // Joins the regex forms of all alarm codes with "|" in declaration order. Static
        // initialization runs in textual order, so this block completes before
        // AUTONOMOUS_ALARM_CODE reads buf.
        for (int i = 0; i < AlarmCode.values().length; i++) {
            if (i > 0) {
                buf.append("|");
            }
            buf.append(AlarmCode.values()[i].getRegex());
        }        
    }
    
    private static final String AUTONOMOUS_ALARM_CODE = buf.toString();
    
    /**
     * Within the full message pattern this supplies group 8 (alarm code), group 9 (ATAG, an
     * integer with an optional fraction such as "12.3") and group 10 (verb plus up to two
     * single-space-separated modifiers).
     */
    private static final String AUTONOMOUS_AUTO_ID =
        "\\r?\\n(" + AUTONOMOUS_ALARM_CODE + ")" +
        " " +
        "(\\d+(?:\\.\\d+)?)" + 
        " " +
        "(" +
        // Match the verb and its modifiers as a series of words matched against [a-zA-Z][a-zA-Z0-9]*
        // and separated by a single space.  The number of words is limited to 3,
        // including the original word.
        "[a-zA-Z][a-zA-Z0-9]*" + "(?: " + "[a-zA-Z][a-zA-Z0-9]*" + "){0,2}" +

        ")";

    /**
     * A message must open with two line breaks and three spaces. Group 1 is the source identifier,
     * either 1 to 20 characters without whitespace, "?", ";" or ":", or a quoted string with
     * backslash escapes. Groups 2 to 7 hold the date, with a 2 to 4 digit year, and the time.
     * Because "$" fixes the terminator at the end of the input, any earlier line-start ";" or ">"
     * stays inside the lazily matched text block.
     */
    private static final String AUTONOMOUS_MSG_REGEX =
        "(?:\\r)?\\n(?:\\r)?\\n" +
        "   " +
        // Match a valid TL1 source TID.
        "((?:[^\\s\\?;:]{1,20})|(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\"))" + 
        " " +
        "(\\d{2,4})-(\\d{2})-(\\d{2})" + 
        " " +
        "(\\d{2}):(\\d{2}):(\\d{2})" +
        
        AUTONOMOUS_AUTO_ID +
        
        "(.*?)" +
               
        // Terminator: ';' or '>' at the start of a new line.
        "(\\r?\\n[;>])$";   
    
    private AlarmCode alarmCode;
    /**
     * Null when the ATAG has no fractional part; toString then omits the ".".
     */
    private Integer atagIntegerComponent;
    private Integer atagFractionalComponent;
    /**
     * Modifiers stay null when absent, and a filter's null modifier matches only a message without
     * that modifier.
     */
    private String verb, modifier1, modifier2;
    private String textBlock;

    public AlarmCode getAlarmCode() {
        return alarmCode;
    }

    public Integer getAtagIntegerComponent() {
        return atagIntegerComponent;
    }

    public Integer getAtagFractionalComponent() {
        return atagFractionalComponent;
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

    public String getTextBlock() {
        return textBlock;
    }

    public void setAlarmCode(AlarmCode alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAtagIntegerComponent(Integer atagIntegerComponent) {
        this.atagIntegerComponent = atagIntegerComponent;
    }

    public void setAtagFractionalComponent(Integer atagFractionalComponent) {
        this.atagFractionalComponent = atagFractionalComponent;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public void setModifier1(String modifier1) {
        this.modifier1 = modifier1;
    }

    public void setModifier2(String modifier2) {
        this.modifier2 = modifier2;
    }

    public void setTextBlock(String textBlock) {
        this.textBlock = textBlock;
    }

    public boolean handleAutonomousMsg(TL1Interaction tl1Interaction) 
        throws TL1Exception {
        
        CliRunnerTL1Command.ExpectBehavior currentExpectBehavior = tl1Interaction.getCurrentExpectBehavior();
        
        //No autonomous expect in progress, return false immediately.
        CliRunnerTL1Command.ExpectAutonomous expectAutonomous = getExpectAutonomous(currentExpectBehavior);
        // Without an autonomous expect the message is ignored and no rule is evaluated.
        if (expectAutonomous == null) {
            return false;
        }
        
        //Check if there is match with error.
        checkForAutonomousErrors(currentExpectBehavior, tl1Interaction.getOriginalCTag());
        //Check if there is a match for continuing the clock.
        if (checkForAutonomousContinue(currentExpectBehavior)) {
            //The autonomous said continue.  Reset the clock.
            if (PALLogger.logger.isDebugEnabled()) {
                // The log reports a clock reset, but no reset happens in this method; returning
                // true is the signal to the caller.
                PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " TL1 expect resetting timeout clock after receiving autonomous message.");
            }
            // A continue match returns before the complete rules are checked, so a message
            // matching both does not complete the interaction.
            return true;
        }
        
        if (checkForAutonomousComplete(currentExpectBehavior)) {
            completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " TL1 expect completed after receiving autonomous message.");
            }
        }

        // Returns false both after completion and when nothing matched, so true means only that a
        // continue rule matched.
        return false;
    }
    
    @Override
    public boolean parse(TL1PreParseResult preParseResult) {
        Pattern pattern = Pattern.compile(AUTONOMOUS_MSG_REGEX, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(preParseResult.getFormatted());
        
        if (!matcher.find()) {
            return false;
        }
        
        setFieldsFromHeader(matcher);
        
        // Group 8 is compared with each code's literal text rather than its regex form.
        String alarmCodeText = matcher.group(8);
        
        for (AlarmCode alarmCode: AlarmCode.values()) {
            if (alarmCode.toString().equals(alarmCodeText)) {
                setAlarmCode(alarmCode);
                break;
            }
        }
        
        if (alarmCode == null) {
            return false;
        }
        
        String aTagString = matcher.group(9);
        // The ATAG is split on a literal dot: "12.3" gives integer 12 and fraction 3, while "12"
        // yields one element and leaves the fraction null.
        String[] atagBits = aTagString.split("\\.");

        setAtagIntegerComponent(Integer.parseInt(atagBits[0]));
        
        if (atagBits.length > 1) {
            setAtagFractionalComponent(Integer.parseInt(atagBits[1]));
        }
        
        String verbWithModifiersString = matcher.group(10);
        // The pattern allows at most three single-space-separated words here, so the split yields
        // one to three elements; for example, "REPT ALM EQPT" gives verb REPT, modifier1 ALM and
        // modifier2 EQPT.
        String[] verbWithModifiersBits = verbWithModifiersString.split(" ");
        
        setVerb(verbWithModifiersBits[0]);

        if (verbWithModifiersBits.length > 1) {
            setModifier1(verbWithModifiersBits[1]);
        }
        
        if (verbWithModifiersBits.length > 2) {
            setModifier2(verbWithModifiersBits[2]);
        }

        setTextBlock(matcher.group(11));
        // The text-block bounds are recorded separately from the whole-message bounds set below.
        setTextBlockStartMatch(matcher.start(11));
        setTextBlockEndMatch(matcher.end(11));

        // Group 12 holds the line break plus ";" or ">"; the inherited setter interprets it.
        setTerminatorFromString(matcher.group(12));        
        
        setStartMatch(matcher.start());
        setEndMatch(matcher.end());

        return true;
    }

    @Override
    public String toString() {
        // Rebuilds the message from the parsed fields. The text block is appended as captured, so
        // its own line breaks are kept, and modifier2 is written only when modifier1 is present,
        // mirroring how parse assigns them.
        StringBuffer buf = new StringBuffer();
        appendHeaderString(buf);
        buf.append("\r\n").append(getAlarmCode().toString());
        
        buf.append(" ").append(getAtagIntegerComponent().toString());
        
        Integer atagFractional = getAtagFractionalComponent();
        if (atagFractional != null) {
            buf.append(".").append(atagFractional.toString());
        }
        
        buf.append(" ").append(getVerb());
        
        String modifier1 = getModifier1();
        
        if (modifier1 != null) {
            buf.append(" ").append(modifier1);
            
            String modifier2 = getModifier2();
            
            if (modifier2 != null) {
                buf.append(" ").append(modifier2);
            }
        }
        
        buf.append(getTextBlock());
        
        appendTerminatorString(buf);
        
        return buf.toString();
    }
    
    private CliRunnerTL1Command.ExpectAutonomous getExpectAutonomous(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior) {
        if (currentExpectBehavior instanceof CliRunnerTL1Command.ExpectAutonomous) {
            CliRunnerTL1Command.ExpectAutonomous expectAutonomous = (CliRunnerTL1Command.ExpectAutonomous)currentExpectBehavior;        
            return expectAutonomous;
        }
        return null;
    }

     
    /**
     * True as soon as any rule that passes the filter has a regex found anywhere in the text
     * block. find, not matches, is used, so a rule may match just a substring.
     */
    private boolean checkForAutonomousComplete(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior) {
        List<CliRunnerTL1Command.AutonomousComplete> autonomousCompletes = getExpectAutonomous(currentExpectBehavior).getAutonomousCompletes();

        String textBlock = getTextBlock();
        
        for (CliRunnerTL1Command.AutonomousComplete autonomousComplete: autonomousCompletes) {
            if (autonomousMessageMatchesFilter(autonomousComplete)) {
                String completeRegex = autonomousComplete.getCompleteRegex();
                Pattern pattern = Pattern.compile(completeRegex, Pattern.DOTALL);
                
                if (pattern.matcher(textBlock).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as the complete check, applied to the continue rules and their continue regex.
     */
    private boolean checkForAutonomousContinue(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior) {
        List<CliRunnerTL1Command.AutonomousContinue> autonomousContinues = getExpectAutonomous(currentExpectBehavior).getAutonomousContinues();

        String textBlock = getTextBlock();
        
        for (CliRunnerTL1Command.AutonomousContinue autonomousContinue: autonomousContinues) {
            if (autonomousMessageMatchesFilter(autonomousContinue)) {
                String continueRegex = autonomousContinue.getContinueRegex();
                Pattern pattern = Pattern.compile(continueRegex, Pattern.DOTALL);
                
                if (pattern.matcher(textBlock).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first filtered rule whose non-blank regex is found in the text block throws, carrying
     * its teardown and the original CTAG. A blank error name falls back to
     * "tl1.autonomous.errorAutonomous", and rules with a blank regex are skipped.
     */
    private void checkForAutonomousErrors(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior, String originalCTag) 
        throws TL1Exception {
        List<CliRunnerTL1Command.AutonomousError> autonomousErrors = getExpectAutonomous(currentExpectBehavior).getAutonomousErrors();

        String textBlock = getTextBlock();
        
        for (CliRunnerTL1Command.AutonomousError autonomousError: autonomousErrors) {
            if (autonomousMessageMatchesFilter(autonomousError)) {
                String errorRegex = autonomousError.getErrorRegex();
                String errorName = autonomousError.getErrorName();
                if (errorName == null || errorName.trim().length() == 0) {
                    errorName = "tl1.autonomous.errorAutonomous";
                }
                if (errorRegex != null && errorRegex.trim().length() > 0) {
                    Pattern pattern = Pattern.compile(errorRegex, Pattern.DOTALL);
                    
                    if (pattern.matcher(textBlock).find()) {
                        setCtag(originalCTag);
                        TL1Exception ex = new TL1Exception("TL1 autonomous message matched an autonomous error.", this, 
                                                            errorName, autonomousError.getTeardown());
                        throw ex;
                    }
                }
            }
        }
    }
    
    /**
     * A null alarm code or verb in the filter acts as a wildcard, but the modifiers must match
     * exactly, with null counting as a value. For example, a filter with verb REPT and null
     * modifiers matches "REPT" alone but not "REPT ALM".
     */
    private boolean autonomousMessageMatchesFilter(CliRunnerTL1Command.AutonomousFilter autonomousFilter) {
        AlarmCode filterAlarmCode = autonomousFilter.getAlarmCode();
        
        if (filterAlarmCode != null) {
            if (!filterAlarmCode.equals(this.getAlarmCode())) {
                return false;
            }
        }
        
        String filterVerb = autonomousFilter.getVerb();
        
        if (filterVerb != null) {
            if (!filterVerb.equals(this.getVerb())) {
                return false;
            }
        }
        
        String filterMod1 = autonomousFilter.getModifier1();
        String msgMod1 = this.getModifier1();
        
        if (!equal(filterMod1, msgMod1)) {
            return false;
        }
        
        String filterMod2 = autonomousFilter.getModifier2();
        String msgMod2 = this.getModifier2();
        
        if (!equal(filterMod2, msgMod2)) {
            return false;
        }
        
        return true;
    }

    /**
     * Null-safe equality: true only when both values are null or when both are non-null and equal.
     */
    private boolean equal(String val1, String val2) {
        if (val1 == null && val2 == null) {
            return true;
        }
        
        if (val1 != null && val2 == null) {
            return false;
        }
        
        if (val1 == null && val2 != null) {
            return false;
        }
        
        return val1.equals(val2);
    }
}
