/*
 * Produces one of three values on invoke, chosen by code. 0 gets the SavedStateHandlesVM from
 * target's ViewModel store, 1 runs target as a Runnable and returns Unit, and anything else builds
 * a ViewPumpInflater for target's base context. The instance holds no other state, so it can be
 * invoked repeatedly, and each call repeats the lookup, the run or the construction.
 */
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
 * code picks the behaviour, and target must have the type that case casts it to; a mismatched
 * target throws ClassCastException.
 */
class InitializerLambda(
    val target: Any?,
    val code: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any code other than 0 or 1 takes the inflater branch.
        when (code) {
            0 -> {
                val storeOwner = target as ViewModelStoreOwner
                val factory = viewModelFactory { initializer { SavedStateHandlesVM() } }
                // ViewModelProvider keeps one instance per key in the owner's store, so the
                // factory builds SavedStateHandlesVM only on the first request, and later
                // invocations for the same owner return that same object.
                return ViewModelProvider(storeOwner, factory).get(
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                    SavedStateHandlesVM::class.java,
                )
            }

            1 -> {
                val payloadRunnable = target as Runnable
                payloadRunnable.run()
                // Function0 must return a value, so Unit is returned after the runnable finishes.
                return Unit
            }

            else -> {
                val contextWrapper = target as ViewPumpContextWrapper
                val baseContext = contextWrapper.baseContext
                val inflaterService = LayoutInflater.from(baseContext)
                return ViewPumpInflater(inflaterService, contextWrapper, false)
            }
        }
    }
}
