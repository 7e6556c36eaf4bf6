package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's constructor and setters under the names ResultScreen reads; each goes to the library's. */
public final class NodeOps {
    private NodeOps() {}

    public static final NodeFactory CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeSetter SET_POLICY = (node, value) -> ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
    public static final NodeSetter SET_LOCALS = (node, value) -> ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, (CompositionLocalMap) value);
    public static final NodeSetter SET_KEY_HASH = (node, value) -> ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, (Integer) value);
    public static final NodeSetter SET_MODIFIER = (node, value) -> ComposeUiNode.Companion.getSetModifier().invoke(node, (Modifier) value);
}
