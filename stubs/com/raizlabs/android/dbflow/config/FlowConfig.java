// Stand-in for DBFlow's FlowConfig: the application context and each database's DbConfig, as
// handed to FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.DbConfig;

public final class FlowConfig {
    public final Context context;
    /** Keyed by the database class, e.g. AppDatabase.class. */
    public final Map<Class<?>, DbConfig> databaseConfigMap;

    public FlowConfig(Builder builder) {
        this.context = builder.context;
        this.databaseConfigMap = builder.databaseConfigMap;
    }

    public static final class Builder {
        public final Context context;
        public final Map<Class<?>, DbConfig> databaseConfigMap = new HashMap<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
