/*
 * Abstract activity-retained component base that joins Hilt's retained component with two
 * entry-point interfaces; a concrete subclass supplies the activity component builder through one
 * abstract getter.
 */
package app.base2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public 
abstract 
class ComponentBase 
	implements ActivityRetainedComponent
	, ActivityComponentManager.ActivityComponentBuilderEntryPoint
	, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
	, GeneratedComponent
	{
	public abstract ActivityComponentBuilder getActivityComponentBuilder();

	@Override
	public ActivityComponentBuilder activityComponentBuilder() {
		return getActivityComponentBuilder();
	}
}
