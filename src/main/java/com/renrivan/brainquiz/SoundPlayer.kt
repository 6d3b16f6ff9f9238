/*
 * Plays the game's sounds through three SoundPools created in init(), which has to run before any
 * other method because the pools are lateinit. Short effects (move, wrong, correct and tap) are
 * loaded once in init() and replayed by ID. playSound instead keeps a single swappable sound in
 * publicSoundPlayer. Every play method does nothing while isSoundEnabled is false, but stopSound
 * ignores that flag.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

//this class is responsible for the implementation of playing sound's
class SoundPlayer(var context:Context){

    lateinit var audioManager:AudioManager
    private val LEFT_VOLUME_VALUE:Float =  1.0f
    private val RIGHT_VOLUME_VALUE:Float =  1.0f
    private val SOUND_PLAY_PRIORITY:Int =  1
    private var MUSIC_NO_LOOP:Int =  0
    private val MUSIC_LOOP_FOREVER:Int =  -1
    /**
     * Passed as SoundPool.play's loop count: the sound repeats 20 times after the first pass, so
     * it plays 21 times in all.
     */
    private val MUSIC_LOOP_FINITE:Int =  20
    private val PLAY_RATE:Float =  1.0f
    /**
     * ID of the one sound held by publicSoundPlayer and of the stream playing it; both stay 0
     * until playSound first runs.
     */
    var publicSoundID =  0
    var publicStreamID =  0
    var privateSoundID =  0
    var moveSoundID =  0
    var tapSoundID =  0
    var wrongSoundID =  0
    var correctSoundID =  0
    lateinit var publicSoundPlayer:SoundPool
    lateinit var nextLevel_Player:SoundPool
    lateinit var move_Player:SoundPool
    lateinit var privatePlayer:SoundPool
    var isSoundEnabled =  true

    //initialize the sound players
    fun init(){
        val audioAttributes:AudioAttributes =  AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        publicSoundPlayer = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()

        privatePlayer = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()
        move_Player = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()

        // Effects are loaded here once, and the later play methods reuse these IDs without
        // reloading.
        moveSoundID = move_Player.load(context, R.raw.moving_sound, 1)
        wrongSoundID = privatePlayer.load(context, R.raw.wrong_sound, 1)
        correctSoundID = privatePlayer.load(context, R.raw.correct_sound, 1)
        tapSoundID = privatePlayer.load(context, R.raw.tap_sound, 1)
    }

    fun stopSound(){
        publicSoundPlayer.stop(publicStreamID)
    }

    //play a sound(normal or looping)
   fun playSound(name:Int,isLooping:Boolean = false){
        if(isSoundEnabled) {
            // Stopping and unloading the previous sound first keeps only one sample loaded in
            // publicSoundPlayer at a time.
            publicSoundPlayer.stop(publicStreamID)
            publicSoundPlayer.unload(publicSoundID)
            publicSoundID = publicSoundPlayer.load(context, name, 1)

            // Loading is asynchronous, so playback starts from this listener, and each call
            // replaces the previous listener.
            publicSoundPlayer.setOnLoadCompleteListener{soundPool,_,_->
                if(isLooping){
                    // The new stream ID is saved so that stopSound and the next playSound can stop
                    // it.
                    publicStreamID = publicSoundPlayer.play(publicSoundID, LEFT_VOLUME_VALUE, RIGHT_VOLUME_VALUE, SOUND_PLAY_PRIORITY, MUSIC_LOOP_FINITE, PLAY_RATE)
                }else{
                    publicStreamID = publicSoundPlayer.play(publicSoundID, LEFT_VOLUME_VALUE, RIGHT_VOLUME_VALUE, SOUND_PLAY_PRIORITY, MUSIC_NO_LOOP, PLAY_RATE)
                }
            }
        }
    }

    //play scheme's moves sound
    fun playMoveSound(){
        if(isSoundEnabled) {
            move_Player.stop(moveSoundID)
            move_Player.play(moveSoundID,LEFT_VOLUME_VALUE,RIGHT_VOLUME_VALUE,SOUND_PLAY_PRIORITY,MUSIC_NO_LOOP,PLAY_RATE)
        }
    }

    //play wrong sound
    fun playWrongSound(){
        if(isSoundEnabled) {
            privatePlayer.stop(wrongSoundID)
            privatePlayer.play(wrongSoundID, LEFT_VOLUME_VALUE, RIGHT_VOLUME_VALUE, SOUND_PLAY_PRIORITY, MUSIC_NO_LOOP, PLAY_RATE )
        }
    }

    //play correct sound
    fun playCorrectSound(){
        if(isSoundEnabled) {
            privatePlayer.stop(correctSoundID)
            privatePlayer.play(correctSoundID,LEFT_VOLUME_VALUE,RIGHT_VOLUME_VALUE,SOUND_PLAY_PRIORITY,MUSIC_NO_LOOP,PLAY_RATE)
        }
    }

    //play tap sound
    fun playTapSound(){
        if(isSoundEnabled) {
            privatePlayer.stop(tapSoundID)
            privatePlayer.play(tapSoundID, LEFT_VOLUME_VALUE, RIGHT_VOLUME_VALUE, SOUND_PLAY_PRIORITY, MUSIC_NO_LOOP, PLAY_RATE)
        }
    }
}
