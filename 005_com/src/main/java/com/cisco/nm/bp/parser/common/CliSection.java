package com.cisco.nm.bp.parser.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete Section for A CLI.  It contains the complete CLI configuration
 * string as well as a particular section definition along with it's
 * location within the CLI configuration.
 * 
 *
 */
public class CliSection extends Section {
    /**
     * The whole configuration text, shared unchanged by every section cut from it.
     */
    private String fullText;
    private String sectionText;
    private Range absoluteSectionRange;
    private List<String> sectionLines;
    /**
     * The parent may be null for a root section; nothing here checks that the range lies inside
     * fullText.
     */
    public CliSection(CliSection parentSection,
            String fullText, String sectionText, Range absoluteSectionRange) {
        super(parentSection);
        this.fullText = fullText;
        this.sectionText = sectionText;
        this.absoluteSectionRange = absoluteSectionRange;
    }
    
    /**
     * Root section: the section is the whole text, so the range runs from 0 to its length, e.g.
     * "ab\n" gives 0 to 3.
     */
    public CliSection(String cliText) {
        this(null, cliText, cliText, new Range(0, cliText.length()));
    }
    @Override
    public CliSection getParentSection() {
        return (CliSection)super.getParentSection();
    }
    public String getFullText() {
        return fullText;
    }
    public String getSectionText() {
        return sectionText;
    }
    public Range getAbsoluteSectionRange() {
        return absoluteSectionRange;
    }
    
    /**
     * Breaks the section into a list of strings separated by the EOL marker \n
     * Each line keeps its \n; a trailing line missing the \n will also be
     * added to the list.  Thus, the section text can be obtained by
     * concatenating the returned strings.
     * @return the section text as a list of strings separated by EOL markers
     */
    public List<String> getSectionAsLines() {
        // Split once and cached; the same list is returned on every later call, so changes a
        // caller makes to it persist.
        if(sectionLines == null) {
            sectionLines = new ArrayList<String>();
            int sectionStart = 0;
            String section = this.sectionText;
            for(int c = 0; c < section.length(); ++c) {
                char ch = section.charAt(c);
                if(ch == '\n') {
                    // The end index is c+1 so the line keeps its '\n'.
                    sectionLines.add(sectionText.substring(sectionStart, c+1));
                    sectionStart = c+1;
                }
            }
            // Picks up a last line with no '\n'; an empty section yields an empty list.
            if(sectionStart < section.length()) {
                sectionLines.add(sectionText.substring(sectionStart));
            }
        }
        return sectionLines;
    }
}
