/*
 * Robolectric tests of SyllableSequence: how each mode splits a word, how the cursor walks to done
 * and back, and how a failed split is recorded. The crash test reads the list kept by the single
 * FirebaseCrashlytics instance. That list persists across tests in the same process, so the test
 * compares its size before and after.
 */
package com.bribenor.readingplantsru.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyllableSequenceTest {

    /**
     * Builds a sequence at index 0 and returns its piece texts in order.
     */
    private static List<String> pieces(String word, String mode) {
        List<String> texts = new ArrayList<>();
        for (Syllable s : new SyllableSequence(new Word(word), 0, mode).getSyllables()) {
            texts.add(s.getText());
        }
        return texts;
    }

    @Test
    public void splitByVowelsKeepsASoftSignLeftAndAOneVowelWordWhole() {
        assertEquals(List.of("тюль", "пан"), pieces("тюльпан", "syllsMethod"));
        // A capitalised word still gives lowercase pieces.
        assertEquals(List.of("сос", "на"), pieces("Сосна", "syllsMethod"));
        // A word with one vowel stays as one piece.
        assertEquals(List.of("клён"), pieces("клён", "syllsMethod"));
    }

    @Test
    public void splitSimplePairsAConsonantWithAVowelOrSoftSignButNeverPairsЙ() {
        // skladsMethod pairs each consonant with the vowel or soft sign after it and leaves a
        // trailing consonant alone.
        assertEquals(List.of("тю", "ль", "па", "н"), pieces("тюльпан", "skladsMethod"));
        // "й" is never paired and stands as its own piece.
        assertEquals(List.of("ча", "й", "ни", "к"), pieces("чайник", "skladsMethod"));
    }

    @Test
    public void cursorWalksToDoneAndResetRenewsIt() {
        // "сосна" has two pieces, so two advances reach done, and currentSyllable is then null.
        SyllableSequence sequence = new SyllableSequence(new Word("сосна"), 0, "syllsMethod");
        sequence.advance();
        assertFalse(sequence.isDone());
        assertEquals("на", sequence.currentSyllable().getText());
        sequence.advance();
        assertTrue(sequence.isDone());
        assertNull(sequence.currentSyllable());

        // reset puts the cursor back at 0 and clears the completed flag on every piece.
        sequence.reset();
        assertFalse(sequence.isDone());
        assertEquals(0, sequence.getCursor());
        for (Syllable s : sequence.getSyllables()) {
            assertFalse(s.isCompleted());
        }
    }

    @Test
    public void aFailedSplitIsReportedAsACrash() {
        // Counting from before lets the test pass however many exceptions earlier tests left in
        // the shared list.
        List<Throwable> recorded = FirebaseCrashlytics.getInstance().getRecorded();
        int before = recorded.size();
        // An empty word makes a Syllable throw. The constructor records the exception instead of
        // passing it on, so this call returns normally.
        new SyllableSequence(new Word(""), 0, "syllsMethod");
        assertEquals(before + 1, recorded.size());
        // The recorded exception's message starts with the fixed prefix the sequence adds.
        assertTrue(recorded.get(before).getMessage().startsWith("CreateSyllables crashed"));
    }
}
