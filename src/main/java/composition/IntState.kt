package composition

import androidx.compose.runtime.MutableIntState

/** The library's MutableIntState under the name FrameUpdater and WorldDrawer use. */
interface IntState : MutableIntState
