/*
 * Converts text written with Mongolian-block code points into glyph codes, mostly one character
 * each and mostly in the range U+E800 to U+E9EF. For each letter it picks a stand-alone,
 * word-initial, medial or word-final code, and it merges some letters with a following vowel,
 * variation selector or separator into one code. convert walks the input once as a four-state
 * machine held in CurrentStatus. Before each index it promotes ISOLATE to INITIAL when isFinal
 * sees a letter (U+180A or U+1820–U+1842) ahead, turns INTERMEDIATE into FINAL when it does not,
 * then calls processIsolate, processInitial, processIntermediate or processFinal. Each handler
 * appends to the shared output buffer, returns the index of the last input character it used, and
 * sets CurrentStatus for the next index; feminine, firstconsonant and nobreak_202f carry context
 * from earlier characters of the same word, and after each step convert adds filler so the output
 * never lags the input index.
 */
package com.obsania.encode;

/**
 * All conversion state lives in instance fields that convert resets and the handlers read and
 * write between steps, so one instance carries context from one character to the next. Two convert
 * calls running at once on the same instance would share those fields. There is no constructor; a
 * fresh instance starts in ISOLATE with every flag false, which are the same values convert
 * assigns or the first ISOLATE step restores.
 */
public class MongolianConverter {
    //--------------------------------------------------------------------------
    //--- CONSTANTS --------------------------------------------------------
    //--------------------------------------------------------------------------
    private static final int ISOLATE = 0;
    /**
     * INITIAL is never assigned by a handler. Only convert sets it, and only when the state is
     * ISOLATE, the index is not the last, and a letter follows once any U+180B–U+180E are skipped.
     * A handler step that writes nothing, such as a stray variation selector or an unmatched
     * U+180E, leaves INITIAL in place, so the next character is still given an initial code by
     * processInitial.
     */
    private static final int INITIAL = 1;
    /**
     * Handlers leave INTERMEDIATE after writing a letter that the word may continue from, and
     * after U+180A. convert keeps it only while isFinal finds another letter ahead and otherwise
     * replaces it with FINAL before dispatch. So processIntermediate only runs when a letter still
     * follows, which also means position i + 1 always exists there.
     */
    private static final int INTERMEDIATE = 2;
    /**
     * FINAL is set only by convert. processFinal returns to ISOLATE after anything it writes. A
     * step that writes nothing (a lone U+180B–U+180D, or a U+180E not followed by U+1820 or
     * U+1821) keeps FINAL, so the next character is handled by processFinal too.
     */
    private static final int FINAL = 3;
    
    //--------------------------------------------------------------------------
    //--- VARIABLES ----------------------------------------------------------
    //--------------------------------------------------------------------------
    int CurrentStatus = ISOLATE;
    /**
     * Set to true by processInitial and processIntermediate when the word contains U+1821, U+1825,
     * U+1826 or U+1827, alone or in a consonant-and-vowel pair that keeps the word going. convert
     * clears it at every step that starts in ISOLATE, so it only describes the current word, and a
     * U+202F, which returns the state to ISOLATE, ends its scope as well. Only the U+182D cases of
     * processIntermediate and processFinal read it, to choose between forms of that consonant.
     */
    boolean feminine = false;
    /**
     * Set by processInitial when a word opens with U+1828 or with one of U+182E–U+1838 or
     * U+183C–U+1842; U+1829–U+182D and U+1839–U+183B never set it. processIntermediate reads it
     * only for U+1825 and U+1826 and clears it at the end of each step it completes other than a
     * U+202F step, so it only affects the character right after the initial one. If that character
     * goes to processFinal instead, the ISOLATE reset at the following step clears it.
     */
    boolean firstconsonant = false;
    /**
     * Set only when U+202F is handled. Cleared at the end of the next character's step, and when
     * convert starts, so it marks just the one character after U+202F. Only processIsolate and
     * processInitial read it.
     */
    boolean nobreak_202f = false;
    
    //--------------------------------------------------------------------------
    //--- CONVERT ----------------------------------------------------------
    //--------------------------------------------------------------------------    
    public String convert( String srcdoc )
    {
        // Output only ever grows by appends: a handler adds zero, one or two codes per step and
        // convert adds filler after it. Its length is therefore the running measure that the
        // padding loop compares with the input index.
        StringBuffer result = new StringBuffer() ;
        // A working copy of the input that the handlers only read through charAt and length. A
        // null argument makes this constructor throw NullPointerException; an empty string skips
        // the loop, and convert returns an empty string.
        StringBuffer docBuffer = new StringBuffer( srcdoc ) ;
        // Starting in ISOLATE makes the first loop step clear feminine and firstconsonant. State
        // left by an earlier call on the same instance therefore does not reach this one, for
        // example after a text that ended with the state still INTERMEDIATE after a trailing
        // U+180A.
        CurrentStatus = ISOLATE;
        // nobreak_202f is not touched by the ISOLATE reset inside the loop, so it needs its own
        // reset here. Without it, a text ending in U+202F would let the first character of the
        // next call take its no-break code.
        nobreak_202f = false;
        
        // i is both the loop counter and the handlers' cursor. Each handler returns the index of
        // the last input character it used, the switch stores that back into i, and the loop's i++
        // then moves to the first unused character. A handler that merges k following characters
        // therefore makes the loop skip k indices.
        for( int i = 0; i < docBuffer.length() ; i++ )
        {
            // A step that starts in ISOLATE opens a new run, so the word-level flags are cleared
            // before anything else looks at them. The no-break flag is not cleared here because it
            // has to survive from the U+202F step into the character after it.
            if (CurrentStatus == ISOLATE) {
                feminine = false;
                firstconsonant = false;
            }
            
            // Promotion applies to any character, not only letters: a comma or a U+1800–U+1809
            // mark followed by a letter is sent to processInitial, which writes the same code for
            // it as processIsolate would. Example: for U+1820 U+1821, at i = 0 isFinal sees U+1821
            // and returns false, so U+1820 is handled as INITIAL. The length test keeps the last
            // index from ever being promoted.
            if (CurrentStatus == ISOLATE
                    && i < docBuffer.length() - 1
                    && !isFinal(docBuffer, i)) {
                CurrentStatus = INITIAL;
            }
            
            // The switch to FINAL is made here rather than in the handlers, because whether a
            // character ends its word depends on what follows it after any selectors. Continuing
            // the example, processInitial leaves INTERMEDIATE after U+1820, and at i = 1 the index
            // is the last one, so U+1821 is dispatched as FINAL and gets its final code.
            if (CurrentStatus == INTERMEDIATE) {
                if (i < docBuffer.length() - 1) {
                    // isFinal skips U+180B–U+180E, so a letter followed only by selectors and then
                    // a non-letter or the end of text counts as final. For a medial U+1823
                    // followed by U+180B and a space, isFinal(i) is true, so U+1823 goes to
                    // processFinal, which merges the selector into E83F.
                    if (isFinal(docBuffer, i)) {
                        CurrentStatus = FINAL;
                    }
                } else {
                    // At the last index there is nothing to inspect, so the character is final
                    // without calling isFinal.
                    CurrentStatus = FINAL;
                }
            }
            
            // Dispatch uses the state as adjusted above. Apart from the reset at the top of
            // convert, only those two adjustments and the handlers themselves ever change
            // CurrentStatus.
            switch (CurrentStatus) {
                case ISOLATE:
                    // processIsolate gets characters with no letter after them, or the character
                    // at the last index; a lone U+1820 becomes E820.
                    i=processIsolate(docBuffer,i,result);
                    break;
                case INITIAL:
                    // processInitial gets a character that starts a run of letters. For U+182E
                    // U+1820 it writes E903 here, sets firstconsonant, and the vowel then gets
                    // E825 as a final.
                    i=processInitial(docBuffer,i,result);
                    break;
                case INTERMEDIATE:
                    // processIntermediate gets characters that continue a run and are followed by
                    // another letter. In U+1820 U+1823 U+1820, the middle U+1823 becomes E83C.
                    i=processIntermediate(docBuffer,i,result);
                    break;
                case FINAL:
                    // processFinal gets the last letter of a run and returns to ISOLATE after any
                    // code it writes.
                    i=processFinal(docBuffer,i,result);
                    break;
                // The shown code only ever assigns the four constants, so no step lands here.
                default:
                    break;
            }
            
            // pad the output for input characters consumed together with the current one
            while (i > result.length() - 1) {
                // Appends the filler code E809 until result is at least i + 1 long. Example: for
                // "!?" processIsolate appends one code for two characters and returns 1, so 1 > 0
                // holds once and one filler is added, giving length 2. A step that writes nothing,
                // such as a stray U+180B, is filled the same way. The loop never removes anything,
                // so once a step writes two codes for one character the output stays that much
                // longer.
                result.append('\ue809');
            }
        }
        
        // When no step writes more codes than the characters it consumes, the returned string has
        // exactly the input's length, with filler in the slots of merged or unwritten characters.
        return result.toString();
    }
    
