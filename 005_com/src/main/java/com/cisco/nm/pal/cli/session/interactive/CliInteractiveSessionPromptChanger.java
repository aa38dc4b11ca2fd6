package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.util.RegexUtil;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility to help manage a changing CLI prompt, either by applying diff/match/patch style patches
 * or by replacing a host name captured with a regular expression
 *
 */
public class CliInteractiveSessionPromptChanger {
    /**
     * Returns only the text after the last character below 32, so a prompt that follows a line
     * break is kept by itself. "a\r\nR1#" gives "R1#"; a prompt with no control characters is
     * returned whole.
     */
    public static String processPrompt(String prompt) {
        int i = 0;
        // Keep only the text after the last control character
        for (i = prompt.length() - 1; i >= 0; i--) {
            char c = prompt.charAt(i);
            if (c < 32) {
                break;
            }
        }
        return prompt.substring(i + 1);
    }

    /**
     * Interface for a prompt change utility, takes an old prompt and returns the updated prompt
     */
    public interface PromptChanger {
        String updatePrompt(String oldPrompt);
    }

    /**
     * A {@link PromptChanger} that uses diff/match/patch patches to change the prompt
     */
    public static class PromptChangerDiffMatchPath implements PromptChanger {
        private LinkedList<DiffMatchPatch.Patch> patches;

        PromptChangerDiffMatchPath(LinkedList<DiffMatchPatch.Patch> patches) {
            this.patches = patches;
        }

        @Override
        public String updatePrompt(String oldPrompt) {
            DiffMatchPatch diffMatchPatch = new DiffMatchPatch();

            // Add extra text at end to aid in removal of sequences at end to
            // avoid an old patch causing a change to bleed through into the
            // last prompt
            Object[] patch_apply_result = diffMatchPatch.patchApply(patches, oldPrompt + "XXXXREMOVE");
            String result = (String) patch_apply_result[0];
            return result.replace("XXXXREMOVE", "");
        }
    }

    /**
     * A {@link PromptChanger} that uses a regular expression with a captured group to update a hostname in CLI prompts
     *
     */
    public static class PromptChangerRegularExpression implements PromptChanger {
        private String oldHostName;

        private String newHostName;

        PromptChangerRegularExpression(String oldHostName, String newHostName) {
            this.oldHostName = oldHostName;
            this.newHostName = newHostName;
        }

        @Override
        public String updatePrompt(String oldPrompt) {
            // If the plain hostname is not found, the regex-escaped forms are tried instead, for
            // prompts kept as regular expressions.
            String newPrompt = oldPrompt.replace(oldHostName, newHostName);
            if (newPrompt.equals(oldPrompt)) {
                newPrompt = oldPrompt.replace(RegexUtil.escapeRE(oldHostName), RegexUtil.escapeRE(newHostName));
            }
            return newPrompt;
        }
    }

    /**
     * Builds a {@link PromptChanger} that turns the old prompt into the new one: with the regular
     * expression if one is given, else from the part in which the two prompts differ, widened to
     * the whole name (letters, digits, '-', '_', '.') it stands in, so that the prompt's regular
     * expressions (escaped prompts) are changed as safely as the plain prompts.
     */
    public static PromptChanger findPromptPatches(CliCredentials cliCredentials, String oldPrompt, String newPrompt, String configPromptRegex)
            throws CliException {
        // A null or empty regex selects the changer derived from the two prompts.
        if (configPromptRegex == null || configPromptRegex.length() == 0) {
            DiffMatchPatch diffMatchPatch = new DiffMatchPatch();
            int start = diffMatchPatch.diffCommonPrefix(oldPrompt, newPrompt);
            int end = diffMatchPatch.diffCommonSuffix(oldPrompt.substring(start), newPrompt.substring(start));
            while (start > 0 && isNameChar(oldPrompt.charAt(start - 1))) {
                start--;
            }
            while (end > 0 && isNameChar(oldPrompt.charAt(oldPrompt.length() - end))) {
                end--;
            }
            // Text only inserted between two other characters: the whole prompt is replaced
            if (start == oldPrompt.length() - end) {
                start = 0;
                end = 0;
            }
            return new PromptChangerRegularExpression(oldPrompt.substring(start, oldPrompt.length() - end),
                    newPrompt.substring(start, newPrompt.length() - end));

        } else {

            Pattern pattern;
            try {
                pattern = Pattern.compile(configPromptRegex);
            } catch (Exception ex) {
                throw cliCredentials.buildException(CliException.CliErrorCode.ERROR_CONFIG, "Failed to parse config prompt regular expression " + configPromptRegex);
            }

            Matcher newMatcher = pattern.matcher(newPrompt);
            // The regex must have exactly one capture group and must match both prompts; otherwise
            // a config error is thrown naming the prompt that failed to match.
            if (newMatcher.find() && (newMatcher.groupCount() == 1)) {
                Matcher oldMatcher = pattern.matcher(oldPrompt);
                if (oldMatcher.find() && (oldMatcher.groupCount() == 1)) {
                    String newName = newMatcher.group(1);
                    String oldName = oldMatcher.group(1);
                    // Only the first match of group 1 in each prompt is used as the hostname.
                    return new PromptChangerRegularExpression(oldName, newName);
                } else {
                    throw cliCredentials.buildException(CliException.CliErrorCode.ERROR_CONFIG, "Config prompt regular expression does not match input " + configPromptRegex + ", "
                            + oldPrompt);
                }
            } else {
                throw cliCredentials.buildException(CliException.CliErrorCode.ERROR_CONFIG, "Config prompt regular expression does not match input " + configPromptRegex + ", "
                        + newPrompt);
            }
        }

    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '.';
    }
}
