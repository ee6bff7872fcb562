package com.bribenor.readingplantsru.syllables;

import java.util.List;

/**
 * One piece of a SyllableSequence, with the related pieces that SyllableIndex offers beside it.
 */
public class Syllable {
    private int index;
    private String text;
    private int sequenceIndex;
    private String method;
    private boolean isSequential;
    private boolean completed;
    private List<String> matches;

    Syllable(int index, String text, int sequenceIndex, String method, boolean isSequential) {
        this.index = index;
        this.text = text;
        this.sequenceIndex = sequenceIndex;
        this.method = method;
        this.isSequential = isSequential;
        // an empty text throws here, which SyllableSequence reports as a failed split
        this.matches = SyllableIndex.findMatches(text, method);
    }

    public String getText() {
        return text;
    }

    public List<String> getMatches() {
        return matches;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void complete() {
        completed = true;
    }

    public void reset() {
        completed = false;
    }
}
