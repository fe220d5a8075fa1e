/* Stand-in for DBFlow's FlowManager (not served): keeps the context and loads the modules' database holders. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowManager {
    private static Context context;

    /**
     * Only the application context is kept; DBFlow's init also loads the generated database
     * holder.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void initModule(Class<? extends DatabaseHolder> holderClass) {
        try {
            holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + holderClass, e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }
}
