/*
 * Plain JUnit tests of SyllableIndex.findMatches in both modes and of lookupResId. They mostly
 * check properties every match must have, such as length and shared letters, plus a few required
 * members, rather than exact lists.
 */
package com.bribenor.readingplantsru.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribenor.readingplantsru.R;

import org.junit.Test;

import java.util.List;

public class SyllableIndexTest {

    @Test
    public void syllsMethodFiltersByLengthAndSharedLetters() {
        // In syllsMethod "ба" yields pieces of at most three letters that share a letter with it,
        // and never "ба" itself.
        List<String> matches = SyllableIndex.findMatches("ба", "syllsMethod");
        assertTrue(matches.containsAll(List.of("б", "а", "аб", "бу")));
        assertFalse(matches.contains("ба"));
        for (String s : matches) {
            assertTrue(s.length() <= 3 && (s.contains("б") || s.contains("а")));
        }
        // A four-letter query allows matches up to four letters, and here the query itself is
        // among them.
        List<String> longQuery = SyllableIndex.findMatches("тюль", "syllsMethod");
        assertTrue(longQuery.contains("тюль"));
        for (String s : longQuery) {
            assertTrue(s.length() <= 4);
        }
        assertTrue(SyllableIndex.findMatches("а", "syllsMethod").contains("а"));
        // An "Й" query still yields "ба" among its matches.
        assertTrue(SyllableIndex.findMatches("Й", "syllsMethod").contains("ба"));
    }

    @Test
    public void skladsMethodKeepsShortKeysAndEveryLoneLetterForALoneLetter() {
        // For a lone-letter query in skladsMethod, matches are single letters or two-letter pieces
        // containing that letter, and the letter itself is left out.
        List<String> matches = SyllableIndex.findMatches("к", "skladsMethod");
        assertTrue(matches.containsAll(List.of("а", "ка", "ук")));
        assertFalse(matches.contains("к"));
        for (String s : matches) {
            assertTrue(s.length() == 1 || s.length() == 2 && s.contains("к"));
        }
        assertTrue(SyllableIndex.findMatches("й", "skladsMethod").contains("ба"));
    }

    @Test
    public void anUnknownModeMatchesNothing() {
        // An unknown mode gives an empty list rather than null.
        assertTrue(SyllableIndex.findMatches("ба", "other").isEmpty());
    }

    @Test
    public void lookupResIdGivesTheRawIdOrZero() {
        assertEquals(R.raw.tyull, (int) SyllableIndex.lookupResId("тюль"));
        // The lookup is case-sensitive: the capitalised form finds no resource and gives 0.
        assertEquals(0, (int) SyllableIndex.lookupResId("Тюль"));
    }
}
