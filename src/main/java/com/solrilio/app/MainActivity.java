package com.solrilio.app;

import activity.BarStyle;
import activity.BarStyleDefaults;
import activity.BaseActivity;
import activity.ScrimColors;
import activity.SystemBars;
import activity.SystemBars28;
import activity.SystemBars29;
import activity.SystemBars30;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.O_2;
import androidx.lifecycle.X_2;

import compat.CompatImpl;

import control.ActivityContent;

import app.device.Effects;
import app.device.TiltSensor;

import fn.Func1;

import hosting.ComposeHostView;

import lambdas.ComposableBlock;

import lifecycle.ContentLayout;

import runtime.Checks;

import savedstate.RegistryViews;

import sequences.SequenceOps;

import app.settings.ScoreStore;

import splash.Splash31;

public final class MainActivity extends BaseActivity {
    public static final int INITIAL_FLAGS = 0;

    public ScoreStore gameHolder;

    public Effects soundPlayer;

    public TiltSensor tiltSensor;

    @Override
    public final void onCreate(Bundle bundle) {
        BarStyle navigationStyle;
        // The splash screen is installed before super.onCreate; the API 31+ splash and the compat
        // path are picked by SDK level.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new Splash31(this) : new CompatImpl(this, 3)).install();
        super.onCreate(bundle);
        // Picks the system-bar helper for the running API level, newest first. Below 28 the base
        // SystemBars is used.
        SystemBars systemBars = sdk >= 30 ? new SystemBars30() : sdk >= 29 ? new SystemBars29() : sdk >= 28 ? new SystemBars28() : new SystemBars();
        int lightScrim = ScrimColors.LIGHT_SCRIM;
        Func1 detectDarkMode = BarStyleDefaults.detectDarkMode;
        // The status bar gets zero for both scrim colours. Only the navigation bar gets the light
        // and dark scrims.
        BarStyle statusStyle = new BarStyle(0, 0, detectDarkMode);
        navigationStyle = new BarStyle(lightScrim, ScrimColors.DARK_SCRIM, detectDarkMode);
        View decorView = this.getWindow().getDecorView();
        Checks.checkValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Checks.checkValue(resources, "view.resources");
        // Dark mode is read from the decor view's resources once for each bar, and the result is
        // passed to setUp.
        boolean statusDark = (Boolean) detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        Checks.checkValue(navigationResources, "view.resources");
        boolean navigationDark = (Boolean) detectDarkMode.invoke(navigationResources);
        Window window = getWindow();
        Checks.checkValue(window, "window");
        systemBars.setUp(statusStyle, navigationStyle, window, decorView, statusDark, navigationDark);
        Window window2 = getWindow();
        Checks.checkValue(window2, "window");
        // Layout is adjusted only after both bars are styled.
        systemBars.adjustLayout(window2);
        // These three must be set before onDestroy runs, because onDestroy throws on a null tilt
        // sensor or sound player.
        gameHolder = new ScoreStore(this);
        soundPlayer = new Effects(this);
        tiltSensor = new TiltSensor(this);
        ActivityContent content = new ActivityContent(this, 1);
        ComposableBlock block = new ComposableBlock(649198327, true, content);
        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_PARAMS;
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        // If the content frame already holds a host view, only its content is replaced. The owner
        // tags and setContentView are then skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(block);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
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
        TiltSensor tiltSensor2 = this.tiltSensor;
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
