package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Layout modifiers under the names ResultScreen calls; sizes are in dp. */
object a_2 {
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun b() = Modifier.fillMaxWidth()

    @JvmStatic
    fun a(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, padding: Float) = modifier.padding(padding.dp)
}
