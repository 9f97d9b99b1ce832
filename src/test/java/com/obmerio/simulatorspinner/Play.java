/*
 * Plays the game from a moves file. It starts a Phone and prints the first screen, then plays each
 * non-blank line and prints the move after "> " followed by the screen it leads to. The file path
 * comes from the system property moves, and an unknown move stops the run with Phone's
 * IllegalArgumentException.
 */
package com.obmerio.simulatorspinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start command: mvn -q test -Dtest=Play -Dmoves=FILE plays the game, one move a line, printing the screen after each. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Phone phone = new Phone();
        System.out.print("> start\n" + phone.screen());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("moves")))) {
            if (!line.isBlank()) {
                System.out.print("> " + line + "\n" + phone.move(line).screen());
            }
        }
    }
}
