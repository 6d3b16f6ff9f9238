/*
 * Describes one quiz level as an id, a display text and a changeable lock status.
 */
package com.renrivan.brainquiz

class LevelInfo(var id:Int,var desc:String,var status:LevelStatus){

    enum class LevelStatus
    {
        unlocked,
        locked,
        inprogress
    }
}

fun LevelInfo.setStatus(status: LevelInfo.LevelStatus) { this.status = status }
