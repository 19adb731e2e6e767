/*
 * Stand-in for DoKit (com.didichuxing.doraemonkit, not served by any registry): a debug tool that
 * floats a panel over the app. This plain stand-in takes the set-up calls and shows nothing.
 */
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.List;

public final class DoKit {
    private DoKit() {
    }

    public static final class Builder {
        public Builder(Application application) {
        }

        public Builder customKits(List<? extends AbstractKit> kits) {
            return this;
        }

        public void build() {
        }
    }
}
