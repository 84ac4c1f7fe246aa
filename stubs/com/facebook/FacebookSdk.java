// Stand-in for the Facebook SDK, a sign-in and analytics service, which is not rebuilt.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
