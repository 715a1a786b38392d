/*
 * Stores the given ForumConfig in the App's config field, replacing any earlier value.
 */
package app.base2;

import com.ixlalor.community.App;

import app.common.util.ForumConfig;

public final class AppFieldInjector{
	public static void injectConfig(App dst, ForumConfig src) {
		dst.config = src;
	}
}
