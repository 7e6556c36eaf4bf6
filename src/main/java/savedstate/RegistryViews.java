package savedstate;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

/** The steps of the library's saved-state owner lookup: walk to the parent view, read the owner tag. */
public final class RegistryViews {
    private RegistryViews() {}

    public static final Function1<View, View> parentOf =
            view -> view.getParent() instanceof View ? (View) view.getParent() : null;

    public static final Function1<View, SavedStateRegistryOwner> ownerOf = view -> {
        Object owner = view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : null;
    };
}
