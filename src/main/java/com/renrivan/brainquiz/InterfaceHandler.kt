package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import java.util.Calendar

//creating button events (key button)
fun MainActivity.keyBtnClick(view:View) {
    soundPlayer.playTapSound()
    if (gameConfig.numKeysRemained>=1){
        gameConfig.numKeysRemained -=1
        //add up the number of hints used
        gameConfig.numberOfHintsUsed +=1

        updateKeysLives()

        //save the current state of the game
        gameConfig.saveGameConfig()

        //show a one hint image if the user uses a hint for question 209
        if (gameConfig.currentQuestionID == 209){
            //show another hint image for this question
            the_img2.setImageResource(R.drawable.q209_img3) //set the image

            soundPlayer.playMoveSound()

        } else if (gameConfig.currentQuestionID == 218) {
            //show another hint image for this question, there are 3 images in this question
            the_img13.setImageResource(R.drawable.q218_img16)

            the_img14.setImageResource(R.drawable.q218_img17)

            the_img15.setImageResource(R.drawable.q218_img18)

            soundPlayer.playMoveSound()

        } else {

            //show a hint dialog
            //if the dialog is popup up already then dismiss it first
            if (customDialog.isShowing){
                customDialog.dismiss()
            }
            customDialog.show()

            val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
            titleTV.text = getString(R.string.here_is_your_hint)

            val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
            contentTV.text = tipForCurrentQuestion

            customDialog.setFontTypeface(fontTypeFace)

            //show the X cancel button
            customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)
            customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1f
            customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(View.OnClickListener { view1->closeBtnClick(view1) })

            //show the first two action buttons and hide the third one
            customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
            customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
            customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
            customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

            customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_watch_video_for_key_btn)
            customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->watchVideoForKeyConfirmClick(view1) })

            customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_life_btn)
            customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForLifeConfirmClick(view1)})

            customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
            customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }


    } else { //show the popup message to allow the user to purchase or use the ads to load more keys

        //if the dialog is popup up already then dismiss it first
        if (customDialog.isShowing){
            customDialog.dismiss()
        }
        customDialog.show()

        val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
        titleTV.text = getString(R.string.not_enough_key_title)

        val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
        contentTV.text = getString(R.string.not_enough_key_explanation)

        customDialog.setFontTypeface(fontTypeFace)

        //show the X cancel button
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1f
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(View.OnClickListener { view1->closeBtnClick(view1) })

        //show the first two action buttons and hide the third one
        customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

        customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_watch_video_for_key_btn)
        customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->watchVideoForKeyConfirmClick(view1) })

        customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_key_btn)
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForKeyConfirmClick(view1)})

        customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
        customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}


//invite friends - share the game
@JvmName("shareButtonClickOf") fun shareButtonClick(activity: MainActivity, view: View) = activity.shareButtonClick(view)
fun MainActivity.shareButtonClick(view: View){
    soundPlayer.playTapSound()
    doShareLink()
}

//when user chooses to watch a video to gain more keys
fun MainActivity.watchVideoForKeyConfirmClick(view: View){

    isWatchingVideoForLife = false

    soundPlayer.playTapSound()

    if (mRewardedVideoAd.isLoaded()) {
        mRewardedVideoAd.show()
    }
    else { (view as ImageView).setImageResource(R.drawable.interface_watch_video_for_key_loading_btn)}

}

//when user chooses to watch a video to gain more lives
fun MainActivity.watchVideoForLifeConfirmClick(view: View){

    isWatchingVideoForLife = true

    soundPlayer.playTapSound()

    if (mRewardedVideoAd.isLoaded()) {
        mRewardedVideoAd.show()
    }
    else { (view as ImageView).setImageResource(R.drawable.interface_watch_video_for_life_loading_btn)}

}

//skip the current questions, the users will have to use 3 keys to skip the question
fun MainActivity.skipBtnClick(view:View) {
    soundPlayer.playTapSound()

    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }
    customDialog.show()
    customDialog.setFontTypeface(fontTypeFace)

    val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.skipping_this_question)

    val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
    contentTV.text = getString(R.string.skipping_this_question_explanation)

    //show the cancel X
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1f
    //set action when cancel button is clicked
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(View.OnClickListener { view1->closeBtnClick(view1) })


    //show the first two action buttons and hide the third one
    customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)


    customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_ok_btn)
    customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->skipBtnConfirmClick(view1) })

    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_key_btn)
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForKeyConfirmClick(view1)})

    customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
    customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

