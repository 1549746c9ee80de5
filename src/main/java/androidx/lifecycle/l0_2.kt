package androidx.lifecycle

import android.view.LayoutInflater
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import viewinflate.ViewPumpInflater
import viewmodel.SavedStateHandlesVM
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
                val storeOwner = x as ViewModelStoreOwner
                val described = viewModelFactory { initializer { SavedStateHandlesVM() } }
                val cropped = ViewModelProvider(storeOwner, described)
                return cropped.get(
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                    SavedStateHandlesVM::class.java,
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
