/*
 * Lifecycle states of a syllable sequence: New when built, Done when finished, Renew after reset.
 */
package com.bribenor.readingplantsru.syllables;

public enum SequenceState { New, Done, Renew }
