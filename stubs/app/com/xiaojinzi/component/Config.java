// Stand-in for the component router's Config: the application and the route scheme, built by Config.with(app).
package com.xiaojinzi.component;

import android.app.Application;

public final class Config {
    private final Application application;
    private final String defaultScheme;
    private final boolean optimizeInit;
    private final boolean autoRegisterModule;

    private Config(Builder builder) {
        application = builder.application;
        defaultScheme = builder.defaultScheme;
        optimizeInit = builder.optimizeInit;
        autoRegisterModule = builder.autoRegisterModule;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return application;
    }

    public String getDefaultScheme() {
        return defaultScheme;
    }

    public boolean isOptimizeInit() {
        return optimizeInit;
    }

    public boolean isAutoRegisterModule() {
        return autoRegisterModule;
    }

    public static final class Builder {
        private final Application application;
        private String defaultScheme = "router";
        private boolean optimizeInit;
        private boolean autoRegisterModule;

        private Builder(Application application) {
            if (application == null) throw new NullPointerException("application");
            this.application = application;
        }

        public Builder optimizeInit(boolean optimizeInit) {
            this.optimizeInit = optimizeInit;
            return this;
        }

        public Builder autoRegisterModule(boolean autoRegisterModule) {
            this.autoRegisterModule = autoRegisterModule;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
