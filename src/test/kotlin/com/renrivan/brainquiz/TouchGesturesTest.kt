package com.renrivan.brainquiz

import android.graphics.PointF
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Each way of solving by touch, through a question that uses it: real MotionEvents dispatched to the
// view the host routes them to (multi-pointer ones as the host builds them), with the looper's time
// passing between moves as frames do.
@RunWith(RobolectricTestRunner::class)
class TouchGesturesTest {

    /**
     * Every event of one gesture carries the time of its ACTION_DOWN.
     */
    private var downTime = 0L

    // One event of a gesture; fingers[i] is pointer id i; index is the pointer that goes down or up.
    private fun send(view: View, action: Int, vararg fingers: PointF, index: Int = 0) {
        // Only ACTION_DOWN starts a new gesture time.
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        val properties = Array(fingers.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(fingers.size) { i -> MotionEvent.PointerCoords().apply { x = fingers[i].x; y = fingers[i].y; pressure = 1f; size = 1f } }
        // The pointer index is shifted into the action; with index 0, DOWN, MOVE and UP stay as
        // they are.
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action or (index shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            fingers.size, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        view.dispatchTouchEvent(event)
        // The view is done with the event once dispatch returns, so it goes back to the pool.
        event.recycle()
        // About one frame at 60 Hz passes between events.
        idle(16)
    }

    private fun screenLocation(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }

    // A finger drags the view in ten moves until it lies where the target lies (shifted by the given pixels)
    private fun drag(view: View, onto: View, shiftX: Int = 0, shiftY: Int = 0) {
        // Points are sent from the view's own corner, offset by the gap in screen positions: from
        // x 100 to x 300, step 5 sends 10 + 200 * 5 / 10 = 110.
        val from = screenLocation(view)
        val to = screenLocation(onto).also { it[0] += shiftX; it[1] += shiftY }
        send(view, MotionEvent.ACTION_DOWN, PointF(10f, 10f))
        for (step in 1..10) {
            send(view, MotionEvent.ACTION_MOVE, PointF(10f + (to[0] - from[0]) * step / 10f, 10f + (to[1] - from[1]) * step / 10f))
        }
        send(view, MotionEvent.ACTION_UP, PointF(10f + to[0] - from[0], 10f + to[1] - from[1]))
    }

    private fun swipeRight(view: View, distance: Float) {
        send(view, MotionEvent.ACTION_DOWN, PointF(10f, 20f))
        // Five equal moves; a distance of 100 sends 30, 50, 70, 90, 110.
        for (step in 1..5) send(view, MotionEvent.ACTION_MOVE, PointF(10f + distance * step / 5, 20f))
        send(view, MotionEvent.ACTION_UP, PointF(10f + distance, 20f))
    }

    @Test
    fun dragOfThePurseOntoItsTargetSolvesQ090() {
        val activity = startGame()
        activity.showQuestion(90)
        drag(activity.the_img5, onto = activity.the_img1)

        activity.assertSolved()
    }

    @Test
    fun theArrowPopsABalloonItTouchesWhileStillTouchingAnotherInQ151() {
        val activity = startGame()
        activity.showQuestion(151)

        // the arrow ends over the right edge of the top-left balloon and the top-left corner of the middle one
        drag(activity.the_img9, onto = activity.the_img4, shiftX = 60, shiftY = 32)

        // Only the balloon the arrow touches first counts as popped.
        assertEquals(1, activity.the_img5.intValue)
    }

    @Test
    fun aNumberDraggedOverAFilledSlotAndAnEmptyOneGoesIntoTheEmptyOneInQ154() {
        val activity = startGame()
        activity.showQuestion(154)
        // The 8 fills the first slot; idle lets it settle before the next drag.
        drag(activity.the_img3, onto = activity.the_img11) // 8 into the first slot
        idle(400)

        drag(activity.the_img1, onto = activity.the_img11, shiftX = 40) // 4 across the first slot's edge into the second

        assertEquals(8, activity.the_img11.intValue)
        assertEquals(4, activity.the_img12.intValue)
    }

    @Test
    fun draggingTheCloudOnAfterTheTiltAnswersRightOnceInQ093() {
        val activity = startGame()
        activity.showQuestion(93)
        activity.orientationEventListener.onOrientationChanged(270) // tilted to the left

        drag(activity.the_img2, onto = activity.the_img1)
        idle(800)

        // One correct sound, however many moves reached the target.
        assertEquals(1, shadowOf(activity.soundPlayer.privatePlayer).getResourcePlaybacks(R.raw.correct_sound).size)
    }

    // Two fingers on opposite sides of a centre, the line between them turned `degrees` anticlockwise on screen
    private fun fingersTurnedBy(degrees: Int): Array<PointF> {
        val radians = Math.toRadians(degrees.toDouble())
        // y is negated because screen y grows downward; at 90 degrees dx = 0, dy = -60, so the
        // first finger sits straight above the centre at (100, 40).
        val dx = (60 * Math.cos(radians)).toFloat()
        val dy = (-60 * Math.sin(radians)).toFloat()
        return arrayOf(PointF(100f + dx, 100f + dy), PointF(100f - dx, 100f - dy))
    }

    @Test
    fun twoFingerQuarterTurnAnticlockwiseSolvesQ029() {
        val activity = startGame()
        activity.showQuestion(29)
        val image = activity.the_img1

        // The first finger goes down alone; POINTER_DOWN at index 1 then carries both.
        send(image, MotionEvent.ACTION_DOWN, fingersTurnedBy(0)[0])
        send(image, MotionEvent.ACTION_POINTER_DOWN, *fingersTurnedBy(0), index = 1)
        // Eighteen moves of 5 degrees each, ending a quarter turn round.
        for (degrees in 5..90 step 5) send(image, MotionEvent.ACTION_MOVE, *fingersTurnedBy(degrees))
        send(image, MotionEvent.ACTION_POINTER_UP, *fingersTurnedBy(90), index = 1)
        send(image, MotionEvent.ACTION_UP, fingersTurnedBy(90)[0])

        activity.assertSolved()
    }

    @Test
    fun rotationGoesOnWhenTheFirstFingerIsLiftedAndPutBack() {
        val activity = startGame()
        activity.showQuestion(29)
        val image = activity.the_img1

        send(image, MotionEvent.ACTION_DOWN, fingersTurnedBy(0)[0])
        send(image, MotionEvent.ACTION_POINTER_DOWN, *fingersTurnedBy(0), index = 1)
        for (degrees in 5..45 step 5) send(image, MotionEvent.ACTION_MOVE, *fingersTurnedBy(degrees))
        // the first finger (pointer 0) lifts and comes down again: it gets pointer id 0 back
        send(image, MotionEvent.ACTION_POINTER_UP, *fingersTurnedBy(45), index = 0)
        send(image, MotionEvent.ACTION_POINTER_DOWN, *fingersTurnedBy(45), index = 0)
        for (degrees in 50..90 step 5) send(image, MotionEvent.ACTION_MOVE, *fingersTurnedBy(degrees))

        activity.assertSolved()
    }

    @Test
    fun aOneFingerTouchAfterACancelledRotationLeavesTheImageAsItWas() {
        val activity = startGame()
        activity.showQuestion(29)
        val image = activity.the_img1

        send(image, MotionEvent.ACTION_DOWN, fingersTurnedBy(0)[0])
        send(image, MotionEvent.ACTION_POINTER_DOWN, *fingersTurnedBy(0), index = 1)
        send(image, MotionEvent.ACTION_CANCEL, *fingersTurnedBy(0))
        // Taken after the cancel, so a later one-finger move must not turn the image.
        val rotation = image.rotation
        send(image, MotionEvent.ACTION_DOWN, PointF(20f, 20f))
        send(image, MotionEvent.ACTION_MOVE, PointF(40f, 30f))

        assertEquals(rotation, image.rotation)
    }

    @Test
    fun pinchOutToTwoAndAHalfTimesSolvesQ018() {
        val activity = startGame()
        activity.showQuestion(18)
        val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
        // Half width and half height: the centre of the question view.
        val w = questionView.width / 2f
        val h = questionView.height / 2f
        val halfDiagonal = Math.hypot(w.toDouble(), h.toDouble()).toFloat()
        // two fingers on the diagonal, span apart, around the centre
        fun fingers(span: Float) = (span / 2 / halfDiagonal).let { arrayOf(PointF(w - w * it, h - h * it), PointF(w + w * it, h + h * it)) }

        send(questionView, MotionEvent.ACTION_DOWN, fingers(60f)[0])
        send(questionView, MotionEvent.ACTION_POINTER_DOWN, *fingers(60f), index = 1)
        // Spans 100, 140, ... 500, eleven moves out from the first 60.
        for (span in 100..500 step 40) send(questionView, MotionEvent.ACTION_MOVE, *fingers(span.toFloat()))
        send(questionView, MotionEvent.ACTION_POINTER_UP, *fingers(500f), index = 1)
        send(questionView, MotionEvent.ACTION_UP, fingers(500f)[0])

        activity.assertSolved()
    }

    @Test
    fun longPressOnTheImageSolvesQ024() {
        val activity = startGame()
        activity.showQuestion(24)

        send(activity.the_img1, MotionEvent.ACTION_DOWN, PointF(20f, 20f))
        // The finger stays down for 1.3 s of looper time, so a delayed long-press callback fires
        // before ACTION_UP.
        idle(1300)
        send(activity.the_img1, MotionEvent.ACTION_UP, PointF(20f, 20f))

        activity.assertSolved()
    }

    @Test
    fun holdingTheBulbAndTheWiresAtOnceSolvesQ034() {
        val activity = startGame()
        activity.showQuestion(34)

        // two fingers on two views: the host splits the touch, each view gets its own ACTION_DOWN
        send(activity.the_img1, MotionEvent.ACTION_DOWN, PointF(20f, 20f))
        // No ACTION_UP comes, so both views are held at once.
        send(activity.the_img2, MotionEvent.ACTION_DOWN, PointF(20f, 20f))

        activity.assertSolved()
    }

    @Test
    fun pacmanBumpingIntoAWallWhileTheScreenIsBusyCostsOneLifeInQ186() {
        val activity = returningPlayer(keys = 0, lives = 5)
        activity.showQuestion(186)

        send(activity.the_img5, MotionEvent.ACTION_DOWN, PointF(10f, 10f)) // the right arrow: pacman sets off
        // Real time passes while the looper is stalled, so pacman's steps queue up.
        Thread.sleep(500) // the screen is busy meanwhile: pacman's steps queue up and run together
        idle(1500)

        assertEquals(4, savedGame().getInt("key_numLives", -1))
    }

    @Test
    fun swipeRightAcrossTheImageSolvesQ190() {
        val activity = startGame()
        activity.showQuestion(190)

        // Just past 80 dp.
        swipeRight(activity.the_img4, activity.dpToPx(80) + 10f)
        idle(1000)

        activity.assertSolved()
    }

    @Test
    fun ticklingTheImageBackAndForthSolvesQ031() {
        val activity = startGame()
        activity.showQuestion(31)
        val image = activity.the_img2
        // Each stroke is 5 px longer than 10 dp.
        val stroke = activity.dpToPx(10) + 5f

        send(image, MotionEvent.ACTION_DOWN, PointF(20f, 20f))
        // Odd moves go out, even ones come back: six round trips.
        for (n in 1..12) send(image, MotionEvent.ACTION_MOVE, PointF(if (n % 2 == 1) 20f + stroke else 20f, 20f))
        send(image, MotionEvent.ACTION_UP, PointF(20f, 20f))

        activity.assertSolved()
    }

    @Test
    fun rubStrokesCountFromWhereTheFingerTurnsBack() {
        val activity = startGame()
        activity.showQuestion(31)
        val image = activity.the_img2
        val stroke = activity.dpToPx(10) + 5f

        // a long first stroke, then short ones at its far end that never reach back to where it began
        send(image, MotionEvent.ACTION_DOWN, PointF(0f, 20f))
        // A long stroke out to x = 60 in steps of 15; the short strokes after it stay between 60 -
        // stroke and 60.
        for (x in 15..60 step 15) send(image, MotionEvent.ACTION_MOVE, PointF(x.toFloat(), 20f))
        for (n in 1..12) send(image, MotionEvent.ACTION_MOVE, PointF(if (n % 2 == 1) 60f - stroke else 60f, 20f))

        activity.assertSolved()
    }

    private fun tap(view: View) {
        send(view, MotionEvent.ACTION_DOWN, PointF(10f, 10f))
        send(view, MotionEvent.ACTION_UP, PointF(10f, 10f))
    }

    @Test
    fun aStillTapOnARubViewReachesItsClick_soQ063CostsALifeUntilRubbedOpenThenATapSolves() {
        val activity = returningPlayer(keys = 0)
        activity.showQuestion(63)
        val can = activity.the_img2
        val stroke = activity.dpToPx(10) + 5f

        // A tap that doesn't move still reaches the click, and it costs a life while the can is
        // closed: 5 - 1 = 4.
        tap(can)
        idle(1200)
        assertEquals(4, savedGame().getInt("key_numLives", -1))

        send(can, MotionEvent.ACTION_DOWN, PointF(20f, 20f))
        // Twelve round trips rub the can open.
        for (n in 1..24) send(can, MotionEvent.ACTION_MOVE, PointF(if (n % 2 == 1) 20f + stroke else 20f, 20f))
        send(can, MotionEvent.ACTION_UP, PointF(20f, 20f))
        assertEquals(R.drawable.q063_img2, can.showing())
        tap(can)

        activity.assertSolved()
    }

    @Test
    fun swipingTheFridgeDoorOpenThenDraggingTheElephantInSolvesQ127() {
        val activity = startGame()
        activity.showQuestion(127)

        swipeRight(activity.the_img4, activity.dpToPx(75) + 10f) // the door
        drag(activity.the_img2, onto = activity.the_img1) // the elephant into the fridge
        idle(2500)

        activity.assertSolved()
    }

    @Test
    fun theArrowThatFlipsAtTheSeventhStepSolvesQ150() {
        val activity = startGame()
        activity.showQuestion(150)
        // the right arrow of steps 1..6
        for (arrow in listOf<MainActivity.() -> View>({ the_img3 }, { the_img2 }, { the_img2 }, { the_img3 }, { the_img4 }, { the_img2 })) {
            tap(activity.arrow())
        }
        // Six taps leave the step count at 7.
        assertEquals(7, activity.temp1_IntValue)

        Thread.sleep(7300) // the arrow flips on a timer thread after 7 s
        idle()
        tap(activity.the_img2)

        activity.assertSolved()
    }
}
