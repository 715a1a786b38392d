/*
 * Abstract application-level component base that joins AppInjector, Hilt's fragment context-fix
 * entry point and the retained-component builder entry point. Two abstract getters feed the
 * matching entry-point methods, and AppInjector lets BaseCommunityApplication inject through such
 * a component.
 */
package app.base2;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public
abstract 
class ServiceBase
	implements AppInjector
	, FragmentGetContextFix.FragmentGetContextFixEntryPoint
	, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
	, GeneratedComponent
{
	public abstract Set<Boolean> getFeatureFlags();

	public abstract ActivityRetainedComponentBuilder getActivityRetainedBuilder();

	/**
	 * Forwards the subclass's Boolean set unchanged; an empty set and a set with values both pass
	 * through as they are.
	 */
	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		return getFeatureFlags();
	}

	/**
	 * Entry point for building activity-retained components; delegates to the subclass on every
	 * call.
	 */
	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		return getActivityRetainedBuilder();
	}
}
