/*
 * Hosts the whole quiz. onCreate builds helper views, timers and listeners, loads saved progress
 * into gameConfig, chooses a font, sets up ads and then calls goToQuestion. goToQuestion resets
 * per-question state, counts the question toward interstitial pacing and dispatches on
 * gameConfig.currentQuestionID to one layout routine per question. onResume and onPause register
 * and unregister the power receiver, accelerometer listener and orientation listener as a pair,
 * and onResume re-runs a few question hooks. Question code writes shared fields (temp counters,
 * the_img views, input values) through the extension accessors at the end, and the key and
 * rewarded-video callbacks read them back.
 */
package com.renrivan.brainquiz

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

import kotlinx.android.synthetic.main.activity_main.*

import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/**
 * Implements RewardedVideoAdListener so the activity can pass itself to setRewardedVideoAdListener
 * in adHandlers and receive the reward callbacks directly.
 */
class MainActivity : AppCompatActivity(), RewardedVideoAdListener{

    lateinit var questionTitleTextView:CustomTextView
    lateinit var questionComment:String
    lateinit var generalPanListener: PanGestureListener
    val TAG = "MainActivity"
    lateinit var gameConfig:GameConfig
    lateinit var soundPlayer: SoundPlayer
    lateinit var clearIMBtn:ImageView
    lateinit var okIMBtn:ImageView
    lateinit var plusIMBtn:ImageView
    lateinit var minusIMBtn:ImageView
    /**
     * Hold task and timer placeholders created in onCreate, so goToQuestion and onPause can cancel
     * them unconditionally without touching an uninitialized lateinit property.
     */
    lateinit var the_TimerTask1:TimerTask
    lateinit var the_TimerTask2:TimerTask
    lateinit var the_Timer1:Timer
    // one thread runs every delayed task of the questions (the_TimerTask1, the_TimerTask2)
    val the_TaskTimer = Timer("TaskTimer", false)
    lateinit var the_Animation1: AnimationDrawable
    lateinit var invisibleView:View
    /**
     * Records whether the_img9 is currently attached to wholeScreenView, so goToQuestion removes
     * it at most once per question and then clears the flag.
     */
    var isImg9HasBeenCreated = false
    /**
     * Scratch state shared by question code and callbacks; in onKeyDown temp1 counts volume
     * presses and temp2 acts as a latch so the solved reaction runs only once.
     */
    var temp0_IntValue:Int = 0
    var temp1_IntValue:Int = 0
    var temp2_IntValue:Int = 0
    var temp3_IntValue:Int = 0
    var temp4_IntValue:Int = 0
    var temp5_IntValue:Int = 0
    lateinit var the_img0:CustomImageView
    lateinit var the_img1:CustomImageView
    lateinit var the_img2:CustomImageView
    lateinit var the_img3:CustomImageView
    lateinit var the_img4:CustomImageView
    lateinit var the_img5:CustomImageView
    lateinit var the_img6:CustomImageView
    lateinit var the_img7:CustomImageView
    lateinit var the_img8:CustomImageView
    lateinit var the_img9:CustomImageView
    lateinit var the_img10:CustomImageView
    lateinit var the_img11:CustomImageView
    lateinit var the_img12:CustomImageView
    lateinit var the_img13:CustomImageView
    lateinit var the_img14:CustomImageView
    lateinit var the_img15:CustomImageView
    lateinit var num7Btn:CustomImageView
    lateinit var num8Btn:CustomImageView
    lateinit var num9Btn:CustomImageView
    lateinit var numOKBtn: CustomImageView
    lateinit var numPadImageView: CustomImageView
    lateinit var the_Textview0:CustomTextView
    lateinit var the_Textview1:CustomTextView
    lateinit var the_Textview2:CustomTextView
    lateinit var the_Textview3:CustomTextView
    lateinit var  numPadInputTV:CustomTextView
    lateinit var  numStepperInputTV:CustomTextView
    lateinit var  tipForCurrentQuestion:String
    lateinit var powerConnectionReceiver:PowerConnectionReceiver
    lateinit var screenProtectingView:View
    var mSensorManager: SensorManager? = null
    var mAccelerometer: Sensor? = null
    var motionDetector: MotionDetector? = null
    var lastRememberTime:Long = -1
    /**
     * Set to true when the rewarded-video SDK reports a reward through onRewarded.
     */
    var pendingReward = false
    var currentUserInputValue:Int = 0
    var correctInputValue:Int = 0
    var fontTypeFace: Typeface? = null
    lateinit var customDialog: CustomDialog
    lateinit var mRewardedVideoAd: RewardedVideoAd
    lateinit var interstitialAd: InterstitialAd
    /**
     * Screen metrics used for layout decisions; adHandlers derives isShortPhone from screenHeight,
     * screenWidth and isTablet.
     */
    var isTablet:Boolean = false
    var isShortPhone:Boolean = false
    var screenWidth:Int = 0
    var screenHeight:Int =0
    var phoneScreenWidth:Int = 0
    var tabletLeftMargin:Int = 0
    var tabletRightMargin:Int = 0
    /**
     * Chooses what a closed rewarded video grants: false gives one key, true gives one life.
     */
    var isWatchingVideoForLife:Boolean = false
    var constraintsSet = ConstraintSet()
    lateinit var orientationEventListener: OrientationListener
    var orientationLast = OrientationListener.Orientation.Unknown
    /**
     * Starts empty; an array cannot grow, so code that needs a filled array must assign a new one.
     */
    var imgArrays = arrayOf<CustomImageView>()
    /**
     * Order matters here: gameConfig must exist before fullscreen and size helpers run, and
     * getScreenSize must run before PanGestureListener, which receives screenWidth and
     * screenHeight at construction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        gameConfig = GameConfig(this)
        fullScreencall(this)
        getScreenSize(this)

        soundPlayer = SoundPlayer(this)
        soundPlayer.init()
        generalPanListener = PanGestureListener(this, -1, screenWidth, screenHeight)
        // Pre-create reusable views so question layouts and later removeView calls always have a
        // real object to work with.
        clearIMBtn = ImageView(this)
        okIMBtn = ImageView(this)
        plusIMBtn = ImageView(this)
        minusIMBtn = ImageView(this)
        numStepperInputTV = CustomTextView(this)
        numPadImageView = CustomImageView(this)
        numPadInputTV = CustomTextView(this)
        questionTitleTextView = CustomTextView(this)
        numOKBtn = CustomImageView(this)
        // Empty one-second tasks on the shared Timer exist only so the lateinit task fields are
        // set and goToQuestion can cancel them before any question schedules its own.
        the_TimerTask1 = the_TaskTimer.schedule(1000) {

        }

        the_TimerTask2 = the_TaskTimer.schedule(1000) {
        }
        // A java.util.Timer cannot schedule again once cancelled, and both goToQuestion and
        // onPause cancel this one, so any later scheduling on it needs a fresh Timer instance.
        the_Timer1 = Timer()

       invisibleView = View(this)



       num7Btn = CustomImageView(this)
       num8Btn = CustomImageView(this)
       num9Btn = CustomImageView(this)

        orientationEventListener = OrientationListener(this)
        customDialog = CustomDialog(this)



        // Function references are used as View.OnClickListener implementations, so each handler
        // takes the clicked View as its parameter.
        numKeysBtn.setOnClickListener(this::keyBtnClick)

        skipBtn.setOnClickListener(this::skipBtnClick)

        refreshBtn.setOnClickListener(this::refreshBtnClick)

        settingBtn.setOnClickListener(this::settingBtnClick)

        levelListBtn.setOnClickListener(this::levelListBtnClick)

        numLivesBtn.setOnClickListener(this::numLivesBtnClick)

        // Builds the overlay view that protectScreen later uses to block input while a solved
        // animation plays.
        createProtectScreenView(this)


        // Saved progress must be loaded before the next question ID is computed, because
        // getNextQuestionID starts from the restored currentDisplayingQuestionIndex.
        gameConfig.getGameConfigFromSaving()
        val nextQIDreached = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)
        gameConfig.currentQuestionID = nextQIDreached //check question handler to see which question is next
        // Only the language code "en" gets the bundled brush font; every other language falls back
        // to the platform bold typeface.
        if (getCurrentLanguage(this) == "en") {
            fontTypeFace = ResourcesCompat.getFont(
                applicationContext,
                R.font.caveatbrush_regular
            )
        }else{
            fontTypeFace = Typeface.DEFAULT_BOLD
        }



        // Assigned here so the lateinit field is set; onResume replaces it with a new instance
        // before registering.
        powerConnectionReceiver = PowerConnectionReceiver(this)

        // Keys and lives are shown before ads are set up, and goToQuestion runs last so that the
        // interstitial and rewarded ads already exist when it may show one.
        updateKeysLives(this)
        adHandlers()

        freeKeysForFirstTimeVisitor(this)
        goToQuestion()


    }

    /**
     * Each resume creates a new receiver and registers it together with the accelerometer and
     * orientation listeners; onPause must undo exactly these registrations.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        initSensor()
        powerConnectionReceiver = PowerConnectionReceiver(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(powerConnectionReceiver, filter)
        // Relies on initSensor, called just above, to have assigned mSensorManager;
        // SENSOR_DELAY_UI gives an update rate suited to user interface reactions.
        mSensorManager!!.registerListener(
            motionDetector,
            mAccelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
        orientationEventListener.enable()
        checkForDailyReward(this)
        // Question 149 has its own handler that runs again every time the activity returns to the
        // foreground.
        if (gameConfig.currentQuestionID == 149){
            q149_Handler()
        }
        // Question 226 is rebuilt on resume with noDisplayAd set to true, so returning to it
        // neither increments numQuestionPlayed nor shows an interstitial.
        if (gameConfig.currentQuestionID == 226){
            goToQuestion(true)
        }

        // Checked after the daily reward, so a reward granted by checkForDailyReward can count
        // before the no-lives state is handled.
        if (gameConfig.numLivesRemained <= 0){
            handleNoLivesLeft(this)
        }

    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume; the receiver is unregistered every time, so the two methods must stay
        // paired.
        unregisterReceiver(powerConnectionReceiver)
        mSensorManager!!.unregisterListener(motionDetector)
        orientationEventListener.disable()
        soundPlayer.stopSound()
        // After this cancel the_Timer1 cannot run any more tasks.
        the_Timer1.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the_TaskTimer was created with isDaemon false, so its thread would stay alive until it
        // is cancelled.
        the_TaskTimer.cancel()
    }

    /**
     * Classifies the screen, then sets up the banner, interstitial and rewarded ads. The aspect
     * ratio test works like this: 1280x800 gives 1.6, which counts as short on a phone, while
     * 1920x1080 gives about 1.78, which does not.
     */
    fun adHandlers(){
        if ((screenHeight.toFloat()/screenWidth) <= 1.6 && !isTablet){
            isShortPhone = true
        }

        //interstitial ad
        MobileAds.initialize(this, MainActivityAdHandlersClosure)
        // Only taller screens keep and load the bottom banner; short phones drop it from the
        // layout and let the question area reach the bottom edge.
        if (!isShortPhone) {
            val bottomAdview: AdView = findViewById(R.id.bottomAdview)
            val adRequest = AdRequest.Builder().build()
            bottomAdview.loadAd(adRequest)
        }else{
            wholeScreenView.removeView(bottomAdview)
            // The existing layout params object is edited in place, so nothing is allocated for
            // the margin change.
            val layoutParams = questionView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
        }

        interstitialAd = InterstitialAd(this)

        interstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

        interstitialAd.loadAd(AdRequest.Builder().build())

        // Reloads after every close, so the next interstitialAd.show call in goToQuestion has a
        // freshly requested ad.
        interstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                interstitialAd.loadAd(AdRequest.Builder().build())
            }
        }


        //reward vide ad

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.setRewardedVideoAdListener(this)
        loadRewardedVideoAd()

    }
    /**
     * Called once at startup and again after every close, so a video is requested ahead of the
     * next time one is needed.
     */
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", AdRequest.Builder().build())
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * Requests the next video first, then grants exactly one key or one life depending on
     * isWatchingVideoForLife.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
        if (!isWatchingVideoForLife){
            receiveKey(this, 1)
        }else{
            receiveLife(this, 1)
        }
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
    }

    /**
     * Only records the reward; the key or life itself is granted in onRewardedVideoAdClosed.
     */
    override fun onRewarded(reward: RewardItem?) {
        pendingReward = true
    }

    override fun onRewardedVideoAdLoaded() {
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewardedVideoCompleted() {
    }

    /**
     * Resets shared per-question state, updates interstitial pacing and then dispatches to the
     * layout for currentQuestionID. noDisplayAd set to true skips both the play count and the ad.
     */
    fun goToQuestion(noDisplayAd:Boolean = false){

        // Index 37 shows "LEVEL 4.7" because 37/10+1 is 4 and 37%10 is 7; index 40 shows "LEVEL
        // 5.0".
        levelBtn.setText("LEVEL ${(gameConfig.currentDisplayingQuestionIndex/10)+1}.${gameConfig.currentDisplayingQuestionIndex%10}")
        levelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34.0F)
        levelBtn.typeface = ResourcesCompat.getFont(applicationContext, R.font.caveatbrush_regular)
        levelBtn.isClickable = false
        levelBtn.setTextColor(Color.parseColor("#FF9800"))
        skipBtn.alpha = 1F
        refreshBtn.alpha = 1F
        // Removes the placeholder view and any touch handler a previous question left on
        // questionView.
        questionView.removeView(invisibleView)// remove initial view
        questionView.setOnTouchListener(null)
        // Ad pacing tightens with progress: from index 51 an ad every question, from 33 to 50
        // every second question, and below 33 the stored value stays as it is.
        if(gameConfig.currentDisplayingQuestionIndex >= 51) {
            gameConfig.numQuestionsPerInterstitialAd = 1
        }else{
            if(gameConfig.currentDisplayingQuestionIndex >= 33) {
                gameConfig.numQuestionsPerInterstitialAd = 2
            }
        }
        // Stops any timed work of the previous question before the next layout schedules its own.
        the_Timer1.cancel()
        the_TimerTask1.cancel()
        the_TimerTask2.cancel()
        if (isImg9HasBeenCreated) {
            wholeScreenView.removeView(the_img9)
            isImg9HasBeenCreated = false
        }
        soundPlayer.stopSound()
        if(!noDisplayAd){
            gameConfig.numQuestionPlayed = gameConfig.numQuestionPlayed.plus(1)
        }
        // Subtracting 2 keeps the result divisible by the 1 or 2 questions-per-ad values set
        // above, so the check below still holds. For example, with 2 per ad, 10 becomes 8 and 8%2
        // is 0.
        if (gameConfig.currentQuestionID == 102){
            if(gameConfig.numQuestionPlayed % gameConfig.numQuestionsPerInterstitialAd == 0)
            {
                //for these special questions, need to "roll back" the num question played
                gameConfig.numQuestionPlayed = gameConfig.numQuestionPlayed.minus(2)


            }
        }

        // With 2 per ad at index 40, a count of 14 shows an ad and 15 does not. Below index 33 no
        // interstitial is ever shown, whatever the count.
        if(!noDisplayAd) {//q 226
            if (gameConfig.numQuestionPlayed % gameConfig.numQuestionsPerInterstitialAd == 0)
            {
                if(gameConfig.currentDisplayingQuestionIndex >= 33) {
                    interstitialAd.show()
                }
            }
        }

        // In randomized mode the question is marked as revealed and saved before its layout is
        // built, so it is already recorded even if the app stops during this question.
        if (gameConfig.isRandomizingQuestions){
            gameConfig.setQuestionIDasRevealed(gameConfig.currentQuestionID)
            gameConfig.saveGameConfig ()
        }
        // Each ID maps to one layout routine; IDs 180 to 199 also receive the activity, and any ID
        // outside 0 to 231 falls through to default_layout.
        when(gameConfig.currentQuestionID) {
            0 -> q000_layout()
            1 -> q001_layout()
            2 -> q002_layout()
            3 -> q003_layout()
            4 -> q004_layout()
            5 -> q005_layout()
            6 -> q006_layout()
            7 -> q007_layout()
            8 -> q008_layout()
            9 -> q009_layout()
            10 -> q010_layout()
            11 -> q011_layout()
            12 -> q012_layout()
            13 -> q013_layout()
            14 -> q014_layout()
            15 -> q015_layout()
            16 -> q016_layout()
            17 -> q017_layout()
            18 -> q018_layout()
            19 -> q019_layout()
            20 -> q020_layout()
            21 -> q021_layout()
            22 -> q022_layout()
            23 -> q023_layout()
            24 -> q024_layout()
            25 -> q025_layout()
            26 -> q026_layout()
            27 -> q027_layout()
            28 -> q028_layout()
            29 -> q029_layout()
            30 -> q030_layout()
            31 -> q031_layout()
            32 -> q032_layout()
            33 -> q033_layout()
            34 -> q034_layout()
            35 -> q035_layout()
            36 -> q036_layout()
            37 -> q037_layout()
            38 -> q038_layout()
            39 -> q039_layout()
            40 -> q040_layout()
            41 -> q041_layout()
            42 -> q042_layout()
            43 -> q043_layout()
            44 -> q044_layout()
            45 -> q045_layout()
            46 -> q046_layout()
            47 -> q047_layout()
            48 -> q048_layout()
            49 -> q049_layout()
            50 -> q050_layout()
            51 -> q051_layout()
            52 -> q052_layout()
            53 -> q053_layout()
            54 -> q054_layout()
            55 -> q055_layout()
            56 -> q056_layout()
            57 -> q057_layout()
            58 -> q058_layout()
            59 -> q059_layout()
            60 -> q060_layout()
            61 -> q061_layout()
            62 -> q062_layout()
            63 -> q063_layout()
            64 -> q064_layout()
            65 -> q065_layout()
            66 -> q066_layout()
            67 -> q067_layout()
            68 -> q068_layout()
            69 -> q069_layout()
            70 -> q070_layout()
            71 -> q071_layout()
            72 -> q072_layout()
            73 -> q073_layout()
            74 -> q074_layout()
            75 -> q075_layout()
            76 -> q076_layout()
            77 -> q077_layout()
            78 -> q078_layout()
            79 -> q079_layout()
            80 -> q080_layout()
            81 -> q081_layout()
            82 -> q082_layout()
            83 -> q083_layout()
            84 -> q084_layout()
            85 -> q085_layout()
            86 -> q086_layout()
            87 -> q087_layout()
            88 -> q088_layout()
            89 -> q089_layout()
            90 -> q090_layout()
            91 -> q091_layout()
            92 -> q092_layout()
            93 -> q093_layout()
            94 -> q094_layout()
            95 -> q095_layout()
            96 -> q096_layout()
            97 -> q097_layout()
            98 -> q098_layout()
            99 -> q099_layout()
            100 -> q100_layout()
            101 ->q101_layout()
            102 -> q102_layout()
            103 -> q103_layout()
            104 -> q104_layout()
            105 -> q105_layout()
            106 -> q106_layout()
            107 -> q107_layout()
            108 -> q108_layout()
            109 -> q109_layout()
            110 -> q110_layout()
            111 ->q111_layout()
            112 -> q112_layout()
            113 -> q113_layout()
            114 -> q114_layout()
            115 -> q115_layout()
            116 -> q116_layout()
            117 -> q117_layout()
            118 -> q118_layout()
            119 -> q119_layout()
            120 -> q120_layout()
            121 ->q121_layout()
            122 -> q122_layout()
            123 -> q123_layout()
            124 -> q124_layout()
            125 -> q125_layout()
            126 -> q126_layout()
            127 -> q127_layout()
            128 -> q128_layout()
            129 -> q129_layout()
            130 -> q130_layout()
            131 ->q131_layout()
            132 -> q132_layout()
            133 -> q133_layout()
            134 -> q134_layout()
            135 -> q135_layout()
            136 -> q136_layout()
            137 -> q137_layout()
            138 -> q138_layout()
            139 -> q139_layout()
            140 -> q140_layout()
            141 ->q141_layout()
            142 -> q142_layout()
            143 -> q143_layout()
            144 -> q144_layout()
            145 -> q145_layout()
            146 -> q146_layout()
            147 -> q147_layout()
            148 -> q148_layout()
            149 -> q149_layout()
            150 -> q150_layout()
            151 ->q151_layout()
            152 -> q152_layout()
            153 -> q153_layout()
            154 -> q154_layout()
            155 -> q155_layout()
            156 -> q156_layout()
            157 -> q157_layout()
            158 -> q158_layout()
            159 -> q159_layout()
            160 -> q160_layout()
            161 ->q161_layout()
            162 -> q162_layout()

            163 -> q163_layout()
            164 -> q164_layout()
            165 -> q165_layout()
            166 -> q166_layout()
            167 -> q167_layout()
            168 -> q168_layout()
            169 -> q169_layout()
            170 -> q170_layout()
            171 ->q171_layout()
            172 -> q172_layout()

            173 -> q173_layout()
            174 -> q174_layout()
            175 -> q175_layout()
            176 -> q176_layout()
            177 -> q177_layout()
            178 -> q178_layout()
            179 -> q179_layout()
            180 -> q180_layout(this)
            181 ->q181_layout(this)
            182 -> q182_layout(this)

            183 -> q183_layout(this)
            184 -> q184_layout(this)
            185 -> q185_layout(this)
            186 -> q186_layout(this)
            187 -> q187_layout(this)
            188 -> q188_layout(this)
            189 -> q189_layout(this)
            190 -> q190_layout(this)
            191 ->q191_layout(this)
            192 -> q192_layout(this)

            193 -> q193_layout(this)
            194 -> q194_layout(this)
            195 -> q195_layout(this)
            196 -> q196_layout(this)
            197 -> q197_layout(this)
            198 -> q198_layout(this)
            199 -> q199_layout(this)
            200 -> q200_layout()
            201 ->q201_layout()
            202 -> q202_layout()

            203 -> q203_layout()
            204 -> q204_layout()
            205 -> q205_layout()
            206 -> q206_layout()
            207 -> q207_layout()
            208 -> q208_layout()
            209 -> q209_layout()
            210 -> q210_layout()
            211 ->q211_layout()
            212 -> q212_layout()

            213 -> q213_layout()
            214 -> q214_layout()
            215 -> q215_layout()
            216 -> q216_layout()
            217 -> q217_layout()
            218 -> q218_layout()
            219 -> q219_layout()
            220 -> q220_layout()
            221 ->q221_layout()
            222 -> q222_layout()
            223 -> q223_layout()
            224 -> q224_layout()
            225 -> q225_layout()
            226 -> q226_layout()
            227 -> q227_layout()
            228 -> q228_layout()
            229 -> q229_layout()
            230 -> q230_layout()
            231 -> q231_layout()

            else -> default_layout()

        }
    }
    /**
     * Volume keys drive three questions: 188 reacts to volume up, and 189 and 199 react to volume
     * down. The key event is always passed on to super, so the system volume still changes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // questions 188, 189 and 199 are solved by pressing a volume key three times
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            Log.d(TAG, "Volume up")
            when (gameConfig.currentQuestionID) {
                188 -> {
                    temp1_IntValue++
                    if (temp1_IntValue >= 3 && temp2_IntValue == 0) {
                        temp2_IntValue = 1
                        soundPlayer.playMoveSound()
                        the_Textview0.text = getString(R.string.q188_secret_content)
                        the_img1.setImageResource(R.drawable.q188_img4)
                        // The screen is covered before the delayed right-answer tap, so the player
                        // cannot start another action during the 500 ms wait.
                        protectScreen(this)
                        // Handler() binds to the main thread's looper here, so tapRightAnswer runs
                        // on the UI thread.
                        Handler().postDelayed({
                            tapRightAnswer(this, questionView)
                        }, 500)
                    }
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            Log.d(TAG, "Volume down")
            when (gameConfig.currentQuestionID) {
                189 -> {
                    temp1_IntValue++
                    if (temp1_IntValue >= 3 && temp2_IntValue == 0) {
                        temp2_IntValue = 1
                        soundPlayer.playSound(R.raw.snore_sleep)
                        the_img1.setImageResource(R.drawable.q189_img2)
                        protectScreen(this)
                        Handler().postDelayed({
                            tapRightAnswer(this, questionView)
                        }, 1750+500)
                    }
                }
                199 -> {
                    temp1_IntValue++
                    if (temp1_IntValue >= 3 && temp2_IntValue == 0) {
                        temp2_IntValue = 1
                        soundPlayer.playMoveSound()
                        protectScreen(this)
                        Handler().postDelayed({
                            tapRightAnswer(this, questionView)
                        }, 500)
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}

// Java-style accessors the question code calls, joined to the properties above
fun MainActivity.setTipForCurrentQuestion(tip: String) { tipForCurrentQuestion = tip }
/**
 * Each setter only assigns the matching property; none checks or transforms its argument.
 */
