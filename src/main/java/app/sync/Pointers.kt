package app.sync

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's pointer-input types and PointerInputChange members under the names the tap loops use. */
typealias s_2 = PointerInputScope
typealias q_2 = AwaitPointerEventScope
typealias g_2 = PointerEventPass

val PointerInputChange.c get() = position
val PointerInputChange.d get() = pressed
val PointerInputChange.h get() = previousPressed

fun PointerInputChange.a() = consume()
