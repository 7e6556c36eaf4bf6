package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

import savedstate.RegistryViews;

/** The steps of the library's view-model-store owner lookup: walk to the parent view, read the owner tag. */
public final class X_2 {
    private X_2() {}

    public static final Function1<View, View> g = RegistryViews.parentOf;

    public static final Function1<View, ViewModelStoreOwner> h = view -> {
        Object owner = view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return owner instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) owner : null;
    };
}