fun MainActivity.setQuestionComment(comment: String) { questionComment = comment }
fun MainActivity.setQuestionTitleTextView(textView: CustomTextView) { questionTitleTextView = textView }
fun MainActivity.setCorrectInputValue(value: Int) { correctInputValue = value }
fun MainActivity.setCurrentUserInputValue(value: Int) { currentUserInputValue = value }
fun MainActivity.setTemp1_IntValue(value: Int) { temp1_IntValue = value }
fun MainActivity.setTemp2_IntValue(value: Int) { temp2_IntValue = value }
fun MainActivity.setPendingReward(value: Boolean) { pendingReward = value }
fun MainActivity.setOrientationLast(orientation: OrientationListener.Orientation) { orientationLast = orientation }
fun MainActivity.setImg9HasBeenCreated(value: Boolean) { isImg9HasBeenCreated = value }
/**
 * Getters return the current references, so a value read before the matching lateinit property is
 * assigned throws at the call site.
 */
fun MainActivity.getGameConfig() = gameConfig
fun MainActivity.getScreenWidth() = screenWidth
fun MainActivity.getScreenHeight() = screenHeight
fun MainActivity.getThe_img1() = the_img1
fun MainActivity.getThe_img7() = the_img7
fun MainActivity.getThe_img8() = the_img8
/**
 * Replacing an image reference here does not detach the old view from its parent; whoever swaps it
 * handles the layout.
 */
fun MainActivity.setThe_img1(img: CustomImageView) { the_img1 = img }
fun MainActivity.setThe_img2(img: CustomImageView) { the_img2 = img }
fun MainActivity.setThe_img3(img: CustomImageView) { the_img3 = img }
fun MainActivity.setThe_img4(img: CustomImageView) { the_img4 = img }
fun MainActivity.setThe_img5(img: CustomImageView) { the_img5 = img }
fun MainActivity.setThe_img6(img: CustomImageView) { the_img6 = img }
fun MainActivity.setThe_img7(img: CustomImageView) { the_img7 = img }
fun MainActivity.setThe_img8(img: CustomImageView) { the_img8 = img }