//proceed the question skipping if there are enough keys
fun MainActivity.skipBtnConfirmClick (view: View) {
    if (gameConfig.numKeysRemained>=3){
        if (customDialog.isShowing){
            customDialog.dismiss()
        }

        soundPlayer.playTapSound()
        gameConfig.numKeysRemained -=3
        updateKeysLives()
        gameConfig.currentDisplayingQuestionIndex +=1
        gameConfig.currentQuestionID = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)
        goToQuestion(true)

    } else {
        soundPlayer.playSound(R.raw.error_sound)

        val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
        titleTV.text = getString(R.string.not_enough_key_title)

        val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
        contentTV.text = getString(R.string.not_enough_key_to_skip_explanation)

        //show the cancel X
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)

        //show the first two action buttons and hide the third one
        customDialog.findViewById<ImageView>(R.id.actionBtn).alpha = 1f
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

        customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_watch_video_for_key_btn)
        customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->watchVideoForKeyConfirmClick(view1) })

        customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_key_btn)
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForKeyConfirmClick(view1)})

    }

}

//button to allow the users to reload the current question
@JvmName("refreshBtnClickOf") fun refreshBtnClick(activity: MainActivity, view: View) = activity.refreshBtnClick(view)
fun MainActivity.refreshBtnClick(view:View) {
    soundPlayer.playTapSound()

    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }

    //load the question with refreshed
    goToQuestion(true)
}

//close button
fun MainActivity.closeBtnClick(view: View) {
    soundPlayer.playTapSound()
    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }
}

//update the number of keys and game lives
@JvmName("updateKeysLivesOf") fun updateKeysLives(activity: MainActivity) = activity.updateKeysLives()
fun MainActivity.updateKeysLives() {

    //show the number of keys and lives
    val numKeysText = findViewById<TextView>(R.id.numKeysText)
    numKeysText.text = gameConfig.numKeysRemained.toString()

    val numLivesText = findViewById<TextView>(R.id.numLivesText)
    numLivesText.text = gameConfig.numLivesRemained.toString()
}

//settings dialog when clicking on the settings button
fun MainActivity.settingBtnClick(view: View){
    soundPlayer.playTapSound()
    val customSettingsDialog = SettingsDialog(this)
    customSettingsDialog.show()
    val titleTV = customSettingsDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.settings_title)
    customSettingsDialog.setFontTypeface(fontTypeFace)

    customSettingsDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
    customSettingsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

@JvmName("userSelectedLevelOf") fun userSelectedLevel(activity: MainActivity, level: Int) = activity.userSelectedLevel(level)
fun MainActivity.userSelectedLevel(level: Int){
    gameConfig.currentDisplayingQuestionIndex = level
    gameConfig.currentQuestionID = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)
    goToQuestion()
}
fun MainActivity.levelListBtnClick(view: View){
    soundPlayer.playTapSound()
    val levelListDialog = LevelListDialog(this)
    levelListDialog.show()
    val titleTV = levelListDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.levels_title)

    levelListDialog.window!!.setLayout(screenWidth * 9 / 10, screenHeight * 7 / 10)
    levelListDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

//get some free keys for the first time visitor
@JvmName("freeKeysForFirstTimeVisitorOf") fun freeKeysForFirstTimeVisitor(activity: MainActivity) = activity.freeKeysForFirstTimeVisitor()
fun MainActivity.freeKeysForFirstTimeVisitor () {

    if (!gameConfig.dataSharedPreference.contains("receivedFreeKeysForFirstTimeVisitor")) { //this means the free keys were not given yet
        //for saving the data
        val editor = gameConfig.dataSharedPreference.edit()
        //set the value to indicate that the user has got free keys already
        editor.putInt("receivedFreeKeysForFirstTimeVisitor", 1)
        editor.commit()

        //playing reward sound
        soundPlayer.playSound(R.raw.reward_sound)

        //receive free keys

        //if the dialog is popup up already then dismiss it first
        if (customDialog.isShowing){
            customDialog.dismiss()
        }
        customDialog.show()
        customDialog.setFontTypeface(fontTypeFace)

        //title
        val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
        titleTV.text = getString(R.string.get_key_for_for_first_time_playing_title)

        val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
        contentTV.text =  getString(R.string.get_key_for_for_first_time_explanation)

        //hide the cancel X
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 0f
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setClickable(false)

        //only show the ok button and hide all the other action buttons
        customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 0f
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 0f
        customDialog.findViewById<ImageView>(R.id.actionBtn).setClickable(false)
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).setClickable(false)

        customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .setImageResource(R.drawable.interface_ok_btn)
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .setOnClickListener(View.OnClickListener { view1->firstTimeRewardConfirmClick(view1) })

        customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
        customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    } //close if

}

