/*
 * Contract for injecting into an App; BaseCommunityApplication.onCreate calls it before its
 * superclass.
 */
package app.base2;

import com.ixlalor.community.App;

public interface AppInjector{
	void inject(App app);
}
