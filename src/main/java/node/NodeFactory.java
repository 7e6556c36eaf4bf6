package node;

import androidx.compose.ui.node.ComposeUiNode;

/** Kotlin's Function0 making a layout node, under the name ResultScreen uses. */
public interface NodeFactory extends kotlin.jvm.functions.Function0<ComposeUiNode> {
}
