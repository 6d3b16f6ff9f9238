/*
 * Keeps the quiz's progress state and chooses which question appears at each level.
 * getNextQuestionID maps a displaying index to a question ID in three ways: fixed special indices
 * come first, then a replay from questionRevealedArray, and otherwise a random draw from the first
 * non-empty group, with the pick removed from that group. setQuestionIDasRevealed appends each new
 * ID and moves maxNumAllowedLevels, and createLevelListArray uses both to mark levels unlocked, in
 * progress or locked. saveGameConfig and getGameConfigFromSaving write and read the counters and
 * the revealed list in SharedPreferences, with the list stored as Gson JSON.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.Calendar
import kotlin.math.min

class GameConfig(val context: MainActivity) {
    val INVALID_QUESTION_ID = -1

    val DEFAULT_KEY_NUM = 5
    val DEFAULT_LIVES_NUM = 5
    var numQuestionsPerInterstitialAd = 3
    // the question ids of questions have special cases

    val ASKING_FOR_RATE_QUESTION_ID = 94
    val ASKING_FOR_SHARE_QUESTION_ID = 205
    val ASKING_FOR_IN_APP_RATE_QUESTION_ID = 102
    val CHOOSE_THE_BIGGEST_NUMBER_QUESTION_ID = 118
    val RIGHT_ANSWER_BY_LEVEL_NUMBER_QUESTION_ID = 141
    val PACMAN_MAZE_QUESTION_ID = 186

    /**
     * Counts the six special question IDs declared above. None of them appears in any group list,
     * so getNumQuestions adds this count to the group sizes.
     */
    val NUM_SPECIAL_CASES = 6
    private val PREFS_NAME = "MyPrefsFile"

    var currentQuestionID = 0
    var currentDisplayingQuestionIndex = 0
    var numKeysRemained = 0
    /**
     * Starts at 40 (5 × 8). getGameConfigFromSaving overwrites it when a save exists.
     */
    var numLivesRemained = DEFAULT_LIVES_NUM * 8
    /**
     * Stays -1 until setQuestionIDasRevealed raises it. createLevelListArray caps the number of
     * shown levels with it.
     */
    var maxNumAllowedLevels = -1
    var numQuestionPlayed = 0

    /**
     * When false, getNextQuestionID returns the displaying index itself as the question ID.
     */
    var isRandomizingQuestions = true


    /**
     * Declared before the init block so that init can read and write it.
     */
    var dataSharedPreference:SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    lateinit var levelListArray: ArrayList<LevelInfo>
    /**
     * These lists are consumed during play. getNextQuestionID strips revealed IDs from them and
     * removes each random pick, so their sizes shrink.
     */
    var questions_group_welcome = arrayListOf(0,1)
    var questions_group0 = arrayListOf(3,4,6,8,10,13,14,16,17,26,75,117,127,166,171,212,226)
    var questions_group1 = arrayListOf(15,18,19,22,23,24,25,29,31,32,34,35,37,38,41,42,44,46,47,71,73,74,76,77,79,80,89,91,95,97,98,101,107,124,125,126,130,136,139,150,156,160,167,176,177,178,180,185,198,201,211,217,221,227,228,230)
    var questions_group2 = arrayListOf(2,5,11,39,52,53,60,64,65,66,78,90,99,114,120,129,135,140,142,143,144,146,147,153,161,169,174,187,188,190,193,199,200,203,209,210,213,223)
    var questions_group3 = arrayListOf(28,30,33,43,50,54,55,56,59,61,70,81,82,87,88,96,100,109,110,111,115,119,121,122,123,128,131,132,145,148,152,191,192,195,219,224,231)
    var questions_group4 = arrayListOf(21,27,36,40,51,57,58,62,63,69,103,105,108,154,164,165,168,175,179,182,196,207,220,222)
    var questions_group5 = arrayListOf(7,9,45,92,104,133,134,138,149,151,159,172,184,189,197,208,216,229)
    var questions_group6 = arrayListOf(12,68,93,106,112,113,137,155,157,158,162,163,170,173,181,194,202,204,218,225)
    var questions_group7 = arrayListOf(20,48,49,67,72,83,84,85,86,116,206,215)

    // the key is the current Displaying Question Index
    // value is the real Question ID
    var questionRevealedArray: MutableList<Int> = ArrayList()

    /**
     * Evaluated once during construction, after the group lists above are filled and before any
     * are shrunk. It keeps the full count even as picks are removed.
     */
    var totalNumberOfQuestions = getNumQuestions()

    init {
        // On first run, stores the current epoch milliseconds so that later reads find a stored
        // value instead of the 0 default.
        if (!dataSharedPreference.contains("key_lastRewardedTime")) {
            saveTheLastRewardedTime(Calendar.getInstance().time.time)
        }
    }


    fun getNumQuestions(): Int {
        return questions_group_welcome.size + questions_group0.size + questions_group1.size + questions_group2.size + questions_group3.size + questions_group4.size + questions_group5.size + questions_group6.size + questions_group7.size + NUM_SPECIAL_CASES
    }

    /**
     * Removes, in place, every ID of the given group that questionRevealedArray already holds.
     */
    fun removeRevealedQuestionsFromGroup(questionArray:ArrayList<Int>){
        if( questionArray.size == 0 ) return
        // Walks the indices from the end so each removeAt only shifts elements already checked.
        // For example, [3,4,6] with 4 and 6 revealed removes index 2, then index 1, leaving [3].
        val index_reverse = IntRange(0,questionArray.size-1).reversed()
        for( i in index_reverse) {
            if(questionRevealedArray.contains(questionArray.get(i))) questionArray.removeAt(i)
        }
    }


    /**
     * Returns the question ID for a displaying index. A randomized pick is removed from its group
     * but is not added to questionRevealedArray; setQuestionIDasRevealed does that. Until then,
     * asking again for the same new index draws a different question.
     */
    fun getNextQuestionID(forDisplayingIndex:Int) : Int{


        var displayingIndex = forDisplayingIndex

        var questionID = INVALID_QUESTION_ID
        if(isRandomizingQuestions) {
            // special cases
            // - Add Pacman maze question
            if( displayingIndex == 19 && !questionRevealedArray.contains(PACMAN_MAZE_QUESTION_ID)) return PACMAN_MAZE_QUESTION_ID
            // - Add Rate question
            if( ( displayingIndex == 22 || displayingIndex == 43) && !questionRevealedArray.contains(ASKING_FOR_RATE_QUESTION_ID) ) return ASKING_FOR_RATE_QUESTION_ID

            // - Add Share question
            if(( displayingIndex == 31 || displayingIndex == 42) && !questionRevealedArray.contains(ASKING_FOR_SHARE_QUESTION_ID) ) return ASKING_FOR_SHARE_QUESTION_ID

            // - Add In App Rate question
            if(( displayingIndex == 111) && !questionRevealedArray.contains(ASKING_FOR_IN_APP_RATE_QUESTION_ID) ) return ASKING_FOR_IN_APP_RATE_QUESTION_ID


            // - Add Choose the biggest number question
            if( displayingIndex == 85 && !questionRevealedArray.contains(CHOOSE_THE_BIGGEST_NUMBER_QUESTION_ID) ) return CHOOSE_THE_BIGGEST_NUMBER_QUESTION_ID

            // - Add Add Right Answer by level number question
            if( displayingIndex == 34 && !questionRevealedArray.contains(RIGHT_ANSWER_BY_LEVEL_NUMBER_QUESTION_ID) ) return RIGHT_ANSWER_BY_LEVEL_NUMBER_QUESTION_ID

            // Past the special indices, any index already reached replays its recorded question,
            // so revisiting index 5 returns questionRevealedArray[5].
            if (displayingIndex < questionRevealedArray.size) {
                questionID = questionRevealedArray.get(displayingIndex)
                return questionID
            } else {

                // Strips IDs already revealed, such as those restored from a save, so a fresh draw
                // never repeats one.
                removeRevealedQuestionsFromGroup(questions_group_welcome)
                removeRevealedQuestionsFromGroup(questions_group0)
                removeRevealedQuestionsFromGroup(questions_group1)
                removeRevealedQuestionsFromGroup(questions_group2)
                removeRevealedQuestionsFromGroup(questions_group3)
                removeRevealedQuestionsFromGroup(questions_group4)
                removeRevealedQuestionsFromGroup(questions_group5)
                removeRevealedQuestionsFromGroup(questions_group6)
                removeRevealedQuestionsFromGroup(questions_group7)

                // randomly pick one from the first non-empty group and REMOVE from the array
                if (questions_group_welcome.size > 0 && questions_group_welcome.size > 0) {
                    // Groups are tried in order, so a later group is drawn from only after every
                    // earlier one is empty.
                    val index = (0..(questions_group_welcome.size - 1)).random()
                    questionID = questions_group_welcome.get(index)
                    questions_group_welcome.removeAt(index)
                    return questionID

                }
                if (questions_group0.size > 0) {
                    val index = (0..(questions_group0.size - 1)).random()
                    questionID = questions_group0.get(index)

                    questions_group0.removeAt(index)
                    return questionID

                }
                if (questions_group1.size > 0) {
                    val index = (0..(questions_group1.size - 1)).random()
                    questionID = questions_group1.get(index)

                    questions_group1.removeAt(index)
                    return questionID

                }
                if (questions_group2.size > 0) {
                    var index: Int
                    // while the power is connected, re-pick to avoid question 52 unless it is the last one left
                    do {
                        // Re-drawing can repeat the same index several times, but the loop ends
                        // once a non-52 ID is drawn, power is disconnected, or 52 is the only
                        // entry left.
                        index = (0..(questions_group2.size - 1)).random()
                        questionID = questions_group2.get(index)
                    } while (questionID == 52 && context.powerConnectionReceiver.isConnected && questions_group2.size != 1)
                    // question 52 left alone while connected -> fall through to the next groups
                    if (!(questionID == 52 && questions_group2.size == 1 && context.powerConnectionReceiver.isConnected)) {
                        questions_group2.removeAt(index)
                        return questionID
                    }

                }
                // Also reached when group2 holds only 52 while power is connected.
                if (questions_group3.size > 0) {
                    val index = (0..(questions_group3.size - 1)).random()
                    questionID = questions_group3.get(index)
                    questions_group3.removeAt(index)
                    return questionID

                }
                if (questions_group4.size > 0) {
                    val index = (0..(questions_group4.size - 1)).random()
                    questionID = questions_group4.get(index)
                    questions_group4.removeAt(index)
                    return questionID

                }
                if (questions_group5.size > 0) {
                    val index = (0..(questions_group5.size - 1)).random()
                    questionID = questions_group5.get(index)
                    questions_group5.removeAt(index)
                    return questionID

                }
                if (questions_group6.size > 0) {
                    val index = (0..(questions_group6.size - 1)).random()
                    questionID = questions_group6.get(index)
                    questions_group6.removeAt(index)
                    return questionID

                }
                if (questions_group7.size > 0) {
                    val index = (0..(questions_group7.size - 1)).random()
                    questionID = questions_group7.get(index)
                    questions_group7.removeAt(index)
                    return questionID

                }

            }
        } // isRandomizing is true
        else {
            return displayingIndex
        }
        // Reached only when the randomized path finds every group empty, or only 52 left in group2
        // while connected. In that case the result is INVALID_QUESTION_ID.
        return questionID

    } // getNextQuestionID

    /**
     * Rebuilds levelListArray with one entry per question, from 0 to totalNumberOfQuestions-1.
     * Indices before the last reachable one are unlocked, that one is in progress, and the rest
     * are locked.
     */
    fun createLevelListArray(){
        levelListArray = ArrayList()
        // For example, with 12 revealed and maxNumAllowedLevels 12, indices 0 to 10 are unlocked,
        // 11 is in progress, and 12 onward are locked.
        val realLevelsToDisplay = min(questionRevealedArray.size,maxNumAllowedLevels)

        for (levelToDisplay in 0..realLevelsToDisplay-2){
            // The name splits the index into tens and units, with the tens shifted by one: index 0
            // becomes "1.0" and index 23 becomes "3.3".
            val levelName = "${levelToDisplay/10+1}.${levelToDisplay%10}"
            levelListArray.add( LevelInfo(levelToDisplay,context.getString(R.string.level_title)+" "+levelName, LevelInfo.LevelStatus.unlocked ) )
        }
        var nextToDisplay = realLevelsToDisplay - 1
        val levelName = "${nextToDisplay/10+1}.${nextToDisplay%10}"
        levelListArray.add( LevelInfo(nextToDisplay,context.getString(R.string.level_title)+" "+levelName, LevelInfo.LevelStatus.inprogress ) )
        nextToDisplay++

        if( nextToDisplay == totalNumberOfQuestions){
            // When the in-progress entry is the very last question, it is shown as unlocked
            // instead.
            levelListArray.get(nextToDisplay-1).setStatus(LevelInfo.LevelStatus.unlocked)
        }

        for (levelToDisplay in nextToDisplay..totalNumberOfQuestions-1){
            val levelName = "${levelToDisplay/10+1}.${levelToDisplay%10}"
            levelListArray.add( LevelInfo(levelToDisplay,context.getString(R.string.level_title)+" "+levelName, LevelInfo.LevelStatus.locked ) )
        }


    }

    /**
     * Returns 0 if nothing was ever stored, though init stores a value on first construction.
     */
    fun getTheLastRewardedTime():Long{
        return dataSharedPreference.getLong("key_lastRewardedTime", 0)
    }

    fun saveTheLastRewardedTime(thetime:Long){
        val editor = dataSharedPreference.edit()
        editor.putLong("key_lastRewardedTime", thetime)
        // commit writes synchronously before returning.
        editor.commit()
    }

    /**
     * Persists the position, key, life, hint and wrong-answer counters and the revealed list.
     * getGameConfigFromSaving reads back the same keys.
     */
    fun saveGameConfig() {

        val editor = dataSharedPreference.edit()

        // use edit to put the data into the Dict
        editor.putInt("key_currentDisplayingQuestionIndex", currentDisplayingQuestionIndex)
        editor.putInt("key_numKeys", numKeysRemained)
        editor.putInt("key_numQuestionPlayed", numQuestionPlayed)
        editor.putInt("key_numLives", numLivesRemained)
        editor.putInt("key_numberOfHintsUsed", numberOfHintsUsed)
        editor.putInt("key_numberOfWrongAnswers", numberOfWrongAnswers)

        val gson = Gson()
        // The revealed list is stored as a JSON array of IDs in revealed order, so replay order
        // survives a restart.
        val jsonPassedLevelInfo = gson.toJson(questionRevealedArray)
        editor.putString("key_levelPassedList", jsonPassedLevelInfo)

        //Once you are done with editing the parameters you need to commit to save it
        editor.commit()


    }

    var numberOfHintsUsed : Int = 0
    var numberOfWrongAnswers : Int = 0
    /**
     * Restores state only when the displaying-index key exists. Otherwise the in-memory defaults
     * stay untouched.
     */
    fun getGameConfigFromSaving() {
        if (dataSharedPreference.contains("key_currentDisplayingQuestionIndex")) {
            this.currentDisplayingQuestionIndex = dataSharedPreference.getInt("key_currentDisplayingQuestionIndex", 0)
            this.numKeysRemained = dataSharedPreference.getInt("key_numKeys", DEFAULT_KEY_NUM)
            // A missing lives key falls back to 5, not to the initial 40.
            this.numLivesRemained = dataSharedPreference.getInt("key_numLives", DEFAULT_LIVES_NUM)
            this.numQuestionPlayed = dataSharedPreference.getInt("key_numQuestionPlayed", 0)


            // get questions that have been passed
            val gson = Gson()
            val json = dataSharedPreference.getString("key_levelPassedList", "")
            // Replaces the list object entirely, using the type from GameConfigQuestionIdListType
            // for Gson's generic decoding.
            this.questionRevealedArray = gson.fromJson(json,GameConfigQuestionIdListType().type)

            // if no hint and wrong counters are stored, estimate them from the revealed questions
            if (dataSharedPreference.contains("key_numberOfHintsUsed") ) {
                numberOfHintsUsed = dataSharedPreference.getInt("key_numberOfHintsUsed", 0)
            } else {
                // Estimates the count as 20% of the revealed count, truncated. For example, 12
                // revealed gives 2 hints (2.4), and at 5%, 12 gives 0 wrong answers (0.6).
                numberOfHintsUsed = (questionRevealedArray.size.toDouble() * 0.2).toInt()
            }
            if ( dataSharedPreference.contains("key_numberOfWrongAnswers") ) {
                numberOfWrongAnswers = dataSharedPreference.getInt("key_numberOfWrongAnswers", 0)
            } else {
                numberOfWrongAnswers = (questionRevealedArray.size.toDouble() * 0.05).toInt()
            }

        }
    }

    /**
     * Records a question as reached. A new ID is appended, while a repeat or INVALID_QUESTION_ID
     * only lets maxNumAllowedLevels grow.
     */
    fun setQuestionIDasRevealed(questionID:Int){
        if(questionRevealedArray.contains(questionID) || questionID == INVALID_QUESTION_ID) {
            // Replaying keeps the higher value. With maxNumAllowedLevels 10 and
            // currentDisplayingQuestionIndex 4, it stays 10. At index 10 it becomes 11.
            if (currentDisplayingQuestionIndex + 1 > maxNumAllowedLevels) {
                maxNumAllowedLevels = currentDisplayingQuestionIndex + 1
            }
        }
        else {
            questionRevealedArray.add(questionID)
            // After an append, the allowed count equals the number of revealed questions.
            maxNumAllowedLevels = questionRevealedArray.size
        }
    }

}

/**
 * Reads currentQuestionID from any GameConfig instance.
 */
fun GameConfig.getCurrentQuestionID() = currentQuestionID
