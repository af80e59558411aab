// Stands in for MVPArms' AppLifecycles: the Application's life cycle handed to a ConfigModule's code.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
