/*
 * Gives each Context one shared preferences DataStore, stored as path_scores.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.pathStore by preferencesDataStore("path_scores")
