package com.renrivan.brainquiz

import java.util.TimerTask

class MainActivityOnCreateInlinedScheduleClosure2: TimerTask() {
    override fun run() {
        val task = this
    }
}
