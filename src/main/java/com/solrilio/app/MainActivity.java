/*
 * Starts the app: shows the splash screen, turns on edge-to-edge drawing, creates the score store,
 * sound effects and tilt sensor, and hosts the Compose content in a ComposeView. onDestroy stops
 * the sensor and releases the sound pool, and throws if either field was never set, so it relies
 * on onCreate having run first.
 */
package com.solrilio.app;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.splashscreen.SplashScreen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.jvm.functions.Function2;

import control.ActivityContent;

import app.device.Effects;
import app.device.TiltSensor;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ScoreStore;

public final class MainActivity extends ComponentActivity {
    /**
     * Set in onCreate and null before it.
     */
    public ScoreStore scores;

    public Effects soundPlayer;

    public TiltSensor tilt;

    @Override
    public final void onCreate(Bundle bundle) {
        // Installed ahead of super.onCreate, the order the splash-screen library expects.
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        scores = new ScoreStore(this);
        soundPlayer = new Effects(this);
        tilt = new TiltSensor(this);
        ActivityContent content = new ActivityContent(this, 1);
        Function2 block = ComposableLambdaKt.composableLambdaInstance(649198327, true, content);
        // Wrap-content parameters apply only when a new host view is added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        // If the content root already holds a ComposeView, that view gets the new content and the
        // method returns, skipping the owner tags and setContentView.
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(block);
            return;
        }
        ComposeView hostView = new ComposeView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(block);
        View contentDecorView = getWindow().getDecorView();
        // Register this activity as view-tree owner wherever no owner is attached yet
        if (ViewTreeLifecycleOwner.get(contentDecorView) == null) {
            contentDecorView.setTag(2131034196, this);
        }
        if (ViewTreeViewModelStoreOwner.get(contentDecorView) == null) {
            contentDecorView.setTag(2131034199, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(contentDecorView) == null) {
            contentDecorView.setTag(2131034198, this);
        }
        // The host view is attached only after the owner tags are set on the decor view.
        this.setContentView(hostView, layoutParams);
    }

    @Override
    public final void onDestroy() {
        TiltSensor tiltSensor = this.tilt;
        if (tiltSensor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tilt");
            throw null;
        }
        // The sensor is stopped and the sound pool released before super.onDestroy runs.
        tiltSensor.stop();
        Effects effects = this.soundPlayer;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sfx");
            throw null;
        }
        effects.soundPool.release();
        super.onDestroy();
    }
}
