/*
 * Drives GameActivity under Robolectric the way a user and the system would, and turns the scene
 * graph into text for assertions. move parses one command and then either turns scene coordinates
 * into view touches, advances the main looper's clock or drives the network, key and lifecycle
 * state. After that it idles the looper so that posted work runs. screen walks the current scene's
 * entities and then adds the toasts, started intents and tagged log lines not yet reported. The
 * counters toastsSeen and logsSeen, and the draining of started intents, make each event appear in
 * only one screen.
 */
package com.obmerio.simulatorspinner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obmerio.simulatorspinner.base.BaseScene;
import com.obmerio.simulatorspinner.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** Plays the phone's part for GameActivity under Robolectric, one move at a time, and reads the screen. */
public class Phone {
    private static final float SCENE_WIDTH = 450, SCENE_HEIGHT = 800;
    /**
     * Only log lines with these tags are copied into the screen text.
     */
    private static final List<String> LOG_TAGS = List.of("AdMob", "UnityAds", "Vungle", "Audio");

    private final ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Kept so that online can restore the network that existed at start.
     */
    private final NetworkInfo network = connectivityManager.getActiveNetworkInfo();
    /**
     * setup runs create, start and resume, so the game is already on its splash logo once the
     * Phone is constructed.
     */
    private ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
    private int toastsSeen, logsSeen;

    public GameActivity activity() {
        return controller.get();
    }

    /** Plays one line: swipe X1 Y1 X2 Y2, tap X Y, wait S, back, offline, online, pause, resume or restart. */
    public Phone move(String pLine) {
        String[] words = pLine.trim().split("\\s+");
        // n holds the numeric arguments in order. Every word after the command must parse as a
        // float, or parseFloat throws.
        float[] n = new float[words.length - 1];
        for (int i = 1; i < words.length; i++) {
            n[i - 1] = Float.parseFloat(words[i]);
        }
        switch (words[0]) {
            case "swipe":
                // A swipe jumps straight to its end point in one move event, so the game sees only
                // where it starts and where it ends.
                touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
                touch(MotionEvent.ACTION_MOVE, n[2], n[3]);
                touch(MotionEvent.ACTION_UP, n[2], n[3]);
                break;
            case "tap":
                touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
                touch(MotionEvent.ACTION_UP, n[0], n[1]);
                break;
            case "wait":
                // The argument is in seconds, so wait 4.5 idles for 4500 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (n[0] * 1000)));
                break;
            case "back":
                // Only the down event reaches onKeyDown, where GameActivity consumes it.
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "offline":
                // With no active network info, code that checks getActiveNetworkInfo sees no
                // connection.
                shadowOf(connectivityManager).setActiveNetworkInfo(null);
                break;
            case "online":
                shadowOf(connectivityManager).setActiveNetworkInfo(network);
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "restart":
                // The old activity is destroyed first, so its onDestroy reaches the current scene.
                // UserData values carry over because the preferences persist.
                close();
                controller = Robolectric.buildActivity(GameActivity.class).setup();
                break;
            default:
                throw new IllegalArgumentException("Unknown move: " + pLine);
        }
        // Runs whatever the move posted, so its effect shows even without a wait.
        shadowOf(Looper.getMainLooper()).idle();
        // finish under Robolectric only marks the activity, so it is paused, stopped and destroyed
        // here.
        if (activity().isFinishing()) {
            close();
        }
        return this;
    }

    private void close() {
        // Keeps an activity that has already closed from being destroyed a second time, for
        // example on a restart after the game finished.
        if (!activity().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void touch(int pAction, float pX, float pY) {
        View view = activity().findViewById(android.R.id.content);
        // Scene y runs upward while view y runs downward, so y is flipped. On a 450×800 view,
        // scene point (225, 320) becomes view point (225, 480).
        float x = pX * view.getWidth() / SCENE_WIDTH, y = (SCENE_HEIGHT - pY) * view.getHeight() / SCENE_HEIGHT;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
        activity().dispatchTouchEvent(event);
        // obtain takes the event from a shared pool, and recycle returns it.
        event.recycle();
    }

    /** The current scene, what it shows, then the toasts, started intents and stand-in log lines since the last call. */
    public String screen() {
        BaseScene scene = SceneManager.getInstance().getCurrentScene();
        StringBuilder out = new StringBuilder("scene " + scene.getSceneType() + "\n");
        describe(scene, out);
        // toastsSeen counts the toasts already reported, and each new toast adds one line.
        for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
            out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // getNextStartedActivity removes the intent it returns, so each started intent is listed
        // once.
        for (Intent intent; (intent = shadowOf(activity()).getNextStartedActivity()) != null; ) {
            out.append("intent ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            if (LOG_TAGS.contains(logs.get(logsSeen).tag)) {
                out.append("log ").append(logs.get(logsSeen).tag).append(": ").append(logs.get(logsSeen).msg).append('\n');
            }
        }
        // isFinishing stays true, so every later screen keeps the finished line.
        return activity().isFinishing() ? out + "activity finished\n" : out.toString();
    }

    /** Shown: visible, scale and alpha above 0 and centred on the screen; a hidden or zero-scale parent hides its children. */
    private void describe(Entity pParent, StringBuilder pOut) {
        for (int i = 0; i < pParent.getChildCount(); i++) {
            Entity entity = pParent.getChildByIndex(i);
            if (!entity.isVisible() || entity.getScaleX() <= 0) {
                continue;
            }
            // The position is converted through the parent, so nested entities report scene
            // coordinates. Only points inside 0–450 by 0–800 are then kept.
            float[] at = pParent.convertLocalCoordinatesToSceneCoordinates(entity.getX(), entity.getY());
            // A transparent or off-screen entity is not printed, yet the walk below still visits
            // its children.
            if (entity.getAlpha() > 0 && at[0] >= 0 && at[0] <= SCENE_WIDTH && at[1] >= 0 && at[1] <= SCENE_HEIGHT) {
                String what = "Rectangle";
                if (entity instanceof Text) {
                    what = "Text \"" + ((Text) entity).getText() + "\"";
                } else if (entity instanceof AnimatedSprite) {
                    AnimatedSprite sprite = (AnimatedSprite) entity;
                    what = "Sprite " + sprite.getTiledTextureRegion().getAssetPath() + " tile " + sprite.getCurrentTileIndex();
                }
                // Locale.ROOT keeps a dot as the decimal sign. A line reads, for example: Sprite
                // gfx/spinner.png tile 0 at 225,470 scale 1.00 rotation 320 alpha 1.00.
                pOut.append(String.format(Locale.ROOT, "%s at %.0f,%.0f scale %.2f rotation %.0f alpha %.2f%n",
                        what, at[0], at[1], entity.getScaleX(), entity.getRotation(), entity.getAlpha()));
            }
            describe(entity, pOut);
        }
    }
}
