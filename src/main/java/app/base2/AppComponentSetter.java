package app.base2;

import com.ixlalor.community.App;

import app.common.util.ForumConfig;

public final class AppComponentSetter{
	/**
	 * Overwrites dst.config with src as given, including null.
	 */
	public static void setComponent(App dst, ForumConfig src) {
		dst.config = src;
	}
}
