package z

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import composition.IntState

/** The library's State under the name SensorToggler reads it by. */
interface F0<T> : State<T>

/** A MutableState under the name the control classes use; every member goes to [state]. */
class U_2<T>(state: MutableState<T>) : F0<T>, MutableState<T> by state

/** A MutableIntState under the name the loops use; every member goes to [state]. */
class Y_2(state: MutableIntState) : IntState, MutableIntState by state {
    fun h(value: Int) {
        intValue = value
    }
}
