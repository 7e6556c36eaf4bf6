package node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under the name ResultScreen reads. */
public final class NodeCompanion {
    private NodeCompanion() {}

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}
