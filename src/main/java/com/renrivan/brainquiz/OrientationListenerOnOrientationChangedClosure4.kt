package com.renrivan.brainquiz

import android.view.View
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OrientationListenerOnOrientationChangedClosure4(activity: MainActivity) : FunctionReference(1, activity), Function1<View, Any?> {
    override fun invoke(p1: View) {
        tapRightAnswer(this.receiver as MainActivity, p1)
    }

    override val name: String get() = "tapRightAnswer"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("com.renrivan.brainquiz.ViewHandlerKt"), "app_release")
    override fun getSignature(): String = "tapRightAnswer(Lcom/renrivan/brainquiz/MainActivity;Landroid/view/View;)V"
}
