/*
 * A non-cancelable, untitled dialog lists the levels from the activity's gameConfig. onCreate
 * builds the list, wires the row and close-button taps, and sets the list selection three rows
 * before the revealed-question count. A locked row only plays an error sound. Any other row plays
 * the tap sound, dismisses the dialog, then passes its position to userSelectedLevel.
 */
package com.renrivan.brainquiz

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

class LevelListDialog(val activity: MainActivity): Dialog(activity) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater



    init {
        // Back presses and outside touches cannot close it, so it closes through the x button or
        // through choosing an open level.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.level_list_dialog)

        findViewById<TextView>(R.id.titleTV).typeface = activity.fontTypeFace

        if (activity.getCurrentLanguage() == "en") {
            findViewById<TextView>(R.id.titleTV).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)

        }else{
            findViewById<TextView>(R.id.titleTV).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        }


        findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(::tapCancel)

        // Load up list of levels, with names of levels

        activity.gameConfig.createLevelListArray()
        // The list is read only after createLevelListArray has rebuilt it, so the adapter and the
        // click handler share the fresh list.
        val levelListArray = activity.gameConfig.levelListArray







        val levelArrayAdapter = LevelListAdapter(activity, levelListArray)
        findViewById<ListView>(R.id.levelListView).adapter = levelArrayAdapter

        findViewById<ListView>(R.id.levelListView).onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // position indexes the same list the adapter was given, so each row matches its
                // entry.
                val levelInfo = levelListArray[position]
                if (levelInfo.status == LevelInfo.LevelStatus.locked ) {
                    activity.soundPlayer.playSound(R.raw.error_sound)
                }else{
                    activity.soundPlayer.playTapSound()
                    dismiss()
                    userSelectedLevel(activity, position)
                }

            }

        }

        // Scroll ListView close to the last level passed
        val numLevelPassed = activity.gameConfig.questionRevealedArray.size

        // This is posted so the selection runs after layout, and with 10 revealed levels it
        // selects row 7.
        findViewById<ListView>(R.id.levelListView).post(object : Runnable
        {
        override fun run(){
             findViewById<ListView>(R.id.levelListView).setSelection(numLevelPassed - 3)
        }
        })



        val titleTV: TextView = findViewById<TextView>(R.id.titleTV)!!
        titleTV.text = activity.getString(R.string.levels_title)

    }


    /**
     * This is bound as the x button's click listener, so sender is that button.
     */
    fun  tapCancel(sender: View) {
        // Close the dialog
        activity.soundPlayer.playTapSound()
        dismiss()
    }

}