//proceed to receive free keys for first time playing
fun MainActivity.firstTimeRewardConfirmClick(view: View) {
    soundPlayer.playTapSound()
    //show the first two action buttons and hide the third one
    customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

    //close dialog
    if (customDialog.isShowing){
        customDialog.dismiss()
    }

    //allow the system to receive the reward
    pendingReward = true

    receiveKey(gameConfig.DEFAULT_KEY_NUM)

}

@JvmName("checkForDailyRewardOf") fun checkForDailyReward(activity: MainActivity) = activity.checkForDailyReward()
fun MainActivity.checkForDailyReward() {
    val currentDate = Calendar.getInstance()
    val currentDateTime = currentDate.time //date
    val timeInMilliSecond:Long = currentDateTime.time //convert it to a time format

    if (timeInMilliSecond - gameConfig.getTheLastRewardedTime() >= 1000*60*60*10) { //if it is bigger than 10 hours then give a reward
        keyRewardForComingBack()

        //save the last rewarded time
        gameConfig.saveTheLastRewardedTime(timeInMilliSecond)
    }
}

//reward player for coming back to play
fun MainActivity.keyRewardForComingBack () {

    //playing reward sound
    soundPlayer.playSound(R.raw.reward_sound)

    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }

    customDialog.show()
    customDialog.setFontTypeface(fontTypeFace)

    //title
    val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.get_key_for_today_title)

    val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
    contentTV.text =  getString(R.string.get_welcome_back_key_explanation)

    //hide the cancel X
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 0f
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setClickable(false)

    //show the ok and watch video buttons and hide the third one
    customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

    customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_ok_btn)
    customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->dailyKeyRewardClick(view1) })

    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_key_btn)
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForKeyConfirmClick(view1)})

    customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
    customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

//proceed to receive reward for the daily return
fun MainActivity.dailyKeyRewardClick(view: View) {

    soundPlayer.playTapSound()

    //close the pop up
    if (customDialog.isShowing){
        customDialog.dismiss()
    }

    //receive a key
    pendingReward = true

    receiveKey(1)
}


//show the lives reward popup
@JvmName("handleNoLivesLeftOf") fun handleNoLivesLeft(activity: MainActivity) = activity.handleNoLivesLeft()
fun MainActivity.handleNoLivesLeft () {

    //show a dialog with a message for the player that if they watch a video then they can revive
    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }
    customDialog.show()

    //title
    val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.watch_a_video_to_revive)

    val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
    contentTV.text = getString(R.string.watch_a_video_to_revive_explanation_android)

    customDialog.setFontTypeface(fontTypeFace)

    //show the cancel X
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(View.OnClickListener { view1->goBack5Questions(view1) })

    //show the first two action buttons and hide the third one
    customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

    customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_watch_video_for_life_btn)
    customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->watchVideoForLifeConfirmClick(view1) })


    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_life_btn)
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForLifeConfirmClick(view1)})

    customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
    customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


}

//user choose not to get more lives and they will go back 5 levels
fun MainActivity.goBack5Questions (view:View) {

    soundPlayer.playTapSound()

    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }

    //only go back 5 questions if the user did not get a life
        if (gameConfig.numLivesRemained <= 0) {

            //reset the number of lives
            gameConfig.numLivesRemained = gameConfig.DEFAULT_LIVES_NUM
            //go back 5 questions
            gameConfig.currentDisplayingQuestionIndex -= 5
            //make sure that value does not go negative
            if (gameConfig.currentDisplayingQuestionIndex < 0) {
                gameConfig.currentDisplayingQuestionIndex = 0
            }

            //move the maximum level down by 5 as well
            gameConfig.maxNumAllowedLevels -= 5
            //save current state of the game
            gameConfig.saveGameConfig()

            //show on screen the current number of keys and lives
            updateKeysLives()

            //load the question at the new position
            gameConfig.currentQuestionID = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)
            goToQuestion(true)

        } else {
            //go back to the current question as the users has already watched a video to get a life
            goToQuestion(true)

        }

}



