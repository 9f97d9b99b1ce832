/*
 * Plays the whole game under Robolectric through a Phone and checks what the screen shows, which
 * ads and store intents fire and what UserData stores. The Phone field builds a fresh activity for
 * each test. UserData is the same shared instance the game uses, so a test can preset counters
 * before its moves. play runs a list of moves and returns one screen, where logs, toasts and
 * intents appear once, on the first read after they happen. The timings follow the game: the
 * splash fade takes 1 s, a tap spin 2 s and the score animation 2 s.
 */
package com.obmerio.simulatorspinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmerio.simulatorspinner.extras.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * A store intent is this prefix plus the end of the target app's package name, as in STORE +
     * "magicstick".
     */
    private static final String STORE = "intent android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.obmerio.";
    private static final String NO_INTERNET = "toast ERROR: No Internet Connection!";
    private final Phone phone = new Phone();
    private final UserData userData = UserData.getInstance();

    /**
     * Only one screen is read, after the last move, yet it still holds every earlier move's logs,
     * toasts and intents, because screen reports everything not yet seen.
     */
    private String play(String... pMoves) {
        for (String move : pMoves) {
            phone.move(move);
        }
        return phone.screen();
    }

    /** A tap is a swipe of length 0: a 2 s spin, then the 2 s score animation. */
    private String round() {
        // The 4.5 s wait covers the 2 s spin plus the 2 s animation, with half a second to spare.
        return play("tap 225 320", "wait 4.5");
    }

    @Test
    public void startShowsSplashLogoThenMainSceneUnderAFadingCover() {
        // Phone sets up the activity on construction, so the splash logo is up before any time
        // passes.
        assertTrue(phone.screen().startsWith("scene SCENE_SPLASH_LOGO\nSprite gfx/logo.png"));
        // Waiting 1.05 s lets the 1 s fade finish, so the main scene replaces the splash.
        String screen = play("wait 1.05");
        assertTrue(screen.startsWith("scene SCENE_MENU\nSprite gfx/background.png"));
        // Both scores start at 0. The text at x 70 is the score and the text at x 390 is the best,
        // as the later checks show. The Rectangle at 225,400 is the full-screen cover.
        for (String shown : new String[] {"gfx/spinner.png", "gfx/swipe.png", "\"SCORE\"", "\"BEST\"", "Text \"0\" at 70,725",
                "Text \"0\" at 390,725", "\"SWIPE TO SPIN\"", "Rectangle at 225,400"}) {
            assertTrue(shown, screen.contains(shown));
        }
        // One more second fades the cover out completely.
        screen = play("wait 1");
        assertFalse(screen.contains("Rectangle"));
        // With nothing played yet, there is no new-spinner button, rating prompt or promo.
        assertFalse(screen.contains("newspinner") || screen.contains("doyoulike") || screen.contains("gfx/ad"));
    }

    @Test
    public void spinEndsAfterItsDurationAndScoresTheDragLength() {
        // A 320-unit upward drag. After 19 s the spin and its score animation are still running,
        // and by 23 s both are over.
        play("wait 1.5", "swipe 225 640 225 320", "wait 19");
        assertFalse(phone.screen().contains("newspinner"));
        String screen = play("wait 4");
        // The 320-unit drag scores 32 and, as the first score, also sets the best.
        assertTrue(screen.contains("Text \"32\" at 70,725"));
        assertTrue(screen.contains("Text \"32\" at 390,725"));
        assertTrue(screen.contains("Sprite gfx/newspinner.png tile 0 at 235,740"));
        assertTrue(screen.contains("\"SWIPE TO SPIN\""));
        // When a spin ends, the music is paused first and then the death sound plays.
        assertTrue(screen.contains("log Audio: sfx/music.ogg paused\nlog Audio: sfx/death.ogg plays"));
        // The best score shows again in a fresh activity, so it is saved in UserData and not just
        // shown.
        assertTrue(play("restart", "wait 1.5").contains("Text \"32\" at 390,725"));
        // One finished spin counts as one round played.
        assertEquals(1, userData.getCountPlayed());
    }

    @Test
    public void chainedSwipesMultiplyTheTurnUpToTheFifth() {
        // The spinner's rotation after each of five 80-unit swipes, with 9.5 s after each one.
        String[] targets = {"320", "640", "960", "1920", "3200"};
        play("wait 1.5");
        for (int i = 0; i < 5; i++) {
            String screen = play("swipe 225 400 225 320", "wait 9.5");
            assertTrue(screen.contains("spinner.png tile 0 at 225,470 scale 1.00 rotation " + targets[i] + " "));
            // The counter drops by one for each swipe, and the fifth swipe shows DONE! instead.
            assertTrue(screen.contains(i < 4 ? "\"SWIPES LEFT:" + (4 - i) + "\"" : "\"DONE!\""));
        }
        // With no swipes left, the swipe hint is gone.
        assertFalse(phone.screen().contains("gfx/swipe.png"));
    }

    @Test
    public void firstSwipeIsCappedAndAWeakerOneIsIgnored() {
        // A 160-unit first swipe, and then, 2 s into the spin, a 16-unit one.
        play("wait 1.5", "swipe 225 480 225 320", "wait 2");
        // The weak swipe still uses up a swipe, leaving 3.
        assertTrue(play("swipe 225 336 225 320", "wait 0.1").contains("\"SWIPES LEFT:3\""));
        String screen = play("wait 17");
        // It adds no turn, though: the spin stops at rotation 360 and scores 1.
        assertTrue(screen.contains("spinner.png tile 0 at 225,470 scale 1.00 rotation 360 "));
        assertTrue(screen.contains("Text \"1\" at 70,725"));
    }

    @Test
    public void newSpinnerButtonShowsAnInterstitialAndReloadsTheScene() {
        play("wait 1.5");
        round();
        // The tap at (235, 740) presses the new-spinner button the round left on screen.
        String screen = play("tap 235 740", "wait 0.3");
        // The press shows an AdMob interstitial, counts the press and reloads through the splash
        // logo. After the fade, the new main scene shows a score of 0.
        assertTrue(screen.startsWith("scene SCENE_SPLASH_LOGO"));
        assertTrue(screen.contains("log AdMob: interstitial"));
        assertEquals(1, userData.getNewSpinnerCount());
        assertTrue(play("wait 1").contains("Text \"0\" at 70,725"));
    }

    @Test
    public void everyFourthPressPlaysAVideoAlternatingUnityAndVungle() {
        // A count of 3 makes the next press the fourth, and tile 1 of the button marks it.
        userData.setNewSpinnerCount(3);
        play("restart", "wait 1.5");
        assertTrue(round().contains("newspinner.png tile 1"));
        assertTrue(play("tap 235 740", "wait 0.3").contains("log UnityAds: video shown"));
        // A count of 7 makes the next press the eighth. That press plays a Vungle video and shows
        // neither a Unity video nor an interstitial.
        userData.setNewSpinnerCount(7);
        play("wait 1.5");
        round();
        String screen = play("tap 235 740", "wait 0.3");
        assertTrue(screen.contains("log Vungle: video played"));
        assertFalse(screen.contains("AdMob") || screen.contains("UnityAds"));
    }

    @Test
    public void ratingPromptComesOnTheFourthRoundAndYesOpensTheStore() {
        // Rounds 3 and 4 are played here. Only round 4 brings the prompt, 2.5 s after that round
        // ends.
        userData.setCountPlayed(2);
        play("wait 1.5");
        round();
        assertFalse(play("wait 2.5").contains("doyoulike"));
        round();
        String screen = play("wait 2.5");
        assertTrue(screen.contains("Sprite gfx/doyoulike.png tile 0 at 225,400"));
        // While the prompt is up, a tap on the field starts no spin.
        assertFalse(play("tap 225 600", "wait 0.5").contains("SWIPES LEFT"));
        // The tap at (145, 295) is Yes: it opens the store page, hides the prompt and saves the
        // like.
        screen = play("tap 145 295", "wait 0.5");
        assertTrue(screen.contains(STORE + "simulatorspinner"));
        assertFalse(screen.contains("doyoulike"));
        assertTrue(userData.isLiked());
    }

    @Test
    public void ratingPromptYesOfflineWarnsAndNoClosesIt() {
        userData.setCountPlayed(3);
        play("wait 1.5");
        round();
        // Offline, Yes only shows a toast. The prompt stays and the like is not saved.
        String screen = play("wait 2.5", "offline", "tap 145 295", "wait 0.5");
        assertTrue(screen.contains(NO_INTERNET));
        assertTrue(screen.contains("doyoulike.png tile 0 at 225,400"));
        assertFalse(userData.isLiked());
        // The tap at (345, 295) is No: it closes the prompt without starting an intent but still
        // saves the like, so the prompt does not come back.
        screen = play("tap 345 295", "wait 1.5");
        assertFalse(screen.contains("doyoulike") || screen.contains("intent"));
        assertTrue(userData.isLiked());
    }

    @Test
    public void ratingPromptOnlyWhileNotLikedAndOnline() {
        userData.setCountPlayed(3);
        // Going offline before round 4 keeps the prompt from showing at all.
        play("wait 1.5", "offline");
        round();
        assertFalse(play("wait 2.5").contains("doyoulike"));
        // A liked player is not asked again, even when online.
        userData.setLike(true);
        play("online");
        round();
        assertFalse(play("wait 2.5").contains("doyoulike"));
    }

    @Test
    public void onceLikedAnInterstitialFollowsEveryThirdRound() {
        userData.setLike(true);
        userData.setCountPlayed(1);
        play("wait 1.5");
        // Round 2 shows no interstitial, and round 3 does.
        assertFalse(round().contains("AdMob"));
        assertTrue(round().contains("log AdMob: interstitial"));
    }

    @Test
    public void promoYesOpensItsStorePageAndSavesItsFlag() {
        userData.setLike(true);
        // For a liked player, round 11 brings promo slot 1, which is the ad1 icon.
        userData.setCountPlayed(10);
        play("wait 1.5");
        assertTrue(round().contains("Sprite gfx/ad1.png"));
        // The tap at (350, 200) is the promo's Yes: it opens the store page, hides the promo and
        // saves its flag.
        String screen = play("tap 350 200", "wait 0.5");
        assertTrue(screen.contains(STORE + "magicstick"));
        assertFalse(screen.contains("gfx/ad1.png"));
        assertTrue(userData.isPromo1Opened());
    }

    @Test
    public void promoSlotFollowsRoundsPlayedWhileItsFlagIsUnset() {
        userData.setLike(true);
        play("wait 1.5");
        // Rounds 11, 17, 23 and 29 bring promos 1 to 4, one icon at a time.
        String[] slots = {"11", "17", "23", "29"};
        for (int i = 0; i < 4; i++) {
            userData.setCountPlayed(Integer.parseInt(slots[i]) - 1);
            String screen = round();
            for (int icon = 1; icon <= 4; icon++) {
                assertEquals(icon == i + 1, screen.contains("Sprite gfx/ad" + icon + ".png"));
            }
            // The tap at (100, 200) closes the promo.
            assertFalse(play("tap 100 200", "wait 0.5").contains("gfx/ad"));
        }
        // Once promo 2's flag is set, round 17 shows no promo.
        userData.setPromo2Opened(true);
        userData.setCountPlayed(16);
        assertFalse(round().contains("gfx/ad"));
    }

    @Test
    public void promoYesOfflineWarnsAndLeavesTheFlagUnset() {
        userData.setLike(true);
        userData.setCountPlayed(28);
        play("wait 1.5");
        round();
        // Round 29 brings promo 4, and an offline Yes on it only warns.
        assertTrue(play("offline", "tap 350 200", "wait 0.5").contains(NO_INTERNET));
        assertFalse(userData.isPromo4Opened());
    }

    @Test
    public void backOnTheMainSceneShowsTheSplashLogoThenCloses() {
        // Back during a spin pauses the music and shows the splash logo, but the activity keeps
        // running until the fade ends.
        String screen = play("wait 1.5", "swipe 225 640 225 320", "back");
        assertTrue(screen.startsWith("scene SCENE_SPLASH_LOGO"));
        assertTrue(screen.contains("log Audio: sfx/music.ogg paused"));
        assertFalse(screen.contains("activity finished"));
        assertTrue(play("wait 1.1").contains("activity finished"));
    }

    @Test
    public void backOnTheSplashLogoClosesAtOnce() {
        // On the splash logo, back finishes the activity at once, with no fade.
        assertTrue(play("back").contains("activity finished"));
    }

    @Test
    public void pauseAndResumeReachTheScene() {
        String screen = play("wait 1.5", "swipe 225 640 225 320", "pause");
        // Pausing the activity pauses the music before Vungle.
        assertTrue(screen.contains("log Audio: sfx/music.ogg paused\nlog Vungle: paused"));
        assertTrue(play("resume").contains("log Vungle: resumed"));
    }
}
