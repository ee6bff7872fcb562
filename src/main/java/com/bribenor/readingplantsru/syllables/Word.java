package com.bribenor.readingplantsru.syllables;

/**
 * A word of the list; SyllableSequence splits its text.
 */
public class Word {
    final String text;

    public Word(String text) {
        this.text = text;
    }
}
