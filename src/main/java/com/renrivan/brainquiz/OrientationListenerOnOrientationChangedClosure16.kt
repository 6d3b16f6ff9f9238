package com.renrivan.brainquiz

import android.view.View
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OrientationListenerOnOrientationChangedClosure16(activity: MainActivity) : FunctionReference(1, activity), Function1<View, Any?> {
    override fun invoke(p1: View) {
        (this.receiver as MainActivity).q211_tapFish(p1)
    }

    override val name: String get() = "q211_tapFish"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("com.renrivan.brainquiz.Q200_Q219Kt"), "app_release")
    override fun getSignature(): String = "q211_tapFish(Lcom/renrivan/brainquiz/MainActivity;Landroid/view/View;)V"
}
