package node;

import androidx.compose.ui.node.ComposeUiNode;

/** Kotlin's Function2 setting a value on a layout node, under the name ResultScreen uses. */
public interface NodeSetter extends kotlin.jvm.functions.Function2<ComposeUiNode, Object, kotlin.Unit> {
}
