/*
 * Adapts a Consumer call to IslandTestActivity$onCreate$14.applyRadius, passing on the captured
 * int and TextView with each State it receives.
 */
package com.tallalix.dynamicisland;

import android.widget.TextView;

import androidx.core.util.Consumer;

import com.tallalix.dynamicisland.states.State;

public final class StateTextViewConsumer14 implements Consumer {
    public final int value;
    public final TextView textView;

    public StateTextViewConsumer14(TextView textView, int i) {
        this.value = i;
        this.textView = textView;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException if anything other than a State is passed in.
        IslandTestActivity$onCreate$14.applyRadius(this.value, this.textView, (State) obj);
    }
}
