/*
 * Shows one word from the resource list split into pieces by SyllableSequence, greys the pieces
 * already done, and offers the current piece as a button among a few of its related pieces. Each
 * pick plays that piece's sound, but only the right pick advances the sequence; finishing the last
 * piece loads the next word. The mode button re-splits the same word the other way and the reset
 * button clears progress. The sequence field is state shared by show, pick and both listeners, so
 * loadWord must set it before any of them runs.
 */
package com.bribenor.readingplantsru;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenor.readingplantsru.syllables.Syllable;
import com.bribenor.readingplantsru.syllables.SyllableIndex;
import com.bribenor.readingplantsru.syllables.SyllableSequence;
import com.bribenor.readingplantsru.syllables.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the words of the list piece by piece: the child picks the current piece among related
 * ones, hears it, and the next word comes when the last piece is picked.
 */
public class MainActivity extends Activity {
    /**
     * Total buttons: the current piece plus at most CHOICES - 1 related pieces, so ten matches
     * give four buttons and one match gives two.
     */
    private static final int CHOICES = 4;
    private String[] words;
    private int wordIndex;
    /**
     * Passed to SyllableSequence and toggled between the two strings at the mode button; the
     * sequence splits the word differently for each.
     */
    private String mode = "syllsMethod";
    private SyllableSequence sequence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        words = getResources().getStringArray(R.array.words);
        // Toggling keeps wordIndex, so the same word is split again from its first piece and any
        // progress on it is dropped.
        findViewById(R.id.mode).setOnClickListener(v -> {
            mode = mode.equals("syllsMethod") ? "skladsMethod" : "syllsMethod";
            loadWord();
        });
        findViewById(R.id.reset).setOnClickListener(v -> {
            // Reset returns the cursor to the first piece and clears every completed flag, and
            // show then redraws the grey marks and buttons.
            sequence.reset();
            show();
        });
        // Must run before any click, because both listeners and pick dereference sequence.
        loadWord();
    }

    private void loadWord() {
        sequence = new SyllableSequence(new Word(words[wordIndex]), wordIndex, mode);
        show();
    }

    private void show() {
        SpannableStringBuilder pieces = new SpannableStringBuilder();
        for (Syllable s : sequence.getSyllables()) {
            // The hyphen goes only between pieces, giving text such as "тюль-пан".
            if (pieces.length() > 0) {
                pieces.append('-');
            }
            // Recorded before the append so the grey span covers just this piece and never the
            // hyphen before it.
            int start = pieces.length();
            pieces.append(s.getText());
            if (s.isCompleted()) {
                pieces.setSpan(new ForegroundColorSpan(Color.GRAY), start, pieces.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ((TextView) findViewById(R.id.pieces)).setText(pieces);

        // Not null here: pick loads the next word instead of calling show once the sequence is
        // done.
        Syllable current = sequence.currentSyllable();
        // Copied so the shuffle does not reorder the list held by the syllable.
        List<String> offered = new ArrayList<>(current.getMatches());
        Collections.shuffle(offered);
        // The subList view is copied into its own list so that adding the right piece next does
        // not write through to the shuffled copy.
        offered = new ArrayList<>(offered.subList(0, Math.min(CHOICES - 1, offered.size())));
        offered.add(current.getText());
        // Shuffled again, because without it the right piece would always be the last button.
        Collections.shuffle(offered);

        LinearLayout choices = findViewById(R.id.choices);
        // Old buttons are removed first; otherwise each redraw would add to them.
        choices.removeAllViews();
        for (String piece : offered) {
            Button choice = new Button(this);
            choice.setText(piece);
            choice.setOnClickListener(v -> pick(piece));
            choices.addView(choice);
        }
    }

    private void pick(String piece) {
        // The sound plays for any pick, right or wrong.
        play(piece);
        // A wrong pick returns without redrawing, so the same buttons stay and nothing is greyed.
        if (!piece.equals(sequence.currentSyllable().getText())) {
            return;
        }
        sequence.advance();
        if (sequence.isDone()) {
            // The modulo wraps back to the first word after the last one.
            wordIndex = (wordIndex + 1) % words.length;
            loadWord();
        } else {
            show();
        }
    }

    private void play(String piece) {
        int resId = SyllableIndex.lookupResId(piece);
        // Zero means the piece has no raw sound resource, so nothing plays.
        if (resId == 0) {
            return;
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, hence the check;
        // each player releases itself when it finishes.
        MediaPlayer player = MediaPlayer.create(this, resId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