    /**
     * Writes the stand-alone code for the character at i, where convert found no letter ahead or i
     * is the last index. It looks at most one character ahead, to fold a following variation
     * selector into a letter, to merge U+180E with a vowel, or to pair '!' with '?', and so
     * returns i or i + 1. Every written case sets ISOLATE except U+180A, which sets INTERMEDIATE
     * so that the next letter is joined to it.
     */
    private int processIsolate(StringBuffer docBuffer, int i, StringBuffer result) {
        // iResult starts at i and is incremented once for each extra input character merged into
        // the code written at this step; convert resumes at iResult + 1.
        int iResult = i;
        char currentChar = docBuffer.charAt( i );
        // U+202F is handled ahead of the switch so that it skips the reset at the end of the else
        // block, keeping the flag it has just set. It is written through unchanged and ends the
        // run, so the character after it starts again from ISOLATE.
        if( currentChar == '\u202f' )
        { result.append('\u202f');
          nobreak_202f = true;
          CurrentStatus = ISOLATE;
        }
        else {
        // Every lookahead in this switch is preceded by the test i < docBuffer.length() - 1, so a
        // character at the last index falls through to its plain code instead of reading past the
        // end.
        switch (currentChar) {
            // "!" followed by "?" becomes E81B and "?" followed by "!" becomes E81A. In both cases
            // the second mark is consumed, and convert writes filler for its slot; a single mark
            // gets E81C or E81D.
            case '!':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '?') {
                    result.append('\ue81b');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81c');
                CurrentStatus = ISOLATE;
                break;
            // Comma and semicolon map to fixed codes with no lookahead, and the same codes appear
            // in all four handlers.
            case ',':
                result.append('\ue81f');
                CurrentStatus = ISOLATE;
                break;
            case ';':
                result.append('\ue81e');
                CurrentStatus = ISOLATE;
                break;
            case '?':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '!') {
                    result.append('\ue81a');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81d');
                CurrentStatus = ISOLATE;
                break;
            // U+1800 to U+1809 map to E800 to E809 by adding the same offset. They do no
            // lookahead, touch no flag, and end the run.
            case '\u1800':
                result.append('\ue800');
                CurrentStatus = ISOLATE;
                break;
            case '\u1801':
                result.append('\ue801');
                CurrentStatus = ISOLATE;
                break;
            case '\u1802':
                result.append('\ue802');
                CurrentStatus = ISOLATE;
                break;
            case '\u1803':
                result.append('\ue803');
                CurrentStatus = ISOLATE;
                break;
            case '\u1804':
                result.append('\ue804');
                CurrentStatus = ISOLATE;
                break;
            case '\u1805':
                result.append('\ue805');
                CurrentStatus = ISOLATE;
                break;
            case '\u1806':
                result.append('\ue806');
                CurrentStatus = ISOLATE;
                break;
            case '\u1807':
                result.append('\ue807');
                CurrentStatus = ISOLATE;
                break;
            case '\u1808':
                result.append('\ue808');
                CurrentStatus = ISOLATE;
                break;
            case '\u1809':
                result.append('\ue809');
                CurrentStatus = ISOLATE;
                break;
            // U+180A is the one character after which processIsolate does not return to ISOLATE.
            // INTERMEDIATE makes convert treat the next character as inside a word, so a letter
            // after it gets a medial code or, through isFinal, a final one. isFinal also counts
            // U+180A as a letter, so a letter right before it is never final.
            case '\u180a':
                result.append('\ue80a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Reaching a selector here means no letter before it merged it. Nothing is appended,
            // the state is unchanged, and convert fills the slot. Example: U+1823 U+180C at the
            // end gives E838, because U+1823 only merges U+180B, and the U+180C step then adds
            // filler.
            case '\u180b':// variation selectors are handled with the letter before them
            case '\u180c':
            case '\u180d':
            case '\u202f':
                break;
            // U+180E followed by U+1820 or U+1821 is written as one code, E827 or E82F, covering
            // both characters. With any other follower nothing is written for U+180E, so it gets
            // filler and the follower is handled at its own step.
            case '\u180e':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u1820') {
                        result.append('\ue827');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    } else if (nextChar == '\u1821') {
                        result.append('\ue82f');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                break;
            // U+1810 to U+1819 map to fixed codes with no lookahead and end the run. These cases
            // are repeated unchanged in the other three handlers, so a change to one mapping has
            // to be made in all four.
            case '\u1810':
                result.append('\ue810');
                CurrentStatus = ISOLATE;
                break;
            case '\u1811':
                result.append('\u1811');
                CurrentStatus = ISOLATE;
                break;
            case '\u1812':
                result.append('\ue812');
                CurrentStatus = ISOLATE;
                break;
            case '\u1813':
                result.append('\ue813');
                CurrentStatus = ISOLATE;
                break;
            case '\u1814':
                result.append('\ue814');
                CurrentStatus = ISOLATE;
                break;
            case '\u1815':
                result.append('\ue815');
                CurrentStatus = ISOLATE;
                break;
            case '\u1816':
                result.append('\ue816');
                CurrentStatus = ISOLATE;
                break;
            case '\u1817':
                result.append('\ue817');
                CurrentStatus = ISOLATE;
                break;
            case '\u1818':
                result.append('\ue818');
                CurrentStatus = ISOLATE;
                break;
            case '\u1819':
                result.append('\ue819');
                CurrentStatus = ISOLATE;
                break;
            // Stand-alone U+1820 takes its alternate code E821 only when U+180B directly follows,
            // and the selector is consumed with it. U+180C or U+180D after it is not merged and is
            // left to a later step that writes only filler.
            case '\u1820':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue821');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue820');
                CurrentStatus = ISOLATE;
                break;
            // Same shape as U+1820, with E828 plain and E829 with U+180B. feminine is not set in
            // this handler; with the state staying ISOLATE, convert would clear it before it could
            // be read.
            case '\u1821':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue829');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue828');
                CurrentStatus = ISOLATE;
                break;
            // Two routes lead to the alternate code E831: a following U+180B, which is consumed,
            // or the no-break flag left by a U+202F just before, which consumes nothing. Both sit
            // inside the bound test. So U+202F U+1822 followed by a space yields U+202F, E831 and
            // the space, while U+202F U+1822 at the very end of the text yields E830.
            case '\u1822':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue831');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue831');
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue830');
                CurrentStatus = ISOLATE;
                break;
            // U+1823, U+1824 and U+1825 below follow the U+1822 rule exactly, each with its own
            // plain code and an alternate code used for U+180B or after U+202F.
            case '\u1823':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue839');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue839');
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue838');
                CurrentStatus = ISOLATE;
                break;
            case '\u1824':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue841');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue841');
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue840');
                CurrentStatus = ISOLATE;
                break;
            case '\u1825':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue849');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue849');
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue848');
                CurrentStatus = ISOLATE;
                break;
            // U+1826 has three stand-alone codes: E85F with U+180B, E851 with U+180C or after
            // U+202F, and E850 otherwise. The selector tests run before the flag test, so U+202F
            // U+1826 U+180B at the end of text still gives E85F.
            case '\u1826':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue85f');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if (nextChar == '\u180c') {
                        result.append('\ue851');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue851');
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue850');
                CurrentStatus = ISOLATE;
                break;
            // Both paths write E858; with U+180B the selector is merged and skipped. The merged
            // path does not assign the state, which is ISOLATE whenever convert dispatches here.
            case '\u1827':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue858');
                        iResult++;
                        break;
                    }
                }
                result.append('\ue858');
                CurrentStatus = ISOLATE;
                break;
            // As with U+1827, the code is E860 either way, and only the consumption of U+180B
            // differs.
            case '\u1828':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue860');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue860');
                CurrentStatus = ISOLATE;
                break;
            // U+1829–U+182B, U+182E–U+1831, U+1833, U+1834 and U+1836–U+1842 each have a single
            // stand-alone code. The only consonants that look ahead here are U+182C, U+182D,
            // U+1832 and U+1835, and only for U+180B.
            case '\u1829':
                result.append('\ue868');
                CurrentStatus = ISOLATE;
                break;
            case '\u182a':
                result.append('\ue870');
                CurrentStatus = ISOLATE;
                break;
            case '\u182b':
                result.append('\ue898');
                CurrentStatus = ISOLATE;
                break;
            // E8C1 with U+180B, E8C0 otherwise. For consonants the no-break flag plays no part in
            // this handler.
            case '\u182c':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8c1');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue8c0');
                CurrentStatus = ISOLATE;
                break;
            case '\u182d':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8e1');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue8e0');
                CurrentStatus = ISOLATE;
                break;
            case '\u182e':
                result.append('\ue902');
                CurrentStatus = ISOLATE;
                break;
            case '\u182f':
                result.append('\ue906');
                CurrentStatus = ISOLATE;
                break;
            case '\u1830':
                result.append('\ue90a');
                CurrentStatus = ISOLATE;
                break;
            case '\u1831':
                result.append('\ue90e');
                CurrentStatus = ISOLATE;
                break;
            case '\u1832':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue913');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue912');
                CurrentStatus = ISOLATE;
                break;
            case '\u1833':
                result.append('\ue919');
                CurrentStatus = ISOLATE;
                break;
            case '\u1834':
                result.append('\ue920');
                CurrentStatus = ISOLATE;
                break;
            case '\u1835':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue925');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                result.append('\ue924');
                CurrentStatus = ISOLATE;
                break;
            case '\u1836':
                result.append('\ue929');
                CurrentStatus = ISOLATE;
                break;
            case '\u1837':
                result.append('\ue92e');
                CurrentStatus = ISOLATE;
                break;
            case '\u1838':
                result.append('\ue932');
                CurrentStatus = ISOLATE;
                break;
            case '\u1839':
                result.append('\ue938');
                CurrentStatus = ISOLATE;
                break;
            case '\u183a':
                result.append('\ue960');
                CurrentStatus = ISOLATE;
                break;
            case '\u183b':
                result.append('\ue988');
                CurrentStatus = ISOLATE;
                break;
            case '\u183c':
                result.append('\ue9b0');
                CurrentStatus = ISOLATE;
                break;
            case '\u183d':
                result.append('\ue9b4');
                CurrentStatus = ISOLATE;
                break;
            case '\u183e':
                result.append('\ue9b8');
                CurrentStatus = ISOLATE;
                break;
            case '\u183f':
                result.append('\ue9bc');
                CurrentStatus = ISOLATE;
                break;
            case '\u1840':
                result.append('\ue9c0');
                CurrentStatus = ISOLATE;
                break;
            case '\u1841':
                result.append('\ue9c4');
                CurrentStatus = ISOLATE;
                break;
            case '\u1842':
                result.append('\ue9c8');
                CurrentStatus = ISOLATE;
                break;
            // Anything else, such as a space, a Latin letter or a code point above U+1842, is
            // copied unchanged and ends the run. Because isFinal does not count these as letters,
            // a letter just before one was already treated as final or stand-alone.
            default:
                result.append(currentChar);
                CurrentStatus = ISOLATE;
        }
        // This reset sits inside the else, so the U+202F step itself does not clear the flag it
        // has just set.
        nobreak_202f = false;
        }
 
        // Returns i, or i + 1 when a second character was merged; this handler never merges more
        // than one.
        return iResult;
    }
    
    /**
     * Writes the word-initial code for the character at i, where convert saw a letter ahead. The
     * pair consonants U+182A–U+182D and U+1839–U+183B merge a following vowel into one code. When
     * isFinal says that vowel closes the word, they write a word-final pair code and set ISOLATE;
     * otherwise they write a medial pair code and set INTERMEDIATE. Other letters write a lone
     * initial code and normally set INTERMEDIATE. This handler also sets feminine and
     * firstconsonant for the rest of the word, and it reads the no-break flag for several letters
     * after U+202F. It returns the last index used, at most i + 2.
     */
    private int processInitial(StringBuffer docBuffer, int i, StringBuffer result) {
        int iResult = i;
        char currentChar = docBuffer.charAt( i );
        // convert routes a U+202F here when a letter follows it. It is handled exactly as in
        // processIsolate and returns to ISOLATE, so the following letter is promoted to INITIAL
        // afresh and can still read the no-break flag.
        if( currentChar == '\u202f' )
        { result.append('\u202f');
          nobreak_202f = true;
          CurrentStatus = ISOLATE;
        }
        else {
        switch (currentChar) {
            // Punctuation arrives here when the character after it is a letter. The codes and the
            // return to ISOLATE match processIsolate, so the letter that follows starts its own
            // run.
            case '!':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '?') {
                    result.append('\ue81b');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81c');
                CurrentStatus = ISOLATE;
                break;
            case ',':
                result.append('\ue81f');
                CurrentStatus = ISOLATE;
                break;
            case ';':
                result.append('\ue81e');
                CurrentStatus = ISOLATE;
                break;
            case '?':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '!') {
                    result.append('\ue81a');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81d');
                CurrentStatus = ISOLATE;
                break;
            case '\u1800':
                result.append('\ue800');
                CurrentStatus = ISOLATE;
                break;
            case '\u1801':
                result.append('\ue801');
                CurrentStatus = ISOLATE;
                break;
            case '\u1802':
                result.append('\ue802');
                CurrentStatus = ISOLATE;
                break;
            case '\u1803':
                result.append('\ue803');
                CurrentStatus = ISOLATE;
                break;
            case '\u1804':
                result.append('\ue804');
                CurrentStatus = ISOLATE;
                break;
            case '\u1805':
                result.append('\ue805');
                CurrentStatus = ISOLATE;
                break;
            case '\u1806':
                result.append('\ue806');
                CurrentStatus = ISOLATE;
                break;
            case '\u1807':
                result.append('\ue807');
                CurrentStatus = ISOLATE;
                break;
            case '\u1808':
                result.append('\ue808');
                CurrentStatus = ISOLATE;
                break;
            case '\u1809':
                result.append('\ue809');
                CurrentStatus = ISOLATE;
                break;
            // As in every handler except processFinal, U+180A keeps the run open by setting
            // INTERMEDIATE.
            case '\u180a':
                result.append('\ue80a');
                CurrentStatus = INTERMEDIATE;
                break;
            // A selector met here writes nothing and leaves the state at INITIAL, so the letter
            // after it still receives an initial code.
            case '\u180b':// variation selectors are handled with the letter before them
            case '\u180c':
            case '\u180d':
                break;
            // With no U+1820 or U+1821 after it, U+180E writes nothing and the state stays
            // INITIAL. Example: for U+180E U+1822 U+1823, U+180E becomes filler and U+1822 is then
            // written by processInitial as an initial.
            case '\u180e':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u1820') {
                        result.append('\ue827');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    } else if (nextChar == '\u1821') {
                        result.append('\ue82f');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                break;
            case '\u1810':
                result.append('\ue810');
                CurrentStatus = ISOLATE;
                break;
            case '\u1811':
                result.append('\u1811');
                CurrentStatus = ISOLATE;
                break;
            case '\u1812':
                result.append('\ue812');
                CurrentStatus = ISOLATE;
                break;
            case '\u1813':
                result.append('\ue813');
                CurrentStatus = ISOLATE;
                break;
            case '\u1814':
                result.append('\ue814');
                CurrentStatus = ISOLATE;
                break;
            case '\u1815':
                result.append('\ue815');
                CurrentStatus = ISOLATE;
                break;
            case '\u1816':
                result.append('\ue816');
                CurrentStatus = ISOLATE;
                break;
            case '\u1817':
                result.append('\ue817');
                CurrentStatus = ISOLATE;
                break;
            case '\u1818':
                result.append('\ue818');
                CurrentStatus = ISOLATE;
                break;
            case '\u1819':
                result.append('\ue819');
                CurrentStatus = ISOLATE;
                break;
            // U+1820 has a single initial code and merges no selector. So U+1820 U+180B U+1821
            // writes E822, then filler for the selector, then E82D for the final U+1821.
            case '\u1820':
                result.append('\ue822');
                CurrentStatus = INTERMEDIATE;
                break;
            // feminine is set before the lookahead so it holds for the rest of the word whichever
            // code is chosen. The code is E82B with U+180B and E82A otherwise, and both keep the
            // word open.
            case '\u1821':
                feminine = true;
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue82b');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue82a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Without the no-break flag, this writes E833 for U+180B (consumed) and E832
            // otherwise. After U+202F, E833 is always followed by a second code. If the next
            // letter is U+1822 or U+1836, the two are merged: E834 and INTERMEDIATE when more
            // letters follow, E837 and ISOLATE when it ends the word. For any other follower, E833
            // E834 is written without consuming anything, so U+202F U+1822 U+1823 yields U+202F,
            // E833, E834, E83E and the output runs one code ahead.
            case '\u1822':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue833');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        if( nextChar == '\u1822' || nextChar == '\u1836' )
                        {
                            if( ! isFinal(docBuffer, i + 1))
                            { result.append('\ue833');
                              result.append('\ue834');
                              iResult++;
                              CurrentStatus = INTERMEDIATE;
                              break;
                            }
                            else
                            { result.append('\ue833');
                              result.append('\ue837');
                              iResult++;
                              CurrentStatus = ISOLATE;
                              break;
                            }
                        }
                        else
                        { result.append('\ue833');
                          result.append('\ue834');
                          CurrentStatus = INTERMEDIATE;
                          break;
                        }
                    }
                }
                result.append('\ue832');
                CurrentStatus = INTERMEDIATE;
                break;
            // E83B is used for U+180B, which is consumed, or after U+202F, where nothing is
            // consumed; E83A is used otherwise.
            case '\u1823':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue83b');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue83b');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue83a');
                CurrentStatus = INTERMEDIATE;
                break;
            // After U+202F, a doubled U+1824 collapses into E9CF and both characters are consumed,
            // while a single one takes E843, the same code as U+1824 U+180B. The doubled test
            // comes first, so the pair never reaches the single-letter path.
            case '\u1824':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue843');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f && nextChar == '\u1824' )
                    {
                        result.append('\ue9cf');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue843');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue842');
                CurrentStatus = INTERMEDIATE;
                break;
            // There is no lookahead for U+1825, so a U+180B after it is not merged and becomes
            // filler at the next step. After U+202F the code is E843, the value U+1824 uses in
            // that position; otherwise it is E84A.
            case '\u1825':
                feminine = true;
                if( nobreak_202f )
                {
                    result.append('\ue843');
                    CurrentStatus = INTERMEDIATE;
                    break;
                }
                result.append('\ue84a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Mirrors U+1824: after U+202F, a doubled U+1826 becomes E9CF, the same code as
            // doubled U+1824, and a single one becomes E843. Without the flag the code is E852.
            // There is no selector check, and the flag is only read when a character follows.
            case '\u1826':
                feminine = true;
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if( nobreak_202f && nextChar == '\u1826' )
                    { result.append('\ue9cf');
                      iResult++;
                      CurrentStatus = INTERMEDIATE;
                      break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue843');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue852');
                CurrentStatus = INTERMEDIATE;
                break;
            // E85B when U+180B follows, which is consumed, and E85A otherwise; feminine is set
            // either way.
            case '\u1827':
                feminine = true;
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue85b');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue85a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Records firstconsonant, which lets a medial U+1825 or U+1826 right after this letter
            // take its alternate code. The code is E863 with U+180B and E862 otherwise.
            case '\u1828':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue863');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue862');
                CurrentStatus = INTERMEDIATE;
                break;
            // Looks up to two characters ahead. U+182C or U+182D followed by U+1820, U+1823 or
            // U+1824 gives E86C or E86D, but only the consonant is consumed. U+1829 U+182C U+1820
            // yields E86C, filler, then E825 for the vowel. A directly following U+182E or U+182F
            // is merged as E86E or E86F. A U+182C before any other vowel falls through to the
            // U+182E tests and then to E869.
            case '\u1829':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u182c') {
                        if (i < docBuffer.length() - 2) {
                            char thirdChar = docBuffer.charAt(i + 2);
                            if (thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                result.append('\ue86c');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                    }
                    if (nextChar == '\u182d') {
                        if (i < docBuffer.length() - 2) {
                            char thirdChar = docBuffer.charAt(i + 2);
                            if (thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                result.append('\ue86d');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                    }
                    if (nextChar == '\u182e') {
                        result.append('\ue86e');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    } else if (nextChar == '\u182f') {
                        result.append('\ue86f');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue869');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+182A is merged with the vowel after it. isFinal(i + 1) decides the shape: if,
            // after any U+180B–U+180E, no letter follows the vowel, a word-final pair code is
            // written and the state goes to ISOLATE; otherwise a medial pair code keeps
            // INTERMEDIATE. Example: U+182A U+1820 alone gives E874 and filler, while U+182A
            // U+1820 U+1828 gives E875, filler, then E866 for the final U+1828.
            case '\u182a':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    // feminine is not set in this branch; with ISOLATE next, convert would clear
                    // it before it could be read. A selector after the closing vowel is not merged
                    // here, so U+182A U+1825 U+180B gives E888 and two fillers.
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue874');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue878');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue87c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue880');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue884');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue888');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue88d');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue892');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        // In this branch the word goes on, so feminine is set for U+1821, U+1825,
                        // U+1826 and U+1827, and the U+182D checks later in the word can read it.
                        if (nextChar == '\u1820') {
                            result.append('\ue875');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue879');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue87d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue881');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue885');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue889');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            // U+182A U+1826 U+1826 that closes the word is the only
                            // three-character merge in processInitial. It writes E9D0, advances
                            // iResult twice, and convert then adds two fillers. If the second
                            // U+1826 does not end the word, only the pair code E88E is written,
                            // and that U+1826 is handled at the next index.
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u1826') {
                                    if (isFinal(docBuffer, i + 2)){
                                        result.append('\ue9d0');
                                        iResult++;
                                        iResult++;
                                        CurrentStatus = ISOLATE;
                                        break;
                                    }
                                }
                            }
                            result.append('\ue88e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue893');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                // This is reached when the next character is not one of U+1820–U+1827, for example
                // a consonant or a selector. The consonant alone gets E871, and the next character
                // is handled at its own step. U+182A U+182E U+1820 yields E871, E904, E825.
                result.append('\ue871');
                CurrentStatus = INTERMEDIATE;
                break;
            // Same scheme as U+182A with its own codes: word-final pairs from E89C to E8BA, medial
            // pairs from E89D to E8BB, and E899 when no listed vowel follows. It has no
            // three-character merge.
            case '\u182b':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue89c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue8a0');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8a4');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue8a8');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue8ac');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue8b0');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue8b5');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue8ba');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue89d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8a1');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8a5');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue8a9');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue8ad');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue8b1');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue8b6');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8bb');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue899');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+182C first checks U+180B (E8C3, consumed). Pair codes exist only for U+1821,
            // U+1822, U+1825, U+1826 and U+1827. Before U+1820, U+1823 or U+1824 it writes the
            // lone code E8C2 and leaves the vowel to the next step; U+182C U+1820 gives E8C2,
            // E825.
            case '\u182c':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8c3');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }else if(isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1821') {
                            result.append('\ue8ca');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8ce');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue8d2');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue8d7');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue8dc');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8cb');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8cf');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue8d3');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue8d8');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8dd');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue8c2');
                CurrentStatus = INTERMEDIATE;
                break;
            // Same structure and vowel set as U+182C, with E8E3 for U+180B and E8E2 for the lone
            // consonant. feminine is set only in the medial pair branch.
            case '\u182d':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8e3');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }else if(isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1821') {
                            result.append('\ue8ea');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8ee');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue8f2');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue8f7');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue8fc');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8eb');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8ef');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue8f3');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue8f8');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8fd');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue8e2');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+182E, U+182F, U+1830, U+1832, U+1834, U+1837 and U+183C–U+1842 each have one
            // initial code, no lookahead, and set firstconsonant.
            case '\u182e':
                firstconsonant = true;
                result.append('\ue903');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u182f':
                firstconsonant = true;
                result.append('\ue907');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1830':
                firstconsonant = true;
                result.append('\ue90b');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before U+1822, U+1831 writes E90B, the code an initial U+1830 gets, without
            // consuming the vowel; otherwise it writes E90F.
            case '\u1831':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u1822') {
                        result.append('\ue90b');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue90f');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1832':
                firstconsonant = true;
                result.append('\ue914');
                CurrentStatus = INTERMEDIATE;
                break;
            // Three routes lead to E91B: U+180B after it (consumed), U+1827 after it (not
            // consumed), or the no-break flag. The flag test sits outside the bound check, so it
            // applies whatever follows; otherwise the code is E91A.
            case '\u1833':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue91b');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u1827') {
                        result.append('\ue91b');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                if( nobreak_202f )
                {
                    result.append('\ue91b');
                }
                else
                {
                    result.append('\ue91a');
                }
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1834':
                firstconsonant = true;
                result.append('\ue921');
                CurrentStatus = INTERMEDIATE;
                break;
            // After U+202F and before U+180E the code is E925, the value processIsolate gives
            // U+1835 U+180B, and U+180E is left to its own step; otherwise the code is E926.
            case '\u1835':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if( nobreak_202f && nextChar == '\u180e' )
                    {
                        result.append('\ue925');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue926');
                CurrentStatus = INTERMEDIATE;
                break;
            // Tests run in order. U+180B gives E92B and is consumed. After U+202F, a following
            // U+180E gives E92D and any other follower gives E92B. Without the flag the code is
            // E92A.
            case '\u1836':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue92b');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f && nextChar == '\u180e' )
                    {
                        result.append('\ue92d');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if( nobreak_202f )
                    {
                        result.append('\ue92b');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue92a');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1837':
                firstconsonant = true;
                result.append('\ue92f');
                CurrentStatus = INTERMEDIATE;
                break;
            // E934 with U+180B, which is consumed, and E933 otherwise.
            case '\u1838':
                firstconsonant = true;
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue934');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue933');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1839, U+183A and U+183B below use the same consonant-and-vowel scheme as U+182A,
            // each with its own block of codes, and none of them sets firstconsonant.
            case '\u1839':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue93c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue940');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue944');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue948');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue94c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue950');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue955');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue95a');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue93d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue941');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue945');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue949');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue94d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue951');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue956');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue95b');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue939');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+183A: word-final pairs start at E964, medial pairs at E965, and the lone initial
            // is E961.
            case '\u183a':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue964');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue968');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue96c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue970');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue974');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue978');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue97d');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue982');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue965');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue969');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue96d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue971');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue975');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue979');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue97e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue983');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue961');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+183B: word-final pairs start at E98C, medial pairs at E98D, and the lone initial
            // is E989.
            case '\u183b':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue98c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue990');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue994');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue998');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue99c');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            result.append('\ue9a0');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            result.append('\ue9a5');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue9aa');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue98d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue991');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue995');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue999');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue99d');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            result.append('\ue9a1');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            result.append('\ue9a6');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue9ab');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                result.append('\ue989');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183c':
                firstconsonant = true;
                result.append('\ue9b1');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183d':
                firstconsonant = true;
                result.append('\ue9b5');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183e':
                firstconsonant = true;
                result.append('\ue9b9');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183f':
                firstconsonant = true;
                result.append('\ue9bd');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1840':
                firstconsonant = true;
                result.append('\ue9c1');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1841':
                firstconsonant = true;
                result.append('\ue9c5');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1842':
                firstconsonant = true;
                result.append('\ue9c9');
                CurrentStatus = INTERMEDIATE;
                break;
            // Other characters that precede a letter are copied unchanged and return to ISOLATE.
            // For 'A' U+1820, 'A' is routed here because a letter follows, is copied, and U+1820
            // is then written by processIsolate as E820.
            default:
                result.append(currentChar);
                CurrentStatus = ISOLATE;
        }
        // The flag gets the same one-step lifetime as in processIsolate. firstconsonant is not
        // cleared here, since this is the handler that sets it for the next step.
        nobreak_202f = false;
        }
 
        return iResult;
    }
    
    /**
     * Writes the medial code for a character that continues a run with a letter still ahead, so
     * position i + 1 always exists here. Like processInitial it merges pair consonants with their
     * vowel, using isFinal(i + 1) to choose between word-final pair codes with ISOLATE and medial
     * pair codes with INTERMEDIATE. It also merges some consonant clusters, folds U+180C as well
     * as U+180B, and for U+182D looks at the previous character and at feminine. It can consume up
     * to two extra characters, and it clears firstconsonant at the end of each step.
     */
    private int processIntermediate(StringBuffer docBuffer, int i, StringBuffer result) {
        int iResult = i;
        char currentChar = docBuffer.charAt( i );
        // This is reached only when the state is INTERMEDIATE and a letter follows the U+202F, for
        // example after a leading U+180A. A letter directly before U+202F is never medial, because
        // isFinal stops at U+202F.
        if( currentChar == '\u202f' )
        { result.append('\u202f');
          nobreak_202f = true;
          CurrentStatus = ISOLATE;
        }
        else {
        switch (currentChar) {
            case '!':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '?') {
                    result.append('\ue81b');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81c');
                CurrentStatus = ISOLATE;
                break;
            case ',':
                result.append('\ue81f');
                CurrentStatus = ISOLATE;
                break;
            case ';':
                result.append('\ue81e');
                CurrentStatus = ISOLATE;
                break;
            case '?':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '!') {
                    result.append('\ue81a');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81d');
                CurrentStatus = ISOLATE;
                break;
            case '\u1800':
                result.append('\ue800');
                CurrentStatus = ISOLATE;
                break;
            case '\u1801':
                result.append('\ue801');
                CurrentStatus = ISOLATE;
                break;
            case '\u1802':
                result.append('\ue802');
                CurrentStatus = ISOLATE;
                break;
            case '\u1803':
                result.append('\ue803');
                CurrentStatus = ISOLATE;
                break;
            case '\u1804':
                result.append('\ue804');
                CurrentStatus = ISOLATE;
                break;
            case '\u1805':
                result.append('\ue805');
                CurrentStatus = ISOLATE;
                break;
            case '\u1806':
                result.append('\ue806');
                CurrentStatus = ISOLATE;
                break;
            case '\u1807':
                result.append('\ue807');
                CurrentStatus = ISOLATE;
                break;
            case '\u1808':
                result.append('\ue808');
                CurrentStatus = ISOLATE;
                break;
            case '\u1809':
                result.append('\ue809');
                CurrentStatus = ISOLATE;
                break;
            // U+180A keeps INTERMEDIATE, so the character after it is still judged by isFinal as
            // part of the word.
            case '\u180a':
                result.append('\ue80a');
                CurrentStatus = INTERMEDIATE;
                break;
            // A stray selector leaves INTERMEDIATE unchanged, so convert runs isFinal again at the
            // next index and the letter after it still gets a medial or final code.
            case '\u180b':// variation selectors are handled with the letter before them
            case '\u180c':
            case '\u180d':
                break;
            // Merges with U+1820 or U+1821 into E827 or E82F and ends the run, so in U+1820 U+182E
            // U+180E U+1820 the last vowel becomes part of the U+180E code instead of taking a
            // final form. With any other follower nothing is written and the state stays
            // INTERMEDIATE.
            case '\u180e':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u1820') {
                        result.append('\ue827');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                    else if (nextChar == '\u1821') {
                        result.append('\ue82f');
                        iResult++;
                        CurrentStatus = ISOLATE;
                        break;
                    }
                }
                break;
            case '\u1810':
                result.append('\ue810');
                CurrentStatus = ISOLATE;
                break;
            case '\u1811':
                result.append('\u1811');
                CurrentStatus = ISOLATE;
                break;
            case '\u1812':
                result.append('\ue812');
                CurrentStatus = ISOLATE;
                break;
            case '\u1813':
                result.append('\ue813');
                CurrentStatus = ISOLATE;
                break;
            case '\u1814':
                result.append('\ue814');
                CurrentStatus = ISOLATE;
                break;
            case '\u1815':
                result.append('\ue815');
                CurrentStatus = ISOLATE;
                break;
            case '\u1816':
                result.append('\ue816');
                CurrentStatus = ISOLATE;
                break;
            case '\u1817':
                result.append('\ue817');
                CurrentStatus = ISOLATE;
                break;
            case '\u1818':
                result.append('\ue818');
                CurrentStatus = ISOLATE;
                break;
            case '\u1819':
                result.append('\ue819');
                CurrentStatus = ISOLATE;
                break;
            // E824 with U+180B, E823 otherwise. U+180C is not merged here, unlike in the final
            // form.
            case '\u1820':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue824');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue823');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1821 has a single medial code; setting feminine lets U+182D later in the word
            // choose its feminine forms.
            case '\u1821':
                feminine = true;
                result.append('\ue82c');
                CurrentStatus = INTERMEDIATE;
                break;
            // E835 with U+180B and E836 with U+180C, each consuming the selector; E834 otherwise.
            case '\u1822':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue835');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u180c') {
                        result.append('\ue836');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue834');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1823 and U+1824 below only merge U+180B, giving E83D and E845; their plain medial
            // codes are E83C and E844.
            case '\u1823':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue83d');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue83c');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1824':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue845');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue844');
                CurrentStatus = INTERMEDIATE;
                break;
            // Selectors come first: E84C for U+180B and E84D for U+180C. Without a selector,
            // U+1825 right after an initial that set firstconsonant takes E84C too, and otherwise
            // E84B. U+182E U+1825 U+1820 yields E903, E84C, E825, while U+1820 U+1825 U+1820
            // yields E822, E84B, E825 because U+1820 does not set the flag.
            case '\u1825':
                feminine = true;
                if ( i < docBuffer.length() - 1 ) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue84c');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u180c') {
                        result.append('\ue84d');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                if(firstconsonant) {
                    result.append('\ue84c');
                    CurrentStatus = INTERMEDIATE;
                    break;
                }
                result.append('\ue84b');
                CurrentStatus = INTERMEDIATE;
                break;
            // Same rule as U+1825: E854 for U+180B or after a flagged initial consonant, E855 for
            // U+180C, and E853 otherwise.
            case '\u1826':
                feminine = true;
                if ( i < docBuffer.length() - 1 ) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue854');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u180c') {
                        result.append('\ue855');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                if(firstconsonant) {
                    result.append('\ue854');
                    CurrentStatus = INTERMEDIATE;
                    break;
                }
                result.append('\ue853');
                CurrentStatus = INTERMEDIATE;
                break;
            // A single medial code; feminine is set for the later U+182D checks.
            case '\u1827':
                feminine = true;
                result.append('\ue85c');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before any vowel U+1820–U+1827, U+1828 takes E865, the same code as with U+180B, but
            // the vowel is not consumed. Before U+180E or U+202F it takes E867, the code
            // processFinal gives U+1828 U+180B. U+1820 U+1828 U+1820 yields E822, E865, E825,
            // while a U+1828 followed by U+182E gets E864.
            case '\u1828':
                if ( i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue865');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u1820'
                            || nextChar == '\u1821'
                            || nextChar == '\u1822'
                            || nextChar == '\u1823'
                            || nextChar == '\u1824'
                            || nextChar == '\u1825'
                            || nextChar == '\u1826'
                            || nextChar == '\u1827' ) {
                        result.append('\ue865');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u180e'
                            || nextChar == '\u202f') {
                        result.append('\ue867');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue864');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+182C or U+182D before U+1820, U+1823 or U+1824 gives E86C or E86D, and before
            // U+180E gives E9E4 or E9E5. U+1828 before any of U+1820–U+1827 gives E9E3. Each
            // consumes only the second character, so U+1820 U+1829 U+1828 U+1820 yields E822,
            // E9E3, filler, E825. U+182E and U+182F merge as in processInitial.
            case '\u1829':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u182c') {
                        if (i < docBuffer.length() - 2) {
                            char thirdChar = docBuffer.charAt(i + 2);
                            if (thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824'){
                                result.append('\ue86c');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                                 else if (thirdChar == '\u180e'){
                                result.append('\ue9e4');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                    }
                    if (nextChar == '\u182d') {
                        if (i < docBuffer.length() - 2) {
                            char thirdChar = docBuffer.charAt(i + 2);
                            if (thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824'){
                                result.append('\ue86d');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                                 else if (thirdChar == '\u180e'){
                                result.append('\ue9e5');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                    }
                    if (nextChar == '\u1828') {
                        if (i < docBuffer.length() - 2) {
                            char thirdChar = docBuffer.charAt(i + 2);
                            if (thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824' || thirdChar == '\u1822'
                                    || thirdChar == '\u1825' || thirdChar == '\u1826' || thirdChar == '\u1827') {
                                result.append('\ue9e3');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                    }
                    // This merge assigns no state, so it keeps the INTERMEDIATE it entered with.
                    if (nextChar == '\u182e') {
                        result.append('\ue86e');
                        iResult++;
                        break;
                    } else if (nextChar == '\u182f') {
                        result.append('\ue86f');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue86a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Same pair scheme as in processInitial, with medial-position codes. It adds three
            // kinds of merge. In the word-final branch, U+1825 or U+1826 followed by U+180B merges
            // all three characters. In the medial branch, the same vowels followed by U+180C merge
            // all three. U+182E, U+182F, and U+182C or U+182D before U+1820, U+1823 or U+1824
            // merge with the consonant as clusters.
            case '\u182a':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)) {
                        if (nextChar == '\u1820') {
                            result.append('\ue877');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue87b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue87f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue883');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue887');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            // Unlike processInitial, a U+180B after the closing vowel is merged
                            // too. U+1820 U+182A U+1825 U+180B yields E822, E88C and two fillers,
                            // with iResult advanced twice.
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue88c');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue88b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue891');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue890');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue895');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue876');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue87a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue87e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue882');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue886');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            // charAt(i + 2) is in range because this branch is only taken when a
                            // letter follows position i + 1. U+1825 followed by U+180C merges all
                            // three characters as E9D1; otherwise the pair is E88A.
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d1');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue88a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d2');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue88f');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue894');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182e') {
                            result.append('\ue896');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182f') {
                            result.append('\ue897');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182c'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9e6');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                        else if (nextChar == '\u182d'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9e7');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached when no vowel or cluster rule matched; the lone medial U+182A is E872,
                // and the next character is handled at its own step.
                result.append('\ue872');
                CurrentStatus = INTERMEDIATE;
                break;
            // Mirrors the U+182A case line for line; only the code values differ.
            case '\u182b':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)) {
                        if (nextChar == '\u1820') {
                            result.append('\ue89f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue8a3');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8a7');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue8ab');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue8af');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue8b4');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue8b3');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue8b9');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue8b8');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue8bd');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue89e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8a2');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8a6');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue8aa');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue8ae');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d3');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue8b2');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d4');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue8b7');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8bc');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182e') {
                            result.append('\ue8be');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182f') {
                            result.append('\ue8bf');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u182c'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9e8');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                        else if (nextChar == '\u182d'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9e9');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                    }
                }
                result.append('\ue89a');
                CurrentStatus = INTERMEDIATE;
                break;
            // Tests run in order. U+180B (E8C5) and U+180C (E8C6) are merged. U+180E or U+202F
            // after the consonant gives E8C7, the code processFinal writes for a bare final
            // U+182C, without consuming. Only then does vowel pairing run, for U+1821, U+1822,
            // U+1825, U+1826 and U+1827 as in processInitial.
            case '\u182c':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8c5');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }else if (nextChar == '\u180c') {
                        result.append('\ue8c6');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }else if (nextChar == '\u180e' || nextChar == '\u202f') {
                        result.append('\ue8c7');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    // Because pairing comes after the separator checks, U+182C before U+180E never
                    // merges the vowel that follows the separator.
                    if (isFinal(docBuffer, i + 1)) {
                        if (nextChar == '\u1821') {
                            result.append('\ue8cd');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8d1');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            // A closing U+1825 or U+1826 followed by U+180B merges all three
                            // characters (E8D6, E8DB), and convert then adds two fillers.
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue8d6');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue8d5');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue8db');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue8da');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue8df');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8cc');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue8d0');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            if (i < docBuffer.length() - 2 && docBuffer.charAt( i + 2 ) == '\u180c' ) {
                                result.append('\ue9d5');
                                iResult++;
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                            result.append('\ue8d4');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d6');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }else {
                                    result.append('\ue8d9');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8de');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                // Before U+1820, U+1823 or U+1824, or any other non-selector, the lone medial
                // U+182C is E8C4.
                result.append('\ue8c4');
                CurrentStatus = INTERMEDIATE;
                break;
            // The longest rule list, and its order decides the code: (1) U+180B merged as E8E5;
            // (2) before U+1820, U+1823 or U+1824, unless the previous character is U+1830, U+1832
            // or U+1833, E8E5 without consuming; (3) U+180C or U+180D merged as E8E6; (4) in a
            // feminine word, before anything but U+1821, U+1822, U+1825, U+1826 or U+1827, E8E6;
            // (5) before U+180E or U+202F, E8E8; (6) vowel pairing; (7) E8E4.
            case '\u182d':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue8e5');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    // U+1820 U+182D U+1820 yields E822, E8E5, E825. In U+1830 U+182D U+1820 this
                    // rule is skipped, the vowel finds no case in the pairing below, and the codes
                    // are E90B, E8E4, E825.
                    if(nextChar == '\u1820' || nextChar == '\u1823' || nextChar == '\u1824'){
                        // charAt(i - 1) is in range because the state is INTERMEDIATE only after
                        // an earlier step has run, so i is at least 1. The previous character may
                        // also be a selector, which is not one of the three listed.
                        char prevChar = docBuffer.charAt(i - 1);
                        // after these consonants the form is decided by the checks below
                        if(prevChar != '\u1830' && prevChar != '\u1833' && prevChar != '\u1832') {
                            result.append('\ue8e5');
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                    // U+180C and U+180D both merge into the same code E8E6.
                    if (nextChar == '\u180c') {
                        result.append('\ue8e6');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    if (nextChar == '\u180d') {
                        result.append('\ue8e6');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    // This test runs before the separator test, so in a feminine word U+182D
                    // before U+180E gets E8E6 rather than E8E8. U+1821 U+182D U+180E U+1820 yields
                    // E82A, E8E6, then E827 for the merged U+180E U+1820.
                    if (feminine && nextChar != '\u1821' && nextChar != '\u1825' && nextChar != '\u1822'
                            && nextChar != '\u1826' && nextChar != '\u1827') {
                        result.append('\ue8e6');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    // E8E8 is also the code processFinal gives U+182D U+180B. The separator is not
                    // consumed.
                    if (nextChar == '\u180e' || nextChar == '\u202f'){
                        result.append('\ue8e8');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    // Word-final pairs exist for U+1821, U+1822, U+1825, U+1826 and U+1827, and
                    // the last two also merge a U+180B after them. A U+1820, U+1823 or U+1824
                    // reaches this point only after U+1830, U+1832 or U+1833 and then falls
                    // through to E8E4.
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1821') {
                            result.append('\ue8ed');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                        else if (nextChar == '\u1822') {
                            result.append('\ue8f1');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                        else if (nextChar == '\u1825') {
                            if (i < docBuffer.length() - 2) {
                                if(docBuffer.charAt( i + 2) == '\u180b')
                                { result.append( '\ue8f6' );
                                  iResult++;
                                  iResult++;
                                  CurrentStatus = ISOLATE;
                                  break;
                                }
                            }
                            result.append('\ue8f5');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                        else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                if(docBuffer.charAt( i + 2) == '\u180b')
                                { result.append( '\ue8fb' );
                                  iResult++;
                                  iResult++;
                                  CurrentStatus = ISOLATE;
                                  break;
                                }
                            }
                            result.append('\ue8fa');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                        else if (nextChar == '\u1827') {
                            result.append('\ue8ff');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue8ec');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u1822') {
                            result.append('\ue8f0');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u1825') {
                            feminine = true;
                            // charAt(i + 2) is in range even though only i + 1 is tested, because
                            // this branch needs a letter after position i + 1.
                            if (i < docBuffer.length() - 1) {
                                if (docBuffer.charAt(i + 2) == '\u180c'){
                                    result.append('\ue9d7');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                                result.append('\ue8f4');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                        else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 1) {
                                if (docBuffer.charAt(i + 2) == '\u180c'){
                                    result.append('\ue9d8');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                                result.append('\ue8f9');
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                        }
                        else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue8fe');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (feminine && nextChar == '\u182e') {
                            result.append('\ue900');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (feminine && nextChar == '\u182f') {
                            result.append('\ue901');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                    }
                }
                // The lone medial U+182D is E8E4.
                result.append('\ue8e4');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before U+180E or U+202F the consonant takes E905, the code processFinal gives a
            // final U+182E, without consuming. U+1820 U+182E U+180E U+1820 yields E822, E905, E827
            // and filler. A doubled U+182E merges into E9E0, and U+182E U+182F merges into E9E1.
            case '\u182e':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180e' || nextChar == '\u202f'){
                        result.append('\ue905');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u182e'){
                        result.append('\ue9e0');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u182f'){
                        result.append('\ue9e1');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue904');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before U+180E or U+202F it takes E909, the final-form code, without consuming. A
            // doubled U+182F merges into E9E2; otherwise the code is E908.
            case '\u182f':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180e' || nextChar == '\u202f'){
                        result.append('\ue909');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if (nextChar == '\u182f'){
                        result.append('\ue9e2');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue908');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1830 has one medial code, E90C.
            case '\u1830':
                result.append('\ue90c');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before U+1822, U+1831 borrows E90C, the medial code of U+1830, without consuming the
            // vowel; otherwise it is E910.
            case '\u1831':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u1822') {
                        result.append('\ue90c');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue910');
                CurrentStatus = INTERMEDIATE;
                break;
            // E916 with U+180B, which is consumed, and E915 otherwise.
            case '\u1832':
                if (i < docBuffer.length() - 1) {
                    if (docBuffer.charAt(i + 1) == '\u180b') {
                        result.append('\ue916');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue915');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before any vowel U+1820–U+1827 it writes E91D, the same code as with U+180B, without
            // consuming the vowel; otherwise E91C.
            case '\u1833':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (nextChar == '\u180b') {
                        result.append('\ue91d');
                        iResult++;
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                    else if(nextChar == '\u1820'
                            || nextChar == '\u1821'
                            || nextChar == '\u1822'
                            || nextChar == '\u1823'
                            || nextChar == '\u1824'
                            || nextChar == '\u1825'
                            || nextChar == '\u1826'
                            || nextChar == '\u1827' ){
                        result.append('\ue91d');
                        CurrentStatus = INTERMEDIATE;
                        break;
                    }
                }
                result.append('\ue91c');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1834 and U+1835 have one medial code each and do no lookahead.
            case '\u1834':
                result.append('\ue922');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1835':
                result.append('\ue927');
                CurrentStatus = INTERMEDIATE;
                break;
            // Before U+180E or U+202F, U+1836, U+1837 and U+1838 take a code that processFinal
            // also writes: E92D and E931 for a bare final U+1836 and U+1837, and E937 for U+1838
            // U+180B. The separator is not consumed.
            case '\u1836':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180e' || nextChar == '\u202f' )
                  { result.append('\ue92d');
                    CurrentStatus = INTERMEDIATE;
                    break;
                  }
                }
                result.append('\ue92c');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1837':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180e' || nextChar == '\u202f' )
                  { result.append('\ue931');
                    CurrentStatus = INTERMEDIATE;
                    break;
                  }
                }
                result.append('\ue930');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1838':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180e' || nextChar == '\u202f' )
                  { result.append('\ue937');
                    CurrentStatus = INTERMEDIATE;
                    break;
                  }
                }
                result.append('\ue935');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+1839, U+183A and U+183B repeat the U+182A medial scheme, each with its own code
            // block. That includes the three-character selector merges and the U+182E, U+182F,
            // U+182C and U+182D clusters.
            case '\u1839':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue93f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue943');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue947');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue94b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue94f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue954');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue953');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue959');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue958');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue95d');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue93e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue942');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue946');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue94a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue94e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9d9');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue952');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9da');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue957');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue95c');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182e'){
                            result.append('\ue95e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182f'){
                            result.append('\ue95f');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182c'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9ea');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                        else if (nextChar == '\u182d'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9eb');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                    }
                }
                result.append('\ue93a');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183a':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue967');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue96b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue96f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue973');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue977');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue97c');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue97b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue981');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue980');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue985');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue966');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue96a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue96e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue972');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue976');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            if (i < docBuffer.length() - 2 && docBuffer.charAt(i + 2) == '\u180c' ) {
                                result.append('\ue9db');
                                iResult++;
                                iResult++;
                                CurrentStatus = INTERMEDIATE;
                                break;
                            }
                            result.append('\ue97a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9dc');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue97f');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue984');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182e'){
                            result.append('\ue986');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182f'){
                            result.append('\ue987');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182c'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9ec');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                        else if (nextChar == '\u182d'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9ed');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                    }
                }
                result.append('\ue962');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183b':
                if (i < docBuffer.length() - 1) {
                    char nextChar = docBuffer.charAt(i + 1);
                    if (isFinal(docBuffer, i + 1)){
                        if (nextChar == '\u1820') {
                            result.append('\ue98f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            result.append('\ue993');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue997');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue99b');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue99f');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue9a4');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue9a3');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180b') {
                                    result.append('\ue9a9');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = ISOLATE;
                                    break;
                                }
                            }
                            result.append('\ue9a8');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            result.append('\ue9ad');
                            iResult++;
                            CurrentStatus = ISOLATE;
                            break;
                        }
                    }
                    else {
                        if (nextChar == '\u1820') {
                            result.append('\ue98e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1821') {
                            feminine = true;
                            result.append('\ue992');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1822') {
                            result.append('\ue996');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1823') {
                            result.append('\ue99a');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1824') {
                            result.append('\ue99e');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1825') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9dd');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue9a2');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1826') {
                            feminine = true;
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if (thirdChar == '\u180c') {
                                    result.append('\ue9de');
                                    iResult++;
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                            result.append('\ue9a7');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }else if (nextChar == '\u1827') {
                            feminine = true;
                            result.append('\ue9ac');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182e'){
                            result.append('\ue9ae');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182f'){
                            result.append('\ue9af');
                            iResult++;
                            CurrentStatus = INTERMEDIATE;
                            break;
                        }
                        else if (nextChar == '\u182c'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9ee');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                        else if (nextChar == '\u182d'){
                            if (i < docBuffer.length() - 2) {
                                char thirdChar = docBuffer.charAt(i + 2);
                                if(thirdChar == '\u1820' || thirdChar == '\u1823' || thirdChar == '\u1824') {
                                    result.append('\ue9ef');
                                    iResult++;
                                    CurrentStatus = INTERMEDIATE;
                                    break;
                                }
                            }
                        }
                    }
                }
                result.append('\ue98a');
                CurrentStatus = INTERMEDIATE;
                break;
            // U+183C–U+1842 have one medial code each with no lookahead.
            case '\u183c':
                result.append('\ue9b2');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183d':
                result.append('\ue9b6');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183e':
                result.append('\ue9ba');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u183f':
                result.append('\ue9be');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1840':
                result.append('\ue9c2');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1841':
                result.append('\ue9c6');
                CurrentStatus = INTERMEDIATE;
                break;
            case '\u1842':
                result.append('\ue9ca');
                CurrentStatus = INTERMEDIATE;
                break;
            // Other characters are copied unchanged and end the run.
            default:
                result.append(currentChar);
                CurrentStatus = ISOLATE;
        }
        // Both flags last one step in this handler. Clearing firstconsonant here means only the
        // character right after the initial consonant can use it.
        nobreak_202f = false;
        firstconsonant = false;
        }
        // Returns i, i + 1 or i + 2, depending on how many following characters were merged.
        return iResult;
    }
    
    /**
     * Writes the word-final code for the last letter of a run, where convert found no letter ahead
     * after skipping U+180B–U+180E, or i is the last index. It never merges a following vowel. It
     * only folds a directly following U+180B or U+180C into the letter, or U+1820/U+1821 into
     * U+180E, and for U+182D it also reads feminine. Every code it writes returns the state to
     * ISOLATE, including for U+180A.
     */
    private int processFinal(StringBuffer docBuffer, int i, StringBuffer result) {
        int iResult = i;
        char currentChar = docBuffer.charAt(i);
        if( currentChar == '\u202f' )
        { result.append('\u202f');
          nobreak_202f = true;
          CurrentStatus = ISOLATE;
        }
        else {
        switch (currentChar) {
            case '!':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '?') {
                    result.append('\ue81b');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81c');
                CurrentStatus = ISOLATE;
                break;
            case ',':
                result.append('\ue81f');
                CurrentStatus = ISOLATE;
                break;
            case ';':
                result.append('\ue81e');
                CurrentStatus = ISOLATE;
                break;
            case '?':
                if (i < docBuffer.length() - 1 && docBuffer.charAt(i + 1) == '!') {
                    result.append('\ue81a');
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                }
                result.append('\ue81d');
                CurrentStatus = ISOLATE;
                break;
            case '\u1800':
                result.append('\ue800');
                CurrentStatus = ISOLATE;
                break;
            case '\u1801':
                result.append('\ue801');
                CurrentStatus = ISOLATE;
                break;
            case '\u1802':
                result.append('\ue802');
                CurrentStatus = ISOLATE;
                break;
            case '\u1803':
                result.append('\ue803');
                CurrentStatus = ISOLATE;
                break;
            case '\u1804':
                result.append('\ue804');
                CurrentStatus = ISOLATE;
                break;
            case '\u1805':
                result.append('\ue805');
                CurrentStatus = ISOLATE;
                break;
            case '\u1806':
                result.append('\ue806');
                CurrentStatus = ISOLATE;
                break;
            case '\u1807':
                result.append('\ue807');
                CurrentStatus = ISOLATE;
                break;
            case '\u1808':
                result.append('\ue808');
                CurrentStatus = ISOLATE;
                break;
            case '\u1809':
                result.append('\ue809');
                CurrentStatus = ISOLATE;
                break;
            // Here U+180A ends the run with ISOLATE, unlike in the other three handlers.
            case '\u180a':
                result.append('\ue80a');
                CurrentStatus = ISOLATE;
                break;
            // A selector reaching this point writes nothing and keeps FINAL, so the next character
            // is also handled by processFinal.
            case '\u180b':// variation selectors are handled with the letter before them
            case '\u180c':
            case '\u180d':
                break;
            case '\u180e':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u1820' )
                  { result.append( '\ue827' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if (nextChar == '\u1821' )
                  { result.append( '\ue82f' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                break;
            case '\u1810':
                result.append('\ue810');
                CurrentStatus = ISOLATE;
                break;
            case '\u1811':
                result.append('\u1811');
                CurrentStatus = ISOLATE;
                break;
            case '\u1812':
                result.append('\ue812');
                CurrentStatus = ISOLATE;
                break;
            case '\u1813':
                result.append('\ue813');
                CurrentStatus = ISOLATE;
                break;
            case '\u1814':
                result.append('\ue814');
                CurrentStatus = ISOLATE;
                break;
            case '\u1815':
                result.append('\ue815');
                CurrentStatus = ISOLATE;
                break;
            case '\u1816':
                result.append('\ue816');
                CurrentStatus = ISOLATE;
                break;
            case '\u1817':
                result.append('\ue817');
                CurrentStatus = ISOLATE;
                break;
            case '\u1818':
                result.append('\ue818');
                CurrentStatus = ISOLATE;
                break;
            case '\u1819':
                result.append('\ue819');
                CurrentStatus = ISOLATE;
                break;
            // E826 with U+180B. U+180C gives E827, the same code U+180E U+1820 produces. E825
            // otherwise.
            case '\u1820':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue826' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if( nextChar == '\u180c' )
                  { result.append( '\ue827' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue825' );
                CurrentStatus = ISOLATE;
                break;
            // E82E with U+180B. U+180C gives E82F, the same code as U+180E U+1821. E82D otherwise.
            case '\u1821':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue82e' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if( nextChar == '\u180c' )
                  { result.append( '\ue82f' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue82d' );
                CurrentStatus = ISOLATE;
                break;
            // There is no lookahead, so a selector after a final U+1822 is not merged. U+1820
            // U+1822 U+180B yields E822, E837 and filler.
            case '\u1822':
                result.append('\ue837');
                CurrentStatus = ISOLATE;
                break;
            case '\u1823':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue83f' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue83e' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1824':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue847' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue846' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1825':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue84f' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append('\ue84e');
                CurrentStatus = ISOLATE;
                break;
            case '\u1826':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue857' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append('\ue856');
                CurrentStatus = ISOLATE;
                break;
            // A final U+1827 has one code and merges no selector.
            case '\u1827':
                result.append('\ue85d');
                CurrentStatus = ISOLATE;
                break;
            // E867 with U+180B, which is consumed, and E866 otherwise.
            case '\u1828':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if(nextChar == '\u180b')
                  { result.append( '\ue867' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue866' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1829':
                result.append('\ue86b');
                CurrentStatus = ISOLATE;
                break;
            // E9CE with U+180B, which is consumed, and E873 otherwise.
            case '\u182a':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue9ce' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue873' );
                CurrentStatus = ISOLATE;
                break;
            // The final U+182B has one code, E89B.
            case '\u182b':
                result.append('\ue89b');
                CurrentStatus = ISOLATE;
                break;
            // E8C8 with U+180B and E8C9 with U+180C, each consumed; E8C7 otherwise.
            case '\u182c':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue8c8' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if( nextChar == '\u180c' )
                  { result.append( '\ue8c9' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue8c7' );
                CurrentStatus = ISOLATE;
                break;
            // Selectors come first: E8E8 for U+180B and E8E9 for U+180C. Without one, a feminine
            // word gives E8E9 and any other word E8E7. U+1821 U+182D yields E82A, E8E9, while
            // U+1820 U+182D yields E822, E8E7.
            case '\u182d':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue8e8' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if( nextChar == '\u180c' )
                  { result.append( '\ue8e9' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                if( feminine )
                { result.append( '\ue8e9' );
                  CurrentStatus = ISOLATE;
                  break;
                }
                result.append('\ue8e7');
                CurrentStatus = ISOLATE;
                break;
            // These final codes for U+182E and U+182F are also what processIntermediate writes for
            // them before U+180E.
            case '\u182e':
                result.append('\ue905');
                CurrentStatus = ISOLATE;
                break;
            case '\u182f':
                result.append('\ue909');
                CurrentStatus = ISOLATE;
                break;
            // E9CC with U+180B and E9CD with U+180C, each consumed; E90D otherwise.
            case '\u1830':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue9cc' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                  else if( nextChar == '\u180c' )
                  { result.append( '\ue9cd' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue90d' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1831':
                result.append('\ue911');
                CurrentStatus = ISOLATE;
                break;
            case '\u1832':
                result.append('\ue918');
                CurrentStatus = ISOLATE;
                break;
            // E91F with U+180B, which is consumed, and E91E otherwise.
            case '\u1833':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue91f' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append( '\ue91e' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1834':
                result.append( '\ue923' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1835':
                result.append( '\ue928' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1836':
                result.append( '\ue92d' );
                CurrentStatus = ISOLATE;
                break;
            case '\u1837':
                result.append('\ue931');
                CurrentStatus = ISOLATE;
                break;
            // E937 with U+180B, which is consumed, and E936 otherwise.
            case '\u1838':
                if( i < docBuffer.length() - 1 )
                { char nextChar = docBuffer.charAt( i + 1 );
                  if( nextChar == '\u180b' )
                  { result.append( '\ue937' );
                    iResult++;
                    CurrentStatus = ISOLATE;
                    break;
                  }
                }
                result.append('\ue936');
                CurrentStatus = ISOLATE;
                break;
            // U+1839–U+1842 each have one final code and do no lookahead.
            case '\u1839':
                result.append('\ue93b');
                CurrentStatus = ISOLATE;
                break;
            case '\u183a':
                result.append('\ue963');
                CurrentStatus = ISOLATE;
                break;
            case '\u183b':
                result.append('\ue98b');
                CurrentStatus = ISOLATE;
                break;
            case '\u183c':
                result.append('\ue9b3');
                CurrentStatus = ISOLATE;
                break;
            case '\u183d':
                result.append('\ue9b7');
                CurrentStatus = ISOLATE;
                break;
            case '\u183e':
                result.append('\ue9bb');
                CurrentStatus = ISOLATE;
                break;
            case '\u183f':
                result.append('\ue9bf');
                CurrentStatus = ISOLATE;
                break;
            case '\u1840':
                result.append('\ue9c3');
                CurrentStatus = ISOLATE;
                break;
            case '\u1841':
                result.append('\ue9c7');
                CurrentStatus = ISOLATE;
                break;
            case '\u1842':
                result.append('\ue9cb');
                CurrentStatus = ISOLATE;
                break;
            // Other characters are copied unchanged and return to ISOLATE.
            default:
                result.append(currentChar);
                CurrentStatus = ISOLATE;
        }
        // The flag gets the same one-step lifetime here; firstconsonant is left to the ISOLATE
        // reset in convert.
        nobreak_202f = false;
        }
        
        return iResult;
    }
    
    /**
     * Reports whether the character at i ends its run. It skips any U+180B, U+180C, U+180D and
     * U+180E after i and returns false only if the first other character is U+180A or lies in
     * U+1820–U+1842. The end of text, U+202F, punctuation and anything else all count as a word
     * end. For U+1820 U+180B U+1821, isFinal(0) is false; for U+1820 U+180B alone it is true. It
     * only reads positions after i.
     */
    private static boolean isFinal( StringBuffer docBuffer, int i )
    {
        // Defaults to true, so an index at or past the last character counts as final.
        boolean result = true;
        int j = i + 1;
        if( j < docBuffer.length() )
        {
            char nextChar = docBuffer.charAt( j );
            
            // Each pass moves j one position over a selector or U+180E. When the run reaches the
            // end of the text, the early return reports true.
            while( j <= docBuffer.length() - 1 && ( nextChar == '\u180b' || nextChar == '\u180c' || nextChar == '\u180d' || nextChar == '\u180e' ) )
            {
                j++;
                if( j >= docBuffer.length() )
                    return result;
                nextChar = docBuffer.charAt( j );
            }
            
            // Only a letter after the skipped run makes the character non-final; a space or U+202F
            // leaves result true.
            if( j <= docBuffer.length() - 1 && ( nextChar == '\u180a' || ( nextChar >= '\u1820' && nextChar <= '\u1842' ) )  )
                result = false;
        }
        return result;
    }

    /**
     * Accepts U+1820–U+1842 plus U+180A–U+180E, which is exactly the union of what isFinal counts
     * as a letter and what it skips. U+1800–U+1809, U+1810–U+1819 and U+202F return false even
     * though the handlers map them. It keeps no state.
     */
    public static boolean isMongolian(char ch) {
        if (ch >= '\u1820' && ch <= '\u1842') {
            return true;
        }

        if (ch == '\u180e' || ch == '\u180b' || ch == '\u180c' || ch == '\u180d'
                || ch == '\u180a') {
            return true;
        }

        return false;
    }
}
