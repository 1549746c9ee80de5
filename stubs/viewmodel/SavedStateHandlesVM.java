// Stands in for lifecycle-viewmodel-savedstate's SavedStateHandlesVM, which is internal to that library: the
// ViewModel kept in a ViewModelStoreOwner's store under "androidx.lifecycle.internal.SavedStateHandlesVM".
package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * This class is empty here, whereas the library's class holds a map of SavedStateHandle objects by
 * key.
 */
public final class SavedStateHandlesVM extends ViewModel {
}
