package com.renrivan.brainquiz

import java.util.TimerTask

class MainActivityOnCreateInlinedScheduleClosure: TimerTask() {
    override fun run() {
        val task = this
    }
}
