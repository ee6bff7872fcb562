package com.bribenor.readingplantsru;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity under Robolectric and prints what its screen shows. A plain test run
 * skips it; README.md gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder("word: ");
        screen.append(((TextView) activity.findViewById(R.id.pieces)).getText()).append("\nchoices:");
        LinearLayout choices = activity.findViewById(R.id.choices);
        for (int i = 0; i < choices.getChildCount(); ++i) {
            screen.append(" [").append(((TextView) choices.getChildAt(i)).getText()).append(']');
        }
        System.out.println(screen);
    }
}
