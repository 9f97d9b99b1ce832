/*
 * Runs the main play screen of a spinner game: a swipe becomes a timed rotation of the spinner
 * sprite, and when the rotation ends the swipe length becomes a score while the best score and
 * play count are updated in UserData. Up to five releases per spin can each restart the rotation
 * toward a larger target. The shared isActive flag makes the scene ignore releases while the score
 * animation, the rating panel or the promo panel is up, and those panels' buttons clear it again.
 * The new spinner button appears only after a score; it picks a video ad (Vungle or Unity Ads) or
 * an AdMob interstitial from a saved counter and then returns to the splash scene. Ad, Vungle and
 * Toast calls are posted to the Android UI thread because touch and modifier callbacks run on the
 * engine's thread.
 */
package com.obmerio.simulatorspinner.scene;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obmerio.simulatorspinner.base.BaseScene;
import com.obmerio.simulatorspinner.extras.UserData;
import com.obmerio.simulatorspinner.manager.SceneManager;
import com.obmerio.simulatorspinner.object.Color100;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener{
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    Color100[] colors100;
    AnimatedSprite newSpinnerButton, spinner, swipe;
    /**
     * angle holds the signed swipe distance on release and is then scaled into the absolute
     * rotation target in degrees; angleScore is the unsigned distance divided by ten, read later
     * as the score.
     */
    float angle, angleScore;

    Text bestLabel, scoreLabel, tap, best, score, swipeCountT, title;
    private Rectangle rectangleIn, rectangleOut;

     int scoreNum;
    /**
     * True while a panel or the end-of-spin score animation is showing; onSceneTouchEvent does
     * nothing on release while it is set.
     */
    boolean isActive = false;
    int playedCount = 0;

    private final int CURRENT_LEVEL=1;

    //Game State Variables

    private boolean started = false;
    private boolean dead = false;


    private int scoreNumber = 0;

    Text scoreBig;


    @Override
    public void createScene() {
        // Children attached later draw on top, so the promo panel from createAd covers the rating
        // panel, and the transition rectangles added last cover everything.
        createBackground();

        // Register Scene Touch
        this.setOnSceneTouchListener(this);
        // Binding on action down sends the move and up events to the area that got the down, so a
        // button's release branch still runs if the finger drifts off it.
        this.setTouchAreaBindingOnActionDownEnabled(true);

        createSpinner();
        createSwipe();
        createTexts();

        createNewSpinnerButton();
        createDoYouLike();

        createAd();

        // vungle
        vunglePub = VunglePub.getInstance();
        // Vungle's init is posted to the UI thread, like the other SDK and Toast calls in this
        // scene.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Initialize the Vungle SDK
                vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
            }
        });

        transitions();

        // The interstitial loads with the scene and again after each show; showAdmobInterstitial
        // skips silently if it has not finished loading.
        loadAdmobInterstitial();
    }

    @Override
    public void onBackKeyPressed() {
        // The music keeps looping while a spin runs, so it is paused here on the way back to the
        // splash scene.
        SceneManager.getInstance().loadSplashLogoSceneFromMenu(engine);
        resourcesManager.backgroundMusic.pause();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
    }

    private void createBackground() {
        setBackground(new Background(1f, 1f, 1f));

        AnimatedSprite back;
        back = new AnimatedSprite(225, 400,resourcesManager.mBackground, vbom);
        attachChild(back);
    }

    private void createSpinner() {

        spinner = new AnimatedSprite(225, 470,resourcesManager.gSpinner, vbom);
        attachChild(spinner);


    }

    private void createSwipe() {

        swipe = new AnimatedSprite(215, 200,resourcesManager.gSwipe, vbom);
        attachChild(swipe);
        // One loop lasts 3.5 s: fade in while moving from x 100 to 150, slide to 300 over 2.5 s,
        // then fade out while moving to 350.
        swipe.setScale(0.6f);
        swipe.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(0.5f,0,1),
                new MoveXModifier(0.5f, 100,150)),
                new MoveXModifier(2.5f, 150,300),
                new ParallelEntityModifier(new AlphaModifier(0.5f,1,0),
                        new MoveXModifier(0.5f, 300,350))

                )));


        // The length of the initial string sets how many characters this Text can hold in later
        // setText calls; the same sizing is used for the other labels.
        swipeCountT =  new Text(225, 100, resourcesManager.fTitle, "000000000000000000000000000000000", vbom);
        attachChild(swipeCountT);

        swipeCountT.setText("SWIPES LEFT:5");
        swipeCountT.setColor(Color.CYAN);
        // The counter stays hidden until the first rotation starts in onModifierStarted.
        swipeCountT.setVisible(false);
    }

    Rectangle doYouBack;
    AnimatedSprite doYouLikeBack, doYouLikeYes, doYouLikeNo;

    private void createDoYouLike() {

        // The full-screen white cover starts at scale 0 and alpha 0, so it shows nothing until
        // showDoYouLike scales it to 1 and fades it in.
        doYouBack = new Rectangle(225, 400, 450, 800, vbom);
        doYouBack.setColor( 1f, 1f, 1f);
        doYouBack.setScale(0);
        doYouBack.setAlpha(0f);
        attachChild(doYouBack);

        // The panel waits at y 960, beyond the 800-high area that the full-screen rectangles
        // cover, and showDoYouLike slides it down to 400.
        doYouLikeBack = new AnimatedSprite(225, 960,resourcesManager.gDoyoulikeRegion, vbom);
        attachChild(doYouLikeBack);

        // Each button here follows the same press pattern: down grows it to 1.1, move returns it
        // to 1, and up shrinks it back, with the action in onModifierFinished, 0.1 s after
        // release.
        doYouLikeYes = new AnimatedSprite(120, 45,resourcesManager.gDoyoulikeButtonsRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pTouchEvent.getAction() ==  TouchEvent.ACTION_DOWN) {
                    registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.1f));
                }
                if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f));
                }
                if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
                    registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);

                            // Leaving for the store needs a network. Offline, only a Toast is
                            // shown and the panel stays up with isActive still set, so swipes stay
                            // blocked until a button closes it.
                            if(isDataAvailable()){
                            isActive = false;
                            // Setting the like flag stops showDoYouLike from returning and turns
                            // on the interstitial and promo checks in the score callback.
                            UserData.getInstance().setLike(true);
                            doYouBack.registerEntityModifier(new AlphaModifier(0.3f,1,0));
                            doYouLikeBack.registerEntityModifier(new MoveYModifier(0.3f, 400, -160, EaseQuintOut.getInstance()));
                            doYouLikeBack.setScale(0);

                                Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obmerio.simulatorspinner");
                                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                                resourcesManager.activity.startActivity(openlink);
                            }
                            else {
                                warningText(400,430, "ERROR: No Internet Connection!");
                            }
                        }
                    });

                }


                return true;
            }
        };

        registerTouchArea(doYouLikeYes);
        doYouLikeYes.setCurrentTileIndex(0);
        doYouLikeBack.attachChild(doYouLikeYes);

        doYouLikeNo = new AnimatedSprite(320, 45,resourcesManager.gDoyoulikeButtonsRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pTouchEvent.getAction() ==  TouchEvent.ACTION_DOWN) {
                    registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.1f));
                }
                if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f));
                }
                if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
                    registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);

                            isActive = false;
                            // Declining also sets the like flag, so the prompt never comes back.
                            // The panel slides out over 1 s, and doYouBack is left at scale 1 with
                            // alpha 0.
                            UserData.getInstance().setLike(true);
                            doYouBack.registerEntityModifier(new AlphaModifier(0.3f,1,0));
                            doYouLikeBack.registerEntityModifier(new MoveYModifier(1f, 400, -160, EaseQuintOut.getInstance()));

                        }
                    });

                }


                return true;
            }
        };

        registerTouchArea(doYouLikeNo);
        doYouLikeNo.setCurrentTileIndex(1);
        doYouLikeBack.attachChild(doYouLikeNo);



    }

    private void showDoYouLike() {
        // The prompt opens only when not yet liked and online. It fades in the white cover, sets
        // isActive and drops the panel from 960 to 400 with an elastic ease over 2 s.
        if(!UserData.getInstance().isLiked() && isDataAvailable()){
            doYouBack.setScale(1);
            doYouBack.registerEntityModifier(new AlphaModifier(0.3f,0,1));
            isActive = true;
            doYouLikeBack.registerEntityModifier(new MoveYModifier(2f, 960, 400, EaseElasticOut.getInstance()));

        }


    }


    public void createNewSpinnerButton() {
        newSpinnerButton = new AnimatedSprite(235, 740,resourcesManager.gNewSpinnerButtonRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pTouchEvent.getAction() ==  TouchEvent.ACTION_DOWN) {
                    registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 0.9f));
                }
                if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    registerEntityModifier(new ScaleModifier(0.2f, 0.9f, 1.0f));
                }
                if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
                    registerEntityModifier(new ScaleModifier(0.2f, 0.9f, 1.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);

                            // A saved count that is 3 mod 4 marks a video-ad press, for example
                            // counts 3, 7 and 11; every other press tries the interstitial.
                            if(UserData.getInstance().getNewSpinnerCount() % 4 == 3 ){

                                // vungle
                                if(vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd()){
                                    vunglePub.playAd();
                                    UserData.getInstance().setVideoAd(false);
                                }
                                // unity
                                else if(UnityAds.isReady()){
                                    UnityAds.show(activity);
                                    UserData.getInstance().setVideoAd(true);

                                }
                            }
                            else {

                                showAdmobInterstitial();

                            }
                            // The counter advances whether or not an ad was actually shown.
                            UserData.getInstance().setNewSpinnerCount(UserData.getInstance().getNewSpinnerCount()+1);


                            SceneManager.getInstance().loadSplashLogoSceneFromSelf(engine);

                        }
                    });

                }

                return true;
            }
        };
        registerTouchArea(newSpinnerButton);
        attachChild(newSpinnerButton);

        // Tile 1 tells the player that the next press is a video-ad press. For example, a count of
        // 3 shows tile 1, and the press plays a video and stores 4.
        if(UserData.getInstance().getNewSpinnerCount() % 4 == 3 ){
            newSpinnerButton.setCurrentTileIndex(1);
        }
        else {
            newSpinnerButton.setCurrentTileIndex(0);
        }
        // The button stays hidden until the score animation ends and scales it to 1.
        newSpinnerButton.setScale(0);
    }

    // CONTROL TEXTS, TOP
    private void createTexts() {

        scoreLabel = new Text(70, 770, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
        scoreLabel.setText("SCORE");
        attachChild(scoreLabel);

        bestLabel = new Text(390, 770, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
        bestLabel.setText("BEST");
        attachChild(bestLabel);

        score = new Text(70, 725, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
        score.setText("0");
        attachChild(score);

        best = new Text(390, 725, resourcesManager.fTitle, "000000000000000000000000000", vbom);
        // The best score comes from saved data, so it carries over between sessions.
        best.setText(""+UserData.getInstance().getBest());
        attachChild(best);


        // The hint is hidden when a rotation starts and shown again after the score animation.
        tap = new Text(225, 100, resourcesManager.fTitle, "SWIPE TO SPIN", vbom);
        attachChild(tap);


        bestLabel.setScale(0.8f);
        scoreLabel.setScale(0.8f);
        score.setScale(0.8f);
        best.setScale(0.8f);
    }


    private void transitions() {
        // The fade-in: a black full-screen rectangle turns transparent over 0.5 s above everything
        // else.
        rectangleIn = new Rectangle(225, 400, 450, 800, vbom);
        rectangleIn.setColor(0, 0, 0);
        rectangleIn.registerEntityModifier(new ParallelEntityModifier(
                new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),
                new AlphaModifier(0.5f, 1, 0)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
            }
        });
        attachChild(rectangleIn);

        rectangleOut = new Rectangle(225, 400, 450, 800, vbom);
        rectangleOut.setColor(0, 0, 0);
        // rectangleOut starts fully transparent and stays on top of the scene.
        rectangleOut.setAlpha(0f);
        attachChild(rectangleOut);
    }


    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

        if(pSceneTouchEvent.isActionDown()) {
            // The down point is kept in fields because the swipe is measured only on release.
            downX = pSceneTouchEvent.getX();
            downY = pSceneTouchEvent.getY();

        }
        if(pSceneTouchEvent.isActionMove()) {

        }
        if(pSceneTouchEvent.isActionUp()) {


            if(!isActive){

                // A release that is processed hides the pulsing new spinner button again and stops
                // its pulse.
                newSpinnerButton.clearEntityModifiers();
                newSpinnerButton.setScale(0);
                // The axis with the larger movement wins. For example, a drag from x 300 to x 100
                // with little vertical motion gives angle 200.
                angle = downX - pSceneTouchEvent.getX();
                float angle2 = downY - pSceneTouchEvent.getY();

                if(Math.abs(angle) < Math.abs(angle2)){
                    angle = angle2;
                }

                // In that example the score candidate is 200 / 10 = 20.
                angleScore = Math.abs(angle);
                angleScore /= 10;


                // TIME, DURATION
                float time =0, angleabs = Math.abs(angle);


                // The duration comes from the raw distance before any scaling: 200 falls in the
                // below-400 band for 20 s, under 5 gives 2 s, and 3000 or more gives 90 s.
                if(angleabs<5){
                    time = 2;
                }

                else if(angleabs<20){
                    time = 5;
                }
                else if(angleabs<100){
                    time = 10;
                }
                else if(angleabs<200){
                    time = 15;
                }
                else if(angleabs<400){
                    time = 20;
                }
                else if(angleabs<800){
                    time = 30;
                }
                else if(angleabs<1000){
                    time = 40;
                }
                else if(angleabs<2000){
                    time = 50;
                }
                else if(angleabs<3000){
                    time = 70;
                }
                else {
                    time = 90;
                }


                // POWER, FORCE, DEGREE
                if(angleabs<50){
                    angle *= 1;
                }
                else if(angleabs<100){
                    angle *= 4;
                }
                else if(angleabs<200){
                    angle *= 7;
                }
                else if(angleabs<400){
                    angle *= 10;
                }
                else if(angleabs<700){
                    angle *= 15;
                }

                else if(angleabs<1000){
                    angle *= 20;
                }
                else if(angleabs<2000){
                    angle *= 25;
                }
                else {
                    angle *= 30;
                }

                // spinCount counts the releases in the current spin. Releases 1 to 4 show how many
                // swipes are left, and the fifth shows DONE and hides the hand hint.
                spinCount++;
                if(spinCount <= 5) {
                    if(spinCount != 5 ){
                        swipeCountT.setText("SWIPES LEFT:"+(5-spinCount));
                    }
                    else {
                        swipe.setVisible(false);
                        swipeCountT.setText("DONE!");

                    }

                }
                // SPIN COUNT, SWIPES
                if(spinCount==0) {
                    angle *= 1;
                }
                else if(spinCount==1) {
                    angle *= 1 ;
                }
                else if(spinCount==2) {
                    angle *= 2;
                }
                else if(spinCount==3) {
                    angle *= 3;
                }
                else if(spinCount==4) {
                    angle *= 6;
                }
                else if(spinCount==5) {
                    angle *= 10;
                }

                // Only the first release is capped, and only when the target is positive, so the
                // example's first swipe turns to 360 degrees.
                if(spinCount == 1 && angle > 360){
                    angle = 360;
                }


                // A release changes nothing when its target is smaller in size than the last
                // accepted one, or after the fifth release. In the example, 4000 beats 360 and is
                // accepted.
                if(Math.abs(angle) < Math.abs(anglePre) || spinCount > 5){

                }
                else {

                    // The music plays only while a rotation runs; the finish callback pauses it
                    // and plays the death sound.
                    resourcesManager.backgroundMusic.setVolume(0.5f);
                    resourcesManager.backgroundMusic.setLooping(true);
                    resourcesManager.backgroundMusic.play();

                    spinner.clearEntityModifiers(); // clear old...
                    // The rotation goes from the current angle to the absolute target, so after
                    // 360 a target of 4000 adds 3640 more degrees, slowing with the quint ease.
                    // The old modifier is cleared first so that two rotations never compete.
                    spinner.registerEntityModifier(new RotationModifier(time, spinner.getRotation(), angle, EaseQuintOut.getInstance()) {
                        @Override
                        protected void onModifierStarted(IEntity pItem) {
                            super.onModifierStarted(pItem);

                            tap.setVisible(false);
                            swipeCountT.setVisible(true);

                        }

                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);

                            // These resets let the next swipe start a fresh spin at release 1 with
                            // no minimum target.
                            spinCount = 0;
                            anglePre = 0;

                            // isActive blocks swipes for the two seconds of the score animation
                            // below.
                            isActive = true;

                            resourcesManager.backgroundMusic.pause();
                            resourcesManager.deathSound.play();


                            tap.setVisible(false);
                            swipe.setVisible(false);
                            swipeCountT.setVisible(false);

                            UserData.getInstance().setCountPlayed(UserData.getInstance().getCountPlayed()+1);


                            // angleScore is read when the rotation ends, so the score comes from
                            // the last release processed before the stop, accepted or not, for
                            // example 20.
                            scoreNum = (int)angleScore;
                            score.setText(""+scoreNum);
                            score.setPosition(225, 450);
                            // The score grows from 0 to 8 times its size while spinning 720
                            // degrees at the center for 1 s, then moves back to its corner over 1
                            // s while shrinking to normal size.
                            score.registerEntityModifier(new SequenceEntityModifier(
                                    new ParallelEntityModifier(new ScaleModifier(1, 0, 8), new RotationModifier(1, 0, 720)),
                                    new ParallelEntityModifier(new MoveModifier(1, 225, 450, 70, 725),
                                    new ScaleModifier(1, 8, 1)){
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            super.onModifierFinished(pItem);


                                                // isActive is cleared before the panel checks below,
                                                // because showPromo and showDoYouLike set it again;
                                                // the other order would leave their panels open to
                                                // swipes.
                                                isActive = false;
                                            tap.setVisible(true);
                                            swipe.setVisible(true);

                                            newSpinnerButton.setScale(1);
                                            newSpinnerButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.9f, 1),
                                                    new ScaleModifier(1, 1, 0.9f))));

                                            if(scoreNum > UserData.getInstance().getBest()){
                                                UserData.getInstance().setBest(scoreNum);

                                            }
                                            best.setText(""+UserData.getInstance().getBest());

                                            // Once liked, every third finished spin tries an
                                            // interstitial, for example at play counts 3, 6 and 9.
                                            if(UserData.getInstance().isLiked() && UserData.getInstance().getCountPlayed() % 3 == 0){

                                                    showAdmobInterstitial();
                                            }


                                            // A promo keeps coming back in its slot until its
                                            // opened flag is set, which happens only when the
                                            // player taps yes while online.
                                            if(UserData.getInstance().isLiked()){
                                                // Each promo has a fixed slot in every 30 plays: a
                                                // count of 41 gives 41 % 30 = 11, which opens promo
                                                // 1.
                                                if(!UserData.getInstance().isPromo1Opened() && UserData.getInstance().getCountPlayed() % 30 == 11){
                                                    showPromo(1);
                                                }
                                                if(!UserData.getInstance().isPromo2Opened() && UserData.getInstance().getCountPlayed() % 30 == 17){
                                                    showPromo(2);
                                                }
                                                if(!UserData.getInstance().isPromo3Opened() && UserData.getInstance().getCountPlayed() % 30 == 23){
                                                    showPromo(3);
                                                }
                                                if(!UserData.getInstance().isPromo4Opened() && UserData.getInstance().getCountPlayed() % 30 == 29){
                                                    showPromo(4);
                                                }
                                            }

                                            // The rating prompt is considered from the fourth
                                            // finished spin onward, until the like flag is set.
                                            if(UserData.getInstance().getCountPlayed() > 3 && !UserData.getInstance().isLiked()){

                                                showDoYouLike();
                                            }

                                        }
                                    }));

                        }

                    });

                    // The accepted target becomes the minimum that the next release in this spin
                    // must reach.
                    anglePre = angle;
                }
            }

        }

        return true;
    }

    float downX, downY;

    /**
     * anglePre and spinCount last only for the current spin; the rotation finish callback resets
     * both.
     */
    float anglePre = 0;
    int spinCount = 0;

     AnimatedSprite adYes, adNo, ad, ad2, ad3, ad4;
     Rectangle adRect;



    @Override
    public void onPauseScene() {
        // Music and Vungle are paused with the scene and Vungle is resumed with it; the music
        // restarts only on the next spin.
        resourcesManager.backgroundMusic.pause();
        vunglePub.onPause();
    }

    @Override
    public void onResumeScene() {
        vunglePub.onResume();

    }

    @Override
    public void onDestroyScene() {
    }


    /**
     * Returns true when the active network is connected or connecting, and false when there is no
     * active network.
     */
    private boolean isDataAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Toast must be created on the UI thread. x and y are pixel offsets from the bottom-left
     * corner.
     */
    private void warningText(final int x, final int y, final String t) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast toast = Toast.makeText(activity, t, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM|Gravity.LEFT, x, y);
                toast.show();

            }
        });

    }

    //------------------------------------------
    // VUNGLE
    //------------------------------------------
    VunglePub vunglePub = VunglePub.getInstance();

    @Override
    public boolean onResultScene(int requestCode, int resultCode, Intent data) {
        return false;
    }


    //---------------------------------------------
    // Admob Interstitial
    //---------------------------------------------
    public InterstitialAd mInterstitialAd;

    /**
     * Each load creates a new ad object on the UI thread. Because show also runs on the UI thread
     * and runnables run in posting order, the first show after createScene finds the field already
     * set.
     */
    private void loadAdmobInterstitial() {

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                final AdRequest adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                });
                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    /**
     * Nothing happens if no ad has finished loading. After a show, a new ad is loaded for the next
     * turn.
     */
    private void showAdmobInterstitial() {

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    loadAdmobInterstitial();
                }
            }
        });
    }


 private void createAd() {

     // The promo panel stays at scale 0 until showPromo opens it.
     adRect = new Rectangle(225, 400, 450, 800, vbom);
     adRect.setColor( Color.WHITE);
     attachChild(adRect);

     adRect.setScale(0);


     // All four icons sit at the same point; showPromo makes exactly one of them visible.
     ad = new AnimatedSprite(225, 500,resourcesManager.mAdIcon , vbom);
     adRect.attachChild(ad);

     ad2 = new AnimatedSprite(225, 500,resourcesManager.mAdIcon2, vbom);
     adRect.attachChild(ad2);

     ad3 = new AnimatedSprite(225, 500,resourcesManager.mAdIcon3, vbom);
     adRect.attachChild(ad3);

     ad4 = new AnimatedSprite(225, 500,resourcesManager.mAdIcon4, vbom);
     adRect.attachChild(ad4);

     // The yes button always hides the panel. Online, it opens the store page for the promo in
     // adTypeGlobal and sets that promo's opened flag, which stops its slot in the score callback;
     // offline, it only shows a Toast.
     adYes = new AnimatedSprite(350, 200,resourcesManager.mAdButtons, vbom) {
         @Override
         protected void onManagedUpdate(float pSecondsElapsed) {
             super.onManagedUpdate(pSecondsElapsed);
         }

         @Override
         public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

             if(pTouchEvent.getAction() ==  TouchEvent.ACTION_DOWN) {
                 registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.1f));
             }
             if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                 registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f));
             }
             if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
                 registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f){
                     @Override
                     protected void onModifierFinished(IEntity pItem) {
                         super.onModifierFinished(pItem);

                         hidePromo();

                         if(isDataAvailable()) {

                             if(adTypeGlobal == 1){
                                 Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obmerio.magicstick");
                                 Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                                 resourcesManager.activity.startActivity(openlink);

                                 UserData.getInstance().setPromo1Opened(true);
                             }
                             else if(adTypeGlobal == 2){

                                 Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obmerio.simulatorspinner");
                                 Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                                 resourcesManager.activity.startActivity(openlink);

                                 UserData.getInstance().setPromo2Opened(true);
                             }
                             else if(adTypeGlobal == 3){

                                 Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obmerio.sprayboy");
                                 Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                                 resourcesManager.activity.startActivity(openlink);

                                 UserData.getInstance().setPromo3Opened(true);
                             } else {
                                 Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obmerio.simulatorspinner");
                                 Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                                 resourcesManager.activity.startActivity(openlink);

                                 UserData.getInstance().setPromo4Opened(true);

                             }

                         }

                         else {
                             warningText(400,430, "ERROR: No Internet Connection!");
                         }

                     }
                 });
             }



             return true;
         }

     };
     registerTouchArea(adYes);
     adYes.setCurrentTileIndex(0);
     adRect.attachChild(adYes);


     // The no button only hides the panel. The promo's opened flag stays unset, so it returns in
     // the same slot thirty plays later.
     adNo = new AnimatedSprite(100, 200,resourcesManager.mAdButtons.deepCopy(), vbom) {
         @Override
         protected void onManagedUpdate(float pSecondsElapsed) {
             super.onManagedUpdate(pSecondsElapsed);
         }

         @Override
         public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

             if(pTouchEvent.getAction() ==  TouchEvent.ACTION_DOWN) {

                 registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.1f));
             }
             if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                 registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f));
             }
             if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
                 registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1.0f){
                     @Override
                     protected void onModifierFinished(IEntity pItem) {
                         super.onModifierFinished(pItem);

                         hidePromo();
                     }
                 });
             }



             return true;
         }

     };
     registerTouchArea(adNo);
     adNo.setCurrentTileIndex(1);
     adRect.attachChild(adNo);


 }
    /**
     * adTypeGlobal holds which promo showPromo chose last, for the yes button to read; being
     * static, it is shared by every instance.
     */
    public static int adTypeGlobal = 1;
    /**
     * The panel is hidden at once, then hidden again after a 0.1 s alpha tween on doYouLikeYes
     * (0.99 to 1) that serves only as a delay; isActive is cleared at both points.
     */
    public void hidePromo() {
        isActive = false;
        ad.setScale(0);
        adYes.setScale(0);
        adNo.setScale(0);
        adRect.setScale(0);
        doYouLikeYes.registerEntityModifier(new AlphaModifier(0.1f, 0.99f,1){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                ad.setScale(0);
                adYes.setScale(0);
                adNo.setScale(0);
                adRect.setScale(0);
                isActive = false;
            }
        });



    }

    /**
     * Any value other than 1, 2 or 3 selects promo 4. Setting isActive blocks swipes until a panel
     * button calls hidePromo.
     */
    public void showPromo(int adType) {
        isActive = true;

        if(adType == 1) {
            adTypeGlobal = 1;

            ad.setVisible(true);
            ad2.setVisible(false);
            ad3.setVisible(false);
            ad4.setVisible(false);
        }
        else if(adType == 2) {
            adTypeGlobal = 2;
            ad.setVisible(false);
            ad2.setVisible(true);
            ad3.setVisible(false);
            ad4.setVisible(false);
        }
        else if(adType == 3) {
            adTypeGlobal = 3;
            ad.setVisible(false);
            ad2.setVisible(false);
            ad3.setVisible(true);
            ad4.setVisible(false);
        }
        else {
            adTypeGlobal = 4;
            ad.setVisible(false);
            ad2.setVisible(false);
            ad3.setVisible(false);
            ad4.setVisible(true);
        }

        // The first icon and both buttons are scaled back to 1 because hidePromo set them to 0.
        adRect.setScale(1);
        ad.setScale(1);
        adYes.setScale(1);
        adNo.setScale(1);





    }


}
