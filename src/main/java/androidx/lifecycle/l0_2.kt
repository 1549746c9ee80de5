package androidx.lifecycle

import android.support.v4.media.session.j_2
import android.view.LayoutInflater
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import viewinflate.ViewPumpInflater
import viewmodel.InitializerViewModelFactory
import viewmodel.ViewModelInitializer
import app.viewinflate.ViewPumpContextWrapper

/**
 * w picks the behaviour, and x must have the type that case casts it to; a mismatched x throws
 * ClassCastException.
 */
class l0_2(
    val x: Any?,
    val w: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any w other than 0 or 1 takes the inflater branch.
        when (w) {
            0 -> {
                val storeOwner = x as s0_2
                val vmInitializer = ViewModelInitializer(SavedStateHandlesVM::class.java)
                val allInitializers = arrayOf(vmInitializer)
                val described = InitializerViewModelFactory(*allInitializers)
                val cropped = j_2(storeOwner, described)
                return cropped.r(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                ) as SavedStateHandlesVM
            }

            1 -> {
                val payloadRunnable = x as Runnable
                payloadRunnable.run()
                // Function0 must return a value, so Unit is returned after the runnable finishes.
                return Unit
            }

            else -> {
                val companion = ViewPumpInflater.Companion
                val contextWrapper = x as ViewPumpContextWrapper
                val baseContext = contextWrapper.baseContext
                val inflaterService = LayoutInflater.from(baseContext)
                val inflater = ViewPumpInflater(inflaterService, contextWrapper, false)
                return inflater
            }
        }
    }
}
