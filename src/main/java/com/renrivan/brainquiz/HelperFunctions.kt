package com.renrivan.brainquiz

import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View

@JvmName("getCurrentLanguageOf") fun getCurrentLanguage(activity: MainActivity) = activity.getCurrentLanguage()
fun MainActivity.getCurrentLanguage(): String {

        return getString(R.string.current_using_language)

}

// Function to check if two Views on the screen overlap,
// view2inset = how much reduction (e.g. smaller area)
// relative to View1. View2 will be reduced by this much in the calculation
// Use View2inset to account for transparent edges of PNGs
@JvmName("isIntersectOf") fun isIntersect(activity: MainActivity, view1: View, view2: View, view2insetX: Int = 0, view2insetY: Int = 0) = activity.isIntersect(view1, view2, view2insetX, view2insetY)
fun MainActivity.isIntersect(view1: View, view2: View, view2insetX: Int = 0, view2insetY: Int = 0): Boolean {
    val view1LocationIntArray = IntArray(2)
    val view2LocationIntArray = IntArray(2)
    // Screen coordinates let views in different parents be compared. Views not yet measured give
    // empty rects and never intersect.
    view1.getLocationOnScreen(view1LocationIntArray)
    view2.getLocationOnScreen(view2LocationIntArray)
    val view1Rect = Rect(
            view1LocationIntArray[0], view1LocationIntArray[1],
            view1LocationIntArray[0] + view1.measuredWidth,
            view1LocationIntArray[1] + view1.measuredHeight
    )
    val view2Rect = Rect(
            view2LocationIntArray[0], view2LocationIntArray[1],
            view2LocationIntArray[0] + view2.measuredWidth,
            view2LocationIntArray[1] + view2.measuredHeight
    )
    // A positive inset shrinks view2 on every side: 100 px wide with insetX 10 is checked as 80
    // px. A negative inset enlarges it.
    view2Rect.inset(view2insetX, view2insetY)
    // Edges that only touch do not count as overlap. This call also shrinks view1Rect to the
    // shared area, which is harmless because it is local.
    return view1Rect.intersect(view2Rect)
}

@JvmName("fullScreencallOf") fun fullScreencall(activity: MainActivity) = activity.fullScreencall()
fun MainActivity.fullScreencall() {
    // Enables full screen mode
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api

        val v = this.window.decorView
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions

    }


}

// Gets the screen size
// Also used to check if the device is a tablet or not, for adjusting screenWidthOrHeight
@JvmName("getScreenSizeOf") fun getScreenSize(activity: MainActivity) = activity.getScreenSize()
fun MainActivity.getScreenSize() {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    screenHeight = displayMetrics.heightPixels
    screenWidth = displayMetrics.widthPixels


    phoneScreenWidth = screenWidth

    if (resources.getBoolean(R.bool.isTablet)) {
        // Tablet version - maintain phone screen ratio
        val fixedWidthInPx = dpToPx(360) // maximum
        // Adjust margins - reduce screen width and divide by two for left and right margins
        tabletLeftMargin = (screenWidth - fixedWidthInPx) / 2
        tabletRightMargin = tabletLeftMargin


        // Set some screenWidthOrHeight variable to fixed value
        phoneScreenWidth = fixedWidthInPx
        isTablet = true
    }




}

// Helper functions to convert between px and dp
@JvmName("dpToPxOf") internal fun dpToPx(activity: MainActivity, dp: Int) = activity.dpToPx(dp)
internal fun MainActivity.dpToPx(dp: Int): Int {
    val displayMetrics = resources.displayMetrics
    // For example, 360 dp at density 2.625 rounds to 945 px.
    return Math.round(dp.toFloat() * displayMetrics.density)
}

@JvmName("pxToDpOf") internal fun pxToDp(activity: MainActivity, px: Int) = activity.pxToDp(px)
internal fun MainActivity.pxToDp(px: Int): Int {
    val displayMetrics = resources.displayMetrics
    return Math.round(px.toFloat() / displayMetrics.density)
}

@JvmName("getStepperInputValueOf") fun getStepperInputValue(activity: MainActivity) = activity.getStepperInputValue()
fun MainActivity.getStepperInputValue(): Int {
    val inputString = numStepperInputTV.text.toString()
    // An empty field gives 0. Non-digit text or a value beyond Int range throws
    // NumberFormatException.
    return if (inputString.length > 0) Integer.parseInt(inputString) else 0
}

@JvmName("getPadInputValueOf") fun getPadInputValue(activity: MainActivity) = activity.getPadInputValue()
fun MainActivity.getPadInputValue(): Int {
    val inputString = numPadInputTV.text.toString()
    return if (inputString.length > 0) Integer.parseInt(inputString) else 0
}
