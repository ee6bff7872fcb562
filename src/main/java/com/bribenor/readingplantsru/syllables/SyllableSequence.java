/*
 * Splits one word into syllables in one of two modes and tracks progress through them. The
 * constructor stores the word, its sequence index and the mode, then builds a Syllable array.
 * syllsMethod cuts the word between vowels, and skladsMethod pairs each consonant with a following
 * vowel or soft sign. A cursor walks the array as advance is called: it completes each syllable
 * and sets the state to Done after the last one. reset rewinds the cursor and every syllable and
 * sets the state to Renew.
 */
package com.bribenor.readingplantsru.syllables;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyllableSequence {
    private String mode;
    private Syllable[] syllables;
    private SequenceState state;
    private int cursor;
    private Word word;
    private int index;
    /**
     * Lowercase vowel set used by both splitters; isVowel lowercases its input first, and
     * splitByVowels lowercases the whole word.
     */
    private static char[] vowels = {'а', 'я', 'у', 'ю', 'и', 'ы', 'э', 'е', 'о', 'ё'};
    FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();


    /**
     * The fields must be assigned before loadSyllables runs, because it reads mode, word and
     * index.
     */
    public SyllableSequence(Word word, int index, String mode) {
        this.word = word;
        this.mode = mode;
        this.index = index;
        loadSyllables();
        state = SequenceState.New;
        cursor = 0;
    }

    private Syllable[] buildSimpleSyllables(String word, int sequenceIndex) {

        List<String> strings = splitSimple(word);
        Syllable[] retData = new Syllable[strings.size()];

        for (int i = 0; i < strings.size(); ++i) {
            boolean isSequential = (i == 0);
            retData[i] = new Syllable(i, strings.get(i), sequenceIndex, "skladsMethod", isSequential);
        }
        return retData;
    }

    private Syllable[] buildSyllables(String word, int sequenceIndex) {
        try {
            List<String> strings = splitByVowels(word);
            Syllable[] retData = new Syllable[strings.size()];

            for (int i = 0; i < strings.size(); ++i) {
                boolean isSequential = (i == 0);
                retData[i] = new Syllable(i, strings.get(i), sequenceIndex, "syllsMethod", isSequential);
            }
            return retData;
        } catch (Exception e) {
            Log.d("Error", "CreateSyllables crashed: " + e.getMessage());
            crashLogger.recordException(new Throwable("CreateSyllables crashed " + e.getMessage()));
        }
        return null;
    }

    // a consonant followed by a vowel or a soft sign is taken as one pair
    private List<String> splitSimple(String word) {

        List<String> sounds = new ArrayList<>();
        char[] chars = word.toCharArray();

        for (int i = 0; i < chars.length; ++i) {
            // Example: "клён" gives "к" (the next letter л is a consonant), "лё" (the i++ then
            // skips ё), and "н" (the last letter). A vowel or й always stands alone, and the ь
            // test is case-sensitive.
            if (isVowel(chars[i]) || chars[i] == 'й' || i + 1 >= chars.length
                    || (!isVowel(chars[i + 1]) && chars[i + 1] != 'ь')) {
                sounds.add(String.valueOf(chars[i]));
            } else {
                sounds.add(String.copyValueOf(chars, i++, 2));
            }
        }
        return sounds;
    }

    private static boolean isVowel(char c) {
        c = Character.toLowerCase(c);

        for (char v : vowels) {
            if (c == v)
                return true;
        }

        return false;
    }

    /**
     * Cuts the lowercased word midway between each pair of neighbouring vowels. It works from the
     * last pair backwards, so each cut only shortens the remaining prefix, then it reverses the
     * pieces. When an odd number of consonants sits between two vowels, the extra one goes to the
     * later piece, and a soft or hard sign at the cut moves to the earlier piece. Example:
     * "тюльпан" has vowels at 1 and 5, a gap of 3, and a cut at 3 on ь, which moves to 4, giving
     * "тюль" and "пан". A word with no vowel comes back whole.
     */
    private List<String> splitByVowels(String wordIn) {

        String word = wordIn.toLowerCase();

        //locate vowels
        List<Integer> vowelPositions = new ArrayList<>();
        int position = 0;
        for (char c : word.toCharArray()) {
            for (char v : vowels) {
                if (c == v) {
                    vowelPositions.add(position);
                    break;
                }
            }
            ++position;
        }

        //slice
        List<String> regions = new ArrayList<>();

        for (int i = vowelPositions.size() - 1; i > 0; --i) {
            int gap = vowelPositions.get(i) - vowelPositions.get(i - 1) - 1;
            int breakPoint = vowelPositions.get(i - 1) + 1 + (gap / 2);
            String breakChar = word.substring(breakPoint, breakPoint + 1);

            if (breakChar.equals("ь") || breakChar.equals("ъ")) {
                breakPoint++;
            }
            regions.add(word.substring(breakPoint));
            word = word.substring(0, breakPoint);
        }

        regions.add(word);
        Collections.reverse(regions);
        return regions;
    }


    public Word getWord() {
        return word;
    }


    /**
     * Any mode other than the two names leaves syllables null.
     */
    public void loadSyllables() {

        switch (mode) {
            case "syllsMethod": {
                this.syllables = buildSyllables(word.text, index);
                break;
            }
            case "skladsMethod": {
                this.syllables = buildSimpleSyllables(word.text, index);
            }
        }

    }


    public boolean isDone() {
        return state == SequenceState.Done;
    }


    public Syllable[] getSyllables() {
        if (this.syllables == null) {
            loadSyllables();
        }

        return this.syllables;
    }

    /**
     * Must not be called after the last syllable, because the cursor then equals the array length
     * and indexing throws.
     */
    public void advance() {

        getSyllables()[cursor].complete();
        ++cursor;
        if (cursor == getSyllables().length) {
            markDone();
        }

    }

    public void markDone() {
        this.state = SequenceState.Done;

    }

    /**
     * Returns null once every syllable has been completed.
     */
    public Syllable currentSyllable() {
        if (cursor == getSyllables().length) {
            return null;
        }
        return syllables[cursor];
    }

    public int getCursor() {
        return cursor;
    }


    /**
     * Keeps the built syllables and only rewinds them. The state becomes Renew rather than New, so
     * isDone is false again.
     */
    public void reset() {
        state = SequenceState.Renew;
        cursor = 0;
        for (Syllable s : this.syllables) {
            if (s != null)
                s.reset();
        }

    }
}
