/*
 * Robolectric tests that set up a fresh MainActivity, click its buttons and read back the pieces
 * text and the choice buttons. The helpers turn the screen into plain values: the text, the number
 * of grey spans (one per completed piece), the button labels, and a click by label. The tests rely
 * on the word list starting with тюльпан followed by сосна.
 */
package com.bribenor.readingplantsru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenor.readingplantsru.syllables.SyllableSequence;
import com.bribenor.readingplantsru.syllables.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts on the first word
     * in syllsMethod.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private CharSequence pieces() {
        return ((TextView) activity.findViewById(R.id.pieces)).getText();
    }

    /**
     * show adds exactly one ForegroundColorSpan per completed piece, so the span count equals the
     * number of pieces done.
     */
    private int completedPieces() {
        Spanned pieces = (Spanned) pieces();
        return pieces.getSpans(0, pieces.length(), ForegroundColorSpan.class).length;
    }

    private List<String> choices() {
        LinearLayout choices = activity.findViewById(R.id.choices);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); ++i) {
            texts.add(((TextView) choices.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * A label that is not on screen gives index -1, getChildAt then returns null, and the click
     * throws.
     */
    private void pick(String piece) {
        LinearLayout choices = activity.findViewById(R.id.choices);
        choices.getChildAt(choices().indexOf(piece)).performClick();
    }

    @Test
    public void syllableModeWalksTheWordToTheNextWord() {
        // In syllsMethod the first word splits into two pieces, and picking both moves on to the
        // second word.
        assertEquals("тюль-пан", pieces().toString());
        pick("тюль");
        pick("пан");
        assertEquals("сос-на", pieces().toString());
    }

    @Test
    public void soundPairModeSplitsTheWordAgainAndWalksIt() {
        // The mode toggle re-splits the same first word into four skladsMethod pieces.
        activity.findViewById(R.id.mode).performClick();
        assertEquals("тю-ль-па-н", pieces().toString());
        for (String piece : new String[]{"тю", "ль", "па", "н"}) {
            pick(piece);
        }
        assertEquals("со-с-на", pieces().toString());
    }

    @Test
    public void choicesAreRelatedPiecesAndAWrongPickDoesNotAdvance() {
        // A separate sequence for the same word supplies the related list, since the screen shows
        // only a shuffled subset of it.
        List<String> related = new SyllableSequence(new Word("тюльпан"), 0, "syllsMethod")
                .currentSyllable().getMatches();
        List<String> offered = choices();
        assertTrue(offered.size() > 1 && offered.contains("тюль"));
        // offered has more than one label, so at least one is not the right piece and wrong ends
        // up non-null.
        String wrong = null;
        for (String piece : offered) {
            assertTrue(piece.equals("тюль") || related.contains(piece));
            if (!piece.equals("тюль")) {
                wrong = piece;
            }
        }
        pick(wrong);
        // After the wrong pick the right piece is still offered and no piece is greyed.
        assertTrue(choices().contains("тюль"));
        assertEquals(0, completedPieces());
    }

    @Test
    public void aPickedPiecePlaysItsSound() {
        List<DataSource> played = new ArrayList<>();
        // Each data source that the shadow player is asked to load is recorded, so the test can
        // see which sound the pick chose.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        pick("тюль");
        // The expected source is the raw resource URI built from the package name and the resource
        // id.
        assertEquals(List.of(DataSource.toDataSource(
                "android.resource://com.bribenor.readingplantsru/" + R.raw.tyull)), played);
    }

    @Test
    public void startAgainResetsTheWord() {
        pick("тюль");
        // One right pick greys one piece; reset clears it and offers the first piece again.
        assertEquals(1, completedPieces());
        activity.findViewById(R.id.reset).performClick();
        assertEquals(0, completedPieces());
        assertTrue(choices().contains("тюль"));
    }
}
