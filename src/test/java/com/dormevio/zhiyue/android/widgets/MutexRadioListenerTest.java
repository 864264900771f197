/*
 * Checks that a MutexRadioListener over two radio buttons keeps only one of them checked and tells
 * its SelectionListener, once per click, which one the user picked.
 */
package com.dormevio.zhiyue.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MutexRadioListenerTest {
    @Test
    public void checkingOneUnchecksTheOtherAndSaysWhich() {
        RadioButton first = new RadioButton(RuntimeEnvironment.getApplication());
        RadioButton second = new RadioButton(RuntimeEnvironment.getApplication());
        StringBuilder heard = new StringBuilder();
        new MutexRadioListener(first, second).setListener(new MutexRadioListener.SelectionListener() {
            @Override
            public void onFirstSelected() {
                heard.append("1");
            }

            @Override
            public void onSecondSelected() {
                heard.append("2");
            }
        });
        first.performClick();
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        // The record 12 shows one report for each click, in click order, and the second click also
        // left first unchecked.
        assertEquals("12", heard.toString());
    }
}