//allows players to get more lives
fun MainActivity.numLivesBtnClick(view: View) {
    soundPlayer.playTapSound()

    //if the dialog is popup up already then dismiss it first
    if (customDialog.isShowing){
        customDialog.dismiss()
    }
    customDialog.show()

    //title
    val titleTV = customDialog.findViewById<TextView>(R.id.titleTV)
    titleTV.text = getString(R.string.get_more_life)

    val contentTV = customDialog.findViewById<TextView>(R.id.contentTV)
    contentTV.text = getString(R.string.get_more_life_explanation)

    customDialog.setFontTypeface(fontTypeFace)

    //show the cancel X
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_x_cancel_btn)
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(View.OnClickListener { view1->closeBtnClick(view1) })

    //show the first two action buttons and hide the third one
    customDialog.findViewById<ImageView>(R.id.actionBtn) .alpha = 1f
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn) .alpha = 0f
    customDialog.findViewById<ImageView>(R.id.thirdActionBtn).setClickable(false)

    customDialog.findViewById<ImageView>(R.id.actionBtn) .setImageResource(R.drawable.interface_watch_video_for_life_btn)
    customDialog.findViewById<ImageView>(R.id.actionBtn) .setOnClickListener(View.OnClickListener { view1->watchVideoForLifeConfirmClick(view1) })

    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_watch_video_for_key_btn)
    customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(View.OnClickListener { view1-> watchVideoForKeyConfirmClick(view1)})

    customDialog.window!!.setLayout(screenWidth * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT)
    customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

}


//allows the player to receive a key for rewards
@JvmName("receiveKeyOf") fun receiveKey(activity: MainActivity, quantity: Int) = activity.receiveKey(quantity)
fun MainActivity.receiveKey (quantity: Int) {
    //user has not received the keys yet; allow the system to run the animation and add keys
    if (pendingReward) {

        //play the receiving key sound effect
        soundPlayer.playSound(R.raw.key_reward)

        //give keys to the player
        gameConfig.numKeysRemained +=quantity
        //done animating
        pendingReward = false

        val keyBtnX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numKeysBtn), "scaleX", 1.4f)
        val keyBtnY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numKeysBtn), "scaleY", 1.4f)

        val moreKeysAni = AnimatorSet().setDuration(1000)
        moreKeysAni.playTogether(keyBtnX, keyBtnY)
        moreKeysAni.start()

        //add a listener to run an action when the button has finished growing
        moreKeysAni.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                //update the key and lives
                updateKeysLives()

                //save the current state of the game
                gameConfig.saveGameConfig()

                //button shrinking back to the original size
                val keyBtnXOri =  ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numKeysBtn), "scaleX", 1f)
                val keyBtnYOri =  ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numKeysBtn), "scaleY", 1f)
                val moreKeysAniOri = AnimatorSet().setDuration(1000)
                moreKeysAniOri.playTogether(keyBtnXOri, keyBtnYOri)
                moreKeysAniOri.start()

            }}) //end adding aninimation listener

    }

}


//allows the player to receive a life for rewards
@JvmName("receiveLifeOf") fun receiveLife(activity: MainActivity, quantity: Int) = activity.receiveLife(quantity)
fun MainActivity.receiveLife (quantity: Int) {
    //user has not received the lives yet; allow the system to run the animation and add lives
    if (pendingReward) {
        //give lives to the player
        soundPlayer.playSound(R.raw.life_reward)
        gameConfig.numLivesRemained +=quantity
        //done animating
        pendingReward = false

        val lifeBtnX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numLivesBtn), "scaleX", 1.4f)
        val lifeBtnY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numLivesBtn), "scaleY", 1.4f)

        val moreLifeAni = AnimatorSet().setDuration(1000)
        moreLifeAni.playTogether(lifeBtnX, lifeBtnY)
        moreLifeAni.start()

        //add a listener to run an action when the button has finished growing
        moreLifeAni.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                //update the key and lives
                updateKeysLives()

                //save the current state of the game
                gameConfig.saveGameConfig()

                //button shrinking back to the original size
                val lifeBtnXOri =  ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numLivesBtn), "scaleX", 1f)
                val lifeBtnYOri =  ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.numLivesBtn), "scaleY", 1f)
                val moreLifeAniOri = AnimatorSet().setDuration(1000)
                moreLifeAniOri.playTogether(lifeBtnXOri, lifeBtnYOri)
                moreLifeAniOri.start()
            }}) //end adding aninimation listener

    }

}
