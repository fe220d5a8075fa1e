/* Stand-in for DBFlow's FlowManager (not served): keeps the context and the modules' database holders. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlowManager {
    private static Context context;
    private static final List<DatabaseHolder> HOLDERS = new ArrayList<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void initModule(Class<? extends DatabaseHolder> holderClass) {
        try {
            HOLDERS.add(holderClass.getDeclaredConstructor().newInstance());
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
