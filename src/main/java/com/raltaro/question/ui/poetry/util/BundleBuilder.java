/*
 * Chains string and Parcelable puts into one Bundle for activity extras.
 */
package com.raltaro.question.ui.poetry.util;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleBuilder {
    private final Bundle mBundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    /**
     * Returns the builder's own Bundle, not a copy, so later puts on this builder also change it.
     */
    public Bundle create() {
        return mBundle;
    }
}
