/*
 * Application base that owns one Hilt ApplicationComponentManager whose supplier builds the app
 * component around this instance. At startup it fetches that component, treats it as an
 * AppInjector, injects into itself, and only then runs BaseApp.onCreate().
 */
package app.base2;

import com.ixlalor.community.App;

import app.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseCommunityApplication extends BaseApp implements GeneratedComponentManager<Object>{
	/**
	 * Built once per application object; the supplier captures this instance as the application
	 * context.
	 */
	private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public Object get(){
			// Builds the application component when it is first requested
			return AppComponentImpl.builder()
					.applicationContextModule(new ApplicationContextModule(BaseCommunityApplication.this))
					.build();
		}
	});
	
	@Override
	public void onCreate(){
		((AppInjector) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
		super.onCreate();
	}
	
	@Override
	public final Object generatedComponent(){
		return getComponentManager().generatedComponent();
	}
	
	public final ApplicationComponentManager getComponentManager() {
		return componentManager;
	}
}
