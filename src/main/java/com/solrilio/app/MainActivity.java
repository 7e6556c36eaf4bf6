package com.solrilio.app;

import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import activity.BaseActivity;
import androidx.core.splashscreen.SplashScreen;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.O_2;
import androidx.lifecycle.X_2;


import control.ActivityContent;

import app.device.Effects;
import app.device.TiltSensor;

import fn.Func1;


import lambdas.ComposableBlock;

import lifecycle.ContentLayout;

import runtime.Checks;

import savedstate.RegistryViews;

import sequences.SequenceOps;

import app.settings.ScoreStore;


public final class MainActivity extends BaseActivity {
    public static final int INITIAL_FLAGS = 0;

    public ScoreStore scores;

    public Effects soundPlayer;

    public TiltSensor tilt;

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash screen is installed before super.onCreate; the API 31+ splash and the compat
        // path are picked by SDK level.
        int sdk = Build.VERSION.SDK_INT;
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // These three must be set before onDestroy runs, because onDestroy throws on a null tilt
        // sensor or sound player.
        scores = new ScoreStore(this);
        soundPlayer = new Effects(this);
        tilt = new TiltSensor(this);
        ActivityContent content = new ActivityContent(this, 1);
        ComposableBlock block = new ComposableBlock(649198327, true, content);
        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_PARAMS;
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // If the content frame already holds a host view, only its content is replaced. The owner
        // tags and setContentView are then skipped.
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
        if (O_2.b(contentDecorView) == null) {
            contentDecorView.setTag(2131034196, this);
        }
        // Each lookup walks up the view tree from the decor view, and the tag is set only when no
        // ancestor yields an owner.
        if (SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceOps.generate(contentDecorView, X_2.g), X_2.h)) == null) {
            contentDecorView.setTag(2131034199, this);
        }
        if (SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceOps.generate(contentDecorView, RegistryViews.parentOf), RegistryViews.ownerOf)) == null) {
            contentDecorView.setTag(2131034198, this);
        }
        // The host is attached only after the owner tags are in place on the decor view.
        this.setContentView(hostView, ContentLayout.DEFAULT_PARAMS);
    }

    @Override
    public final void onDestroy() {
        // The tilt sensor is stopped before the sound pool is released, and super.onDestroy runs
        // last.
        TiltSensor tiltSensor2 = this.tilt;
        if (tiltSensor2 == null) {
            Checks.throwUninitialized("tilt");
            throw null;
        }
        tiltSensor2.stop();
        Effects effects = this.soundPlayer;
        if (effects == null) {
            Checks.throwUninitialized("sfx");
            throw null;
        }
        effects.soundPool.release();
        super.onDestroy();
    }
}
