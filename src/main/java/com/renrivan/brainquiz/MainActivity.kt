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
    lateinit var the_TimerTask1:TimerTask
    lateinit var the_TimerTask2:TimerTask
    lateinit var the_Timer1:Timer
    lateinit var the_Animation1: AnimationDrawable
    lateinit var invisibleView:View
    var isImg9HasBeenCreated = false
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
    var pendingReward = false
    var currentUserInputValue:Int = 0
    var correctInputValue:Int = 0
    var fontTypeFace: Typeface? = null
    lateinit var customDialog: CustomDialog
    lateinit var mRewardedVideoAd: RewardedVideoAd
    lateinit var interstitialAd: InterstitialAd
    var isTablet:Boolean = false
    var isShortPhone:Boolean = false
    var screenWidth:Int = 0
    var screenHeight:Int =0
    var phoneScreenWidth:Int = 0
    var tabletLeftMargin:Int = 0
    var tabletRightMargin:Int = 0
    var isWatchingVideoForLife:Boolean = false
    var constraintsSet = ConstraintSet()
    lateinit var orientationEventListener: OrientationListener
    var orientationLast = OrientationListener.Orientation.Unknown
    var imgArrays = arrayOf<CustomImageView>()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        gameConfig = GameConfig(this)
        fullScreencall(this)
        getScreenSize(this)

        soundPlayer = SoundPlayer(this)
        soundPlayer.init()
        generalPanListener = PanGestureListener(this, -1, screenWidth, screenHeight)
        clearIMBtn = ImageView(this)
        okIMBtn = ImageView(this)
        plusIMBtn = ImageView(this)
        minusIMBtn = ImageView(this)
        numStepperInputTV = CustomTextView(this)
        numPadImageView = CustomImageView(this)
        numPadInputTV = CustomTextView(this)
        questionTitleTextView = CustomTextView(this)
        numOKBtn = CustomImageView(this)
        the_TimerTask1 = Timer("TimerTask1", false).schedule(1000) {

        }

        the_TimerTask2 = Timer("TimerTask2", false).schedule(1000) {
        }
        the_Timer1 = Timer()

       invisibleView = View(this)



       num7Btn = CustomImageView(this)
       num8Btn = CustomImageView(this)
       num9Btn = CustomImageView(this)

        orientationEventListener = OrientationListener(this)
        customDialog = CustomDialog(this)



        numKeysBtn.setOnClickListener(this::keyBtnClick)

        skipBtn.setOnClickListener(this::skipBtnClick)

        refreshBtn.setOnClickListener(this::refreshBtnClick)

        settingBtn.setOnClickListener(this::settingBtnClick)

        levelListBtn.setOnClickListener(this::levelListBtnClick)

        numLivesBtn.setOnClickListener(this::numLivesBtnClick)

        createProtectScreenView(this)


        gameConfig.getGameConfigFromSaving()
        val nextQIDreached = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)
        gameConfig.currentQuestionID = nextQIDreached //check question handler to see which question is next
        if (getCurrentLanguage(this) == "en") {
            fontTypeFace = ResourcesCompat.getFont(
                applicationContext,
                R.font.caveatbrush_regular
            )
        }else{
            fontTypeFace = Typeface.DEFAULT_BOLD
        }



        powerConnectionReceiver = PowerConnectionReceiver(this)

        updateKeysLives(this)
        adHandlers()

        freeKeysForFirstTimeVisitor(this)
        goToQuestion()


    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        initSensor(this)
        powerConnectionReceiver = PowerConnectionReceiver(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(powerConnectionReceiver, filter)
        mSensorManager!!.registerListener(
            motionDetector,
            mAccelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
        orientationEventListener.enable()
        checkForDailyReward(this)
        if (gameConfig.currentQuestionID == 149){
            q149_Handler(this)
        }
        if (gameConfig.currentQuestionID == 226){
            goToQuestion(true)
        }

        if (gameConfig.numLivesRemained <= 0){
            handleNoLivesLeft(this)
        }

    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(powerConnectionReceiver)
        orientationEventListener.disable()
        soundPlayer.stopSound()
        the_Timer1.cancel()
    }

    fun adHandlers(){
        if ((screenHeight.toFloat()/screenWidth) <= 1.6 && !isTablet){
            isShortPhone = true
        }

        //interstitial ad
        MobileAds.initialize(this, MainActivityAdHandlersClosure)
        if (!isShortPhone) {
            val bottomAdview: AdView = findViewById(R.id.bottomAdview)
            val adRequest = AdRequest.Builder().build()
            bottomAdview.loadAd(adRequest)
        }else{
            wholeScreenView.removeView(bottomAdview)
            val layoutParams = questionView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
        }

        interstitialAd = InterstitialAd(this)

        interstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

        interstitialAd.loadAd(AdRequest.Builder().build())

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
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", AdRequest.Builder().build())
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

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

    fun goToQuestion(noDisplayAd:Boolean = false){

        levelBtn.setText("LEVEL ${(gameConfig.currentDisplayingQuestionIndex/10)+1}.${gameConfig.currentDisplayingQuestionIndex%10}")
        levelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34.0F)
        levelBtn.typeface = ResourcesCompat.getFont(applicationContext, R.font.caveatbrush_regular)
        levelBtn.isClickable = false
        levelBtn.setTextColor(Color.parseColor("#FF9800"))
        skipBtn.alpha = 1F
        refreshBtn.alpha = 1F
        questionView.removeView(invisibleView)// remove initial view
        questionView.setOnTouchListener(null)
        if(gameConfig.currentDisplayingQuestionIndex >= 51) {
            gameConfig.numQuestionsPerInterstitialAd = 1
        }else{
            if(gameConfig.currentDisplayingQuestionIndex >= 33) {
                gameConfig.numQuestionsPerInterstitialAd = 2
            }
        }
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
        if (gameConfig.currentQuestionID == 102){
            if(gameConfig.numQuestionPlayed % gameConfig.numQuestionsPerInterstitialAd == 0)
            {
                //for these special questions, need to "roll back" the num question played
                gameConfig.numQuestionPlayed = gameConfig.numQuestionPlayed.minus(2)


            }
        }

        if(!noDisplayAd) {//q 226
            if (gameConfig.numQuestionPlayed % gameConfig.numQuestionsPerInterstitialAd == 0)
            {
                if(gameConfig.currentDisplayingQuestionIndex >= 33) {
                    interstitialAd.show()
                }
            }
        }

        if (gameConfig.isRandomizingQuestions){
            gameConfig.questionIDasRevealed = gameConfig.currentQuestionID
            gameConfig.saveGameConfig ()
        }
        when(gameConfig.currentQuestionID) {
            0 -> q000_layout(this)
            1 -> q001_layout(this)
            2 -> q002_layout(this)
            3 -> q003_layout(this)
            4 -> q004_layout(this)
            5 -> q005_layout(this)
            6 -> q006_layout(this)
            7 -> q007_layout(this)
            8 -> q008_layout(this)
            9 -> q009_layout(this)
            10 -> q010_layout(this)
            11 -> q011_layout(this)
            12 -> q012_layout(this)
            13 -> q013_layout(this)
            14 -> q014_layout(this)
            15 -> q015_layout(this)
            16 -> q016_layout(this)
            17 -> q017_layout(this)
            18 -> q018_layout(this)
            19 -> q019_layout(this)
            20 -> q020_layout(this)
            21 -> q021_layout(this)
            22 -> q022_layout(this)
            23 -> q023_layout(this)
            24 -> q024_layout(this)
            25 -> q025_layout(this)
            26 -> q026_layout(this)
            27 -> q027_layout(this)
            28 -> q028_layout(this)
            29 -> q029_layout(this)
            30 -> q030_layout(this)
            31 -> q031_layout(this)
            32 -> q032_layout(this)
            33 -> q033_layout(this)
            34 -> q034_layout(this)
            35 -> q035_layout(this)
            36 -> q036_layout(this)
            37 -> q037_layout(this)
            38 -> q038_layout(this)
            39 -> q039_layout(this)
            40 -> q040_layout(this)
            41 -> q041_layout(this)
            42 -> q042_layout(this)
            43 -> q043_layout(this)
            44 -> q044_layout(this)
            45 -> q045_layout(this)
            46 -> q046_layout(this)
            47 -> q047_layout(this)
            48 -> q048_layout(this)
            49 -> q049_layout(this)
            50 -> q050_layout(this)
            51 -> q051_layout(this)
            52 -> q052_layout(this)
            53 -> q053_layout(this)
            54 -> q054_layout(this)
            55 -> q055_layout(this)
            56 -> q056_layout(this)
            57 -> q057_layout(this)
            58 -> q058_layout(this)
            59 -> q059_layout(this)
            60 -> q060_layout(this)
            61 -> q061_layout(this)
            62 -> q062_layout(this)
            63 -> q063_layout(this)
            64 -> q064_layout(this)
            65 -> q065_layout(this)
            66 -> q066_layout(this)
            67 -> q067_layout(this)
            68 -> q068_layout(this)
            69 -> q069_layout(this)
            70 -> q070_layout(this)
            71 -> q071_layout(this)
            72 -> q072_layout(this)
            73 -> q073_layout(this)
            74 -> q074_layout(this)
            75 -> q075_layout(this)
            76 -> q076_layout(this)
            77 -> q077_layout(this)
            78 -> q078_layout(this)
            79 -> q079_layout(this)
            80 -> q080_layout(this)
            81 -> q081_layout(this)
            82 -> q082_layout(this)
            83 -> q083_layout(this)
            84 -> q084_layout(this)
            85 -> q085_layout(this)
            86 -> q086_layout(this)
            87 -> q087_layout(this)
            88 -> q088_layout(this)
            89 -> q089_layout(this)
            90 -> q090_layout(this)
            91 -> q091_layout(this)
            92 -> q092_layout(this)
            93 -> q093_layout(this)
            94 -> q094_layout(this)
            95 -> q095_layout(this)
            96 -> q096_layout(this)
            97 -> q097_layout(this)
            98 -> q098_layout(this)
            99 -> q099_layout(this)
            100 -> q100_layout(this)
            101 ->q101_layout(this)
            102 -> q102_layout(this)
            103 -> q103_layout(this)
            104 -> q104_layout(this)
            105 -> q105_layout(this)
            106 -> q106_layout(this)
            107 -> q107_layout(this)
            108 -> q108_layout(this)
            109 -> q109_layout(this)
            110 -> q110_layout(this)
            111 ->q111_layout(this)
            112 -> q112_layout(this)
            113 -> q113_layout(this)
            114 -> q114_layout(this)
            115 -> q115_layout(this)
            116 -> q116_layout(this)
            117 -> q117_layout(this)
            118 -> q118_layout(this)
            119 -> q119_layout(this)
            120 -> q120_layout(this)
            121 ->q121_layout(this)
            122 -> q122_layout(this)
            123 -> q123_layout(this)
            124 -> q124_layout(this)
            125 -> q125_layout(this)
            126 -> q126_layout(this)
            127 -> q127_layout(this)
            128 -> q128_layout(this)
            129 -> q129_layout(this)
            130 -> q130_layout(this)
            131 ->q131_layout(this)
            132 -> q132_layout(this)
            133 -> q133_layout(this)
            134 -> q134_layout(this)
            135 -> q135_layout(this)
            136 -> q136_layout(this)
            137 -> q137_layout(this)
            138 -> q138_layout(this)
            139 -> q139_layout(this)
            140 -> q140_layout(this)
            141 ->q141_layout(this)
            142 -> q142_layout(this)
            143 -> q143_layout(this)
            144 -> q144_layout(this)
            145 -> q145_layout(this)
            146 -> q146_layout(this)
            147 -> q147_layout(this)
            148 -> q148_layout(this)
            149 -> q149_layout(this)
            150 -> q150_layout(this)
            151 ->q151_layout(this)
            152 -> q152_layout(this)
            153 -> q153_layout(this)
            154 -> q154_layout(this)
            155 -> q155_layout(this)
            156 -> q156_layout(this)
            157 -> q157_layout(this)
            158 -> q158_layout(this)
            159 -> q159_layout(this)
            160 -> q160_layout(this)
            161 ->q161_layout(this)
            162 -> q162_layout(this)

            163 -> q163_layout(this)
            164 -> q164_layout(this)
            165 -> q165_layout(this)
            166 -> q166_layout(this)
            167 -> q167_layout(this)
            168 -> q168_layout(this)
            169 -> q169_layout(this)
            170 -> q170_layout(this)
            171 ->q171_layout(this)
            172 -> q172_layout(this)

            173 -> q173_layout(this)
            174 -> q174_layout(this)
            175 -> q175_layout(this)
            176 -> q176_layout(this)
            177 -> q177_layout(this)
            178 -> q178_layout(this)
            179 -> q179_layout(this)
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
            200 -> q200_layout(this)
            201 ->q201_layout(this)
            202 -> q202_layout(this)

            203 -> q203_layout(this)
            204 -> q204_layout(this)
            205 -> q205_layout(this)
            206 -> q206_layout(this)
            207 -> q207_layout(this)
            208 -> q208_layout(this)
            209 -> q209_layout(this)
            210 -> q210_layout(this)
            211 ->q211_layout(this)
            212 -> q212_layout(this)

            213 -> q213_layout(this)
            214 -> q214_layout(this)
            215 -> q215_layout(this)
            216 -> q216_layout(this)
            217 -> q217_layout(this)
            218 -> q218_layout(this)
            219 -> q219_layout(this)
            220 -> q220_layout(this)
            221 ->q221_layout(this)
            222 -> q222_layout(this)
            223 -> q223_layout(this)
            224 -> q224_layout(this)
            225 -> q225_layout(this)
            226 -> q226_layout(this)
            227 -> q227_layout(this)
            228 -> q228_layout(this)
            229 -> q229_layout(this)
            230 -> q230_layout(this)
            231 -> q231_layout(this)

            else -> default_layout(this)

        }
    }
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
                        protectScreen(this)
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
