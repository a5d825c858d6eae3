/*
 * Inflates HyprFragmentComplexPinBinding under an AppCompat light theme. It checks that the
 * binding's root is its background view and that the input layout and second hint views are bound.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyprFragmentComplexPinBindingTest {
    @Test
    public void bindsEveryViewOfTheComplexPinLayout() {
        // Wrapping the context in Theme_AppCompat_Light gives the inflater the AppCompat theme
        // that AppCompat views in the layout require.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        HyprFragmentComplexPinBinding binding = HyprFragmentComplexPinBinding.inflate(inflater);
        // The same object, so the background view is the layout's root.
        assertSame(binding.getRoot(), binding.ixroZaBackground);
        assertNotNull(binding.ixroZaLayoutInput);
        assertNotNull(binding.ixroZaLayoutHintSecond);
    }
}
